/*
 * Shows the list of agreement entries and opens the text of the one the user taps. The presenter's
 * replies arrive in handleMessage. A what of 0 fills the adapter with entries, and a what of 1
 * carries a ProtocolBean whose title and HTML are passed to ProtocolActivity. Tapping a row sends
 * that entry's id, terms key and name to the presenter, which starts the second round trip. The
 * back control uses onBackPressed instead of finish, so any back handling on the activity also
 * applies.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.leo.click.SingleClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rensalor.xhr.R;
import com.rensalor.xhr.mvp.entity.AgreementListItemBean;
import com.rensalor.xhr.mvp.entity.ProtocolBean;
import com.rensalor.xhr.mvp.presenter.AgreementListPresenter;
import com.rensalor.xhr.utils.XhrCommonUtils;

import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class AgreementListActivity extends BaseActivity<AgreementListPresenter> implements IView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private BaseQuickAdapter<AgreementListItemBean, BaseViewHolder> mAdapter;

    /**
     * Starts AgreementListActivity with no extras, since nothing is read from its intent.
     */
    public static void jumpToAddTagsActivity(Activity mActivity) {
        Intent i = new Intent(mActivity, AgreementListActivity.class);
        mActivity.startActivity(i);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        XhrCommonUtils.setStatusBarMode(this, 1);
        // The adapter must exist before the list request goes out, because handleMessage writes
        // the reply into mAdapter.
        initRecycleview();
        mPresenter.AgreementList(Message.obtain(this, "msg"));
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_agreement_list;
    }

    @Override
    public AgreementListPresenter obtainPresenter() {
        return new AgreementListPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    private void initRecycleview(){
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new BaseQuickAdapter<AgreementListItemBean, BaseViewHolder>(R.layout.item_agreement_item) {
            @Override
            protected void convert(BaseViewHolder helper, AgreementListItemBean item) {
                helper.setText(R.id.tv_name, item.getName());
            }
        };
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @SingleClick(800)
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The entry is read from the adapter's current data at the tapped position, and
                // its numeric id is passed on as a string.
                AgreementListItemBean bean =(AgreementListItemBean)adapter.getData().get(position);
                mPresenter.AgreementListItem(Message.obtain(AgreementListActivity.this,"msg"),String.valueOf(bean.getId()),bean.getTermsKey(),bean.getName());
            }
        });
        recyclerView.setAdapter(mAdapter);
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
            case 0:
                List<AgreementListItemBean> datas = (List<AgreementListItemBean>) message.obj;
                // Replaces the whole list on each reply rather than appending to it.
                mAdapter.setNewData(datas);
                break;
            case 1:
                ProtocolBean bean = (ProtocolBean) message.obj;
                // The title and HTML come from the reply, not from the tapped list entry.
                ProtocolActivity.jumpToProtocolActivity(this,bean.getTitle(),bean.getHtml());
                break;
        }
    }

    @OnClick({R.id.ll_back_click})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back_click:
                onBackPressed();
                break;

        }
    }
}
