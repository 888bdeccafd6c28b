/*
 * Shows a user's personal homepage: a header with avatar, blurred background, counts and a follow
 * or edit button, over a tab pager of fragments. Every onResume rereads the user id from the
 * intent and asks MyMainCenterPresenter for the homepage; the result comes back through
 * handleMessage with what 1, which fills the fields and then the header and tabs. The fields type,
 * isAttention, isBlack, imgBg and shareUrl are set there and read later by the click handlers and
 * the share dialog. Cover changes run picker, then OSS upload, then presenter; EventBus
 * subscribers update the header and share text from other screens.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.leo.click.SingleClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.rensalor.xhr.R;
import com.rensalor.xhr.app.MyApplication;
import com.rensalor.xhr.citypickerview.style.citylist.Toast.ToastUtils;
import com.rensalor.xhr.constants.Constant;
import com.rensalor.xhr.constants.SpConstant;
import com.rensalor.xhr.event.EcentSignature;
import com.rensalor.xhr.event.EventChangeHeader;
import com.rensalor.xhr.event.HomePicEvent;
import com.rensalor.xhr.mvp.entity.PersonalHomepageBean;
import com.rensalor.xhr.mvp.presenter.MyMainCenterPresenter;
import com.rensalor.xhr.mvp.ui.dialog.BargainShareAPPDialog;
import com.rensalor.xhr.mvp.ui.dialog.ChangePicBgDialog;
import com.rensalor.xhr.mvp.ui.dialog.MyMainCenterShareDialog;
import com.rensalor.xhr.mvp.ui.fragment.MyMainDynamicFragment;
import com.rensalor.xhr.mvp.ui.fragment.MyMainHomeFragment;
import com.rensalor.xhr.mvp.ui.fragment.MyMainPraiseFragment;
import com.rensalor.xhr.mvp.ui.fragment.MyMainShopFragment;
import com.rensalor.xhr.utils.EasyThirdParty;
import com.rensalor.xhr.utils.GlideUtils;
import com.rensalor.xhr.utils.LoadingDialogUtil;
import com.rensalor.xhr.utils.OnMultiClickListener;
import com.rensalor.xhr.utils.OssManager;
import com.rensalor.xhr.utils.PicassoUtils;
import com.rensalor.xhr.utils.SPUtils;
import com.rensalor.xhr.utils.VideoUtil;
import com.rensalor.xhr.utils.XhrCommonUtils;
import com.rensalor.xhr.utils.XhrLogUtil;
import com.rensalor.xhr.utils.XhrLoginUserInfoUtil;
import com.rensalor.xhr.utils.XhrToastUtil;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * ================================================
 *   个人中心主页
 * <p>
 */
public class MyMainCenterActivity extends BaseActivity<MyMainCenterPresenter> implements IView {

    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_ziliao)
    TextView tv_ziliao;
    @BindView(R.id.tv_attention)
    TextView tvAttention;
    @BindView(R.id.tv_fans)
    TextView tvFans;
    @BindView(R.id.tv_praise)
    TextView tvPraise;
    @BindView(R.id.tv_leaveWord)
    TextView tvLeaveWord;
    @BindView(R.id.ll_leave)
    LinearLayout llLeave;
    @BindView(R.id.ll_view)
    LinearLayout llView;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.sl_message)
    SlidingTabLayout sl_message;
    @BindView(R.id.NestedScrollView)
    NestedScrollView NestedScrollView;
    @BindView(R.id.iv_bg_head)
    ImageView ivBgHead;
    //分享标题
    private String shareTitle;
    @BindView(R.id.ic_red_point)
    ImageView icRedPoint;
    @BindView(R.id.fl_comment)
    FrameLayout flComment;
    @BindView(R.id.iv_more)
    LinearLayout ivMore;
    @BindView(R.id.shareImg)
    ImageView shareImg;
    /**
     * Share description text, written only by the changeTabType subscriber; the share call uses
     * whatever value it holds when the share runs.
     */
    private String shareContent;
    /**
     * Pages for the ViewPager, rebuilt on each homepage load. It must stay index-aligned with
     * mTitles, because SlidingTabAdapter reads both lists by the same position.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * Tab titles, replaced together with mFragments in initViewPager. They start empty, so the
     * adapter shows no pages until a homepage has loaded.
     */
    private String[] mTitles = {};
    private SlidingTabAdapter mAdapter;
    /**
     * Last picker result. It is passed back into selectionMedia, so the picker opens with the
     * earlier choice marked.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Id of the user whose page is shown, read from the intent extra under Constant.ID on every
     * onResume.
     */
    private String id;
    private String userName = "";
    private String headIcon = "";
    //分享链接
    private String shareUrl = "";
    /**
     * 0 when id matches the logged-in user, 1 otherwise. Most click handlers branch on it: own
     * page versus another user's page.
     */
    private int type;
    /**
     * Cover image URL. It is set from the loaded homepage, and by uploadImage after a successful
     * upload. It is also passed to ChangePicBgDialog and redrawn on handleMessage what 0.
     */
    private String imgBg;
    /**
     * Block state as a string from the server; "0" is the value the toggle in the more menu tests
     * against.
     */
    private String isBlack;
    /**
     * 0 means the viewer does not follow this user; any other value is shown as already followed.
     */
    private int isAttention;

    /**
     * Entry point for other screens. The userId travels as an intent extra and is read back by
     * getIntentData, not passed through fields.
     */
    public static void jumpToMyMainCenterActivity(Activity activity, String userId) {
        Intent intent = new Intent(activity, MyMainCenterActivity.class);
        intent.putExtra(Constant.ID, userId);
        activity.startActivity(intent);
    }

    @Override
    protected void onResume() {
        // Reloading here, not in onCreate, refreshes the header and tabs each time the page
        // becomes visible again, for example after returning from profile editing.
        super.onResume();
        getIntentData();
        // Resets to the first tab before the reload. initViewPager also selects tab 0 once the new
        // data arrives.
        viewPager.setCurrentItem(0);
        // Asynchronous; the result comes back as a Message with what 1 in handleMessage.
        mPresenter.personalHomepage(Message.obtain(this, "msg"), id);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        XhrCommonUtils.setStatusBarMode(MyMainCenterActivity.this, 5);
    }

    /**
     * Derives both id and type from the launching intent. It runs on every onResume, so type is
     * always set before any click or message handler uses it.
     */
    private void getIntentData() {
        id = getIntent().getStringExtra(Constant.ID);
        // The logged-in user's numeric id is turned into a string and compared as text. Example:
        // extra "42" and user id 42 give type 0. A missing extra gives null, which never equals,
        // so type is 1.
        type = TextUtils.equals(id, "" + XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getId()) ? 0 : 1;
    }

    /**
     * Posted from elsewhere (for example the cover dialog) to start choosing a new cover; it runs
     * on the main thread because it opens UI.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void onEvent(HomePicEvent data) {
        selectImageUpload();
    }

    /**
     * Lets another screen push a new avatar and nickname into the header without a full reload.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void changeHeader(EventChangeHeader data) {
        PicassoUtils.getinstance().LoadHeadImage(this, data.getHeadUrl(), ivHead);
        tvName.setText(data.getNickname());
    }

    /**
     * Keeps the latest signature as the share description, so it is in place before the next
     * share.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void changeTabType(EcentSignature data) {
        shareContent = data.getSignature();
    }

    /**
     * Asks for camera and storage access, then opens a single-image picker with camera and
     * compression. The result arrives in onActivityResult under request code 188.
     */
    private void selectImageUpload() {
        //动态申请权限
        RxPermissions rxPermissions = new RxPermissions(this);
        // requestEachCombined emits a single Permission for all three, so accept runs once and
        // granted is true only when every permission is granted.
        rxPermissions.requestEachCombined(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        // Only when all three permissions are granted does the picker open.
                        if (permission.granted) {
                            PictureSelector.create(MyMainCenterActivity.this)
                                    .openGallery(PictureMimeType.ofImage())
                                    .maxSelectNum(1)
                                    .isCamera(true)
                                    .compress(true)
                                    .selectionMedia(selectList)
                                    .forResult(188);
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            // Denied but still askable: a short notice only. The else branch
                            // covers "denied and don't ask again", pointing the user to app
                            // settings.
                            XhrToastUtil.showTextToastShort(MyMainCenterActivity.this, "拒绝权限，可能会影响您的体验哦!");
                        } else {
                            XhrToastUtil.showTextToastShort(MyMainCenterActivity.this, "拒绝权限，不再弹出询问框，请前往APP应用设置中打开此权限!");
                        }
                    }
                });
    }

    /**
     * 封面图片选择结果，选中后上传
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 188 must match the code passed to forResult in selectImageUpload; other results are
        // ignored.
        if (resultCode == RESULT_OK && requestCode == 188) {
            // Replaces the kept selection, so the next picker opens with this image preselected.
            selectList = PictureSelector.obtainMultipleResult(data);
            // 图片、视频、音频选择结果回调
            if (selectList != null && !selectList.isEmpty()) {
                // Uploads the compressed file, not the original. With maxSelectNum(1) only the
                // first entry matters.
                uploadImage(selectList.get(0).getCompressPath());
            }
        }

    }


    /**
     * 阿里图片上传
     */
    private void uploadImage(String compressPath) {
        // Upload callbacks come from OssManager. On success the cover URL is stored and sent to
        // the presenter, and the loading dialog is shown; on failure a toast is shown and the
        // dialog is cancelled.
        OssManager.getInstance().uploadSingleImage(MyApplication.getInstance(), compressPath, new OssManager.OnUploadListener() {
            @Override
            public void onSuccess(String path, String url) {
                XhrLogUtil.d(getClass().getName() + "==uploadImage==onSuccess==" + url);
                // An empty URL counts as neither success nor failure: nothing is stored and no
                // request is sent.
                if (!TextUtils.isEmpty(url)) {
                    imgBg = url;
                    mPresenter.changeShopCover(Message.obtain(MyMainCenterActivity.this, "msg"), imgBg);
                    LoadingDialogUtil.show(MyMainCenterActivity.this);
                }
            }

            @Override
            public void onProgress(long progress, long max) {
            }

            // Failure shows a toast and cancels any loading dialog; imgBg keeps its previous
            // value.
            @Override
            public void onFailure() {
                XhrLogUtil.d(getClass().getName() + "==uploadImage==onFailure");
                ToastUtils.showShortToast(MyMainCenterActivity.this, "封面上传失败");
                LoadingDialogUtil.cancel();
            }
        });
    }

    /**
     * Fills the header from the loaded bean, wires the leave-message link, then rebuilds the tab
     * pager. It is called only from handleMessage what 1, after the share and follow fields are
     * set.
     */
    private void setPersonalDetails(PersonalHomepageBean homePageBean) {
        //头像
        GlideUtils.headRound(this, homePageBean.getHeadicon(), ivHead);
        // With no cover, the avatar URL is blurred into the header background instead, so the
        // header is never left blank.
        if (TextUtils.isEmpty(homePageBean.getCover())) {
            //头部背景
            GlideUtils.Blur(this, homePageBean.getHeadicon(), ivBgHead);
        } else {
            //头部背景
            GlideUtils.Blur(this, homePageBean.getCover(), ivBgHead);
        }
        //关注
        tvAttention.setText(VideoUtil.BuyCount(homePageBean.getAttentionSum() + "") + "关注");
        //粉丝
        tvFans.setText(VideoUtil.BuyCount(homePageBean.getFansSum() + "") + "粉丝");
        //获赞
        tvPraise.setText(VideoUtil.BuyCount(homePageBean.getLikeNum() + "") + "获赞");
        //用户名
        tvName.setText(homePageBean.getNickname());
        //留言
        tvLeaveWord.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                PersonalCenterMessageActivity.jumpToPersonalCenterMessageActivity(MyMainCenterActivity.this, "0", type, id + "", homePageBean.getNickname(), homePageBean.getHeadicon(), homePageBean.getCover(), homePageBean.getCardNo());
            }
        });

        // Any nonzero comment flag shows the red dot; only exactly 0 hides it. INVISIBLE keeps its
        // layout space.
        icRedPoint.setVisibility(homePageBean.getIsNewComment() == 0 ? View.INVISIBLE : View.VISIBLE);
        //动态
        initViewPager(homePageBean);
    }

    /**
     * Chooses tabs from the bean's type. Type 0 gives three pages (home, dynamic, praise). Any
     * other value gives four, with a shop page before praise. Each fragment gets the viewer type
     * and id.
     */
    private void initViewPager(PersonalHomepageBean homePageBean) {
        if (homePageBean.getType() == 0) {
            mTitles.clone();
            mTitles = new String[]{"主页", "动态", "赞过"};
            mFragments.clear();
            mFragments.add(MyMainHomeFragment.newInstance(type, id));
            mFragments.add(MyMainDynamicFragment.newInstance(type, id));
            mFragments.add(MyMainPraiseFragment.newInstance(type, id));
        } else {
            mTitles.clone();
            mTitles = new String[]{"主页", "动态", "小店", "赞过"};
            mFragments.clear();
            mFragments.add(MyMainHomeFragment.newInstance(type, id));
            mFragments.add(MyMainDynamicFragment.newInstance(type, id));
            mFragments.add(MyMainShopFragment.newInstance(type, id));
            mFragments.add(MyMainPraiseFragment.newInstance(type, id));
        }
        // The pager is first detached from any previous adapter, then given a fresh one built over
        // the refilled lists.
        mAdapter = null;
        viewPager.setAdapter(mAdapter);
        mAdapter = new SlidingTabAdapter(getSupportFragmentManager());
        viewPager.setAdapter(mAdapter);
        sl_message.setViewPager(viewPager);
        viewPager.setCurrentItem(0);
        sl_message.setCurrentTab(0);
        // A limit of 5 is above the maximum of four pages, so every tab stays created once
        // visited.
        viewPager.setOffscreenPageLimit(5);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    public MyMainCenterPresenter obtainPresenter() {
        return new MyMainCenterPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_my_main_center;
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    /**
     * Single callback for every presenter result, switched on message.what. Results 2 and 3 expect
     * a String in obj for the toast; result 1 expects a PersonalHomepageBean.
     */
    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            // Redraws the blurred background from imgBg, which uploadImage sets before calling
            // changeShopCover.
            case 0:
                GlideUtils.Blur(this, imgBg, ivBgHead);
                break;
            // Homepage load result: stores the fields later clicks rely on, then sets the action
            // button and the views through setPersonalDetails.
            case 1:
                PersonalHomepageBean homepageBean = (PersonalHomepageBean) message.obj;
                userName = homepageBean.getNickname();
                headIcon = homepageBean.getHeadicon();
                // Builds the share link. It carries the invite code and the viewed user's id, plus
                // the logged-in user's nickname run through stringToUnicode. The viewed user's
                // head icon is percent-encoded with Uri.encode.
                shareUrl = "https://app.example/stage-api/order/page/userCenter?" + "" +
                        "&inviteCode=" + homepageBean.getInvcode() +
                        "&userId=" + homepageBean.getId() +
                        "&userName=" + XhrCommonUtils.stringToUnicode(XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getNickname()) +
                        "&headIcon=" + Uri.encode(homepageBean.getHeadicon());
                imgBg = homepageBean.getCover();
                isBlack = homepageBean.getIsBlack();
                isAttention = homepageBean.getIsAttention();
                shareTitle = homepageBean.getNickname() + "的个人中心";
                // Own page: edit-profile button and comments entry. Another user's page: a follow
                // or followed button chosen by isAttention, with comments hidden. The more menu is
                // visible in every branch.
                if (type == 0) {
                    tv_ziliao.setText("修改资料");
                    flComment.setVisibility(View.VISIBLE);
                    ivMore.setVisibility(View.VISIBLE);
                    tv_ziliao.setBackground(getResources().getDrawable(R.drawable.shape_white_tran_line_33));
                } else {
                    if (isAttention == 0) {
                        tv_ziliao.setText("关注");
                        flComment.setVisibility(View.GONE);
                        ivMore.setVisibility(View.VISIBLE);
                        tv_ziliao.setBackground(getResources().getDrawable(R.drawable.shape_red_tran_line_33));
                    } else {
                        tv_ziliao.setText("已关注");
                        flComment.setVisibility(View.GONE);
                        ivMore.setVisibility(View.VISIBLE);
                        tv_ziliao.setBackground(getResources().getDrawable(R.drawable.select_shape_btn_grey));
                    }
                }
                // Stores the signature in shared preferences under SpConstant.TV_SIGNATURE.
                SPUtils.setParam(SpConstant.TV_SIGNATURE, homepageBean.getSignature());
                setPersonalDetails(homepageBean);
                break;
            // Follow result: sets isAttention to 1 here, so the next tap on the button calls
            // cancelFollowUser.
            case 2:
                isAttention = 1;
                tv_ziliao.setText("已关注");
                flComment.setVisibility(View.GONE);
                ivMore.setVisibility(View.VISIBLE);
                tv_ziliao.setBackground(getResources().getDrawable(R.drawable.select_shape_btn_grey));
                XhrToastUtil.showTextToastShort(this, (String) message.obj);
                break;
            // Unfollow result: the button goes back to "follow", so the next tap calls followUser.
            case 3:
                isAttention = 0;
                tv_ziliao.setText("关注");
                flComment.setVisibility(View.GONE);
                ivMore.setVisibility(View.VISIBLE);
                tv_ziliao.setBackground(getResources().getDrawable(R.drawable.shape_red_tran_line_33));
                XhrToastUtil.showTextToastShort(this, (String) message.obj);
                break;
            case 4:
                XhrToastUtil.showTextToastShort(this, (String) message.obj);
                break;
            default:
                break;
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * One handler for all header taps. Each branch checks type, so editing actions only act on the
     * viewer's own page.
     */
    @OnClick({R.id.iv_bg_head, R.id.iv_head, R.id.tv_ziliao, R.id.tv_attention, R.id.tv_fans, R.id.tv_praise, R.id.fl_comment, R.id.iv_back, R.id.iv_more})
    @SingleClick(800)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Only the page owner may change the cover; the dialog gets the current cover URL.
            case R.id.iv_bg_head://切换背景
                if (type == 0) {
                    new ChangePicBgDialog(this, imgBg).show();
                }
                break;
            case R.id.iv_head://头像设置

                if (type == 0) {
                    PersonalCenterActivity.jumpToPersonalCenterActivity(this);
                }
                break;
            // One button, three roles. It edits the profile on the owner's page. On another user's
            // page it follows when isAttention is 0, otherwise unfollows. The UI updates in
            // handleMessage when the presenter answers.
            case R.id.tv_ziliao:
                //修改资料
                if (type == 0) {
                    PersonalCenterActivity.jumpToPersonalCenterActivity(this);
                } else {
                    //关注
                    if (isAttention == 0) {
                        mPresenter.followUser(Message.obtain(this, "msg"), id);
                    } else {
                        mPresenter.cancelFollowUser(Message.obtain(this, "msg"), id);
                    }

                }

                break;
            // Same target screen for both cases; only the title differs, using the nickname stored
            // at load time.
            case R.id.tv_attention://关注
                if (type == 0) {
                    MyMainAttentionActivity.jumpToMyMainAttentionActivity(this, id, "我的关注");
                } else {
                    MyMainAttentionActivity.jumpToMyMainAttentionActivity(this, id, userName + "的关注");
                }
                break;
            case R.id.tv_fans://粉丝
                if (type == 0) {
                    MyMainFansActivity.jumpToMyMainFansActivity(this, id, "我的粉丝");
                } else {
                    MyMainFansActivity.jumpToMyMainFansActivity(this, id, userName + "的粉丝");
                }
                break;
            // The praise list opens only for the owner; on other pages the tap does nothing.
            case R.id.tv_praise://获赞
                if (type == 0) {
                    MyMainPraiseActivity.jumpToMyMainPraiseActivity(this);
                }
                break;
            // Hides the red dot at once, without waiting for a reload.
            case R.id.fl_comment://评论
                icRedPoint.setVisibility(View.GONE);
                MyMainCommentActivity.jumpToMyMainCommentActivity(this);
                break;
            case R.id.iv_more://更多
                // The dialog's callback passes a code string. "1" opens the share sheet and "2"
                // copies the link, both only once shareUrl is non-empty. "3" toggles blocking and
                // "4" opens reporting.
                new MyMainCenterShareDialog(this, type, isBlack, new MyMainCenterShareDialog.OnViewClickListener() {
                    @Override
                    public void getClickEvent(String type) {
                        switch (type) {
                            case "1":
                                //app分享
                                if (!TextUtils.isEmpty(shareUrl)) {
                                    BargainShareAPPDialog.OnCloseListener listener = new BargainShareAPPDialog.OnCloseListener() {
                                        @Override
                                        public void onClick(BargainShareAPPDialog dialog, SHARE_MEDIA share_media, String type) {

                                            // The share dialog reports its choice as a label. The
                                            // save-link label copies shareUrl; every other choice
                                            // shares through EasyThirdParty on the chosen
                                            // platform.
                                            if (TextUtils.equals("保存链接", type)) {
                                                //复制链接
                                                copyUrl(shareUrl);
                                            } else {
                                                // Shares with the loaded title, the signature as
                                                // description, the link, and the viewed user's head
                                                // icon as image. The callbacks are left empty, so no
                                                // result is shown.
                                                EasyThirdParty.getInstance().shareUrl(MyMainCenterActivity.this, share_media, shareTitle, shareContent, shareUrl, headIcon, new UMShareListener() {
                                                    @Override
                                                    public void onStart(SHARE_MEDIA share_media) {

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
                                            // The dialog is dismissed after either path.
                                            dialog.dismiss();
                                        }
                                    };
                                    new BargainShareAPPDialog(MyMainCenterActivity.this, listener).show();
                                }
                                break;
                            case "2":
                                //复制链接
                                if (!TextUtils.isEmpty(shareUrl)) {
                                    copyUrl(shareUrl);
                                }
                                break;
                            case "3":
                                // Flips the stored state before sending it: "0" becomes "1", and
                                // anything else, including null, becomes "0". The request carries
                                // the new state, not the old one.
                                if (TextUtils.equals(isBlack, "0")) {
                                    isBlack = "1";
                                } else {
                                    isBlack = "0";
                                }
                                //屏蔽
                                mPresenter.addBlackList(Message.obtain(MyMainCenterActivity.this, "msg"), id, isBlack);
                                break;
                            // Reporting opens only with a non-empty id, which is parsed to an
                            // Integer for ReportActivity with category 3.
                            case "4":
                                //举报
                                if (!TextUtils.isEmpty(id))
                                    ReportActivity.jumpToReportActivity(MyMainCenterActivity.this, Integer.valueOf(id), 3);
                                break;
                            default:
                                break;

                        }
                    }
                }).show();
                break;
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Puts the link on the system clipboard as plain text and confirms with a short toast.
     */
    private void copyUrl(String shareUrl) {
        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText(shareUrl);
        XhrToastUtil.showTextToastShort(this, "已复制到剪切板");
    }

    /**
     * Pager adapter over the activity's lists; count and titles follow whatever initViewPager last
     * stored there.
     */
    private class SlidingTabAdapter extends FragmentPagerAdapter {

        public SlidingTabAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Relies on mTitles having at least as many entries as mFragments; initViewPager fills
            // both together.
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }
}
