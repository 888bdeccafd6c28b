/*
 * Order-status shortcut panel. Five bound LinearLayouts forward clicks to onViewClicked, which
 * opens the order list activity for one of four states or opens the after-sales activity. The
 * presenter is created, but initData loads nothing and handleMessage handles no codes. Views are
 * bound in onCreateView and released in onDestroyView.
 */
package com.rensalor.xhr.mvp.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.rensalor.xhr.R;
import com.rensalor.xhr.mvp.presenter.MalOlrdersPresenter;
import com.rensalor.xhr.mvp.ui.activity.ShoppingOrderActivity;
import com.rensalor.xhr.mvp.ui.activity.ShoppingOrderServeActivity;

import me.jessyan.art.base.BaseFragment;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class MalOlrdersFragment extends BaseFragment<MalOlrdersPresenter> implements IView {
    /**
     * The five layouts are set by the generated binding and nulled on unbind. Click handling reads
     * only the clicked view's id, not these fields.
     */
    LinearLayout obligationClick;
    LinearLayout orderAftersalesClick;
    LinearLayout remainToBeEvaluatedClick;
    LinearLayout toSendTheGoodsClick;
    LinearLayout waitForReceivingClick;

    public static MalOlrdersFragment newInstance() {
        return new MalOlrdersFragment();
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public View initView(@Nullable LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mal_olrders, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public MalOlrdersPresenter obtainPresenter() {
        return new MalOlrdersPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
    }

    /**
     * 显示加载条
     */
    @Override
    public void showLoading() {

    }

    /**
     * 隐藏加载条
     */
    @Override
    public void hideLoading() {

    }

    /**
     * 显示信息
     */
    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    /**
     * 处理该类中的某些消息通知
     */
    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        // No message codes are handled, so anything the presenter sends is ignored.
        switch (message.what) {

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }
    Unbinder unbinder;
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls the layouts and removes their click listeners; calling it twice throws
        // IllegalStateException.
        unbinder.unbind();
    }

    /**
     * The binding calls this for each of the five layouts. The four order buttons pass null as the
     * second argument and 1 to 4 as the last. The after-sales button opens a different activity
     * with no extra data, and any other id does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.obligation_click:
                ShoppingOrderActivity.jumpToShoppingOrderActivity(getActivity(),null,1);
                break;
            case R.id.to_send_the_goods_click:
                ShoppingOrderActivity.jumpToShoppingOrderActivity(getActivity(),null,2);
                break;
            case R.id.wait_for_receiving_click:
                ShoppingOrderActivity.jumpToShoppingOrderActivity(getActivity(),null,3);
                break;
            case R.id.remain_to_be_evaluated_click:
                ShoppingOrderActivity.jumpToShoppingOrderActivity(getActivity(),null,4);
                break;
            case R.id.order_aftersales_click:
                ShoppingOrderServeActivity.jumpToShoppingOrderServeActivity(getActivity());
                break;
        }
    }
}
