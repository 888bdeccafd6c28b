/*
 * Shows a mentor's contact card. initData opens the loading dialog and asks the PromoterPresenter
 * for the teacher's details. handleMessage closes the dialog and, for message code 4, fills the
 * avatar, name, WeChat ID and service time from a ContactteacherBean. The copy button and back row
 * reach onViewClicked through the binding class, which copies the ID to the clipboard or closes
 * the screen.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.rensalor.xhr.R;
import com.rensalor.xhr.citypickerview.style.citylist.Toast.ToastUtils;
import com.rensalor.xhr.mvp.entity.ContactteacherBean;
import com.rensalor.xhr.mvp.presenter.PromoterPresenter;
import com.rensalor.xhr.utils.LoadingDialogUtil;
import com.rensalor.xhr.utils.XhrCommonUtils;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class PromotionOfAMentorActivity extends BaseActivity<PromoterPresenter> implements IView {

    public static void jumpPromotionOfAMentorActivity(Activity fromActivity){
        Intent intent = new Intent(fromActivity, PromotionOfAMentorActivity.class);
        fromActivity.startActivity(intent);
    }

    /**
     * These views are assigned by PromotionOfAMentorActivity_ViewBinding and stay null until that
     * binding has run.
     */
    LinearLayout llBackClick;
    FrameLayout flTag;
    ImageView ivHead;
    TextView tvName;
    TextView tvWechat;
    Button bottom;
    TextView tvServiceTime;

    @Override
    public void initData(Bundle savedInstanceState) {
        XhrCommonUtils.setStatusBarMode(this, 5);
        // The dialog stays up until a message reaches handleMessage, which hides it before looking
        // at the code.
        showLoading();
        loadData();
    }

    @Override
    public PromoterPresenter obtainPresenter() {
        return new PromoterPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    private void loadData() {
        // The request carries this view as its target, and the reply is handled in handleMessage,
        // where code 4 holds the ContactteacherBean.
        mPresenter.contactteacher(Message.obtain(this,"msg"));
    }

    @Override
    public void showLoading() {
        LoadingDialogUtil.show(this);
    }

    @Override
    public void hideLoading() {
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
        // Hiding before the switch closes the dialog for every message code, including codes the
        // switch ignores.
        hideLoading();
        switch (message.what) {
            case 4://联系老师
                ContactteacherBean teacherBean= (ContactteacherBean) message.obj;
                // Centre-crops the avatar, then rounds all four corners with a 7dp radius
                // converted to pixels and no margin.
                MultiTransformation<Bitmap> multiTransformation = new MultiTransformation<>(new CenterCrop(),
                        new RoundedCornersTransformation(XhrCommonUtils.dip2px(7.0F), 0,
                                RoundedCornersTransformation.CornerType.ALL));
                // Fades over 300 ms from the placeholder to the loaded avatar.
                DrawableCrossFadeFactory factory =
                        new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build();
                // Caches both the source and transformed images on disk, and shows the default
                // avatar until loading finishes.
                Glide.with(this)
                        .load(teacherBean.getHeadicon())
                        .apply(RequestOptions.bitmapTransform(multiTransformation)
                                .placeholder(R.drawable.contact_teacher_avator_default)
                                .diskCacheStrategy(DiskCacheStrategy.ALL))
                        .transition(DrawableTransitionOptions.with(factory))
                        .into(ivHead);
                tvName.setText(teacherBean.getNickname());

                String wechat=teacherBean.getWeixinCode();
                // With an ID, the text is the bare ID and the copy button is shown. Without one,
                // only the label prefix is shown and the button turns INVISIBLE, so it keeps its
                // space in the layout.
                if(!TextUtils.isEmpty(wechat)){
                    tvWechat.setText(""+teacherBean.getWeixinCode());
                    bottom.setVisibility(View.VISIBLE);
                }else{
                    tvWechat.setText("微信号：");
                    bottom.setVisibility(View.INVISIBLE);
                }
                // The literal text null, in any letter case, counts as missing just like a null or
                // empty value. For example, "NULL" hides the row with GONE, while "9:00-18:00"
                // shows the prefix followed by 9:00-18:00.
                if(teacherBean.getServiceTime()!=null&&!teacherBean.getServiceTime().equalsIgnoreCase("null")&&!teacherBean.getServiceTime().equalsIgnoreCase("")){
                    tvServiceTime.setVisibility(View.VISIBLE);
                    tvServiceTime.setText("服务时间:"+teacherBean.getServiceTime());
                }else{
                    tvServiceTime.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_promotion_of_amentor;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Shared click handler for the back row and the copy button; the binding passes the clicked
     * view, so the choice is made by view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bottom:
                // Strips the label prefix so that only the ID is copied. When there was no ID,
                // this would yield an empty string, but the button is invisible in that case.
                copyTextToClipboard(tvWechat.getText().toString().replace("微信号：",""));
                break;
            case R.id.ll_back_click:
               finish();
                break;
            default:
                break;
        }
    }

    public void copyTextToClipboard(final String text) {
        // 在主线程复制数据到剪贴板
        runOnUiThread(new Runnable() {
            public void run() {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText("wxCode", text);// clipData：复制到剪切板的数据
                clipboard.setPrimaryClip(clipData);
                ToastUtils.showShortToast(PromotionOfAMentorActivity.this, "复制成功");
            }
        });
    }
}
