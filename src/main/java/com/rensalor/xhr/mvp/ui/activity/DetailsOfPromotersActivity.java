/*
 * Shows one user's promoters as a paged, pull-to-refresh list. The user id arrives as an intent
 * extra. Each page of 20 is requested through the presenter, with this activity as the message
 * target. Replies come back in handleMessage, which hides the loading dialog, closes the refresh
 * header or footer and passes the list to BaseQuickPageListUtils. pageNum and isRefresh are shared
 * by the refresh listener and handleMessage: a refresh clears the rows and restarts at page 1,
 * while load-more moves to the next page and appends to it.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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
import com.rensalor.xhr.mvp.presenter.DetailsOfPromotersPresenter;
import com.rensalor.xhr.utils.BaseQuickPageListUtils;
import com.rensalor.xhr.utils.LoadingDialogUtil;
import com.rensalor.xhr.utils.XhrCommonUtils;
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
 * 推客详情
 */
public class DetailsOfPromotersActivity extends BaseActivity<DetailsOfPromotersPresenter> implements IView {

    /**
     * View fields are filled by DetailsOfPromotersActivity_ViewBinding when ButterKnife.bind runs
     * in onCreate.
     */
    LinearLayout llBackClick;
    RecyclerView recyclerView;
    SmartRefreshLayout smallLayout;
    private BaseQuickAdapter<PromoteBean, BaseViewHolder> baseQuickAdapter;

    /**
     * Read from the "userid" extra in initData. It is 0 when the extra is absent.
     */
    private int userid;
    /**
     * The page number is 1-based. A refresh resets it to 1 and each load-more adds 1, so the
     * second page is requested as pageNum 2.
     */
    int pageNum = 1;
    /**
     * Tells BaseQuickPageListUtils whether the incoming page replaces the rows (true) or is
     * appended (false). It is set before every loadData call.
     */
    private boolean isRefresh = true;
    private List<PromoteBean> list=new ArrayList<>();

    /**
     * The extra key "userid" must match the key read back in initData.
     */
    public static void jumpDetailsOfPromotersActivity(Activity activity, int userid) {
        Intent intent = new Intent(activity, DetailsOfPromotersActivity.class);
        intent.putExtra("userid",userid);
        activity.startActivity(intent);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_details_of_promoters;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        XhrCommonUtils.setStatusBarMode(this, 1);
        // The listener and the adapter are set up before the first request, because handleMessage
        // writes into baseQuickAdapter and smallLayout. The dialog shown here is closed by
        // hideLoading in handleMessage.
        userid = getIntent().getIntExtra("userid",0);
        initSmartRefreshLayout();
        initRecyclerView();
        showLoading();
        loadData();
    }

    private void initRecyclerView() {

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        baseQuickAdapter = new BaseQuickAdapter<PromoteBean, BaseViewHolder>(R.layout.item_promoters) {
            @Override
            protected void convert(BaseViewHolder helper, PromoteBean item) {
                // setGone with false hides tv_invite_the_detail in every row of this list.
                helper.setGone(R.id.tv_invite_the_detail, false);
                //头像
                ImageView iv_head = helper.getView(R.id.iv_head);
                TextView tv_name = helper.getView(R.id.tv_name);
                TextView tv_nickname = helper.getView(R.id.tv_nickname);
                TextView tv_id = helper.getView(R.id.tv_id);
                TextView tv_registration_time = helper.getView(R.id.tv_registration_time);
                TextView tv_recent_login_time = helper.getView(R.id.tv_recent_login_time);
                TextView tv_self_buying = helper.getView(R.id.tv_self_buying);
                TextView tv_pull_the_new = helper.getView(R.id.tv_pull_the_new);
                //姓名
                tv_name.setText(item.getRealName());
                //昵称
                tv_nickname.setText("（ "+item.getNickname()+" ）");
                //id
                tv_id.setText("ID："+item.getId());
                //注册时间
                tv_registration_time.setText(item.getCreateTime());
                //最近登录时间
                tv_recent_login_time.setText(item.getActiveTime());
                //自购
                tv_self_buying.setText(item.getSelfPurchased());
                //拉新
                tv_pull_the_new.setText(item.getPullnew());

                Log.e("getHeadicon", item.getHeadicon() + "");
                // Builds a 300 ms cross-fade that the Glide transition below applies to the
                // avatar.
                DrawableCrossFadeFactory factory = new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build();
                // Loads the head icon cropped to a circle, with ic_round_xhr shown until it
                // arrives. DiskCacheStrategy.ALL keeps both the source image and the transformed
                // image on disk.
                Glide.with(DetailsOfPromotersActivity.this)
                        .load(item.getHeadicon())
                        .apply(new RequestOptions().transform(new CircleCrop()).placeholder(R.drawable.ic_round_xhr).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate())
                        .transition(DrawableTransitionOptions.with(factory))
                        .into(iv_head);
            }
        };
        recyclerView.setAdapter(baseQuickAdapter);
    }

    private void initSmartRefreshLayout() {
        smallLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more appends: isRefresh is false and the page advances before the request,
                // so the reply for page pageNum is added after the current rows.
                isRefresh = false;
                pageNum++;
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh empties the adapter and redraws it before requesting page 1, so stale
                // rows disappear while the new page loads.
                isRefresh = true;
                pageNum = 1;
                baseQuickAdapter.getData().clear();
                baseQuickAdapter.notifyDataSetChanged();
                loadData();
            }
        });
    }

    @Override
    public DetailsOfPromotersPresenter obtainPresenter() {
        return new DetailsOfPromotersPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {
        LoadingDialogUtil.show(this);
    }

    @Override
    public void hideLoading() {
        LoadingDialogUtil.cancel();
    }

    private void loadData() {
        // Requests page pageNum with page size 20, passing the user id as a string. The reply
        // reaches handleMessage through the Message, whose target is this activity.
        mPresenter.getpromotelist(Message.obtain(this, "msg"), userid + "", pageNum, 20);
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(@NonNull Message msg) {
        Preconditions.checkNotNull(msg);
        // The dialog is hidden and the header or footer closed for any msg.what, so the spinners
        // also stop when no list comes back. The null check covers a reply that arrives after the
        // views are cleared.
        hideLoading();
        if (smallLayout!=null){
            smallLayout.closeHeaderOrFooter();
        }
        // Only what == 0 carries a List of PromoteBean in obj.
        if (msg.what == 0) {
            List<PromoteBean> list = (List<PromoteBean>) msg.obj;
            // The page size 20 passed here matches the size requested in loadData. isRefresh
            // chooses between replacing the rows and appending to them.
            BaseQuickPageListUtils.setListData(isRefresh, 20, baseQuickAdapter, list, smallLayout, new BaseQuickPageListUtils.OnNextPageListener() {
                @Override
                public void onRefreshEvent() {
                    // When the helper reports a refresh, the page counter goes back to 1.
                    pageNum = 1;
                }

                @Override
                public void onLoadMoreEvent() {
                }

                @Override
                public void onEmptyEvent() {

                }
            });
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    /**
     * Called by the binding's click listener on ll_back_click. It closes the screen.
     */
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Before super.onDestroy, clears the rows, drops the adapter reference and detaches the
        // adapter from the RecyclerView, so the list view no longer holds it.
        if (baseQuickAdapter != null && baseQuickAdapter.getData().size() != 0) {
            baseQuickAdapter.getData().clear();
        }
        baseQuickAdapter=null;
        recyclerView.setAdapter(null);
        super.onDestroy();
    }
}
