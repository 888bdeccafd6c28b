/*
 * Shows a paged two-column grid of live and replay entries, each either a still cover or an inline
 * video, and opens an entry's URL in a web view when it is tapped. initData builds the grid, and
 * loadData then asks the presenter for the list and hooks up pull-to-refresh and load-more.
 * Results come back through handleMessage with what 0 and are handed to BaseQuickPageListUtils
 * along with isRefresh. Playback is driven from three places: the first video row bound starts
 * itself, becoming visible starts the first video row on screen, and stopping or recycling a row
 * releases the player manager's current player.
 */
package com.rensalor.xhr.mvp.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lk.playvideolibrary2.NiceVideoPlayer;
import com.lk.playvideolibrary2.NiceVideoPlayerManager;
import com.lk.playvideolibrary2.TxVideoPlayerController;
import com.rensalor.xhr.R;
import com.rensalor.xhr.mvp.entity.LiveListBean;
import com.rensalor.xhr.mvp.presenter.LiveHomeListPresenter;
import com.rensalor.xhr.mvp.ui.common.ByWebViewActivity;
import com.rensalor.xhr.mvp.ui.dialog.DynamicReportDialog;
import com.rensalor.xhr.utils.BaseQuickPageListUtils;
import com.rensalor.xhr.utils.GlideUtils;
import com.rensalor.xhr.utils.LoadingDialogUtil;
import com.rensalor.xhr.utils.OnMultiClickListener;
import com.rensalor.xhr.utils.VideoUtil;
import com.rensalor.xhr.utils.XhrCommonUtils;
import com.rensalor.xhr.utils.XhrToastUtil;
import com.rensalor.xhr.widget.GridSpacingItemDecoration;
import com.rensalor.xhr.widget.NoNetworkView;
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

public class LiveHomeListFragment extends BaseFragment<LiveHomeListPresenter> implements IView {

    RecyclerView recyclerView;
    SmartRefreshLayout smallLayout;

    private BaseQuickAdapter<LiveListBean, BaseViewHolder> baseQuickAdapter;

    /**
     * Page counter: reset to 1 before a fresh request, set to 2 after a refresh result, and raised
     * by one after each load-more result.
     */
    private int page = 1;
    /**
     * Tells the list helper whether a result replaces the data or is added to it. It starts true,
     * so the first load counts as a refresh.
     */
    private boolean isRefresh = true;
    /**
     * Cleared after the first auto-start and never set back in this class, so later bindings, even
     * after a refresh, start nothing on their own.
     */
    private boolean playis = true;
    /**
     * Overwritten on every convert call, so it holds the player of the most recently bound row,
     * not one fixed player.
     */
    public NiceVideoPlayer mVideoPlayer;
    Unbinder unbinder;
    /**
     * Like mVideoPlayer, this points to the controller made for the most recently bound row.
     */
    public TxVideoPlayerController mController;

    public static LiveHomeListFragment newInstance() {
        return new LiveHomeListFragment();
    }


    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_live_home_list, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initRecyclerView();
        loadData();
    }

    /**
     * The first request is sent before the listener is registered. Both callbacks make the same
     * presenter call and differ only in what they set on isRefresh and page.
     */
    private void loadData() {
        page = 1;
        mPresenter.getLiveHomeList(Message.obtain(this, "msg"));
        smallLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Clearing isRefresh makes the next result count as an extra page rather than a
                // replacement.
                isRefresh = false;
                mPresenter.getLiveHomeList(Message.obtain(LiveHomeListFragment.this, "msg"));
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefresh = true;
                page = 1;
                mPresenter.getLiveHomeList(Message.obtain(LiveHomeListFragment.this, "msg"));
            }
        });
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        // Spacing of 13 through dip2px, given to the decoration together with the column count of
        // 2.
        int spacing = XhrCommonUtils.dip2px(13);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, spacing, true));
        // This replaces the layout manager set above, so the list uses this vertical two-column
        // grid; the decoration added in between stays attached.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false));

        baseQuickAdapter = new BaseQuickAdapter<LiveListBean, BaseViewHolder>(R.layout.item_online) {
            @Override
            protected void convert(BaseViewHolder holder, LiveListBean item) {
                // Each binding reassigns the shared field to this row's player; the code below
                // configures it.
                mVideoPlayer = holder.getView(R.id.nice_video_player);

                GlideUtils.cornerWith34(LiveHomeListFragment.this, item.getCover(), (ImageView) holder.getView(R.id.iv), XhrCommonUtils.dip2px(9));

                // isLive switches the two labels opposite to each other, so exactly one of the
                // live tag and the replay tag is shown.
                if (item.getIsLive() == 0) {
                    holder.setGone(R.id.tv_live_tag, true);
                    holder.setGone(R.id.tv_replay, false);
                } else {
                    holder.setGone(R.id.tv_live_tag, false);
                    holder.setGone(R.id.tv_replay, true);
                }
                holder.setText(R.id.tv_likes, VideoUtil.BuyCount(item.getLikenum() + "") + "人喜欢")
                        .setText(R.id.tv_title, item.getTitle());

                // The report dialog opens on tap, and its close callback does nothing here.
                holder.getView(R.id.rl_more).setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        DynamicReportDialog dynamicReportDialog = new DynamicReportDialog(getActivity(), new DynamicReportDialog.OnCloseListener() {
                            @Override
                            public void onClick() {

                            }
                        });
                        dynamicReportDialog.show();
                    }
                });

                // A new controller is made at every binding, so a recycled row's player always
                // gets one carrying this item's title and cover.
                TxVideoPlayerController controller = new TxVideoPlayerController(getActivity());
                mController = controller;
                mController.setVisible(View.GONE);
                controller.setVisibleLength(false);
                mVideoPlayer.setController(controller);
                mController.setTitle(item.getTitle() + " ");
                GlideUtils.cornerAuth(LiveHomeListFragment.this, item.getCover(), mController.imageView(), XhrCommonUtils.dip2px(9), RoundedCornersTransformation.CornerType.TOP);
                // The video source is set even for filetype 0 rows, where the player is then
                // hidden below.
                mVideoPlayer.setUp(item.getVideo(), null);

                // In this adapter, setGone(id, true) makes the view visible. Filetype 0 therefore
                // shows the cover image with the player gone, and any other value hides the image
                // and shows the player.
                if (item.getFiletype() == 0) {
                    holder.setGone(R.id.iv, true);
                    mVideoPlayer.setVisibility(View.GONE);
                } else {
                    holder.setGone(R.id.iv, false);
                    mVideoPlayer.setVisibility(View.VISIBLE);
                }
                // Only the first video item bound is started automatically
                boolean isVideotype = item.getFiletype() == 1 ? true : false;
                // Example: rows 0 (filetype 0) and 1 (filetype 1) bind in order. Row 0 leaves
                // playis true, and row 1 starts and clears it.
                if (playis & isVideotype) {
                    mVideoPlayer.start();
                    playis = false;
                }
            }
        };

        recyclerView.setRecyclerListener(new RecyclerView.RecyclerListener() {
            @Override
            public void onViewRecycled(RecyclerView.ViewHolder holder) {
                // Releases the manager's current player only when it is the one in the recycled
                // row.
                if (holder.itemView.findViewById(R.id.nice_video_player) == NiceVideoPlayerManager.instance().getCurrentNiceVideoPlayer())
                    NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
            }
        });

        recyclerView.setAdapter(baseQuickAdapter);

        baseQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from the adapter's current data, so the position matches what
                // handleMessage last set.
                ByWebViewActivity.loadUrl(getActivity(), baseQuickAdapter.getData().get(position).getUrl(), null, 0);
            }
        });

    }

    /**
     * The no-network view is installed as the empty view, and setNewData(null) then empties the
     * data so that view appears.
     */
    public void showNoHTTP() {
        baseQuickAdapter.setEmptyView(new NoNetworkView(getActivity(), new NoNetworkView.OnBackClickListener() {
            @Override
            public boolean OnBackClickEvent() {
                // Retry only sends a request when a network is available, starting again from page
                // 1; otherwise it just shows a toast.
                if (XhrCommonUtils.isNetworkAvailableAll(getActivity())) {
                    page = 1;
                    mPresenter.getLiveHomeList(Message.obtain(LiveHomeListFragment.this, "msg"));
                } else {
                    XhrToastUtil.showTextToastShort(getActivity(), "网络连接失败，请稍后重试！");
                }
                return false;
            }
        }));
        baseQuickAdapter.setNewData(null);
    }

    @Override
    public void setData(Object data) {

    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // smallLayout is null once unbind has run, so this guard lets hideLoading be called after
        // the view is destroyed.
        if (null != smallLayout) {
            // Both states are finished because the same request serves pull-to-refresh and
            // load-more.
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
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0:
                // what 0 carries the fetched list. It goes to BaseQuickPageListUtils with
                // isRefresh and 20, and the helper's callbacks move page: after a refresh page
                // becomes 2, and after each load-more it rises by one, for example 2 to 3.
                List<LiveListBean> listBeans = (List<LiveListBean>) message.obj;
                BaseQuickPageListUtils.setListData(isRefresh, 20, baseQuickAdapter, listBeans, smallLayout, new BaseQuickPageListUtils.OnNextPageListener() {
                    @Override
                    public void onLoadMoreEvent() {
                        page = page + 1;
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
        }
    }

    @Override
    public LiveHomeListPresenter obtainPresenter() {
        return new LiveHomeListPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Releases whatever player the manager holds, so no video keeps playing once the fragment
        // is stopped.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The adapter null check covers calls that arrive before initData has built the grid.
        if (isVisibleToUser && null != baseQuickAdapter) {
            if (null != baseQuickAdapter.getData() && baseQuickAdapter.getData().size() > 0) {
                for (int i = 0; i < baseQuickAdapter.getData().size(); i++) {
                    LiveListBean liveListBean = baseQuickAdapter.getData().get(i);
                    // Only the first video item in the data counts. If its row is off screen,
                    // getViewByPosition returns null and nothing starts, and the method returns in
                    // either case.
                    if (liveListBean.getFiletype() == 1) {
                        NiceVideoPlayer videoView = (NiceVideoPlayer) baseQuickAdapter.getViewByPosition(recyclerView, i, R.id.nice_video_player);
                        if (videoView != null) {
                            videoView.start();
                        }
                        return;
                    }
                }
            }
        }
    }
}
