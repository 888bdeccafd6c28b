/*
 * Shows a horizontal row of range labels and a two-column grid of goods, both filled from lists
 * built in code rather than by the presenter. initData creates the two lists, then
 * initHorizontalViewList and initGridView fill them and attach adapters to the views that
 * ButterKnife binds in onCreateView, so binding has to happen before either runs. Tapping a grid
 * item opens GoodsDetailActivity without passing the item, while tapping a range label does
 * nothing. onDestroyView only unbinds the views.
 */
package com.rensalor.xhr.mvp.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rensalor.xhr.R;
import com.rensalor.xhr.mvp.entity.GoodsBean;
import com.rensalor.xhr.mvp.presenter.SweetSoupDetailPresenter;
import com.rensalor.xhr.mvp.ui.activity.GoodsDetailActivity;
import com.rensalor.xhr.utils.GlideUtils;
import com.rensalor.xhr.utils.XhrCommonUtils;
import com.rensalor.xhr.widget.GridSpacingItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseFragment;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class SweetSoupDetailFragment extends BaseFragment<SweetSoupDetailPresenter> implements IView {

    RecyclerView rvHList;
    RecyclerView rlDetailList;
    SmartRefreshLayout smallLayout;
    Unbinder unbinder;
    /**
     * Row container, shown only when the range list has entries.
     */
    LinearLayout llAll;

    public static SweetSoupDetailFragment newInstance() {
        return new SweetSoupDetailFragment();
    }

    /**
     * Adapter for the range labels in rvHList.
     */
    private BaseQuickAdapter<String, BaseViewHolder> adapter;
    private BaseQuickAdapter<GoodsBean, BaseViewHolder> goodsAdapter;
    /**
     * Both lists are null until initData creates them.
     */
    private List<GoodsBean> goodsList;
    private List<String> stringList;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_sweet_soup_detail, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        goodsList = new ArrayList<>();
        stringList = new ArrayList<>();
        initHorizontalViewList();
        initGridView();
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public SweetSoupDetailPresenter obtainPresenter() {
        return new SweetSoupDetailPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    private void initHorizontalViewList() {
        // Five fixed ranges are added, so the size check below picks VISIBLE every time.
        stringList.add("1-100");
        stringList.add("100-1000");
        stringList.add("1000-2000");
        stringList.add("2000-3000");
        stringList.add("3000-4000");

        if(stringList.size()>0){
            llAll.setVisibility(View.VISIBLE);
        }else {
            llAll.setVisibility(View.GONE);
        }
        // The manager lays the row out horizontally and is not reversed.
        final LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_sweet_all) {
            @Override
            protected void convert(BaseViewHolder helper, String goodsBean) {
                TextView mTVTag = helper.getView(R.id.tv_name);
                mTVTag.setText(goodsBean);
            }
        };
        rvHList.setLayoutManager(manager);
        // The decoration treats the row as one column per label (5 here), with 6dp spacing
        // including the outer edges.
        rvHList.addItemDecoration(new GridSpacingItemDecoration(stringList.size(), XhrCommonUtils.dp2px(getActivity(), 6f), true));
        // The data is set before the adapter is attached to the view.
        adapter.setNewData(stringList);
        rvHList.setAdapter(adapter);
        // Taps on a label are accepted but have no effect.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }

    private void initGridView() {
        // Adds six entries that share the same name and picture, so the grid shows six identical
        // tiles.
        GoodsBean goods = new GoodsBean();
        goods.setName("会员中心");
        goods.setPic("http://www.shop.example/xhr/good_img.png");
        goodsList.add(goods);

        GoodsBean goods1 = new GoodsBean();
        goods1.setName("会员中心");
        goods1.setPic("http://www.shop.example/xhr/good_img.png");
        goodsList.add(goods1);

        GoodsBean goods2 = new GoodsBean();
        goods2.setName("会员中心");
        goods2.setPic("http://www.shop.example/xhr/good_img.png");
        goodsList.add(goods2);

        GoodsBean goods3 = new GoodsBean();
        goods3.setName("会员中心");
        goods3.setPic("http://www.shop.example/xhr/good_img.png");
        goodsList.add(goods3);

        GoodsBean goods4 = new GoodsBean();
        goods4.setName("会员中心");
        goods4.setPic("http://www.shop.example/xhr/good_img.png");
        goodsList.add(goods4);

        GoodsBean goods5 = new GoodsBean();
        goods5.setName("会员中心");
        goods5.setPic("http://www.shop.example/xhr/good_img.png");
        goodsList.add(goods5);

        // The grid has 2 columns. The decoration below gets the same column count, with a 7dp
        // gap.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        goodsAdapter = new BaseQuickAdapter<GoodsBean, BaseViewHolder>(R.layout.item_sweet_soup_shop) {
            @Override
            protected void convert(BaseViewHolder helper, GoodsBean goodsBean) {
                TextView mTVGoodsName = helper.getView(R.id.tv_name);
                ImageView mIVLogo = helper.getView(R.id.iv_pic);
                mTVGoodsName.setText(goodsBean.getName());
                // Rounds the picture corners by 7dp converted to pixels.
                GlideUtils.cornerWith11(getActivity(), goodsBean.getPic(), mIVLogo, XhrCommonUtils.dip2px(7f));
            }
        };
        rlDetailList.setLayoutManager(manager);
        // The spacing here comes from dp2px with the activity, while the corner radius above uses
        // dip2px.
        rlDetailList.addItemDecoration(new GridSpacingItemDecoration(manager.getSpanCount(), XhrCommonUtils.dp2px(getActivity(), 7f), true));
        goodsAdapter.setNewData(goodsList);
        rlDetailList.setAdapter(goodsAdapter);
        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is ignored, so every tile opens the same detail screen.
                GoodsDetailActivity.jumpToGoodsDetailActivity(getActivity());
            }
        });
    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        // A null message is rejected before any snackbar is shown.
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(Message message) {
        // Only checks that the message is non-null; nothing else is handled.
        Preconditions.checkNotNull(message);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding right after super returns fills rvHList, rlDetailList and llAll, which both init
        // methods use.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this call, the bound view fields are null.
        unbinder.unbind();
    }
}
