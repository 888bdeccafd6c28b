/*
 * Shows a two-column staggered waterfall of activity posts for the goods id passed in the
 * launching Intent, loading them page by page through the presenter. initData reads the id and
 * builds the adapter, then loadData requests page 1 and installs the pull-to-refresh and load-more
 * listeners. Results come back through handleMessage: what 0 carries a page of items, and what 1
 * reports a like toggle at an adapter position. The listeners set isRefresh before each request,
 * and the paging callbacks in handleMessage move page, so those two fields tie requests to their
 * replies.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rensalor.xhr.R;
import com.rensalor.xhr.mvp.entity.ActiveListByAllBean;
import com.rensalor.xhr.mvp.presenter.PopularDressUpPresenter;
import com.rensalor.xhr.mvp.ui.dialog.DynamicReportDialog;
import com.rensalor.xhr.utils.BaseQuickPageListUtils;
import com.rensalor.xhr.utils.GlideUtils;
import com.rensalor.xhr.utils.OnMultiClickListener;
import com.rensalor.xhr.utils.VideoUtil;
import com.rensalor.xhr.utils.XhrCommonUtils;
import com.next.easynavigation.utils.NavigationUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class PopularDressUpActivity extends BaseActivity<PopularDressUpPresenter> implements IView {
    @BindView(R.id.ll_back_click)
    LinearLayout llBackClick;
    @BindView(R.id.ll_chat_click)
    LinearLayout llChatClick;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.small_layout)
    SmartRefreshLayout smallLayout;

    /**
     * Backs the grid; handleMessage edits its data list in place by position and then notifies the
     * single changed row.
     */
    private BaseQuickAdapter<ActiveListByAllBean, BaseViewHolder> baseQuickAdapter;
    /**
     * Pixel width of one column image, computed once in initFallsView; e.g. a 1080 px screen where
     * dip2px(15) is 45 gives (1080 - 45) / 2 = 517 after integer division.
     */
    private  int imageViewWidht = 0;
    /**
     * Page number sent with the next load-more request; loadData and onRefresh reset it to 1, and
     * the callbacks given to the page utility in handleMessage set it to 2 or add one.
     */
    private int page = 1;
    /**
     * True for the first load and pull-to-refresh, false for load-more; handed to
     * BaseQuickPageListUtils with each result so it knows which kind of request produced the page.
     */
    private boolean isRefresh = true;
    private  String goodId;
    /**
     * Puts goodId under the "goodId" extra, the key initData reads back; a null id is passed on to
     * the requests unchanged.
     */
    public static void jumpToPopularDressUpActivity(Activity activity, String goodId) {
        Intent aIntent = new Intent(activity, PopularDressUpActivity.class);
        aIntent.putExtra("goodId",goodId);
        activity.startActivity(aIntent);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_popular_dress_up;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        XhrCommonUtils.setStatusBarMode(this, 1);
        goodId = getIntent().getStringExtra("goodId");
        // Must run before loadData, because the reply in handleMessage writes into
        // baseQuickAdapter.
        initFallsView();
        loadData();
    }

    private void initFallsView() {
        // Two columns share the screen width minus 15 dp of spacing, so each image is scaled to
        // half of that.
        imageViewWidht = (XhrCommonUtils.getScreenWidth() - XhrCommonUtils.dip2px(15)) / 2;

        baseQuickAdapter = new BaseQuickAdapter<ActiveListByAllBean, BaseViewHolder>(R.layout.item_waterfalls) {
            @Override
            protected void convert(BaseViewHolder helper, ActiveListByAllBean item) {
                // Only the cover image is loaded just for items with a cover; the rest of the
                // cell is bound for every item.
                if (!TextUtils.isEmpty(item.getCover())) {
                    GlideUtils.LoadWaterFallsImage(PopularDressUpActivity.this, item.getCover(),
                            helper.getView(R.id.iv), imageViewWidht, NavigationUtil.dip2px(PopularDressUpActivity.this, 18), RoundedCornersTransformation.CornerType.TOP);
                }
                    // View holders are recycled, so the previous item's label chips are removed
                    // before this item's are added.
                    LinearLayout llLabel = helper.getView(R.id.ll_label);
                    llLabel.removeAllViews();
                    // Labels are skipped when the topic list is null, empty, or its first entry is
                    // an empty string.
                    if(item.getActiveTopicList()!=null&&item.getActiveTopicList().size()!=0&&!item.getActiveTopicList().get(0).equalsIgnoreCase("")){
                        for (int i = 0;i<item.getActiveTopicList().size();i++){
                            View view = LayoutInflater.from(PopularDressUpActivity.this).inflate(R.layout.item_label,llLabel,false);
                            TextView tvLabel = view.findViewById(R.id.tv_label);
                            String topic = item.getActiveTopicList().get(i);
                            tvLabel.setText(topic);
                            LinearLayout.LayoutParams params =
                                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            // With one or two topics each chip gets 10 dp on the right and the
                            // first also 10 dp on the left; with three or more each chip gets 10
                            // dp on the left and only the last also gets 10 dp on the right, e.g.
                            // three topics give L, L, L+R.
                            if(item.getActiveTopicList().size()<=2){
                                if(i==0){
                                    params.leftMargin = XhrCommonUtils.dip2px(10);
                                    params.rightMargin = XhrCommonUtils.dip2px(10);
                                }else{
                                    params.rightMargin = XhrCommonUtils.dip2px(10);
                                }
                            }else{
                                if(i==0){
                                    params.leftMargin = XhrCommonUtils.dip2px(10);
                                }else if(i==item.getActiveTopicList().size()-1){
                                    params.leftMargin = XhrCommonUtils.dip2px(10);
                                    params.rightMargin = XhrCommonUtils.dip2px(10);
                                }else{
                                    params.leftMargin = XhrCommonUtils.dip2px(10);

                                }
                            }
                            view.setLayoutParams(params);
                            llLabel.addView(view);
                        }
                    }


                    // The second argument is visibility, so the image view shows only for items
                    // with a cover.
                    helper.setGone(R.id.iv, !TextUtils.isEmpty(item.getCover()));
                    // ilike 0 picks the empty heart; any other value shows the liked icon.
                    helper.setImageResource(R.id.iv_like,item.getIlike()==0?R.drawable.ic_nozan_heart:R.drawable.ic_center_zan);
                    helper.setText(R.id.tv_title, item.getName()).setGone(R.id.tv_title, !TextUtils.isEmpty(item.getName()));
                    // The count is formatted by VideoUtil.toWatchCount and followed by a fixed
                    // suffix.
                    helper.setText(R.id.tv_like_num,VideoUtil.toWatchCount(item.getLike_count()+"") +"人喜欢");
                    helper.getView(R.id.ll_like).setOnClickListener(new OnMultiClickListener() {
                        @Override
                        public void onMultiClick(View v) {
                            // Sends 1 when the item is not yet liked and 2 when it is, along with
                            // the adapter position so the reply can update this row.
                            mPresenter.addActiveLike(Message.obtain(PopularDressUpActivity.this, ("msg")),
                                    item.getId() + "", item.getType() + "", item.getIlike() == 0 ? 1 : 2, item.getUserId() + "", helper.getAdapterPosition());

                        }
                    });
                    helper.getView(R.id.rl_more).setOnClickListener(new OnMultiClickListener() {
                        @Override
                        public void onMultiClick(View v) {
                            DynamicReportDialog dynamicReportDialog = new DynamicReportDialog(PopularDressUpActivity.this, new DynamicReportDialog.OnCloseListener() {
                                @Override
                                public void onClick() {
                                    // Closing the report dialog through its listener opens the
                                    // report screen for this item's id with 0 as the second
                                    // argument.
                                    ReportActivity.jumpToReportActivity(PopularDressUpActivity.this, item.getId(),0);

                                }
                            });
                            dynamicReportDialog.show();
                        }
                    });
            }
        };
        baseQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Looks the item up by position in the adapter's current data and passes its id as
                // a string.
                DynamicDetailsActivity.jumpToDynamicDetailsActivity(PopularDressUpActivity.this,baseQuickAdapter.getData().get(position).getId()+"");
            }
        });
        final StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // With GAP_HANDLING_NONE, invalidateSpanAssignments on each scroll state change makes the
        // manager re-place items in columns, which evens out gaps left by cells of different
        // heights.
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        // With no item animator, notifyItemChanged after a like rebinds the cell in place without
        // an animated change.
        recyclerView.setItemAnimator(null);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                staggeredGridLayoutManager.invalidateSpanAssignments();
            }
        });
        recyclerView.setAdapter(baseQuickAdapter);
    }

    @Override
    public PopularDressUpPresenter obtainPresenter() {
        // The presenter is built from the application component that the ArtUtils helper finds for
        // this context.
        return new PopularDressUpPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0:
                List<ActiveListByAllBean> data1 = (List<ActiveListByAllBean>) message.obj;
                // Page size 20 matches the "20" sent with every request.
                BaseQuickPageListUtils.WaterFallsData(isRefresh,20,baseQuickAdapter,data1,smallLayout,
                        new BaseQuickPageListUtils.OnNextPageListener() {
                            @Override
                            public void onLoadMoreEvent() {
                                page++;
                            }

                            @Override
                            public void onRefreshEvent() {
                                // A refresh has just loaded page 1, so the next load-more asks for
                                // page 2.
                                page = 2;
                            }
                            @Override
                            public void onEmptyEvent() {

                            }
                        });
                break;
            case 1:
                // arg1 is the position at click time; a list since refreshed may no longer hold it.
                // arg2 == 1 adds one like and sets ilike to 1; any other value removes one and sets it to 0.
                if (message.arg1 < 0 || message.arg1 >= baseQuickAdapter.getData().size()) {
                    break;
                }
                // E.g. a count of 5 becomes 6 with ilike 1 when arg2 is 1, or 4 with ilike 0 for
                // any other arg2.
                int likeCount = baseQuickAdapter.getData().get(message.arg1).getLike_count();
                baseQuickAdapter.getData().get(message.arg1).setLike_count(message.arg2 == 1 ? ++likeCount : --likeCount);
                baseQuickAdapter.getData().get(message.arg1).setIlike(message.arg2 == 1 ? 1 : 0);
                // Rebinds only this cell, so convert redraws its heart icon and count.
                baseQuickAdapter.notifyItemChanged(message.arg1);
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
        // Ends whichever of the refresh or load-more animations is running; the null check covers
        // views already unbound.
        if (smallLayout != null) {
            smallLayout.finishRefresh();
            smallLayout.finishLoadMore();
        }
    }
    private void loadData() {
        page = 1;
        // First request for page 1; all arguments except the page number are fixed, with goodId
        // last.
        mPresenter.selectActiveListByAll(Message.obtain(this, ("msg")),page+"","20","0","","","","","",goodId);
        smallLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Asks for the current value of page without incrementing it here; page only moves
                // when a result arrives in handleMessage.
                isRefresh = false;
                mPresenter.selectActiveListByAll(Message.obtain(PopularDressUpActivity.this, ("msg")),page+"","20","0","","","","","",goodId);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isRefresh = true;
                page = 1;
                mPresenter.selectActiveListByAll(Message.obtain(PopularDressUpActivity.this, ("msg")),page+"","20","0","","","","","",goodId);
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and connects the back button's click to onViewClicked.
        ButterKnife.bind(this);
    }
    @OnClick(R.id.ll_back_click)
    public void onViewClicked() {
        finish();
    }
}
