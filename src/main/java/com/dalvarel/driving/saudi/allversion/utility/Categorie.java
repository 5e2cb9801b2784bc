/*
 * Mutable record of an id, a name and an image string, plus a table name that is filled only
 * through its setter.
 */
package com.dalvarel.driving.saudi.allversion.utility;

public class Categorie {

    private int ID;
    private String Name;
    private String TABLENAME;
    private String Image;

    /**
     * TABLENAME is not set here, so getTABLENAME returns null until setTABLENAME has been called.
     */
    public Categorie( int id, String name,String image) {
        ID = id;
        Name = name;
        Image = image;


    }

    public String getTABLENAME() {
        return TABLENAME;
    }

    public void setTABLENAME(String TABLENAME) {
        this.TABLENAME = TABLENAME;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getImage() {
        return Image;
    }

    public void setImage(String image) {
        Image = image;
    }


}
