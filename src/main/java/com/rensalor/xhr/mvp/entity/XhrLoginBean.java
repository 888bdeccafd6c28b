/*
 * Holds the session returned at login: a token, a first-login flag and a nested UserBean profile,
 * with no logic beyond getters and setters. getUser() returns the field itself, so changes made
 * through the UserBean setters apply to this bean's user. The setters are partial. id, xhrLevel,
 * phone, cardNo, invcode, growth and maxGrowth have getters only. The outer bean's token and user
 * have no setters at all.
 */
package com.rensalor.xhr.mvp.entity;

/**
 * The logged-in session: token, first-login flag and the user. An empty bean (no token) stands
 * for "logged out"; screens still read getUser() from it without a null check (for example
 * getUser().getType() right after logout), so user starts as an empty UserBean.
 */
public class XhrLoginBean {

    /**
     * Has no setter, and a freshly constructed bean leaves it null.
     */
    private String token;
    /**
     * A new bean starts at 0, not -1, so a check against -1 treats an empty bean as a first login.
     */
    private int firstLogin;             //-1表示不是首次登录
    /**
     * With no setter, the UserBean created here is the one getUser() returns. A fresh one has null
     * strings and zero ints, so getType() on an empty bean gives 0.
     */
    private UserBean user = new UserBean();

    public String getToken() {
        return token;
    }

    public int getFirstLogin() {
        return firstLogin;
    }

    public void setFirstLogin(int firstLogin) {
        this.firstLogin = firstLogin;
    }

    public UserBean getUser() {
        return user;
    }

    /**
     * Static nested class, so a UserBean can exist without an enclosing XhrLoginBean. Values that
     * look numeric, such as sex, growth and maxGrowth, are kept as strings and are compared or
     * parsed as text.
     */
    public static class UserBean {
        private int id;
        private int type;
        private int xhrLevel;
        private String nickname;
        private String headicon;
        private String realName;
        /**
         * Being a String, "-1" and "1" must be compared with equals, not ==. A fresh bean holds
         * null here rather than "-1".
         */
        private String sex;             //"-1"未设置 "1"男
        private String brithday;
        private String email;
        private String phone;
        private String cardNo;
        private String invcode;         //自己的邀请码
        private String inviterCode;     //绑定的邀请人码
        /**
         * growth and maxGrowth are strings that may be null, so any arithmetic on them, such as
         * growth divided by maxGrowth, needs a null check and parsing first.
         */
        private String growth;
        private String maxGrowth;
        private String serviceTime;
        private String weixinCode;
        private String weixinUser;

        public int getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getXhrLevel() {
            return xhrLevel;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getHeadicon() {
            return headicon;
        }

        public void setHeadicon(String headicon) {
            this.headicon = headicon;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getBrithday() {
            return brithday;
        }

        public void setBrithday(String brithday) {
            this.brithday = brithday;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getPhone() {
            return phone;
        }

        public String getCardNo() {
            return cardNo;
        }

        public String getInvcode() {
            return invcode;
        }

        public String getInviterCode() {
            return inviterCode;
        }

        public void setInviterCode(String inviterCode) {
            this.inviterCode = inviterCode;
        }

        public String getGrowth() {
            return growth;
        }

        public String getMaxGrowth() {
            return maxGrowth;
        }

        public String getServiceTime() {
            return serviceTime;
        }

        public void setServiceTime(String serviceTime) {
            this.serviceTime = serviceTime;
        }

        public String getWeixinCode() {
            return weixinCode;
        }

        public void setWeixinCode(String weixinCode) {
            this.weixinCode = weixinCode;
        }

        public String getWeixinUser() {
            return weixinUser;
        }

        public void setWeixinUser(String weixinUser) {
            this.weixinUser = weixinUser;
        }
    }
}
