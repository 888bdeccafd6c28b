/*
 * Shows search results for one tag as a two-column staggered grid, with pull-to-refresh,
 * load-more, like toggling, reporting and opening details. initData reads the tag from the
 * arguments, builds the adapter and grid, then asks the presenter for page 1 and installs the
 * refresh/load-more listener. Replies come back through handleMessage. A what of 0 carries a page
 * of items, which BaseQuickPageListUtils applies to the adapter, calling back so page can be
 * adjusted. A what of 1 confirms a like toggle: the clicked item was saved in pendingLikes under
 * the adapter position sent with the request.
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
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rensalor.xhr.R;
import com.rensalor.xhr.mvp.entity.ActiveListByAllBean;
import com.rensalor.xhr.mvp.presenter.DynamicSearchCosmeticsPresenter;
import com.rensalor.xhr.mvp.ui.activity.DynamicDetailsActivity;
import com.rensalor.xhr.mvp.ui.activity.ReportActivity;
import com.rensalor.xhr.mvp.ui.dialog.DynamicReportDialog;
import com.rensalor.xhr.utils.BaseQuickPageListUtils;
import com.rensalor.xhr.utils.LoadingDialogUtil;
import com.rensalor.xhr.utils.OnMultiClickListener;
import com.rensalor.xhr.utils.PicassoUtils;
import com.rensalor.xhr.utils.VideoUtil;
import com.rensalor.xhr.utils.XhrCommonUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.art.base.BaseFragment;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

import static me.jessyan.art.utils.Preconditions.checkNotNull;

public class DynamicSearchCosmeticsFragment extends BaseFragment<DynamicSearchCosmeticsPresenter>
        implements IView {

    /**
     * Page number sent with the next load-more request. The callbacks in handleMessage set it to 2
     * after a refresh result and add one after a load-more result.
     */
    private int page = 1;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.small_layout)
    SmartRefreshLayout smallLayout;
    private BaseQuickAdapter<ActiveListByAllBean, BaseViewHolder> baseQuickAdapter;
    Unbinder unbinder;

    private String searchTag;
    /**
     * Passed to WaterFallsData so a refresh result can be told apart from a load-more result. It
     * is true for the first load and for refreshes, and false for load-more.
     */
    private boolean isRefresh = true;
    /**
     * Liked items keyed by the adapter position sent with their like request.
     */
    private final Map<Integer, ActiveListByAllBean> pendingLikes = new HashMap<>();

    /**
     * The tag is set on the field and also stored in the arguments, and initData reads the
     * arguments again. So the tag is restored when the fragment is rebuilt from its arguments
     * alone.
     */
    public static DynamicSearchCosmeticsFragment newInstance(String tag) {
        DynamicSearchCosmeticsFragment fragment = new DynamicSearchCosmeticsFragment();
        fragment.searchTag=tag;
        Bundle args = new Bundle();
        args.putString("searchTag", tag);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 初始化view
     */
    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_dynamic_search_cosmetics, container, false);
        return inflate;
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        if (getArguments() != null) searchTag = getArguments().getString("searchTag");
        initFallsView();
        loadData();
    }


    /**
     * Resets to page 1 and requests 20 items for searchTag. The other filter arguments are fixed
     * at "0" and empty strings in all three requests.
     */
    private void loadData() {
        page = 1;
        mPresenter.selectActiveListByAll(Message.obtain(this, "msg"), "" + page, "20", "0", "",  "","",  "",searchTag);
        smallLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Requests whatever page the last list reply left in page. For example, after the
                // first reply sets it to 2, this asks for page 2.
                isRefresh=false;
                mPresenter.selectActiveListByAll(Message.obtain(DynamicSearchCosmeticsFragment.this, "msg"), "" + page, "20", "0", "",  "","",  "",searchTag);

            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                isRefresh=true;
                page=1;
                mPresenter.selectActiveListByAll(Message.obtain(DynamicSearchCosmeticsFragment.this, "msg"), "" + page, "20", "0", "",  "","",  "",searchTag);
            }
        });

    }

    private void initFallsView() {
        baseQuickAdapter = new BaseQuickAdapter<ActiveListByAllBean, BaseViewHolder>
                (R.layout.item_waterfalls) {
            @Override
            protected void convert(final BaseViewHolder helper, final ActiveListByAllBean item) {
                // Only items that have a cover load an image; the like state, title, listeners
                // and labels are set for every item.
                if (!TextUtils.isEmpty(item.getCover())) {
                // Size unknown yet: load once and remember the measured size for later binds
                if (item.getHeight() == 0 & item.getWidth() == 0) {
                    // Without a known size, the image is loaded through PicassoUtils. The listener
                    // writes the measured size back into the item, so the next bind of the same
                    // item takes the resize branch instead.
                    PicassoUtils.getinstance().LoadWaterFallsImage(getActivity(), item.getCover(), (ImageView) helper.getView(R.id.iv), 9, new PicassoUtils.GetImageSizeListener() {
                        @Override
                        public void getImageSizeEvent(int width, int height) {
                            item.setWidth(width);
                            item.setHeight(height);
                        }
                    });
                } else {
                    // Resizes to the stored size and center-crops, so the cell gets its final
                    // height straight away on rebind.
                    Picasso.with(getActivity()).load(item.getCover()).resize(item.getWidth(), item.getHeight()).centerCrop().into((ImageView) helper.getView(R.id.iv));
                }
                }
                // iv is visible only when the item has a cover.
                helper.setGone(R.id.iv, !TextUtils.isEmpty(item.getCover()))
                        .setImageResource(R.id.iv_like, item.getIlike() == 0 ? R.drawable.ic_nozan_heart : R.drawable.ic_center_zan)
                        .setText(R.id.tv_title, item.getName())
                        .setGone(R.id.tv_title, !TextUtils.isEmpty(item.getName()))
                        .setText(R.id.tv_like_num, VideoUtil.toWatchCount(item.getLike_count() + "") + "人喜欢");


                helper.getView(R.id.iv_like).setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {

                        // The position is recorded before the request and is also sent with it, so
                        // the reply can find this item. A second click at the same position before
                        // the reply overwrites the entry.
                        pendingLikes.put(helper.getAdapterPosition(), item);
                        // Sends 1 when the item is not liked yet and 2 when it already is.
                        mPresenter.addActiveLike(Message.obtain(DynamicSearchCosmeticsFragment.this, "msg"), item.getId() + "", item.getType() + "", item.getIlike() == 0 ? 1 : 2, item.getUserId() + "", helper.getAdapterPosition());
                    }
                });
                helper.getView(R.id.rl_more).setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        // The report dialog opens ReportActivity only when its listener fires,
                        // passing the item id and 0.
                        new DynamicReportDialog(getActivity(), new DynamicReportDialog.OnCloseListener() {
                            @Override
                            public void onClick() {
                                ReportActivity.jumpToReportActivity(getActivity(), item.getId(), 0);
                            }
                        }).show();
                    }
                });
                LinearLayout labelLayout = (LinearLayout) helper.getView(R.id.ll_label);
                // Rows are recycled, so labels left by a previously bound item are cleared before
                // this item's topics are added.
                labelLayout.removeAllViews();
                if (item.getActiveTopicList() != null)
                    for (int i = 0; i < item.getActiveTopicList().size(); i++) {
                        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.item_label, labelLayout, false);
                        ((TextView) inflate.findViewById(R.id.tv_label)).setText(item.getActiveTopicList().get(i));
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        // With one or two labels, the first gets 10dp on both sides and the second
                        // only on the right. With three or more, every label gets 10dp on the left
                        // and the last also gets 10dp on the right. For example, three labels get
                        // left 10, left 10, then left 10 and right 10.
                        if (item.getActiveTopicList().size() <= 2) {
                            if (i == 0) {
                                params.leftMargin = XhrCommonUtils.dip2px(10);
                                params.rightMargin = XhrCommonUtils.dip2px(10);
                            } else {
                                params.rightMargin = XhrCommonUtils.dip2px(10);
                            }
                        } else {
                            if (i == 0) {
                                params.leftMargin = XhrCommonUtils.dip2px(10);
                            } else if (i == item.getActiveTopicList().size() - 1) {
                                params.leftMargin = XhrCommonUtils.dip2px(10);
                                params.rightMargin = XhrCommonUtils.dip2px(10);
                            } else {
                                params.leftMargin = XhrCommonUtils.dip2px(10);
                            }
                        }

                        inflate.setLayoutParams(params);
                        labelLayout.addView(inflate);
                    }

            }
        };
        baseQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Looks the item up by the clicked position in the adapter's current data and
                // opens its details by id.
                DynamicDetailsActivity.jumpToDynamicDetailsActivity(getActivity(), baseQuickAdapter.getData().get(position).getId() + "");
            }


        });

        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // GAP_HANDLING_NONE stops the manager from moving items on its own. Columns are rebalanced
        // only by the invalidateSpanAssignments call in the scroll listener.
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        // With no item animator, the notifyItemChanged after a like redraws the cell without a
        // change animation.
        recyclerView.setItemAnimator(null);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Recomputes span assignments on every scroll state change, so items can be
                // shifted between columns whose heights have drifted apart.
                staggeredGridLayoutManager.invalidateSpanAssignments();
            }
        });

        recyclerView.setAdapter(baseQuickAdapter);

    }


    /**
     * 网络请求在这里实现
     */
    @Override
    public DynamicSearchCosmeticsPresenter obtainPresenter() {
        return new DynamicSearchCosmeticsPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Ends whichever refresh or load-more state is showing. Calling both is harmless for the
        // one that is not active.
        if (smallLayout != null) {
            smallLayout.finishRefresh();
            smallLayout.finishLoadMore();
        }
        LoadingDialogUtil.cancel();

    }

    @Override
    public void showMessage(@NonNull String message) {
        checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void handleMessage(@NonNull Message message) {
        checkNotNull(message);

        switch (message.what) {
            case 0:
                List<ActiveListByAllBean> beanList = (List<ActiveListByAllBean>) message.obj;
                // 20 matches the page size sent in every request. The callbacks below keep page in
                // step with what was just loaded.
                BaseQuickPageListUtils.WaterFallsData(isRefresh, 20, baseQuickAdapter, beanList, smallLayout, new BaseQuickPageListUtils.OnNextPageListener() {
                    @Override
                    public void onLoadMoreEvent() {
                        page++;
                    }

                    @Override
                    public void onRefreshEvent() {
                        // A refresh loaded page 1, so the next load-more must ask for page 2.
                        page = 2;
                    }

                    @Override
                    public void onEmptyEvent() {
                    }
                });


                break;
            case 1:
                // arg1 finds the liked item in pendingLikes. arg2 of 1 adds a like and sets ilike to
                // 1; any other value subtracts one and sets 0. For example, a count of 5 with arg2
                // 1 becomes 6.
                ActiveListByAllBean byAllBean = pendingLikes.remove(message.arg1);
                // The item is looked up again in the current data because the list may have
                // changed since the click, for example after a refresh. If it is no longer there,
                // nothing is updated.
                int index = baseQuickAdapter.getData().indexOf(byAllBean);
                if (index < 0) break;
                int val = byAllBean.getLike_count();
                byAllBean.setLike_count(message.arg2 == 1 ? val + 1 : val - 1);
                byAllBean.setIlike(message.arg2 == 1 ? 1 : 0);
                // Rebinds only this cell, which redraws the heart icon and the like count from the
                // updated item.
                baseQuickAdapter.notifyItemChanged(index);

                break;

        }
    }

}
