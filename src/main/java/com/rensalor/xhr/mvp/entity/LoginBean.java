package com.rensalor.xhr.mvp.entity;

/**
 * The stored login. member is null in an empty bean.
 */
public class LoginBean {
    private MemberBean member;

    public MemberBean getMember() {
        return member;
    }

    public static class MemberBean {
        private int have_pwd;

        public void setHave_pwd(int have_pwd) {
            this.have_pwd = have_pwd;
        }
    }
}
