/*
 * Holds two strings and two ints as plain getter/setter pairs. grade_str sits beside
 * select_grade_str and study_structure beside select_structure, but nothing links the two fields
 * of a pair, so each must be set on its own.
 */
package com.rensalor.xhr.mvp.entity;

public class StudyStructureBean {
    private String grade_str;
    private String select_grade_str;
    /**
     * Both ints read 0 until their setters are called.
     */
    private int study_structure;
    private int select_structure;

    public String getGrade_str() {
        return grade_str;
    }

    public void setGrade_str(String grade_str) {
        this.grade_str = grade_str;
    }

    public String getSelect_grade_str() {
        return select_grade_str;
    }

    public void setSelect_grade_str(String select_grade_str) {
        this.select_grade_str = select_grade_str;
    }

    public int getStudy_structure() {
        return study_structure;
    }

    public void setStudy_structure(int study_structure) {
        this.study_structure = study_structure;
    }

    public int getSelect_structure() {
        return select_structure;
    }

    public void setSelect_structure(int select_structure) {
        this.select_structure = select_structure;
    }
}
