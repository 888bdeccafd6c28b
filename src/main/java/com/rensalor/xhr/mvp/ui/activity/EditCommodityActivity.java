/*
 * Shows the signed-in user's shop goods in a two-column paged grid where items can be selected one
 * by one or all at once and then deleted, shared, tagged or opened. initData sets the header from
 * the launch intent, builds the adapter and requests page one, and pull-to-refresh and load-more
 * repeat that request through the presenter. Replies come back to handleMessage keyed by what: 0
 * fills the list and advances page, and 1 and 2 remove deleted goods. Selection lives on each
 * MyShopGoodsBean, while isAll, page, isRefresh and ids are shared between the click handlers and
 * handleMessage.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lk.playvideolibrary2.NiceUtil;
import com.rensalor.xhr.R;
import com.rensalor.xhr.mvp.entity.MyShopGoodsBean;
import com.rensalor.xhr.mvp.presenter.EditCommodityPresenter;
import com.rensalor.xhr.mvp.ui.dialog.MyLittleShopEditorDialog;
import com.rensalor.xhr.utils.BaseQuickPageListUtils;
import com.rensalor.xhr.utils.GlideUtils;
import com.rensalor.xhr.utils.OnMultiClickListener;
import com.rensalor.xhr.utils.VideoUtil;
import com.rensalor.xhr.utils.XhrCommonUtils;
import com.rensalor.xhr.utils.XhrLoginUserInfoUtil;
import com.rensalor.xhr.utils.XhrToastUtil;
import com.rensalor.xhr.widget.GridSpacingItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

//编辑商品
public class EditCommodityActivity extends BaseActivity<EditCommodityPresenter> implements IView {


    LinearLayout llBackClick;
    RecyclerView recyclerView;
    SmartRefreshLayout smallLayout;
    ImageView checkAllClick;
    TextView tvCancelClick;
    TextView tvDeleteClick;
    TextView tvTitle;
    private String shopTitle;
    /**
     * Next page number sent with each request; reset to 1 on refresh and moved forward only by the
     * paging callbacks in handleMessage.
     */
    private int page = 1;
    /**
     * Passed to the paging helper so it can tell a refreshed first page from an appended one; set
     * by whichever gesture fired last.
     */
    private boolean isRefresh = true;//是否下拉刷新
    /**
     * Pixel width given to the image loader for every cell, computed once in initRecyclerView.
     */
    private int imageViewWidht = 0;
    private BaseQuickAdapter<MyShopGoodsBean, BaseViewHolder> baseQuickAdapter;
    /**
     * Holds only the most recent page received; the selection and delete code reads the adapter's
     * data instead.
     */
    private List<MyShopGoodsBean> goodsList = new ArrayList<>();
    /**
     * Goods ids for a delete request; cleared before every delete so a single-item delete never
     * carries earlier selections.
     */
    private List<String> ids = new ArrayList<>();

    /**
     * Starts this screen and passes the header title in the shopTitle extra, which initData reads
     * back.
     */
    public static void jumToEditCommodityActivity(Activity context, String shopTitle) {
        Intent intent = new Intent(context, EditCommodityActivity.class);
        intent.putExtra("shopTitle", shopTitle);
        context.startActivity(intent);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_edit_commodity;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        XhrCommonUtils.setStatusBarMode(this, 1);
        shopTitle = getIntent().getStringExtra("shopTitle");
        tvTitle.setText(shopTitle);
        // The adapter must exist before loadData, because the reply handled in handleMessage fills
        // baseQuickAdapter.
        initRecyclerView();
        loadData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Requests the first 20 goods for the logged-in user id and wires refresh and load-more to the
     * same presenter call; this page size of 20 must match the 20 given to the paging helper in
     * handleMessage.
     */
    private void loadData() {
        page = 1;
        mPresenter.myShopGoods(Message.obtain(this, "msg"), page + "", "20", XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getId() + "");
        smallLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more sends the current page, which the paging callbacks have already moved
                // past the last page shown.
                isRefresh = false;
                mPresenter.myShopGoods(Message.obtain(EditCommodityActivity.this, "msg"), page + "", "20", XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getId() + "");
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isRefresh = true;
                // Refresh restarts from page 1; onRefreshEvent then sets page to 2 for the next
                // load-more.
                page = 1;
                mPresenter.myShopGoods(Message.obtain(EditCommodityActivity.this, "msg"), page + "", "20", XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getUser().getId() + "");
            }
        });
    }

    private void initRecyclerView() {

        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        int spanCount = 2;
        int spacing = XhrCommonUtils.dip2px(10);
        boolean includeEdge = true;
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(spanCount, spacing, includeEdge));
        // Two cells share the screen width minus 30 units of spacing; for example, if dip2px(30)
        // returns 90 on a 1080-pixel screen, each image is (1080 - 90) / 2 = 495 pixels wide.
        imageViewWidht = (XhrCommonUtils.getScreenWidth() - XhrCommonUtils.dip2px(30)) / 2;
        baseQuickAdapter = new BaseQuickAdapter<MyShopGoodsBean, BaseViewHolder>(R.layout.item_my_shopy) {

            @Override
            protected void convert(BaseViewHolder helper, MyShopGoodsBean item) {
                // Binds one goods cell: image, price, title, share count and reward text, the
                // checkbox icon from the bean's select flag, and three click handlers.
                ImageView ivSelect = helper.getView(R.id.iv_select);
                GlideUtils.LoadWaterFallsImage(EditCommodityActivity.this, item.getThumbnail(), helper.<ImageView>getView(R.id.iv), imageViewWidht, NiceUtil.dp2px(mContext, 9), RoundedCornersTransformation.CornerType.TOP);
                helper.addOnClickListener(R.id.tv_share);
                helper.addOnClickListener(R.id.rl_more);
                helper.addOnClickListener(R.id.selected_click);
                helper.setVisible(R.id.selected_click, true);
                helper.setText(R.id.tv_current_price, XhrCommonUtils.formatDouble(item.getPrice()))
                        .setText(R.id.tv_title, item.getName())
                        .setText(R.id.tv_number, VideoUtil.toWatchCount(item.getShareCount() + "") + "人已分享")
                        .setText(R.id.tv_share, "分享赚 ¥" + XhrCommonUtils.formatDouble(item.getShareMoney()));
                if (item.isSelect()) {
                    ivSelect.setImageResource(R.drawable.checkbox_icon_selected);
                } else {
                    ivSelect.setImageResource(R.drawable.ic_car_goods_normal);
                }
                // The more button opens an editor dialog whose first option opens the tag screen
                // and whose other options delete only this item.
                helper.getView(R.id.rl_more).setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View view) {
                        MyLittleShopEditorDialog shopEditorDialog = new MyLittleShopEditorDialog(EditCommodityActivity.this, new MyLittleShopEditorDialog.OnCloseListener() {
                            @Override
                            public void onClick(int position, String text) {
                                if (position == 0) {
                                    AddTagsActivity.jumpToAddTagsActivity(EditCommodityActivity.this);
                                } else {
                                    ids.clear();
                                    // The position is read when the option is chosen, not when the
                                    // cell was bound, so it still points at this item after
                                    // earlier removals; it is also passed on so the reply can
                                    // remove that row.
                                    ids.add(baseQuickAdapter.getData().get(helper.getAdapterPosition()).getId() + "");
                                    mPresenter.deleteMyShopGoods(Message.obtain(EditCommodityActivity.this, "msg"), XhrCommonUtils.toUrlStr(ids), helper.getAdapterPosition());
                                    //删除商品
                                }
                            }
                        });
                        shopEditorDialog.show();
                    }
                });
                helper.getView(R.id.tv_share).setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View view) {
                        // Sharing needs a login token; without one the user is sent to the login
                        // screen instead.
                        if (TextUtils.isEmpty(XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getToken())) {
                            LoginActivity.jumpToLoginActivity(EditCommodityActivity.this);
                        } else {
                            GoodShareActivity.jumpToRecommendActivity(EditCommodityActivity.this, item.getId() + "");
                        }
                    }
                });
                helper.getView(R.id.selected_click).setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View view) {
                        // Toggles this item's flag, then counts the selected items so the
                        // select-all icon and isAll match: all selected turns it on, anything
                        // fewer turns it off.
                        baseQuickAdapter.getData().get(helper.getAdapterPosition()).setSelect(!item.isSelect());
                        int index = 0;
                        for (int i = 0; i < baseQuickAdapter.getData().size(); i++) {
                            if (baseQuickAdapter.getData().get(i).isSelect()) {
                                index++;
                            }
                        }
                        if (baseQuickAdapter.getData().size() == index) {
                            isAll = true;
                            checkAllClick.setImageResource(R.drawable.checkbox_icon_selected);
                        } else {
                            isAll = false;
                            checkAllClick.setImageResource(R.drawable.ic_car_goods_normal);
                        }
                        int position = helper.getAdapterPosition();
                        // Rebinding only this cell redraws its checkbox without reloading the
                        // grid.
                        notifyItemChanged(position);
                    }
                });
            }
        };
        recyclerView.setAdapter(baseQuickAdapter);
        baseQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position comes from the click, so the detail screen opens with the id of the
                // tapped item.
                GoodsDetailActivity.jumpToGoodsDetailActivity(EditCommodityActivity.this, baseQuickAdapter.getData().get(position).getId() + "", -1);
            }
        });
    }

    @Override
    public EditCommodityPresenter obtainPresenter() {
        return new EditCommodityPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
            case 0://我的小店商品分页列表
                // obj is cast without a check, so a reply with what 0 must carry a List of
                // MyShopGoodsBean.
                goodsList = (List<MyShopGoodsBean>) message.obj;
                // The helper gets isRefresh and the page size 20 to choose between replacing and
                // appending, and its callbacks keep page in step: after a refresh page becomes 2,
                // and each load-more adds 1, so the next request asks for the following page.
                BaseQuickPageListUtils.setListData(isRefresh, 20, baseQuickAdapter, goodsList, smallLayout, new BaseQuickPageListUtils.OnNextPageListener() {
                    @Override
                    public void onLoadMoreEvent() {
                        page++;
                    }

                    @Override
                    public void onRefreshEvent() {
                        page = 2;
                    }

                    @Override
                    public void onEmptyEvent() {

                    }
                });
                break;
            case 1://删除商品
                // arg1 carries the row position, as passed with a single-item delete from the more
                // dialog.
                int position = message.arg1;
                baseQuickAdapter.remove(position);
                baseQuickAdapter.notifyItemChanged(position);
                break;
            case 2://删除商品
                // When every item was selected, the list is replaced by an empty one instead of
                // removing rows one at a time.
                if (isAll) {
                    List<MyShopGoodsBean> goodsBeans = new ArrayList<>();
                    baseQuickAdapter.setNewData(goodsBeans);
                } else {
                    // Walks from the end so each removal does not shift the indexes still to be
                    // visited; setNewData then redraws with what is left.
                    for (int i = (baseQuickAdapter.getData().size() - 1); i >= 0; i--) {
                        if (baseQuickAdapter.getData().get(i).isSelect()) {
                            baseQuickAdapter.getData().remove(i);
                            continue;
                        }
                    }
                    baseQuickAdapter.setNewData(baseQuickAdapter.getData());
                }
                break;
        }
    }

    @Override
    public void hideLoading() {
        // smallLayout is set to null when the bindings are cleared, so this guard covers a late
        // call; both indicators are stopped because either gesture may have started the request.
        if (smallLayout != null) {
            smallLayout.finishRefresh();
            smallLayout.finishLoadMore();
        }
    }

    /**
     * Whether every item in the grid is selected; kept in step with the beans by the select-all,
     * cancel and per-item handlers, and read when the batch delete reply arrives.
     */
    private boolean isAll = false;

    /**
     * Handles clicks on the back, select-all, cancel and delete views, picking the action by view
     * id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back_click:
                finish();
                break;
            case R.id.check_all_click://全选
                // Select-all toggles: it sets every bean to the new state and redraws the whole
                // grid.
                if (!isAll) {
                    isAll = true;
                    checkAllClick.setImageResource(R.drawable.checkbox_icon_selected);
                    for (int i = 0; i < baseQuickAdapter.getData().size(); i++) {
                        baseQuickAdapter.getData().get(i).setSelect(true);
                    }
                    baseQuickAdapter.notifyDataSetChanged();
                } else {
                    isAll = false;
                    checkAllClick.setImageResource(R.drawable.ic_car_goods_normal);
                    for (int i = 0; i < baseQuickAdapter.getData().size(); i++) {
                        baseQuickAdapter.getData().get(i).setSelect(false);
                    }
                    baseQuickAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.tv_cancel_click:
                // Cancel clears every selection whatever isAll was.
                isAll = false;
                checkAllClick.setImageResource(R.drawable.ic_car_goods_normal);
                for (int i = 0; i < baseQuickAdapter.getData().size(); i++) {
                    baseQuickAdapter.getData().get(i).setSelect(false);
                }
                baseQuickAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_delete_click:
                // Collects the ids of the selected goods; with none selected it shows a toast and
                // sends nothing.
                ids.clear();
                int index = 0;
                for (int i = 0; i < baseQuickAdapter.getData().size(); i++) {
                    if (baseQuickAdapter.getData().get(i).isSelect()) {
                        ids.add(baseQuickAdapter.getData().get(i).getId() + "");
                        index++;
                    }
                }
                if (index == 0) {
                    XhrToastUtil.showTextToastShort(this, "请先选择要删除的商品");
                    return;
                }
                // No row position is sent here, since several rows may be removed at once.
                mPresenter.deleteMyShopGoods(Message.obtain(this, "msg"), XhrCommonUtils.toUrlStr(ids));
                break;
        }
    }
}
