/*
 * Shows a promoter's summary counters and a paged, sortable list of the people they promoted, with
 * data fetched through PromoterPresenter. initData wires the refresh layout and the list,
 * highlights the registration-time header with the down arrow to match the starting Sortnum 0 and
 * collationnum 1, then requests the summary and page 1. Each request passes a Message bound to
 * this view, and the replies come back through handleMessage, keyed by what. The sort state
 * (Sortnum, collationnum and the four direction flags), pageNum and isRefresh are shared by the
 * refresh callbacks, the sort header handler, loadData and handleMessage, so they must change
 * together. The view fields are filled by ButterKnife.bind in onCreate.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rensalor.xhr.R;
import com.rensalor.xhr.mvp.entity.PromoteBean;
import com.rensalor.xhr.mvp.entity.PromoteNotesBean;
import com.rensalor.xhr.mvp.entity.PromoterBean;
import com.rensalor.xhr.mvp.entity.PromotersInfoBean;
import com.rensalor.xhr.mvp.presenter.PromoterPresenter;
import com.rensalor.xhr.mvp.ui.dialog.PromoterDetailsDialog;
import com.rensalor.xhr.mvp.ui.dialog.PromotionNotesDialog;
import com.rensalor.xhr.utils.BaseQuickPageListUtils;
import com.rensalor.xhr.utils.LoadingDialogUtil;
import com.rensalor.xhr.utils.OnMultiClickListener;
import com.rensalor.xhr.utils.XhrCommonUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/*
 * 推广员
 * */
public class PromoterActivity extends BaseActivity<PromoterPresenter> implements IView {
    LinearLayout llBackClick;//返回
    TextView tvNumberOfFans;//粉丝
    TextView fans;//粉丝
    TextView tvContactTheInstructorClick;//联系导师
    TextView tvFans;//今日新增
    TextView tvTodayNew;//直推
    TextView tvIndirectFans;//间推
    LinearLayout tvNumber;
    LinearLayout llTag;
    RecyclerView recyclerView;
    SmartRefreshLayout smallLayout;
    LinearLayout llRightClick;
    FrameLayout flTag;
    /**
     * The four sort headers, Sortnum0 to Sortnum3, map to Sortnum values 0 to 3, and a click on
     * any of them goes to onViewPaixunClicked.
     */
    TextView Sortnum0;//0注册时间  1最近登录时间 2自购金额 3新增数
    TextView Sortnum1;//0注册时间  1最近登录时间 2自购金额 3新增数
    TextView Sortnum2;//0注册时间  1最近登录时间 2自购金额 3新增数
    TextView Sortnum3;//0注册时间  1最近登录时间 2自购金额 3新增数
    /**
     * These are the arrows for the sort headers, offset by one: icon1 belongs to Sortnum0 and
     * icon4 to Sortnum3.
     */
    ImageView icon1;
    ImageView icon2;
    ImageView icon3;
    ImageView icon4;

    /**
     * This is sent to the presenter as a string by loadData.
     */
    private int Sortnum = 0; //0注册时间  1最近登录时间 2自购金额 3新增数
    /**
     * The value 1 goes with the down arrow and 0 with the up arrow, as onViewPaixunClicked sets
     * them.
     */
    private int collationnum = 1; // 排序方向，0 或 1
    /**
     * While a flag is true, the next tap on its column picks collationnum 0 and the up arrow. A
     * tap flips that column's flag and sets the other three back to true.
     */
    private boolean isSortnum0 = true;//注册时间
    private boolean isSortnum1 = true;//最近登录时间
    private boolean isSortnum2 = true;//自购金额
    private boolean isSortnum3 = true;//新增数
    /**
     * The adapter is cleared and set to null in onDestroy.
     */
    private BaseQuickAdapter<PromoteBean, BaseViewHolder> baseQuickAdapter;

    /**
     * Starts the screen with no extras, since everything it shows is fetched from the presenter.
     */
    public static void jumpPromoterActivity(Activity mActivity) {
        Intent intent = new Intent(mActivity, PromoterActivity.class);
        mActivity.startActivity(intent);

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        XhrCommonUtils.setStatusBarMode(this, 5);
        initSmartRefreshLayout();//刷新布局
        initRecyclerView();//列表布局
        // The header highlight has to agree with the starting Sortnum 0 and collationnum 1, so
        // that the first request and the header show the same sort.
        Sortnum0.setTextColor(Color.parseColor("#FA3620"));
        icon1.setImageResource(R.drawable.filter_icon_down);
        selectPromoter();//查询
        // The dialog opened here is closed by hideLoading in handleMessage cases 1 to 3. Case 0
        // does not close it.
        showLoading();
        loadData();
    }
    /*
     * 初始化列表
     * */
    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // convert fills one row of item_promoters from a PromoteBean and attaches the row's two
        // click handlers.
        baseQuickAdapter = new BaseQuickAdapter<PromoteBean, BaseViewHolder>(R.layout.item_promoters) {
            @Override
            protected void convert(BaseViewHolder helper, PromoteBean item) {
                ImageView iv_head = helper.getView(R.id.iv_head);//头像
                TextView tv_name = helper.getView(R.id.tv_name);//名称
                TextView tv_nickname = helper.getView(R.id.tv_nickname);//昵称
                TextView tv_id = helper.getView(R.id.tv_id);//id
                TextView tv_registration_time = helper.getView(R.id.tv_registration_time);//注册时间
                TextView tv_recent_login_time = helper.getView(R.id.tv_recent_login_time);//最近登录时间
                TextView tv_self_buying = helper.getView(R.id.tv_self_buying);//自购
                TextView tv_pull_the_new = helper.getView(R.id.tv_pull_the_new);//拉新
                tv_name.setText(item.getRealName());//名称
                // The nickname is wrapped in full-width parentheses. A null nickname is shown as
                // the text "null" because of string concatenation.
                tv_nickname.setText("（ " + item.getNickname() + " ）");//昵称
                tv_id.setText("ID：" + item.getId());//id
                tv_registration_time.setText(item.getCreateTime());//注册时间
                tv_recent_login_time.setText(item.getActiveTime());//最近登录时间
                tv_self_buying.setText(item.getSelfPurchased());//自购
                tv_pull_the_new.setText(item.getPullnew());//拉新
                Log.e("getHeadicon", String.valueOf(item.getHeadicon()));
                // A new 300 ms cross-fade factory is built for every row that is bound.
                DrawableCrossFadeFactory factory =
                        new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build();
                // The avatar is loaded circle-cropped with a placeholder, and both the original
                // and the transformed image go to the disk cache.
                Glide.with(PromoterActivity.this).load(item.getHeadicon())
                        .apply(new RequestOptions().transform(new CircleCrop())
                                .placeholder(R.drawable.ic_round_xhr)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .dontAnimate())
                        .transition(DrawableTransitionOptions.with(factory))
                        .into(iv_head);
                //查看邀请详情
                helper.getView(R.id.tv_invite_the_detail).setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        // Opens the invite detail screen for this row's user id.
                        DetailsOfPromotersActivity.jumpDetailsOfPromotersActivity(PromoterActivity.this, item.getId());
                    }
                });
                helper.getView(R.id.iv_head).setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        // The loading dialog stays up until handleMessage case 3 hides it and
                        // shows PromoterDetailsDialog for this user.
                        showLoading();
                        selectPromotersInfo(item.getId());
                    }
                });
            }
        };
        recyclerView.setAdapter(baseQuickAdapter);
    }

    /*
     * 初始化刷新布局
     * */
    private void initSmartRefreshLayout() {
        // Load more clears isRefresh and moves to the next page. Refresh sets isRefresh and goes
        // back to page 1. handleMessage case 1 reads isRefresh to decide how the page it receives
        // is applied.
        smallLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isRefresh = false;
                // pageNum goes up before the request is sent. For example, after pages 1 and 2
                // have loaded, the next pull asks for page 3.
                pageNum++;
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isRefresh = true;
                pageNum = 1;
                loadData();
            }
        });
    }

    /**
     * This is the page requested by loadData. It is reset to 1 by refresh, by a change of sort and
     * by onRefreshEvent.
     */
    int pageNum = 1;
    private boolean isRefresh = true;

    /*
     * @param Sortnum 0注册时间  1最近登录时间 2自购金额 3新增数
     * */
    private void loadData() {
        // Sends the current sort as strings, for example "2" and "0" for purchase amount with
        // collationnum 0. The page size of 20 must equal the 20 passed to setListData in
        // handleMessage.
        mPresenter.selectimmediateList(Message.obtain(this, "msg"), Sortnum + "", collationnum + "", pageNum, 20);
    }

    @Override
    public PromoterPresenter obtainPresenter() {
        return new PromoterPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_promoter;
    }

    @Override
    public void showLoading() {
        LoadingDialogUtil.show(this);
    }

    @Override
    public void hideLoading() {
        LoadingDialogUtil.cancel();
    }

    @Override
    public void showMessage(String message) {
        // A null message throws here before any snackbar is shown.
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        // The what codes are 0 for summary counters, 1 for a list page, 2 for the promotion notes
        // and 3 for a single promoter's details. Any other code is ignored.
        switch (message.what) {
            case 0://推广数据
                PromoterBean promoterBean = (PromoterBean) message.obj;
                tvNumberOfFans.setText(promoterBean.getAllpromoteNum());//粉丝
                tvFans.setText(promoterBean.getNewTodayNum());//今日新增
                tvTodayNew.setText(promoterBean.getImmediateNum());//直推
                tvIndirectFans.setText(promoterBean.getPromoteNum());//间推
                // TextUtils.isEmpty is true for both null and "", so the contact button is hidden
                // in either case. Nothing in this class makes it visible again.
                if (TextUtils.isEmpty(promoterBean.getInviterId()))
                    tvContactTheInstructorClick.setVisibility(View.GONE);
                break;
            case 1://推广员列表
                hideLoading();
                // smallLayout becomes null once the binding's unbind has cleared the fields.
                if (null != smallLayout) {
                    // Stops the header or footer animation, whichever one refresh or load more
                    // started.
                    smallLayout.closeHeaderOrFooter();
                }
                List<PromoteBean> list = (List<PromoteBean>) message.obj;
                // The helper receives isRefresh and the same page size of 20 that loadData
                // requests, together with the adapter and the layout it updates.
                BaseQuickPageListUtils.setListData(isRefresh, 20, baseQuickAdapter, list, smallLayout,
                        new BaseQuickPageListUtils.OnNextPageListener() {
                            @Override
                            public void onLoadMoreEvent() {
                            }

                            @Override
                            public void onRefreshEvent() {
                                // Puts paging back at page 1, so that a later load more continues
                                // from page 2.
                                pageNum = 1;
                            }

                            @Override
                            public void onEmptyEvent() {
                            }
                        });


                break;
            case 2://推广说明
                hideLoading();
                PromoteNotesBean promoteNotesBean = (PromoteNotesBean) message.obj;
                // Shows the notes HTML in a dialog titled 推广说明.
                new PromotionNotesDialog(this, promoteNotesBean.getHtml(), "推广说明").show();
                break;
            case 3://推广员详情
                hideLoading();
                PromotersInfoBean promotersInfoBean = (PromotersInfoBean) message.obj;
                new PromoterDetailsDialog(this, promotersInfoBean).show();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This fills every view field and attaches the click listeners declared in
        // PromoterActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    /*
     * 查询推广员数据
     * */
    private void selectPromoter() {
        mPresenter.selectPromoter(Message.obtain(this, "msg"));
    }

    /*
     * 推广说明
     * */
    private void promotional_notes() {
        // Called from the ll_right_click branch of onViewClicked, which shows the loading dialog
        // first. The reply arrives as what 2.
        mPresenter.promotional_notes(Message.obtain(this, "msg"));
    }

    /*
     * 查询业务员详细信息
     * */
    private void selectPromotersInfo(int userid) {
        // The int user id is sent as a string, and the reply arrives as what 3.
        mPresenter.selectPromotersInfo(Message.obtain(this, "msg"), userid + "");
    }

    /**
     * The binding wires this method to ll_back_click, tv_contact_the_instructor_click and
     * ll_right_click, so the ids in the cases must stay the same as those.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back_click:
                finish();
                break;
            case R.id.tv_contact_the_instructor_click:
                PromotionOfAMentorActivity.jumpPromotionOfAMentorActivity(this);
                break;
            case R.id.ll_right_click:
                showLoading();
                promotional_notes();
                break;
        }
    }

    /**
     * Handles a tap on any of the four sort headers. It resets every header, highlights the tapped
     * one, chooses the direction from that column's flag, clears the list and reloads from page 1.
     */
    public void onViewPaixunClicked(View view) {
        // Reset runs first so that only the tapped header ends up red with an arrow.
        Reset();
        switch (view.getId()) {
            case R.id.Sortnum0:
                Sortnum = 0;
                Sortnum0.setTextColor(Color.parseColor("#FA3620"));
                // For example, the first tap gives collationnum 0 with the up arrow and sets the
                // flag to false. A second tap gives 1 with the down arrow and sets it back to
                // true.
                collationnum = isSortnum0 ? 0 : 1;
                icon1.setImageResource(!isSortnum0 ? R.drawable.filter_icon_down : R.drawable.filter_icon_up);
                isSortnum0 = !isSortnum0;
                isSortnum1 = true;
                isSortnum2 = true;
                isSortnum3 = true;
                break;
            case R.id.Sortnum1:
                Sortnum = 1;
                Sortnum1.setTextColor(Color.parseColor("#FA3620"));
                collationnum = isSortnum1 ? 0 : 1;
                icon2.setImageResource(!isSortnum1 ? R.drawable.filter_icon_down : R.drawable.filter_icon_up);
                isSortnum1 = !isSortnum1;
                isSortnum0 = true;
                isSortnum2 = true;
                isSortnum3 = true;
                break;
            case R.id.Sortnum2:
                Sortnum = 2;
                Sortnum2.setTextColor(Color.parseColor("#FA3620"));
                collationnum = isSortnum2 ? 0 : 1;
                icon3.setImageResource(!isSortnum2 ? R.drawable.filter_icon_down : R.drawable.filter_icon_up);
                isSortnum2 = !isSortnum2;
                isSortnum0 = true;
                isSortnum1 = true;
                isSortnum3 = true;
                break;
            case R.id.Sortnum3:
                Sortnum = 3;
                Sortnum3.setTextColor(Color.parseColor("#FA3620"));
                collationnum = isSortnum3 ? 0 : 1;
                icon4.setImageResource(!isSortnum3 ? R.drawable.filter_icon_down : R.drawable.filter_icon_up);
                isSortnum3 = !isSortnum3;
                isSortnum0 = true;
                isSortnum1 = true;
                isSortnum2 = true;
                break;
        }
        // The old rows are dropped before the reload so that rows in the previous order are not
        // mixed with the new page 1.
        baseQuickAdapter.getData().clear();
        baseQuickAdapter.notifyDataSetChanged();
        isRefresh = true;
        pageNum = 1;
        showLoading();
        loadData();
    }

    /*
     * 恢复默认
     * */
    private void Reset() {
        // Returns every header to its default icon and to gray text.
        icon1.setImageResource(R.drawable.filter_icon_default);
        icon2.setImageResource(R.drawable.filter_icon_default);
        icon3.setImageResource(R.drawable.filter_icon_default);
        icon4.setImageResource(R.drawable.filter_icon_default);
        Sortnum0.setTextColor(Color.parseColor("#333333"));
        Sortnum1.setTextColor(Color.parseColor("#333333"));
        Sortnum2.setTextColor(Color.parseColor("#333333"));
        Sortnum3.setTextColor(Color.parseColor("#333333"));
    }

    @Override
    protected void onDestroy() {
        // Clears the rows, drops the adapter and detaches it from the RecyclerView before the base
        // class tears the activity down.
        if (baseQuickAdapter != null && baseQuickAdapter.getData().size() != 0) {
            baseQuickAdapter.getData().clear();
        }
        baseQuickAdapter = null;
        recyclerView.setAdapter(null);
        super.onDestroy();
    }

}
