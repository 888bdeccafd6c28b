/*
 * Wraps either a section header or one reply as a single row for DynamicMultipleItemAdapter, and
 * the constructor used decides which. The header form stores a DynamicMessageBean and leaves the
 * row type at 0. The reply form records the row type, the paging state for a load-more footer and
 * the ReplyListBean. The adapter reads getItemType to choose among the three registered layouts.
 */
package com.rensalor.xhr.mvp.baseEntiy;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.entity.SectionMultiEntity;

public class DynamicMultipleMessage extends SectionMultiEntity<ReplyListBean> implements MultiItemEntity {
    /**
     * These values are the keys passed to addItemType; a row built with itemType 2, for example,
     * is drawn with the trunk layout.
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
    private boolean hasMore = false;
    // 尾部(加载更多)对应的id
    private int moreId;
    // 加载更多时的页数
    private int moreCommentPage;
    private DynamicMessageBean dynamicMessageBean;
    private ReplyListBean replyListBean;

    /**
     * Header rows get no itemType, hasMore or paging values, so those keep their defaults of 0 and
     * false.
     */
    public DynamicMultipleMessage(boolean isHeader, String header, DynamicMessageBean MessageBean) {
        super(isHeader, header);
        this.dynamicMessageBean = MessageBean;
    }

    /**
     * The reply is kept twice, as the superclass payload and in replyListBean; setReplyListBean
     * later changes only the field, so the two can differ.
     */
    public DynamicMultipleMessage(int itemType, int hasOneItem, boolean hasMore, int moreId, int moreCommentPage, ReplyListBean commentBean) {
        super(commentBean);
        this.itemType = itemType;
        this.hasOneItem = hasOneItem;
        this.hasMore = hasMore;
        this.moreId = moreId;
        this.moreCommentPage = moreCommentPage;
        this.replyListBean = commentBean;
    }

    @Override
    public int getItemType() {
        return this.itemType;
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

    public int getMoreId() {
        return moreId;
    }

    public void setMoreId(int moreId) {
        this.moreId = moreId;
    }

    public int getMoreCommentPage() {
        return moreCommentPage;
    }

    public void setMoreCommentPage(int moreCommentPage) {
        this.moreCommentPage = moreCommentPage;
    }

    public int getHasOneItem() {
        return hasOneItem;
    }

    public void setHasOneItem(int hasOneItem) {
        this.hasOneItem = hasOneItem;
    }

    public DynamicMessageBean getDynamicMessageBean() {
        return dynamicMessageBean;
    }

    public void setDynamicMessageBean(DynamicMessageBean dynamicMessageBean) {
        this.dynamicMessageBean = dynamicMessageBean;
    }

    public ReplyListBean getReplyListBean() {
        return replyListBean;
    }

    public void setReplyListBean(ReplyListBean replyListBean) {
        this.replyListBean = replyListBean;
    }
}
