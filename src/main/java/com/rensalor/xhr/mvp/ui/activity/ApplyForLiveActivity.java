/*
 * Runs an application form: on open it asks the presenter for the applicant's data and shows
 * certification status, phone, email, promotion count and income. An agreement checkbox controls
 * the look of the next button and whether tapping it sends the application. Replies come back
 * through handleMessage keyed by what: 0 fills the form, 1 opens the agreement page, 2 shows a
 * toast and 3 shows the notes dialog. Requests go out at start-up, from the agreement link, from
 * the right header view and from the next button. Every edit of the email field is filtered down
 * to letters, digits and common symbols.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rensalor.xhr.R;
import com.rensalor.xhr.mvp.entity.LiveapplicationBean;
import com.rensalor.xhr.mvp.entity.ProtocolBean;
import com.rensalor.xhr.mvp.presenter.ApplyForLivePresenter;
import com.rensalor.xhr.mvp.ui.dialog.PromotionNotesDialog;
import com.rensalor.xhr.utils.LinkMovementMethodReplacement;
import com.rensalor.xhr.utils.TextColorBuilder;
import com.rensalor.xhr.utils.XhrCommonUtils;
import com.rensalor.xhr.utils.XhrToastUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class ApplyForLiveActivity extends BaseActivity<ApplyForLivePresenter> implements IView {


    @BindView(R.id.ll_left_click)
    LinearLayout llLeftClick;
    @BindView(R.id.ll_right_click)
    LinearLayout llRightClick;
    @BindView(R.id.et_phone)
    EditText etPhone;//手机
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.et_e_mail)
    EditText etEMail;//邮箱
    @BindView(R.id.ll_e_mail)
    LinearLayout llEMail;
    @BindView(R.id.et_extension)
    TextView etExtension;//推广人数
    @BindView(R.id.ll_extension)
    LinearLayout llExtension;
    @BindView(R.id.et_profit)
    TextView etProfit;//历史收益：
    @BindView(R.id.ll_profit)
    LinearLayout llProfit;
    @BindView(R.id.tv_next_click)
    TextView tvNextClick;//下一步
    @BindView(R.id.iv_agreement)
    ImageView ivAgreement;//是否同意协议
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.tv_authentication)
    TextView tvAuthentication;
    @BindView(R.id.ll_authentication_click)
    LinearLayout llAuthenticationClick;


    /**
     * Starts false and is toggled by iv_agreement; it sets the next button's background and
     * decides whether that button sends liveApply.
     */
    private boolean agreement; //判断协议是否通过
    //跳转
    public static void jumpToApplyForLiveActivity(Activity activity){
        // Starts the screen with no extras; it loads its data itself.
        Intent intent = new Intent(activity, ApplyForLiveActivity.class);
        activity.startActivity(intent);
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        XhrCommonUtils.setStatusBarMode(this, 1);
        // The data request is sent first; its reply fills the form in case 0 of handleMessage.
        mPresenter.liveapplication(Message.obtain(this, "msg"));

        agreement = false;
        // Grey button and unchecked image, both matching agreement == false.
        initBtnType(agreement);
        ivAgreement.setImageResource(R.drawable.agreement_flase);//设置初始状态图片
        int color2 = ContextCompat.getColor(this, R.color.main_title_content);
        int color3 = ContextCompat.getColor(this, R.color.red3);
        LinkMovementMethodReplacement.assistTextView(tvAgreement);
        // The plain prefix uses color2 and the bracketed part color3. Only the bracketed part has
        // a click handler; it requests the agreement, whose reply opens ProtocolActivity in case
        // 1.
        tvAgreement.setText(new TextColorBuilder()
                .addTextPart(color2, "我已阅读并同意").addTextPart("【用户直播协议】", color3,
                        new TextColorBuilder.OnClickListener() {
                            @Override
                            public void onClick(View view, CharSequence data) {
                                mPresenter.liveAgreement(Message.obtain(ApplyForLiveActivity.this, "msg"));
                            }
                        }).build());
        initListener();

    }

    private void initListener() {
       //邮箱监听
        etEMail.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // Reads the field itself. When the filter removes something, setText fires this
                // method again with clean text, which then equals its filtered form, so it stops
                // after one round: "ab中c" becomes "abc", and the second pass changes nothing.
                String editable = etEMail.getText().toString();
                String str = stringFilter(editable);
                if (!editable.equals(str)) {
                    etEMail.setText(str);
                }
                //设置新的光标所在位置
                etEMail.setSelection(etEMail.length());
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });
    }
    /**
     * 去掉字母、数字和常用符号以外的字符
     * @param str
     * @return
     */
    public String stringFilter(String str){
        // A negated character class: any character outside the listed ASCII letters, digits and
        // symbols, or the listed full-width punctuation, matches and is removed by replaceAll.
        String regEx = "[^a-zA-Z0-9_\\-~!@#$%^&*()+=|{}':;',\\\\[\\\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]";
        // The pattern is compiled again on every call, which means once per text change.
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        return m.replaceAll("");
    }

    /**
     * 按钮状态
     */
    private void initBtnType(boolean isLogin){
        // The parameter is the agreement state: false gives the grey background and true the pink
        // one.
        if(!isLogin){
            tvNextClick.setBackgroundResource(R.drawable.select_shape_btn_grey);
        }else {
            tvNextClick.setBackgroundResource(R.drawable.select_shape_btn_pink);
        }
    }

    @Override
    public ApplyForLivePresenter obtainPresenter() {
        // Builds the presenter from the application component held by this context.
        return new ApplyForLivePresenter(ArtUtils.obtainAppComponentFromContext(this));
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what){
            case 0://申请首页数据
                LiveapplicationBean liveApplication = (LiveapplicationBean) message.obj;
                //认证状态(0=未提交，1=已认证，2=未通过，3=待认证)
                switch (liveApplication.getCertification()){
                    case 0:
                        tvAuthentication.setText("未提交");
                        break;
                    case 1:
                        tvAuthentication.setText("已认证");
                        break;
                    case 2:
                        tvAuthentication.setText("认证未通过");
                        break;
                    case 3:
                        tvAuthentication.setText("待认证");
                        break;
                }
                etPhone.setText(liveApplication.getPhone());
                // Setting the email triggers the watcher, so the email from the server passes
                // through stringFilter too.
                etEMail.setText(liveApplication.getEmail());
                // recommendNumber is turned into a string first, because format2Decimal takes a
                // string.
                etExtension.setText(XhrCommonUtils.format2Decimal(liveApplication.getRecommendNumber()+""));
                etProfit.setText(XhrCommonUtils.formatDouble(liveApplication.getIncome()));
                break;
            case 1://申请直播协议
                ProtocolBean object=(ProtocolBean) message.obj;
                ProtocolActivity.jumpToProtocolActivity(ApplyForLiveActivity.this,"用户直播协议",object.getHtml());
                break;
            case 2:
                // obj must be non-null here, because toString is called on it.
                XhrToastUtil.showTextToastShort(this,message.obj.toString());
                break;
            case 3://直播说明
                ProtocolBean object3=(ProtocolBean) message.obj;
                // The notes HTML arrives in the same bean type as the agreement but is shown in a
                // dialog, not a new screen.
                PromotionNotesDialog dialog = new PromotionNotesDialog(ApplyForLiveActivity.this,object3.getHtml(),"直播说明");
                dialog.show();
                break;
        }
    }

    @OnClick({R.id.ll_left_click,R.id.ll_right_click,R.id.tv_next_click,R.id.iv_agreement,
            R.id.ll_authentication_click})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left_click://退出
                finish();
                break;
            case R.id.ll_right_click:
                // The reply to this request arrives as what == 3 and opens the notes dialog.
                mPresenter.userLiveHelp(Message.obtain(this, "msg"));
                break;
            case R.id.iv_agreement:
                // One tap flips the flag, the button background and the checkbox image together,
                // so all three stay in step.
                agreement = !agreement;
                initBtnType(agreement);
                ivAgreement.setImageResource(agreement ? R.drawable.agreement_true : R.drawable.agreement_flase);
                break;
            case R.id.tv_next_click:
                // With no agreement nothing is sent; only a reminder toast is shown.
                if (agreement) {
                    mPresenter.liveApply(Message.obtain(ApplyForLiveActivity.this, "msg"));
                } else {
                    XhrToastUtil.showTextToastShort(ApplyForLiveActivity.this,"请先同意用户直播协议");
                }
                break;
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_apply_for_live;
    }

}
