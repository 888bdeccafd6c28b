/*
 * Shows one user's posts as a two-column staggered grid with pull-to-refresh and paging, under a
 * signature line. initData reads the type and id arguments and fills the signature from shared
 * preferences. It then builds the adapter and sends the first page request. The presenter answers
 * through handleMessage, where message.what chooses between a page of posts, a like change and a
 * removed post. The page and isRefresh fields are shared: the refresh/load-more listener sets them
 * before each request, and the page callbacks in handleMessage advance page once results arrive.
 * Like and delete requests carry the adapter position, so the reply can patch that single item.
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

import butterknife.Unbinder;

import cn.leo.click.SingleClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rensalor.xhr.R;
import com.rensalor.xhr.constants.SpConstant;
import com.rensalor.xhr.event.EventSignature;
import com.rensalor.xhr.mvp.entity.ActiveListByAllBean;
import com.rensalor.xhr.mvp.presenter.MyMainDynamicPresenter;
import com.rensalor.xhr.mvp.ui.activity.DynamicDetailsActivity;
import com.rensalor.xhr.mvp.ui.activity.EditSiagnActivity;
import com.rensalor.xhr.mvp.ui.dialog.DynamicReportDialog;
import com.rensalor.xhr.mvp.ui.dialog.MineDisclosureChooseDialog;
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
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class MyMainDynamicFragment extends BaseFragment<MyMainDynamicPresenter> implements IView {
    Unbinder unbinder;
    /**
     * These three views are assigned by MyMainDynamicFragment_ViewBinding and set back to null by
     * its unbind.
     */
    RecyclerView recyclerView;
    TextView tvSignature;
    SmartRefreshLayout smallLayout;
    private BaseQuickAdapter<ActiveListByAllBean, BaseViewHolder> baseQuickAdapter;
    /**
     * User id of the posts shown; sent as the last argument of every list request and compared
     * with the logged-in user's id in onEvent.
     */
    private String id;
    /**
     * When 1, initData makes the signature line non-clickable; any other value leaves it
     * clickable.
     */
    private int type;
    /**
     * Page number sent with the next request; reset to 1 before the first load and on every
     * refresh, and moved on by the page callbacks in handleMessage.
     */
    private int page = 1;
    /**
     * Passed to the page helper in handleMessage to mark a result as a refresh or a load-more; it
     * starts true, so the first load counts as a refresh.
     */
    private boolean isRefresh = true;

    /**
     * Stores type and id both in fields and in the arguments bundle; initData reads the bundle
     * copy back, so the values are still there when the system recreates the fragment from its
     * arguments.
     */
    public static MyMainDynamicFragment newInstance(int type, String id) {
        MyMainDynamicFragment fragment = new MyMainDynamicFragment();
        fragment.id = id;
        fragment.type = type;
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putString("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_main_dynamic, container, false);
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Arguments override the fields set by newInstance; without arguments the fields keep
        // their current values.
        if (getArguments() != null) {
            type = getArguments().getInt("type");
            id = getArguments().getString("id");
        }
        // An empty or absent stored signature shows the placeholder prompt instead.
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
        // The adapter and layout manager are set up before the first request, so they exist when
        // the page result reaches handleMessage.
        initFallsView();
        loadData();
    }

    /**
     * Runs on the main thread when an EventSignature is posted. It re-reads the signature only
     * when the shown id matches the logged-in user's id, compared as strings.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void onEvent(EventSignature event) {
        if (TextUtils.equals(id, XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getId() + "")) {
            if (TextUtils.isEmpty((String) SPUtils.getParam(SpConstant.TV_SIGNATURE, ""))) {
                tvSignature.setText("编辑您的个性签名吧！");
            } else {
                tvSignature.setText((String) SPUtils.getParam(SpConstant.TV_SIGNATURE, ""));
            }
        }
    }

    /**
     * Requests page 1 with a page size of 20, then installs the refresh/load-more listener.
     * Refresh resets page to 1. Load-more sends whatever page the last result left, e.g. 2 once
     * onRefreshEvent has run.
     */
    private void loadData() {
        page = 1;
        mPresenter.selectActiveListByAll(Message.obtain(this,
                "msg"), page + "", "20", "2", null, null, null, id + "");
        smallLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isRefresh = false;
                mPresenter.selectActiveListByAll(Message.obtain(MyMainDynamicFragment.this, "msg"), page + "", "20", "2", null, null, null, id + "");
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isRefresh = true;
                page = 1;
                mPresenter.selectActiveListByAll(Message.obtain(MyMainDynamicFragment.this, "msg"), page + "", "20", "2", null, null, null, id + "");
            }
        });
    }

    private void initFallsView() {
        // Binds one post per recycled cell, so every bind resets each view it touches: cover, like
        // icon and count, title, topic labels, and the more button's owner-dependent actions.
        baseQuickAdapter = new BaseQuickAdapter<ActiveListByAllBean, BaseViewHolder>(R.layout.item_my_waterfalls) {
            @Override
            protected void convert(BaseViewHolder helper, ActiveListByAllBean item) {
                //根据图片宽高适配
                if (!TextUtils.isEmpty(item.getCover())) {
                    // A size of 0 by 0 means the cover has not been measured yet. The helper loads
                    // it and writes the measured size back onto the item, so later binds of the
                    // same item take the resize branch.
                    boolean isBoolean = item.getHeight() == 0 & item.getWidth() == 0;
                    if (isBoolean) {
                        PicassoUtils.getinstance().LoadWaterFallsImage(getActivity(), item.getCover(), (ImageView) helper.getView(R.id.iv), 9, new PicassoUtils.GetImageSizeListener() {
                            @Override
                            public void getImageSizeEvent(int gurranteeWidth, int dataHeigth) {
                                item.setWidth(gurranteeWidth);
                                item.setHeight(dataHeigth);
                            }
                        });
                    } else {
                        // With a stored size, the image is decoded at exactly width by height
                        // pixels and center-cropped to fill them.
                        Picasso.with(getActivity()).load(item.getCover())
                                .resize(item.getWidth(), item.getHeight()).centerCrop().into((ImageView) helper.getView(R.id.iv));
                    }
                }
                    // An item without a cover hides the image.
                    helper.setGone(R.id.iv, !TextUtils.isEmpty(item.getCover()));
                    // ilike 0 shows the empty heart; any other value shows the filled one.
                    helper.setImageResource(R.id.iv_like,
                            item.getIlike() == 0 ? R.drawable.ic_nozan_heart : R.drawable.ic_center_zan);
                    helper.setText(R.id.tv_title, item.getName())
                            .setGone(R.id.tv_title, !TextUtils.isEmpty(item.getName()));
                    helper.setText(R.id.tv_like_num, VideoUtil.toWatchCount(item.getLike_count() + "") + "人喜欢");

                    //点赞
                    helper.getView(R.id.iv_like).setOnClickListener(new OnMultiClickListener() {
                        @Override
                        public void onMultiClick(View v) {
                            // Sends 1 when the post is not yet liked and 2 otherwise, along with
                            // the holder's current adapter position, which comes back as arg1 for
                            // the update in handleMessage.
                            mPresenter.addActiveLike(Message.obtain(MyMainDynamicFragment.this, "msg"), item.getId() + ""
                                    , item.getType() + "", item.getIlike() == 0 ? 1 : 2, item.getUserId() + "", helper.getAdapterPosition());
                        }
                    });

                    //先清除自定义标签
                    LinearLayout llLabel = helper.getView(R.id.ll_label);
                    // Cleared on every bind because a recycled holder may still carry labels from
                    // a previous item.
                    llLabel.removeAllViews();
                    // Labels are built only when the topic list is non-empty and its first entry
                    // is not blank.
                    if (item.getActiveTopicList() != null && item.getActiveTopicList().size() != 0 && !item.getActiveTopicList().get(0).equalsIgnoreCase("")) {
                        if (item.getActiveTopicList() == null) {
                            return;
                        }
                        for (int i = 0; i < item.getActiveTopicList().size(); i++) {
                            View labelView = LayoutInflater.from(getActivity()).inflate(R.layout.item_label, llLabel, false);
                            //添加动态标签
                            TextView text = labelView.findViewById(R.id.tv_label);
                            text.setText(item.getActiveTopicList().get(i));
                            LinearLayout. LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            // With up to two topics, the first gets 10dp on both sides and the
                            // second 10dp on the right. With three or more, every label gets 10dp
                            // on the left and the last also gets 10dp on the right, e.g. three
                            // topics give left, left, left+right.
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
                            labelView.setLayoutParams(layoutParams);
                            llLabel.addView(labelView);
                        }
                    }

                    //更多：自己的可设置状态或删除，别人的可举报
                    helper.getView(R.id.rl_more).setOnClickListener(new OnMultiClickListener() {
                        @Override
                        public void onMultiClick(View v) {
                            //自己的
                            if (item.getUserId() == XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getId()) {
                                new MineDisclosureChooseDialog(getActivity(), new MineDisclosureChooseDialog.OnCloseListener() {
                                    @Override
                                    public void onClick(int index, String state) {
                                        // Indices below 4 are sent to setState as the new state
                                        // value; index 4 deletes the post, and any higher index
                                        // does nothing.
                                        if (index < 4) {
                                            mPresenter.setState(Message.obtain(MyMainDynamicFragment.this, "msg"), item.getId() + "", index + "");
                                        } else if (index == 4) {
                                            // The loading dialog shown here is closed by
                                            // hideLoading when the presenter finishes.
                                            LoadingDialogUtil.show(getContext());
                                            mPresenter.deleteActive(Message.obtain(MyMainDynamicFragment.this, "msg"), item.getId() + "", helper.getAdapterPosition());
                                        }
                                    }
                                }).show();
                            } else {
                                new DynamicReportDialog(getActivity(), new DynamicReportDialog.OnCloseListener() {
                                    @Override
                                    public void onClick() {

                                    }
                                }).show();
                            }
                        }
                    });
            }
        };
        // Two vertical columns of varying height. GAP_HANDLING_NONE stops the manager from moving
        // items to close gaps on its own, so the scroll listener below refreshes span assignments
        // by hand.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        // With no item animator, notifyItemChanged after a like redraws the cell without a change
        // animation.
        recyclerView.setItemAnimator(null);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                staggeredGridLayoutManager.invalidateSpanAssignments();
            }
        });
        recyclerView.setAdapter(baseQuickAdapter);

        baseQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail screen for the post id at the clicked position in the adapter
                // data.
                DynamicDetailsActivity.jumpToDynamicDetailsActivity(getActivity(), baseQuickAdapter.getData().get(position).getId() + "");
            }
        });
    }

    @Override
    public MyMainDynamicPresenter obtainPresenter() {
        return new MyMainDynamicPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Both finish calls are made because this one method ends either a refresh or a load-more.
        // The null check covers calls that arrive after the views are unbound.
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
                // what 0 carries one page of posts. The helper gets the same page size of 20 that
                // the requests use, along with isRefresh.
                List<ActiveListByAllBean> plActivePageList = (List<ActiveListByAllBean>) message.obj;
                BaseQuickPageListUtils.WaterFallsData(isRefresh, 20, baseQuickAdapter, plActivePageList, smallLayout
                        , new BaseQuickPageListUtils.OnNextPageListener() {
                            @Override
                            public void onRefreshEvent() {
                                // After a refresh, the first page is on screen, so the next
                                // load-more asks for page 2.
                                page = 2;
                            }

                            @Override
                            public void onLoadMoreEvent() {
                                // Each load-more result moves page on by one, e.g. 2 to 3.
                                page++;
                            }

                            @Override
                            public void onEmptyEvent() {

                            }
                        });
                break;
            case 1:
                // what 1 is a like reply: arg1 is the adapter position, ignored when outside the
                // data, and arg2 equal to 1 means liked.
                if (message.arg1 < 0 || message.arg1 >= baseQuickAdapter.getData().size()) break;
                int maxNum = baseQuickAdapter.getData().get(message.arg1).getLike_count();
                // Adjusts the count locally instead of reloading. E.g. 5 likes with arg2 1 becomes
                // 6 and ilike 1; any other arg2 gives 4 and ilike 0.
                baseQuickAdapter.getData().get(message.arg1).setLike_count(message.arg2 == 1 ?
                        ++maxNum : --maxNum);
                baseQuickAdapter.getData().get(message.arg1).setIlike(message.arg2 == 1 ? 1 : 0);
                baseQuickAdapter.notifyItemChanged(message.arg1);
                break;
            case 3:
                // what 3 is a delete reply with the post's position in arg1. The item is dropped
                // from the data and the list only when that position is below the current size.
                int deleteDynamic = message.arg1;
                if (deleteDynamic < baseQuickAdapter.getData().size()) {
                    baseQuickAdapter.getData().remove(deleteDynamic);
                    baseQuickAdapter.notifyItemRemoved(deleteDynamic);
                }
        }
    }

    @SingleClick(800)
    public void onViewClicked() {
        // Opens the signature editor with the stored signature. It is called from the click
        // listener set in the view binding and guarded by @SingleClick(800).
        EditSiagnActivity.jumpToEditSiagnActivity(getActivity(), (String) SPUtils.getParam(SpConstant.TV_SIGNATURE, ""));
    }
}
