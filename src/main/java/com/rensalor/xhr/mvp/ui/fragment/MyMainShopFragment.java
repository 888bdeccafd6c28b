/*
 * Shows a shop's goods in a two-column paged grid and, above it, a signature text read from shared
 * preferences. initData restores type and id from the arguments, sets up the signature and the
 * grid, then requests page 1. The presenter answers through handleMessage, where what 0 delivers a
 * page of goods and what 1 a deleted row's position. The fields page and isRefresh carry the
 * paging state between the refresh/load-more listener and those replies. The id is compared with
 * the logged-in user's id to decide whether the owner-only edit controls and signature updates
 * apply.
 */
package com.rensalor.xhr.mvp.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.leo.click.SingleClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lk.playvideolibrary2.NiceUtil;
import com.rensalor.xhr.R;
import com.rensalor.xhr.constants.SpConstant;
import com.rensalor.xhr.event.EventSignature;
import com.rensalor.xhr.mvp.entity.MyShopGoodsBean;
import com.rensalor.xhr.mvp.presenter.MyMainShopPresenter;
import com.rensalor.xhr.mvp.ui.activity.AddTagsActivity;
import com.rensalor.xhr.mvp.ui.activity.EditSiagnActivity;
import com.rensalor.xhr.mvp.ui.activity.GoodShareActivity;
import com.rensalor.xhr.mvp.ui.activity.GoodsDetailActivity;
import com.rensalor.xhr.mvp.ui.activity.LoginActivity;
import com.rensalor.xhr.mvp.ui.dialog.MyLittleShopEditorDialog;
import com.rensalor.xhr.utils.BaseQuickPageListUtils;
import com.rensalor.xhr.utils.GlideUtils;
import com.rensalor.xhr.utils.LoadingDialogUtil;
import com.rensalor.xhr.utils.OnMultiClickListener;
import com.rensalor.xhr.utils.SPUtils;
import com.rensalor.xhr.utils.VideoUtil;
import com.rensalor.xhr.utils.XhrCommonUtils;
import com.rensalor.xhr.utils.XhrLoginUserInfoUtil;
import com.rensalor.xhr.widget.GridSpacingItemDecoration;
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

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 描述:我的小店
 */
public class MyMainShopFragment extends BaseFragment<MyMainShopPresenter> implements IView {


    /**
     * These three views are assigned by the view binding class, not in this file, and are null
     * after unbind.
     */
    RecyclerView recyclerView;
    TextView tvSignature;
    SmartRefreshLayout smallLayout;
    private BaseQuickAdapter<MyShopGoodsBean, BaseViewHolder> baseQuickAdapter;
    /**
     * Next page number to request; it starts at 1 and is moved forward only when a page result
     * comes back.
     */
    private int page = 1;
    /**
     * Tells the list helper whether the next result replaces the rows (true) or is appended
     * (false); it starts true so the first load counts as a refresh.
     */
    private boolean isRefresh = true;
    /**
     * Pixel width given to each item image, computed in initRecyclerView.
     */
    private int imageViewWidht = 0;
    /**
     * Reused buffer of goods ids for a delete request; it is cleared before each use, so a request
     * only ever holds one id.
     */
    private List<String> ids = new ArrayList<>();
    private int type;
    private String id;

    /**
     * Writes type and id both to the fields and to the arguments Bundle, because Android rebuilds
     * a recreated fragment with its empty constructor and only the arguments survive.
     */
    public static MyMainShopFragment newInstance(int type, String id) {
        MyMainShopFragment fragment = new MyMainShopFragment();
        fragment.id = id;
        fragment.type = type;
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putString("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_main_shop, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Re-reading the arguments restores type and id after recreation, when the fields set in
        // newInstance are lost.
        if (getArguments() != null) {
            type = getArguments().getInt("type");
            id = getArguments().getString("id");
        }
        // An empty stored signature shows a prompt to edit it instead.
        if (TextUtils.isEmpty((String) SPUtils.getParam(SpConstant.TV_SIGNATURE, ""))) {
            tvSignature.setText("编辑您的个性签名吧！");
        } else {
            tvSignature.setText((String) SPUtils.getParam(SpConstant.TV_SIGNATURE, ""));
        }
        // With type 1 the signature is not clickable, so onViewClicked cannot open the editor from
        // it.
        if (type == 1) {
            tvSignature.setClickable(false);
        } else {
            tvSignature.setClickable(true);
        }
        initRecyclerView();
        loadData();
    }

    //  OnEvent方式监听更改签名后刷新当前的签名
    @Subscriber(mode = ThreadMode.MAIN)
    public void onEvent(EventSignature mEventSignature) {
        // Only the owner's own shop shows the stored signature, so events are ignored when this
        // fragment shows another user's shop.
        if (TextUtils.equals(id, XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getId() + "")) {
            if (TextUtils.isEmpty((String) SPUtils.getParam(SpConstant.TV_SIGNATURE, ""))) {
                tvSignature.setText("编辑您的个性签名吧！");
            } else {
                tvSignature.setText((String) SPUtils.getParam(SpConstant.TV_SIGNATURE, ""));
            }
        }
    }

    /**
     * Loads the first page of 20, then registers the refresh and load-more handlers that reuse the
     * same presenter call.
     */
    private void loadData() {
        page = 1;
        mPresenter.myShopGoods(Message.obtain(this, "msg"), page + "", "20", id);
        smallLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isRefresh = false;
                // Requests the current value of page, which the result callbacks have already
                // advanced past the last page loaded.
                mPresenter.myShopGoods(Message.obtain(MyMainShopFragment.this, "msg"), page + "", "20", id);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefresh = true;
                // Resets to page 1; once the result arrives, onRefreshEvent sets page to 2 for the
                // next load-more.
                page = 1;
                mPresenter.myShopGoods(Message.obtain(MyMainShopFragment.this, "msg"), page + "", "20", id);
            }
        });
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        int spanCount = 2;
        int spacing = 10;
        boolean includeEdge = true;
        // Ten dp spacing with edges included gives three gaps per row: left, middle and right.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(spanCount, XhrCommonUtils.dip2px(spacing), includeEdge));
        // Subtracts those three 10 dp gaps and halves the rest. For example, a 1080 px screen at
        // density 3 gives (1080 - 90) / 2 = 495 px.
        imageViewWidht = (XhrCommonUtils.getScreenWidth() - XhrCommonUtils.dip2px(30)) / 2;
        baseQuickAdapter = new BaseQuickAdapter<MyShopGoodsBean, BaseViewHolder>(R.layout.item_my_shopy) {
            @Override
            protected void convert(BaseViewHolder helper, MyShopGoodsBean item) {
                GlideUtils.LoadWaterFallsImage(getActivity(), item.getThumbnail(), (ImageView) helper.getView(R.id.iv), imageViewWidht, NiceUtil.dp2px(mContext, 9f), RoundedCornersTransformation.CornerType.TOP);
                helper.addOnClickListener(R.id.tv_share);
                helper.addOnClickListener(R.id.rl_more);
                // The more menu, used for editing and deleting, appears only when the shown shop
                // belongs to the logged-in user.
                if (TextUtils.equals(id, XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getId() + ""))
                    helper.setVisible(R.id.rl_more, true);
                else helper.setVisible(R.id.rl_more, false);
                // The share button appears only for users whose type is above 0.
                if (XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getType() > 0)
                    helper.setVisible(R.id.tv_share, true);
                else helper.setVisible(R.id.tv_share, false);
                helper.setText(R.id.tv_current_price, item.getPrice() + "")
                        .setText(R.id.tv_title, item.getName())
                        .setText(R.id.tv_number, VideoUtil.toWatchCount(item.getShareCount() + "") + "人已分享")
                        .setText(R.id.tv_share, "分享赚 ¥" + XhrCommonUtils.formatDouble(item.getShareMoney()));
                helper.getView(R.id.rl_more).setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        new MyLittleShopEditorDialog(getActivity(), new MyLittleShopEditorDialog.OnCloseListener() {
                            @Override
                            public void onClick(int i, String str) {
                                // Choice 0 opens the tag editor; any other choice deletes the
                                // item.
                                if (i == 0) {
                                    AddTagsActivity.jumpToAddTagsActivity(getActivity());
                                } else {
                                    //  删除
                                    ids.clear();
                                    // The position is read when the dialog choice is made, not
                                    // when the row was bound, because earlier removals can shift
                                    // the row. The same position is passed to the presenter so the
                                    // row can be removed after the delete succeeds.
                                    ids.add(baseQuickAdapter.getData().get(helper.getAdapterPosition()).getId() + "");
                                    mPresenter.deleteMyShopGoods(Message.obtain(MyMainShopFragment.this, "msg"), XhrCommonUtils.toUrlStr(ids), helper.getAdapterPosition());
                                }
                            }
                        }).show();
                    }
                });
                helper.getView(R.id.tv_share).setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        // Sharing needs a login token; without one the user is sent to log in
                        // first.
                        if (TextUtils.isEmpty(XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getToken())) {
                            LoginActivity.jumpToLoginActivity(getActivity());
                        } else {
                            GoodShareActivity.jumpToRecommendActivity(getActivity(), item.getId() + "");
                        }
                    }
                });
            }
        };
        recyclerView.setAdapter(baseQuickAdapter);
        baseQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Looks the item up by its clicked position and opens its detail page; the last
                // argument is passed as -1.
                GoodsDetailActivity.jumpToGoodsDetailActivity(getActivity(), baseQuickAdapter.getData().get(position).getId() + "", -1);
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
    public MyMainShopPresenter obtainPresenter() {
        return new MyMainShopPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
    }

    @Override
    public void hideLoading() {
        // The views may already be unbound when a late presenter callback arrives, hence the null
        // check. Both finish calls are made because it is not tracked which kind of load was
        // running.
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

    @Override
    public void handleMessage(@NonNull Message msg) {
        Preconditions.checkNotNull(msg);
        // Dispatches on the what code of the presenter's reply.
        switch (msg.what) {
            //  我的小店商品
            case 0:
                // The list is handed to the paging helper together with isRefresh and the page
                // size of 20, the same size the requests use.
                List<MyShopGoodsBean> list = (List<MyShopGoodsBean>) msg.obj;
                BaseQuickPageListUtils.setListData(isRefresh, 20, baseQuickAdapter, list, smallLayout,
                        new BaseQuickPageListUtils.OnNextPageListener() {
                            @Override
                            public void onLoadMoreEvent() {
                                // A load-more result moves page to the following page, so a result
                                // for page 2 sets page to 3.
                                page++;
                            }

                            @Override
                            public void onRefreshEvent() {
                                // After a refresh, which is always page 1, the next load-more must
                                // ask for page 2.
                                page = 2;
                            }

                            @Override
                            public void onEmptyEvent() {

                            }
                        });
                break;
            //  删除商品信息 (指定位置当前的item)
            case 1:
                // arg1 carries the adapter position that was passed with the delete request.
                int position = msg.arg1;
                baseQuickAdapter.remove(position);
                baseQuickAdapter.notifyItemChanged(position);
                break;
        }
    }

    @SingleClick(800)
    public void onViewClicked() {
        EditSiagnActivity.jumpToEditSiagnActivity(getActivity(), (String) SPUtils.getParam(SpConstant.TV_SIGNATURE, ""));
    }
}
