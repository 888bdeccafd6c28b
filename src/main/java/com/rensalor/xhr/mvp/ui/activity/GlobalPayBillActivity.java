/*
 * Shows the amount paid, the user's current growth points and next member level, and a two-column
 * grid of recommended goods. Callers start it through jumpToPayBillActivity, which puts the order
 * id and amount into the intent that initData reads back. initData fills in the amount, sets up
 * the grid, then calls PayBillPresenter for the goods list and growth data. handleMessage puts
 * each result into the views according to its what code. Taps on the bound views reach
 * onViewClicked, which opens search, the home screen or the order detail, or closes the screen.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.leo.click.SingleClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rensalor.xhr.R;
import com.rensalor.xhr.mvp.entity.GoodRecommendBean;
import com.rensalor.xhr.mvp.entity.GrowthBean;
import com.rensalor.xhr.mvp.presenter.PayBillPresenter;
import com.rensalor.xhr.utils.GlideUtils;
import com.rensalor.xhr.utils.XhrCommonUtils;
import com.rensalor.xhr.widget.GridSpacingItemDecoration;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class GlobalPayBillActivity extends BaseActivity<PayBillPresenter> implements IView {


    /**
     * Filled by GlobalPayBillActivity_ViewBinding when ButterKnife.bind runs in onCreate, and set
     * back to null by its unbind().
     */
    TextView tvMoney;
    TextView tvCurrentGrowth;
    TextView tvNextLevel;
    RecyclerView rvRecommend;

    /**
     * Read from the "orderId" extra in initData and passed on when tv_pay_bill is tapped.
     */
    private String mOrderId;


    private BaseQuickAdapter<GoodRecommendBean.GoodsListBean,BaseViewHolder> goodsAdapter;


    /**
     * The extra keys "orderId" and "payAmount" must match the keys initData reads. The money
     * string is shown exactly as given, with no formatting.
     */
    public static void jumpToPayBillActivity(Activity activity,String orderId,String money){
        Intent intent = new Intent(activity,GlobalPayBillActivity.class);
        intent.putExtra("orderId",orderId);
        intent.putExtra("payAmount",money);
        activity.startActivity(intent);
    }
    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_pay_bill_global;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        XhrCommonUtils.setStatusBarMode(this, 1);
        mOrderId = getIntent().getStringExtra("orderId");
        String money = getIntent().getStringExtra("payAmount");
        // For example, a payAmount of "59.90" shows as "实付金额： 59.90元". A missing extra is
        // concatenated as "null".
        tvMoney.setText("实付金额： "+money+"元");
        // The adapter must exist before the presenter calls go out, because handleMessage case 0
        // writes into goodsAdapter.
        initRecycle();
        // Both calls get a Message obtained with this activity as its target. handleMessage treats
        // what 0 as the goods list and what 1 as growth data.
        mPresenter.globalBestGoodsList(Message.obtain(this,"msg"));
        mPresenter.globalCurrentGrowth(Message.obtain(this,"msg"));
    }

    private void initRecycle() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this,2);
        // Each cell shows the name, the price formatted by format2Decimal with a ¥ prefix, and a
        // thumbnail with 7 dp corners converted to pixels.
        goodsAdapter = new BaseQuickAdapter<GoodRecommendBean.GoodsListBean, BaseViewHolder>(R.layout.item_home_goods) {
            @Override
            protected void convert(BaseViewHolder helper, GoodRecommendBean.GoodsListBean item) {
                TextView tvGoodName = helper.getView(R.id.tv_name);
                TextView tvPrice = helper.getView(R.id.tv_price);
                TextView tvCount = helper.getView(R.id.tv_count);
                ImageView ivPic = helper.getView(R.id.iv_pic);
                tvPrice.setText("¥"+XhrCommonUtils.format2Decimal(item.getPrice()));
                tvGoodName.setText(item.getName());
                GlideUtils.cornerWith11(GlobalPayBillActivity.this, item.getThumbnail(), ivPic, XhrCommonUtils.dip2px(7.0F));
            }
        };
        rvRecommend.setLayoutManager(gridLayoutManager);
        // The decoration's column count of 2 matches the span count of the layout manager above;
        // spacing is 6 dp converted to pixels.
        rvRecommend.addItemDecoration(new GridSpacingItemDecoration(2, XhrCommonUtils.dp2px(this, 6.0F), true));
        rvRecommend.setAdapter(goodsAdapter);
        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from the adapter's current data, so the position refers to the list last
                // set in handleMessage case 0. The numeric id becomes a string through
                // concatenation.
                GoodRecommendBean.GoodsListBean item = goodsAdapter.getData().get(position);
                GlobalGoodsDetailActivity.jumpToGoodsDetailActivity(GlobalPayBillActivity.this,item.getId()+"",-1);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding after super.onCreate creates GlobalPayBillActivity_ViewBinding over the window's
        // decor view, which fills the view fields and wires the click listeners.
        ButterKnife.bind(this);
    }

    @Override
    public PayBillPresenter obtainPresenter() {
        return new PayBillPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        // A null message throws here and never reaches the snackbar.
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what){
            case 0:
                // The cast expects what 0 to carry a GoodRecommendBean. setNewData replaces the
                // whole grid with its goods list.
                GoodRecommendBean recommend = (GoodRecommendBean) message.obj;
                goodsAdapter.setNewData(recommend.getGoodsList());
                break;
            case 1:
                GrowthBean growthBean = (GrowthBean) message.obj;
                // A null growth object leaves both growth texts unchanged.
                if(growthBean!=null){
                    tvCurrentGrowth.setText("当前成长值: "+growthBean.getNowGrouth());
                    // Builds the line from the points still needed, a verb chosen by state (0
                    // gives "保持", anything else gives "升级为") and a level name. For example,
                    // needGrouth 120, state 1 and nextLevel 3 give "还需120 成长值升级为黄金会员".
                    String str = "还需" +growthBean.getNeedGrouth()+" 成长值";
                    if(growthBean.getState()==0){
                        str+="保持";
                    }else {
                        str+="升级为";
                    }
                    // Levels 1 to 4 map to bronze, silver, gold and platinum. Every other value,
                    // including 0 and negatives, falls through to diamond.
                    switch (growthBean.getNextLevel()){
                        case 1:
                            str+="青铜会员";
                            break;
                        case 2:
                            str+="白银会员";
                            break;
                        case 3:
                            str+="黄金会员";
                            break;
                        case 4:
                            str+="铂金会员";
                            break;
                        default:
                            str+="钻石会员";
                            break;
                    }
                    tvNextLevel.setText(str);
                }
                break;
        }

    }

    @SingleClick(800)
    public void onViewClicked(View view) {
        // Dispatches on the view id. The four cases are the four views wired in
        // GlobalPayBillActivity_ViewBinding, and any other id does nothing.
        switch (view.getId()) {
            case R.id.tv_more_recommend:
                GlobalSearchListActivity.jumpToSearchListActivity(this,null,"LABEL_HOT",0);
                break;
            case R.id.tv_shop_home:
                MainActivity.jumpMainActivity(this);
                break;
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_pay_bill:
                // Passes the order id taken from the intent, so a missing extra passes null.
                GlobalTheOrderDetailsActivity.jumToTheOrderDetailsActivity(this,mOrderId);
                break;
        }
    }
}
