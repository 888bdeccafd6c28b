/*
 * Shows a two-column grid of live and replay items, each with a cover image or an inline video
 * player, a title, a like count and labels, and supports pull to refresh and load more. initData
 * builds the adapter and then asks the presenter's getLiveList for data; refresh and load-more
 * callbacks set isRefresh before each further request. handleMessage takes a list under what 0 and
 * hands it, with isRefresh, to a shared paging helper that updates page through callbacks. Tapping
 * an item opens the live detail web page when a login token exists, and the login screen
 * otherwise. Playback follows the player manager's single current player: it is released on stop
 * and when its row is recycled, and the first video item is started when the fragment becomes
 * visible.
 */
package com.rensalor.xhr.mvp.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lk.playvideolibrary2.NiceVideoPlayer;
import com.lk.playvideolibrary2.NiceVideoPlayerManager;
import com.lk.playvideolibrary2.TxVideoPlayerController;
import com.rensalor.xhr.R;
import com.rensalor.xhr.mvp.entity.LiveListBean;
import com.rensalor.xhr.mvp.presenter.OnlinePresenter;
import com.rensalor.xhr.mvp.ui.activity.LoginActivity;
import com.rensalor.xhr.mvp.ui.common.CommonLiveWebViewActivity;
import com.rensalor.xhr.mvp.ui.dialog.DynamicReportDialog;
import com.rensalor.xhr.utils.BaseQuickPageListUtils;
import com.rensalor.xhr.utils.GlideUtils;
import com.rensalor.xhr.utils.LoadingDialogUtil;
import com.rensalor.xhr.utils.OnMultiClickListener;
import com.rensalor.xhr.utils.VideoUtil;
import com.rensalor.xhr.utils.XhrCommonUtils;
import com.rensalor.xhr.utils.XhrLoginUserInfoUtil;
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

public class OnlineFragment extends BaseFragment<OnlinePresenter> implements IView {

  Unbinder unbinder;
  RecyclerView recyclerView;
  SmartRefreshLayout smallLayout;

  private BaseQuickAdapter<LiveListBean, BaseViewHolder> baseQuickAdapter;
  /**
   * Starts at 1 and is reset to 1 before each fresh request. It becomes 2 after a refresh result
   * arrives and goes up by one after each load-more result.
   */
  private int page = 1;
  /**
   * Overwritten by every row bind in convert, so after a layout pass these refer to the player and
   * controller of the most recently bound row, not of any particular chosen row.
   */
  public NiceVideoPlayer mVideoPlayer;
  public TxVideoPlayerController mController;
  /**
   * Passed to the paging helper as its refresh flag. Pull-to-refresh sets it true and load-more
   * sets it false. It starts true so the initial load is handled as a refresh.
   */
  private boolean isRefresh = true;

  public static OnlineFragment newInstance() {
    OnlineFragment fragment = new OnlineFragment();
    return fragment;
  }

  @Override
  public View initView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_online, container, false);
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    // The adapter must exist before the request is made, because handleMessage writes the result
    // into it.
    initRecyclerView();
    loadData();
  }

  /**
   * Sends the first request, then registers the pull callbacks. Each callback sets isRefresh
   * before its request so the result is handled the right way, and only refresh resets page.
   */
  private void loadData() {
    page = 1;
    mPresenter.getLiveList(Message.obtain(this, "msg"));
    smallLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
      @Override
      public void onLoadMore(RefreshLayout refreshLayout) {
        isRefresh = false;
        mPresenter.getLiveList(Message.obtain(OnlineFragment.this, "msg"));
      }

      @Override
      public void onRefresh(RefreshLayout refreshLayout) {
        isRefresh = true;
        page = 1;
        mPresenter.getLiveList(Message.obtain(OnlineFragment.this, "msg"));
      }
    });
  }

  private void initRecyclerView() {
    // Sets two columns, with a spacing decoration given span count 2 and 13dp converted to pixels.
    // The second setLayoutManager call replaces the first with an explicitly vertical,
    // non-reversed two-column grid.
    recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
    int spacingInPixels = XhrCommonUtils.dip2px(13);
    recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, spacingInPixels, true));
    recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false));
    // convert runs on every row bind, and rows are reused. That is why each visibility, label list
    // and controller is set again on every call rather than relying on layout defaults.
    baseQuickAdapter = new BaseQuickAdapter<LiveListBean, BaseViewHolder>(R.layout.item_online) {
      @Override
      protected void convert(BaseViewHolder viewHolder, LiveListBean data) {
        mVideoPlayer = viewHolder.getView(R.id.nice_video_player);
        GlideUtils.cornerWith34(OnlineFragment.this, data.getCover(), viewHolder.getView(R.id.iv),
            XhrCommonUtils.dip2px(9));
        // isLive 0 and any other value toggle tv_live_tag and tv_replay in opposite directions, so
        // the two tags are never set the same way.
        if (data.getIsLive() == 0) {
          viewHolder.setGone(R.id.tv_live_tag, true);
          viewHolder.setGone(R.id.tv_replay, false);
        } else {
          viewHolder.setGone(R.id.tv_live_tag, false);
          viewHolder.setGone(R.id.tv_replay, true);
        }
        // VideoUtil.BuyCount formats the like count from its decimal string, and a fixed suffix
        // follows it.
        viewHolder
            .setText(R.id.tv_likes, VideoUtil.BuyCount(data.getLikenum() + "") + "人喜欢")
            .setText(R.id.tv_title, data.getTitle());
        // The more button opens a report dialog whose close callback does nothing.
        viewHolder.getView(R.id.rl_more).setOnClickListener(new OnMultiClickListener() {
          @Override
          public void onMultiClick(View view2) {
            new DynamicReportDialog(getActivity(), new DynamicReportDialog.OnCloseListener() {
              @Override
              public void onClick() {

              }
            }).show();
          }
        });

        // A new controller is made on each bind, with its visible part set to GONE and the length
        // display turned off. Its image loads the same cover as the row, with a 9dp radius on the
        // top corners only.
        TxVideoPlayerController controller = new TxVideoPlayerController(getActivity());
        mController = controller;
        controller.setVisible(View.GONE);
        controller.setVisibleLength(false);
        mVideoPlayer.setController(controller);
        mController.setTitle(data.getTitle() + " ");
        GlideUtils.cornerAuth(OnlineFragment.this, data.getCover(), mController.imageView(),
            XhrCommonUtils.dip2px(9), RoundedCornersTransformation.CornerType.TOP);
        // The video source is set even for rows that then hide the player. filetype 0 passes true
        // for the cover and hides the player; any other value passes false for the cover and shows
        // the player.
        mVideoPlayer.setUp(data.getVideo(), null);
        if (data.getFiletype() == 0) {
          viewHolder.setGone(R.id.iv, true);
          mVideoPlayer.setVisibility(View.GONE);
        } else {
          viewHolder.setGone(R.id.iv, false);
          mVideoPlayer.setVisibility(View.VISIBLE);
        }
        LinearLayout cycleViewpagerTagLayout = viewHolder.getView(R.id.ll_label);
        // Cleared before the early returns, so a reused row never keeps labels from its previous
        // item.
        cycleViewpagerTagLayout.removeAllViews();
        if (data.getLabelsList() == null) {
          return;
        }
        //如果标签列表为空，则返回
        if (data.getLabelsList().size() == 0 || data.getLabelsList().get(0).equalsIgnoreCase("")) {
          return;
        }
        for (int i2 = 0; i2 < data.getLabelsList().size(); i2++) {
          View miningTagView = LayoutInflater.from(getActivity())
              .inflate(R.layout.item_label, cycleViewpagerTagLayout, false);
          TextView tagSum = (TextView) miningTagView.findViewById(R.id.tv_label);
          tagSum.setText(data.getLabelsList().get(i2));
          LinearLayout.LayoutParams params =
              new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                  ViewGroup.LayoutParams.WRAP_CONTENT);
          // Margins are in dp. With one or two labels, the first gets 10 on both sides and the
          // second gets 10 on the right, so two labels give 10, A, 10, B, 10. With three or more,
          // every label gets 10 on the left and the last also gets 10 on the right, so three
          // labels give 10, A, 10, B, 10, C, 10.
          if (data.getLabelsList().size() <= 2) {
            if (i2 == 0) {
              params.leftMargin = XhrCommonUtils.dip2px(10);
              params.rightMargin = XhrCommonUtils.dip2px(10);
            } else {
              params.rightMargin = XhrCommonUtils.dip2px(10);
            }
          } else {
            if (i2 == 0) {
              params.leftMargin = XhrCommonUtils.dip2px(10);
            } else if (i2 == data.getLabelsList().size() - 1) {
              params.leftMargin = XhrCommonUtils.dip2px(10);
              params.rightMargin = XhrCommonUtils.dip2px(10);
            } else {
              params.leftMargin = XhrCommonUtils.dip2px(10);
            }
          }
          miningTagView.setLayoutParams(params);
          cycleViewpagerTagLayout.addView(miningTagView);
        }
      }
    };

    // The player manager holds one current player, which is released when the recycled row's
    // player is the current one.
    recyclerView.setRecyclerListener(new RecyclerView.RecyclerListener() {
      @Override
      public void onViewRecycled(RecyclerView.ViewHolder holder) {
        //判断该行的播放器是否在使用的，是就释放视频播放器。
        NiceVideoPlayer recycledPlayer = (NiceVideoPlayer) holder.itemView.findViewById(R.id.nice_video_player);
        if (recycledPlayer == NiceVideoPlayerManager.instance().getCurrentNiceVideoPlayer()) {
          NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
        }
      }
    });
    recyclerView.setAdapter(baseQuickAdapter);
    baseQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // TextUtils.isEmpty treats both a null and an empty token as logged out.
        if (TextUtils.isEmpty(XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getToken())) {
          LoginActivity.jumpToLoginActivity(getActivity());
        } else {
          // The nickname is appended as-is to the item's URL. position indexes the adapter's
          // current data list.
          CommonLiveWebViewActivity.jumpToCommonWebViewActivity(getActivity(), baseQuickAdapter.getData().get(position).getUrl() + XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getNickname(), "直播详情");
        }
      }
    });
  }

  public void showNoHTTP() {
    // The retry in the empty view requests page 1 again only when a network is available;
    // otherwise it shows a short toast.
    baseQuickAdapter.setEmptyView(new NoNetworkView(getActivity(), new NoNetworkView.OnBackClickListener() {
      @Override
      public boolean OnBackClickEvent() {
        if (XhrCommonUtils.isNetworkAvailableAll(getActivity())) {
          page = 1;
          mPresenter.getLiveList(Message.obtain(OnlineFragment.this, "msg"));
        } else {
          XhrToastUtil.showTextToastShort(getActivity(), "网络连接失败，请稍后重试！");
        }
        return false;
      }
    }));
    // Passing null here leaves the adapter with no rows, so the no-network view set above is what
    // appears.
    baseQuickAdapter.setNewData(null);
  }

  @Override
  public void setData(Object data) {

  }

  @Override
  public OnlinePresenter obtainPresenter() {
    return new OnlinePresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
  }

  @Override
  public void showLoading() {

  }

  @Override
  public void hideLoading() {
    // The null check covers calls made when the refresh layout is not bound. Both finish calls are
    // made because either a refresh or a load-more may be the one running.
    if (smallLayout != null) {
      smallLayout.finishRefresh();
      smallLayout.finishLoadMore();
    }
    LoadingDialogUtil.cancel();
  }

  @Override
  public void showMessage(String message) {
    // A null message throws here instead of reaching the snackbar.
    Preconditions.checkNotNull(message);
    ArtUtils.snackbarText(message);
  }

  @Override
  public void handleMessage(Message message) {
    Preconditions.checkNotNull(message);
    switch (message.what) {
      case 0:
        // what 0 carries the item list, and the unchecked cast expects obj to be a List of
        // LiveListBean. The helper gets a page size of 20 and reports back through these
        // callbacks. A refresh result sets page to 2 and each load-more result adds 1, so page
        // stays one past the last page received. Any other what value is ignored.
        List<LiveListBean> listBean2 = (List<LiveListBean>) message.obj;
        BaseQuickPageListUtils.setListData(isRefresh, 20, baseQuickAdapter, listBean2, smallLayout, new BaseQuickPageListUtils.OnNextPageListener() {
          @Override
          public void onRefreshEvent() {
            page = 2;
          }

          @Override
          public void onLoadMoreEvent() {
            page++;
          }

          @Override
          public void onEmptyEvent() {

          }
        });
        break;
      default:
        break;
    }
  }

  @Override
  public void onStop() {
    super.onStop();
    NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();//停止播放
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    // Acts only when the fragment becomes visible, and the adapter check covers calls made before
    // initRecyclerView. The loop starts the player of the first item with filetype 1 and stops
    // there even when that row has no view yet and getViewByPosition returns null, so no later
    // video is tried. The local mVideoPlayer hides the field of the same name.
    if (isVisibleToUser) {
      if (baseQuickAdapter != null && baseQuickAdapter.getData() != null && baseQuickAdapter.getData().size() > 0) {
        for (int i = 0; i < baseQuickAdapter.getData().size(); i++) {
          if (baseQuickAdapter.getData().get(i).getFiletype() == 1) {
            NiceVideoPlayer mVideoPlayer = baseQuickAdapter.getViewByPosition(recyclerView, i, R.id.nice_video_player);
            if (mVideoPlayer != null) {
              mVideoPlayer.start();
            }
            break;
          }
        }
      }
    }
  }
}
