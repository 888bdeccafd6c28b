/*
 * Lets the user edit and submit a personal signature, with a live character count shown against
 * 80. The current signature comes in through the launch intent and fills the field unless it
 * equals the placeholder prompt. Submitting sends the text through the presenter; when
 * handleMessage receives what 0 it stores the text in preferences, posts an EventSignature with
 * it, shows the returned message and closes the screen.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.leo.click.SingleClick;

import com.rensalor.xhr.R;
import com.rensalor.xhr.constants.SpConstant;
import com.rensalor.xhr.event.EventSignature;
import com.rensalor.xhr.mvp.presenter.EditSiagnPresenter;
import com.rensalor.xhr.utils.SPUtils;
import com.rensalor.xhr.utils.XhrCommonUtils;
import com.rensalor.xhr.utils.XhrToastUtil;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.EventBus;

//编辑个性签名
public class EditSiagnActivity extends BaseActivity<EditSiagnPresenter> implements IView {
    LinearLayout llBack;
    TextView rvAttention;
    EditText etText;
    TextView tvLenth;
    TextView tvUpdata;
    private String signature;

    /**
     * Starts this screen with the current signature in the signature extra, which initData reads
     * back.
     */
    public static void jumpToEditSiagnActivity(Activity activity, String signature) {
        Intent intent = new Intent(activity, EditSiagnActivity.class);
        intent.putExtra("signature", signature);
        activity.startActivity(intent);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_edit_siagn;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        XhrCommonUtils.setStatusBarMode(this, 1);
        signature = getIntent().getStringExtra("signature");
        // The placeholder prompt is not the user's own text, so in that case the field starts
        // empty.
        if (!TextUtils.equals(signature, "编辑您的个性签名吧！")) {
            etText.setText(signature);
        }
        editChange();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    private void editChange() {
        etText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Updates after every edit; for example, 12 characters shows 12/80.
                tvLenth.setText(s.length() + "/80");
            }
        });
    }

    @Override
    public EditSiagnPresenter obtainPresenter() {
        return new EditSiagnPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        if (message.what == 0) {
            // The text is read for saving and for the event before the field is cleared below;
            // doing it in the other order would store an empty signature.
            SPUtils.setParam(SpConstant.TV_SIGNATURE, etText.getText().toString());
            EventBus.getDefault().post(new EventSignature(etText.getText().toString()));
            // obj is cast to String, so a reply with what 0 must carry the message text.
            XhrToastUtil.showTextToastShort(this, (String) message.obj);
            tvLenth.setText("0/80");
            etText.setText("");
            XhrCommonUtils.closeKeyBoard(this);
            finish();
        }
    }

    @Override
    public void hideLoading() {

    }

    @SingleClick(800)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.ll_back) {
            finish();
        } else if (view.getId() == R.id.tv_updata) {
            // Blank input shows a toast and sends no request.
            if (TextUtils.isEmpty(etText.getText().toString())) {
                XhrToastUtil.showTextToastShort(this, "请先编辑您的个性签名!");
                return;
            }
            mPresenter.modifyPersonal(Message.obtain(this, "msg"), etText.getText().toString());
        }
    }
}
