/*
 * Shows a list of image URLs in an endless carousel that snaps the nearest item to the centre. The
 * list is asked for once through RecommendPresenter.shareFriend and filled when handleMessage
 * receives what 5. Every button tap goes through onViewClicked. Back and cancel close the screen,
 * and the three share buttons send the centred URL through EasyThirdParty. tv_weibo copies that
 * URL as text, and tv_save asks for storage permissions before saving every loaded image. The
 * adapter's data list and the layout manager's current position together pick the image that
 * sharing and copying use.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.leochuan.CarouselLayoutManager;
import com.leochuan.CenterSnapHelper;
import com.rensalor.xhr.R;
import com.rensalor.xhr.mvp.presenter.RecommendPresenter;
import com.rensalor.xhr.utils.EasyThirdParty;
import com.rensalor.xhr.utils.LoadingDialogUtil;
import com.rensalor.xhr.utils.PicassoUtils;
import com.rensalor.xhr.utils.XhrCommonUtils;
import com.rensalor.xhr.utils.XhrToastUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.functions.Consumer;

import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * 好友推荐: the invitation posters (shareFriend) in a carousel, as in GoodShareActivity. The
 * centred poster can be shared or its link copied, and all posters can be saved.
 */
public class RecommendActivity extends BaseActivity<RecommendPresenter> implements IView {

    /**
     * Holds the image URLs and stays empty until the presenter's reply arrives. onViewClicked
     * treats an empty list as "not loaded yet".
     */
    private BaseQuickAdapter<String, BaseViewHolder> adapter;
    /**
     * Kept as a field so that currentUrl can ask which item is centred.
     */
    private CarouselLayoutManager carouselLayoutManager;

    public static void jumpToRecommendActivity(Activity activity) {
        activity.startActivity(new Intent(activity, RecommendActivity.class));
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // Reuses the goods share layout, so every id in the ids array below must exist in it.
        // Otherwise findViewById returns null and setOnClickListener throws.
        return R.layout.activity_good_share;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        XhrCommonUtils.setStatusBarMode(this, 1);
        RecyclerView rvIamge = findViewById(R.id.rv_iamge);
        carouselLayoutManager = new CarouselLayoutManager(this, 100);
        // Infinite mode lets the carousel wrap past either end. The min scale shrinks the items
        // that are not centred.
        carouselLayoutManager.setInfinite(true);
        carouselLayoutManager.setMinScale(0.8f);
        rvIamge.setLayoutManager(carouselLayoutManager);
        adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_recommend) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                PicassoUtils.getinstance().LoadWaterFallsImage(RecommendActivity.this, item, (ImageView) helper.getView(R.id.iv_image), 0f);
            }
        };
        rvIamge.setAdapter(adapter);
        // Snaps the nearest item to the middle after a scroll, which is what lets
        // getCurrentPosition name the image the user sees in the centre.
        new CenterSnapHelper().attachToRecyclerView(rvIamge);
        // Each of these views gets its own listener, and every listener forwards to onViewClicked.
        int[] ids = {R.id.ll_back, R.id.tv_cancel, R.id.tv_wechat, R.id.wechat_moments, R.id.tv_qq, R.id.tv_save, R.id.tv_weibo};
        for (int id : ids) {
            findViewById(id).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onViewClicked(v);
                }
            });
        }
        // The reply comes back through handleMessage as what 5. Until then the adapter list is
        // empty.
        mPresenter.shareFriend(Message.obtain(this, "msg"));
    }

    private void onViewClicked(View view) {
        // Sharing and copying need a loaded poster.
        if (view.getId() != R.id.ll_back && view.getId() != R.id.tv_cancel && adapter.getData().isEmpty()) {
            // A tap before the data arrives does nothing, and this holds for tv_save as well.
            return;
        }
        switch (view.getId()) {
            case R.id.ll_back:
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_wechat:
                share(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.wechat_moments:
                share(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case R.id.tv_qq:
                share(SHARE_MEDIA.QQ);
                break;
            case R.id.tv_save:
                savePics();
                break;
            case R.id.tv_weibo:
                XhrCommonUtils.copyText(this, currentUrl(), true);
                break;
            default:
                break;
        }
    }

    /**
     * Maps the carousel's current position to a URL in the adapter list. It depends on that list
     * being non-empty, which onViewClicked checks before any caller reaches here.
     */
    private String currentUrl() {
        return adapter.getData().get(carouselLayoutManager.getCurrentPosition());
    }

    private void share(SHARE_MEDIA shareMedia) {
        // Shares the centred image alone to the chosen platform. The result callbacks take no
        // action on this screen.
        EasyThirdParty.getInstance().sharePureImage(this, shareMedia, currentUrl(), new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {

            }

            @Override
            public void onResult(SHARE_MEDIA platform) {

            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {

            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {

            }
        });
    }

    private void savePics() {
        // RxPermissions emits a single true only when both storage permissions are granted.
        new RxPermissions(this).request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            // The loading dialog is cancelled in both save callbacks, so it closes
                            // after success and after failure alike.
                            LoadingDialogUtil.show(RecommendActivity.this);
                            // Passes the whole list, so every loaded image is saved and not only
                            // the centred one.
                            XhrCommonUtils.savePics(RecommendActivity.this, adapter.getData(), new XhrCommonUtils.OnSaveListener() {
                                @Override
                                public void onSaveSuccessEvent() {
                                    LoadingDialogUtil.cancel();
                                    XhrToastUtil.TextToast("生成成功");
                                }

                                @Override
                                public void onSaveFailEvent() {
                                    LoadingDialogUtil.cancel();
                                    XhrToastUtil.TextToast("生成出错");
                                }
                            });
                        } else {
                            // On refusal only a short toast is shown, and nothing is saved.
                            XhrToastUtil.showTextToastShort(RecommendActivity.this, "拒绝权限，可能会影响您的体验哦!");
                        }
                    }
                });
    }

    @Override
    public RecommendPresenter obtainPresenter() {
        return new RecommendPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        // Only code 5 is acted on: it replaces the adapter's list with the presenter's URL list.
        // Any other code is ignored.
        switch (message.what) {
            case 5:
                adapter.setNewData((List<String>) message.obj);
                break;
            default:
                break;
        }
    }
}
