/*
 * Shows the after-payment bill screen: the paid amount passed in by the launcher, a two-column
 * grid of recommended goods, and the user's growth value toward the next membership tier. initData
 * reads the intent extras, builds the grid, then asks the presenter for the goods list and the
 * growth data. The presenter answers through handleMessage, which fills either the adapter or the
 * growth labels. onViewClicked sends the four bound buttons to home, back, order details or a
 * hot-items search, reusing the order id kept from the intent.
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

public class PayBillActivity extends BaseActivity<PayBillPresenter> implements IView {


    /**
     * Filled by PayBillActivity_ViewBinding; null before binding and after unbind.
     */
    TextView tvMoney;
    TextView tvCurrentGrowth;
    TextView tvNextLevel;
    RecyclerView rvRecommend;
    /**
     * Created in initRecycle, which initData runs before either presenter request, so
     * handleMessage and the item click listener always find it set.
     */
    private BaseQuickAdapter<GoodRecommendBean.GoodsListBean, BaseViewHolder> goodsAdapter;
    /**
     * Kept from the intent so the order-details button can open the same order later.
     */
    private String mOrderId;


    @Override
    public int initView(Bundle bundle) {
        return R.layout.activity_pay_bill;
    }


    /**
     * initData reads both extras back under the same keys; payAmount is a display string, not a
     * number.
     */
    public static void jumpToPayBillActivity(Activity activity, String orderId, String payAmount) {
        Intent intent = new Intent(activity, PayBillActivity.class);
        intent.putExtra("orderId",orderId);
        intent.putExtra("payAmount",payAmount);
        activity.startActivity(intent);

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        XhrCommonUtils.setStatusBarMode(this, 1);
        mOrderId = getIntent().getStringExtra("orderId");
        String payAmount = getIntent().getStringExtra("payAmount");
        tvMoney.setText("实付金额： " + payAmount + "元");
        initRecycle();
        // Both requests use this activity as the message target; their replies come back to
        // handleMessage and are told apart by what.
        mPresenter.bestGoodsList(Message.obtain(this,"msg"));
        mPresenter.currentGrowth(Message.obtain(this,"msg"));
    }


    private void initRecycle() {

        // Two columns; the decoration below is also given spanCount 2, and the two must match for
        // the spacing to fit the columns.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        goodsAdapter = new BaseQuickAdapter<GoodRecommendBean.GoodsListBean, BaseViewHolder>(R.layout.item_home_goods) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, GoodRecommendBean.GoodsListBean bean) {
                TextView tvName = (TextView) baseViewHolder.getView(R.id.tv_name);
                TextView tvPrice =(TextView) baseViewHolder.getView(R.id.tv_price);
                TextView tvCount =(TextView) baseViewHolder.getView(R.id.tv_count);
                ImageView ivPic = (ImageView) baseViewHolder.getView(R.id.iv_pic);
                // Called for each bound item; the price goes through format2Decimal and the
                // thumbnail is loaded with 7 dp converted to pixels.
                tvPrice.setText("¥"+ XhrCommonUtils.format2Decimal(bean.getPrice()));
                tvName.setText(bean.getName());
                GlideUtils.cornerWith11(PayBillActivity.this,bean.getThumbnail(),ivPic,XhrCommonUtils.dip2px(7.0F));
            }
        };
        rvRecommend.setLayoutManager(gridLayoutManager);
        int spanCount = 2; // 列数
        int spacing = XhrCommonUtils.dp2px(this, 6.0F);   // 间距
        boolean includeEdge = true;
        rvRecommend.addItemDecoration(new GridSpacingItemDecoration(spanCount, spacing, includeEdge));
        rvRecommend.setAdapter(goodsAdapter);
        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Looks up the bean by adapter position and passes its id as a string; -1 is
                // forwarded unchanged.
                GoodsDetailActivity.jumpToGoodsDetailActivity(PayBillActivity.this,goodsAdapter.getData().get(position).getId() + "",-1);
            }
        });
    }

    @Override
    public PayBillPresenter obtainPresenter() {
        return new PayBillPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
                // what 0 replaces the whole grid with the returned goods list rather than
                // appending to it.
                GoodRecommendBean goods = (GoodRecommendBean) message.obj;
                goodsAdapter.setNewData(goods.getGoodsList());
                break;
            case 1:
                GrowthBean obj = (GrowthBean) message.obj;
                // A null GrowthBean leaves both growth labels as they were.
                if (obj!=null){
                    tvCurrentGrowth.setText("当前成长值: "+obj.getNowGrouth());
                    String content= "还需"+obj.getNeedGrouth() +" 成长值";
                     // State 0 appends the "keep" wording (保持) and any other state the "upgrade
                     // to" wording (升级为). Example: need 200, state 1, next level 3 gives 还需200
                     // 成长值升级为黄金会员.
                     if (obj.getState()==0){
                         content=content +"保持";
                     }else {
                         content=content +"升级为";
                     }
                    // Levels 1 to 4 map to bronze, silver, gold and platinum; every other value,
                    // such as 0 or 5, falls through to diamond.
                    switch (obj.getNextLevel()){
                        case 1:
                            content=content+"青铜会员";
                            break;
                        case 2:
                            content=content+"白银会员";
                            break;
                        case 3:
                            content=content+"黄金会员";
                            break;
                        case 4:
                            content=content+"铂金会员";
                            break;
                        default:
                            content=content+"钻石会员";
                            break;
                    }
                    tvNextLevel.setText(content);
                }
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
        // Attaches the four views and click handlers through PayBillActivity_ViewBinding.
        ButterKnife.bind(this);
    }


    /**
     * Drops a repeat click within 800 ms, so a double tap opens one screen.
     */
    @SingleClick(800)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_shop_home:
                MainActivity.jumpMainActivity(this);
                break;
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_pay_bill:
                // Opens the details of the order just paid, using the id saved in initData.
                TheOrderDetailsActivity.jumToTheOrderDetailsActivity(this,mOrderId,null,-1);
                break;
            case R.id.tv_more_recommend:
                // Shows more recommendations by opening the search list under LABEL_HOT.
                SearchListActivity.jumpToSearchListActivity(this,null, "LABEL_HOT",0);
                break;
        }
    }
}
