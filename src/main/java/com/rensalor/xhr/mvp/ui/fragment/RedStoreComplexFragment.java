/*
 * Shows a vertical list of shops from RedStoreComplexPresenter.GoodShopList, sorted by the orderBy
 * given to newInstance and filtered by search text that arrives as an EventRedsShop. Every load
 * path (initData, refresh, load-more and each event) calls the presenter. handleMessage hands each
 * reply to BaseQuickPageListUtils.setListData, whose callbacks move page on. page and isRefresh
 * carry the state from a request to its reply.
 */
package com.rensalor.xhr.mvp.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rensalor.xhr.R;
import com.rensalor.xhr.event.EventRedsShop;
import com.rensalor.xhr.mvp.entity.GoodShopListBean;
import com.rensalor.xhr.mvp.presenter.RedStoreComplexPresenter;
import com.rensalor.xhr.mvp.ui.activity.LoginActivity;
import com.rensalor.xhr.mvp.ui.activity.MyMainCenterActivity;
import com.rensalor.xhr.utils.BaseQuickPageListUtils;
import com.rensalor.xhr.utils.GlideUtils;
import com.rensalor.xhr.utils.LoadingDialogUtil;
import com.rensalor.xhr.utils.OnMultiClickListener;
import com.rensalor.xhr.utils.XhrLoginUserInfoUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import me.jessyan.art.base.BaseFragment;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class RedStoreComplexFragment extends BaseFragment<RedStoreComplexPresenter> implements IView {


    RecyclerView recyclerView;
    SmartRefreshLayout smallLayout;
    private BaseQuickAdapter<GoodShopListBean, BaseViewHolder> baseQuickAdapter;
    private int page = 1;
    private boolean isRefresh = true;
    /**
     * Set by newInstance, kept in the arguments, and sent unchanged with every request.
     */
    private String orderBy;
    /**
     * Search text from the latest EventRedsShop, null until one arrives, and sent as-is with every
     * request.
     */
    private String content;
    Unbinder unbinder;

    /**
     * orderBy is stored on the instance and in its arguments before it is returned.
     */
    public static RedStoreComplexFragment newInstance(String orderBy) {
        RedStoreComplexFragment fragment = new RedStoreComplexFragment();
        fragment.orderBy = orderBy;
        Bundle args = new Bundle();
        args.putString("orderBy", orderBy);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_red_store_complex, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (getArguments() != null) {
            // Reading orderBy back from the arguments keeps it when the system recreates the
            // fragment through the no-argument constructor, which leaves the field unset.
            orderBy = getArguments().getString("orderBy");
        }
        initRecyclerView();
        loadData();
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void onEventRedStoreComplex(EventRedsShop mEventRedsShop) {
        // New search text restarts from page 1 in replace mode, and loadData also installs the
        // refresh listener again in place of the previous one.
        content = mEventRedsShop.getContent();
        loadData();
    }

    private void loadData() {
        page = 1;
        isRefresh = true;
        mPresenter.GoodShopList(Message.obtain(this, "msg"), content, orderBy, page + "", "20");
        smallLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more leaves page unchanged because the previous reply has already moved it
                // to the next page.
                isRefresh = false;
                mPresenter.GoodShopList(Message.obtain(RedStoreComplexFragment.this, "msg"), content, orderBy, page + "", "20");
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isRefresh = true;
                page = 1;
                mPresenter.GoodShopList(Message.obtain(RedStoreComplexFragment.this, "msg"), content, orderBy, page + "", "20");
            }
        });

    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        baseQuickAdapter = new BaseQuickAdapter<GoodShopListBean, BaseViewHolder>(R.layout.item_red_store_complex) {
            @Override
            protected void convert(BaseViewHolder helper, GoodShopListBean item) {
                GlideUtils.headRound(RedStoreComplexFragment.this, item.getShopCover(), helper.getView(R.id.iv_head_click));
                // Shows the shop name and the fan count prefixed with "粉丝".
                helper.setText(R.id.tv_name, item.getShopName()).setText(R.id.tv_id, "粉丝" + item.getFans());

                LinearLayout ll_image = helper.getView(R.id.ll_image);
                // A recycled row first hides the thumbnails of the shop it showed before.
                for (int i = 0; i < ll_image.getChildCount(); i++) {
                    ll_image.getChildAt(i).setVisibility(View.INVISIBLE);
                }
                if (item.getThumbnailList() != null && item.getThumbnailList().size() > 0) {
                    // Each thumbnail goes into the child at the same index, so a shop with two
                    // thumbnails fills the first two slots and leaves the rest invisible;
                    // INVISIBLE rather than GONE keeps the space of the empty slots.
                    for (int i = 0; i < item.getThumbnailList().size(); i++) {
                        ImageView imageView = (ImageView) ll_image.getChildAt(i);
                        imageView.setVisibility(View.VISIBLE);
                        GlideUtils.cornerWith11(RedStoreComplexFragment.this, item.getThumbnailList().get(i), imageView, 0);
                    }
                }
                helper.getView(R.id.tv_into).setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        // An empty token means no logged-in user, so the tap opens login instead
                        // of the shop owner's page.
                        if (TextUtils.isEmpty(XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getToken())) {
                            LoginActivity.jumpToLoginActivity(getActivity());
                        } else {
                            MyMainCenterActivity.jumpToMyMainCenterActivity(getActivity(), item.getUserId() + "");
                        }
                    }
                });

            }
        };
        recyclerView.setAdapter(baseQuickAdapter);
    }

    @Override
    public RedStoreComplexPresenter obtainPresenter() {
        //用于创建Presenter
        return new RedStoreComplexPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // The null check covers calls made after unbinding, and both finish calls run because
        // either a refresh or a load-more may be in progress.
        if (smallLayout != null) {
            smallLayout.finishRefresh();
            smallLayout.finishLoadMore();
        }
        LoadingDialogUtil.cancel();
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
                List<GoodShopListBean> mBeans = (List<GoodShopListBean>) message.obj;
                // A what of 0 carries a page of shops, which is handed over with isRefresh and a
                // page size of 10; other what values are ignored.
                BaseQuickPageListUtils.setListData(isRefresh, 10, baseQuickAdapter, mBeans, smallLayout, new BaseQuickPageListUtils.OnNextPageListener() {
                    @Override
                    public void onRefreshEvent() {
                        // After a replacing load, the next load-more asks for page 2.
                        page = 2;
                    }

                    @Override
                    public void onEmptyEvent() {

                    }

                    @Override
                    public void onLoadMoreEvent() {
                        // After an appended page, page moves on to the following one.
                        page++;
                    }
                });

                break;
        }
    }


    @Override
    public void setData(Object data) {

    }


}
