/*
 * Wraps either a section header holding a MessageBean or one UsercommentBean row for
 * SectionMultipleItemAdapter. The header constructor stores only the MessageBean and leaves
 * itemType at 0. The other constructor fixes the row type and the load-more state (hasMore,
 * moreId, moreCommentPage). getItemType returns the stored type so the adapter can choose a
 * layout.
 */
package com.rensalor.xhr.mvp.baseEntiy;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.entity.SectionMultiEntity;
import com.rensalor.xhr.mvp.entity.MessageBean;

public class SectionMultipleMessage extends SectionMultiEntity<UsercommentBean> implements MultiItemEntity {
    /**
     * These use the same numbering as DynamicMultipleMessage, so both adapters map 1, 2 and 3 to
     * the header, trunk and footer layouts.
     */
    public static final int itemHeader = 1;
    public static final int itemTrunk = 2;
    public static final int itemFooter = 3;
    /**
     * 当前项的类型
     */
    private int itemType;
    /**
     * 头部是否还有数据
     */
    private int hasOneItem;
    /**
     * 尾部（加载更多） 是否有更多数据
     */
    private boolean hasMore;
    // 尾部(加载更多)对应的id
    private int moreId;
    // 加载更多时的页数
    private int moreCommentPage;
    private UsercommentBean usercommentBean;
    /**
     * This field has the same name as its type. Java resolves the name by context, so in
     * expressions it means this field and in declarations it means the type.
     */
    private MessageBean MessageBean;

    public SectionMultipleMessage(boolean isHeader, String header, MessageBean MessageBean) {
        super(isHeader, header);
        this.MessageBean = MessageBean;
    }

    /**
     * usercommentBean is stored both as the superclass payload and in its own field;
     * setUsercommentBean updates only the field, so the two can differ.
     */
    public SectionMultipleMessage(int itemType, int hasOneItem, boolean hasMore, int moreId, int moreCommentPage, UsercommentBean usercommentBean) {
        super(usercommentBean);
        this.itemType = itemType;
        this.hasOneItem = hasOneItem;
        this.hasMore = hasMore;
        this.moreId = moreId;
        this.moreCommentPage = moreCommentPage;
        this.usercommentBean = usercommentBean;

    }
    public void setMoreId(int moreId) {
        // moreId 只在构造时设置
    }

    public int getMoreId() {
        return moreId;
    }

    public int getHasOneItem() {
        return hasOneItem;
    }

    public void setHasOneItem(int hasOneItem) {
        this.hasOneItem = hasOneItem;
    }

    public MessageBean getMessageBean() {
        return MessageBean;
    }

    public void setMessageBean(MessageBean MessageBean) {
        this.MessageBean = MessageBean;
    }

    @Override
    public int getItemType() {
        return this.itemType;
    }

    public int getMoreCommentPage() {
        return moreCommentPage;
    }

    public void setMoreCommentPage(int moreCommentPage) {
        this.moreCommentPage = moreCommentPage;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public UsercommentBean getUsercommentBean() {
        return usercommentBean;
    }

    public void setUsercommentBean(UsercommentBean usercommentBean) {
        this.usercommentBean = usercommentBean;
    }
}
