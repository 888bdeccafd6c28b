/*
 * Shows a paged list of collected items of one kind (type 1, 2 or 3) and lets each row toggle its
 * collected flag. Pages of 20 are requested from the presenter through selectCollection. The
 * answers come back in handleMessage, keyed by msg.what, which fills the adapter and keeps page,
 * isRefresh and collectionBeanList in step. Pull-to-refresh restarts at page 1, and load-more
 * reuses the current page number. View fields are filled by the ButterKnife binding in
 * onCreateView and cleared in onDestroyView.
 */
package com.rensalor.xhr.mvp.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rensalor.xhr.R;
import com.rensalor.xhr.mvp.entity.CollectionBean;
import com.rensalor.xhr.mvp.presenter.MyCollectionCommodityPresenter;
import com.rensalor.xhr.mvp.ui.activity.GoodsDetailActivity;
import com.rensalor.xhr.mvp.ui.activity.MyShoppingIntegralActivity;
import com.rensalor.xhr.utils.BaseQuickPageListUtils;
import com.rensalor.xhr.utils.GlideUtils;
import com.rensalor.xhr.utils.XhrCommonUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseFragment;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * 功能描述： 我的收藏商品Fragment
 */
public class MyCollectionCommodityFragment extends BaseFragment<MyCollectionCommodityPresenter> implements IView {

    /**
     * These view fields are filled by the ButterKnife binding in onCreateView and set back to null
     * by unbind, so they are usable only between onCreateView and onDestroyView.
     */
    RecyclerView recyclerView;
    SmartRefreshLayout smallLayout;
    LinearLayout layoutNoHttp;
    /**
     * Returned by ButterKnife.bind in onCreateView; onDestroyView calls unbind on it, and a second
     * unbind call throws IllegalStateException.
     */
    Unbinder unbinder;

    /**
     * Sent to the presenter as a string, and chooses both the price wording and the screen an item
     * click opens; any value other than 1, 2 or 3 leaves tv_tag unset and makes item clicks do
     * nothing.
     */
    private int type;//1商品；2积分商品；3汤圆商品


    /**
     * Next page number to request. It starts at 1, is reset to 1 on refresh, and is moved to 2 or
     * up by one only in the setListData callbacks in handleMessage.
     */
    private int page = 1;
    /**
     * Set by the listener before each request so handleMessage knows whether the answer replaces
     * the list (true) or adds a page (false); the first request in initData counts as a refresh.
     */
    private boolean isRefresh = true;
    private BaseQuickAdapter<CollectionBean, BaseViewHolder> baseQuickAdapter;
    /**
     * Starts empty, so the toggle cases in handleMessage loop over nothing before the first list
     * arrives; after each list response it points at baseQuickAdapter.getData().
     */
    private List<CollectionBean> collectionBeanList = new ArrayList<>();


    /**
     * The type is stored in the field and in the arguments Bundle, which survives recreation.
     */
    public static MyCollectionCommodityFragment newInstance(int type) {
        MyCollectionCommodityFragment fragment = new MyCollectionCommodityFragment();
        fragment.type = type;
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * 功能描述：R.layout
     */
    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_collection_commodity, container, false);
    }

    /**
     * 功能描述：初始化布局
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        if (getArguments() != null) {
            // The default is the current field, so a fragment built without arguments keeps
            // whatever type was assigned directly.
            type = getArguments().getInt("type", type);
        }
        //1.获取收藏列表
        mPresenter.selectCollection(Message.obtain(this, "msg"), type + "", page + "", "20");

        //初始化刷新控件
        initSmartRefreshLayout();

        //初始化RecyclerView控件
        initRecyclerView();
    }


    /**
     * 功能描述： 初始化刷新控件
     */
    private void initSmartRefreshLayout() {
        smallLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is left as is: after the previous response's callback it already holds the
                // next page to fetch, for example 2 after the first page.
                isRefresh = false;
                mPresenter.selectCollection(Message.obtain(MyCollectionCommodityFragment.this, "msg"), type + "", page + "", "20");
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isRefresh = true;
                // Reset before the request so the refresh asks for page 1; the response's
                // onRefreshEvent then moves page to 2.
                page = 1;
                mPresenter.selectCollection(Message.obtain(MyCollectionCommodityFragment.this, "msg"), type + "", page + "", "20");
            }
        });
    }

    /**
     * 功能描述： 初始化RecyclerView
     */
    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), OrientationHelper.VERTICAL, false));

        baseQuickAdapter = new BaseQuickAdapter<CollectionBean, BaseViewHolder>(R.layout.item_my_collection_commodity) {
            @Override
            protected void convert(BaseViewHolder helper, final CollectionBean item) {
                ImageView iv_image = helper.getView(R.id.iv_image);
                final ImageView iv_collect_state = helper.getView(R.id.iv_collect_state);

                // The corner radius is 5 dp converted to pixels for the current device.
                GlideUtils.cornerWith11(MyCollectionCommodityFragment.this, item.getThumbnail(), iv_image, XhrCommonUtils.dp2px(getActivity(), 5));
                helper.setText(R.id.tv_title, item.getCollectGoodsName())
                        .setText(R.id.tv_specification, item.getSortdeicription())
                        .setText(R.id.tv_activity, item.getDescription());

                // The same price field is shown three ways: type 1 puts ￥ in front, type 2 appends
                // 积分 and type 3 appends 汤圆.
                if (type == 1) {
                    helper.setText(R.id.tv_tag, "￥" + XhrCommonUtils.format2Decimal(item.getCollectGoodsPrice()));
                } else if (type == 2) {
                    helper.setText(R.id.tv_tag, XhrCommonUtils.format2Decimal(item.getCollectGoodsPrice()) + "积分");
                } else if (type == 3) {
                    helper.setText(R.id.tv_tag, XhrCommonUtils.format2Decimal(item.getCollectGoodsPrice()) + "汤圆");
                }

                //是否已收藏
                if (!item.isCollect()) {
                    iv_collect_state.setImageResource(R.drawable.collect_icon_choose);
                } else {
                    iv_collect_state.setImageResource(R.drawable.collect_icon_cancel);
                }

                // A new listener is set on every bind so it captures the current item; the
                // position is read at click time, and handleMessage cases 1 and 2 read the row to
                // update from msg.arg1.
                iv_collect_state.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //是否已收藏
                        if (!item.isCollect()) {
                            //1.删除收藏
                            mPresenter.delCollection(Message.obtain(MyCollectionCommodityFragment.this, "msg"), item.getId(), helper.getAdapterPosition());
                        } else {
                            //2.添加收藏
                            mPresenter.addCollection(Message.obtain(MyCollectionCommodityFragment.this, "msg"), item.getCollectId(), type + "", helper.getAdapterPosition());
                        }
                    }
                });
            }
        };
        recyclerView.setAdapter(baseQuickAdapter);

        //设置item点击事件
        baseQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Each type opens a screen with the row's collect id: type 1 opens goods detail
                // with -1, while types 2 and 3 open the integral screen with 5 and 6 respectively.
                switch (type) {
                    case 1://商品
                        // The position indexes collectionBeanList, which each list response in
                        // handleMessage points at the adapter's full list.
                        GoodsDetailActivity.jumpToGoodsDetailActivity(getActivity(), collectionBeanList.get(position).getCollectId(), -1);
                        break;
                    case 2://积分
                        MyShoppingIntegralActivity.jumpToMyShoppingIntegralActivity(getActivity(), 5, collectionBeanList.get(position).getCollectId());
                        break;
                    case 3://汤圆
                        MyShoppingIntegralActivity.jumpToMyShoppingIntegralActivity(getActivity(), 6, collectionBeanList.get(position).getCollectId());
                        break;
                }
            }
        });

    }


    /**
     * 功能描述： 设置数据
     */
    @Override
    public void setData(Object data) {

    }


    /**
     * 功能描述： 获取对应fragment的Presenter
     */
    @Override
    public MyCollectionCommodityPresenter obtainPresenter() {
        return new MyCollectionCommodityPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
    }

    /**
     * 功能描述：显示进度条
     */
    @Override
    public void showLoading() {

    }

    /**
     * 功能描述：隐藏进度条
     */
    @Override
    public void hideLoading() {
        // Both finishers are called because the load may have come from a refresh or a load-more;
        // the null check covers calls after unbind has cleared smallLayout.
        if (smallLayout != null) {
            smallLayout.finishRefresh();
            smallLayout.finishLoadMore();
        }
    }

    /**
     * 功能描述：提示信息
     */
    @Override
    public void showMessage(String message) {
        // Fails at once on a null message instead of showing an empty snackbar.
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    /**
     * 功能描述：处理消息
     */
    @Override
    public void handleMessage(Message msg) {
        Preconditions.checkNotNull(msg);
        switch (msg.what) {
            case 0://1.获取收藏列表
                // Unchecked cast. After setListData the field points at the adapter's full
                // list.
                collectionBeanList = (List<CollectionBean>) msg.obj;
                // The empty view follows a refresh response; a load-more page only hides it.
                if (isRefresh && (collectionBeanList == null || collectionBeanList.size() == 0)) {
                    layoutNoHttp.setVisibility(View.VISIBLE);
                } else {
                    layoutNoHttp.setVisibility(View.GONE);
                }
                // The page size 20 here matches the "20" sent with each request. The callbacks set
                // page to 2 after a refresh and add one after a load-more, so page 2 becomes 3.
                BaseQuickPageListUtils.setListData(isRefresh, 20, baseQuickAdapter, collectionBeanList, smallLayout, new BaseQuickPageListUtils.OnNextPageListener() {
                    @Override
                    public void onRefreshEvent() {
                        page = 2;
                    }

                    @Override
                    public void onLoadMoreEvent() {
                        page++;
                    }

                    @Override
                    public void onEmptyEvent() {

                    }
                });
                // Points back at the adapter's own list, so item clicks and the toggle cases index
                // the same rows the adapter shows across all loaded pages.
                collectionBeanList = baseQuickAdapter.getData();
                break;
            case 1://2.删除收藏
                // arg1 is taken as the row position. Only the element at that index is changed, so
                // a position outside the list, such as -1, changes nothing.
                int delPositon = msg.arg1;
                for (int i = 0; i < collectionBeanList.size(); i++) {
                    if (delPositon == i) {
                        collectionBeanList.get(i).setCollect(false);
                    }
                }
                // Passing the adapter's own list back makes it redraw the rows with the flipped
                // flag.
                baseQuickAdapter.setNewData(collectionBeanList);
                break;
            case 2://3.添加收藏
                // Same as case 1, but sets the flag to true.
                int addPositon = msg.arg1;
                for (int i = 0; i < collectionBeanList.size(); i++) {
                    if (addPositon == i) {
                        collectionBeanList.get(i).setCollect(true);
                    }
                }
                baseQuickAdapter.setNewData(collectionBeanList);
                break;
        }
    }


    /**
     * 功能描述：创建 View 并绑定 ButterKnife
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the three view fields on the view the base class returned and keeps the Unbinder
        // for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * 功能描述： 销毁 View 时解除 ButterKnife 绑定
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the view fields; the null check in hideLoading relies on this for calls that
        // arrive afterwards.
        unbinder.unbind();
    }
}
