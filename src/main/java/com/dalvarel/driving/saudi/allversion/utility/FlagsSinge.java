/*
 * Mutable holder of a description, a card id string, an int category and an int id, with four
 * constructors that each fill a different subset of these fields.
 */
package com.dalvarel.driving.saudi.allversion.utility;

public class FlagsSinge {

    private String description;
    private String CardId;
    private int Categorie;
    private int _ID;

    public String getCardId() {
        return CardId;
    }

    public void setCardId(String cardId) {
        CardId = cardId;
    }

    public int getCategorie() {
        return Categorie;
    }

    public void setCategorie(int categorie) {
        Categorie = categorie;
    }

    public int get_ID() {
        return _ID;
    }

    public void set_ID(int _ID) {
        this._ID = _ID;
    }

    /**
     * Arguments come as id, card id, description, category, an order different from the field
     * declarations.
     */
    public FlagsSinge(int _ID, String cardid, String description, int cat) {
this.description=description;
        CardId=cardid;
        Categorie=cat;
        this._ID=_ID;
    }

    /**
     * Only description is set; CardId stays null and Categorie and _ID stay 0.
     */
    public FlagsSinge(String description) {
      this .description=description;

    }

    public FlagsSinge()
    {

    }
    /**
     * Sets description and CardId; Categorie and _ID stay 0.
     */
    public FlagsSinge(String description, String id)
    {
        this.description=description;

        CardId=id;
    }
    public void setDescription(String des){description=des;}
    /**
     * setSigne and getSigneId read and write the same CardId field as setCardId and getCardId.
     */
    public void setSigne(String nsigne){CardId=nsigne;}
    public String getDescription(){return description;}
    public String getSigneId(){return CardId;}


}
