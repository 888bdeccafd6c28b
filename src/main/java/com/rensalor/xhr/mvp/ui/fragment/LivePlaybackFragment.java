/*
 * Shows a two-column grid of live and replay entries fetched through the presenter, with
 * pull-to-refresh and load-more on the surrounding SmartRefreshLayout. initData builds the adapter
 * first, then loadData sends the first request and registers the refresh callbacks. Results come
 * back in handleMessage, which hands the list and the isRefresh flag to the shared paging helper.
 * Each card gets a cover, tags and a video player. The player manager's current player is released
 * when its card is recycled or the fragment stops, and the first video card is started when the
 * fragment becomes visible.
 */
package com.rensalor.xhr.mvp.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lk.playvideolibrary2.NiceVideoPlayer;
import com.lk.playvideolibrary2.NiceVideoPlayerManager;
import com.lk.playvideolibrary2.TxVideoPlayerController;
import com.rensalor.xhr.R;
import com.rensalor.xhr.mvp.entity.LiveListBean;
import com.rensalor.xhr.mvp.presenter.LivePlaybackPresenter;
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

public class LivePlaybackFragment extends BaseFragment<LivePlaybackPresenter> implements IView {

    RecyclerView recyclerView;
    SmartRefreshLayout smallLayout;
    private BaseQuickAdapter<LiveListBean, BaseViewHolder> baseQuickAdapter;
    /**
     * Page counter kept in step by the paging callbacks in handleMessage, and reset to 1 before
     * each fresh request.
     */
    private int page=1;
    /**
     * Set before each request and passed to the paging helper in handleMessage, so a response is
     * handled according to the gesture that asked for it; it starts as true, so the first load
     * counts as a refresh.
     */
    private boolean isRefresh=true;	// 是否下拉刷新
    public static LivePlaybackFragment newInstance() {
        return new LivePlaybackFragment();
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public View initView(@Nullable LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_live_playback, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The adapter must exist before loadData runs, because the response delivered to
        // handleMessage writes into baseQuickAdapter.
        initRecyclerView();
        loadData();

    }

    private void loadData() {
        page=1;
        // The first request goes out before the listener is attached; isRefresh still holds its
        // initial true, so this first page is handled as a refresh.
        mPresenter.getLivePlayList(Message.obtain(this,"msg"));
        smallLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
            // page is not changed here; the load-more callback in handleMessage advances it once
            // the data arrives.
            isRefresh=false;
            mPresenter.getLivePlayList(Message.obtain(LivePlaybackFragment.this,"msg"));
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isRefresh=true;
                page=1;
                mPresenter.getLivePlayList(Message.obtain(LivePlaybackFragment.this,"msg"));
            }
        });
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        // 13dp converted to pixels for the current screen density and used as the gap by the
        // decoration, whose column count of 2 matches the grid's two spans.
        int spacingInPixels = XhrCommonUtils.dip2px(13);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, spacingInPixels, true));
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2,LinearLayoutManager.VERTICAL,false));
        baseQuickAdapter=new BaseQuickAdapter<LiveListBean, BaseViewHolder>(R.layout.item_online) {


            @Override
            protected void convert(BaseViewHolder helper, LiveListBean item) {
                // mVideoPlayer and mController are overwritten on every bind, so after scrolling
                // they refer to the most recently bound card, not to a fixed item.
                mVideoPlayer=helper.getView(R.id.nice_video_player);
                GlideUtils.cornerWith34(LivePlaybackFragment.this,item.getCover(),(ImageView) helper.getView(R.id.iv),XhrCommonUtils.dip2px(9));
                // setGone(id, true) makes a view visible and false removes it, so isLive 0 shows
                // tv_live_tag and hides tv_replay, and any other value does the opposite.
                if (item.getIsLive()==0){//直播
                    helper.setGone(R.id.tv_live_tag,true);
                    helper.setGone(R.id.tv_replay,false);
                }else {//回播
                    helper.setGone(R.id.tv_live_tag,false);
                    helper.setGone(R.id.tv_replay,true);
                }
                helper.setText(R.id.tv_likes, VideoUtil.BuyCount(item.getLikenum()+"")+"人喜欢")
                        .setText(R.id.tv_title,item.getTitle());
                helper.getView(R.id.rl_more).setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        // A new report dialog is built on each click; its close callback is empty,
                        // so closing it changes nothing in the list.
                        new DynamicReportDialog(getActivity(), new DynamicReportDialog.OnCloseListener() {
                            @Override
                            public void onClick() {

                            }
                        }).show();
                    }
                });
                // A new controller is created on every bind, hidden, given the item's title and a
                // top-rounded cover, then attached to this card's player before setUp points the
                // player at the item's video.
                TxVideoPlayerController controller = new TxVideoPlayerController(getActivity());
                mController = controller;
                mController.setVisible(View.GONE);
                mController.setVisibleLength(false);
                mVideoPlayer.setController(mController);
                mController.setTitle(item.getTitle() +" " );
                GlideUtils.cornerAuth(LivePlaybackFragment.this,item.getCover(),mController.imageView(),XhrCommonUtils.dip2px(9), RoundedCornersTransformation.CornerType.TOP);
                mVideoPlayer.setUp(item.getVideo(), null);
                // Filetype 0 shows the static cover iv and hides the player; any other value hides
                // the cover and shows the player. setUserVisibleHint only autostarts items with
                // filetype 1.
                if (item.getFiletype()==0){
                    helper.setGone(R.id.iv,true);
                    mVideoPlayer.setVisibility(View.GONE);
                }else {
                    helper.setGone(R.id.iv,false);
                    mVideoPlayer.setVisibility(View.VISIBLE);
                }

                LinearLayout llOne=helper.getView(R.id.ll_label);
                // The holder is reused across items, so the previous item's labels are removed
                // first; without this, labels would pile up as the grid scrolls.
                llOne.removeAllViews();
                /***************************** 添加标签的方法集合********************************/
                if(((item.getLabelsList()!=null)&&(item.getLabelsList().size()!=0))&&(!item.getLabelsList().get(0).equalsIgnoreCase(""))){
                    for(int j=0;j<item.getLabelsList().size();j++){
                        View vAdd= LayoutInflater.from(getActivity()).inflate(R.layout.item_label,llOne,false);
                        TextView tvAdd=vAdd.findViewById(R.id.tv_label);
                        tvAdd.setText(item.getLabelsList().get(j));
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        // Every gap is 10dp. With two labels the first gets left and right margins
                        // and the second a right margin, giving 10|A|10|B|10. With three, the
                        // first and middle labels get a left margin and the last gets left and
                        // right, giving 10|A|10|B|10|C|10.
                        if(item.getLabelsList().size()<=2){
                            if(j==0){
                                layoutParams.leftMargin = XhrCommonUtils.dip2px(10);
                                layoutParams.rightMargin=XhrCommonUtils.dip2px(10);
                            }else {
                                layoutParams.rightMargin = XhrCommonUtils.dip2px(10);
                            }
                        }else{
                            if(j==0){
                                layoutParams.leftMargin = XhrCommonUtils.dip2px(10);
                            }else if(j==item.getLabelsList().size()-1){
                                layoutParams.leftMargin = XhrCommonUtils.dip2px(10);
                                layoutParams.rightMargin=XhrCommonUtils.dip2px(10);
                            }else {
                                layoutParams.leftMargin = XhrCommonUtils.dip2px(10);
                            }
                        }
                        vAdd.setLayoutParams(layoutParams);
                        llOne.addView(vAdd);
                    }

                }
            }
        };

        // The shared player is released on recycle only when the recycled card's player is the
        // manager's current one.
        recyclerView.setRecyclerListener(new RecyclerView.RecyclerListener() {
            @Override
            public void onViewRecycled(RecyclerView.ViewHolder holder) {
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
                // position indexes the adapter's current data list, and that item's URL is passed
                // to ByWebViewActivity.loadUrl.
                ByWebViewActivity.loadUrl(getActivity(),baseQuickAdapter.getData().get(position).getUrl(),null,0);
            }
        });

    }

    @Override
    public LivePlaybackPresenter obtainPresenter() {
        return new LivePlaybackPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
    }

    /**
     * 显示加载条
     */
    @Override
    public void showLoading() {

    }

    /**
     * 隐藏加载条
     */
    @Override
    public void hideLoading() {
        // smallLayout is null after onDestroyView unbinds the views, so a late presenter callback
        // must not touch it. Both finish calls run because either gesture may be the one in
        // progress.
        if(smallLayout!=null){
            smallLayout.finishRefresh();
            smallLayout.finishLoadMore();
        }
        LoadingDialogUtil.cancel();
    }

    /**
     * 显示信息
     */
    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    /**
     * 处理该类中的某些消息通知
     */
    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0:
                // what 0 carries one page of entries; the cast is unchecked, so a payload of
                // another type fails only when the list is used.
                List<LiveListBean> list=(List<LiveListBean>) message.obj;
                // The callbacks keep page in step with the helper: a refresh sets it to 2 because
                // page 1 was just loaded, and each load-more adds one. So onRefreshEvent followed
                // by two onLoadMoreEvent calls leaves page at 4.
                BaseQuickPageListUtils.setListData(isRefresh, 20, baseQuickAdapter,list ,smallLayout,new BaseQuickPageListUtils.OnNextPageListener() {
                    @Override
                    public void onLoadMoreEvent() {
                        page++;
                    }

                    @Override
                    public void onRefreshEvent() {
                        page=2;

                    }

                    @Override
                    public void onEmptyEvent() {
                    }

                });

            break;
        }
    }
    /**
     * Within this class only convert assigns and uses these, each time for the card being bound.
     */
    public NiceVideoPlayer mVideoPlayer;
    public TxVideoPlayerController mController;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs after the base class has inflated the layout through initView; the Unbinder
        // is kept so onDestroyView can clear the bound fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }
    Unbinder unbinder;
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls recyclerView and smallLayout, and a second call throws
        // IllegalStateException from the binding.
        unbinder.unbind();
    }
    public void showNoHTTP() {
        // The no-network view becomes the adapter's empty view. Tapping it reloads the first page
        // only when a connection is available; otherwise it shows a short toast. Either way it
        // returns false.
        baseQuickAdapter.setEmptyView(new NoNetworkView(getActivity(),new NoNetworkView.OnBackClickListener() {
            @Override
            public boolean OnBackClickEvent() {
                if(XhrCommonUtils.isNetworkAvailableAll(getActivity())){
                    page=1;
                    mPresenter.getLivePlayList(Message.obtain(LivePlaybackFragment.this,"msg"));
                }else{
                    XhrToastUtil.showTextToastShort(getActivity(),"网络连接失败，请稍后重试！");
                }
                return false;
            }
        }));
        // Passing null empties the list, so the empty view set above is what appears.
        baseQuickAdapter.setNewData(null);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Releases the manager's current player, whichever card it belongs to, whenever the
        // fragment stops.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    /**
     * Fragment切换
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The null check covers calls that arrive before initView and initData have built the
        // adapter. Only the first item with filetype 1 is started, and the loop stops at that item
        // even when its view is not laid out and nothing plays.
        if (isVisibleToUser&&baseQuickAdapter!=null&&baseQuickAdapter.getData()!=null&&baseQuickAdapter.getData().size()>0){
            for (int i=0;i<baseQuickAdapter.getData().size();i++){
                if (baseQuickAdapter.getData().get(i).getFiletype()==1){
                    NiceVideoPlayer nice_video_player= (NiceVideoPlayer) baseQuickAdapter.getViewByPosition(recyclerView, i, R.id.nice_video_player);//播放器容器
                    // the item may not be laid out on screen
                    if (nice_video_player != null) {
                        nice_video_player.start();
                    }
                    break;
                }
            }
        }
    }
}
