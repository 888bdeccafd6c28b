/*
 * Shows shared material as a two-column staggered grid that pages through results 20 at a time,
 * with pull-to-refresh and load-more. Requests go through the presenter with the current typeId,
 * content and page. The reply arrives in handleMessage, which passes the list and isRefresh to
 * BaseQuickPageListUtils.WaterFallsData, whose callbacks move page forward. An EventMaterialFresh
 * carrying a different type restarts from page 1. Each card shows its first image, text and
 * download count; tapping a card opens ShareMaterialActivity, and the download button copies the
 * text and saves the images once storage permission is granted.
 */
package com.rensalor.xhr.mvp.ui.fragment;

import android.Manifest;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lk.playvideolibrary2.NiceUtil;
import com.rensalor.xhr.R;
import com.rensalor.xhr.event.EventMaterialFresh;
import com.rensalor.xhr.mvp.entity.AllMatterBean;
import com.rensalor.xhr.mvp.entity.ShopMetaierBean;
import com.rensalor.xhr.mvp.presenter.ShareMaterialPresenter;
import com.rensalor.xhr.mvp.ui.activity.ShareMaterialActivity;
import com.rensalor.xhr.utils.BaseQuickPageListUtils;
import com.rensalor.xhr.utils.GlideUtils;
import com.rensalor.xhr.utils.LoadingDialogUtil;
import com.rensalor.xhr.utils.OnMultiClickListener;
import com.rensalor.xhr.utils.XhrCommonUtils;
import com.rensalor.xhr.utils.XhrLogUtil;
import com.rensalor.xhr.utils.XhrToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import me.jessyan.art.base.BaseFragment;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.Subscriber;

/**
 * 素材分享瀑布流
 */
public class ShareMaterialFragment extends BaseFragment<ShareMaterialPresenter> implements IView {

    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
      /**
       * Filled by ShareMaterialFragment_ViewBinding, so it is null before binding and after
       * unbind.
       */
      @BindView(R.id.recyclerView)
      RecyclerView recyclerView;
      @BindView(R.id.small_layout)
      SmartRefreshLayout smallLayout;
      private StaggeredGridLayoutManager staggeredGridLayoutManager;
      private BaseQuickAdapter<AllMatterBean, BaseViewHolder> baseQuickAdapter;
      /**
       * Request filters that start empty and are changed only by getId.
       */
      private String typeId = "";
      private String content = "";
      /**
       * Number of the next page to request; load-more sends it unchanged, and the callbacks in
       * handleMessage advance it.
       */
      private int page = 1;
      /**
       * Passed to the list helper with each response, so it can tell a refresh from a load-more.
       */
      private boolean isRefresh = true;
      /**
       * Column image width: with a 1080 px screen and the 30 dp margin coming to 90 px, this is
       * (1080 - 90) / 2 = 495 px.
       */
      private int imageViewWidht = 0;//图片宽度

      public static ShareMaterialFragment newInstance() {
        ShareMaterialFragment fragment = new ShareMaterialFragment();
        return fragment;
      }

      /**
       * Reloads only when the event has a non-empty typeId that differs from the current one; a
       * new content with the same typeId is ignored.
       */
      @Subscriber
      public void getId(EventMaterialFresh event){
          if(!TextUtils.isEmpty(event.getTypeId()) && !TextUtils.equals(typeId,event.getTypeId())){
              typeId = event.getTypeId();
              content = event.getContent();
              // Resets paging before the request so the reply replaces the list instead of being
              // appended.
              page = 1;
              isRefresh = true;
              XhrLogUtil.e("typeId1",""+typeId+"~"+page+"~"+isRefresh);
              mPresenter.shareMaterial(Message.obtain(ShareMaterialFragment.this, "msg"),typeId,content,""+page,""+20);
          }
      }

      @Override
      public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_share_material, container, false);
      }

      @Override
      public void initData(Bundle savedInstanceState) {
          initFallsView();
          loadData();
      }

      private void loadData() {
        // Only registers the listeners; no request is sent from here.
        smallLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
          @Override
          public void onRefresh(RefreshLayout refreshLayout) {
            // Refresh asks for page 1, and onRefreshEvent then sets page to 2 so the next
            // load-more fetches page 2.
            page = 1;
            isRefresh = true;
            XhrLogUtil.e("typeId2",""+typeId+"~"+page+"~"+isRefresh);
            mPresenter.shareMaterial(Message.obtain(ShareMaterialFragment.this, "msg"),typeId,content,""+page,""+20);
          }

          @Override
          public void onLoadMore(RefreshLayout refreshLayout) {
              // Reuses page as the callbacks left it: after a refresh page is 2; after that page
              // loads it becomes 3.
              isRefresh = false;
              mPresenter.shareMaterial(Message.obtain(ShareMaterialFragment.this, "msg"),typeId,content,""+page,""+20);
          }
        });
      }

    private void initFallsView() {
      /**
       * 瀑布流布局：第一个参数为列数，第二个为布局方向
       */
      staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);

      /**
       * 关联RecyclerView
       */
      staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);

      recyclerView.setLayoutManager(staggeredGridLayoutManager);
      // With no item animator, items do not animate when the grid rebinds them.
      recyclerView.setItemAnimator(null);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
          @Override
          public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Gap handling is off, so column assignments are recomputed each time the scroll state
            // changes.
            staggeredGridLayoutManager.invalidateSpanAssignments();
          }
        });
        imageViewWidht = (XhrCommonUtils.getScreenWidth() - XhrCommonUtils.dp2px(getActivity(),30))/2;
        baseQuickAdapter = new BaseQuickAdapter<AllMatterBean, BaseViewHolder>(R.layout.item_material_library_waterfallsfalls) {
          @Override
          protected void convert(BaseViewHolder helper, final AllMatterBean item) {
            ImageView iv_img = helper.getView(R.id.iv_img);
            ImageView iv_download = helper.getView(R.id.iv_download);
            helper.addOnClickListener(R.id.iv_download);
            helper.setText(R.id.tv_name,item.getContent())
                    .setText(R.id.tv_number,item.getDownloadNum());
            // The first image is used as the cover. For items without images iv_img is cleared.
            if(item.getImgList() != null && item.getImgList().size() > 0){
              GlideUtils.LoadWaterFallsImage(getActivity(),item.getImgList().get(0),iv_img,imageViewWidht,
                      NiceUtil.dp2px(mContext,9), RoundedCornersTransformation.CornerType.TOP);
            }else{
              iv_img.setImageDrawable(null);
            }
            // The download tap goes through OnMultiClickListener before calling saveMaterial for
            // this card's item.
            helper.getView(R.id.iv_download).setOnClickListener(new OnMultiClickListener() {
              @Override
              public void onMultiClick(View v) {
                saveMaterial(item);
              }
            });
          }
        };
        baseQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
          @Override
          public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // The clicked position indexes the adapter's current data to pass that item's text and
            // full image list.
            ShareMaterialActivity.jumpToShareMaterialActivity(getActivity(),baseQuickAdapter.getData().get(position).getContent(),
                    baseQuickAdapter.getData().get(position).getImgList());
          }
        });
        recyclerView.setAdapter(baseQuickAdapter);
      }

      /**
       * Asks for read and write storage together and acts on the single combined result.
       */
      private void saveMaterial(final AllMatterBean item){
        RxPermissions rxPermissions = new RxPermissions(getActivity());
        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                  @Override
                  public void accept(Boolean aBoolean) throws Exception {
                    if(aBoolean){
                      // On grant, copies the text first and then saves every image, reporting the
                      // result through a toast.
                      XhrCommonUtils.copyText(getActivity(), item.getContent(), false);
                      XhrCommonUtils.savePics(getActivity(), item.getImgList(), new XhrCommonUtils.OnSaveListener() {
                        @Override
                        public void onSaveSuccessEvent() {
                          XhrToastUtil.TextToast("保存成功");
                        }

                        @Override
                        public void onSaveFailEvent() {
                          XhrToastUtil.TextToast("保存出错");
                        }
                      });
                    }else{
                      XhrToastUtil.showTextToastShort(getActivity(),"拒绝权限，可能会影响您的体验哦!");
                    }
                  }
                });
      }

      @Override
      public void setData(Object data) {
      }

      @Override
      public ShareMaterialPresenter obtainPresenter() {
        // Builds the presenter from the app component of the host activity.
        return new ShareMaterialPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
      }

      @Override
      public void showMessage(String message) {
        // A null message fails here before any snackbar is shown.
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
      }

      @Override
      public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        // Only what 0 carries a list; any other code is ignored.
        switch (message.what) {
          case 0:
            ShopMetaierBean bean = (ShopMetaierBean)message.obj;
            // A null payload leaves the list and page unchanged.
            if (bean == null) {
              return;
            }
            // Page size 20 matches the size sent with every request; a refresh sets page to 2,
            // each load-more adds one, and an empty result leaves page as it is.
            BaseQuickPageListUtils.WaterFallsData(isRefresh,20,baseQuickAdapter, bean.getXhrMatterList(), smallLayout, new BaseQuickPageListUtils.OnNextPageListener() {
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
      public void showLoading() {

      }

      @Override
      public void hideLoading() {
          // The views are null after unbind, so the null check stops a late call from touching
          // released views; the dialog is cancelled either way.
          if (smallLayout != null) {
              smallLayout.finishRefresh();
              smallLayout.finishLoadMore();
          }
        LoadingDialogUtil.cancel();
      }

      @Override
      public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The base class inflates the view through initView, and binding it here fills
        // recyclerView and smallLayout.
        unbinder = ButterKnife.bind(this, view);
        return view;
      }

      @Override
      public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields once the view is destroyed.
        unbinder.unbind();
      }

    }
