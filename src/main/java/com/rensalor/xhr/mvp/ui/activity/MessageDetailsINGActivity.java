/*
 * Shows one message's title, time and body. The launcher puts a serializable ListOneBean into the
 * intent. initData reads the bean back and copies its title, msg and create time into the three
 * text views. Tapping the left area closes the screen.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.rensalor.xhr.R;
import com.rensalor.xhr.mvp.entity.ListOneBean;
import com.rensalor.xhr.mvp.presenter.MessageDetailsINGPresenter;
import com.rensalor.xhr.utils.XhrCommonUtils;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class MessageDetailsINGActivity extends BaseActivity<MessageDetailsINGPresenter> implements IView {


    LinearLayout llLeftClick;
    TextView tvTitle;
    TextView tvTime;
    TextView tvContent;

    private ListOneBean listOneBean;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int initView(final Bundle savedInstanceState) {

        return R.layout.activity_message_details_ing; //返回需要绑定的布局
    }

    @Override
    public MessageDetailsINGPresenter obtainPresenter() {
        return new MessageDetailsINGPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void initData(final Bundle savedInstanceState) {
        //变色
        XhrCommonUtils.setStatusBarMode(this,1);
        // getSerializableExtra returns null when no bean was passed, and the lines below then
        // throw. The screen must be opened with the bean, as jumpToMessageDetailsINGActivity does.
        listOneBean = (ListOneBean) getIntent().getSerializableExtra("listOneBean");
        tvTitle.setText(listOneBean.getTitle());
        tvContent.setText(listOneBean.getMsg());
        // The create time is shown exactly as the bean returns it, with no formatting here.
        tvTime.setText(listOneBean.getCreateTime());
    }

    public static void jumpToMessageDetailsINGActivity(Activity activity, ListOneBean listOneBean ){

        Intent intent = new Intent(activity, MessageDetailsINGActivity.class);
        intent.putExtra("listOneBean",listOneBean);
        activity.startActivity(intent);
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
        // The switch is empty, so any message is ignored after the null check.
        switch (message.what) {
        }
    }


    /**
     * The binding calls this when the left area is tapped.
     */
    public void onViewClicked() {
        finish();
    }
}
