/*
 * Mutable pair of a question string and a second string that the accessors expose as the response.
 */
package com.dalvarel.driving.saudi.allversion.utility;

public class QandA {
    String Question;
    /**
     * Holds the value passed as reponse; getReponse and setReponse read and write this field.
     */
    String Tnum;

    public QandA(String question, String reponse) {
        this.Question = question;
        this.Tnum = reponse;
    }

    public String getQuestion() {
        return Question;
    }

    public String getReponse() {
        return Tnum;
    }

    public void setQuestion(String question) {
        Question = question;
    }

    public void setReponse(String reponse) {
        Tnum = reponse;
    }


}
