/*
 * Shows a two-column staggered feed of ActiveListByAllBean items that AttentionPresenter loads
 * page by page, and lets the user like, report or open each item. initData builds the adapter and
 * grid first. Then loadData requests page 1 and installs the pull-to-refresh and load-more
 * handlers, which send the user to login while the stored token is empty. Replies arrive in
 * handleMessage: what 0 carries a page of items that is handed to
 * BaseQuickPageListUtils.WaterFallsData, and what 1 carries a like result that is applied to one
 * item. The fields page and isRefresh are shared by all these paths and record which page to ask
 * for next and whether the pending reply counts as a first page.
 */
package com.rensalor.xhr.mvp.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rensalor.xhr.R;
import com.rensalor.xhr.mvp.entity.ActiveListByAllBean;
import com.rensalor.xhr.mvp.presenter.AttentionPresenter;
import com.rensalor.xhr.mvp.ui.activity.DynamicDetailsActivity;
import com.rensalor.xhr.mvp.ui.activity.LoginActivity;
import com.rensalor.xhr.mvp.ui.activity.ReportActivity;
import com.rensalor.xhr.mvp.ui.dialog.DynamicReportDialog;
import com.rensalor.xhr.utils.BaseQuickPageListUtils;
import com.rensalor.xhr.utils.GlideUtils;
import com.rensalor.xhr.utils.LoadingDialogUtil;
import com.rensalor.xhr.utils.OnMultiClickListener;
import com.rensalor.xhr.utils.VideoUtil;
import com.rensalor.xhr.utils.XhrCommonUtils;
import com.rensalor.xhr.utils.XhrLoginUserInfoUtil;
import com.next.easynavigation.utils.NavigationUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import me.jessyan.art.base.BaseFragment;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * <pre>
 *     desc   : 关注
 * </pre>
 */
public class AttentionFragment extends BaseFragment<AttentionPresenter> implements IView {

    @BindView(R.id.small_layout)
    SmartRefreshLayout smallLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Empty-state view, made visible or hidden by handleMessage on every list reply.
     */
    @BindView(R.id.layoutNoHttp)
    LinearLayout layoutNoHttp;
    /**
     * The adapter's data list is also read by handleMessage and by the item click listener to find
     * a bean by its adapter position.
     */
    private BaseQuickAdapter<ActiveListByAllBean, BaseViewHolder> baseQuickAdapter;
    /**
     * Target width in pixels for each cover image, set once in initFallsView to half of the screen
     * width minus 15dp. For a 1080px screen where 15dp converts to 45px, that is (1080 - 45) / 2 =
     * 517 after integer division.
     */
    private int imageViewWidht = 0;

    /**
     * Number of the page to request next. It is reset to 1 before every first-page request, and
     * the callbacks given to WaterFallsData then set it to 2 (onRefreshEvent) or add one
     * (onLoadMoreEvent). So after page 1, if onRefreshEvent fires, the next load more sends "2",
     * and onLoadMoreEvent then makes it 3.
     */
    private int page = 1;

    public static AttentionFragment newInstance() {
        return new AttentionFragment();
    }

    /**
     * Starts true for the initial load. It is set true by refresh and by the event bus handler,
     * and false by load more. handleMessage passes it to WaterFallsData and uses it in the
     * empty-state test.
     */
    private boolean isRefresh = true;

    /**
     * Runs on the main thread for an event bus post tagged "refresh_the_dynamic". The String
     * payload is not used; it reloads page 1 the same way a pull-to-refresh does.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "refresh_the_dynamic")
    public void onRefreshActivity(String s) {
        isRefresh = true;
        page = 1;
        // The "20" must match the page size 20 given to WaterFallsData in handleMessage, and the
        // same argument list is repeated at every selectActiveListByAll call.
        mPresenter.selectActiveListByAll(Message.obtain(this, "msg"), page + "", "20", "1", "", "", "", "", "");
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_attention, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // initFallsView must run first so that baseQuickAdapter exists before the request made by
        // loadData can produce a reply for handleMessage.
        initFallsView();
        loadData();
    }

    private void loadData() {
        // With an empty token nothing is requested, so the feed stays empty until the user pulls,
        // which then redirects to login.
        if (!TextUtils.isEmpty(XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getToken())) {
            page = 1;
            mPresenter.selectActiveListByAll(Message.obtain(this, "msg"), page + "", "20", "1", "", "", "", "", "");
        }
        smallLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (TextUtils.isEmpty(XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getToken())) {
                    // Ends the footer's loading state before leaving for login; otherwise the
                    // footer would keep showing as loading.
                    refreshLayout.finishLoadMore();
                    LoginActivity.jumpToLoginActivity(getActivity());
                    return;
                }
                // Load more leaves page as the last reply set it and only marks the request as not
                // being a first page.
                isRefresh = false;
                mPresenter.selectActiveListByAll(Message.obtain(AttentionFragment.this, "msg"), "" + page, "20", "1", "", "", "", "", "");
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (TextUtils.isEmpty(XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getToken())) {
                    refreshLayout.finishRefresh();
                    LoginActivity.jumpToLoginActivity(getActivity());
                    return;
                }
                isRefresh = true;
                page = 1;
                mPresenter.selectActiveListByAll(Message.obtain(AttentionFragment.this, "msg"), "" + page, "20", "1", "", "", "", "", "");
            }
        });
    }

    private void initFallsView() {
        imageViewWidht = (XhrCommonUtils.getScreenWidth() - XhrCommonUtils.dip2px(15)) / 2;
        baseQuickAdapter = new BaseQuickAdapter<ActiveListByAllBean, BaseViewHolder>(R.layout.item_waterfalls) {
            @Override
            protected void convert(BaseViewHolder helper, ActiveListByAllBean item) {
                // Only the cover image is loaded just for items with a non-empty cover; the rest,
                // including the click listeners, is bound for every item.
                if (!TextUtils.isEmpty(item.getCover())) {

                    GlideUtils.LoadWaterFallsImage(getActivity(), item.getCover(), (ImageView) helper.getView(R.id.iv),
                            imageViewWidht, NavigationUtil.dip2px(getActivity(), 18), RoundedCornersTransformation.CornerType.TOP);
                }
                    LinearLayout view = helper.getView(R.id.ll_label);
                    // Holders are recycled, so labels left from a previously bound item are
                    // removed before this item's topics are added.
                    view.removeAllViews();
                    // Labels are built only when the topic list is non-null, non-empty and its
                    // first entry is not an empty string; otherwise the row stays empty.
                    if (item.getActiveTopicList() != null && item.getActiveTopicList().size() != 0 && !item.getActiveTopicList().get(0).equalsIgnoreCase("")) {
                        for (int i = 0; i < item.getActiveTopicList().size(); i++) {
                            View v = LayoutInflater.from(getActivity()).inflate(R.layout.item_label, view, false);
                            TextView textView = v.findViewById(R.id.tv_label);
                            textView.setText(item.getActiveTopicList().get(i));
                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            // With one or two topics, the first label gets 10dp on both sides and
                            // the second gets 10dp on the right. With three or more, every label
                            // gets 10dp on the left, and only the last also gets 10dp on the
                            // right. Either way the row starts 10dp in and consecutive labels sit
                            // 10dp apart.
                            if (item.getActiveTopicList().size() <= 2) {
                                if (i == 0) {
                                    layoutParams.leftMargin = XhrCommonUtils.dip2px(10);
                                    layoutParams.rightMargin = XhrCommonUtils.dip2px(10);
                                } else {
                                    layoutParams.rightMargin = XhrCommonUtils.dip2px(10);
                                }

                            } else {
                                if (i == 0) {
                                    layoutParams.leftMargin = XhrCommonUtils.dip2px(10);
                                } else if (i == item.getActiveTopicList().size() - 1) {
                                    layoutParams.leftMargin = XhrCommonUtils.dip2px(10);
                                    layoutParams.rightMargin = XhrCommonUtils.dip2px(10);
                                } else {
                                    layoutParams.leftMargin = XhrCommonUtils.dip2px(10);
                                }
                            }
                            v.setLayoutParams(layoutParams);
                            view.addView(v);
                        }
                    }
                    // The image is shown only when the cover is non-empty.
                    helper.setGone(R.id.iv, !TextUtils.isEmpty(item.getCover()));
                    // An ilike of 0 shows the not-liked heart, and any other value shows the liked
                    // icon.
                    helper.setImageResource(R.id.iv_like, item.getIlike() == 0 ? R.drawable.ic_nozan_heart : R.drawable.ic_center_zan);
                    // The title view is hidden when the name is empty.
                    helper.setText(R.id.tv_title, item.getName()).setGone(R.id.tv_title, !TextUtils.isEmpty(item.getName()));
                    helper.setText(R.id.tv_like_num, VideoUtil.toWatchCount("" + item.getLike_count()) + "人喜欢");
                    helper.getView(R.id.ll_like).setOnClickListener(new OnMultiClickListener() {
                        @Override
                        public void onMultiClick(View v) {

                            // Sends 1 when the item is not yet liked and 2 otherwise, along with
                            // the holder's current adapter position. handleMessage case 1 reads
                            // message.arg1 as that position and treats arg2 == 1 as a like.
                            mPresenter.addActiveLike(Message.obtain(AttentionFragment.this, "msg"), "" + item.getId(),
                                    "" + item.getType(), item.getIlike() == 0 ? 1 : 2, item.getUserId() + "", helper.getAdapterPosition());
                        }
                    });

                    helper.getView(R.id.rl_more).setOnClickListener(new OnMultiClickListener() {
                        @Override
                        public void onMultiClick(View v) {

                            // ReportActivity is opened only from the dialog's OnCloseListener
                            // callback, with this item's id.
                            new DynamicReportDialog(getActivity(), new DynamicReportDialog.OnCloseListener() {
                                @Override
                                public void onClick() {
                                    ReportActivity.jumpToReportActivity(getActivity(), item.getId(), 0);
                                }
                            }).show();
                        }
                    });
            }
        };

        baseQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked position indexes the adapter's data list to get the id passed to the
                // details screen.
                DynamicDetailsActivity.jumpToDynamicDetailsActivity(getActivity(), "" + baseQuickAdapter.getData().get(position).getId());
            }
        });

        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // GAP_HANDLING_NONE stops the layout manager from moving items to close gaps by itself;
        // spans are reassigned from the scroll listener below instead.
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        // With no item animator, the notifyItemChanged after a like redraws the cell without a
        // change animation.
        recyclerView.setItemAnimator(null);
        //解决RecyclerView在使用RecyclerView + StaggeredGridLayoutManager 时条目数据交换、位置错乱问题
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
    public AttentionPresenter obtainPresenter() {
        return new AttentionPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
    }

    /**
     * Left empty, so no loading indicator is started for this screen.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // smallLayout can be null once the view binding has been unbound, so this call may come
        // after the views are gone.
        if (smallLayout != null) {
            smallLayout.finishRefresh();
            smallLayout.finishLoadMore();
        }
        LoadingDialogUtil.cancel();
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        // what 0 is a page of feed items and what 1 the result of a like request; every other code
        // is ignored.
        switch (message.what) {
            case 0:
                // Unchecked cast: for what 0, message.obj must be a List of ActiveListByAllBean or
                // null.
                List<ActiveListByAllBean> activeListByAllBean = (List<ActiveListByAllBean>) message.obj;
                // The placeholder is shown only when an empty response leaves the list empty.
                if ((activeListByAllBean == null || activeListByAllBean.size() == 0) && (isRefresh || baseQuickAdapter.getData().isEmpty())) {
                    layoutNoHttp.setVisibility(View.VISIBLE);
                } else {
                    layoutNoHttp.setVisibility(View.GONE);
                }
                // WaterFallsData receives isRefresh and the page size 20. Its two page callbacks
                // keep page pointing at the next page to request, and onEmptyEvent does nothing.
                BaseQuickPageListUtils.WaterFallsData(isRefresh, 20, baseQuickAdapter, activeListByAllBean, smallLayout, new BaseQuickPageListUtils.OnNextPageListener() {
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
                break;
            case 1:
                // Skips a position that no longer fits the data, such as -1
                // (RecyclerView.NO_POSITION from getAdapterPosition) or an index past a list that
                // a refresh has shortened.
                if (message.arg1 < 0 || message.arg1 >= baseQuickAdapter.getData().size()) {
                    break;
                }
                int like_count = baseQuickAdapter.getData().get(message.arg1).getLike_count();
                ActiveListByAllBean only = baseQuickAdapter.getData().get(message.arg1);

                // arg2 == 1 counts as a like and any other value as an unlike. With like_count 5,
                // arg2 1 stores 6 with ilike 1, while arg2 2 stores 4 with ilike 0.
                if (message.arg2 == 1)
                    like_count++;
                else
                    like_count--;
                only.setLike_count(like_count);
                baseQuickAdapter.getData().get(message.arg1).setIlike(message.arg2 == 1 ? 1 : 0);
                // Rebinds only this cell, so convert redraws the heart icon and the count from the
                // updated bean.
                baseQuickAdapter.notifyItemChanged(message.arg1);
                break;
            default:
                break;
        }
    }
}
