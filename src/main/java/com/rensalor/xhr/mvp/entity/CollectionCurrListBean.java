/*
 * Holds one lesson entry of a collection: lesson id and title, lesson count, purchase state, video
 * cover, id, title and address, plus teacher, grade, subject, purchase and follow details. It is a
 * plain holder with one getter and setter per field and no logic. Ints start at 0 and references
 * at null, so an unset id reads as 0 and cannot be told apart from a real 0.
 */
package com.rensalor.xhr.mvp.entity;

/**
 * @desc: 专辑详情
 */
public class CollectionCurrListBean {

    private int curr_id; //课程id
    private String curr_title; //标题
    /**
     * Lesson count kept as a String, so callers must parse it before doing any arithmetic.
     */
    private String periods; //总课时
    /**
     * The boolean getter is named isType, so bean introspection exposes this property as type.
     */
    private boolean type; //购买状态  true:已购买   false:未购买
    private String video_icon; //视频图片
    private int video_id; //视频id
    private String video_title; //视频标题
    private String video_url; //视频地址

    /**
     * A second title beside curr_title; the two are set independently and nothing here relates
     * them.
     */
    private String form_curr_title; //课程标题
    private int teacher_id;
    private String teacher_name;
    private int grade_id;
    private String grade_str;
    private int subject_id;//科目
    private String subject_str;

    private int record_id;

    private int buy_id; //购买ID
    /**
     * No values are defined or checked for due_status here; it is stored as given and defaults to
     * 0.
     */
    private int due_status;
    /**
     * A single String holds the time text; no date format is parsed or enforced here.
     */
    private String view_time; //购买时间 到期时间

    /**
     * Kept as a String rather than a boolean, so callers must compare it against whatever text the
     * producer uses.
     */
    private String can_try;

    public String getCan_try() {
        return can_try;
    }

    public void setCan_try(String can_try) {
        this.can_try = can_try;
    }

    /**
     * Declared after the can_try accessors rather than with the other fields; its position has no
     * effect on behaviour.
     */
    private int follow_id;

    public int getFollow_id() {
        return follow_id;
    }

    public void setFollow_id(int follow_id) {
        this.follow_id = follow_id;
    }

    public String getCurr_title() {
        return curr_title;
    }

    public void setCurr_title(String curr_title) {
        this.curr_title = curr_title;
    }

    public String getPeriods() {
        return periods;
    }

    public void setPeriods(String periods) {
        this.periods = periods;
    }

    public boolean isType() {
        return type;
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

    public int getRecord_id() {
        return record_id;
    }

    public void setRecord_id(int record_id) {
        this.record_id = record_id;
    }

    public int getBuy_id() {
        return buy_id;
    }

    public void setBuy_id(int buy_id) {
        this.buy_id = buy_id;
    }

    public int getDue_status() {
        return due_status;
    }

    public void setDue_status(int due_status) {
        this.due_status = due_status;
    }

    public String getView_time() {
        return view_time;
    }

    public void setView_time(String view_time) {
        this.view_time = view_time;
    }
}
