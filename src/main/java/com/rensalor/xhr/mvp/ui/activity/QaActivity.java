/*
 * Lists question-and-answer entries in a vertical RecyclerView. Each onResume asks the QaPresenter
 * for the list, and handleMessage code 0 hands it to the adapter. When the list is null or empty,
 * the empty-state layout is shown instead. Tapping an entry opens QandAActivity in details mode
 * with the entry's id, and the ask link opens it in question mode.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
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
import com.rensalor.xhr.mvp.presenter.QaPresenter;
import com.rensalor.xhr.utils.XhrCommonUtils;

import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class QaActivity extends BaseActivity<QaPresenter> implements IView {

    public static void jumpToQaActivity(Activity fromActivity){
        Intent intent=new Intent(fromActivity, QaActivity.class);
        fromActivity.startActivity(intent);
    }

    RecyclerView rvList;
    LinearLayout layoutNoHttp;

    private BaseQuickAdapter<FqBean, BaseViewHolder> mAdapter;

    @Override
    protected void onResume() {
        // Runs on every return to the screen, so the list is fetched again each time and not only
        // on first open.
        super.onResume();
        mPresenter.personalQaquestion(Message.obtain(this,"msg"));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        XhrCommonUtils.setStatusBarMode(this, 1);
        initRecyclerView();
    }

    private void initRecyclerView() {
        rvList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Each row binds its question and answer text and sets its own click listener for the
        // entry it currently shows.
        mAdapter = new BaseQuickAdapter<FqBean, BaseViewHolder>(R.layout.item_qa) {
            @Override
            protected void convert(BaseViewHolder helper, final FqBean item) {
                TextView tvQuestion=helper.getView(R.id.tv_question);
                ImageView ivShow=helper.getView(R.id.iv_show);
                TextView tvAnswer=helper.getView(R.id.tv_answer);
                tvQuestion.setText(item.getQuestion());
                tvAnswer.setText(item.getAnswer());
                // Only the expanded look is applied here. When isShowing is true, the question is
                // coloured 0xFFFA3620, the down-arrow icon is used and the answer becomes visible.
                if(item.isShowing){
                    tvQuestion.setTextColor(0xFFFA3620);
                    ivShow.setImageResource(R.drawable.icon_qa_down);
                    tvAnswer.setVisibility(View.VISIBLE);
                }
                helper.getView(R.id.ll).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the id as text. For example, an entry with id 12 calls
                        // jumpToQandAActivity(this, "details", "12").
                        QandAActivity.jumpToQandAActivity(QaActivity.this,"details",String.valueOf(item.getId()));
                    }
                });
            }
        };
        rvList.setAdapter(mAdapter);
    }

    @Override
    public QaPresenter obtainPresenter() {
        return new QaPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
                List<FqBean> list= (List<FqBean>) message.obj;
                // Treats null and zero size alike, so either case shows the empty-state layout.
                if(list==null||list.size()==0){
                    layoutNoHttp.setVisibility(View.VISIBLE);
                }else{
                    layoutNoHttp.setVisibility(View.GONE);
                }
                mAdapter.setNewData(list);
                break;
        }
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_qa;
    }

    /**
     * Called through QaActivity_ViewBinding for the back row and the ask link. The back row uses
     * onBackPressed rather than finish.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                onBackPressed();
                break;
            case R.id.tv_qa:
                // The ask link opens QandAActivity in question mode and passes "0" as the id.
                QandAActivity.jumpToQandAActivity(this,"question","0");
                break;
        }
    }
}
