/*
 * Shows a two-column grid of recommended goods after an operation succeeds, with controls to go
 * back or open the main screen. initData sets the status bar, builds the grid and its adapter,
 * then asks the presenter for the goods list. The reply arrives in handleMessage, which fills the
 * adapter. The adapter is shared by the row binder, the item click listener and handleMessage, and
 * tapping a row opens the goods detail screen for that item's id.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rensalor.xhr.R;
import com.rensalor.xhr.mvp.entity.GoodRecommendBean;
import com.rensalor.xhr.mvp.presenter.UpdataSuccessPresenter;
import com.rensalor.xhr.utils.GlideUtils;
import com.rensalor.xhr.utils.XhrCommonUtils;
import com.rensalor.xhr.widget.GridSpacingItemDecoration;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class UpdataSuccessActivity extends BaseActivity<UpdataSuccessPresenter> implements IView {


    @BindView(R.id.rv_recommend)
    RecyclerView rvRecommend;
    /**
     * Created in initRecycle. handleMessage writes into it, so it must exist before any presenter
     * reply arrives.
     */
    private BaseQuickAdapter<GoodRecommendBean.GoodsListBean, BaseViewHolder> goodsAdapter;


    /**
     * Starts the screen with no extras, since nothing in this class reads the launching intent.
     */
    public static void jumpToUpdataSuccessActivity(Activity activity) {
        activity.startActivity(new Intent(activity, UpdataSuccessActivity.class));
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_updata_success;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        XhrCommonUtils.setStatusBarMode(this, 1);
        // Builds the adapter before the request below, because the reply handled in handleMessage
        // writes into it.
        initRecycle();
        // The Message targets this view, and the presenter's result comes back to handleMessage
        // under what 0.
        mPresenter.bestGoodsList(Message.obtain(this,"msg"));

    }

    private void initRecycle() {
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        // Each row uses item_home_goods. convert shows the inventory value followed by the points
        // suffix, the exchange count, the name, and a thumbnail with 7 dp rounded corners.
        goodsAdapter = new BaseQuickAdapter<GoodRecommendBean.GoodsListBean, BaseViewHolder>(R.layout.item_home_goods) {

            @Override
            protected void convert(BaseViewHolder helper, GoodRecommendBean.GoodsListBean item) {
                TextView tvName = helper.getView(R.id.tv_name);
                TextView tvPrice = helper.getView(R.id.tv_price);
                TextView tvCount = helper.getView(R.id.tv_count);
                ImageView ivPic = helper.getView(R.id.iv_pic);
                tvPrice.setText(item.getInventory() + "积分");
                tvCount.setText("已兑" + item.getSales() + "人");
                tvName.setText(item.getName());
                GlideUtils.cornerWith11(UpdataSuccessActivity.this, item.getThumbnail(), ivPic, XhrCommonUtils.dip2px(7));
            }
        };
        rvRecommend.setLayoutManager(manager);
        // Adds 6 dp spacing for 2 columns, matching the span count given to the layout manager
        // above.
        rvRecommend.addItemDecoration(new GridSpacingItemDecoration(2, XhrCommonUtils.dp2px(UpdataSuccessActivity.this, 6), true));
        rvRecommend.setAdapter(goodsAdapter);
        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the id from the adapter's current data at the clicked position, passes it
                // as a string, and passes -1 as the third argument.
                GoodsDetailActivity.jumpToGoodsDetailActivity(UpdataSuccessActivity.this, goodsAdapter.getData().get(position).getId() + "", -1);
            }
        });
    }

    @Override
    public UpdataSuccessPresenter obtainPresenter() {
        return new UpdataSuccessPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    /**
     * 处理接收到的数据
     *
     * @param message
     */
    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        // Only what 0 is handled and any other code is ignored. The cast expects the presenter to
        // have put a GoodRecommendBean in obj for this code.
        switch (message.what) {
            case 0:
                GoodRecommendBean recommendBean = (GoodRecommendBean) message.obj;
                // setNewData replaces the whole list rather than appending, so a repeated reply
                // shows only the latest goods.
                goodsAdapter.setNewData(recommendBean.getGoodsList());
                break;

        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds rvRecommend and the click handler for the back and shop-home views to this
        // activity's layout.
        ButterKnife.bind(this);
    }


    /**
     * Back closes this screen, while shop-home opens MainActivity without finishing this one.
     */
    @OnClick({R.id.ll_back, R.id.tv_shop_home})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_shop_home:
                MainActivity.jumpMainActivity(this);
                break;
        }
    }
}
