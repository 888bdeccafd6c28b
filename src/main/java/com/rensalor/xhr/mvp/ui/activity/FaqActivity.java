/*
 * Shows a list of questions whose answers expand and collapse in place. initData builds the list
 * and adapter, then asks the presenter for data. handleMessage takes the what 0 reply, toggles the
 * no-data layout and replaces the adapter's rows. Expansion lives in each FqBean's isShowing flag,
 * not in the row views: a tap flips the flag and convert redraws the row from it.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rensalor.xhr.R;
import com.rensalor.xhr.mvp.entity.FqBean;
import com.rensalor.xhr.mvp.presenter.FaqPresenter;
import com.rensalor.xhr.utils.XhrCommonUtils;

import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * 常见问题: the questions from FaqPresenter.fq. Tapping a question shows or hides its answer.
 */
public class FaqActivity extends BaseActivity<FaqPresenter> implements IView {

    public static void jumpToFaqActivity(Activity fromActivity) {
        fromActivity.startActivity(new Intent(fromActivity, FaqActivity.class));
    }

    RecyclerView rvList;
    LinearLayout layoutNoHttp;

    /**
     * Created in initRecyclerView. handleMessage calls setNewData on it, so it must exist before
     * any reply arrives.
     */
    private BaseQuickAdapter<FqBean, BaseViewHolder> mAdapter;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_faq;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        XhrCommonUtils.setStatusBarMode(this, 1);
        // Runs before the request below, so the adapter is in place when data comes back.
        initRecyclerView();
        // The message is built with this activity as its view, which is how the reply can reach
        // handleMessage.
        mPresenter.fq(Message.obtain(this, "msg"));
    }

    private void initRecyclerView() {
        rvList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mAdapter = new BaseQuickAdapter<FqBean, BaseViewHolder>(R.layout.item_qa) {
            @Override
            protected void convert(BaseViewHolder helper, FqBean item) {
                TextView tvQuestion = helper.getView(R.id.tv_question);
                ImageView ivShow = helper.getView(R.id.iv_show);
                TextView tvAnswer = helper.getView(R.id.tv_answer);
                tvQuestion.setText(item.getQuestion());
                tvAnswer.setText(item.getAnswer());
                // Both states are set, because rows are recycled. The collapsed arrow is the
                // same icon turned to point right.
                ivShow.setImageResource(R.drawable.icon_qa_down);
                if (item.isShowing) {
                    // A full-alpha ARGB literal marks the expanded question. The collapsed branch
                    // restores the theme color, so recycled rows never keep the highlight.
                    tvQuestion.setTextColor(0xFFFA3620);
                    ivShow.setRotation(0);
                    tvAnswer.setVisibility(View.VISIBLE);
                } else {
                    tvQuestion.setTextColor(ContextCompat.getColor(FaqActivity.this, R.color.main_title_content));
                    ivShow.setRotation(-90);
                    tvAnswer.setVisibility(View.GONE);
                }
            }
        };
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Flips the flag on the data item and rebinds only that row. For example, tapping
                // row 2 sets its isShowing to true and shows the answer, and a second tap sets it
                // back to false and hides the answer.
                FqBean item = mAdapter.getData().get(position);
                item.isShowing = !item.isShowing;
                mAdapter.notifyItemChanged(position);
            }
        });
        rvList.setAdapter(mAdapter);
    }

    @Override
    public FaqPresenter obtainPresenter() {
        return new FaqPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
                // For code 0, obj is a List<FqBean>. Null or empty shows the no-data layout.
                List<FqBean> list = (List<FqBean>) message.obj;
                // Covers both a missing list and an empty one with the same placeholder.
                if (list == null || list.size() == 0) {
                    layoutNoHttp.setVisibility(View.VISIBLE);
                } else {
                    layoutNoHttp.setVisibility(View.GONE);
                }
                // Replaces all rows at once, so rows are drawn collapsed unless the new beans
                // already have isShowing set.
                mAdapter.setNewData(list);
                break;
        }
    }

    /**
     * Reached from the back button binding. It goes through onBackPressed rather than calling
     * finish directly.
     */
    public void onViewClicked() {
        onBackPressed();
    }
}
