/*
 * Shows one user's posts in a two-column staggered grid with pull-to-refresh and paging, with a
 * signature line above the grid. initData reads type and id from the arguments, fills the
 * signature from SPUtils, builds the adapter, and then loadData asks the presenter for page 1.
 * Results come back through handleMessage: a list page either replaces or extends the adapter data
 * and moves page forward, and a like result updates one item. The page and isRefresh fields are
 * shared between the refresh/load-more listener and handleMessage. An EventSignature delivered on
 * the main thread re-reads the signature when id belongs to the logged-in user.
 */
package com.rensalor.xhr.mvp.ui.fragment;

import android.os.Bundle;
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
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rensalor.xhr.R;
import com.rensalor.xhr.constants.SpConstant;
import com.rensalor.xhr.event.EventSignature;
import com.rensalor.xhr.mvp.entity.ActiveListByAllBean;
import com.rensalor.xhr.mvp.presenter.MyMainPraisePresenter;
import com.rensalor.xhr.mvp.ui.activity.DynamicDetailsActivity;
import com.rensalor.xhr.mvp.ui.activity.EditSiagnActivity;
import com.rensalor.xhr.mvp.ui.activity.ReportActivity;
import com.rensalor.xhr.mvp.ui.dialog.DynamicReportDialog;
import com.rensalor.xhr.utils.BaseQuickPageListUtils;
import com.rensalor.xhr.utils.LoadingDialogUtil;
import com.rensalor.xhr.utils.OnMultiClickListener;
import com.rensalor.xhr.utils.PicassoUtils;
import com.rensalor.xhr.utils.SPUtils;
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

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import static me.jessyan.art.utils.Preconditions.checkNotNull;

public class MyMainPraiseFragment extends BaseFragment<MyMainPraisePresenter> implements IView {

    @BindView(R.id.rl_list)
    RecyclerView recyclerView;
    @BindView(R.id.small_layout)
    SmartRefreshLayout smallLayout;
    @BindView(R.id.tv_signature)
    TextView tvSignature;

    /**
     * Holds the loaded posts. handleMessage indexes its data by adapter position when it applies a
     * like result.
     */
    private BaseQuickAdapter<ActiveListByAllBean, BaseViewHolder> baseQuickAdapter;
    /**
     * Value 1 makes tvSignature non-clickable in initData. Any other value leaves it clickable.
     */
    private int type;
    private String id;
    /**
     * Next page number to request. loadData and onRefresh reset it to 1, and the paging callbacks
     * in handleMessage move it after each list arrives.
     */
    private int page = 1;
    /**
     * Tells handleMessage whether an incoming list replaces the data (true) or is appended
     * (false). The first load keeps the default true.
     */
    private boolean isRefresh = true;
    Unbinder unbinder;

    /**
     * Sets type and id on the instance and in its arguments. Type 1 makes the signature read-only. Id selects
     * whose posts load and is matched against the logged-in user in onEvent.
     */
    public static MyMainPraiseFragment newInstance(int type, String id) {
        MyMainPraiseFragment currentFragment = new MyMainPraiseFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putString("id", id);
        // The fields are set directly and also stored in the arguments. initData reads them back
        // from the arguments, so they are restored when the system recreates the fragment with its
        // no-arg constructor.
        currentFragment.setArguments(args);
        currentFragment.id = id;
        currentFragment.type = type;
        return currentFragment;
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public View initView(LayoutInflater inflater, @Nullable ViewGroup container,
                         @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_main_praise, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // When arguments exist they overwrite the fields. Without them the fields keep whatever
        // newInstance set, or the defaults (type 0, id null).
        if (getArguments() != null) {
            type = getArguments().getInt("type");
            id = getArguments().getString("id");
        }
        // A missing stored signature comes back as the default "", so both the empty and the unset
        // case show the edit prompt.
        if (TextUtils.isEmpty((String) SPUtils.getParam(SpConstant.TV_SIGNATURE, ""))) {
            tvSignature.setText("编辑您的个性签名吧！");
        } else {
            tvSignature.setText((String) SPUtils.getParam(SpConstant.TV_SIGNATURE, ""));
        }
        if (type == 1) {
            tvSignature.setClickable(false);
        } else {
            tvSignature.setClickable(true);
        }
        // The adapter must exist before the first request, because the page-1 result is fed into
        // baseQuickAdapter in handleMessage.
        initFallsView();
        loadData();
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void onEvent(EventSignature eventSignature) {
        // Refreshes only when this fragment shows the logged-in user's posts, compared as strings.
        // For example, id "42" matches user id 42 through "" + 42. The text comes from SPUtils,
        // not from the event.
        if (TextUtils.equals(id, "" + XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser()
                .getId())) {
            if (TextUtils.isEmpty((String) SPUtils.getParam(SpConstant.TV_SIGNATURE, ""))) {
                tvSignature.setText("编辑您的个性签名吧！");
            } else {
                tvSignature.setText((String) SPUtils.getParam(SpConstant.TV_SIGNATURE, ""));
            }
        }
    }

    private void loadData() {
        page = 1;
        // Fetches page 1 with page size "20", filtered by id. The listener is installed only after
        // this first request is sent.
        mPresenter.selectActiveListByAll(Message.obtain(MyMainPraiseFragment.this, "msg"), "" + page, "20", "0", null
                , null, "" + id, null);
        smallLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

                // The current page is sent unchanged. It advances only in onLoadMoreEvent, after
                // the result has arrived.
                isRefresh = false;
                mPresenter.selectActiveListByAll(Message.obtain(MyMainPraiseFragment.this, "msg"), "" + page, "20", "0", null
                        , null, "" + id, null);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isRefresh = true;
                page = 1;
                mPresenter.selectActiveListByAll(Message.obtain(MyMainPraiseFragment.this, "msg"), "" + page, "20", "0", null
                        , null, "" + id, null);
            }
        });
    }


    private void initFallsView() {

        baseQuickAdapter = new BaseQuickAdapter<ActiveListByAllBean, BaseViewHolder>(R.layout.item_my_waterfalls) {

            @Override
            protected void convert(BaseViewHolder helper, ActiveListByAllBean item) {

                // Without a cover no image is loaded, and setGone below hides iv.
                if (!TextUtils.isEmpty(item.getCover())) {

                    // Both sizes are 0 while the image size is still unknown. PicassoUtils reports
                    // the measured width and height, which are stored on the item, so later binds
                    // of the same item take the else branch and resize directly.
                    if (item.getHeight() == 0 & item.getWidth() == 0) {
                        PicassoUtils.getinstance().LoadWaterFallsImage(getActivity(), item.getCover(), (ImageView) helper.getView(R.id.iv), 9f,
                                new PicassoUtils.GetImageSizeListener() {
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
                    LinearLayout llLabel = helper.getView(R.id.ll_label);
                    // Rows are recycled, so the labels from a previous item are removed first.
                    llLabel.removeAllViews();
                    // Labels are added only when the topic list is non-null and non-empty and its
                    // first entry is not blank.
                    if (!(item.getActiveTopicList() == null) && !(item.getActiveTopicList().size() == 0) && !item.getActiveTopicList().get(0).equalsIgnoreCase("")) {
                        if (item.getActiveTopicList() == null) return;
                        for (int i = 0; i < item.getActiveTopicList().size(); i++) {
                            View view = LayoutInflater.from(getActivity()).inflate(
                                    R.layout.item_label, llLabel, false);
                            TextView tv = view.findViewById(R.id.tv_label);
                            tv.setText(item.getActiveTopicList().get(i));
                            LinearLayout.LayoutParams rlp = new LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT);
                            // Margins give 10dp before the first label, between labels and after
                            // the last. With 2 topics the first gets left and right 10dp and the
                            // second right 10dp. With 3 topics each gets left 10dp and the last
                            // also gets right 10dp.
                            if (item.getActiveTopicList().size() <= 2) {
                                if (i == 0) {
                                    rlp.leftMargin = XhrCommonUtils.dip2px(10);
                                    rlp.rightMargin = XhrCommonUtils.dip2px(10);
                                } else {
                                    rlp.rightMargin = XhrCommonUtils.dip2px(10);
                                }
                            } else {
                                if (i == 0) {
                                    rlp.leftMargin = XhrCommonUtils.dip2px(10);
                                } else if (i == item.getActiveTopicList().size() - 1) {
                                    rlp.leftMargin = XhrCommonUtils.dip2px(10);
                                    rlp.rightMargin = XhrCommonUtils.dip2px(10);
                                } else {
                                    rlp.leftMargin = XhrCommonUtils.dip2px(10);
                                }
                            }
                            view.setLayoutParams(rlp);
                            llLabel.addView(view);
                        }
                    }
                    // BaseViewHolder.setGone shows the view when the flag is true and sets it GONE
                    // otherwise.
                    helper.setGone(R.id.iv, !TextUtils.isEmpty(item.getCover()));
                    helper.setImageResource(R.id.iv_like, item.getIlike() == 0 ? R.drawable.ic_nozan_heart : R.drawable.ic_center_zan);
                    helper.setText(R.id.tv_title, item.getName()).setGone(R.id.tv_title, !TextUtils.isEmpty(item.getName()));
                    // The count is formatted by VideoUtil.toWatchCount, then "人喜欢" is appended.
                    helper.setText(R.id.tv_like_num, VideoUtil.toWatchCount("" + item.getLike_count()) + "人喜欢");
                    helper.getView(R.id.iv_like).setOnClickListener(new OnMultiClickListener() {
                        @Override
                        public void onMultiClick(View v) {
                            // An item with ilike 0 sends 1, anything else sends 2. handleMessage
                            // case 2 reads a position from arg1 and raises the count only when
                            // arg2 is 1.
                            mPresenter.addActiveLike(Message.obtain(MyMainPraiseFragment.this, "msg"), item.getId() + "",
                                    item.getType() + "", item.getIlike() == 0 ? 1 : 2,
                                    item.getUserId() + "", helper.getAdapterPosition());
                        }
                    });


                    helper.getView(R.id.rl_more).setOnClickListener(new OnMultiClickListener() {
                        @Override
                        public void onMultiClick(View v) {
                            // The dialog's callback opens ReportActivity for this item's id.
                            DynamicReportDialog dynamicReportDialog = new DynamicReportDialog(getActivity(), new DynamicReportDialog.OnCloseListener() {
                                @Override
                                public void onClick() {
                                    ReportActivity.jumpToReportActivity(getActivity(), item.getId(), 0);

                                }
                            });
                            dynamicReportDialog.show();
                        }
                    });

            }
        };
        // The grid has two vertical columns. With GAP_HANDLING_NONE items are not moved between
        // columns automatically, so the scroll listener below asks for span reassignment.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);

        recyclerView.setLayoutManager(staggeredGridLayoutManager);

        // With no animator, the notifyItemChanged after a like redraws the cell without a change
        // animation.
        recyclerView.setItemAnimator(null);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //滚动状态变化时重新计算各列的分配
                staggeredGridLayoutManager.invalidateSpanAssignments();
            }
        });
        recyclerView.setAdapter(baseQuickAdapter);
        baseQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked post's id is looked up by position in the adapter data.
                DynamicDetailsActivity.jumpToDynamicDetailsActivity(MyMainPraiseFragment.this.getActivity(),
                        baseQuickAdapter.getData().get(position).getId() + "");
            }
        });
    }


    @Override
    public MyMainPraisePresenter obtainPresenter() {
        return new MyMainPraisePresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Both indicators are stopped because either refresh or load-more may be running. The null
        // check covers views that have already been unbound.
        if (smallLayout != null) {
            smallLayout.finishRefresh();
            smallLayout.finishLoadMore();
        }
        LoadingDialogUtil.cancel();
    }

    @Override
    public void showMessage(String message) {
        checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(Message message) {
        checkNotNull(message);
        // what 1 carries a list page in obj. what 2 carries a like result, with the position in
        // arg1 and the action in arg2.
        switch (message.what) {
            case 0:
                break;
            case 1:
                List<ActiveListByAllBean> list = (List<ActiveListByAllBean>) message.obj;
                // The page size 20 matches the "20" sent in each request.
                BaseQuickPageListUtils.WaterFallsData(isRefresh, 20, baseQuickAdapter,
                        list, smallLayout, new BaseQuickPageListUtils.OnNextPageListener() {
                            @Override
                            public void onLoadMoreEvent() {
                                page++;
                            }

                            @Override
                            public void onRefreshEvent() {
                                // Page 1 was just loaded, so the next load-more asks for 2. For
                                // example, refresh sets page to 2, load-more requests 2, and page
                                // then becomes 3.
                                page = 2;
                            }

                            @Override
                            public void onEmptyEvent() {

                            }
                        });
                break;
            case 2:
                // A position outside the current data is ignored, for example after a refresh has
                // shortened the list.
                if (message.arg1 < 0 || message.arg1 >= baseQuickAdapter.getData().size()) break;
                int likeNum = baseQuickAdapter.getData().get(message.arg1).getLike_count();
                ActiveListByAllBean activeListByAllBean = baseQuickAdapter.getData().get(message.arg1);
                // arg2 1 counts as adding a like. Any other value removes one, for example 5
                // becomes 6 or 4.
                if (message.arg2 == 1) {
                    likeNum = likeNum + 1;
                } else {
                    likeNum = likeNum - 1;
                }
                activeListByAllBean.setLike_count(likeNum);
                baseQuickAdapter.getData().get(message.arg1).setIlike(message.arg2 == 1 ? 1 : 0);
                baseQuickAdapter.notifyItemChanged(message.arg1);
                break;
        }

    }


    @OnClick(R.id.tv_signature)
    public void onViewClicked() {
        // Opens the editor with the currently stored signature. initData makes tvSignature
        // non-clickable when type is 1.
        EditSiagnActivity.jumpToEditSiagnActivity(getActivity(), (String) SPUtils.getParam(SpConstant.TV_SIGNATURE, ""));
    }

}
