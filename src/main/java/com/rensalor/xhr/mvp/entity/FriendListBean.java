/*
 * Carries both directions of the invite relation as two lists. Their element types have the same
 * fields, but the two are separate classes, so code for one list cannot take the other list's
 * items without copying. Only eachother can be changed, which lets a follow toggle update an item
 * in place.
 */
package com.rensalor.xhr.mvp.entity;

import java.util.List;

/**
 * My friends page: who invited me and whom I invited.
 */
public class FriendListBean {
    /**
     * Null when the JSON omits the key, and possibly empty. Check before binding a list section.
     */
    private List<InviterMeBean> inviterMe;
    private List<MyfriendBean> myfriend;

    public List<InviterMeBean> getInviterMe() {
        return inviterMe;
    }

    public List<MyfriendBean> getMyfriend() {
        return myfriend;
    }

    /**
     * Its id is text, while AnotherBean's id is an int.
     */
    public static class InviterMeBean {
        private String id;
        private String nickname;
        private String headicon;
        private String cardNo;
        /**
         * Has the same field name as AnotherBean.eachother. The setter lets a follow tap update
         * the row without refetching.
         */
        private int eachother;

        public String getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getHeadicon() {
            return headicon;
        }

        public String getCardNo() {
            return cardNo;
        }

        public int getEachother() {
            return eachother;
        }

        public void setEachother(int eachother) {
            this.eachother = eachother;
        }
    }

    /**
     * Field for field it is identical to InviterMeBean, but it is not the same type.
     */
    public static class MyfriendBean {
        private String id;
        private String nickname;
        private String headicon;
        private String cardNo;
        /**
         * Settable for the same reason as in InviterMeBean.
         */
        private int eachother;

        public String getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getHeadicon() {
            return headicon;
        }

        public String getCardNo() {
            return cardNo;
        }

        public int getEachother() {
            return eachother;
        }

        public void setEachother(int eachother) {
            this.eachother = eachother;
        }
    }
}
