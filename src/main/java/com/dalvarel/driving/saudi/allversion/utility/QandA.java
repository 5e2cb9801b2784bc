/*
 * Mutable pair of a question string and its response.
 */
package com.dalvarel.driving.saudi.allversion.utility;

public class QandA {
    String Question;
    String Reponse;

    public QandA(String question, String reponse) {
        this.Question = question;
        this.Reponse = reponse;
    }

    public String getQuestion() {
        return Question;
    }

    public String getReponse() {
        return Reponse;
    }

    public void setQuestion(String question) {
        Question = question;
    }

    public void setReponse(String reponse) {
        Reponse = reponse;
    }


}
