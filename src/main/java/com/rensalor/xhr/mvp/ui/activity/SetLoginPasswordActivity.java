/*
 * Registration step that sets a login password. It receives phone, captcha and inviter code as
 * Intent extras and strips disallowed characters from both password fields as they are typed. Eye
 * checkboxes toggle each field's visibility, and the confirm button is enabled only while
 * WorkSizeCheckUtil reports the fields as filled. On confirm it checks length and equality, then
 * hands everything to the presenter's register call. The reply returns through handleMessage with
 * what 0: the login bean is stored, and a non-empty token opens the main page, posts a
 * login-success event and closes this page.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.rensalor.xhr.R;
import com.rensalor.xhr.constants.Constant;
import com.rensalor.xhr.event.EventLoginSuccess;
import com.rensalor.xhr.mvp.entity.XhrLoginBean;
import com.rensalor.xhr.mvp.presenter.SetLoginPasswordPresenter;
import com.rensalor.xhr.utils.WorkSizeCheckUtil;
import com.rensalor.xhr.utils.XhrCommonUtils;
import com.rensalor.xhr.utils.XhrLoginUserInfoUtil;
import com.rensalor.xhr.utils.XhrToastUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.EventBus;

/**
 * 设置密码页（注册）
 */
public class SetLoginPasswordActivity extends BaseActivity<SetLoginPasswordPresenter> implements IView {

    /**
     * Package-private so the generated view binding can assign them; they are null before binding
     * and again after unbind.
     */
    LinearLayout llBackClick;
    EditText etPassword;
    CheckBox ivEyeClick;
    LinearLayout llEyeClick;
    LinearLayout llPassword;
    View llPasswordView;
    EditText etPasswordAgain;
    CheckBox ivEyeAgainClick;
    LinearLayout llEyeAgainClick;
    LinearLayout llPasswordAgain;
    View llPasswordViewAgain;

    TextView tvSureClick;

    /**
     * Read from the launching Intent in getIntentData; each is null if its extra was absent, and
     * is passed unchanged to register.
     */
    private String phone;
    private String captcha;
    private String inviterCode;

    //启动当前页面
    public static void jumpSetLoginPasswordActivity(Activity activity,String phone,String captcha,String inviterCode){
        // The three extras use the same Constant keys that getIntentData reads back.
        Intent intent=new Intent(activity,SetLoginPasswordActivity.class);
        intent.putExtra(Constant.PHONE,phone);
        intent.putExtra(Constant.CAPTCHA,captcha);
        intent.putExtra(Constant.INVITERCODE,inviterCode);
        activity.startActivity(intent);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        XhrCommonUtils.setStatusBarMode(this, 1);
        getIntentData();
        viewInitialize();
        initPassWordType();
        //初始化监听
        initListener(etPassword);
        initListener(etPasswordAgain);
    }

    /**
     * 添加监听
     */
    private void initListener(final EditText editText){
        // On every edit the whole text is reread and filtered, and written back only when
        // something was removed; then the cursor goes to the end. Example: typing "ab 1" leaves
        // "ab1", because a space is not an allowed character.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //实现过滤emoji等特殊字符
                String content = editText.getText().toString();
                String afterFilter = stringFilter(content);
                // Writing back only on change ends the loop: setText fires this listener again,
                // the second pass finds nothing to strip, and no further setText happens.
                if (!content.equals(afterFilter)) {
                    editText.setText(afterFilter);
                }
                // Keeps the cursor after the last character, including when the text was just
                // rewritten.
                editText.setSelection(editText.length());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 字符过滤
     * @param str
     * @return
     */
    public String stringFilter(String str) {
        // Negated character class: any character that is not a letter, a digit or one of the
        // listed half-width or full-width symbols is removed. Example: "pass word" becomes
        // "password".
        String regEx = "[^a-zA-Z0-9~!@#$%^&*()+=|{}':;',\\\\[\\\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        return m.replaceAll("");
    }

    private void initPassWordType() {
        // Checked switches to the visible-password variation and unchecked to the masked one, and
        // the eye icon background swaps to match. The cursor is set back to the end after each
        // input type change.
        ivEyeClick.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // 显示为普通文本
                    etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    etPassword.setSelection(etPassword.getText().length());
                    ivEyeClick.setBackgroundResource(R.drawable.passyeseye);
                } else {
                    // 密码不可见
                    etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    etPassword.setSelection(etPassword.getText().length());
                    ivEyeClick.setBackgroundResource(R.drawable.passnoeye);
                }
            }
        });
        // Same toggle for the confirmation field; it works independently of the first field's
        // checkbox.
        ivEyeAgainClick.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // 显示为普通文本
                    etPasswordAgain.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    etPasswordAgain.setSelection(etPasswordAgain.getText().length());
                    ivEyeAgainClick.setBackgroundResource(R.drawable.passyeseye);
                } else {
                    // 密码不可见
                    etPasswordAgain.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    etPasswordAgain.setSelection(etPasswordAgain.getText().length());
                    ivEyeAgainClick.setBackgroundResource(R.drawable.passnoeye);
                }
            }
        });
    }

    private void getIntentData() {
        phone=getIntent().getStringExtra(Constant.PHONE);
        captcha=getIntent().getStringExtra(Constant.CAPTCHA);
        inviterCode=getIntent().getStringExtra(Constant.INVITERCODE);
    }

    private void viewInitialize() {
        // Starts disabled; in this class only the WorkSizeCheckUtil callback below re-enables it,
        // based on both password fields.
        tvSureClick.setClickable(false);
        WorkSizeCheckUtil.TextChangeListener textChangeListener = new WorkSizeCheckUtil.TextChangeListener(tvSureClick);
        textChangeListener.addAllEditText(etPassword,etPasswordAgain);
        // The callback is registered through a static method of WorkSizeCheckUtil, not on the
        // textChangeListener instance built above.
        WorkSizeCheckUtil.setChangeListener(new WorkSizeCheckUtil.IEditTextChangeListener() {
            @Override
            public void textChange(boolean hasChange) {
                //根据输入状态修改确定按钮
                if (hasChange){
                    tvSureClick.setClickable(true);
                    tvSureClick.setBackgroundResource(R.drawable.select_shape_btn_pink);
                }else {
                    tvSureClick.setClickable(false);
                    tvSureClick.setBackgroundResource(R.drawable.select_shape_btn_grey);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_set_login_password;
    }

    @Override
    public SetLoginPasswordPresenter obtainPresenter() {
        return new SetLoginPasswordPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
            // what 0 is the register result; message.obj is cast to XhrLoginBean, so it must hold
            // one. The bean is stored whether or not its token turns out to be empty.
            case 0:
                //登录信息保存
                XhrLoginUserInfoUtil.setXhrLoginUserInfoBean((XhrLoginBean) message.obj);
                //判断是否登录成功
                if (!TextUtils.isEmpty(XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getToken())){
                    //如果登录成功跳转主页面
                    MainActivity.jumpMainActivity(this);
                    // Posted after MainActivity is started so subscribers of EventLoginSuccess can
                    // react to the login; then this page finishes.
                    EventBus.getDefault().post(new EventLoginSuccess());
                    finish();
                }else {
                    XhrToastUtil.showTextToastShort(this,"登录失败!");
                }
                break;
        }
    }

    /**
     * Receives clicks from the view binding for the back row, the confirm button and both eye
     * rows; ids missing from the switch fall through with no action.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back_click:
                //关闭当前页面
                finish();
                break;
            case R.id.tv_sure_click:
                //长度校验
                if (etPassword.getText().toString().length()<6){
                    //小于6位
                    XhrToastUtil.showTextToastShort(this,"密码不得少于6位!");
                    return;
                }
                // Equality is checked only after the first field passed the length check, so an
                // equal second field also has at least 6 characters.
                if (TextUtils.equals(etPassword.getText().toString(),etPasswordAgain.getText().toString())){
                    //发送请求
                    mPresenter.register(Message.obtain(this, "msg"),phone,captcha,etPasswordAgain.getText().toString(),inviterCode);
                }else {
                    //提示两次密码不一致
                    XhrToastUtil.showTextToastShort(this,"两次密码不一致!");
                }
                break;
        }
    }
}
