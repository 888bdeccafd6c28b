/*
 * Shows search results for posts in a two-column staggered grid and lets the user like, hide,
 * delete or report each post. initData reads the search tag and topic, builds the adapter and
 * grid, and then loadData requests page 1 from the presenter and wires pull-to-refresh and
 * load-more to the same query. Replies come back through handleMessage: what 0 carries a page of
 * posts, 1 a like result and 3 a deletion. The page and isRefresh fields are shared between the
 * request side and handleMessage, so each request sets isRefresh before its reply is handled.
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
import com.rensalor.xhr.mvp.presenter.DynamicSearchDynamicPresenter;
import com.rensalor.xhr.mvp.ui.activity.DynamicDetailsActivity;
import com.rensalor.xhr.mvp.ui.activity.ReportActivity;
import com.rensalor.xhr.mvp.ui.dialog.DynamicReportDialog;
import com.rensalor.xhr.mvp.ui.dialog.MineDisclosureChooseDialog;
import com.rensalor.xhr.utils.BaseQuickPageListUtils;
import com.rensalor.xhr.utils.LoadingDialogUtil;
import com.rensalor.xhr.utils.OnMultiClickListener;
import com.rensalor.xhr.utils.PicassoUtils;
import com.rensalor.xhr.utils.VideoUtil;
import com.rensalor.xhr.utils.XhrCommonUtils;
import com.rensalor.xhr.utils.XhrLoginUserInfoUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.squareup.picasso.Picasso;

import java.util.List;

import me.jessyan.art.base.BaseFragment;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class DynamicSearchDynamicFragment extends BaseFragment<DynamicSearchDynamicPresenter> implements IView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.small_layout)
    SmartRefreshLayout smallLayout;

    /**
     * Next page to request. It is reset to 1 on refresh and advanced only in the
     * OnNextPageListener callbacks in handleMessage, so a load-more sends it unchanged.
     */
    private int page = 1;
    /**
     * Tells handleMessage whether the arriving list answers a refresh, which includes the first
     * load (true), or a load-more (false).
     */
    private boolean isRefresh = true;
    private BaseQuickAdapter<ActiveListByAllBean, BaseViewHolder> baseQuickAdapter;
    private String searchTag;
    private String topic;

    /**
     * The tag and topic go into both the arguments and the fields. Fragment arguments survive when
     * the system re-creates the fragment, and initData reads them back from there.
     */
    public static DynamicSearchDynamicFragment newInstance(String searchTag, String topic) {
        DynamicSearchDynamicFragment dynamicSearchDynamicFragment=new DynamicSearchDynamicFragment();
        Bundle args = new Bundle();
        args.putString("searchTag", searchTag);
        args.putString("topic", topic);
        dynamicSearchDynamicFragment.setArguments(args);
        dynamicSearchDynamicFragment.searchTag = searchTag;
        dynamicSearchDynamicFragment.topic = topic;
        return dynamicSearchDynamicFragment;
    }


    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_dynamic_search_dynamic, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Without arguments, the fields keep whatever newInstance set, or null.
        if (getArguments() != null) {
            searchTag = getArguments().getString("searchTag");
            topic = getArguments().getString("topic");
        }
        // The adapter must exist before loadData, because a reply can reach handleMessage, which
        // uses baseQuickAdapter.
        initFallsView();
        loadData();

    }

    private void loadData() {
        page = 1;
        // The first request runs before the refresh listener is attached. It relies on the field
        // defaults, so isRefresh is still true. The page size "20" is the same value handed to
        // WaterFallsData in handleMessage.
        mPresenter.selectActiveListByAll(Message.obtain(this, "msg"), page + "", "20", "0", "" + searchTag, "" + topic, "", "");

        smallLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more reuses the current page as is. The reply's onLoadMoreEvent is what
                // moves page on for the next call.
                isRefresh = false;
                mPresenter.selectActiveListByAll(Message.obtain(DynamicSearchDynamicFragment.this, "msg"), page + "", "20", "0", searchTag + "", topic + "", "", "");
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isRefresh = true;
                // Refresh restarts from page 1 and marks the reply as a refresh, so handleMessage
                // treats the list as a fresh first page.
                page = 1;
                mPresenter.selectActiveListByAll(Message.obtain(DynamicSearchDynamicFragment.this, "msg"), page + "", "20", "0", searchTag + "", topic + "", "", "");

            }
        });
    }

    private void initFallsView() {
        // Binds one post card. It runs again for the same row after notifyItemChanged, so each
        // view it touches is set fresh on every call.
        baseQuickAdapter = new BaseQuickAdapter<ActiveListByAllBean, BaseViewHolder>(R.layout.item_waterfalls) {
            @Override
            protected void convert(BaseViewHolder helper, ActiveListByAllBean item) {
                // Only the image load needs a cover; the rest is bound for every item.
                if (!TextUtils.isEmpty(item.getCover())) {
                    // Both sizes zero means the cover has not been measured yet. The loader
                    // reports the image size back, and the size is stored on the item, so a later
                    // bind of that item takes the else branch and resizes to the stored width and
                    // height.
                    if (item.getHeight() == 0 & item.getWidth() == 0) {
                        PicassoUtils.getinstance().LoadWaterFallsImage(getActivity(), item.getCover(), (ImageView) helper.getView(R.id.iv), 9, new PicassoUtils.GetImageSizeListener() {
                            @Override
                            public void getImageSizeEvent(int width, int height) {
                                item.setWidth(width);
                                item.setHeight(height);
                            }
                        });
                    } else {
                        Picasso.with(getActivity()).load(item.getCover()).resize(item.getWidth(), item.getHeight()).centerCrop().into((ImageView) helper.getView(R.id.iv));
                    }
                }
                    LinearLayout ll_label = helper.getView(R.id.ll_label);
                    // Recycled holders still carry the previous item's label views, so they are
                    // removed before this item's topics are added.
                    ll_label.removeAllViews();
                    if (item.getActiveTopicList() != null) {
                        for (int i = 0; i < item.getActiveTopicList().size(); i++) {
                            View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_label, ll_label, false);
                            TextView tv_label = view.findViewById(R.id.tv_label);
                            tv_label.setText(item.getActiveTopicList().get(i));
                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            // With one or two topics, the first label gets 10dp on both sides and
                            // the second only on the right, which gives even 10dp gaps. With three
                            // or more, every label gets a left margin and only the last also gets
                            // a right one. For three labels that means 10dp before each label and
                            // 10dp after the third.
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
                            view.setLayoutParams(layoutParams);
                            ll_label.addView(view);
                        }
                    }
                    // The image is shown only when the item has a cover.
                    helper.setGone(R.id.iv, !TextUtils.isEmpty(item.getCover()));
                    // An ilike of 0 means the current user has not liked the post. Any other value
                    // shows the filled heart.
                    helper.setImageResource(R.id.iv_like, item.getIlike() == 0 ? R.drawable.ic_nozan_heart : R.drawable.ic_center_zan);
                    helper.setText(R.id.tv_title, item.getName()).setGone(R.id.tv_title, !TextUtils.isEmpty(item.getName()));
                    helper.setText(R.id.tv_like_num, VideoUtil.toWatchCount(item.getLike_count() + "") + "人喜欢");
                    helper.getView(R.id.iv_like).setOnClickListener(new OnMultiClickListener() {
                        @Override
                        public void onMultiClick(View v) {
                            // Sends 1 to like an unliked post and 2 otherwise. The adapter
                            // position at click time comes back as arg1 in handleMessage case 1.
                            mPresenter.addActiveLike(Message.obtain(DynamicSearchDynamicFragment.this, "msg"), item.getId() + "", item.getType() + "", item.getIlike() == 0 ? 1 : 2, item.getUserId() + "", helper.getAdapterPosition());
                        }
                    });
                    helper.getView(R.id.rl_more).setOnClickListener(new OnMultiClickListener() {
                        @Override
                        public void onMultiClick(View v) {
                            //userId是我
                            if (item.getUserId() == XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getId()) {
                                new MineDisclosureChooseDialog(getActivity(), new MineDisclosureChooseDialog.OnCloseListener() {
                                    @Override
                                    public void onClick(int pos, String data) {
                                        // Choices below 4 are sent to setState with the choice
                                        // number as text, and choice 4 deletes. Any higher value
                                        // does nothing.
                                        if (pos < 4) {
                                            mPresenter.setState(Message.obtain(DynamicSearchDynamicFragment.this, "msg"), item.getId() + "", pos + "");
                                        } else if (pos == 4) {//删除动态
                                            // This loading dialog stays up until the presenter
                                            // calls hideLoading, which cancels it.
                                            LoadingDialogUtil.show(getContext());
                                            // This position is the index that handleMessage case 3
                                            // removes.
                                            mPresenter.deleteActive(Message.obtain(DynamicSearchDynamicFragment.this, "msg"), item.getId() + "", helper.getAdapterPosition());

                                        }
                                    }
                                }).show();
                            } else {
                                new DynamicReportDialog(getActivity(), new DynamicReportDialog.OnCloseListener() {
                                    @Override
                                    public void onClick() {
                                        // Opens the report screen for this post's id, with 0 as
                                        // the second argument.
                                        ReportActivity.jumpToReportActivity(getActivity(), item.getId(), 0);
                                    }
                                }).show();
                            }

                        }
                    });

            }
        };
        baseQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The click position indexes the adapter's data list directly to get the post id
                // for the details screen.
                DynamicDetailsActivity.jumpToDynamicDetailsActivity(getActivity(), baseQuickAdapter.getData().get(position).getId() + "");
            }
        });
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // Gap handling is off, and span assignments are recomputed whenever the scroll state
        // changes. This stops cards of uneven height from being reshuffled by the layout on its
        // own.
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        // Removing the item animator keeps notifyItemChanged after a like from animating the card.
        recyclerView.setItemAnimator(null);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                staggeredGridLayoutManager.invalidateSpanAssignments();//防止item移动
            }
        });
        recyclerView.setAdapter(baseQuickAdapter);
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public DynamicSearchDynamicPresenter obtainPresenter() {
        return new DynamicSearchDynamicPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // smallLayout is null before binding and after the view binding's unbind clears it. Both
        // the refresh and load-more indicators are finished, whichever one was running.
        if (null != smallLayout) {
            smallLayout.finishRefresh();
            smallLayout.finishLoadMore();
        }
        // This also closes the loading dialog shown before a delete.
        LoadingDialogUtil.cancel();
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        int position;
        switch (message.what) {
            case 0:
                List<ActiveListByAllBean> list = (List<ActiveListByAllBean>) message.obj;
                // The list is handed to the paging helper together with isRefresh and the page
                // size. Its callbacks set page: a first load sends page 1, onRefreshEvent makes it
                // 2, the next load-more sends 2, and onLoadMoreEvent makes it 3.
                BaseQuickPageListUtils.WaterFallsData(isRefresh, 20, baseQuickAdapter, list, smallLayout, new BaseQuickPageListUtils.OnNextPageListener() {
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
            case 1:
                // The position was captured at click time, so it can be stale after a deletion or
                // refresh. Out-of-range positions are ignored.
                if (message.arg1 < 0 || message.arg1 >= baseQuickAdapter.getData().size()) {
                    break;
                }
                int likeNum = baseQuickAdapter.getData().get(message.arg1).getLike_count();
                // An arg2 of 1 means liked. For example, a count of 5 becomes 6 with ilike 1, and
                // any other arg2 turns it into 4 with ilike 0.
                baseQuickAdapter.getData().get(message.arg1).setLike_count(message.arg2 == 1 ? likeNum + 1 : likeNum - 1);
                baseQuickAdapter.getData().get(message.arg1).setIlike(message.arg2 == 1 ? 1 : 0);
                baseQuickAdapter.notifyItemChanged(message.arg1);
                break;
            case 3:
                position = message.arg1;
                // The removal only happens when the index is still inside the current data.
                // notifyItemRemoved then shifts the later cards without a full rebind.
                if (position < baseQuickAdapter.getData().size()) {
                    baseQuickAdapter.getData().remove(position);
                    baseQuickAdapter.notifyItemRemoved(position);
                }
                break;
        }
    }
}
