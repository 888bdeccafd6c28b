/*
 * Shows a fixed list of goods as a two-column grid of cards and opens the detail screen for the
 * good that is tapped. newInstance packs the list and a type into the arguments Bundle. initData
 * reads them back and then builds the grid, so the fragment must be created through newInstance.
 * The type chooses the price suffix on each card and is passed on when a card is tapped. The
 * fragment makes no requests of its own, and of the view callbacks only showMessage does anything.
 */
package com.rensalor.xhr.mvp.ui.fragment;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rensalor.xhr.R;
import com.rensalor.xhr.mvp.entity.GoodTopListBean;
import com.rensalor.xhr.mvp.presenter.IntegralShopDetailPresenter;
import com.rensalor.xhr.mvp.ui.activity.MyShoppingIntegralActivity;
import com.rensalor.xhr.utils.GlideUtils;
import com.rensalor.xhr.utils.XhrCommonUtils;
import com.rensalor.xhr.widget.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseFragment;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class IntegralShopDetailFragment extends BaseFragment<IntegralShopDetailPresenter> implements IView{
    Unbinder unbinder;
    RecyclerView recyclerView;

    /**
     * Starts empty and is replaced in initData by the list from the arguments. The adapter and the
     * click handler read this same object, so adapter positions index it directly.
     */
    private List<GoodTopListBean>list = new ArrayList<>();
    private int type;

    /**
     * The cast needs list to be an ArrayList of Parcelable elements; any other List implementation
     * throws ClassCastException here. The keys list1 and type must match the ones read back in
     * initData.
     */
    public static IntegralShopDetailFragment newInstance(List<GoodTopListBean> list, int type){
        IntegralShopDetailFragment fragment = new IntegralShopDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("list1", (ArrayList<? extends Parcelable>) list);
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_integral_shop_detail, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // getArguments() is null unless arguments were set as newInstance does, so a fragment
        // built with the plain constructor fails here.
        list = getArguments().getParcelableArrayList("list1");
        type = getArguments().getInt("type");
       initGridView();
    }

    private BaseQuickAdapter<GoodTopListBean, BaseViewHolder> baseQuickAdapter;
    private void initGridView() {
        // A vertical grid of two columns; the decoration gets the same column count and 3 dp
        // converted by dp2px.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, XhrCommonUtils.dp2px(getActivity(), 3), true));

        baseQuickAdapter = new BaseQuickAdapter<GoodTopListBean, BaseViewHolder>(R.layout.item_home_goods) {
            @Override
            protected void convert(BaseViewHolder holder, GoodTopListBean item) {

                // Types 5 and 6 share the layout and differ only in the word after the price. For
                // any other type no text is set, and only the picture below is loaded.
                if(type ==5){
                    holder.setText(R.id.tv_name, item.getName()).setText(R.id.tv_price, item.getPrice()+"积分")
                            .setText(R.id.tv_count, "已兑现" + item.getSales() + "件");
                }else if(type == 6){
                    holder.setText(R.id.tv_name, item.getName()).setText(R.id.tv_price, item.getPrice()+"汤圆")
                            .setText(R.id.tv_count, "已兑现" + item.getSales() + "件");
                }
                // The picture is loaded for every row whatever the type, with 7 passed through
                // dp2px as the corner value.
                GlideUtils.cornerWith34(IntegralShopDetailFragment.this, item.getThumbnail(), (ImageView) holder.getView(R.id.iv_pic), XhrCommonUtils.dp2px(getContext(), 7));
            }
        };
        baseQuickAdapter.setNewData(list);
        recyclerView.setAdapter(baseQuickAdapter);

        baseQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Sends the type along with the tapped good's id, so the next screen receives both
                // the kind and the item.
                MyShoppingIntegralActivity.jumpToMyShoppingIntegralActivity(getActivity(), type, list.get(position).getId());
            }
        });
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
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what){

        }
    }
    @Override
    public IntegralShopDetailPresenter obtainPresenter() {
        return new IntegralShopDetailPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs after the base class has inflated the layout through initView, and the
        // Unbinder is kept so onDestroyView can release it.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // onCreateView always runs before this and sets unbinder, which clears the bound views
        // once the view hierarchy is gone.
        unbinder.unbind();
    }
}
