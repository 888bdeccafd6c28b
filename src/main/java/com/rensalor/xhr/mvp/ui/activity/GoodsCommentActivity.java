/*
 * Shows the comments for one good in a list that pages with pull-to-refresh and load-more.
 * jumpToGoodsCommentActivity passes the good id as an intent extra, and initData reads it back,
 * sets up the list and the refresh layout, and asks the presenter for page 1. Each request asks
 * for 20 items. Results come back through handleMessage with what 0, where
 * BaseQuickPageListUtils.setListData either replaces or appends rows depending on isRefresh. Its
 * callbacks then move the page counter. The refresh listeners set isRefresh and page, and the
 * result handler reads them back, so both listeners and the handler depend on those two fields.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rensalor.xhr.R;
import com.rensalor.xhr.mvp.entity.GoodCommentBean;
import com.rensalor.xhr.mvp.presenter.GoodsCommentPresenter;
import com.rensalor.xhr.mvp.ui.adapter.GoodsCommentAdapter;
import com.rensalor.xhr.utils.BaseQuickPageListUtils;
import com.rensalor.xhr.utils.GlideUtils;
import com.rensalor.xhr.utils.XhrCommonUtils;
import com.rensalor.xhr.widget.NoScrollGridView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

import static me.jessyan.art.utils.Preconditions.checkNotNull;

/**
 *商品的所有评价
 */
public class GoodsCommentActivity extends BaseActivity<GoodsCommentPresenter> implements IView {
    @BindView(R.id.rl_comment)
    RecyclerView rlComment;
    @BindView(R.id.small_layout)
    SmartRefreshLayout small_layout;
    @BindView(R.id.rl_v)
    RelativeLayout rlV;
    private BaseQuickAdapter<GoodCommentBean, BaseViewHolder> baseQuickAdapter;
    /**
     * Page to request on the next load-more. It starts at 1, becomes 2 after a refresh result and
     * goes up by one after each appended page.
     */
    private int page = 1;
    /**
     * Set by whichever gesture started the pending request and read when its result arrives: true
     * replaces the list, false appends to it.
     */
    private boolean isRefresh = true;
    private String goodId;

    /**
     * The id travels under the key "goodId", which initData reads back with the same key.
     */
    public static void jumpToGoodsCommentActivity(Activity activity,String goodId) {
        Intent intent = new Intent(activity, GoodsCommentActivity.class);
        intent.putExtra("goodId",goodId);
        activity.startActivity(intent);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        XhrCommonUtils.setStatusBarMode(this, 1);
        goodId = getIntent().getStringExtra("goodId");
         initRecyclerView();
        initRefreshLayout();
        requestListData(page);
    }

    private void initRefreshLayout() {
        small_layout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Uses the page field as it stands, because the result callbacks have already
                // moved it to the next unread page.
                isRefresh = false;
                 requestListData(page);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Always reloads from page 1. The page field is left alone here and is reset to 2
                // only in onRefreshEvent when the result arrives.
                isRefresh = true;
                requestListData(1);
            }
        });
    }

    /**
     * The parameter shadows the page field. Page and size go to the presenter as strings, and the
     * size "20" matches the 20 handed to setListData in handleMessage.
     */
    private void requestListData(int page) {
        mPresenter.goodsCommentList(Message.obtain(this, "msg"),goodId,""+page, "20");

    }
   /**
    * Reassigned for every bound row that has pictures, so it only ever refers to the latest row's
    * grid adapter.
    */
   private GoodsCommentAdapter adapter;
    private void initRecyclerView() {
        rlComment.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        baseQuickAdapter = new BaseQuickAdapter<GoodCommentBean, BaseViewHolder>(R.layout.item_good_comment) {
            @Override
            protected void convert(BaseViewHolder helper, GoodCommentBean item) {
                // Row holders are reused, so the grid is hidden first. Without this, a row without
                // pictures could keep showing the grid from the item it previously displayed.
                helper.getView(R.id.rl_goods).setVisibility(View.GONE);
                if (!TextUtils.isEmpty(item.getPics())){
                    List<String> imgs = new ArrayList<>();
                    String pics = item.getPics();
                    // Pictures arrive as a bracketed comma list. For example, "[a.jpg,b.jpg]"
                    // becomes "a.jpg,b.jpg" and splits into two URLs. Spaces after commas stay in
                    // the URLs.
                    String s = pics.replace("[", "");
                    String s1 = s.replace("]", "");
                     imgs = Arrays.asList(s1.split(","));
                    // For "[]" the stripped string is empty and split still gives one empty
                    // element, so the s1 check is what keeps the grid hidden.
                    if (!TextUtils.isEmpty(s1) && imgs.size() > 0 ){
                        NoScrollGridView gridView = helper.getView(R.id.rl_goods);
                        gridView.setVisibility(View.VISIBLE);
                        // A new grid adapter is built per bind, holding only this row's URLs.
                        adapter = new GoodsCommentAdapter(GoodsCommentActivity.this,imgs);
                        gridView.setAdapter(adapter);
                    }
                }
                helper.setText(R.id.tv_good_comment_content,item.getContent());
                GlideUtils.headRound(GoodsCommentActivity.this, item.getUserIcon(), (ImageView) helper.getView(R.id.iv_good_comment_avator));
                helper.setText(R.id.tv_good_comment_nick,item.getUserName());
                helper.setText(R.id.tv_good_comment_time,item.getCreateTime());
            }
        };
        rlComment.setAdapter(baseQuickAdapter);
    }

    @Override
    public GoodsCommentPresenter obtainPresenter() {
        return new GoodsCommentPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // After unbind the binding sets this field to null, so a late call does nothing instead of
        // crashing.
        if (small_layout != null) {
            // Both are finished because this method does not know whether a refresh or a load-more
            // was in progress.
            small_layout.finishRefresh();
            small_layout.finishLoadMore();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        checkNotNull(message);
        switch (message.what) {
            case 0:
                // Unchecked cast: the presenter must put a List of GoodCommentBean in obj for what
                // 0.
                List<GoodCommentBean> dataList = (List<GoodCommentBean>) message.obj;
                // Page size 20 matches the size sent in requestListData, and isRefresh chooses
                // between replacing and appending.
                BaseQuickPageListUtils.setListData(isRefresh, 20, baseQuickAdapter, (List) dataList, small_layout, new BaseQuickPageListUtils.OnNextPageListener() {
                    @Override
                    public void onEmptyEvent() {

                    }

                    @Override
                    public void onRefreshEvent() {
                        // Page 1 has just been reloaded, so the next load-more asks for page 2.
                        page = 2;
                    }

                    @Override
                    public void onLoadMoreEvent() {
                        // One more page is now shown. For example, after page 2 is appended the
                        // next request is page 3.
                        page++;
                    }
                });
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields and the back-button click after the base class's
        // onCreate has run.
        ButterKnife.bind(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_goods_comment;
    }

    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
    }
}
