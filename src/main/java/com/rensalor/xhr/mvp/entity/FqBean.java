package com.rensalor.xhr.mvp.entity;

/**
 * A question with its answer. isShowing is local state: whether the answer is expanded.
 */
public class FqBean {
    private int id;
    private String question;
    private String answer;
    public boolean isShowing;

    public int getId() {
        return id;
    }

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }
}
