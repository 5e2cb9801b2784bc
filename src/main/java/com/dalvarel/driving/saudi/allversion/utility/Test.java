/*
 * Mutable record of an int id, an image id string, a title, three strings Q1 to Q3 and an answer
 * string, each with a getter and setter. Three constructors fill different subsets of the fields,
 * so any field a constructor skips keeps its Java default, 0 for ID and null for the strings.
 */
package com.dalvarel.driving.saudi.allversion.utility;

public class Test {
    private int ID;
    private String IDimg;
    private String Title;
    private String Q1;
    private String Q2;
    private String Q3;
    private String Answer;

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getTitle() {
        return Title;
    }

    /**
     * The only constructor that sets every field, including ID; title is passed third but assigned
     * last, which does not change the result.
     */
    public Test(int ID, String IDimg, String title, String q1, String q2, String q3, String answer) {
        this.ID = ID;
        this.IDimg = IDimg;
        this.Q1 = q1;
        this.Q2 = q2;
        this.Q3 = q3;
        this.Answer = answer;
        this.Title = title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    /**
     * Leaves ID at 0 and Answer null, so getAnswer returns null until setAnswer is called.
     */
    public Test(String IDimg, String title, String q1, String q2, String q3) {
        this.IDimg = IDimg;
        this.Title = title;

        this.Q1 = q1;
        this.Q2 = q2;
        this.Q3 = q3;


    }

    /**
     * Sets every field except ID, which stays 0 unless setID is called.
     */
    public Test(String IDimg, String title, String q1, String q2, String q3, String reponse) {
        this.IDimg = IDimg;
        this.Title = title;
        this.Q1 = q1;
        this.Q2 = q2;
        this.Q3 = q3;
        this.Answer = reponse;
    }

    public String getIDimg() {
        return IDimg;
    }

    public void setIDimg(String IDimg) {
        this.IDimg = IDimg;
    }

    public String getQ1() {
        return Q1;
    }

    public void setQ1(String q1) {
        this.Q1 = q1;
    }

    public String getQ2() {
        return Q2;
    }

    public void setQ2(String q2) {
        this.Q2 = q2;
    }

    public String getQ3() {
        return Q3;
    }

    public void setQ3(String q3) {
        this.Q3 = q3;
    }

    public String getAnswer() {
        return Answer;
    }

    /**
     * The parameter named reponse writes Answer, the value getAnswer returns.
     */
    public void setAnswer(String reponse) {
        this.Answer = reponse;
    }


}
