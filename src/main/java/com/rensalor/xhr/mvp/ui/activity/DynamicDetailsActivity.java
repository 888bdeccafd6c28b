/*
 * Shows one post loaded by the id in its launch intent: an author header with a follow button, a
 * picture banner or a video, topic labels, linked goods, a paged two-level comment thread, and a
 * bottom bar for commenting, liking and sharing. initData reads the id, builds the list header and
 * adapter, then asks the presenter for details. Each presenter result returns through
 * handleMessage, keyed by message.what, which either fills the header or patches the flat comment
 * list in place. Several fields hold the reply target between a tap on a comment row and the
 * keyboard's send action; initializationData resets them to a plain comment on the post.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import cn.leo.click.SingleClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lk.playvideolibrary2.NiceVideoPlayer;
import com.lk.playvideolibrary2.NiceVideoPlayerManager;
import com.lk.playvideolibrary2.TxVideoPlayerController;
import com.rensalor.xhr.R;
import com.rensalor.xhr.constants.Constant;
import com.rensalor.xhr.mvp.baseEntiy.DynamicMessageBean;
import com.rensalor.xhr.mvp.baseEntiy.DynamicMultipleItemAdapter;
import com.rensalor.xhr.mvp.baseEntiy.DynamicMultipleMessage;
import com.rensalor.xhr.mvp.baseEntiy.ReplyListBean;
import com.rensalor.xhr.mvp.entity.BindActiveDetailsBean;
import com.rensalor.xhr.mvp.presenter.DynamicDetailsPresenter;
import com.rensalor.xhr.mvp.ui.adapter.BannerStringAdapter;
import com.rensalor.xhr.mvp.ui.dialog.BargainShareAPPDialog;
import com.rensalor.xhr.mvp.ui.dialog.CommentDialog;
import com.rensalor.xhr.proxy.ActivityKeyBoardProxy;
import com.rensalor.xhr.proxy.ActivityKeyBoardProxyBuild;
import com.rensalor.xhr.utils.BaseQuickPageListUtils;
import com.rensalor.xhr.utils.DateUtil;
import com.rensalor.xhr.utils.EasyThirdParty;
import com.rensalor.xhr.utils.GlideUtils;
import com.rensalor.xhr.utils.LoadingDialogUtil;
import com.rensalor.xhr.utils.OnMultiClickListener;
import com.rensalor.xhr.utils.PhoneUtils;
import com.rensalor.xhr.utils.VideoUtil;
import com.rensalor.xhr.utils.ViewOperatetUtils;
import com.rensalor.xhr.utils.XhrCommonUtils;
import com.rensalor.xhr.utils.XhrLogUtil;
import com.rensalor.xhr.utils.XhrLoginUserInfoUtil;
import com.rensalor.xhr.utils.XhrToastUtil;
import com.rensalor.xhr.widget.ImageCountView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * Acts as the view side of DynamicDetailsPresenter: user actions call presenter methods with a
 * Message built from this activity, and results arrive in handleMessage. Row positions handed to
 * the presenter are data indices in the comment adapter, and handleMessage treats the row argument
 * of reply, like and delete results as such a data index.
 */
public class DynamicDetailsActivity extends BaseActivity<DynamicDetailsPresenter> implements IView {

    @BindView(R.id.ll_back_click)
    LinearLayout llBackClick;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.ll_right_click)
    LinearLayout llRightClick;
    //基本信息
    private TextView tvName, tvId, tvState, tvTitle, tvContent, tvComments;
    /**
     * These header widgets are found in initRecyclerView from the inflated list header, not by
     * ButterKnife. setData and setNum write to them, so initRecyclerView must run before the first
     * details result arrives.
     */
    private ImageView ivHead;
    private RelativeLayout rlImage;
    private ImageCountView splashIndicator;
    private NiceVideoPlayer niceVideoPlayer;
    private LinearLayout llLabel;
    private RecyclerView rvGoodList;
    private ViewPager vpAd;

    /**
     * Holds the details object from handleMessage case 0. The follow listener in initBasicData
     * captures this same instance, so the isConcern values written in cases 1 and 2 decide whether
     * the next tap follows or unfollows.
     */
    private BindActiveDetailsBean detailsBean;
    private BaseQuickAdapter<BindActiveDetailsBean.GoodsListBean, BaseViewHolder> goodsListAdapter;
    private DynamicMultipleItemAdapter dynamicMultipleItemAdapter;
    /**
     * page is the next comment page to request, in pages of 20. moreCommentPage is reset to 1 on
     * refresh and passed along with each reply.
     */
    private int page = 1, moreCommentPage = 1;
    /**
     * True for the first load and for pull-to-refresh, false for load-more. Case 3 passes it to
     * BaseQuickPageListUtils, which decides from it whether to replace or append rows.
     */
    private boolean isRefresh = true;
    private String id;
    private BannerStringAdapter bannerApt;
    /**
     * One timer drives the banner auto-scroll. task stays non-null once scheduled, so initBanner
     * never schedules a second task, and onDestroy cancels the timer.
     */
    private Timer timer = new Timer();
    private TimerTask task;

    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.small_layout)
    SmartRefreshLayout smallLayout;

    @BindView(R.id.editView)
    EditText editView;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.ll_reply)
    LinearLayout llReply;

    @BindView(R.id.ll_like)
    LinearLayout llLike;
    ImageView likeIcon;
    /**
     * Like state of the post: 0 shows ic_center_zan and any other value the default icon. It also
     * picks the action code that the like button sends.
     */
    private int like;
    TextView tvLike;
    @BindView(R.id.tv_share)
    TextView tvShare;

    /**
     * These counters feed the bottom bar and the header total. They start from the details and are
     * then changed locally instead of being reloaded: comments go up by one for a new comment or
     * reply and down by one for a head delete, shares go up by one, and likes go up or down by
     * one.
     */
    private int commentnum;
    private int sharenum;
    private int likenum;
    //评论
    //一级回复对象
    private int submitMessagePosition;//需要新增刚刚评论的position值入参
    /**
     * The reply target read by the SEND action. activeid and userId name the post and the person
     * replied to; commentId names the head comment the reply belongs to. initializationData resets
     * them to the post id and "0".
     */
    private String activeid, userId, commentId;
    private int isCommentHead;//0头部评论,1其他里面的回复

    private ActivityKeyBoardProxy mActivityKeyBoardProxy;

    /**
     * When false, SEND posts a new head comment on activeid. When true, it posts a reply to the
     * target chosen by tapping a comment row.
     */
    private boolean parentMessage;
    /**
     * The cid of the head comment the reply belongs to. It is passed to sendreply, and case 5 tags
     * the new reply row with the header id it reads from arg4.
     */
    private int headerID;
    private String Tag = "DynamicDetailsActivityComments";
    /**
     * The banner's current ViewPager page. The page listener and the timer task share it, so
     * auto-advance continues from wherever a manual swipe left off.
     */
    private int currentIndex;
    //分享参数
    private String shareUrl;
    /**
     * The share fields are filled in initBasicData and read when the share dialog fires. shareUrl
     * is also the text the 保存链接 option copies to the clipboard.
     */
    private String shareTitle;
    private String shareContent;
    private String shareImage;

    /**
     * initData creates controller once. initVideo copies it and the bound player into mController
     * and mVideoPlayer and reuses it for every video set-up.
     */
    private TxVideoPlayerController mController;
    private NiceVideoPlayer mVideoPlayer;
    private TxVideoPlayerController controller;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Passes every touch to the keyboard proxy before normal dispatch, so a tap outside
        // editView can hide the keyboard and, through the proxy's listener, reset the reply
        // target. The proxy stays null if building it threw.
        if (null != mActivityKeyBoardProxy) {
            mActivityKeyBoardProxy.onDispatchTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        XhrCommonUtils.setStatusBarMode(this, 4);
        controller = new TxVideoPlayerController(this);
        // The id must be read before initializationData runs, because that method copies it into
        // activeid as the default comment target.
        id = getIntent().getStringExtra(Constant.ID);
        initializationData();
        // Inflates the list header and finds its widgets. This has to come before the details
        // request, because setData fills those widgets.
        initRecyclerView();
        // The answer arrives in handleMessage case 0, which renders the post and then loads the
        // first comment page.
        mPresenter.findActiveDetails(Message.obtain(this, "msg"), id);
    }

    /**
     * Renders a freshly loaded post into the header. Type 2 shows the picture banner and hides the
     * player. Any other type shows the video player and uses the first pics entry as the video
     * source.
     */
    private void setData(BindActiveDetailsBean bindActiveDetailsBean) {
        initBasicData(bindActiveDetailsBean);
        if (bindActiveDetailsBean.getType() == 2) {
            rlImage.setVisibility(View.VISIBLE);
            niceVideoPlayer.setVisibility(View.GONE);
            initBanner(bindActiveDetailsBean.getPicsList());
        } else {
            rlImage.setVisibility(View.GONE);
            niceVideoPlayer.setVisibility(View.VISIBLE);
            initVideo(bindActiveDetailsBean);
        }

        // The goods strip is set up only when the list has entries; otherwise rvGoodList gets no
        // adapter.
        if ((bindActiveDetailsBean.getGoodsList() != null) && (bindActiveDetailsBean.getGoodsList().size() > 0))
            initGoods(bindActiveDetailsBean);

        // editView has no editor-action listener until this runs, so SEND does nothing before the
        // details have loaded.
        clickSearchResult();
    }

    /**
     * 点击事件
     */
    private void clickSearchResult() {
        // Only IME_ACTION_SEND posts anything; the other actions are just logged. Returning false
        // leaves the event unconsumed, so the default IME handling still runs.
        editView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                switch (actionId) {
                    case EditorInfo.IME_ACTION_NONE:
                        XhrLogUtil.e(TAG, "点击-->NONE");
                        break;
                    case EditorInfo.IME_ACTION_GO:
                        XhrLogUtil.e(TAG, "点击-->GO");
                        break;
                    case EditorInfo.IME_ACTION_SEARCH:
                        XhrLogUtil.e(TAG, "点击-->SEARCH");
                        break;
                    case EditorInfo.IME_ACTION_NEXT:
                        XhrLogUtil.e(TAG, "点击-->NEXT");
                        break;
                    case EditorInfo.IME_ACTION_DONE:
                        XhrLogUtil.e(TAG, "点击-->DON");
                        break;
                    case EditorInfo.IME_ACTION_SEND:
                        XhrLogUtil.e(TAG, "点击-->SEND");
                        // A row tap sets parentMessage, which sends the text to sendreply along
                        // with the stored target and row position. Otherwise the text becomes a
                        // head comment on activeid. The input is not cleared here;
                        // initializationData clears it when cases 4 and 5 report success.
                        if (parentMessage) {
                            mPresenter.sendreply(
                                    Message.obtain(DynamicDetailsActivity.this, "msg"), editView.getText().toString()
                                    , DynamicDetailsActivity.this.activeid, DynamicDetailsActivity.this.userId
                                    , DynamicDetailsActivity.this.commentId, DynamicDetailsActivity.this.submitMessagePosition
                                    , DynamicDetailsActivity.this.isCommentHead
                                    , moreCommentPage, DynamicDetailsActivity.this.headerID);
                        } else {
                            mPresenter.sendcomment(Message.obtain(DynamicDetailsActivity.this, "msg")
                                    , editView.getText().toString(), activeid);
                        }
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
    }

    /**
     * 基本数据
     */
    private void initBasicData(BindActiveDetailsBean bindActiveDetailsBean) {
        // Builds the share link from the post id and the logged-in user's invite code, id,
        // nickname and head icon. The nickname goes through stringToUnicode and the icon through
        // Uri.encode before being placed in the query string.
        shareUrl = "https://share.example/stage-api/order/page/dynamic?busId=" + id + "&inviteCode=" + XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getInvcode()
                + "&userId=" + XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getId() + "&userName=" + XhrCommonUtils.stringToUnicode(XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getNickname())
                + "&headIcon=" + Uri.encode(XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getHeadicon());
        shareTitle = bindActiveDetailsBean.getName();
        shareContent = bindActiveDetailsBean.getContent();
        shareImage = bindActiveDetailsBean.getCover();

        // like is copied from the details. The button sends action 2 when like is 0 and action 1
        // otherwise, together with the post type and the author id; case 10 stores the result.
        like = bindActiveDetailsBean.getIlike();
        llLike.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                // An empty token sends the user to login instead of calling the presenter. The
                // same gate guards every action on this screen except replying from a row and
                // loading more replies.
                if (TextUtils.isEmpty(XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getToken())) {
                    LoginActivity.jumpToLoginActivity(DynamicDetailsActivity.this);
                } else {
                    mPresenter.addActiveLike(Message.obtain(DynamicDetailsActivity.this, "msg")
                            , id + "", bindActiveDetailsBean.getType() + "", like == 0 ? 2 : 1, bindActiveDetailsBean.getUserId() + "");
                }
            }
        });
        GlideUtils.headRound(this, bindActiveDetailsBean.getAvatar(), ivHead);
        tvId.setText(DateUtil.getWantDate(bindActiveDetailsBean.getCreateTime(), "yyyy-MM-dd"));
        titleName.setText(bindActiveDetailsBean.getUserName());
        // An author id of -1 marks a post without a personal author. Its avatar is not clickable,
        // the follow button is hidden and the name reads 官方.
        if (bindActiveDetailsBean.getUserId() != -1) {
            ivHead.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View view) {
                    if (TextUtils.isEmpty(XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getToken())) {
                        LoginActivity.jumpToLoginActivity(DynamicDetailsActivity.this);
                    } else {
                        MyMainCenterActivity.jumpToMyMainCenterActivity(DynamicDetailsActivity.this, bindActiveDetailsBean.getUserId() + "");
                    }
                }
            });
            tvState.setVisibility(View.VISIBLE);
            tvName.setText(bindActiveDetailsBean.getUserName());
        } else {
            tvState.setVisibility(View.GONE);
            tvName.setText("官方");
        }
        // Hides the follow button on the user's own post. This check runs after the -1 branch, so
        // it overrides the VISIBLE set there.
        if (bindActiveDetailsBean.getUserId() == XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getId()) {
            tvState.setVisibility(View.GONE);
        }

        // isConcern 2 and 3 render as followed on a gray background; any other value renders as
        // the pink follow button. handleMessage cases 1 and 2 repeat this mapping after a follow
        // change.
        if (bindActiveDetailsBean.getIsConcern() == 2) {
            tvState.setText("已关注");
            tvState.setBackground(getResources().getDrawable(R.drawable.shape_gray_30));
        } else if (bindActiveDetailsBean.getIsConcern() == 3) {
            tvState.setText("互相关注");
            tvState.setBackground(getResources().getDrawable(R.drawable.shape_gray_30));
        } else {
            tvState.setText("关注");
            tvState.setBackground(getResources().getDrawable(R.drawable.select_shape_btn_pink));
        }
        tvTitle.setText(bindActiveDetailsBean.getName());
        // Null or empty content hides the text view.
        if (bindActiveDetailsBean.getContent() == null || bindActiveDetailsBean.getContent().equalsIgnoreCase("")) {
            tvContent.setVisibility(View.GONE);
        } else {
            tvContent.setText(bindActiveDetailsBean.getContent());
        }
        tvState.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                if (TextUtils.isEmpty(XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getToken())) {
                    LoginActivity.jumpToLoginActivity(DynamicDetailsActivity.this);
                } else {
                    // The branch reads isConcern at tap time from the shared details object. After
                    // a follow result updates that object, the next tap takes the other branch.
                    if (bindActiveDetailsBean.getIsConcern() == 2 || bindActiveDetailsBean.getIsConcern() == 3) {
                        //取消关注
                        mPresenter.cancelFollowUser(Message.obtain(DynamicDetailsActivity.this, "msg")
                                , bindActiveDetailsBean.getUserId() + "", 0, bindActiveDetailsBean.getIsConcern());
                    } else {
                        //添加关注
                        mPresenter.followUser(Message.obtain(DynamicDetailsActivity.this, "msg")
                                , bindActiveDetailsBean.getUserId() + "", 0, bindActiveDetailsBean.getIsConcern());
                    }
                }
            }
        });

        // Removes the old label views first, so a repeated setData does not stack duplicates.
        llLabel.removeAllViews();
        // Labels are hidden when the list is null, empty, or its first entry is an empty string.
        if (bindActiveDetailsBean.getActiveTopicList() == null || bindActiveDetailsBean.getActiveTopicList().size() == 0
                || bindActiveDetailsBean.getActiveTopicList().get(0).equalsIgnoreCase("")) {
            llLabel.setVisibility(View.GONE);
        } else {
            for (int i = 0; i < bindActiveDetailsBean.getActiveTopicList().size(); i++) {
                View view = LayoutInflater.from(this).inflate(R.layout.item_label, llLabel, false);
                TextView tv_label = view.findViewById(R.id.tv_label);
                tv_label.setText(bindActiveDetailsBean.getActiveTopicList().get(i));
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // With two labels or fewer, the first gets 10dp on both sides and the second gets
                // 10dp on the right only. With more, every label gets 10dp on the left and only
                // the last adds 10dp on the right. For three labels that means left margins of 10,
                // 10 and 10, plus a right margin on the third.
                if (bindActiveDetailsBean.getActiveTopicList().size() <= 2) {
                    if (i == 0) {
                        params.leftMargin = XhrCommonUtils.dip2px(10);
                        params.rightMargin = XhrCommonUtils.dip2px(10);
                    } else {
                        params.rightMargin = XhrCommonUtils.dip2px(10);
                    }
                } else {
                    if (i == 0) {
                        params.leftMargin = XhrCommonUtils.dip2px(10);
                    } else if (i == (bindActiveDetailsBean.getActiveTopicList().size() - 1)) {
                        params.leftMargin = XhrCommonUtils.dip2px(10);
                        params.rightMargin = XhrCommonUtils.dip2px(10);
                    } else {
                        params.leftMargin = XhrCommonUtils.dip2px(10);
                    }
                }
                view.setLayoutParams(params);
                llLabel.addView(view);
            }
        }

        // The counters are taken from the details only here. After that, only local changes in
        // handleMessage move them, and setNum writes them out.
        commentnum = bindActiveDetailsBean.getCommentnum();
        sharenum = bindActiveDetailsBean.getShareCount();
        likenum = bindActiveDetailsBean.getLike_count();

        setNum();
    }

    //初始化视频控制器
    private void initVideo(BindActiveDetailsBean bindActiveDetailsBean) {
        // Releases whatever the player held before binding the shared controller, so a second
        // setData starts from a clean player. The cover is loaded into the controller's image
        // view, and the first pics entry is the source, so picsList needs at least one entry for a
        // non-banner post.
        mVideoPlayer = niceVideoPlayer;
        mVideoPlayer.release();
        mController = controller;
        mController.setVisible(View.GONE);
        mController.setVisibleLength(false);
        mVideoPlayer.setController(mController);
        mController.setTitle("");
        mController.isShowFullScreen(true);
        GlideUtils.cornerWith34(this, bindActiveDetailsBean.getCover(), mController.imageView(), XhrCommonUtils.dip2px(0));
        mVideoPlayer.setUp(bindActiveDetailsBean.getPicsList().get(0), null);
    }

    /**
     * 推荐
     */
    private void initGoods(BindActiveDetailsBean bindActiveDetailsBean) {
        // A horizontal strip of linked goods, each showing a thumbnail with 5dp corners, the name
        // and the price. A tap opens the goods detail for that item's id, with -1 as the second
        // argument.
        rvGoodList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        goodsListAdapter = new BaseQuickAdapter<BindActiveDetailsBean.GoodsListBean, BaseViewHolder>(R.layout.item_dynamic_details_goods_list) {
            @Override
            protected void convert(BaseViewHolder holder, BindActiveDetailsBean.GoodsListBean entity) {
                GlideUtils.cornerWith11(DynamicDetailsActivity.this, entity.getThumbnail()
                        , holder.getView(R.id.iv_image), PhoneUtils.dp2px(DynamicDetailsActivity.this, 5f));
                holder.setText(R.id.tv_title, entity.getName())
                        .setText(R.id.tv_current_price, entity.getPrice() + "");
            }
        };
        rvGoodList.setAdapter(goodsListAdapter);
        goodsListAdapter.setNewData(bindActiveDetailsBean.getGoodsList());
        goodsListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsDetailActivity.jumpToGoodsDetailActivity(DynamicDetailsActivity.this
                        , goodsListAdapter.getData().get(position).getId() + "", -1);
            }
        });
    }

    /**
     * 图片
     */
    private void initBanner(List<String> picsList) {
        List<String> mDatas = picsList;
        // The indicator count equals the number of pictures.
        splashIndicator.setCountNum(mDatas.size());
        bannerApt = new BannerStringAdapter(this, picsList, true);
        vpAd.setAdapter(bannerApt);
        // Starting at size * 100 instead of 0 puts the first page on a multiple of the size, so
        // the modulo in onPageSelected selects indicator 0. With 3 pictures the pager opens at
        // page 300, and page 301 maps to indicator 1.
        currentIndex = mDatas.size() * 100;
        vpAd.setCurrentItem(currentIndex);
        splashIndicator.setSelectOrder(0);
        vpAd.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentIndex = position;
                // The size check avoids a modulo by zero when the picture list is empty.
                if (mDatas.size() > 0)
                    splashIndicator.setSelectOrder(currentIndex % mDatas.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The null check keeps a single timer task even if initBanner runs again. The task first
        // fires after 5000 ms and then every 5000 ms.
        if (task == null) {
            task = new TimerTask() {
                @Override
                public void run() {
                    // The timer runs on its own thread, so the pager is moved on the UI thread.
                    // Incrementing currentIndex from the last selected page gives a one-page step,
                    // and onPageSelected then moves the indicator.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ++currentIndex;
                            if (vpAd != null) {
                                vpAd.setCurrentItem(currentIndex);
                            }
                        }
                    });
                }
            };
            timer.schedule(task, 5000, 5000);
        }
    }

    private void initRecyclerView() {
        //列表头部
        View headView = getLayoutInflater().inflate(R.layout.activity_dynamic_details_basic_data, (ViewGroup) recyclerView.getParent(), false);
        // headView was inflated against the list's parent with attachToRoot false, so it gets
        // layout params without being attached. Its widgets are looked up here, and the adapter
        // adds it as its header view further down.
        tvName = headView.findViewById(R.id.tv_name);
        tvId = headView.findViewById(R.id.tv_id);
        tvState = headView.findViewById(R.id.tv_state);
        tvTitle = headView.findViewById(R.id.tv_title);
        tvContent = headView.findViewById(R.id.tv_content);
        tvComments = headView.findViewById(R.id.tv_comments);
        ivHead = headView.findViewById(R.id.iv_head);
        rlImage = headView.findViewById(R.id.rl_image);
        splashIndicator = headView.findViewById(R.id.splash_indicator);
        niceVideoPlayer = headView.findViewById(R.id.nice_video_player);
        llLabel = headView.findViewById(R.id.ll_label);
        rvGoodList = headView.findViewById(R.id.rv_good_list);
        vpAd = headView.findViewById(R.id.vp_ad);

        // Hides the soft keyboard when a touch lands outside editView. The hide callback also
        // calls initializationData, which drops any half-written reply and its target. If building
        // the proxy fails, the failure is only logged and dispatchTouchEvent skips the proxy.
        try {
            mActivityKeyBoardProxy = new ActivityKeyBoardProxyBuild()
                    .withActivity(this)
                    .withHideSoftByEditViewIds(new int[]{R.id.editView})
                    .withOnHideInputForceListener(new ActivityKeyBoardProxy.OnHideInputForceListener() {
                        @Override
                        public void onHideInputForce(MotionEvent ev) {
                            Log.d(TAG, "隐藏了系统键盘");
                            initializationData();
                        }
                    }).build();
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, e.getMessage());
        }
        //评论
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        List<DynamicMultipleMessage> message = new ArrayList<>();
        // Comment rows form one flat list. Head comments are header rows (isHeader) drawn by
        // convertHead; replies are normal rows drawn by convert with item type 1, 2 or 3.
        dynamicMultipleItemAdapter = new DynamicMultipleItemAdapter(R.layout.item_personal_center_head_message, message) {
            @Override
            protected void convertHead(BaseViewHolder helper, DynamicMultipleMessage item) {
                super.convertHead(helper, item);
                // Child views registered here reach the child-click listener below, keyed by view
                // id.
                helper.addOnClickListener(R.id.tv_content)
                        .addOnClickListener(R.id.ll_like)
                        .addOnClickListener(R.id.rl_more_click)
                        .addOnClickListener(R.id.iv_head_click);
                GlideUtils.headRound(DynamicDetailsActivity.this, item.getDynamicMessageBean().getCommentUserAvatar()
                        , helper.getView(R.id.iv_head_click));
                helper.setText(R.id.tv_name, item.getDynamicMessageBean().getCommentUserName())
                        .setText(R.id.tv_content, item.getDynamicMessageBean().getCommentContent())
                        .setText(R.id.tv_time, VideoUtil.toCommentDate(item.getDynamicMessageBean().getCommentTime()))
                        .setText(R.id.tv_like_num, VideoUtil.BuyCount(item.getDynamicMessageBean().getLikenum() + ""));
                // islike 0 shows ic_center_zan and any other value the default icon. Case 7 flips
                // islike and the count when a like result returns.
                helper.setImageResource(R.id.iv_like, item.getDynamicMessageBean().getIslike() == 0 ? R.drawable.ic_center_zan : R.drawable.bottom_icon_like_default);
            }

            @Override
            protected void convert(BaseViewHolder helper, DynamicMultipleMessage item) {
                helper.addOnClickListener(R.id.tv_again_content)
                        .addOnClickListener(R.id.ll_again_like)
                        .addOnClickListener(R.id.tv_get_more)
                        .addOnClickListener(R.id.rl_more_again_click)
                        .addOnClickListener(R.id.iv_head_again_click);
                // Types 1 and 3 show tv_get_more only when hasMore is set. Type 1 uses the
                // single-reply background when hasOneItem is 1; type 3 picks a trunk or a bottom
                // background by hasMore. Type 2 keeps the layout's own background. Case 3 gives
                // the first reply of each thread type 1 and the rest type 3; cases 5, 6 and 8
                // demote a type 3 row to type 2 when a reply is added after it.
                switch (helper.getItemViewType()) {
                    case 1:
                        helper.setGone(R.id.tv_get_more, item.isHasMore());
                        helper.setBackgroundRes(R.id.cl_again, item.getHasOneItem() == 1 ? R.drawable.reply_to_message_one : R.drawable.reply_to_message);
                        break;
                    case 3:
                        helper.setGone(R.id.tv_get_more, item.isHasMore());
                        helper.setBackgroundRes(R.id.cl_again, item.isHasMore() ? R.drawable.shape_mseeage_gray_trunk : R.drawable.shape_mseeage_gray_bottom_fill);
                        break;
                }
                GlideUtils.headRound(DynamicDetailsActivity.this, item.getReplyListBean().getReplyUserAvatar()
                        , helper.getView(R.id.iv_head_again_click));
                // Reply text is prefixed with 回复 and the name of the person replied to.
                helper.setText(R.id.tv_again_name, item.getReplyListBean().getReplyUserName())
                        .setText(R.id.tv_again_content, "回复" + item.getReplyListBean().getCommentUserName() + "：" + item.getReplyListBean().getReplyContent())
                        .setText(R.id.tv_again_time, VideoUtil.toCommentDate(item.getReplyListBean().getReplyTime()))
                        .setText(R.id.tv_like_again_num, VideoUtil.BuyCount(item.getReplyListBean().getLikenum() + ""));
                helper.setImageResource(R.id.iv_like_again, item.getReplyListBean().getIslike() == 0 ? R.drawable.ic_center_zan : R.drawable.bottom_icon_like_default);
            }
        };
        // isFirstOnly(true) plays the load animation only the first time each row appears.
        dynamicMultipleItemAdapter.openLoadAnimation(4);
        recyclerView.setAdapter(dynamicMultipleItemAdapter);
        // The header view occupies adapter position 0, so data index i sits at adapter position i
        // plus the header count. dynamicMultipleItemAdapterNotifyItemChanged and the
        // scrollToPosition(x + 1) calls rely on that offset.
        dynamicMultipleItemAdapter.addHeaderView(headView);
        dynamicMultipleItemAdapter.isFirstOnly(true);
        dynamicMultipleItemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            @SingleClick(800)
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position is a data index into getData(), not an adapter position. That is why it
                // is used directly with the data list and handed to the presenter.
                DynamicMultipleMessage dynamicMultipleMessage = (DynamicMultipleMessage) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.iv_head_again_click:
                        //二级评论头像点击时间
                        if (TextUtils.isEmpty(XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getToken())) {
                            LoginActivity.jumpToLoginActivity(DynamicDetailsActivity.this);
                        } else {
                            // A reply author id of -1 has no profile page and no delete or report
                            // menu, so these taps return early.
                            if (dynamicMultipleMessage.getReplyListBean().getReplyUserId() == -1) {
                                return;
                            }
                            MyMainCenterActivity.jumpToMyMainCenterActivity(DynamicDetailsActivity.this, dynamicMultipleMessage.getReplyListBean().getReplyUserId() + "");
                        }
                        break;
                    case R.id.ll_again_like:
                        //二级评论点赞操作
                        if (TextUtils.isEmpty(XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getToken())) {
                            LoginActivity.jumpToLoginActivity(DynamicDetailsActivity.this);
                        } else {
                            // Sends action 1 when the reply is already liked and action 2
                            // otherwise, along with the row position. Case 7 updates that row when
                            // the result returns.
                            mPresenter.addActiveCommentLike(Message.obtain(DynamicDetailsActivity.this, "msg")
                                    , dynamicMultipleMessage.getReplyListBean().getCid() + ""
                                    , dynamicMultipleMessage.getReplyListBean().getIslike() == 1 ? 1 : 2
                                    , dynamicMultipleMessage.getReplyListBean().getCommentUserId() + ""
                                    , position);
                        }

                        break;
                    case R.id.rl_more_again_click:
                        //二级评论是否举报或删除操作
                        if (TextUtils.isEmpty(XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getToken())) {
                            LoginActivity.jumpToLoginActivity(DynamicDetailsActivity.this);
                        } else {
                            if (dynamicMultipleMessage.getReplyListBean().getReplyUserId() == -1) {
                                return;
                            }
                            // CommentDialog receives the reply author's id. Result 0 deletes with
                            // flag 1, and because this row is not a header, the reply's cid is
                            // sent. Any other result opens the report screen for the reply's cid.
                            new CommentDialog(DynamicDetailsActivity.this, dynamicMultipleMessage.getReplyListBean().getReplyUserId(), new CommentDialog.OnCloseListener() {
                                @Override
                                public void onClick(int bool, String string) {
                                    if (bool == 0) {
                                        //删除
                                        mPresenter.delcomment(Message.obtain(DynamicDetailsActivity.this, "msg")
                                                , dynamicMultipleMessage.isHeader ? dynamicMultipleMessage.getDynamicMessageBean().getCid()
                                                        : dynamicMultipleMessage.getReplyListBean().getCid()
                                                , position, 1);
                                    } else {
                                        //举报
                                        ReportActivity.jumpToReportActivity(DynamicDetailsActivity.this, dynamicMultipleMessage.getReplyListBean().getCid(), 1);
                                    }
                                }
                            }).show();
                        }
                        break;
                    case R.id.tv_again_content:
                        //二级评论回复操作
                        DynamicDetailsActivity.this.activeid = dynamicMultipleMessage.getReplyListBean().getActiveId() + "";
                        // Turns the next SEND into a reply to this reply's author inside the same
                        // thread. commentId and headerID both take the thread's moreId.
                        // isCommentHead 1 makes case 5 look for the first head comment after this
                        // row, and the row position is where that search starts.
                        DynamicDetailsActivity.this.userId = dynamicMultipleMessage.getReplyListBean().getReplyUserId() + "";
                        DynamicDetailsActivity.this.commentId = dynamicMultipleMessage.getMoreId() + "";
                        DynamicDetailsActivity.this.submitMessagePosition = position;
                        DynamicDetailsActivity.this.isCommentHead = 1;//其他里面的回复
                        DynamicDetailsActivity.this.parentMessage = true;
                        DynamicDetailsActivity.this.headerID = dynamicMultipleMessage.getMoreId();
                        ViewOperatetUtils.unfoldEditTextIn(DynamicDetailsActivity.this.editView);
                        break;
                    // Asks for reply page getMoreCommentPage of this thread, with a size of 20.
                    // The row position and hasOneItem travel with the request, so case 6 knows
                    // where to insert and how many replies are already on screen.
                    case R.id.tv_get_more:
                        //加载更多回复(调用接口)
                        mPresenter.findActiveReply(Message.obtain(DynamicDetailsActivity.this, "msg"), dynamicMultipleMessage.getMoreId() + ""
                                , dynamicMultipleMessage.getMoreCommentPage(), 20 + "", position, dynamicMultipleMessage.getMoreId(), dynamicMultipleMessage.getHasOneItem());
                        break;
                    case R.id.tv_content:
                        //对评论进行回复操作
                        DynamicDetailsActivity.this.activeid = dynamicMultipleMessage.getDynamicMessageBean().getActiveId() + "";
                        // Turns the next SEND into a reply to this head comment. commentId and
                        // headerID are its cid, and isCommentHead 0 makes case 5 search for the
                        // next head comment after it.
                        DynamicDetailsActivity.this.userId = dynamicMultipleMessage.getDynamicMessageBean().getCommentUserId() + "";
                        DynamicDetailsActivity.this.commentId = dynamicMultipleMessage.getDynamicMessageBean().getCid() + "";
                        DynamicDetailsActivity.this.submitMessagePosition = position;
                        DynamicDetailsActivity.this.isCommentHead = 0;//头部评论
                        DynamicDetailsActivity.this.parentMessage = true;
                        DynamicDetailsActivity.this.headerID = dynamicMultipleMessage.getDynamicMessageBean().getCid();
                        ViewOperatetUtils.unfoldEditTextIn(DynamicDetailsActivity.this.editView);
                        Log.e(Tag, "此时点击的Header位置为: " + position);
                        break;
                    case R.id.ll_like:
                        //头部评论点赞操作
                        if (TextUtils.isEmpty(XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getToken())) {
                            LoginActivity.jumpToLoginActivity(DynamicDetailsActivity.this);
                        } else {
                            // Sends action 1 when the head comment is already liked and action 2
                            // otherwise, along with the row position for case 7.
                            mPresenter.addActiveCommentLike(Message.obtain(DynamicDetailsActivity.this, "msg")
                                    , dynamicMultipleMessage.getDynamicMessageBean().getCid() + ""
                                    , dynamicMultipleMessage.getDynamicMessageBean().getIslike() == 1 ? 1 : 2
                                    , dynamicMultipleMessage.getDynamicMessageBean().getCommentUserId() + ""
                                    , position);
                        }
                        break;
                    case R.id.rl_more_click:
                        //头部评论是否举报或删除操作
                        if (TextUtils.isEmpty(XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getToken())) {
                            LoginActivity.jumpToLoginActivity(DynamicDetailsActivity.this);
                        } else {
                            // A head comment whose author id is -1 gets no menu.
                            if (dynamicMultipleMessage.getDynamicMessageBean().getCommentUserId() == -1) {
                                return;
                            }
                            new CommentDialog(DynamicDetailsActivity.this, dynamicMultipleMessage.getDynamicMessageBean().getCommentUserId(), new CommentDialog.OnCloseListener() {
                                @Override
                                public void onClick(int bool, String string) {
                                    // Result 0 deletes with flag 0, so case 8 removes the head
                                    // comment together with its replies.
                                    if (bool == 0) {
                                        //删除
                                        mPresenter.delcomment(Message.obtain(DynamicDetailsActivity.this, "msg")
                                                , dynamicMultipleMessage.isHeader ? dynamicMultipleMessage.getDynamicMessageBean().getCid()
                                                        : dynamicMultipleMessage.getReplyListBean().getCid()
                                                , position, 0);
                                    } else {
                                        //举报
                                        ReportActivity.jumpToReportActivity(DynamicDetailsActivity.this, dynamicMultipleMessage.getDynamicMessageBean().getCid(), 1);
                                    }
                                }
                            }).show();
                        }
                        break;
                    case R.id.iv_head_click:
                        //头部评论点击头像
                        if (TextUtils.isEmpty(XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getToken())) {
                            LoginActivity.jumpToLoginActivity(DynamicDetailsActivity.this);
                        } else {
                            if (dynamicMultipleMessage.getDynamicMessageBean().getCommentUserId() == -1) {
                                return;
                            }
                            MyMainCenterActivity.jumpToMyMainCenterActivity(DynamicDetailsActivity.this, dynamicMultipleMessage.getDynamicMessageBean().getCommentUserId() + "");
                        }
                        break;
                    default:
                        // Every registered child id has a case above, so this toast shows only if
                        // a new id is registered without one.
                        XhrToastUtil.showTextToastLong(DynamicDetailsActivity.this, "What are you doing ？");
                        break;
                }
            }
        });
    }

    @Override
    public DynamicDetailsPresenter obtainPresenter() {
        return new DynamicDetailsPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_dynamic_details;
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
        // Finishes both the refresh and the load-more states, because this method is called after
        // either. LoadingDialogUtil.cancel also closes any loading dialog.
        if (smallLayout != null) {
            smallLayout.finishRefresh();
            smallLayout.finishLoadMore();
        }
        LoadingDialogUtil.cancel();
    }

    @Override
    public void showMessage(String message) {
        // A null message throws in checkNotNull before any snackbar is shown.
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    /**
     * Resets to page 1, requests the first 20 comments, then installs the refresh and load-more
     * listener, which is therefore active only after the details have loaded. page is advanced by
     * the case 3 callbacks, not here: they leave it at 2 after a refresh and add one after each
     * load-more. So after the first load, a load-more asks for page 2 and the next one for page 3.
     */
    private void loadData() {
        page = 1;
        mPresenter.findActiveComment(Message.obtain(this, "msg"), id, page + "", 20 + "");
        smallLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isRefresh = false;
                mPresenter.findActiveComment(Message.obtain(DynamicDetailsActivity.this, "msg"), id, page + "", 20 + "");
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isRefresh = true;
                // A refresh also resets moreCommentPage.
                page = 1;
                moreCommentPage = 1;
                mPresenter.findActiveComment(Message.obtain(DynamicDetailsActivity.this, "msg"), id, page + "", 20 + "");
            }
        });
    }

    @Override
    public void handleMessage(Message message) {
        // Dispatches on message.what; any code other than 0 to 10 throws IllegalStateException.
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0:
                // Stores the details before setData, so later follow results update the same
                // object. Comment loading starts only after the header has been filled.
                detailsBean = (BindActiveDetailsBean) message.obj;
                setData(detailsBean);
                //加载评论数据
                loadData();
                break;
            case 1:
                // arg2 of 2 stores 0 and any other value stores 1. Both values render as the pink
                // follow button.
                if (message.arg2 == 2) {
                    detailsBean.setIsConcern(0);
                } else {
                    detailsBean.setIsConcern(1);
                }
                if (detailsBean.getIsConcern() == 2) {
                    tvState.setText("已关注");
                    tvState.setBackground(getResources().getDrawable(R.drawable.shape_gray_30));
                } else if (detailsBean.getIsConcern() == 3) {
                    tvState.setText("互相关注");
                    tvState.setBackground(getResources().getDrawable(R.drawable.shape_gray_30));
                } else {
                    tvState.setText("关注");
                    tvState.setBackground(getResources().getDrawable(R.drawable.select_shape_btn_pink));
                }
                break;
            case 2:
                // arg2 of 1 stores 3, shown as 互相关注; any other value stores 2, shown as 已关注. Both
                // use the gray background.
                if (message.arg2 == 1) {
                    detailsBean.setIsConcern(3);
                } else {
                    detailsBean.setIsConcern(2);
                }
                if (detailsBean.getIsConcern() == 2) {
                    tvState.setText("已关注");
                    tvState.setBackground(getResources().getDrawable(R.drawable.shape_gray_30));
                } else if (detailsBean.getIsConcern() == 3) {
                    tvState.setText("互相关注");
                    tvState.setBackground(getResources().getDrawable(R.drawable.shape_gray_30));
                } else {
                    tvState.setText("关注");
                    tvState.setBackground(getResources().getDrawable(R.drawable.select_shape_btn_pink));
                }
                break;
            case 3: {//加载评论
                // Flattens each head comment into a header row followed by its replies. The first
                // reply becomes type 1 with no more link. Later replies become type 3, with
                // hasMore taken from the comment's isMore == 1. hasOneItem is 1 only when there is
                // exactly one reply. For example, a comment with two replies and isMore 1 gives a
                // header, a type 1 row (hasOneItem 0) and a type 3 row (hasMore true).
                List<DynamicMessageBean> dmessage = (List<DynamicMessageBean>) message.obj;
                List<DynamicMultipleMessage> messages = new ArrayList<>();
                if (dmessage.size() > 0) {
                    for (int i = 0; i < dmessage.size(); i++) {
                        messages.add(new DynamicMultipleMessage(true, "header", dmessage.get(i)));
                        //添加回复
                        if (dmessage.get(i).getReplyList() != null && dmessage.get(i).getReplyList().size() > 0) {
                            for (int k = 0; k < dmessage.get(i).getReplyList().size(); k++) {//回复集合内容添加到新的集合
                                int isonlyone = dmessage.get(i).getReplyList().size() == 1 ? 1 : 0;
                                if (k == 0) {
                                    messages.add(new DynamicMultipleMessage(1
                                            , isonlyone, false, dmessage.get(i).getCid()
                                            , 1
                                            , dmessage.get(i).getReplyList().get(k)));
                                } else {
                                    messages.add(new DynamicMultipleMessage(3
                                            , isonlyone, dmessage.get(i).getIsMore() == 1, dmessage.get(i).getCid()
                                            , 1
                                            , dmessage.get(i).getReplyList().get(k)));
                                }
                            }
                        }
                    }
                }
                // setListData replaces or appends these rows according to isRefresh, using 20, the
                // requested page size. Its callbacks move page forward.
                BaseQuickPageListUtils.setListData(isRefresh, 20, dynamicMultipleItemAdapter, messages
                        , smallLayout, new BaseQuickPageListUtils.OnNextPageListener() {
                            @Override
                            public void onLoadMoreEvent() {
                                page += 1;
                            }

                            @Override
                            public void onRefreshEvent() {
                                page = 2;
                            }

                            @Override
                            public void onEmptyEvent() {

                            }
                        });

                break;
            }
            case 4:
                //增加新评论
                DynamicMessageBean dynamicMessage = (DynamicMessageBean) message.obj;
                // Inserts the new head comment at data index arg1 and scrolls to the top. It then
                // resets the input and target and adds one to the comment count.
                if (dynamicMessage != null) {
                    List<DynamicMultipleMessage> messageList = new ArrayList<>();
                    messageList.add(new DynamicMultipleMessage(true, "header", dynamicMessage));
                    dynamicMultipleItemAdapter.addData(message.arg1, messageList);
                    recyclerView.scrollToPosition(0);
                    initializationData();
                    commentnum += 1;
                    setNum();
                }
                break;
            case 5: {
                //增加新回复
                ReplyListBean replyListBean = (ReplyListBean) message.obj;

                if (replyListBean == null) {
                    XhrToastUtil.showTextToastShort(this, "服务器返回了个寂寞！");
                    return;
                }
                // The shown total is the running comment count, raised by one.
                commentnum += 1;
                int replyCommentnum = commentnum;
                tvComment.setText(VideoUtil.BuyCount(replyCommentnum + ""));
                tvComments.setText("共" + VideoUtil.BuyCount(replyCommentnum + "") + "条");
                List<DynamicMultipleMessage> message_list = new ArrayList<>();
                // arg1 is the tapped row's data index, and arg2 selects the head-comment path when
                // it is 0. arg3 is the reply page, and arg4 is the thread's head cid used for the
                // new row.
                int adapterPosition = message.arg1;
                int amount = message.arg2;
                int messagePage = message.arg3;
                int messageHeaderID = message.arg4;
                int adapterSize = dynamicMultipleItemAdapter.getData().size();
                //标识接口请求回来悬挂的值
                boolean IsTrunkContent = false;
                //break结束点的位置,没有找到时为0
                int position = 0;
                //结束点之前的回复个数
                int type = 0;
                int k = 0;
                List<DynamicMultipleMessage> messages = dynamicMultipleItemAdapter.getData();
                // Scans forward from the tapped row to find the end of its thread. For a reply to
                // a head comment, the tapped row is itself a header, so the end is the second
                // header met; for a reply to a reply, it is the first header. position is that
                // header's index, or 0 if the thread runs to the end of the list, and type counts
                // the reply rows before it. Example: a header at 4, replies at 5 and 6 and the
                // next header at 7 give position 7 and type 2.
                for (int j = adapterPosition; j < adapterSize; j++) {
                    if (messages.get(j).isHeader) {//为true类型+1,不为数字+0
                        k = k + 1;
                        //头部评论找下一个头部,其他里面的回复找第一个头部
                        if (DynamicDetailsActivity.this.isCommentHead == 0 ? k == 2 : k == 1) {
                            position = j;
                            break;
                        }
                    } else {
                        type = type + 1;
                    }
                }

                //当是头部的时候
                if (amount == 0) {
                    //当头部结束点不是数据集合的最后一个值的情况
                    if (position != 0) {
                        // With no replies yet, the new reply is the thread's only one: type 1 with
                        // hasOneItem 1, inserted just before the next header.
                        if (type == 0) {
                            //头部后面不存在回复
                            message_list.add(new DynamicMultipleMessage(1, 1
                                    , false, messageHeaderID, messagePage, replyListBean));
                            dynamicMultipleItemAdapter.addData(position, message_list);
                            // scrollToPosition takes an adapter position, hence the +1 for the
                            // header view.
                            recyclerView.scrollToPosition(position + 1);
                            initializationData();
                        } else if (type == 1) {
                            //回复初级评论成功,根据操作标识后动态更新Item
                            dynamicMultipleItemAdapter.getData().get(position - 1).setHasOneItem(0);
                            // The single existing reply has just lost its single-reply flag. It is
                            // redrawn, and the new row follows it as type 3.
                            dynamicMultipleItemAdapterNotifyItemChanged(position - 1);
                            //动态添加后跟的回复至adapter
                            message_list.add(new DynamicMultipleMessage(3
                                    , 0, false, messageHeaderID
                                    , messagePage, replyListBean));
                            dynamicMultipleItemAdapter.addData(position, message_list);
                            recyclerView.scrollToPosition(position + 1);
                            initializationData();
                        } else {
                            //拿到最前面一条显示悬挂的值
                            IsTrunkContent = messages.get(position - 1).isHasMore();//存储一下上面Item显示是否悬挂
                            //重新把值给上一Item
                            dynamicMultipleItemAdapter.getData().get(position - 1).setHasMore(false);
                            // With two or more replies, the current last reply becomes a middle
                            // row: type 2 with no more link. The new type 3 row takes its saved
                            // hasMore, so the more link moves to the new end of the thread. In the
                            // example above, row 6 becomes type 2 and the new reply is inserted at
                            // 7.
                            dynamicMultipleItemAdapter.getData().get(position - 1).setItemType(2);
                            //动态添加后跟的回复至adapter
                            message_list.add(new DynamicMultipleMessage(3, 0, IsTrunkContent
                                    , messageHeaderID, messagePage, replyListBean));
                            //根据值动态更新Item
                            dynamicMultipleItemAdapterNotifyItemChanged(position - 1);
                            dynamicMultipleItemAdapter.addData(position, message_list);
                            recyclerView.scrollToPosition(position + 1);
                            initializationData();
                        }
                        //当头部结束点是数据集合的最后一个值的情况
                    } else {
                        // No header follows the thread, so its rows run to the end of the list.
                        // collectionPosition counts the rows after the tapped one, or is 0 when
                        // the list has a single row. Example: 6 rows with the header at 3 give 2,
                        // which takes the last branch.
                        int collectionPosition = adapterSize == 1 ? 0 : adapterSize - 1 - adapterPosition;
                        if (collectionPosition == 0) {
                            //动态添加后跟的回复至adapter
                            message_list.add(new DynamicMultipleMessage(1
                                    , 1, false
                                    , messageHeaderID, messagePage, replyListBean));
                            dynamicMultipleItemAdapter.addData(dynamicMultipleItemAdapter.getData().size(), message_list);
                            recyclerView.scrollToPosition(dynamicMultipleItemAdapter.getItemCount() - 1);
                            initializationData();
                        } else if (collectionPosition == 1) {
                            //一级回复需要清除Hasome
                            dynamicMultipleItemAdapter.getData().get(adapterPosition + 1).setHasOneItem(0);
                            dynamicMultipleItemAdapterNotifyItemChanged(adapterPosition + 1);

                            //动态添加后跟的回复至adapter
                            message_list.add(new DynamicMultipleMessage(3
                                    , 0, false, messageHeaderID
                                    , messagePage, replyListBean));
                            dynamicMultipleItemAdapter.addData(dynamicMultipleItemAdapter.getData().size(), message_list);
                            recyclerView.scrollToPosition(dynamicMultipleItemAdapter.getItemCount() - 1);
                            initializationData();
                        } else {
                            // Treats item count minus two as the thread's current last reply and
                            // demotes it to type 2. Its hasMore moves to the new last row, as in
                            // the branch above.
                            int lastPosition = dynamicMultipleItemAdapter.getItemCount() - 2;
                            //拿到最前面一条显示悬挂的值
                            IsTrunkContent = dynamicMultipleItemAdapter.getData().get(lastPosition).isHasMore();//存储一下上面Item显示是否悬挂
                            //重新把值给上一Item
                            dynamicMultipleItemAdapter.getData().get(lastPosition).setHasMore(false);
                            dynamicMultipleItemAdapter.getData().get(lastPosition).setItemType(2);
                            //动态添加后跟的回复至adapter
                            message_list.add(new DynamicMultipleMessage(3
                                    , 0, IsTrunkContent
                                    , messageHeaderID, messagePage, replyListBean));
                            //根据值动态更新Item
                            dynamicMultipleItemAdapterNotifyItemChanged(lastPosition);
                            dynamicMultipleItemAdapter.addData(dynamicMultipleItemAdapter.getData().size(), message_list);
                            recyclerView.scrollToPosition(dynamicMultipleItemAdapter.getItemCount() - 1);
                            initializationData();
                        }

                    }
                } else {
                    // On the reply-to-reply path, the new row goes before the next header, or at
                    // the end of the list when none was found. The row just before that spot is
                    // the thread's current last reply. A type 1 row there only loses its
                    // single-reply flag; a type 3 row is demoted to type 2 and hands its hasMore
                    // to the new row; any other type throws.
                    int adapterType = adapterSize;
                    adapterType = (position == 0 ? adapterType : position);
                    int adapterLast = adapterType - 1;
                    switch (messages.get(adapterLast).getItemType()) {
                        case 1:
                            dynamicMultipleItemAdapter.getData().get(adapterLast).setHasOneItem(0);
                            dynamicMultipleItemAdapterNotifyItemChanged(adapterLast);
                            break;
                        case 3:
                            //拿到最前面一条显示悬挂的值
                            IsTrunkContent = dynamicMultipleItemAdapter.getData().get(adapterLast).isHasMore();//存储一下上面Item显示是否悬挂
                            //重新把值给上一Item
                            dynamicMultipleItemAdapter.getData().get(adapterLast).setHasMore(false);
                            dynamicMultipleItemAdapter.getData().get(adapterLast).setItemType(2);
                            //根据值动态更新Item
                            dynamicMultipleItemAdapterNotifyItemChanged(adapterLast);
                            break;
                        default:
                            throw new IllegalStateException("Unexpected value: What are you doing");
                    }
                    //动态添加后跟的回复至adapter
                    message_list.add(new DynamicMultipleMessage(3
                            , 0, IsTrunkContent
                            , messageHeaderID, messagePage, replyListBean));
                    dynamicMultipleItemAdapter.addData(adapterType, message_list);
                    recyclerView.scrollToPosition(adapterType + 1);
                    initializationData();
                }
                break;
            }
            case 6: {
                // Handles extra replies for a thread. arg1 is the tapped row, the one with the
                // more link, and the new rows go right after it.
                List<ReplyListBean> replyList = (List<ReplyListBean>) message.obj;
                if (replyList != null && replyList.size() > 0) {
                    int position_1 = message.arg1;//一级节点起始位置
                    int position_more = message.arg1 + 1;//回复一级节点起始下标
                    int headeHposition = message.arg3;
                    // fetchedSize is taken before the trimming below, and a full page of 20 or
                    // more gives the new last row a more link. arg4 is the thread's hasOneItem: 1
                    // drops the first fetched reply, and any other value drops the first two.
                    int fetchedSize = replyList.size();
                    //去掉已经显示的回复
                    if (message.arg4 == 1) {
                        int size = 1;
                        for (int i = 0; i < size; i++) {
                            replyList.remove(0);
                        }
                    } else {
                        int size = 2;
                        for (int i = 0; i < size; i++) {
                            replyList.remove(0);
                        }
                    }
                    //存储新加入的集合
                    List<DynamicMultipleMessage> message_list_s = new ArrayList<>();
                    int collectionHeaderID = headeHposition + 1;
                    DynamicMultipleMessage more_message;
                    // A single remaining reply becomes the type 3 end row. With several, all but
                    // the last are type 2 and the last is type 3. Example: arg4 0 with 5 fetched
                    // leaves 3 rows, typed 2, 2 and 3, with no more link because 5 is below 20.
                    if (replyList.size() == 1) {
                        more_message = new DynamicMultipleMessage(3
                                , 0
                                , fetchedSize >= 20, message.arg2, message.arg3
                                , replyList.get(0));
                        message_list_s.add(more_message);
                    } else {
                        for (int i = 0; i < replyList.size(); i++) {
                            if (i == (replyList.size() - 1)) {
                                more_message = new DynamicMultipleMessage(3
                                        , 0
                                        , fetchedSize >= 20, message.arg2, message.arg3
                                        , replyList.get(i));
                                message_list_s.add(more_message);
                            } else {
                                more_message = new DynamicMultipleMessage(2
                                        , 0
                                        , false, message.arg2, collectionHeaderID
                                        , replyList.get(i));
                                message_list_s.add(more_message);
                            }
                        }
                    }
                    // The tapped row stops being the end of the thread. It becomes type 1 without
                    // a more link when it was the only reply, or a middle type 2 otherwise, and it
                    // is redrawn before the new rows are inserted.
                    if (message.arg4 == 1) {
                        dynamicMultipleItemAdapter.getData().get(position_1).setItemType(1);
                        dynamicMultipleItemAdapter.getData().get(position_1).setHasMore(false);
                    } else {
                        dynamicMultipleItemAdapter.getData().get(position_1).setItemType(2);
                    }
                    dynamicMultipleItemAdapterNotifyItemChanged(position_1);
                    dynamicMultipleItemAdapter.addData(position_more, message_list_s);
                } else {
                    //当数据全部加载完成后不在显示查看更多
                    int position_7 = message.arg1;
                    dynamicMultipleItemAdapter.getData().get(position_7).setHasMore(false);
                    dynamicMultipleItemAdapterNotifyItemChanged(position_7);
                }
                break;
            }
            case 7: {
                // arg1 of 1 sets islike to 0 and raises the count by one; any other value sets
                // islike to 1 and lowers the count by one. arg2 is the row's data index, and the
                // row's header flag picks which bean is updated.
                boolean ISLIET = (message.arg1 == 1 ? false : true);
                int positionLike = message.arg2;
                if (dynamicMultipleItemAdapter.getData().get(positionLike).isHeader) {
                    int old_likenum = dynamicMultipleItemAdapter.getData().get(positionLike).getDynamicMessageBean().getLikenum();
                    //Item传参
                    dynamicMultipleItemAdapter.getData().get(positionLike).getDynamicMessageBean().setIslike(ISLIET ? 1 : 0);
                    dynamicMultipleItemAdapter.getData().get(positionLike).getDynamicMessageBean().setLikenum((ISLIET ? (old_likenum - 1) : (old_likenum + 1)));
                } else {
                    //处理二级评论点赞操作
                    int old_likenum = dynamicMultipleItemAdapter.getData().get(positionLike).getReplyListBean().getLikenum();
                    //Item传参
                    dynamicMultipleItemAdapter.getData().get(positionLike).getReplyListBean().setIslike(ISLIET ? 1 : 0);
                    dynamicMultipleItemAdapter.getData().get(positionLike).getReplyListBean().setLikenum((ISLIET ? (old_likenum - 1) : (old_likenum + 1)));
                }
                dynamicMultipleItemAdapterNotifyItemChanged(positionLike);
                break;
            }
            case 8: {
                // arg1 is the data index to delete, and arg2 is 0 for a head comment or 1 for a
                // reply.
                int dportion = message.arg1;
                int isHeadDel = message.arg2;
                int DADAPTER_SIZE = dynamicMultipleItemAdapter.getData().size();
                List<DynamicMultipleMessage> Dmessages = dynamicMultipleItemAdapter.getData();
                //当删除项是头部时
                if (isHeadDel == 0) {
                    // Example count: a header at 2, replies at 3 and 4 and the next header at 5
                    // give Doldheader 3.
                    int Dk = 0;
                    int Doldheader = 0;
                    //统计头部及其回复的个数,遇到下一个头部结束
                    for (int j = dportion; j < DADAPTER_SIZE; j++) {
                        if (Dmessages.get(j).isHeader) {
                            Dk = Dk + 1;
                            if (Dk == 2) {
                                break;
                            }
                        }
                        Doldheader = Doldheader + 1;
                    }
                    Log.e("pinglun", "要删除的个数--->" + Doldheader);
                    //删除点仅仅只有一个Item的时候
                    if (DADAPTER_SIZE == 1) {
                        dynamicMultipleItemAdapter.remove(dportion);
                    } else {
                        // A header that is the last row, or is directly followed by another
                        // header, has no replies and is removed alone.
                        if (dportion + 1 == DADAPTER_SIZE) {
                            dynamicMultipleItemAdapter.remove(dportion);
                        } else if (Dmessages.get(dportion + 1).isHeader) {
                            dynamicMultipleItemAdapter.remove(dportion);
                        } else {
                            //连同后面的回复一起删除
                            for (int i = 0; i < Doldheader; i++) {
                                // Removing at the same index repeatedly works because each removal
                                // shifts the following rows up. In the example, rows 2, 3 and 4
                                // all go through remove(2).
                                dynamicMultipleItemAdapter.remove(dportion);
                            }
                        }
                    }
                    // Only head-comment deletions change the comment count; reply deletions leave
                    // it as it is.
                    commentnum -= 1;
                    setNum();
                    break;
                }
                Log.e("pinglun", "子布局--->要删除的位置--->" + dportion + "\nheader---->" + isHeadDel + "\nAdapterSize--->" + DADAPTER_SIZE);
                int nextPosition = dportion + 1;
                //删除的回复是最后一项
                if (nextPosition == DADAPTER_SIZE) {
                    // When deleting the list's last row, a type 3 row passes its end-of-thread
                    // role to the row before it. A type 2 predecessor becomes type 3 with the
                    // removed row's hasMore. A type 1 predecessor keeps its type, takes that
                    // hasMore and is marked as the only reply.
                    switch (Dmessages.get(dportion).getItemType()) {
                        case 1:
                        case 2:
                            dynamicMultipleItemAdapter.remove(dportion);
                            break;
                        case 3:
                            if (Dmessages.get(dportion - 1).getItemType() == 2) {
                                //将悬挂样式转移给前一个View
                                dynamicMultipleItemAdapter.getData().get(dportion - 1).setItemType(3);
                                dynamicMultipleItemAdapter.getData().get(dportion - 1).setHasMore(dynamicMultipleItemAdapter.getData().get(dportion).isHasMore());
                                dynamicMultipleItemAdapterNotifyItemChanged(dportion - 1);
                                dynamicMultipleItemAdapter.remove(dportion);
                            } else if (Dmessages.get(dportion - 1).getItemType() == 1) {
                                dynamicMultipleItemAdapter.getData().get(dportion).setItemType(1);
                                dynamicMultipleItemAdapter.getData().get(dportion - 1).setHasMore(dynamicMultipleItemAdapter.getData().get(dportion).isHasMore());
                                dynamicMultipleItemAdapter.getData().get(dportion - 1).setHasOneItem(1);
                                dynamicMultipleItemAdapterNotifyItemChanged(dportion - 1);
                                dynamicMultipleItemAdapter.remove(dportion);
                            }
                            break;
                    }
                    // return skips the shared break at the end of the switch, because all adapter
                    // changes are already done.
                    return;
                }
                //前后都是头部时直接删除
                if (Dmessages.get(nextPosition).isHeader & Dmessages.get(dportion - 1).isHeader) {
                    dynamicMultipleItemAdapter.remove(dportion);
                    return;
                }
                switch (Dmessages.get(dportion).getItemType()) {
                    case 1: {
                        // When deleting a first reply, the next row's hasMore is read before
                        // removal, because afterwards that row shifts into dportion and becomes
                        // the new type 1. Dmessages is the same list getData returns, so
                        // nextPosition now points at the row after the promoted one. If that row
                        // is missing or is a header, the promoted row is a lone reply (hasOneItem
                        // 1, and it keeps the saved hasMore when it ends the list). Otherwise more
                        // replies follow and both flags are cleared.
                        boolean nextHasMore = dynamicMultipleItemAdapter.getData().get(nextPosition).isHasMore();
                        dynamicMultipleItemAdapter.remove(dportion);
                        //后一个回复变成第一条回复
                        dynamicMultipleItemAdapter.getData().get(dportion).setItemType(1);
                        if (nextPosition == dynamicMultipleItemAdapter.getData().size()) {
                            dynamicMultipleItemAdapter.getData().get(dportion).setHasOneItem(1);
                            dynamicMultipleItemAdapter.getData().get(dportion).setHasMore(nextHasMore);
                        } else if (Dmessages.get(nextPosition).isHeader) {
                            dynamicMultipleItemAdapter.getData().get(dportion).setHasOneItem(1);
                        } else {
                            dynamicMultipleItemAdapter.getData().get(dportion).setHasMore(false);
                            dynamicMultipleItemAdapter.getData().get(dportion).setHasOneItem(0);
                        }
                        dynamicMultipleItemAdapterNotifyItemChanged(dportion);
                        break;
                    }
                    case 2:
                        // A middle reply carries no flags to pass on, so it is simply removed.
                        dynamicMultipleItemAdapter.remove(dportion);
                        break;
                    // For a type 3 row that is not the list's last row, a type 2 predecessor
                    // becomes the new type 3 and takes the removed row's hasMore. A type 1
                    // predecessor becomes a lone reply carrying that hasMore when a header
                    // follows; otherwise both of its flags are cleared.
                    case 3:
                        //判断是否需要显示悬挂
                        if (Dmessages.get(dportion - 1).getItemType() == 2) {
                            //将显示后一个View的悬挂按键(或者悬挂样式)转移为前一个View的显示
                            dynamicMultipleItemAdapter.getData().get(dportion - 1).setItemType(3);
                            dynamicMultipleItemAdapter.getData().get(dportion - 1).setHasMore(dynamicMultipleItemAdapter.getData().get(dportion).isHasMore());
                            dynamicMultipleItemAdapterNotifyItemChanged(dportion - 1);
                            dynamicMultipleItemAdapter.remove(dportion);
                        } else if (Dmessages.get(dportion - 1).getItemType() == 1) {
                            dynamicMultipleItemAdapter.getData().get(dportion).setItemType(1);
                            if (Dmessages.get(nextPosition).isHeader) {
                                dynamicMultipleItemAdapter.getData().get(dportion - 1).setHasOneItem(1);
                                dynamicMultipleItemAdapter.getData().get(dportion - 1).setHasMore(dynamicMultipleItemAdapter.getData().get(dportion).isHasMore());
                            } else {
                                dynamicMultipleItemAdapter.getData().get(dportion - 1).setHasMore(false);
                                dynamicMultipleItemAdapter.getData().get(dportion - 1).setHasOneItem(0);
                            }
                            dynamicMultipleItemAdapterNotifyItemChanged(dportion - 1);
                            dynamicMultipleItemAdapter.remove(dportion);
                        }
                        break;
                    default:
                        break;
                }
                break;
            }
            case 9:
                // Share result: the share count goes up by one.
                sharenum += 1;
                setNum();
                break;
            case 10:
                // arg2 of 1 sets like to 0 and adds one to likenum; any other value sets like to 1
                // and subtracts one. setNum then swaps the icon and the count.
                like = (message.arg2 == 1) ? 0 : 1;
                if (like == 0) {
                    likenum += 1;
                } else {
                    likenum -= 1;
                }
                setNum();
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + message.obj);
        }
    }

    @OnClick({R.id.ll_back_click, R.id.ll_right_click, R.id.tv_share, R.id.tv_comment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Releases the global player before finishing, so playback stops with the screen.
            case R.id.ll_back_click:
                NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
                finish();
                break;
            case R.id.ll_right_click:
            case R.id.tv_share:
                // The share dialog's 保存链接 option copies shareUrl. Any other option shares through
                // EasyThirdParty, and the presenter's share request (leading to case 9) is sent
                // when sharing starts in onStart, not on success. The dialog closes either way.
                if (TextUtils.isEmpty(XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getToken())) {
                    LoginActivity.jumpToLoginActivity(this);
                } else {
                    //分享
                    new BargainShareAPPDialog(DynamicDetailsActivity.this, new BargainShareAPPDialog.OnCloseListener() {
                        @Override
                        public void onClick(BargainShareAPPDialog dialog, SHARE_MEDIA share_media, String string) {
                            if (TextUtils.equals("保存链接", string)) {
                                copyUrl(shareUrl);
                            } else {
                                EasyThirdParty.getInstance().shareUrl(DynamicDetailsActivity.this, share_media, shareTitle, shareContent, shareUrl, shareImage, new UMShareListener() {
                                    @Override
                                    public void onStart(SHARE_MEDIA share_media) {
                                        mPresenter.share(Message.obtain(DynamicDetailsActivity.this, "msg"), id, XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getId() + "");
                                    }

                                    @Override
                                    public void onResult(SHARE_MEDIA share_media) {

                                    }

                                    @Override
                                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                                    }

                                    @Override
                                    public void onCancel(SHARE_MEDIA share_media) {

                                    }
                                });
                            }
                            dialog.dismiss();
                        }
                    }).show();
                }
                break;
            case R.id.tv_comment:
                if (TextUtils.isEmpty(XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getToken())) {
                    LoginActivity.jumpToLoginActivity(this);
                } else {
                    // Opens the input as a plain comment on the post, clearing any reply target
                    // left over from an earlier row tap.
                    this.initializationData();
                    ViewOperatetUtils.unfoldEditTextIn(this.editView);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The player is released here after the default back handling and again in onStop, so
        // playback does not continue once the screen is no longer visible.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    @Override
    public void onStop() {
        super.onStop();
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops the banner task, so it no longer posts page changes.
        timer.cancel();
    }

    //初始化数据
    private void initializationData() {
        // Returns the input to its default state: empty text, no reply target (parentMessage
        // false, activeid the post id, user and comment ids "0", the head flag and position 0) and
        // a closed keyboard. It runs at start-up, after a successful comment or reply, from the
        // comment button, and when the keyboard proxy hides the keyboard.
        editView.setText("");
        parentMessage = false;
        activeid = id;
        userId = "0";
        commentId = "0";
        isCommentHead = 0;
        submitMessagePosition = 0;
        //关闭系统键盘
        ViewOperatetUtils.closeEditKeyboard(editView);
    }

    /**
     * 根据数据索引更新指定position的item
     *
     * @param position
     */
    private void dynamicMultipleItemAdapterNotifyItemChanged(int position) {
        // Adds the header count to turn a data index into an adapter position. With one header,
        // data index 3 becomes adapter position 4.
        dynamicMultipleItemAdapter.notifyItemChanged(position + dynamicMultipleItemAdapter.getHeaderLayoutCount());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to UMShareAPI, so the share SDK can finish a share that went
        // through another app.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 设置评论、分享、点赞数量
     */
    public void setNum() {
        // Reads like, commentnum, likenum and sharenum and writes them to the bottom bar and to
        // the header's total line.
        likeIcon.setImageResource(like == 0 ? R.drawable.ic_center_zan : R.drawable.bottom_icon_like_default);
        tvComment.setText(VideoUtil.BuyCount(commentnum + ""));
        tvComments.setText("共" + VideoUtil.BuyCount(commentnum + "") + "条");
        tvLike.setText(VideoUtil.BuyCount(likenum + ""));
        tvShare.setText(VideoUtil.BuyCount(sharenum + ""));
    }

    //一键复制
    private void copyUrl(String word) {
        // Puts the text on the system clipboard and confirms with a toast.
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setText(word);
        XhrToastUtil.showTextToastShort(this, "已复制到剪切板");
    }

    /**
     * 跳转到动态
     */
    public static void jumpToDynamicDetailsActivity(Activity mActivity, String id) {
        // Callers start the screen with the post id under Constant.ID, which initData reads back.
        Intent intent = new Intent(mActivity, DynamicDetailsActivity.class);
        intent.putExtra(Constant.ID, id);
        mActivity.startActivity(intent);
    }
}
