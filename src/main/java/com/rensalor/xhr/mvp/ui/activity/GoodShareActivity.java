/*
 * Lets the user share a good's images. initData reads goodId from the launching intent, sets up a
 * looping, centre-snapping carousel and calls RecommendPresenter.shareGood; the resulting URL list
 * arrives in handleMessage with what 2. Each action in onViewClicked works on the image the
 * carousel reports as current: it shares that image to WeChat, WeChat Moments or QQ through
 * EasyThirdParty, or copies its URL. tv_save instead writes every image once storage permission is
 * granted. toWeChatScan, toSinaScan and toQQScan open those apps, and show a toast when they
 * cannot be launched.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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

public class GoodShareActivity extends BaseActivity<RecommendPresenter> implements IView {

    private BaseQuickAdapter<String, BaseViewHolder> adapter;
    RecyclerView rvIamge;
    private CarouselLayoutManager carouselLayoutManager;

    /**
     * Read once from the intent extra set by jumpToRecommendActivity. It is null if the activity
     * was started without that extra.
     */
    private String goodId;

    /**
     * Starts this activity with the good's id under the key "goodId", which initData reads back.
     */
    public static void jumpToRecommendActivity(Activity activity,String goodId) {
        Intent intent = new Intent(activity, GoodShareActivity.class);
        intent.putExtra("goodId",goodId);
        activity.startActivity(intent);

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        XhrCommonUtils.setStatusBarMode(this,1);
        goodId = getIntent().getStringExtra("goodId");
        CenterSnapHelper snapHelper = new CenterSnapHelper();
        carouselLayoutManager = new CarouselLayoutManager(this, 100);
        // Infinite mode lets the carousel wrap from the last image back to the first. Items away
        // from the centre shrink to 80% of their full size.
        carouselLayoutManager.setInfinite(true);
        carouselLayoutManager.setMinScale(0.8f);
        rvIamge.setLayoutManager(carouselLayoutManager);
        adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_recommend) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                PicassoUtils.getinstance().LoadWaterFallsImage(GoodShareActivity.this,item,(ImageView) helper.getView(R.id.iv_image),0f);
            }
        };
        rvIamge.setAdapter(adapter);
        // Snapping keeps one image centred after each fling, and that is the image the share and
        // copy actions pick through getCurrentPosition.
        snapHelper.attachToRecyclerView(rvIamge);
        // The presenter replies through this Message, and the reply is handled in handleMessage.
        mPresenter.shareGood( Message.obtain(this, "msg"), goodId);
    }

    @Override
    public RecommendPresenter obtainPresenter() {
        return new RecommendPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_good_share;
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
        switch (message.what) {
            case 2:
                // Replaces the whole list with the returned URLs. Any other what value is ignored.
                List<String> strings = (List<String>) message.obj;
                adapter.setNewData(strings);
                break;
            default:
                break;
        }
    }

    /**
     * Dispatches on the tapped view's id. ll_back and tv_cancel close the activity, three ids
     * share the current image, tv_save saves all images and tv_weibo copies the current image's
     * URL.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //返回
            case R.id.ll_back:
                finish();
                break;
            //微信
            case R.id.tv_wechat:

                savePic(0);
                break;
            //朋友圈
            case R.id.wechat_moments:
                savePic(1);
                break;
            //qq
            case R.id.tv_qq:
                savePic(2);
                break;
            //生成图片
            case R.id.tv_save:
                LoadingDialogUtil.show(this);
                savePics();
                break;
            //复制链接
            case R.id.tv_weibo:
                // Before any images load there is nothing to copy, and reading the current
                // position would index an empty list.
                if (adapter.getData().isEmpty()) {
                    break;
                }
                String url = adapter.getData().get(carouselLayoutManager.getCurrentPosition());
                copyUrl(url);
                break;
            //取消
            case R.id.tv_cancel:
                finish();
                break;
            default:
                break;
        }
    }

    private void copyUrl(String url){
        ClipboardManager cm = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
        // 将文本内容放到系统剪贴板里。
        cm.setText(url);
        XhrToastUtil.showTextToastShort(this,"已复制到剪切板");
    }

    /**
     * Maps type 0, 1 and 2 to WeChat, WeChat Moments and QQ; any other value keeps the WeChat
     * default. Nothing is shared while no images are loaded. Otherwise the URL of the centred
     * image is shared as a plain image.
     */
    private void savePic(int type){
        SHARE_MEDIA share_media = SHARE_MEDIA.WEIXIN;
        if (type==0) {
            share_media = SHARE_MEDIA.WEIXIN;
        } else if (type==1) {
            share_media = SHARE_MEDIA.WEIXIN_CIRCLE;
        } else if (type==2) {
            share_media = SHARE_MEDIA.QQ;
        }
        if (adapter.getData().isEmpty()) {
            return;
        }
        String url = adapter.getData().get(carouselLayoutManager.getCurrentPosition());
        EasyThirdParty.getInstance().sharePureImage(this, share_media, url, new UMShareListener() {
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

    /**
     * Needs both read and write storage access, and RxPermissions emits true only when both are
     * granted. Each outcome (success, failed save, refusal) cancels the loading dialog that
     * onViewClicked showed before this call and ends with one toast.
     */
    private void savePics(){
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean bo) throws Exception {
                        if (bo){
                            // Saves every loaded image, not only the centred one.
                            XhrCommonUtils.savePics(GoodShareActivity.this, adapter.getData(), new XhrCommonUtils.OnSaveListener() {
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
                        }else{
                            LoadingDialogUtil.cancel();
                            XhrToastUtil.showTextToastShort(GoodShareActivity.this,"拒绝权限，可能会影响您的体验哦!");
                        }
                    }
                });
    }

    public static void toWeChatScan(Context context) {
        try {
            Uri uri = Uri.parse("weixin://");
            Intent intent1 = new Intent(Intent.ACTION_VIEW, uri);
            context.startActivity(intent1);
        } catch (Exception e) {
            XhrToastUtil.TextToast("请安装微信客户端");
        }
    }

    public static void toSinaScan(Context context) {
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setData(Uri.parse("sinaweibo://splash"));
            context.startActivity(intent);
        } catch (Exception e) {
            XhrToastUtil.TextToast("请安装新浪客户端");
        }
    }

    /**
     * Checks that the QQ package is installed before asking for its launch intent. The catch also
     * covers a launch that fails despite that check, and shows the same prompt.
     */
    public void toQQScan(Context context) {
        try {
            if (XhrCommonUtils.isAppInstalled(context, "com.tencent.mobileqq")) {
                Intent intent = this.getPackageManager().getLaunchIntentForPackage("com.tencent.mobileqq");
                startActivity(intent);
            }
            else
            {
                XhrToastUtil.TextToast("请安装QQ客户端");
            }
        } catch (Exception e) {
            XhrToastUtil.TextToast("请安装QQ客户端");
        }

    }
}
