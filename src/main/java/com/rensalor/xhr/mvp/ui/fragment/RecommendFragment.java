/*
 * Shows a two-column staggered feed of posts, fetched page by page through
 * RecommendPresenter.selectActiveListByAll, with like, manage, report and topic labels on each
 * card. Requests start from initData, pull-to-refresh, load-more and the "refresh_the_dynamic" bus
 * event. Every reply comes back through handleMessage, where the what value chooses between adding
 * a page, updating a like and removing a deleted card. The page and isRefresh fields are shared by
 * the request paths and the paging callbacks: a request reads them, and the callback run for its
 * reply moves page on.
 */
package com.rensalor.xhr.mvp.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rensalor.xhr.R;
import com.rensalor.xhr.mvp.entity.ActiveListByAllBean;
import com.rensalor.xhr.mvp.presenter.RecommendPresenter;
import com.rensalor.xhr.mvp.ui.activity.DynamicDetailsActivity;
import com.rensalor.xhr.mvp.ui.activity.LoginActivity;
import com.rensalor.xhr.mvp.ui.activity.ReportActivity;
import com.rensalor.xhr.mvp.ui.activity.SearchActivity;
import com.rensalor.xhr.mvp.ui.dialog.DynamicReportDialog;
import com.rensalor.xhr.mvp.ui.dialog.MineDisclosureChooseDialog;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import me.jessyan.art.base.BaseFragment;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class RecommendFragment extends BaseFragment<RecommendPresenter> implements IView {
    RecyclerView rv_waterfall;
    SmartRefreshLayout smallLayout;
    TextView tvSearch;
    private BaseQuickAdapter<ActiveListByAllBean, BaseViewHolder> baseQuickAdapter;
    /**
     * Next page number to request: reset to 1 on refresh, set to 2 once a replacing page arrives
     * and incremented after each appended page, so load-more asks for the page after the last one
     * received.
     */
    private int page = 1;
    /**
     * True when the pending request should replace the list and false when it should append;
     * handleMessage passes it to BaseQuickPageListUtils.WaterFallsData.
     */
    private boolean isRefresh = true;
    /**
     * Pixel width of one column, computed in initFallsView and passed to the image loader for
     * every cover.
     */
    private int imageViewWidht = 0;

    public static RecommendFragment newInstance() {
        return new RecommendFragment();
    }

    /**
     * Reloads page 1 in replace mode whenever a String is posted with this tag; the string itself
     * is not read.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "refresh_the_dynamic")
    public void onRefreshActivity(String str) {
        isRefresh = true;
        page = 1;
        mPresenter.selectActiveListByAll(Message.obtain(this, "msg"), page + "", "20", 0 + "", "", "", "", "");
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_recommend, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initFallsView();
        loadData();
    }

    /**
     * Sends the first page request, then installs the refresh and load-more listener; every
     * request uses a page size of "20" and the same fixed values after it.
     */
    private void loadData() {
        page = 1;
        mPresenter.selectActiveListByAll(Message.obtain(this, "msg"), page + "", "20", 0 + "", "", "", "", "");
        smallLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more leaves page unchanged because the previous reply has already moved it
                // to the next page.
                isRefresh = false;
                mPresenter.selectActiveListByAll(Message.obtain(RecommendFragment.this, "msg"), page + "", "20", 0 + "", "", "", "", "");

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isRefresh = true;
                page = 1;
                mPresenter.selectActiveListByAll(Message.obtain(RecommendFragment.this, "msg"), page + "", "20", 0 + "", "", "", "", "");
            }
        });
    }

    private void initFallsView() {
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // GAP_HANDLING_NONE stops the layout manager from moving items to fill gaps on its own.
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        rv_waterfall.setLayoutManager(staggeredGridLayoutManager);
        // With no item animator, notifyItemChanged after a like redraws the card in place without
        // a change animation.
        rv_waterfall.setItemAnimator(null);
        //滚动状态变化时重新分配瀑布流的列
        rv_waterfall.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                staggeredGridLayoutManager.invalidateSpanAssignments();
            }
        });
        // Screen width minus dip2px(15) for the gaps, halved; for example a 1080 px screen with
        // dip2px(15) returning 45 gives (1080 - 45) / 2 = 517, with integer division dropping the
        // half pixel.
        imageViewWidht = (XhrCommonUtils.getScreenWidth() - XhrCommonUtils.dip2px(15)) / 2;
        baseQuickAdapter = new BaseQuickAdapter<ActiveListByAllBean, BaseViewHolder>(R.layout.item_waterfalls) {
            @Override
            protected void convert(BaseViewHolder helper, ActiveListByAllBean item) {
                // The cover is loaded only when present, and the image view is hidden otherwise,
                // so a post without a cover gets a shorter card.
                if (!TextUtils.isEmpty(item.getCover())) {
                    GlideUtils.LoadWaterFallsImage(getActivity(), item.getCover(), (ImageView) helper.getView(R.id.iv), imageViewWidht, NavigationUtil.dip2px(getContext(), 18), RoundedCornersTransformation.CornerType.TOP);
                }
                helper.setGone(R.id.iv, !TextUtils.isEmpty(item.getCover()));
                // ilike 0 shows the empty heart; any other value shows the liked icon.
                helper.setImageResource(R.id.iv_like, item.getIlike() == 0 ? R.drawable.ic_nozan_heart : R.drawable.ic_center_zan);
                helper.setText(R.id.tv_title, item.getName()).setGone(R.id.tv_title, !TextUtils.isEmpty(item.getName()));
                // The count is formatted by VideoUtil.toWatchCount and followed by the "人喜欢"
                // suffix.
                helper.setText(R.id.tv_like_num, VideoUtil.toWatchCount(item.getLike_count() + "") + "人喜欢");
                //点赞 取消点赞
                helper.getView(R.id.ll_like).setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        // An empty token means nobody is logged in, so the tap opens login instead
                        // of sending the like.
                        if (TextUtils.isEmpty(XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getToken())) {
                            LoginActivity.jumpToLoginActivity(getActivity());
                        } else {
                            // Sends 1 when the item is not yet liked and 2 when it is, together
                            // with this card's adapter position.
                            mPresenter.addActiveLike(Message.obtain(RecommendFragment.this, "msg"), item.getId() + "", item.getType() + "", item.getIlike() == 0 ? 1 : 2, item.getUserId() + "", helper.getAdapterPosition());
                        }

                    }
                });
                //更多
                helper.getView(R.id.rl_more).setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        if (TextUtils.isEmpty(XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getToken())) {
                            LoginActivity.jumpToLoginActivity(getActivity());
                        } else {
                            // Posts whose user id matches the logged-in user get the manage
                            // dialog; all other posts get the report dialog.
                            if (item.getUserId() == XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getId()) {
                                //删除 设置
                                MineDisclosureChooseDialog mineDisclosureChooseDialog = new MineDisclosureChooseDialog(getActivity(), new MineDisclosureChooseDialog.OnCloseListener() {
                                    @Override
                                    public void onClick(int state, String s) {
                                        // States below 4 go to setState as a string; state 4
                                        // deletes the post behind a loading dialog that
                                        // hideLoading later cancels; higher states do nothing.
                                        if (state < 4) {
                                            mPresenter.setState(Message.obtain(RecommendFragment.this, "msg"), item.getId() + "", state + "");
                                        } else if (state == 4) {
                                            LoadingDialogUtil.show(getContext());
                                            mPresenter.deleteActive(Message.obtain(RecommendFragment.this, "msg"), item.getId() + "", helper.getAdapterPosition());
                                        }
                                    }
                                });
                                mineDisclosureChooseDialog.show();
                            } else {
                                //举报
                                DynamicReportDialog dynamicReportDialog = new DynamicReportDialog(getActivity(), new DynamicReportDialog.OnCloseListener() {
                                    @Override
                                    public void onClick() {
                                        // Opens the report screen for this post id, with 0 as the
                                        // second argument.
                                        ReportActivity.jumpToReportActivity(getActivity(), item.getId(), 0);
                                    }
                                });
                                dynamicReportDialog.show();
                            }
                        }
                    }
                });

                //标签
                LinearLayout ll_label = helper.getView(R.id.ll_label);
                // Rows are recycled, so the previous post's labels are removed before new ones are
                // added.
                ll_label.removeAllViews();
                // No labels are drawn when the topic list is null, empty, or starts with an empty
                // string.
                if (item.getActiveTopicList() == null || item.getActiveTopicList().size() == 0 || item.getActiveTopicList().get(0).equalsIgnoreCase("")) {

                } else {
                    if (item.getActiveTopicList() == null) {
                        return;
                    }
                    List<String> mStrings = new ArrayList<>();
                    // Label texts come from splitting getTopic() on commas, and each piece gets
                    // its own inflated item_label view.
                    String[] split = item.getTopic().split(",");
                    List<String> strings = Arrays.asList(split);
                    for (int i = 0; i < strings.size(); i++) {
                        View view1 = LayoutInflater.from(getActivity()).inflate(R.layout.item_label, ll_label, false);
                        TextView tv_label = view1.findViewById(R.id.tv_label);
                        tv_label.setText(strings.get(i));
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                        //个数不超过2个
                        if (strings.size() <= 2) {
                            if (i == 0) {
                                params.setMargins(XhrCommonUtils.dip2px(10), 0, XhrCommonUtils.dip2px(10), 0);
                            } else {
                                params.setMargins(0, 0, XhrCommonUtils.dip2px(10), 0);
                            }

                        } else {
                            // With three or more labels, each gets a left margin of dip2px(10),
                            // and the label whose index equals the topic list size minus 1 also
                            // gets one on the right.
                            if (i == 0) {
                                params.setMargins(XhrCommonUtils.dip2px(10), 0, 0, 0);
                            } else if (i == item.getActiveTopicList().size() - 1) {
                                params.setMargins(XhrCommonUtils.dip2px(10), 0, XhrCommonUtils.dip2px(10), 0);
                            } else {
                                params.setMargins(XhrCommonUtils.dip2px(10), 0, 0, 0);
                            }

                        }

                        view1.setLayoutParams(params);
                        ll_label.addView(view1);
                    }
                }
            }
        };
        baseQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail screen for the tapped post, taking its id from the adapter's
                // data at that position.
                DynamicDetailsActivity.jumpToDynamicDetailsActivity(getActivity(), baseQuickAdapter.getData().get(position).getId() + "");
            }
        });
        rv_waterfall.setAdapter(baseQuickAdapter);
    }

    @Override
    public RecommendPresenter obtainPresenter() {
        //用于创建Presenter
        return new RecommendPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // The null check covers calls made after the views were unbound. Both finish calls run
        // because either a refresh or a load-more may be in progress, and the loading dialog shown
        // for deletes is closed as well.
        if (smallLayout != null) {
            smallLayout.finishRefresh();
            smallLayout.finishLoadMore();
        }
        LoadingDialogUtil.cancel();
    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0:
                // A what of 0 carries a page of posts, which WaterFallsData replaces or appends
                // according to isRefresh, using a page size of 20, before calling back so page can
                // be moved on.
                List<ActiveListByAllBean> mAll = (List<ActiveListByAllBean>) message.obj;
                BaseQuickPageListUtils.WaterFallsData(isRefresh, 20, baseQuickAdapter, mAll, smallLayout, new BaseQuickPageListUtils.OnNextPageListener() {
                    @Override
                    public void onRefreshEvent() {
                        // After a replacing load, page 1 is on screen, so the next load-more must
                        // ask for page 2.
                        page = 2;
                    }

                    @Override
                    public void onEmptyEvent() {

                    }

                    @Override
                    public void onLoadMoreEvent() {
                        // After an appended page, the next load-more asks for the page after it.
                        page++;
                    }
                });

                break;
            case 1://点赞
                // arg1 is read as the card position and arg2 as the new like state, and a position
                // past the end of the list is skipped; for example like_count 5 with arg2 1
                // becomes 6 with ilike 1, while any other arg2 gives 4 with ilike 0.
                if (message.arg1 >= baseQuickAdapter.getData().size()) {
                    break;
                }
                int likecount = baseQuickAdapter.getData().get(message.arg1).getLike_count();
                baseQuickAdapter.getData().get(message.arg1).setLike_count(message.arg2 == 1 ? ++likecount : --likecount);
                baseQuickAdapter.getData().get(message.arg1).setIlike(message.arg2 == 1 ? 1 : 0);
                baseQuickAdapter.notifyItemChanged(message.arg1);
                break;
            case 4://删除
                int arg1 = message.arg1;
                if (arg1 < baseQuickAdapter.getData().size()) {
                    // The card at arg1 is removed only while that index is still inside the list.
                    baseQuickAdapter.getData().remove(arg1);
                    baseQuickAdapter.notifyItemRemoved(arg1);
                }
                break;
        }
    }

    @Override
    public void setData(Object data) {

    }


    public void onViewClicked() {
        // Bound to the search text view, this opens search with the source tag "DynamicFragment"
        // and 0.
        SearchActivity.jumpToSearchActivity(getActivity(), "DynamicFragment", 0);

    }
}
