/*
 * Holds one entry of a video viewing history: video, course, teacher, grade and subject fields,
 * due status, record id and view time. Each field has a plain getter and setter with no logic. Two
 * extra members sit outside the documented fields: a boolean type and a String period.
 */
package com.rensalor.xhr.mvp.entity;

/**
 * Mutable holder; unset ints read as 0, Strings as null and type as false.
 */
public class GetViewRecordBean {

    /**
     * video_id : 视频ID
     * video_title : 视频标题
     * video_url : 视频地址
     * curr_id : 课程ID
     * form_curr_title : 来自课程
     * teacher_id : 老师ID
     * teacher_name : 老师名称
     * grade_id : 年级ID
     * grade_str : 年级名称
     * subject_id : 科目ID
     * subject_str : 科目名称
     * video_icon : 视频封面
     * due_status : 是否过期，0是，1否
     * can_try : 能否进入房间，0否,1能
     * record_id : 记录ID
     * view_time : 历史时间
     */

    private int video_id;
    private String video_title;
    private String video_url;
    private int curr_id;
    private String form_curr_title;
    private int teacher_id;
    private String teacher_name;
    private int grade_id;
    private String grade_str;
    private int subject_id;
    private String subject_str;
    private String video_icon;
    /**
     * Int status with 0 and 1 as documented above; the field holds whatever value was set, without
     * checks.
     */
    private int due_status;
    /**
     * Stored as a String although its documented values are 0 and 1, so callers compare it with
     * "1".equals(...) rather than as a number.
     */
    private String can_try;
    private int record_id;
    private String view_time;
    /**
     * Undocumented boolean with default false; its getter uses the isType form because the field
     * is a primitive boolean.
     */
    private boolean type;

    /**
     * Returns the period field, which is declared further down; field position inside a Java class
     * has no effect on access from methods.
     */
    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    /**
     * Kept as a String, unlike the int period fields of the course beans.
     */
    private String period;

    public boolean isType() {
        return type;
    }

    public String getCan_try() {
        return can_try;
    }

    public void setCan_try(String can_try) {
        this.can_try = can_try;
    }

    public void setType(boolean type) {
        this.type = type;
    }

    public int getVideo_id() {
        return video_id;
    }

    public void setVideo_id(int video_id) {
        this.video_id = video_id;
    }

    public String getVideo_title() {
        return video_title;
    }

    public void setVideo_title(String video_title) {
        this.video_title = video_title;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public int getCurr_id() {
        return curr_id;
    }

    public void setCurr_id(int curr_id) {
        this.curr_id = curr_id;
    }

    public String getForm_curr_title() {
        return form_curr_title;
    }

    public void setForm_curr_title(String form_curr_title) {
        this.form_curr_title = form_curr_title;
    }

    public int getTeacher_id() {
        return teacher_id;
    }

    public void setTeacher_id(int teacher_id) {
        this.teacher_id = teacher_id;
    }

    public String getTeacher_name() {
        return teacher_name;
    }

    public void setTeacher_name(String teacher_name) {
        this.teacher_name = teacher_name;
    }

    public int getGrade_id() {
        return grade_id;
    }

    public void setGrade_id(int grade_id) {
        this.grade_id = grade_id;
    }

    public String getGrade_str() {
        return grade_str;
    }

    public void setGrade_str(String grade_str) {
        this.grade_str = grade_str;
    }

    public int getSubject_id() {
        return subject_id;
    }

    public void setSubject_id(int subject_id) {
        this.subject_id = subject_id;
    }

    public String getSubject_str() {
        return subject_str;
    }

    public void setSubject_str(String subject_str) {
        this.subject_str = subject_str;
    }

    public String getVideo_icon() {
        return video_icon;
    }

    public void setVideo_icon(String video_icon) {
        this.video_icon = video_icon;
    }

    public int getDue_status() {
        return due_status;
    }

    public void setDue_status(int due_status) {
        this.due_status = due_status;
    }

    public int getRecord_id() {
        return record_id;
    }

    public void setRecord_id(int record_id) {
        this.record_id = record_id;
    }

    public String getView_time() {
        return view_time;
    }

    public void setView_time(String view_time) {
        this.view_time = view_time;
    }
}
