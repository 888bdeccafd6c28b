/*
 * Lists the user's bank cards in a RecyclerView backed by a BaseQuickAdapter. initData wires the
 * back and add buttons, builds the adapter, then asks the presenter for the cards. A reply with
 * what == 0 carries the list, which replaces the adapter's data. Tapping a row passes that row's
 * PersonalBankBean to CardInforActivity. Each general_refresh event repeats the request, so the
 * list is replaced by the next reply.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rensalor.xhr.R;
import com.rensalor.xhr.mvp.entity.PersonalBankBean;
import com.rensalor.xhr.mvp.presenter.MyCardBagPresenter;
import com.rensalor.xhr.utils.XhrCommonUtils;

import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.Subscriber;

/**
 * 我的卡包: the user's bank cards; a card opens CardInforActivity, whose default/unbind replies
 * post general_refresh, which reloads the list, as does a card bound in AddBankActivity.
 */
public class MyCardBagActivity extends BaseActivity<MyCardBagPresenter> implements IView {

    /**
     * Created in initData before the first request, because handleMessage calls setNewData on it.
     */
    private BaseQuickAdapter<PersonalBankBean, BaseViewHolder> baseQuickAdapter;

    public static void jumToMyCardBagActivity(Activity activity) {
        activity.startActivity(new Intent(activity, MyCardBagActivity.class));
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_my_card_bag;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        XhrCommonUtils.setStatusBarMode(this, 1);
        findViewById(R.id.ll_back_click).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.ll_right_click).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddBankActivity.jumpToAddBankActivity(MyCardBagActivity.this);
            }
        });
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        baseQuickAdapter = new BaseQuickAdapter<PersonalBankBean, BaseViewHolder>(R.layout.item_my_card_bag) {
            @Override
            protected void convert(BaseViewHolder helper, PersonalBankBean item) {
                // BaseViewHolder.setText returns the holder, so the four labels are set in one
                // chain. An isDefault of 0 gives an empty label, and any other value, such as 1,
                // shows 默认 (default).
                helper.setText(R.id.tv_name, item.getBankName())
                        .setText(R.id.tv_type, item.getCarddesc())
                        .setText(R.id.tv_bank_id, item.getCardNumber())
                        .setText(R.id.tv_default, item.getIsDefault() == 0 ? "" : "默认");
            }
        };
        recyclerView.setAdapter(baseQuickAdapter);
        baseQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from the adapter's current list, so position indexes the rows as they were
                // last set by setNewData.
                CardInforActivity.jumToCardInforActivity(MyCardBagActivity.this, baseQuickAdapter.getData().get(position));
            }
        });
        // Sent last, after the adapter and listeners exist; the reply comes back through
        // handleMessage.
        mPresenter.personalbank(Message.obtain(this, "msg"));
    }

    @Subscriber(tag = "general_refresh")
    public void onGeneralRefresh(String strEvent) {
        mPresenter.personalbank(Message.obtain(this, "msg"));
    }

    @Override
    public MyCardBagPresenter obtainPresenter() {
        return new MyCardBagPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
            case 0:
                // The cast is unchecked, so obj must be a List of PersonalBankBean; a list of
                // anything else fails only when a row is bound.
                baseQuickAdapter.setNewData((List<PersonalBankBean>) message.obj);
                break;
            // Other message codes leave the list unchanged.
            default:
                break;
        }
    }
}
