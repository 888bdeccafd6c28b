/*
 * Screen for changing either the login password or the payment password, chosen by the tag passed
 * at launch. initData reads the tag and sets labels, hints and length limits from it. A text
 * watcher on each of the three fields strips disallowed characters as the user types. The confirm
 * button runs local checks in a fixed order and, in login mode, hands the passwords to the
 * presenter. A message with what 0 shows a success dialog whose closing finishes the screen.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rensalor.xhr.R;
import com.rensalor.xhr.constants.Constant;
import com.rensalor.xhr.mvp.presenter.UpLoginPasswordPresenter;
import com.rensalor.xhr.mvp.ui.dialog.SuccessDialog;
import com.rensalor.xhr.utils.XhrCommonUtils;
import com.rensalor.xhr.utils.XhrToastUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * 修改登录密码
 */

public class UpLoginPasswordActivity extends BaseActivity<UpLoginPasswordPresenter> implements IView {

    LinearLayout llLeftClick;
    EditText etPassword;
    EditText etNewPassword;
    EditText etNewPasswordAgain;
    TextView tvSure;
    TextView tvPassword;
    TextView tvNewPassword;
    TextView tvNewPasswordAgain;
    TextView tvTitle;

    /**
     * Only the exact string "LoginPassword" selects login mode, so a missing extra (null) falls
     * into the payment branch.
     */
    private String activityTag;

    public static void jumpToUpLoginPasswordActivity(Activity activity, String str) {
        Intent intent = new Intent(activity, UpLoginPasswordActivity.class);
        intent.putExtra(Constant.ACTIVITYTAG, str);
        activity.startActivity(intent);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        XhrCommonUtils.setStatusBarMode(this, 1);
        // The tag must be read before viewInitialize, which branches on it.
        getIntentData();
        viewInitialize();
    }

    private void getIntentData() {
        activityTag = getIntent().getStringExtra(Constant.ACTIVITYTAG);
    }

    private void viewInitialize() {
            if (TextUtils.equals(activityTag, "LoginPassword")) {
                tvPassword.setText("旧密码");
                tvNewPassword.setText("新密码");
                tvNewPasswordAgain.setText("确认新密码");
                etPassword.setHint("6-16位数字、英文字母组合");
                etNewPassword.setHint("6-16位数字、英文字母组合");
                etNewPasswordAgain.setHint("6-16位数字、英文字母组合");
                // In login mode each field is capped at 25 characters; the payment branch leaves
                // the fields' filters as they are.
                etPassword.setFilters(new InputFilter[]{new InputFilter.LengthFilter(25)});
                etNewPassword.setFilters(new InputFilter[]{new InputFilter.LengthFilter(25)});
                etNewPasswordAgain.setFilters(new InputFilter[]{new InputFilter.LengthFilter(25)});
                tvTitle.setText("修改登录密码");
            } else {
                tvPassword.setText("旧支付密码");
                tvNewPassword.setText("新支付密码");
                tvNewPasswordAgain.setText("确认新支付密码");
                etPassword.setHint("请输入旧的支付密码");
                etNewPassword.setHint("请输入新的支付密码");
                etNewPasswordAgain.setHint("请再次输入新的支付密码");
            }
        initListener(etPassword);
        initListener(etNewPassword);
        initListener(etNewPasswordAgain);
    }

    //过滤特殊符号
    private void initListener(final EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            // Calling setText here fires this watcher again, but the second pass finds the text
            // already filtered, so the equals check holds and the recursion stops. Example: typing
            // a space after "ab" gives "ab ", which is filtered to "ab" and written back once.
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                String editable = editText.getText().toString();
                String str = stringFilter(editable);
                // setText runs only when something was removed; the cursor is then moved to the
                // end in every case.
                if (!editable.equals(str)) {
                    editText.setText(str);
                }
                //设置新的光标所在位置
                editText.setSelection(editText.length());
            }
        });
    }

    /**
     * 筛选
     */
    public String stringFilter(String str) {
        // Removes every character outside the bracketed class. Letters, digits and the listed
        // ASCII and full-width punctuation survive, while spaces, Chinese characters and anything
        // else unlisted are dropped. A string made only of allowed characters comes back
        // unchanged.
        String regEx = "[^a-zA-Z0-9~!@#$%^&*()+=|{}':;',\\\\[\\\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]";// 只允许字母、数字和常见符号
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        return m.replaceAll("");
    }

    @Override
    public UpLoginPasswordPresenter obtainPresenter() {
        return new UpLoginPasswordPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
            // The success dialog's close callback finishes the activity.
            case 0:
                new SuccessDialog(this, "修改成功", new SuccessDialog.OnOnCallbackListenerListener() {
                    @Override
                    public void onCloseListener(String str) {
                        finish();
                    }
                }).show();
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
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_up_login_password;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left_click:
                finish();
                break;
            case R.id.tv_sure:
                // Checks stop at the first failure: old under 6 characters, new under 6, new and
                // confirmation differing, then new equal to old. The confirmation is not
                // length-checked itself, since it must equal the new one. Example: old, new and
                // confirmation all "abc123" pass the first three checks and are rejected as a
                // repeat.
                if (etPassword.getText().toString().length() < 6) {
                    XhrToastUtil.showTextToastShort(this, "密码不得少于6位!");
                } else if (etNewPassword.getText().toString().length() < 6) {
                    XhrToastUtil.showTextToastShort(this, "密码不得少于6位!");
                } else if (!TextUtils.equals(etNewPassword.getText().toString(), etNewPasswordAgain.getText().toString())) {
                    XhrToastUtil.showTextToastShort(this, "新密码与确认新密码输入必须一致!");
                } else if (TextUtils.equals(etNewPassword.getText().toString(), etPassword.getText().toString())) {
                    XhrToastUtil.showTextToastShort(this, "新密码与旧密码重复!");
                } else {

                    // The confirmation text is sent as the new password; the check above has made
                    // it equal to etNewPassword.
                    if (TextUtils.equals(activityTag, "LoginPassword")) {
                        mPresenter.updatePassword(Message.obtain(this, "msg"), etPassword.getText().toString(), etNewPasswordAgain.getText().toString());
                    }
                }

                break;
        }
    }
}
