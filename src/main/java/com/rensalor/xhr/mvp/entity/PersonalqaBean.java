package com.rensalor.xhr.mvp.entity;

/**
 * One question and its answer. image holds comma-separated image urls.
 */
public class PersonalqaBean {

    private String question;
    private String answer;
    private String image;

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }

    public String getImage() {
        return image;
    }
}
