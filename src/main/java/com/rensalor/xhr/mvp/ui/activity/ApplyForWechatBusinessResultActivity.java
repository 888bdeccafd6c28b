/*
 * Shows the outcome of a merchant application, chosen by the int "state" extra. States 0 and 3
 * show the pending image with only the back button, 1 shows success with a finish button, and 2
 * shows failure with both the re-apply and back buttons. The state is read once in initData and
 * used again in onViewClicked to decide what the re-apply button does. The presenter is created,
 * but this screen sends it no request, and handleMessage only checks for null.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rensalor.xhr.R;
import com.rensalor.xhr.mvp.presenter.ApplyForWechatBusinessResultPresenter;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * 申请结果
 */
public class ApplyForWechatBusinessResultActivity extends BaseActivity<ApplyForWechatBusinessResultPresenter> implements IView {

    TextView tvReApply;
    TextView tvBack;
    LinearLayout ll_left_click;
    ImageView imageContent;

    /**
     * Copied from the extra. Values other than 0 to 3 leave the layout's default image and button
     * visibility.
     */
    private int state;

    /**
     * 跳转至申请结果功能
     *
     * @param activity
     */
    public static void jumpToApplyForWechatBusinessResultActivity(Activity activity, int state) {
        Intent intent = new Intent(activity, ApplyForWechatBusinessResultActivity.class);
        intent.putExtra("state", state);
        activity.startActivity(intent);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The launcher always puts "state", so extras are present when the screen is started
        // through it.
        state = getIntent().getExtras().getInt("state");
        switch (state) {
            // There is no break here: state 0 falls through to the same pending display as state
            // 3.
            case 0 :
                // 申请成功 等待审核
            case 3 :
                imageContent.setImageResource(R.drawable.apply_ing);
                tvReApply.setVisibility(View.GONE);
                tvBack.setVisibility(View.VISIBLE);
                break;
            case 1 :
                // 申请已通过
                imageContent.setImageResource(R.drawable.apply_success);
                tvReApply.setVisibility(View.VISIBLE);
                tvBack.setVisibility(View.GONE);
                tvReApply.setText("完成");
                break;
            case 2 :
                // 申请未通过
                imageContent.setImageResource(R.drawable.apply_fail);
                tvReApply.setVisibility(View.VISIBLE);
                tvBack.setVisibility(View.VISIBLE);
                tvReApply.setText("重新申请");
                break;
        }
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_apply_for_wechat_business_result;
    }

    @Override
    public ApplyForWechatBusinessResultPresenter obtainPresenter() {
        return new ApplyForWechatBusinessResultPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_re_apply:
                // tvReApply is gone for states 0 and 3, so only 1 and 2 reach this switch. State 1
                // closes the screen; state 2 opens a fresh application form and leaves this screen
                // on the back stack.
                switch (state) {
                    case 1 :
                        finish();
                        break;
                    case 2 :
                        // 重新申请
                        ApplyForWechatBusinessActivity.jumpToApplyForWechatBusinessActivity(ApplyForWechatBusinessResultActivity.this);
                        break;
                }
                break;
            case R.id.tv_back:
                // 返回
                finish();
                break;
            case R.id.ll_left_click:
                finish();
                break;
        }
    }
}
