/*
 * Holds one home-screen payload as plain mutable state: a single advertisement and three lists of
 * recommendation entries, each list typed by its own nested bean. Callers fill it through the
 * setters and read it back through the getters. No setter validates or copies its input, and
 * nothing is computed across beans. The only derived values come from the price getters of the two
 * course beans, which turn a stored double into a two-decimal string. The nested beans share many
 * field names but not field types, so code moving a value from one kind of entry to another must
 * convert it.
 */
package com.rensalor.xhr.mvp.entity;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Each of the four top-level fields stays null until its setter runs. The getters hand back the
 * stored reference, so a list obtained from a getter and then modified changes what this bean
 * holds.
 */
public class MainBean {


    /**
     * 首页广告图片
     */
    private AdvertisementBean advertisement;

    /**
     * 名师推荐
     */
    private List<CelebrityRecommendBean> celebrityRecommend;
    /**
     * 长期课程推荐
     */
    private List<LongtermRecommendBean> longtermRecommend;
    /**
     * 限时特惠精选
     */
    private List<SpecialRecommendBean> specialRecommend;


    // region 限时特惠
    public static class SpecialRecommendBean {

        /**
         * Limited-time entry. Unlike the other two entry beans, most of its ids (all but curr_id),
         * plus curr_type, period, due_status and both validity fields, are ints and discount is a
         * double, so those unset fields read 0 rather than null.
         */
        private String curr_id;
        private String curr_title;
        private String curr_icon;
        private int curr_type;
        private int grade_id;
        private int ins_id;
        private String institution_name;
        private String grade_str;
        private int semester_id;
        private String semester_str;
        private int subject_id;
        private String subject_str;
        private int special_id;
        private String special_str;
        private int period;
        /**
         * Stored as a raw double but only exposed formatted through getPrice, so no getter here
         * returns the number itself.
         */
        private double price;
        private double favorable_price;
        private double discount;
        private int due_status;
        private String due_time;
        /**
         * Kept as text exactly as set; nothing here parses it, so a non-numeric value passes
         * through unchanged.
         */
        private String buy_num;
        /**
         * The two validity fields are set independently; nothing here checks that they agree with
         * each other.
         */
        private int term_of_validity;
        private int term_of_validity_type;
        private String teacher_name;

        public String getCurr_id() {
            return curr_id;
        }

        public void setCurr_id(String curr_id) {
            this.curr_id = curr_id;
        }

        public String getCurr_title() {
            return curr_title;
        }

        public void setCurr_title(String curr_title) {
            this.curr_title = curr_title;
        }

        public String getCurr_icon() {
            return curr_icon;
        }

        public void setCurr_icon(String curr_icon) {
            this.curr_icon = curr_icon;
        }

        public int getCurr_type() {
            return curr_type;
        }

        public void setCurr_type(int curr_type) {
            this.curr_type = curr_type;
        }

        public int getGrade_id() {
            return grade_id;
        }

        public void setGrade_id(int grade_id) {
            this.grade_id = grade_id;
        }

        public int getIns_id() {
            return ins_id;
        }

        public void setIns_id(int ins_id) {
            this.ins_id = ins_id;
        }

        public String getInstitution_name() {
            return institution_name;
        }

        public void setInstitution_name(String institution_name) {
            this.institution_name = institution_name;
        }

        public String getGrade_str() {
            return grade_str;
        }

        public void setGrade_str(String grade_str) {
            this.grade_str = grade_str;
        }

        public int getSemester_id() {
            return semester_id;
        }

        public void setSemester_id(int semester_id) {
            this.semester_id = semester_id;
        }

        public String getSemester_str() {
            return semester_str;
        }

        public void setSemester_str(String semester_str) {
            this.semester_str = semester_str;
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

        public int getSpecial_id() {
            return special_id;
        }

        public void setSpecial_id(int special_id) {
            this.special_id = special_id;
        }

        public String getSpecial_str() {
            return special_str;
        }

        public void setSpecial_str(String special_str) {
            this.special_str = special_str;
        }

        public int getPeriod() {
            return period;
        }

        public void setPeriod(int period) {
            this.period = period;
        }

        /**
         * Formats with the pattern 0.00, giving two decimals and at least one integer digit for
         * finite values: 7 gives "7.00" and 12.5 gives "12.50". Rounding is the DecimalFormat
         * default HALF_EVEN, so 2.125 gives "2.12". The separator follows the default locale, so
         * some locales yield "12,50". A new formatter is built on every call, so no formatter
         * instance is shared between callers.
         */
        public String getPrice() {
            String format_price = new DecimalFormat("0.00").format(price);
            return format_price;
        }

        /**
         * Takes a double while getPrice returns a String, so the pair is not symmetric. Feeding
         * getPrice's output back means parsing it first, and Double.parseDouble throws on a
         * locale-formatted value such as "12,50".
         */
        public void setPrice(double price) {
            this.price = price;
        }

        /**
         * Applies the same 0.00 formatting to favorable_price. The two prices are formatted
         * independently and nothing keeps the favorable one at or below the regular one: price 10
         * with favorable 12 gives "10.00" and "12.00".
         */
        public String getFavorable_price() {
            String format_price = new DecimalFormat("0.00").format(favorable_price);
            return format_price;
        }

        public void setFavorable_price(double favorable_price) {
            this.favorable_price = favorable_price;
        }

        /**
         * Returned raw, unlike the prices: a stored 0.85 comes back as the double 0.85, with no
         * rounding or string conversion. It is not derived from price and favorable_price.
         */
        public double getDiscount() {
            return discount;
        }

        public void setDiscount(double discount) {
            this.discount = discount;
        }

        public int getDue_status() {
            return due_status;
        }

        public void setDue_status(int due_status) {
            this.due_status = due_status;
        }

        public String getDue_time() {
            return due_time;
        }

        public void setDue_time(String due_time) {
            this.due_time = due_time;
        }

        public String getBuy_num() {
            return buy_num;
        }

        public void setBuy_num(String buy_num) {
            this.buy_num = buy_num;
        }


        public int getTerm_of_validity() {
            return term_of_validity;
        }

        public void setTerm_of_validity(int term_of_validity) {
            this.term_of_validity = term_of_validity;
        }

        public int getTerm_of_validity_type() {
            return term_of_validity_type;
        }

        public void setTerm_of_validity_type(int term_of_validity_type) {
            this.term_of_validity_type = term_of_validity_type;
        }

        public String getTeacher_name() {
            return teacher_name;
        }

        public void setTeacher_name(String teacher_name) {
            this.teacher_name = teacher_name;
        }
    }
    //endregion


    // region 名师推荐

    public static class CelebrityRecommendBean {

        /**
         * Teacher entry. Every field here, ids included, is a String, so an unset field reads
         * null. An id here is not directly comparable with the int ids of SpecialRecommendBean,
         * for example grade_id "3" here versus 3 there.
         */
        private String teacher_id;
        private String teacher_icon;
        private String teacher_name;
        private String ins_id;
        private String institution_name;
        private String school_id;
        private String school_str;
        private String grade_id;
        private String grade_str;
        private String subject_id;
        private String subject_str;
        private String education;
        private String teach_age;
        /**
         * Held as text; nothing here maps it to a boolean, so callers compare the string
         * themselves and must handle null when it was never set.
         */
        private String is_follow;
        private String introduce;

        public String getTeacher_id() {
            return teacher_id;
        }

        public void setTeacher_id(String teacher_id) {
            this.teacher_id = teacher_id;
        }

        public String getTeacher_icon() {
            return teacher_icon;
        }

        public void setTeacher_icon(String teacher_icon) {
            this.teacher_icon = teacher_icon;
        }

        public String getTeacher_name() {
            return teacher_name;
        }

        public void setTeacher_name(String teacher_name) {
            this.teacher_name = teacher_name;
        }

        public String getIns_id() {
            return ins_id;
        }

        public void setIns_id(String ins_id) {
            this.ins_id = ins_id;
        }

        public String getInstitution_name() {
            return institution_name;
        }

        public void setInstitution_name(String institution_name) {
            this.institution_name = institution_name;
        }

        public String getSchool_id() {
            return school_id;
        }

        public void setSchool_id(String school_id) {
            this.school_id = school_id;
        }

        public String getSchool_str() {
            return school_str;
        }

        public void setSchool_str(String school_str) {
            this.school_str = school_str;
        }

        public String getGrade_id() {
            return grade_id;
        }

        public void setGrade_id(String grade_id) {
            this.grade_id = grade_id;
        }

        public String getGrade_str() {
            return grade_str;
        }

        public void setGrade_str(String grade_str) {
            this.grade_str = grade_str;
        }

        public String getSubject_id() {
            return subject_id;
        }

        public void setSubject_id(String subject_id) {
            this.subject_id = subject_id;
        }

        public String getSubject_str() {
            return subject_str;
        }

        public void setSubject_str(String subject_str) {
            this.subject_str = subject_str;
        }

        public String getEducation() {
            return education;
        }

        public void setEducation(String education) {
            this.education = education;
        }

        public String getTeach_age() {
            return teach_age;
        }

        public void setTeach_age(String teach_age) {
            this.teach_age = teach_age;
        }

        public String getIs_follow() {
            return is_follow;
        }

        public void setIs_follow(String is_follow) {
            this.is_follow = is_follow;
        }

        public String getIntroduce() {
            return introduce;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }
    }
    //endregion

    // region 长期课程推荐

    public static class LongtermRecommendBean {

        /**
         * Long-term course entry. Its ids, period and discount are Strings, while price and
         * favorable_price are doubles exposed through formatted getters, as in
         * SpecialRecommendBean.
         */
        private String curr_id;
        private String curr_title;
        private String curr_icon;
        private String grade_id;
        private String grade_str;
        private String semester_id;
        private String semester_str;
        private String subject_id;
        private String subject_str;
        private String period;
        private double price;
        private double favorable_price;
        /**
         * A String here but a double in SpecialRecommendBean, so code handling both entry kinds
         * cannot read discount the same way.
         */
        private String discount;
        private String buy_num;
        private String teacher_name;

        public String getCurr_id() {
            return curr_id;
        }

        public void setCurr_id(String curr_id) {
            this.curr_id = curr_id;
        }

        public String getCurr_title() {
            return curr_title;
        }

        public void setCurr_title(String curr_title) {
            this.curr_title = curr_title;
        }

        public String getCurr_icon() {
            return curr_icon;
        }

        public void setCurr_icon(String curr_icon) {
            this.curr_icon = curr_icon;
        }

        public String getGrade_id() {
            return grade_id;
        }

        public void setGrade_id(String grade_id) {
            this.grade_id = grade_id;
        }

        public String getGrade_str() {
            return grade_str;
        }

        public void setGrade_str(String grade_str) {
            this.grade_str = grade_str;
        }

        public String getSemester_id() {
            return semester_id;
        }

        public void setSemester_id(String semester_id) {
            this.semester_id = semester_id;
        }

        public String getSemester_str() {
            return semester_str;
        }

        public void setSemester_str(String semester_str) {
            this.semester_str = semester_str;
        }

        public String getSubject_id() {
            return subject_id;
        }

        public void setSubject_id(String subject_id) {
            this.subject_id = subject_id;
        }

        public String getSubject_str() {
            return subject_str;
        }

        public void setSubject_str(String subject_str) {
            this.subject_str = subject_str;
        }

        public String getPeriod() {
            return period;
        }

        public void setPeriod(String period) {
            this.period = period;
        }

        /**
         * Uses the same two-decimal formatting as SpecialRecommendBean.getPrice, so 99 gives
         * "99.00". The four price getters each build their own formatter, so a change to the
         * pattern must be made in all four.
         */
        public String getPrice() {
            String format_price = new DecimalFormat("0.00").format(price);
            return format_price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        /**
         * Formats favorable_price with a fresh 0.00 formatter; 19.999 rounds up to "20.00".
         */
        public String getFavorable_price() {
            String format_price = new DecimalFormat("0.00").format(favorable_price);
            return format_price;
        }

        public void setFavorable_price(double favorable_price) {
            this.favorable_price = favorable_price;
        }

        public String getDiscount() {
            return discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public String getBuy_num() {
            return buy_num;
        }

        public void setBuy_num(String buy_num) {
            this.buy_num = buy_num;
        }

        public String getTeacher_name() {
            return teacher_name;
        }

        public void setTeacher_name(String teacher_name) {
            this.teacher_name = teacher_name;
        }
        //endregion
    }


    /**
     * Returns null until setAdvertisement has run.
     */
    public AdvertisementBean getAdvertisement() {
        return advertisement;
    }

    public void setAdvertisement(AdvertisementBean advertisement) {
        this.advertisement = advertisement;
    }

    /**
     * Returns the list reference as set, or null if it was never set, so callers iterating it must
     * check for null first.
     */
    public List<LongtermRecommendBean> getLongtermRecommend() {
        return longtermRecommend;
    }

    public void setLongtermRecommend(List<LongtermRecommendBean> longtermRecommend) {
        this.longtermRecommend = longtermRecommend;
    }

    public List<CelebrityRecommendBean> getCelebrityRecommend() {
        return celebrityRecommend;
    }

    public void setCelebrityRecommend(List<CelebrityRecommendBean> celebrityRecommend) {
        this.celebrityRecommend = celebrityRecommend;
    }

    public List<SpecialRecommendBean> getSpecialRecommend() {
        return specialRecommend;
    }

    public void setSpecialRecommend(List<SpecialRecommendBean> specialRecommend) {
        this.specialRecommend = specialRecommend;
    }

    /**
     * Declared without static, so each instance belongs to an enclosing MainBean and is created
     * through one, as in main.new AdvertisementBean(). The three entry beans above are static and
     * need no enclosing instance.
     */
    public class AdvertisementBean {

        /**
         * adv_id reads 0 when unset, while the three String fields read null.
         */
        private int adv_id;
        private String adv_url;
        private String adv_action_url;
        /**
         * Kept as text; nothing here parses it or validates it as a time.
         */
        private String create_time;

        public int getAdv_id() {
            return adv_id;
        }

        public void setAdv_id(int adv_id) {
            this.adv_id = adv_id;
        }

        public String getAdv_url() {
            return adv_url;
        }

        public void setAdv_url(String adv_url) {
            this.adv_url = adv_url;
        }

        public String getAdv_action_url() {
            return adv_action_url;
        }

        public void setAdv_action_url(String adv_action_url) {
            this.adv_action_url = adv_action_url;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }
    }
}
