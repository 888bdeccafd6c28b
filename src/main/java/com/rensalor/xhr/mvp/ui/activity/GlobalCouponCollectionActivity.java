/*
 * Shows a list of coupons that the user can claim or use. initData prepares the list and adapter,
 * then asks the presenter for coupons. Results come back through handleMessage: what 0 carries the
 * list, what 1 reports a successful claim and what 2 asks for the list again. Each row shows the
 * coupon's value and label according to its type, up to three goods previews and a button. That
 * button either claims the coupon through the presenter or opens GlobalFullReductionActivity with
 * the coupon's data.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rensalor.xhr.R;
import com.rensalor.xhr.mvp.entity.CouponBean;
import com.rensalor.xhr.mvp.presenter.CouponCollectionPresenter;
import com.rensalor.xhr.utils.GlideUtils;
import com.rensalor.xhr.utils.XhrCommonUtils;
import com.rensalor.xhr.utils.XhrToastUtil;
import com.rensalor.xhr.widget.GridSpacingItemDecoration;

import java.text.DecimalFormat;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class GlobalCouponCollectionActivity extends BaseActivity<CouponCollectionPresenter>
    implements IView {
  @BindView(R.id.ll_back_click)
  LinearLayout llBackClick;
  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;
  @BindView(R.id.layoutNoHttp)
  LinearLayout layoutNoHttp;
  @BindView(R.id.viewLine)
  View viewLine;
  /**
   * Created in initRecyclerView, which initData runs before its first list request, so it exists
   * when case 0 of handleMessage uses it.
   */
  private BaseQuickAdapter<CouponBean, BaseViewHolder> baseQuickAdapter;

  /**
   * Starts this screen from any activity and passes no extras.
   */
  public static void jumToGlobalCouponCollectionActivity(Activity paramActivity) {
    Intent intent = new Intent(paramActivity, GlobalCouponCollectionActivity.class);
    paramActivity.startActivity(intent);
  }

  @Override
  public void handleMessage(@NonNull Message message) {
    Preconditions.checkNotNull(message);
    switch (message.what) {
      case 0:
        // The unchecked cast trusts that what 0 always carries a List<CouponBean>; a null list is
        // still handed to setNewData after the empty state is shown.
        List<CouponBean> list = (List<CouponBean>) message.obj;
        // A null or empty list hides the divider and shows layoutNoHttp; any other list does the
        // reverse.
        if (list == null || list.size() == 0) {
          viewLine.setVisibility(View.GONE);
          layoutNoHttp.setVisibility(View.VISIBLE);
        } else {
          viewLine.setVisibility(View.VISIBLE);
          layoutNoHttp.setVisibility(View.GONE);
        }
        baseQuickAdapter.setNewData(list);
        break;
      case 1:
        //领取成功
        XhrToastUtil.TextToast("领取成功");
        break;
      case 2:
        //刷新券列表
        mPresenter.getGlobalDiscountCenterList(Message.obtain(this));
        break;
      default:

        break;
    }
  }

  @Override
  public void initData(@Nullable Bundle savedInstanceState) {
    XhrCommonUtils.setStatusBarMode(this, 1);
    initRecyclerView();
    mPresenter.getGlobalDiscountCenterList(Message.obtain(this));
  }

  private void initRecyclerView() {
    // A one-column grid with 20 dip spacing; turning off nested scrolling lets the list scroll
    // together with its parent.
    recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
    int spacingInPixels = XhrCommonUtils.dip2px(20);
    recyclerView.addItemDecoration(
        new GridSpacingItemDecoration(1, spacingInPixels, true)
    );
    recyclerView.setNestedScrollingEnabled(false);
    // convert runs for every row that is bound, including recycled rows, so each branch below must
    // reset whatever an earlier row set.
    baseQuickAdapter = new BaseQuickAdapter<CouponBean, BaseViewHolder>(R.layout.item_coupon_collection) {
      @Override
      protected void convert(BaseViewHolder helper, final CouponBean item) {
        helper.setText(R.id.tv_title, item.getName());
        helper.setText(R.id.tv_time, "有效期至:" + item.getUseEndTime());
        helper.setText(R.id.tv_fee_coupon, "¥" + item.getDisValue());
        // A mydiscount of "0" gives the white "立即领取" (claim now) button; any other value gives the
        // red "立即使用" (use now) button. A null value throws here.
        if (item.getMydiscount().equalsIgnoreCase("0")) {
          helper.setImageResource(R.id.item_coupon_background, R.drawable.item_coupon_collection);
          helper.setBackgroundRes(R.id.tv_get_coupon, R.drawable.coupon_collectinbg);
          helper.setText(R.id.tv_get_coupon, "立即领取");
          helper.setTextColor(R.id.tv_get_coupon, getResources().getColor(R.color.white));
        } else {
          helper.setImageResource(R.id.item_coupon_background, R.drawable.item_coupon_collection_my);
          helper.setBackgroundRes(R.id.tv_get_coupon, R.drawable.coupon_collectinbg_no);
          helper.setText(R.id.tv_get_coupon, "立即使用");
          helper.setTextColor(R.id.tv_get_coupon, getResources().getColor(R.color.red));
        }

        // Clearing the three slots keeps a recycled row from showing the previous coupon's goods.
        if (item.getGoodList().size() == 0) {
          helper.setText(R.id.tv_good_1, "");
          helper.setText(R.id.tv_good_2, "");
          helper.setText(R.id.tv_good_3, "");
          helper.setImageDrawable(R.id.img_good_1, null);
          helper.setImageDrawable(R.id.img_good_2, null);
          helper.setImageDrawable(R.id.img_good_3, null);
        }
        // 展示最多三件商品，不足三件时用最后一件补齐
        for (int i = 0; i < 3; i++) {
          // An empty goods list was cleared above, so the slots are filled only when it has goods.
          if (item.getGoodList().size() != 0) {
            // With 2 goods, i = 0 and 1 show goods 0 and 1, and i = 2 takes the else branch and
            // repeats goods 1; with 5 goods only the first three are shown.
            if (i < item.getGoodList().size()) {
              switch (i) {
                case 0:
                  helper.setText(R.id.tv_good_1, "¥" + XhrCommonUtils.format2Decimal(item.getGoodList().get(i).getPrice()));
                  GlideUtils.cornerWith34(GlobalCouponCollectionActivity.this, item.getGoodList().get(i).getThumbnail(), (ImageView) helper.getView(R.id.img_good_1), XhrCommonUtils.dip2px(9));
                  break;
                case 1:
                  helper.setText(R.id.tv_good_2, "¥" + XhrCommonUtils.format2Decimal(item.getGoodList().get(i).getPrice()));
                  GlideUtils.cornerWith34(GlobalCouponCollectionActivity.this, item.getGoodList().get(i).getThumbnail(), (ImageView) helper.getView(R.id.img_good_2), XhrCommonUtils.dip2px(9));

                  break;
                case 2:
                  helper.setText(R.id.tv_good_3, "¥" + XhrCommonUtils.format2Decimal(item.getGoodList().get(i).getPrice()));
                  GlideUtils.cornerWith34(GlobalCouponCollectionActivity.this, item.getGoodList().get(i).getThumbnail(), (ImageView) helper.getView(R.id.img_good_3), XhrCommonUtils.dip2px(9));
                  break;
              }
            } else {
              // Index size - 1 is the last item, and it is safe here because the list was checked
              // to be non-empty.
              switch (i) {
                case 0:
                  helper.setText(R.id.tv_good_1, "¥" + XhrCommonUtils.format2Decimal(item.getGoodList().get(item.getGoodList().size() - 1).getPrice()));
                  GlideUtils.cornerWith34(GlobalCouponCollectionActivity.this, item.getGoodList().get(item.getGoodList().size() - 1).getThumbnail(), (ImageView) helper.getView(R.id.img_good_1), XhrCommonUtils.dip2px(9));
                  break;
                case 1:
                  helper.setText(R.id.tv_good_2, "¥" + XhrCommonUtils.format2Decimal(item.getGoodList().get(item.getGoodList().size() - 1).getPrice()));
                  GlideUtils.cornerWith34(GlobalCouponCollectionActivity.this, item.getGoodList().get(item.getGoodList().size() - 1).getThumbnail(), (ImageView) helper.getView(R.id.img_good_2), XhrCommonUtils.dip2px(9));
                  break;
                case 2:
                  helper.setText(R.id.tv_good_3, "¥" + XhrCommonUtils.format2Decimal(item.getGoodList().get(item.getGoodList().size() - 1).getPrice()));
                  GlideUtils.cornerWith34(GlobalCouponCollectionActivity.this, item.getGoodList().get(item.getGoodList().size() - 1).getThumbnail(), (ImageView) helper.getView(R.id.img_good_3), XhrCommonUtils.dip2px(9));
                  break;
              }
            }
          }
        }

        // Types 1, 2, 4 and 5 overwrite the price text set above. Unknown types keep "¥" plus the
        // value. A null type throws in this switch.
        // The label starts as the layout's "优惠券"; only type 3 changes it.
        helper.setText(R.id.tv_juan_count_type, "优惠券");
        // Type "1" with disValue "85": 85 / 10 = 8.5 is formatted as "8.5", giving "8.5折扣券"; if
        // useType is "0", it shows "¥85现金券" instead. A disValue that is not numeric makes
        // parseDouble throw.
        switch (item.getType()) {
          case "1":
            //折扣卷
          {
            double v = Double.parseDouble(item.getDisValue()) / 10;
            DecimalFormat df = new DecimalFormat("0.0");
            String s = df.format(v);
            helper.setText(R.id.tv_fee_coupon, TextUtils.equals(item.getUseType(), "0") ? "¥" + item.getDisValue() + "现金券" : s + "折扣券");
          }
          break;
          case "2":
            //积分卷
            helper.setText(R.id.tv_fee_coupon, item.getDisValue() + "积分劵");
            break;
          case "3":
            //积分商城优惠券
            helper.setText(R.id.tv_juan_count_type, "积分商城优惠券");
            helper.setText(R.id.tv_fee_coupon, "¥" + item.getDisValue());
            break;
          case "4":
            //免邮
            helper.setText(R.id.tv_fee_coupon, "免邮券");
            break;
          case "5":
            //满减
            double v = Double.parseDouble(item.getDisValue()) / 10;
            DecimalFormat df = new DecimalFormat("0.0");
            String s = df.format(v);
            helper.setText(R.id.tv_fee_coupon, TextUtils.equals(item.getUseType(), "0") ? "¥" + item.getDisValue() + "现金券" : s + "折扣券");
            break;
          default:

            break;
        }

        // The type is parsed as an integer, so a type that is not numeric throws here even though
        // the switch above passed it through its default branch.
        if (Integer.valueOf(item.getType()).intValue() == 5) {
          //满减卷
          helper.setText(R.id.tv_use_condition, "满" + item.getAmount() + "减" + item.getDisValue());
        } else {
          // A goodFilter of "1" shows "全部可用" (usable on all goods); any other value shows "部分可用"
          // (usable on some).
          helper.setText(R.id.tv_use_condition, item.getGoodFilter().equalsIgnoreCase("1") ? "全部可用" : "部分可用");
        }
        // A new listener replaces the old one on every bind, so a recycled button always acts on
        // the item captured at this bind.
        helper.getView(R.id.tv_get_coupon).setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // The button decides again from mydiscount at click time, so the action matches the
            // text set above for this item.
            if (item.getMydiscount().equalsIgnoreCase("0")) {
              //立即领取
              mPresenter.globalReceiveDiscount(Message.obtain(GlobalCouponCollectionActivity.this, "msg"), item.getId());
            } else {
              //立即使用
              GlobalFullReductionActivity.jumpToFullReductionActivityWithCoupon(GlobalCouponCollectionActivity.this, item.getId(), item.getUseStartTime(), item.getUseEndTime(), item.getGoodFilter());
            }
          }
        });
      }
    };
    recyclerView.setAdapter(baseQuickAdapter);
  }

  @Override
  public void showLoading() {

  }

  @Override
  public void hideLoading() {

  }

  @Override
  public int initView(@Nullable Bundle savedInstanceState) {
    // The layout resource for this screen.
    return R.layout.activity_coupon_collection_global;
  }

  @Override
  public CouponCollectionPresenter obtainPresenter() {
    // The presenter is built from the application component taken from this context.
    return new CouponCollectionPresenter(ArtUtils.obtainAppComponentFromContext(this));
  }

  @Override
  public void showMessage(String message) {
    // A null message throws before any snackbar is shown.
    Preconditions.checkNotNull(message);
    ArtUtils.snackbarText(message);
  }

  @OnClick(R.id.ll_back_click)
  public void onViewClicked() {
    // The back button closes the screen without returning a result.
    finish();
  }
}
