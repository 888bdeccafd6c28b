/*
 * Shows the logged-in user's QR code image, loaded from the server, and can save that same image.
 * The url field is built when the activity is constructed, from the server base and the current
 * user's id. initData sizes the image view, loads url into it with Picasso and shows the
 * background and line images. The save button downloads the same url, with a guard against
 * repeated taps.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rensalor.xhr.R;
import com.rensalor.xhr.constants.HttpConstant;
import com.rensalor.xhr.mvp.presenter.MyQrCodePresenter;
import com.rensalor.xhr.utils.DonwloadSaveImg;
import com.rensalor.xhr.utils.XhrCommonUtils;
import com.rensalor.xhr.utils.XhrLoginUserInfoUtil;
import com.squareup.picasso.Picasso;

import java.util.Calendar;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class MyQrCodeActivity extends BaseActivity<MyQrCodePresenter> implements IView {


    @BindView(R.id.iv_qr_bg)
    ImageView ivQrBg;
    @BindView(R.id.iv_qr_line)
    ImageView ivQrLine;
    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;
    @BindView(R.id.fl_tag)
    FrameLayout flTag;
    @BindView(R.id.ll_back_click)
    LinearLayout llBackClick;
    @BindView(R.id.tv_save_click)
    TextView tvSaveClick;
    /**
     * Read at construction time, so a logged-in user must already exist when this activity is
     * created.
     */
    private String url = HttpConstant.SERVER + "system/appinterface/myQRCode?userId=" + XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getId();


    public static void jumpMyQrCodeActivity(Activity activity) {
        Intent intent = new Intent(activity, MyQrCodeActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        XhrCommonUtils.setStatusBarMode(this, 5);
        // The QR image is taller for users whose type is above 0
        if (XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getType()>0){
            // Both branches keep the width at 275 dp and change only the height, 443 against 351
            // dp, each converted to pixels for the screen.
            ViewGroup.LayoutParams layoutParams = ivQrCode.getLayoutParams();
            layoutParams.width= XhrCommonUtils.dp2px(this,275);
            layoutParams.height= XhrCommonUtils.dp2px(this,443);
            ivQrCode.setLayoutParams(layoutParams);
        }else{
            ViewGroup.LayoutParams layoutParams = ivQrCode.getLayoutParams();
            layoutParams.width= XhrCommonUtils.dp2px(this,275);
            layoutParams.height= XhrCommonUtils.dp2px(this,351);
            ivQrCode.setLayoutParams(layoutParams);
        }
        // The image is fetched from the same url that the save action downloads.
        Picasso.with(this).load(url).into(ivQrCode);
        ivQrBg.setVisibility(View.VISIBLE);
        ivQrLine.setVisibility(View.VISIBLE);
    }


    @Override
    public MyQrCodePresenter obtainPresenter() {
        return new MyQrCodePresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    /**
     * No message codes are handled; every value falls through to default.
     */
    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            default:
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
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_my_qr_code;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @OnClick({R.id.ll_back_click, R.id.tv_save_click})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back_click:
                finish();
                break;
            case R.id.tv_save_click:
                // The current time goes to ClickOnce, which decides whether this tap may start
                // another download of the url.
                if (XhrCommonUtils.ClickOnce(Calendar.getInstance().getTimeInMillis())){
                    DonwloadSaveImg.donwloadImg(this,url);
                }
                break;
        }
    }
}
