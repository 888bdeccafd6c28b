/*
 * Runs a QR code scanning screen: a ZXingView scans through the camera and reports each decoded
 * string to onScanQRCodeSuccess, which routes it by its content. A string containing the home page
 * scheme is treated as an invite code. It is looked up through the presenter only when the
 * logged-in user has no inviter code yet, and a what of 0 in handleMessage posts an invite dialog
 * event and closes the screen. A string with the goods details path opens the goods detail screen
 * for its busId value. The camera runs between onStart and onStop, and an image picked from the
 * gallery can be decoded by the same view.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import butterknife.BindView;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.rensalor.xhr.R;
import com.rensalor.xhr.event.EventInviteDialog;
import com.rensalor.xhr.mvp.entity.InviteUser;
import com.rensalor.xhr.mvp.presenter.ScanPresenter;
import com.rensalor.xhr.utils.XhrCommonUtils;
import com.rensalor.xhr.utils.XhrLogUtil;
import com.rensalor.xhr.utils.XhrLoginUserInfoUtil;
import com.rensalor.xhr.utils.XhrToastUtil;

import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.EventBus;

public class ScanActivity extends BaseActivity<ScanPresenter> implements IView, QRCodeView.Delegate {

    @BindView(R.id.zxingview)
    ZXingView mZXingView;

    private boolean isOpen = false;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_scan; //如果你不需要框架帮你设置 setContentView(id) 需要自行设置,请返回 0
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        XhrCommonUtils.setStatusBarMode(this, 1);
        // The delegate is set before scanning starts so that results reach onScanQRCodeSuccess.
        mZXingView.setDelegate(this);
        mZXingView.startSpot();
    }

    @Override
    public ScanPresenter obtainPresenter() {
        return new ScanPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
                // A what of 0 is handled only if obj is an InviteUser; any other type fails this
                // cast.
                InviteUser inviteUser = (InviteUser) message.obj;
                EventBus.getDefault().post(new EventInviteDialog(inviteUser.getNickName(), inviteUser.getInvcode()));
                finish();
                break;
            case 1:
                XhrToastUtil.showTextToastShort(this, "绑定成功！");
                break;
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected void onStart() {
        super.onStart();
        mZXingView.startCamera();
        mZXingView.startSpotAndShowRect();
    }

    @Override
    protected void onStop() {
        // The camera is released before super.onStop() and reopened in onStart, so it is held only
        // while the screen is visible.
        mZXingView.stopCamera();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        mZXingView.onDestroy();
        super.onDestroy();
    }

    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // Vibrates for 200 milliseconds as feedback for a scan.
        vibrator.vibrate(200);
    }

    // 扫描回调
    @Override
    public void onScanQRCodeSuccess(String result) {
        vibrate();
        //扫描结果进行跳转
        if (!TextUtils.isEmpty(result)) {
            try {
                //首页
                if (result.indexOf("xhr://homePage") != -1) {
                    // Drops the first 18 characters and takes the rest as the invite code. A
                    // result shorter than that throws, and the catch below shows a retry toast and
                    // closes the screen.
                    String inviteId = result.substring(18);
                    //判断是否有上级邀请码，有的话屏蔽绑定
                    if (TextUtils.isEmpty(XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getInviterCode())) {
                        mPresenter.findUser(Message.obtain(this, "msg"), inviteId);
                    } else {
                        XhrToastUtil.showTextToastShort(this, "已绑定！");
                    }
                }
                //商品详情
                else if (result.indexOf("order/page/gooddetails") != -1) {
                    int index = result.indexOf("busId=");
                    String strStart = result.substring(0, index);
                    // Takes everything after busId= as the goods id; for a path ending in busId=42
                    // the id is 42. If busId= is missing, index is -1, substring(0, -1) throws,
                    // and the catch closes the screen.
                    String goodsId = result.substring(strStart.length() + 6, result.length());
                    if (!TextUtils.isEmpty(goodsId)) {
                        GoodsDetailActivity.jumpToGoodsDetailActivity(this, goodsId, -1);
                    }
                    // The screen closes even when the extracted id is empty.
                    finish();
                }
                //其他
                else {
                    XhrToastUtil.showTextToastShort(this, "该二维码不识别！");
                    finish();
                }
            } catch (Exception e) {
                e.printStackTrace();
                XhrToastUtil.showTextToastShort(this, "请重新扫码登录");
                finish();
            }
        } else {
            XhrToastUtil.showTextToastShort(this, "请展示有效的二维码");
        }
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        XhrLogUtil.e("TL", "打开相机出错");
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
        mZXingView.getScanBoxView().getTipText();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            // 图片选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // Only the first selected image is decoded, so the selection must hold at least one
            // item.
            mZXingView.decodeQRCode(selectList.get(0).getPath());
        }
    }
}
