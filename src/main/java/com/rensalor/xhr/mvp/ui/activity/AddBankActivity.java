/*
 * Screen where the user types a bank card number and submits it. The next button trims the entry
 * and rejects an empty one, or one outside 15 to 19 characters, with a toast. Otherwise it passes
 * the number to the presenter in a Message aimed at this activity. When the presenter answers with
 * what 0, handleMessage shows the returned text, posts a String event and finishes.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.rensalor.xhr.R;
import com.rensalor.xhr.mvp.presenter.AddBankPresenter;
import com.rensalor.xhr.utils.XhrCommonUtils;
import com.rensalor.xhr.utils.XhrToastUtil;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.EventBus;

/**
 * 添加银行卡: the card number is checked as the application form checks it, then bound through
 * AddBankPresenter. A bound card posts general_refresh, which reloads the card bag, and closes
 * this screen.
 */
public class AddBankActivity extends BaseActivity<AddBankPresenter> implements IView {

    /**
     * Read only when next is tapped, so the text at that moment is what gets checked.
     */
    private EditText etCardNumber;

    public static void jumpToAddBankActivity(Activity activity) {
        activity.startActivity(new Intent(activity, AddBankActivity.class));
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_add_bank;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        XhrCommonUtils.setStatusBarMode(this, 1);
        etCardNumber = findViewById(R.id.et_ll_bankcard);
        findViewById(R.id.ll_back_click).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_next_click).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String number = etCardNumber.getText().toString().trim();
                if (TextUtils.isEmpty(number)) {
                    XhrToastUtil.showTextToastShort(AddBankActivity.this, "请输入银行卡号");
                    return;
                }
                // Only the length is checked, after trim: 16 characters pass, 14 or 20 are
                // refused. Inner spaces still count toward the length.
                if (number.length() < 15 || number.length() > 19) {
                    XhrToastUtil.showTextToastShort(AddBankActivity.this, "银行卡号输入有误");
                    return;
                }
                // Message.obtain ties the message to this view, so the presenter's reply comes
                // back to handleMessage below.
                mPresenter.addPersonalBank(Message.obtain(AddBankActivity.this, "msg"), number);
            }
        });
    }

    @Override
    public AddBankPresenter obtainPresenter() {
        return new AddBankPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    /**
     * Left empty, so the presenter's loading calls show nothing here.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        // A null message throws from checkNotNull before any snackbar is shown.
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0:
                XhrToastUtil.showTextToastShort(this, message.obj.toString());
                // The String "AddBankActivity" is the event and "general_refresh" its tag, so
                // subscribers registered for that tag with a String parameter receive it.
                EventBus.getDefault().post("AddBankActivity", "general_refresh");
                finish();
                break;
            // Other what values are ignored.
            default:
                break;
        }
    }
}
