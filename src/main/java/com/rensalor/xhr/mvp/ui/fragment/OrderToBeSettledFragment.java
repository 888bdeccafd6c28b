/*
 * Lists promote orders of one type, filtered by a time value and an optional search text, in a
 * paged list that can refresh and load more. Refresh, load-more, the search key and RxBus
 * "PromoteTheOrder" events all call the presenter's selectPromoteOrderList with the type, time,
 * page number, a page size of 20 and the search text. The presenter replies through handleMessage
 * with what 0. That handler posts the page's "shouyi" value on RxBus, hands the rows to
 * BaseQuickPageListUtils and moves pageNum through its callbacks. Views are bound in onCreateView.
 * onDestroyView clears the data, unbinds the views and unregisters from RxBus.
 */
package com.rensalor.xhr.mvp.ui.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.rensalor.xhr.R;
import com.rensalor.xhr.mvp.entity.POrderGoodDetailBean;
import com.rensalor.xhr.mvp.entity.PromoteOrderBean;
import com.rensalor.xhr.mvp.presenter.OrderToBeSettledPresenter;
import com.rensalor.xhr.utils.BaseQuickPageListUtils;
import com.rensalor.xhr.utils.LoadingDialogUtil;
import com.rensalor.xhr.utils.PicassoUtils;
import com.rensalor.xhr.utils.XhrCommonUtils;
import com.rensalor.xhr.utils.XhrLogUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import me.jessyan.art.base.BaseFragment;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class OrderToBeSettledFragment extends BaseFragment<OrderToBeSettledPresenter> implements IView {
    Unbinder unbinder;
    /**
     * Passed to BaseQuickPageListUtils.setListData so it can tell a first page from a load-more.
     * Search and pull-to-refresh set it to true, and load-more sets it to false.
     */
    private boolean isRefresh = true;
    /**
     * Page to request next. It is reset to 1 on refresh or search, and advanced by the page
     * callbacks after a page is applied: to 2 after a first page, by one after a load-more.
     */
    private int pageNum = 1;
    /**
     * -1 means no type, and the query then sends an empty string. Any other value is sent as its
     * decimal string and must match the number before "@" in a PromoteTheOrder event.
     */
    private int mType = -1;
    EditText etSearch;
    /**
     * Holds the rows of the last page received. handleMessage replaces it, and onDestroyView sets
     * it to null.
     */
    private List<PromoteOrderBean.listBean> list = new ArrayList<>();
    RecyclerView recyclerView;
    SmartRefreshLayout smallLayout;
    private BaseQuickAdapter<PromoteOrderBean.listBean, BaseViewHolder> baseQuickAdapter;
    /**
     * times is the time filter sent with every query and is set only by a matching PromoteTheOrder
     * event. select_time is the time that last started a reload, so a repeated event with the same
     * time does not reload a non-empty list.
     */
    private String times = null, select_time = null;

    /**
     * The type is kept both in the field and in the arguments bundle. initData reads it back from
     * the arguments, so a fragment that Android recreates from its arguments keeps its type. For
     * example, newInstance(0) queries with type "0".
     */
    public static OrderToBeSettledFragment newInstance(int type) {
        OrderToBeSettledFragment fragment = new OrderToBeSettledFragment();
        fragment.mType = type;
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_order_to_be_settled, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // newInstance always puts "type" into the arguments, so this overwrites mType with the
        // same value, or restores it after recreation.
        if (getArguments() != null) {
            mType = getArguments().getInt("type");
        }
        RxBus.get().register(this);
        initSmartRefreshLayout();
        initRecyclerView();
        clickSearchResult();
    }

    private void clickSearchResult() {
        // Only the search action starts a query; the other actions are just logged. Returning
        // false leaves the event unconsumed, so the editor's default handling still runs.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                switch (actionId) {
                    case EditorInfo.IME_ACTION_DONE:
                        XhrLogUtil.e(TAG, "点击-->DON");
                        break;
                    case EditorInfo.IME_ACTION_GO:
                        XhrLogUtil.e(TAG, "点击-->GO");
                        break;
                    case EditorInfo.IME_ACTION_NEXT:
                        XhrLogUtil.e(TAG, "点击-->NEXT");
                        break;
                    case EditorInfo.IME_ACTION_NONE:
                        XhrLogUtil.e(TAG, "点击-->NONE");
                        break;
                    case EditorInfo.IME_ACTION_SEARCH:
                        XhrLogUtil.e(TAG, "点击-->SEARCH");
                        // A search always starts again at page 1 with isRefresh set, so its
                        // results replace the list instead of being appended. It keeps the current
                        // type and time filter.
                        isRefresh = true;
                        pageNum = 1;
                        mPresenter.selectPromoteOrderList(Message.obtain(OrderToBeSettledFragment.this, "msg"),
                                mType == -1 ? "" : "" + mType, times, pageNum, 20,
                                etSearch.getText().toString());
                        XhrCommonUtils.closeKeyBoard(getActivity());
                        break;
                    case EditorInfo.IME_ACTION_SEND:
                        XhrLogUtil.e(TAG, "点击-->SEND");
                        break;
                }
                return false;
            }
        });
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        // Binds one order row. The store name, sku name and thumbnail come from the goodsDetail
        // JSON string, which is parsed anew with Gson each time a row is bound.
        baseQuickAdapter = new BaseQuickAdapter<PromoteOrderBean.listBean, BaseViewHolder>(R.layout.item_order_to_be_settled) {
            @Override
            protected void convert(BaseViewHolder helper, PromoteOrderBean.listBean data) {
                ImageView iv_image = ((ImageView) helper.getView(R.id.iv_image));
                TextView tv_pin_number = ((TextView) helper.getView(R.id.tv_pin_number));
                TextView tv_state = ((TextView) helper.getView(R.id.tv_state));
                TextView tv_title = ((TextView) helper.getView(R.id.tv_title));
                TextView tv_number = ((TextView) helper.getView(R.id.tv_number));
                TextView tv_current_price = ((TextView) helper.getView(R.id.tv_current_price));
                TextView tv_join = ((TextView) helper.getView(R.id.tv_join));
                PicassoUtils.getinstance().LoadHeadImage(getActivity(), data.getHeadicon(), (ImageView) helper.getView(R.id.iv_head));
                tv_pin_number.setText("日期：" + data.getCreateTime());
                // Status 0 and 1 get their own labels, and any other value falls through to the
                // third label.
                tv_state.setText(data.getStatus() == 0 ? "未结算" : data.getStatus() == 1 ? "已结算" : "已失效");
                POrderGoodDetailBean POrderGoodBean = new Gson().fromJson(data.getGoodsDetail(), POrderGoodDetailBean.class);
                tv_title.setText(POrderGoodBean.getSku().getGoodName());
                tv_number.setText("订单编号：" + data.getOrderSn());
                //当前价格
                tv_current_price.setText(XhrCommonUtils.format2Decimal(data.getProductPrice()));
                //参加奖励
                tv_join.setText(XhrCommonUtils.format2Decimal((data.getEstimateAwardUp() / 100f) + "") + "元");
                helper.setText(R.id.tv_name, data.getNickname())
                        .setText(R.id.tv_numbers, data.getCard_no());
                //设置图片圆角角度
                MultiTransformation multi = new MultiTransformation(new CenterCrop(), new RoundedCornersTransformation(XhrCommonUtils.dip2px(7.0f), 0, RoundedCornersTransformation.CornerType.ALL));
                // Glide shows the placeholder while loading, caches both the source and the
                // transformed image on disk, and cross-fades the result in over 300 ms.
                DrawableCrossFadeFactory factory = new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build();

                RequestBuilder<Drawable> builder = Glide.with(OrderToBeSettledFragment.this.requireActivity())
                        .load(POrderGoodBean.getThumbnail());
                builder.apply(RequestOptions.bitmapTransform(multi)
                                .placeholder(R.drawable.ic_empty_img11)
                                .diskCacheStrategy(DiskCacheStrategy.ALL))
                        .transition(DrawableTransitionOptions.with(factory))
                        .into(iv_image);
            }
        };

        recyclerView.setAdapter(baseQuickAdapter);
    }

    private void initSmartRefreshLayout() {
        // Load-more keeps pageNum as the previous page's callback left it. Refresh resets it to 1,
        // which the refresh callback then moves to 2.
        smallLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isRefresh = false;
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isRefresh = true;
                pageNum = 1;
                loadData();
            }
        });
    }

    /**
     * Reads the current type, time filter and search text on every call, so refresh and load-more
     * keep whatever filter is active. For example, with mType 2 and pageNum 3, it requests type
     * "2", page 3 and 20 rows.
     */
    private void loadData() {
        mPresenter.selectPromoteOrderList(Message.obtain(this, "msg"), mType == -1 ? "" : "" + mType,times, pageNum, 20,
                etSearch.getText().toString());
    }

    @Override
    public OrderToBeSettledPresenter obtainPresenter() {
        return new OrderToBeSettledPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
    }

    @Override
    public void showLoading() {
        LoadingDialogUtil.show(requireActivity());
    }

    /**
     * Ends both the refresh and the load-more animation, since either one may have started the
     * request, and then closes the loading dialog. smallLayout is checked because the view
     * binding's unbind sets it to null.
     */
    @Override
    public void hideLoading() {
        if (smallLayout != null) {
            smallLayout.finishRefresh();
            smallLayout.finishLoadMore();
        }
        LoadingDialogUtil.cancel();
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    /**
     * Only what 0, a page result, is handled. The page's "shouyi" value is posted on the RxBus tag
     * "shouyi" before the list is updated. For example, a refresh result shows page 1 and sets
     * pageNum to 2; a later load-more then requests page 2 and leaves pageNum at 3.
     */
    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0:
                PromoteOrderBean bean=(PromoteOrderBean) message.obj;
                RxBus.get().post("shouyi",bean.getShouyi());
                list=bean.getList();
                BaseQuickPageListUtils.setListData(isRefresh, 20, baseQuickAdapter, list, smallLayout,new BaseQuickPageListUtils.OnNextPageListener() {
                    @Override
                    public void onLoadMoreEvent() {
                        pageNum++;
                    }

                    @Override
                    public void onRefreshEvent() {
                        pageNum = 2;
                    }

                    @Override
                    public void onEmptyEvent() {
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Expects data of the form "type@time". A prefix that is not an integer throws
     * NumberFormatException, and a string without "@" throws when index 1 is read. Events for
     * another type are ignored. For example, "1@x" makes the fragment of type 1 set times to "x".
     */
    @Subscribe(
            tags = {
                    @Tag("PromoteTheOrder")
            },
            thread = EventThread.TRAMPOLINE
    )
    public void PromoteTheOrder(String data) {
        Log.e("data", data);
        if (Integer.parseInt(data.split("@")[0]) == mType) {
            times = data.split("@")[1];
            Log.e("mType", mType+"");
            Log.e("times", times);
            // An empty list reloads on every matching event, even when the time is unchanged. A
            // filled list reloads only when the time differs from select_time. Each reload shows
            // the loading dialog, which hideLoading closes.
            if (baseQuickAdapter.getData().size() == 0) {
                select_time = times;
                showLoading();
                loadData();
            } else {
                if (!times.equals(select_time)) {
                    select_time = times;
                    showLoading();
                    loadData();
                }
            }
        }
    }


    /**
     * ButterKnife.bind fills etSearch, recyclerView and smallLayout from the inflated view. It
     * keeps the Unbinder that onDestroyView uses.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * The adapter is detached while recyclerView is still bound, because unbinder.unbind() sets
     * that field to null. Unregistering from RxBus stops PromoteTheOrder from running, since its
     * loadData reads etSearch after that field has been set to null.
     */
    @Override
    public void onDestroyView() {
        if (list != null)
            list.clear();
        list = null;
        if (baseQuickAdapter != null && baseQuickAdapter.getData().size() != 0)
            baseQuickAdapter.getData().clear();
        baseQuickAdapter = null;
        recyclerView.setAdapter(null);
        super.onDestroyView();
        unbinder.unbind();
        RxBus.get().unregister(this);
    }
}
