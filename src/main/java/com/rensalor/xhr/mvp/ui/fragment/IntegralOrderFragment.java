/*
 * Shows four order-status entries for a points shop. When one is tapped, it opens
 * ShoppingOrderActivity with this fragment's type string and the index of the tapped status. The
 * type comes from newInstance and is read again from the arguments in initData. ButterKnife binds
 * the four rows and their click handling in onCreateView, and onDestroyView releases that binding
 * after the base class cleans up.
 */
package com.rensalor.xhr.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.rensalor.xhr.R;
import com.rensalor.xhr.mvp.presenter.IntegralOrderPresenter;
import com.rensalor.xhr.mvp.ui.activity.ShoppingOrderActivity;

import me.jessyan.art.base.BaseFragment;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class IntegralOrderFragment extends BaseFragment<IntegralOrderPresenter> implements IView {

    LinearLayout allOrdersClick;
    LinearLayout obligationClick;
    LinearLayout toSendTheGoodsClick;
    LinearLayout waitForReceivingClick;
    Unbinder unbinder;
    /**
     * Passed unchanged to ShoppingOrderActivity as the first argument after the activity. It is
     * null if the arguments hold no "type" string.
     */
    private String mType;
    public static IntegralOrderFragment newInstance(String type) {
        IntegralOrderFragment integralOrderFragment = new IntegralOrderFragment();
        integralOrderFragment.mType=type;
        Bundle args = new Bundle();
        args.putString("type", type);
        integralOrderFragment.setArguments(args);
        return integralOrderFragment;
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return  inflater.inflate(R.layout.fragment_integral_order, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (getArguments() != null) {
            // getString has no default here, so arguments without the key replace the value
            // newInstance set with null.
            mType = getArguments().getString("type");
        }
    }

    @Override
    public IntegralOrderPresenter obtainPresenter() {
        return new IntegralOrderPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
    }

    @Override
    public void setData(Object data) {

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
            default:
                break;
        }
    }




    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The unbinder must be stored here because onDestroyView calls unbind on it.
        unbinder =ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Called by the binding's listeners for the four rows, and maps each row to a tab index: all
     * orders 0, obligation 1, to-send 2, waiting-for-receipt 3. For example, tapping the
     * to_send_the_goods row opens the activity with mType and 2. Any other id does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.all_orders_click:
                ShoppingOrderActivity.jumpToShoppingOrderActivity(getActivity(),mType,0);
                break;
            case R.id.obligation_click:
                ShoppingOrderActivity.jumpToShoppingOrderActivity(getActivity(),mType,1);
                break;
            case R.id.to_send_the_goods_click:
                ShoppingOrderActivity.jumpToShoppingOrderActivity(getActivity(),mType,2);
                break;
            case R.id.wait_for_receiving_click:
                ShoppingOrderActivity.jumpToShoppingOrderActivity(getActivity(),mType,3);
                break;
        }
    }
}
