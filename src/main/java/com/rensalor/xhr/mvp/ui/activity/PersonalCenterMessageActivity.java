/*
 * Shows one user's message board: a blurred header with avatar, name and card number, and a paged
 * list of top-level messages, each followed by its replies, with an input box for posting messages
 * and replies. Requests go to the presenter with a Message aimed at this view, and results come
 * back through handleMessage, which switches on message.what to rebuild, extend, insert into or
 * delete from one flat list in sectionMultipleItemAdapter. In that list each message is a header
 * row, and its replies follow it as rows of item type 1, 2 or 3, whose hasMore and hasOneItem
 * flags choose the background and the "get more" link. Tapping a row's text sets the reply-target
 * fields, the keyboard's send action reads them, and initializationData puts them back to a plain
 * top-level post.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;
import cn.leo.click.SingleClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rensalor.xhr.R;
import com.rensalor.xhr.constants.Constant;
import com.rensalor.xhr.mvp.baseEntiy.SectionMultipleItemAdapter;
import com.rensalor.xhr.mvp.baseEntiy.SectionMultipleMessage;
import com.rensalor.xhr.mvp.baseEntiy.UsercommentBean;
import com.rensalor.xhr.mvp.entity.MessageBean;
import com.rensalor.xhr.mvp.entity.PersonalHomepageBean;
import com.rensalor.xhr.mvp.presenter.PersonalCenterMessagePresenter;
import com.rensalor.xhr.mvp.ui.dialog.CommentDialog;
import com.rensalor.xhr.mvp.ui.dialog.MyCenterDialog;
import com.rensalor.xhr.proxy.ActivityKeyBoardProxy;
import com.rensalor.xhr.proxy.ActivityKeyBoardProxyBuild;
import com.rensalor.xhr.utils.BaseQuickPageListUtils;
import com.rensalor.xhr.utils.GlideUtils;
import com.rensalor.xhr.utils.LoadingDialogUtil;
import com.rensalor.xhr.utils.VideoUtil;
import com.rensalor.xhr.utils.ViewOperatetUtils;
import com.rensalor.xhr.utils.XhrCommonUtils;
import com.rensalor.xhr.utils.XhrLogUtil;
import com.rensalor.xhr.utils.XhrLoginUserInfoUtil;
import com.rensalor.xhr.utils.XhrToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * initView supplies the layout and status bar mode, and initData then fills every field below from
 * the intent extras before any request is sent.
 */
public class PersonalCenterMessageActivity extends BaseActivity<PersonalCenterMessagePresenter> implements IView {
    private final String TAG = "PersonalCenterMessageActivity";
    /**
     * id is the board owner's user id and is also the default messageid; messageid, commentuserid
     * and messageuserid together name the target of the next send.
     */
    private String jumpType, id, name, headicon, cover, cardNo, messageid, commentuserid, messageuserid;
    /**
     * Passed to MyCenterDialog. It comes from the extras, and case 7 recomputes it as 0 when id is
     * the logged-in user's id and 1 otherwise.
     */
    private int type;
    /**
     * Next message page to request. A refresh result sets it to 2, each load-more result adds one,
     * and an empty result leaves it unchanged.
     */
    private int page = 1;
    /**
     * Only onRefresh writes this (back to 1); it is sent with every reply submission.
     */
    private int moreCommentPage = 1;
    @BindView(R.id.av_fuzzy)
    ImageView avFuzzy;
    @BindView(R.id.ll_back_click)
    LinearLayout llBackClick;
    @BindView(R.id.iv_head_click)
    ImageView ivHeadClick;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.ll_chat_click)
    LinearLayout llChatClick;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.et_sent_message)
    EditText etSentMessage;
    @BindView(R.id.ll_reply)
    LinearLayout llReply;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.small_layout)
    SmartRefreshLayout smallLayout;
    @BindView(R.id.clTop)
    ConstraintLayout clTop;
    @BindView(R.id.cl)
    ConstraintLayout cl;

    /**
     * True for the first load and for pull-to-refresh, false for load-more. It tells setListData
     * whether to replace or append, and tells case 1 whether an empty page clears the list.
     */
    private boolean isRefresh = true;
    /**
     * Adapter position of the row being replied to; 0 while a top-level message is being written.
     */
    private int submitMessagePosition;
    /**
     * True once a message or reply text has been tapped, which makes the send action call
     * sumbitcomment instead of sumbitmessage.
     */
    private boolean parentMessage;


    private SectionMultipleItemAdapter sectionMultipleItemAdapter;
    private String Tag = "PersonalCenterMessageActivityComments";
    /**
     * 0 when the tapped row is a header message and 1 when it is a reply row; case 4 uses it to
     * find where that message's reply block ends.
     */
    private int isCommentHead;
    /**
     * Id of the top-level message that the reply belongs to: the header's own id, or the moreId
     * stored on a reply row.
     */
    private int headerID;
    /**
     * Stays null if the builder in initData throws, which is why dispatchTouchEvent checks it.
     */
    private ActivityKeyBoardProxy mActivityKeyBoardProxy;


    /**
     * Every touch reaches the keyboard proxy before normal dispatch. The proxy is built with
     * et_sent_message as its edit view and calls initializationData through its force-hide
     * listener.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mActivityKeyBoardProxy != null)
            mActivityKeyBoardProxy.onDispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Puts every argument into an extra, with userId under Constant.ID, and initData reads each
     * one back under the same key. With jumpType "0" the caller supplies the header data; any
     * other value makes initData fetch the profile instead.
     */
    public static void jumpToPersonalCenterMessageActivity(Activity context, String jumpType, int type, String userId, String name, String headicon, String cover, String cardNo) {
        Intent i = new Intent(context, PersonalCenterMessageActivity.class);
        i.putExtra("jumpType", jumpType);
        i.putExtra("type", type);
        i.putExtra(Constant.ID, userId);
        i.putExtra("name", name);
        i.putExtra("headicon", headicon);
        i.putExtra("cover", cover);
        i.putExtra("cardNo", cardNo);
        context.startActivity(i);
    }

    @Override
    public int initView(Bundle bundle) {
        XhrCommonUtils.setStatusBarMode(this, 5);
        return R.layout.activity_personal_center_message;
    }

    /**
     * Order matters: the header is filled or requested, the adapter is created before any list
     * request is sent, the editor listener is attached, the reply target is reset, and only then
     * is the keyboard proxy built.
     */
    @Override
    public void initData(Bundle bundle) {
        jumpType = getIntent().getStringExtra("jumpType");
        id = getIntent().getStringExtra(Constant.ID);
        type = getIntent().getIntExtra("type", 0);
        name = getIntent().getStringExtra("name");
        headicon = getIntent().getStringExtra("headicon");
        cover = getIntent().getStringExtra("cover");
        cardNo = getIntent().getStringExtra("cardNo");
        // By default a send posts a top-level message to this board's owner.
        messageid = id;
        // Header data came with the intent. The cover image is blurred for the background when
        // present, otherwise the avatar is.
        if (TextUtils.equals(jumpType, "0")) {
            if (TextUtils.isEmpty(cover)) {
                GlideUtils.Blur(PersonalCenterMessageActivity.this, headicon, avFuzzy);
            } else {
                GlideUtils.Blur(PersonalCenterMessageActivity.this, cover, avFuzzy);
            }
            // The chat/more button stays visible only when the board belongs to the logged-in
            // user; the ids are compared as strings.
            if (!TextUtils.equals(id, XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getId() + "")) {
                llChatClick.setVisibility(View.GONE);
            }
            GlideUtils.headRound(PersonalCenterMessageActivity.this, headicon, ivHeadClick);
            tvName.setText(name);
            tvId.setText("会员卡号：" + cardNo);
        } else {
            // The reply carrying a PersonalHomepageBean (case 7) fills the same header views and
            // also recomputes type.
            mPresenter.personalHomepage(Message.obtain(PersonalCenterMessageActivity.this, "msg"), id);
        }
        initRecyclerView();
        loadData();
        submitMessagePosition = 0;
        parentMessage = false;
        clickSearchResult();
        initializationData();
        // If the proxy cannot be built, the stack trace is printed and touches are no longer
        // forwarded, but the screen keeps working.
        try {
            mActivityKeyBoardProxy = new ActivityKeyBoardProxyBuild()
                    .withActivity(this)
                    .withHideSoftByEditViewIds(new int[]{R.id.et_sent_message})
                    .withOnHideInputForceListener(new ActivityKeyBoardProxy.OnHideInputForceListener() {
                        @Override
                        public void onHideInputForce(MotionEvent event) {
                            // A forced keyboard hide drops any reply in progress: the text is
                            // cleared and the target goes back to a top-level post.
                            initializationData();
                        }
                    })
                    .build();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Always starts from page 1 with a page size of 20. page advances only through setListData's
     * callbacks after data arrives, so a failed load-more asks for the same page again.
     */
    private void loadData() {
        page = 1;
        mPresenter.messageList(Message.obtain(PersonalCenterMessageActivity.this, "msg"), id, page + "", "20");
        smallLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is not incremented here. Example: after a refresh result page is 2,
                // load-more asks for page 2, and onLoadMoreEvent moves it to 3 once that page is
                // applied.
                isRefresh = false;
                mPresenter.messageList(Message.obtain(PersonalCenterMessageActivity.this, "msg"), id, page + "", "20");
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isRefresh = true;
                page = 1;
                // Refresh also resets moreCommentPage, the only place in this file that writes it
                // after its initializer.
                moreCommentPage = 1;
                mPresenter.messageList(Message.obtain(PersonalCenterMessageActivity.this, "msg"), id, page + "", "20");
            }
        });
    }

    /**
     * One adapter serves both row kinds: convertHead binds header rows from their MessageBean, and
     * convert binds reply rows from their UsercommentBean.
     */
    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        List<SectionMultipleMessage> list = new ArrayList<>();
        sectionMultipleItemAdapter = new SectionMultipleItemAdapter(R.layout.item_personal_center_head_message, list) {
            @Override
            protected void convertHead(BaseViewHolder helper, SectionMultipleMessage item) {
                super.convertHead(helper, item);
                // Registering these ids routes taps on them to onItemChildClick below, which
                // switches on the view id.
                helper.addOnClickListener(R.id.tv_content).addOnClickListener(R.id.ll_like).addOnClickListener(R.id.rl_more_click).addOnClickListener(R.id.iv_head_click);
                GlideUtils.headRound(PersonalCenterMessageActivity.this, item.getMessageBean().getCommentUserAvatar(), helper.getView(R.id.iv_head_click));
                helper.setText(R.id.tv_name, item.getMessageBean().getCommentUserName())
                        .setText(R.id.tv_content, item.getMessageBean().getCommentContent())
                        .setText(R.id.tv_time, VideoUtil.toCommentDate(item.getMessageBean().getCommentTime()))
                        .setText(R.id.tv_like_num, VideoUtil.BuyCount(item.getMessageBean().getLikenum() + ""));
                // islike 0 selects ic_center_zan and any other value selects the default icon; the
                // like result in case 5 flips islike locally, and that refresh repaints this icon.
                helper.setImageResource(R.id.iv_like, item.getMessageBean().getIslike() == 0 ? R.drawable.ic_center_zan : R.drawable.bottom_icon_like_default);
            }

            @Override
            protected void convert(BaseViewHolder helper, SectionMultipleMessage item) {
                helper.addOnClickListener(R.id.tv_again_content).addOnClickListener(R.id.ll_again_like).addOnClickListener(R.id.tv_get_more).addOnClickListener(R.id.rl_more_again_click).addOnClickListener(R.id.iv_head_again_click);
                // Type 3 shows the "get more" link when hasMore is set and switches between a
                // continuing and a closing background. Type 1 picks its background from
                // hasOneItem. Type 2 rows get neither setting here.
                switch (helper.getItemViewType()) {
                    case 3:
                        helper.setGone(R.id.tv_get_more, item.isHasMore());
                        helper.setBackgroundRes(R.id.cl_again, item.isHasMore() ? R.drawable.shape_mseeage_gray_trunk : R.drawable.shape_mseeage_gray_bottom_fill);
                        break;
                    case 1:
                        helper.setGone(R.id.tv_get_more, item.isHasMore());
                        helper.setBackgroundRes(R.id.cl_again, item.getHasOneItem() == 1 ? R.drawable.reply_to_message_one : R.drawable.reply_to_message);
                        break;
                }
                GlideUtils.headRound(PersonalCenterMessageActivity.this, item.getUsercommentBean().getReplyUserAvatar(), (ImageView) helper.getView(R.id.iv_head_again_click));
                // Reply text is the replied-to user's name followed by the reply body.
                helper.setText(R.id.tv_again_name, item.getUsercommentBean().getReplyUserName())
                        .setText(R.id.tv_again_content, "回复" + item.getUsercommentBean().getCommentUserName() + "：" + item.getUsercommentBean().getReplyContent())
                        .setText(R.id.tv_again_time, VideoUtil.toCommentDate(item.getUsercommentBean().getReplyTime()))
                        .setText(R.id.tv_like_again_num, VideoUtil.BuyCount(item.getUsercommentBean().getLikenum() + ""));
                helper.setImageResource(R.id.iv_like_again, item.getUsercommentBean().getIslike() == 0 ? R.drawable.ic_center_zan : R.drawable.bottom_icon_like_default);
            }

        };
        sectionMultipleItemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @SingleClick(800)
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is looked up by adapter position at tap time, so the position handed to
                // the presenter is the row's index in the current list.
                SectionMultipleMessage sectionMultipleMessage = (SectionMultipleMessage) adapter.getData().get(position);
                switch (view.getId()) {
                    // Targets a header message: its id, author id and owner id become the send
                    // target, and headerID is the message id itself.
                    case R.id.tv_content:
                        messageid = sectionMultipleMessage.getMessageBean().getId() + "";
                        commentuserid = sectionMultipleMessage.getMessageBean().getCommentUserId() + "";
                        messageuserid = sectionMultipleMessage.getMessageBean().getUserId() + "";
                        submitMessagePosition = position;
                        isCommentHead = 0;
                        parentMessage = true;
                        headerID = sectionMultipleMessage.getMessageBean().getId();
                        ViewOperatetUtils.unfoldEditTextIn(etSentMessage);
                        Log.e(Tag, "此时点击的Header位置为: " + position);
                        break;
                    case R.id.ll_like:
                        // Sends 1 when islike is 1 and 2 otherwise, plus the row position, which
                        // the like result in case 5 reads back to update that same row.
                        mPresenter.addActiveCommentLike(Message.obtain(PersonalCenterMessageActivity.this, "msg"), sectionMultipleMessage.getMessageBean().getId() + "", sectionMultipleMessage.getMessageBean().getIslike() == 1 ? 1 : 2, sectionMultipleMessage.getMessageBean().getCommentUserId() + "", position);
                        break;
                    case R.id.rl_more_click:
                        // The dialog gets the author's id. A callback type of 0 deletes the row
                        // and any other type opens the report screen for the message.
                        CommentDialog commentDialog1 = new CommentDialog(PersonalCenterMessageActivity.this, sectionMultipleMessage.getMessageBean().getCommentUserId(), new CommentDialog.OnCloseListener() {
                            @Override
                            public void onClick(int type, String str) {
                                if (type == 0) {
                                    // Passes the row position and a trailing 0; the deletion
                                    // result in case 6 takes its header path when arg2 is 0.
                                    mPresenter.deletemessage(Message.obtain(PersonalCenterMessageActivity.this, "msg"), sectionMultipleMessage.isHeader ? sectionMultipleMessage.getMessageBean().getId() : sectionMultipleMessage.getUsercommentBean().getId(), position, 0);
                                } else {
                                    ReportActivity.jumpToReportActivity(PersonalCenterMessageActivity.this, sectionMultipleMessage.getMessageBean().getId(), 2);
                                }
                            }
                        });
                        commentDialog1.show();
                        break;
                    case R.id.tv_get_more:
                        // Sends the message id stored on the row, the page recorded on that row, a
                        // size of 20, the row position and its hasOneItem flag, so the result can
                        // be spliced in after this row.
                        mPresenter.selectReply(Message.obtain(PersonalCenterMessageActivity.this, "msg"), sectionMultipleMessage.getMoreId() + "", sectionMultipleMessage.getMoreCommentPage(), "20", position, sectionMultipleMessage.getMoreId(), sectionMultipleMessage.getHasOneItem());
                        break;
                    case R.id.tv_again_content:
                        // Targets a reply: messageid becomes the reply's parent id, and headerID
                        // becomes the id of the message this reply row belongs to.
                        messageid = sectionMultipleMessage.getUsercommentBean().getParentId() + "";
                        commentuserid = sectionMultipleMessage.getUsercommentBean().getReplyUserId() + "";
                        messageuserid = sectionMultipleMessage.getUsercommentBean().getUserId() + "";
                        submitMessagePosition = position;
                        isCommentHead = 1;
                        parentMessage = true;
                        headerID = sectionMultipleMessage.getMoreId();
                        ViewOperatetUtils.unfoldEditTextIn(etSentMessage);
                        break;
                    case R.id.ll_again_like:
                        // Same like call as for headers but using the reply's id and author id.
                        mPresenter.addActiveCommentLike(Message.obtain(PersonalCenterMessageActivity.this, "msg"), sectionMultipleMessage.getUsercommentBean().getId() + "", sectionMultipleMessage.getUsercommentBean().getIslike() == 1 ? 1 : 2, sectionMultipleMessage.getUsercommentBean().getCommentUserId() + "", position);
                        break;
                    case R.id.rl_more_again_click:
                        // Delete here passes a trailing 1, so the deletion result takes the reply
                        // path.
                        CommentDialog commentDialog2 = new CommentDialog(PersonalCenterMessageActivity.this, sectionMultipleMessage.getUsercommentBean().getReplyUserId(), new CommentDialog.OnCloseListener() {
                            @Override
                            public void onClick(int type, String str) {
                                if (type == 0) {
                                    mPresenter.deletemessage(Message.obtain(PersonalCenterMessageActivity.this, "msg"), sectionMultipleMessage.isHeader ? sectionMultipleMessage.getMessageBean().getId() : sectionMultipleMessage.getUsercommentBean().getId(), position, 1);
                                } else {
                                    ReportActivity.jumpToReportActivity(PersonalCenterMessageActivity.this, sectionMultipleMessage.getUsercommentBean().getId(), 2);
                                }
                            }
                        });
                        commentDialog2.show();
                        break;
                }
            }
        });
        recyclerView.setAdapter(sectionMultipleItemAdapter);

    }


    @Override
    public void showLoading() {

    }

    /**
     * Ends both the refresh and the load-more animations, whichever was running, and closes the
     * loading dialog.
     */
    @Override
    public void hideLoading() {
        if (smallLayout != null) {
            smallLayout.finishRefresh();
            smallLayout.finishLoadMore();
        }
        LoadingDialogUtil.cancel();
    }

    @Override
    public void showMessage(String message) {
        // A null message throws here before any toast is shown.
        Preconditions.checkNotNull(message);
        XhrToastUtil.showTextToastShort(this, message + "");
    }

    /**
     * Each what code gets a different payload in obj and meaning in arg1..arg4; each case below
     * casts obj to the type it expects.
     */
    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0:
                XhrToastUtil.showTextToastShort(this, message.obj + "");
                break;
            // A page of top-level messages with their first replies, flattened into header and
            // reply rows.
            case 1:
                List<MessageBean> messagesList = (List<MessageBean>) message.obj;
                // An empty page skips setListData and leaves page as it was; on a refresh it also
                // empties the adapter.
                if (messagesList.size() > 0) {
                    List<SectionMultipleMessage> list = new ArrayList<>();
                    for (int index = 0; index < messagesList.size(); index++) {
                        //写一个前头
                        list.add(new SectionMultipleMessage(true, "header", messagesList.get(index)));
                        // Messages with a null or empty reply list add only their header row.
                        if (messagesList.get(index).getUsercomment() != null && messagesList.get(index).getUsercomment().size() > 0) {
                            for (int i = 0; i < messagesList.get(index).getUsercomment().size(); i++) {
                                // hasOneItem 1 marks a lone reply so convert gives it the
                                // single-reply background.
                                int hasOneItem;
                                if (messagesList.get(index).getUsercomment().size() == 1) {
                                    //自己占一个位置
                                    hasOneItem = 1;
                                } else {
                                    hasOneItem = 0;
                                }
                                // The first reply is type 1 with no link. Later replies are type 3
                                // and get hasMore from isMore, so with isMore 1 each of them shows
                                // the link. Example: 3 replies and isMore 1 give header, type 1,
                                // type 3 with link, type 3 with link. Every reply row stores the
                                // message id as moreId and page 1.
                                if (i == 0) {
                                    list.add(new SectionMultipleMessage(1, hasOneItem, false, messagesList.get(index).getId(), 1, messagesList.get(index).getUsercomment().get(i)));
                                } else {
                                    SectionMultipleMessage sectionMultipleMessage;
                                    if (messagesList.get(index).getIsMore() == 1) {
                                        sectionMultipleMessage = new SectionMultipleMessage(3, hasOneItem, true, messagesList.get(index).getId(), 1, messagesList.get(index).getUsercomment().get(i));
                                    } else {
                                        sectionMultipleMessage = new SectionMultipleMessage(3, hasOneItem, false, messagesList.get(index).getId(), 1, messagesList.get(index).getUsercomment().get(i));
                                    }
                                    list.add(sectionMultipleMessage);
                                }
                            }
                        }
                    }
                    // On a refresh result page becomes 2, and on a load-more result it goes up by
                    // one; an empty result does nothing here.
                    BaseQuickPageListUtils.setListData(isRefresh, 20, sectionMultipleItemAdapter, list, smallLayout, new BaseQuickPageListUtils.OnNextPageListener() {
                        @Override
                        public void onLoadMoreEvent() {
                            page++;
                        }

                        @Override
                        public void onRefreshEvent() {
                            page = 2;
                        }


                        @Override
                        public void onEmptyEvent() {
                        }
                    });
                } else if (isRefresh) {
                    sectionMultipleItemAdapter.setNewData(new ArrayList<>());
                }


                break;
            // More replies for one message. arg1 is the row whose link was tapped, arg2 is stored
            // as moreId on the new rows, arg3 is the page, and arg4 is 1 when that row was a lone
            // reply.
            case 2:
                List<UsercommentBean> usercommentBean = (List<UsercommentBean>) message.obj;
                //没有数据,取消显示分页
                if (usercommentBean == null || usercommentBean.size() <= 0) {

                    // With nothing fetched, the link on the tapped row is hidden and nothing is
                    // inserted.
                    int moreItemPosition = message.arg1;

                    sectionMultipleItemAdapter.getData().get(moreItemPosition).setHasMore(false);
                    sectionMultipleItemAdapter.notifyItemChanged(moreItemPosition);
                    return;
                }

                int moreItemPosition = message.arg1;
                // New rows go directly below the tapped row.
                int addPosition = message.arg1 + 1;
                int page = message.arg3;
                // Taken before the leading rows are dropped, so the full-page test below uses what
                // was fetched.
                int fetchedSize = usercommentBean.size();


                //删除前面没有用的
                if (message.arg4 == 1) {
                    // Drops replies already on screen: one when the tapped row was a lone reply,
                    // two on page 1 otherwise, none on later pages. Example: page 1 with 20
                    // fetched and arg4 0 leaves 18.
                    for (int index = 0; index < 1; index++) {
                        usercommentBean.remove(0);
                    }
                } else if (page == 1) {
                    for (int index = 0; index < 2; index++) {
                        usercommentBean.remove(0);
                    }
                }


                List<SectionMultipleMessage> messageMoreBeanList = new ArrayList<>();
                // Every new row stores arg3 + 1. Example: arg3 = 1 gives rows 2.
                int currentPagePosition = page + 1;

                //一条数据
                if (usercommentBean.size() == 1) {
                    // A single remaining reply becomes a type 3 row that carries the link when the
                    // fetch was full.
                    SectionMultipleMessage sectionMultipleMessage;
                    // The "get more" link stays only if the server returned a full page of 20
                    // before the drop.
                    sectionMultipleMessage = new SectionMultipleMessage(3, 0, fetchedSize >= 20 ? true : false, message.arg2, currentPagePosition, usercommentBean.get(0));
                    messageMoreBeanList.add(sectionMultipleMessage);
                } else {
                    for (int index = 0; index < usercommentBean.size(); index++) {
                        // Only the last new row is type 3 and can carry the link; the rows before
                        // it are type 2. Example: 18 rows give 17 type 2 rows and one type 3 row,
                        // with the link when 20 were fetched.
                        if (index == usercommentBean.size() - 1) {
                            SectionMultipleMessage sectionMultipleMessage;
                            sectionMultipleMessage = new SectionMultipleMessage(3, 0, fetchedSize >= 20 ? true : false, message.arg2, currentPagePosition, usercommentBean.get(index));
                            messageMoreBeanList.add(sectionMultipleMessage);
                        } else {
                            SectionMultipleMessage sectionMultipleMessage;
                            sectionMultipleMessage = new SectionMultipleMessage(2, 0, false, message.arg2, currentPagePosition, usercommentBean.get(index));
                            messageMoreBeanList.add(sectionMultipleMessage);
                        }
                    }

                }
                //原来只有一条数据时改回单条类型并取消加载更多
                if (message.arg4 == 1) {
                    // A former lone reply becomes a first reply with no link; otherwise the tapped
                    // row becomes a middle row, because the link moves to the last new row.
                    sectionMultipleItemAdapter.getData().get(moreItemPosition).setItemType(1);
                    sectionMultipleItemAdapter.getData().get(moreItemPosition).setHasMore(false);
                } else {
                    //不是一条数据
                    sectionMultipleItemAdapter.getData().get(moreItemPosition).setItemType(2);
                }
                // The tapped row is redrawn first, then the new rows are inserted after it.
                sectionMultipleItemAdapter.notifyItemChanged(moreItemPosition);
                sectionMultipleItemAdapter.addData(addPosition, messageMoreBeanList);
                break;
            // A newly posted top-level message: it is put at the top as a header, the list scrolls
            // there, and the input is reset.
            case 3:
                MessageBean messageBean = (MessageBean) message.obj;
                if (messageBean != null) {
                    List<SectionMultipleMessage> messageMoreBeanList1 = new ArrayList<>();
                    messageMoreBeanList1.add(new SectionMultipleMessage(true, "header", messageBean));
                    sectionMultipleItemAdapter.addData(0, messageMoreBeanList1);
                    recyclerView.scrollToPosition(0);
                    initializationData();
                }
                break;
            case 4:
                // A newly posted reply; a null body shows a toast and changes nothing.
                UsercommentBean delMessage = (UsercommentBean) message.obj;
                if (delMessage == null) {
                    XhrToastUtil.showTextToastShort(this, "服务器返回了个寂寞！");
                    return;
                }


                List<SectionMultipleMessage> messageMoreBeanList2 = new ArrayList<>();
                // arg1 is where the scan starts, arg2 picks the branch, and arg3 and arg4 are
                // stored as the page and moreId of the new row.
                int moreParentId = message.arg1;
                int messageId = message.arg2;
                int newPage = message.arg3;
                int moreType = message.arg4;
                //原全部数据
                int length = sectionMultipleItemAdapter.getData().size();
                List<SectionMultipleMessage> sectionMultipleMessages = sectionMultipleItemAdapter.getData();
                int headerIndex = 0;
                // Counts the reply rows passed before the block's end is found.
                int reduceSize = 0;
                //找到的Header位置, 找不到时为0
                int nextHeaderPosition = 0;
                // From a header (isCommentHead 0) the second header seen ends the block; from a
                // reply (isCommentHead 1) the first header does. If no header ends it,
                // nextHeaderPosition stays 0 and the block runs to the list end. Example: rows
                // H0,R1,R2,H3 starting at 0 give nextHeaderPosition 3 and reduceSize 2.
                for (int v = moreParentId; v < length; v++) {
                    if (sectionMultipleMessages.get(v).isHeader) {
                        headerIndex++;
                        if (isCommentHead == 0) {
                            //评论MessageBean
                            if (headerIndex == 2) {
                                nextHeaderPosition = v;
                                break;
                            }
                        } else {
                            //评论Usercomment
                            if (headerIndex == 1) {
                                nextHeaderPosition = v;
                                break;
                            }
                        }
                    } else {
                        reduceSize++;
                    }
                }


                //评论一级
                if (messageId == 0) {
                    // Branch for arg2 equal to 0. The new row always goes at the end of the block,
                    // and the row before it is adjusted so only the last row shows the link.
                    int con = nextHeaderPosition;
                    if (con == 0) {
                        int ammuendUsercommentBeanSize;
                        // When the block runs to the end, its reply count is length - 1 - start,
                        // or 0 when the list holds a single row. Example: rows H0,H1,R2 with start
                        // 1 give 1.
                        if (length == 1) {
                            ammuendUsercommentBeanSize = length - 1;
                        } else {
                            ammuendUsercommentBeanSize = length - 1 - moreParentId;
                        }
                        switch (ammuendUsercommentBeanSize) {
                            // No replies yet: the new row becomes a lone type 1 reply.
                            case 0:
                                //没有任何回复
                                messageMoreBeanList2.add(new SectionMultipleMessage(1, 1, false, moreType, newPage, delMessage));
                                sectionMultipleItemAdapter.addData(sectionMultipleItemAdapter.getData().size(), messageMoreBeanList2);
                                recyclerView.scrollToPosition(sectionMultipleItemAdapter.getItemCount() - 1);
                                initializationData();
                                break;
                            // The block has exactly one reply, so the new row is type 3 with no
                            // link.
                            case 1:
                                //只有一个回复
                                sectionMultipleItemAdapter.getData().get(length - 1).setHasOneItem(0);
                                //并且需要进行刷新
                                sectionMultipleItemAdapter.notifyItemChanged(length - 1);
                                messageMoreBeanList2.add(new SectionMultipleMessage(3, 0, false, moreType, newPage, delMessage));
                                sectionMultipleItemAdapter.addData(sectionMultipleItemAdapter.getData().size(), messageMoreBeanList2);
                                recyclerView.scrollToPosition(sectionMultipleItemAdapter.getItemCount() - 1);
                                initializationData();
                                break;
                            // The old last reply becomes type 2 and hands its hasMore to the new
                            // type 3 row.
                            default:
                                boolean hasMore = sectionMultipleItemAdapter.getData().get(length - 1).isHasMore();
                                sectionMultipleItemAdapter.getData().get(length - 1).setHasMore(false);
                                sectionMultipleItemAdapter.getData().get(length - 1).setItemType(2);
                                messageMoreBeanList2.add(new SectionMultipleMessage(3, 0, hasMore, moreType, newPage, delMessage));
                                sectionMultipleItemAdapter.notifyItemChanged(length - 1);
                                sectionMultipleItemAdapter.addData(sectionMultipleItemAdapter.getData().size(), messageMoreBeanList2);
                                recyclerView.scrollToPosition(sectionMultipleItemAdapter.getItemCount() - 1);
                                initializationData();
                        }
                    } else {
                        // Same three cases using the counted reply rows; the new row is inserted
                        // at nextHeaderPosition, so it lands just before the next message.
                        switch (reduceSize) {
                            case 0:
                                //没有任何回复
                                messageMoreBeanList2.add(new SectionMultipleMessage(1, 1, false, moreType, newPage, delMessage));
                                sectionMultipleItemAdapter.addData(nextHeaderPosition, messageMoreBeanList2);
                                recyclerView.scrollToPosition(nextHeaderPosition);
                                initializationData();
                                break;
                            case 1:
                                //只有一个回复
                                sectionMultipleItemAdapter.getData().get(nextHeaderPosition - 1).setHasOneItem(0);
                                //并且需要进行刷新
                                sectionMultipleItemAdapter.notifyItemChanged(nextHeaderPosition - 1);
                                messageMoreBeanList2.add(new SectionMultipleMessage(3, 0, false, moreType, newPage, delMessage));
                                sectionMultipleItemAdapter.addData(nextHeaderPosition, messageMoreBeanList2);
                                recyclerView.scrollToPosition(nextHeaderPosition);
                                initializationData();
                                break;
                            default:
                                boolean hasMore2 = sectionMultipleMessages.get(nextHeaderPosition - 1).isHasMore();
                                sectionMultipleItemAdapter.getData().get(nextHeaderPosition - 1).setHasMore(false);
                                sectionMultipleItemAdapter.getData().get(nextHeaderPosition - 1).setItemType(2);
                                messageMoreBeanList2.add(new SectionMultipleMessage(3, 0, hasMore2, moreType, newPage, delMessage));
                                sectionMultipleItemAdapter.notifyItemChanged(nextHeaderPosition - 1);
                                sectionMultipleItemAdapter.addData(nextHeaderPosition, messageMoreBeanList2);
                                recyclerView.scrollToPosition(nextHeaderPosition);
                                initializationData();
                        }
                    }
                } else {
                    //回复他人 (隶属于此评论下)
                    //回复MessageBean
                    length = nextHeaderPosition == 0 ? length : nextHeaderPosition;
                    // Branch for any non-zero arg2. The block ends at the next header or at the
                    // list end, and its last row decides how the new row is typed.
                    int newmoreParentId = length - 1;
                    int itemViewType = sectionMultipleMessages.get(newmoreParentId).getItemType();
                    //隶属于此回复下
                    switch (itemViewType) {
                        // A lone reply gains a sibling: it loses hasOneItem and the new row closes
                        // the block without a link.
                        case 1:
                            sectionMultipleItemAdapter.getData().get(newmoreParentId).setHasOneItem(0);
                            //并且需要进行刷新
                            sectionMultipleItemAdapter.notifyItemChanged(newmoreParentId);
                            messageMoreBeanList2.add(new SectionMultipleMessage(3, 0, false, moreType, newPage, delMessage));
                            sectionMultipleItemAdapter.addData(length, messageMoreBeanList2);
                            recyclerView.scrollToPosition(length);
                            initializationData();

                            break;
                        // The closing row becomes a middle row and hands its link state to the new
                        // row.
                        case 3:
                            boolean hasMore = sectionMultipleItemAdapter.getData().get(newmoreParentId).isHasMore();
                            sectionMultipleItemAdapter.getData().get(newmoreParentId).setHasMore(false);
                            sectionMultipleItemAdapter.getData().get(newmoreParentId).setItemType(2);
                            messageMoreBeanList2.add(new SectionMultipleMessage(3, 0, hasMore, moreType, newPage, delMessage));
                            sectionMultipleItemAdapter.notifyItemChanged(newmoreParentId);
                            sectionMultipleItemAdapter.addData(length, messageMoreBeanList2);
                            recyclerView.scrollToPosition(length);
                            initializationData();

                            break;
                        default:

                            // Any other item type in that last row throws.
                            throw new IllegalStateException("Unexpected value: " + "What are you doing");
                    }
                }

                break;
            // Like result for the row at arg2: arg1 1 sets islike 0 and adds one to likenum, and
            // any other value sets islike 1 and subtracts one. Example: likenum 4 with arg1 1
            // becomes 5.
            case 5:
                int returnString = message.arg1;
                int position = message.arg2;
                if (sectionMultipleItemAdapter.getData().get(position).isHeader) {
                    int esSize = sectionMultipleItemAdapter.getData().get(position).getMessageBean().getLikenum();
                    sectionMultipleItemAdapter.getData().get(position).getMessageBean().setIslike(returnString == 1 ? 0 : 1);
                    sectionMultipleItemAdapter.getData().get(position).getMessageBean().setLikenum(returnString == 1 ? esSize + 1 : esSize - 1);
                } else {
                    int esSize = sectionMultipleItemAdapter.getData().get(position).getUsercommentBean().getLikenum();
                    sectionMultipleItemAdapter.getData().get(position).getUsercommentBean().setIslike(returnString == 1 ? 0 : 1);
                    sectionMultipleItemAdapter.getData().get(position).getUsercommentBean().setLikenum(returnString == 1 ? esSize + 1 : esSize - 1);
                }
                sectionMultipleItemAdapter.notifyItemChanged(position);
                break;
            case 6: {
                // arg1 is the deleted row's position; arg2 of 0 means a header was deleted,
                // otherwise a reply.
                int messageReplyPosition = message.arg1;
                int deletePosition = message.arg2;
                int SectionAdapterSize = sectionMultipleItemAdapter.getData().size();
                sectionMultipleMessages = sectionMultipleItemAdapter.getData();
                if (deletePosition == 0) {
                    //必须删除主评论Position
                    int q1 = 0;
                    // The loop sets q2 to the header's row count plus its replies, ending before
                    // the next header. Example: H0,R1,R2,H3 from 0 gives q2 3, so position 0 is
                    // removed three times and the rest slide up.
                    int q2 = 0;
                    for (int v = messageReplyPosition; v < SectionAdapterSize; v++) {
                        if (sectionMultipleMessages.get(v).isHeader) {
                            q1++;
                            if (q1 == 2) {
                                break;
                            }
                        }
                        q2++;
                    }

                    Log.e("pinglun", "要删除的个数--->" + q2);
                    // A single-row list, a last row, or a header followed directly by another
                    // header removes only that row.
                    if (SectionAdapterSize == 1) {
                        sectionMultipleItemAdapter.remove(messageReplyPosition);
                    } else {
                        if (messageReplyPosition + 1 == SectionAdapterSize) {
                            sectionMultipleItemAdapter.remove(messageReplyPosition);
                        } else {
                            if (sectionMultipleMessages.get(messageReplyPosition + 1).isHeader) {
                                sectionMultipleItemAdapter.remove(messageReplyPosition);
                            } else {
                                for (int index = 0; index < q2; index++) {
                                    sectionMultipleItemAdapter.remove(messageReplyPosition);
                                }
                            }
                        }
                    }
                } else {
                    // Reply deletion: the neighbouring rows are retyped so the block still opens
                    // with type 1 and closes with one row showing the link.
                    Log.e("pinglun", "子布局--->要删除的位置--->" + messageReplyPosition + "\nheader---->" + deletePosition + "\nAdapterSize--->" + SectionAdapterSize);
                    //子布局
                    if (messageReplyPosition + 1 == SectionAdapterSize) {
                        // Deleting the last row of the whole list.
                        int i = sectionMultipleMessages.get(messageReplyPosition).getItemType();
                        switch (i) {
                            case 1:
                            case 2:
                                sectionMultipleItemAdapter.remove(messageReplyPosition);
                                break;
                            // A deleted closing row hands its role to the row above: a type 2 row
                            // becomes type 3 and takes hasMore, while a type 1 row becomes a lone
                            // reply holding that hasMore.
                            case 3:
                                //重新进行类型设定
                                if (sectionMultipleMessages.get(messageReplyPosition - 1).getItemType() == 2) {
                                    sectionMultipleItemAdapter.getData().get(messageReplyPosition - 1).setItemType(3);
                                    sectionMultipleItemAdapter.getData().get(messageReplyPosition - 1).setHasMore(sectionMultipleItemAdapter.getData().get(messageReplyPosition).isHasMore());
                                    sectionMultipleItemAdapter.notifyItemChanged(messageReplyPosition - 1);
                                    sectionMultipleItemAdapter.remove(messageReplyPosition);
                                } else if (sectionMultipleMessages.get(messageReplyPosition - 1).getItemType() == 1) {
                                    sectionMultipleItemAdapter.getData().get(messageReplyPosition).setItemType(1);
                                    sectionMultipleItemAdapter.getData().get(messageReplyPosition - 1).setHasMore(sectionMultipleItemAdapter.getData().get(messageReplyPosition).isHasMore());
                                    sectionMultipleItemAdapter.getData().get(messageReplyPosition - 1).setHasOneItem(1);
                                    sectionMultipleItemAdapter.notifyItemChanged(messageReplyPosition - 1);
                                    sectionMultipleItemAdapter.remove(messageReplyPosition);
                                }

                                break;
                        }
                    } else {
                        //前后都是Header时直接删除
                        if (sectionMultipleMessages.get(messageReplyPosition + 1).isHeader & sectionMultipleMessages.get(messageReplyPosition - 1).isHeader) {
                            // The non-short-circuit & reads both neighbours; when both are headers
                            // the reply was alone and is simply removed.
                            sectionMultipleItemAdapter.remove(messageReplyPosition);
                        } else {

                            int i = sectionMultipleMessages.get(messageReplyPosition).getItemType();
                            switch (i) {
                                // Deleting a first reply promotes the next row to type 1; its
                                // hasMore is read before the removal shifts it into this position.
                                case 1:
                                    boolean hasMore = sectionMultipleItemAdapter.getData().get(messageReplyPosition + 1).isHasMore();
                                    sectionMultipleItemAdapter.remove(messageReplyPosition);
                                    //已经删除了  数据
                                    //重新进行类型设定
                                    sectionMultipleItemAdapter.getData().get(messageReplyPosition).setItemType(1);
                                    // If the promoted row is now the list's last row, it becomes a
                                    // lone reply and keeps its hasMore.
                                    if (messageReplyPosition + 1 == sectionMultipleItemAdapter.getData().size()) {
                                        sectionMultipleItemAdapter.getData().get(messageReplyPosition).setHasOneItem(1);
                                        sectionMultipleItemAdapter.getData().get(messageReplyPosition).setHasMore(hasMore);
                                        sectionMultipleItemAdapter.notifyItemChanged(messageReplyPosition);
                                    } else {
                                        // Followed by a header it is a lone reply; otherwise more
                                        // replies follow, so it loses the link and hasOneItem.
                                        if (sectionMultipleMessages.get(messageReplyPosition + 1).isHeader) {
                                            //设置只有一个Item
                                            sectionMultipleItemAdapter.getData().get(messageReplyPosition).setHasOneItem(1);
                                        } else {
                                            sectionMultipleItemAdapter.getData().get(messageReplyPosition).setHasMore(false);
                                            sectionMultipleItemAdapter.getData().get(messageReplyPosition).setHasOneItem(0);
                                        }
                                        sectionMultipleItemAdapter.notifyItemChanged(messageReplyPosition);
                                    }
                                    break;
                                // A middle reply is removed without retyping anything.
                                case 2:
                                    sectionMultipleItemAdapter.remove(messageReplyPosition);
                                    break;
                                // A closing reply in a block that continues: the previous row
                                // takes over closing, as above, and becomes lone only when a
                                // header follows.
                                case 3:
                                    //重新进行类型设定
                                    if (sectionMultipleMessages.get(messageReplyPosition - 1).getItemType() == 2) {
                                        sectionMultipleItemAdapter.getData().get(messageReplyPosition - 1).setItemType(3);
                                        sectionMultipleItemAdapter.getData().get(messageReplyPosition - 1).setHasMore(sectionMultipleItemAdapter.getData().get(messageReplyPosition).isHasMore());
                                        sectionMultipleItemAdapter.notifyItemChanged(messageReplyPosition - 1);
                                        sectionMultipleItemAdapter.remove(messageReplyPosition);
                                    } else if (sectionMultipleMessages.get(messageReplyPosition - 1).getItemType() == 1) {
                                        sectionMultipleItemAdapter.getData().get(messageReplyPosition).setItemType(1);
                                        if (sectionMultipleMessages.get(messageReplyPosition + 1).isHeader) {
                                            sectionMultipleItemAdapter.getData().get(messageReplyPosition - 1).setHasOneItem(1);
                                            sectionMultipleItemAdapter.getData().get(messageReplyPosition - 1).setHasMore(sectionMultipleItemAdapter.getData().get(messageReplyPosition).isHasMore());
                                        } else {
                                            sectionMultipleItemAdapter.getData().get(messageReplyPosition - 1).setHasMore(false);
                                            sectionMultipleItemAdapter.getData().get(messageReplyPosition - 1).setHasOneItem(0);
                                        }
                                        sectionMultipleItemAdapter.notifyItemChanged(messageReplyPosition - 1);
                                        sectionMultipleItemAdapter.remove(messageReplyPosition);
                                    }
                                    break;
                            }
                        }

                    }
                }
                break;
            }
            case 7:

                PersonalHomepageBean personalHomepageBean = (PersonalHomepageBean) message.obj;

                // A null profile leaves the header as it is. Otherwise type becomes 0 when id is
                // the logged-in user's id and 1 otherwise, and the header is filled as in
                // initData.
                if (personalHomepageBean == null) {
                    return;
                }
                //0 是我  1 不是我
                type = TextUtils.equals(id, XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getId() + "") ? 0 : 1;
                name = personalHomepageBean.getNickname();
                headicon = personalHomepageBean.getHeadicon();
                cover = personalHomepageBean.getCover();
                cardNo = personalHomepageBean.getCardNo();
                if (TextUtils.isEmpty(cover)) {
                    GlideUtils.Blur(PersonalCenterMessageActivity.this, headicon, avFuzzy);
                } else {
                    GlideUtils.Blur(PersonalCenterMessageActivity.this, cover, avFuzzy);
                }
                if (!TextUtils.equals(id, XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getId() + "")) {
                    llChatClick.setVisibility(View.GONE);
                }
                GlideUtils.headRound(PersonalCenterMessageActivity.this, headicon, ivHeadClick);
                tvName.setText(name);
                tvId.setText("会员卡号：" + cardNo);
                break;
        }
    }

    /**
     * Back finishes the screen and closes the keyboard. The chat button opens MyCenterDialog with
     * the current type.
     */
    @SingleClick(1000)
    @OnClick({R.id.ll_back_click, R.id.ll_chat_click})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back_click:
                finish();
                ViewOperatetUtils.closeEditKeyboard(etSentMessage);
                break;
            case R.id.ll_chat_click:
                MyCenterDialog qrDialog = new MyCenterDialog(this, type, new MyCenterDialog.OnViewClickListener() {
                    @Override
                    public void getClickEvent(String type) {
                        //举报
                        if (TextUtils.equals(type, "2")) {
                            // "2" reports this user, which needs id to parse as an int or
                            // Integer.parseInt throws; any other value is passed to messageisopen.
                            ReportActivity.jumpToReportActivity(PersonalCenterMessageActivity.this, Integer.parseInt(id), 3);
                        } else {
                            mPresenter.messageisopen(Message.obtain(PersonalCenterMessageActivity.this, "msg"), type);
                        }
                    }
                });
                qrDialog.show();
                break;
        }
    }

    /**
     * Only the send action submits; other actions are just logged. Returning false leaves the
     * event unconsumed.
     */
    private void clickSearchResult() {
        etSentMessage.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                switch (actionId) {
                    case EditorInfo.IME_ACTION_GO:
                        XhrLogUtil.e(TAG, "点击-->GO");
                        break;
                    case EditorInfo.IME_ACTION_NEXT:
                        XhrLogUtil.e(TAG, "点击-->NEXT");
                        break;
                    case EditorInfo.IME_ACTION_SEARCH:
                        XhrLogUtil.e(TAG, "点击-->SEARCH");
                        break;
                    case EditorInfo.IME_ACTION_SEND:
                        XhrLogUtil.e(TAG, "点击-->SEND");
                        // The text is sent as typed, including an empty string. The reply path
                        // passes every target field set by the last row tap.
                        if (parentMessage) {
                            mPresenter.sumbitcomment(Message.obtain(PersonalCenterMessageActivity.this, "msg"), etSentMessage.getText().toString(), messageid, commentuserid, messageuserid, submitMessagePosition, isCommentHead, moreCommentPage, headerID);
                        } else {
                            mPresenter.sumbitmessage(Message.obtain(PersonalCenterMessageActivity.this, "msg"), etSentMessage.getText().toString(), messageid);
                        }
                        break;
                    case EditorInfo.IME_ACTION_DONE:
                        XhrLogUtil.e(TAG, "点击-->DON");
                        break;
                    case EditorInfo.IME_ACTION_NONE:
                        XhrLogUtil.e(TAG, "点击-->NONE");
                        break;
                }
                return false;
            }
        });
    }

    /**
     * Sets a top-level post to the board owner as the target, with "0" for both user ids, and
     * clears and closes the input. It runs at start-up, after a new row is inserted, and when the
     * keyboard proxy forces the keyboard closed.
     */
    private void initializationData() {
        etSentMessage.setText("");
        parentMessage = false;
        messageid = id;
        commentuserid = "0";
        messageuserid = "0";
        isCommentHead = 0;
        submitMessagePosition = 0;
        ViewOperatetUtils.closeEditKeyboard(etSentMessage);
    }


}
