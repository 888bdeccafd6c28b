/*
 * Builds a full-width sheet for choosing one value in each spec group of a product, plus a
 * quantity, and then either adding to the cart or going to settlement. initData must run before
 * show. It inflates the layout, wires the buttons, adds one row of tags per spec group and sets
 * the window size and position. posList holds the chosen value index for each group. getSpecId,
 * getSpecIcon and showSelectResult each rebuild the key "goodsId|value1|value2|...|" from it, hash
 * the key with XhrCommonUtils.MD5 and match it against each spec setting's label key to get that
 * SKU's id, icon or price.
 */
package com.rensalor.xhr.mvp.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cc.shinichi.library.ImagePreview;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rensalor.xhr.R;
import com.rensalor.xhr.mvp.entity.GoodDetailBean;
import com.rensalor.xhr.mvp.entity.SettleAccountBean;
import com.rensalor.xhr.mvp.ui.activity.GlobalSettlementAmountActivity;
import com.rensalor.xhr.utils.GlideUtils;
import com.rensalor.xhr.utils.OnMultiClickListener;
import com.rensalor.xhr.utils.XhrCommonUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class GlobalSpecificationDialog {
    private final Dialog dialog;
    private GoodDetailBean goodDetailBean;
    private BaseQuickAdapter<GoodDetailBean.SpecBean, BaseViewHolder> adapter;
    private ImageView iv_spec_icon;
    private TextView tv_spec_price;
    /**
     * Quantity shown in tv_num. It starts at 1, and the reduce button keeps it at 1 or more.
     */
    private int goodNum = 1;
    private TextView tv_select_guige;
    private TextView tv_num;
    /**
     * Image list handed to the preview. After initData it holds one URL: the goods thumbnail,
     * replaced by a matched SKU's icon when that icon is non-empty.
     */
    private List<String> selectSkuIconList;
    /**
     * One entry per spec group; entry i is the index of the chosen value in
     * goodDetailBean.getSpec().get(i).getValueList().
     */
    private List<Integer> posList = new ArrayList<>();
    /**
     * Only 1 shows ll_view1 and gives tv_go and tv_share their listeners.
     */
    private int type;
    private Activity context;
    private LayoutInflater inflater;

    public GlobalSpecificationDialog(Activity context, int type, GoodDetailBean goodDetailBean) {
        this.context = context;
        this.type = type;
        this.goodDetailBean = goodDetailBean;
        inflater = LayoutInflater.from(context);
        dialog = new Dialog(context, R.style.transparentFrameWindowStyle);
    }

    /**
     * goodDetailBean stays null with this constructor, and initData reads it without a check.
     */
    public GlobalSpecificationDialog(Activity context, int type) {
        this.context = context;
        this.type = type;
        inflater = LayoutInflater.from(context);
        dialog = new Dialog(context, R.style.transparentFrameWindowStyle);
    }

    /**
     * The cart callback gets the SKU id and quantity from tv_go. The click listener is called
     * after the settlement screen is started. Both are used only when type is 1.
     */
    public void initData(OnAddShopCarListener onAddShopCarListener, View.OnClickListener onClickListener) {
        View view = inflater.inflate(R.layout.dialog_specificaton_global, null);
        LinearLayout llView1 = view.findViewById(R.id.ll_view1);
        ImageView ivFinish = view.findViewById(R.id.iv_finish);
        TextView tvGo = view.findViewById(R.id.tv_go);
        TextView tvShare = view.findViewById(R.id.tv_share);
        RecyclerView specRv = view.findViewById(R.id.spec_rv);

        view.findViewById(R.id.view_out).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        iv_spec_icon = view.findViewById(R.id.iv_spec_icon);
        tv_spec_price = view.findViewById(R.id.tv_spec_price);
        TextView tvSpecCount = view.findViewById(R.id.tv_spec_count);
        tv_select_guige = view.findViewById(R.id.tv_select_guige);
        TextView tvReduce = view.findViewById(R.id.tv_reduce);
        tv_num = view.findViewById(R.id.tv_num);
        TextView tvAdd = view.findViewById(R.id.tv_add);
        selectSkuIconList = new ArrayList<>();


        // The preview always opens at index 0, the single image in selectSkuIconList.
        iv_spec_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImagePreview.getInstance()
                        .setContext(GlobalSpecificationDialog.this.context)
                        .setImageList(selectSkuIconList)
                        .setIndex(0)
                        .start();
            }
        });

        tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No upper limit is applied here, and the stock count is not consulted.
                goodNum++;
                showGoodCount();
            }
        });

        tvReduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: at 1, reduce makes goodNum 0, which is reset to 1, so the display stays
                // "1".
                goodNum--;
                if (goodNum < 1) {
                    goodNum = 1;
                }
                showGoodCount();
            }
        });



        ivFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        if (type == 1) {
            llView1.setVisibility(View.VISIBLE);
            tvGo.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    // getSpecId returns "" when no spec setting matches the selection, and that ""
                    // is still passed on. The quantity is sent as a decimal string.
                    onAddShopCarListener.OnAddShopCarEvent(getSpecId(), goodNum + "");
                    dialog.dismiss();
                }
            });

            tvShare.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    // Builds a one-item settlement list from the current selection: name,
                    // quantity, SKU id, selection label and brand. The icon is the matched SKU's
                    // icon if it is non-empty, otherwise the goods thumbnail.
                    List<SettleAccountBean> settleAccountBeanList = new ArrayList<>();
                    SettleAccountBean i = new SettleAccountBean();
                    i.setGoodName(goodDetailBean.getGoods().getName());
                    i.setGoodNum(goodNum + "");
                    i.setGoodIcon(goodDetailBean.getGoods().getThumbnail());
                    if (!TextUtils.isEmpty(getSpecIcon())) {
                        i.setGoodIcon(getSpecIcon());
                    }
                    i.setSkuid(getSpecId());
                    i.setSpecStr(getSpecStr());
                    i.setBrandId(goodDetailBean.getGoods().getBrandId());
                    settleAccountBeanList.add(i);
                    GlobalSettlementAmountActivity.jumpToSettlementAmountActivity(context, 0, settleAccountBeanList);
                    // view here is the inflated root of the sheet, not the tapped button, because
                    // the parameter is named v.
                    onClickListener.onClick(view);
                    dialog.dismiss();
                }
            });
        }


        // The picture, preview list and price start from the goods itself; showSelectResult below
        // overrides them when the default selection matches a SKU.
        GlideUtils.cornerWith11(context, goodDetailBean.getGoods().getThumbnail(), iv_spec_icon, 10);
        selectSkuIconList.add(goodDetailBean.getGoods().getThumbnail());
        tv_spec_price.setText("¥" + XhrCommonUtils.format2Decimal(goodDetailBean.getGoods().getPrice()));
        tvSpecCount.setText("库存" + goodDetailBean.getGoods().getInventory() + "件");
        // Rebuilt so posList has exactly one entry per spec group, with the first value of each
        // group selected. With no spec groups the key becomes just "goodsId|".
        posList.clear();
        for (int i = 0; i < goodDetailBean.getSpec().size(); i++) {
            posList.add(0);
        }
        specRv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));


        adapter = new BaseQuickAdapter<GoodDetailBean.SpecBean, BaseViewHolder>(R.layout.item_dialog_spec) {
            @Override
            protected void convert(BaseViewHolder helper, GoodDetailBean.SpecBean item) {

                TagFlowLayout rlTaglist = helper.getView(R.id.rl_taglist);

                helper.setText(R.id.tv_spec_title, item.getName());

                TagAdapter tagAdapter = new TagAdapter<GoodDetailBean.SpecBean.ValueListBean>(item.getValueList()) {

                    @Override
                    public View getView(FlowLayout parent, int position, GoodDetailBean.SpecBean.ValueListBean valueListBean) {
                        TextView tv = (TextView) inflater.inflate(R.layout.item_tag_list, null);

                        tv.setText(valueListBean.getName());

                        // helper.getAdapterPosition() indexes posList. This lines up because the
                        // adapter's data is getSpec() in the same order.
                        if (position == posList.get(helper.getAdapterPosition())) {
                            tv.setTextColor(ContextCompat.getColor(context, R.color.global_color));
                            tv.setBackground(context.getResources().getDrawable(R.drawable.shape_pink_btn_bg_global));
                        } else {
                            tv.setTextColor(0xFF333333);
                            tv.setBackground(context.getResources().getDrawable(R.drawable.shape_bg_btn));
                        }

                        return tv;
                    }
                };

                rlTaglist.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                    @Override
                    public boolean onTagClick(View view, int position, FlowLayout parent) {

                        // Stores the tapped index for this row and redraws the row's tags so only
                        // that tag is highlighted. Price, picture and label are then recomputed
                        // for the new combination.
                        posList.set(helper.getAdapterPosition(), position);

                        tagAdapter.notifyDataChanged();
                        showSelectResult();

                        return true;
                    }
                });

                rlTaglist.setAdapter(tagAdapter);

            }
        };

        specRv.setAdapter(adapter);


        // Creates the rows. The following showSelectResult shows the label and price for the first
        // value of every group.
        adapter.setNewData(goodDetailBean.getSpec());

        showSelectResult();

        inflater = LayoutInflater.from(context);
        //获得dialog的window窗口
        dialog.setContentView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        //设置窗口动画
        window.setWindowAnimations(R.style.main_menu_animstyle);
        // Sets the window to full width and content height with y at the display height, and
        // onWindowAttributesChanged applies these values.
        WindowManager.LayoutParams wl = window.getAttributes();
        WindowManager wm = (WindowManager) context.getSystemService(context.WINDOW_SERVICE);
        wl.x = 0;
        wl.y = wm.getDefaultDisplay().getHeight();
        //设置窗口宽度为充满全屏
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        //设置窗口高度为包裹内容
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        dialog.onWindowAttributesChanged(wl);
        //设置点击外围解散
        dialog.setCanceledOnTouchOutside(true);
    }

    /**
     * Example: goods id 12 with groups [Red, Blue] and [S, M] and posList [1, 0] gives the key
     * "12|Blue|S|". Its MD5 is compared with each spec setting's label key; the first match's id
     * is returned, else "". It needs posList filled by initData, or get(i) throws.
     */
    private String getSpecId() {
        String sku = goodDetailBean.getGoods().getId() + "|";

        for (int i = 0; i < goodDetailBean.getSpec().size(); i++) {

            GoodDetailBean.SpecBean.ValueListBean valueListBean = goodDetailBean.getSpec().get(i).getValueList().get(posList.get(i));

            String valueStr = valueListBean.getName();

            sku = sku + valueStr + "|";
        }

        String newSku = XhrCommonUtils.MD5(sku);

        for (int i = 0; i < goodDetailBean.getSpecSetting().size(); i++) {
            if (TextUtils.equals(goodDetailBean.getSpecSetting().get(i).getSpecLabelKey(), newSku)) {

                return goodDetailBean.getSpecSetting().get(i).getId();
            }
        }
        return "";
    }

    /**
     * Same key and lookup as getSpecId, but returns the matched setting's icon, which can itself
     * be null or empty.
     */
    private String getSpecIcon() {
        String sku = goodDetailBean.getGoods().getId() + "|";

        for (int i = 0; i < goodDetailBean.getSpec().size(); i++) {
            GoodDetailBean.SpecBean.ValueListBean valueListBean = goodDetailBean.getSpec().get(i).getValueList().get(posList.get(i));

            String valueStr = valueListBean.getName();

            sku = sku + valueStr + "|";
        }

        String newSku = XhrCommonUtils.MD5(sku);

        for (int i = 0; i < goodDetailBean.getSpecSetting().size(); i++) {

            if (TextUtils.equals(goodDetailBean.getSpecSetting().get(i).getSpecLabelKey(), newSku)) {

                return goodDetailBean.getSpecSetting().get(i).getIcon();
            }
        }

        return "";
    }

    /* 选中规格的文字描述 */
    private String getSpecStr() {

        // The chosen value names are appended with no separator, e.g. "选择  BlueS" for values Blue
        // and S.
        String specStr = "选择  ";

        for (int i = 0; i < goodDetailBean.getSpec().size(); i++) {

            String valueStr = goodDetailBean.getSpec().get(i).getValueList().get(posList.get(i)).getName();

            specStr = specStr + valueStr;
        }

        return specStr;
    }

    /* 搜索选中结果 */
    private void showSelectResult() {
        //sku=goodsId|选中值1|选中值2|选中值3
        String sku = goodDetailBean.getGoods().getId() + "|";
        // Builds the label and the lookup key in the same pass over the groups, then updates the
        // label, price and picture for the current selection.
        String specStr = "选择  ";

        //循环获取当前选中的设置
        for (int i = 0; i < goodDetailBean.getSpec().size(); i++) {
            GoodDetailBean.SpecBean.ValueListBean valueListBean = goodDetailBean.getSpec().get(i).getValueList().get(posList.get(i));

            String valueStr = valueListBean.getName();
            specStr = specStr + valueStr;
            sku = sku + valueStr + "|";
        }

        tv_select_guige.setText(specStr);

        //MD5加码
        String newSku = XhrCommonUtils.MD5(sku);

        // Resetting to the goods price first means an unmatched combination shows the base price,
        // not the previous SKU's price.
        tv_spec_price.setText("¥" + XhrCommonUtils.format2Decimal(goodDetailBean.getGoods().getPrice()));

        for (int i = 0; i < goodDetailBean.getSpecSetting().size(); i++) {
            if (TextUtils.equals(goodDetailBean.getSpecSetting().get(i).getSpecLabelKey(), newSku)) {
                String price = goodDetailBean.getSpecSetting().get(i).getPrice();

                tv_spec_price.setText("¥" + XhrCommonUtils.format2Decimal(price));

                // A null or empty icon leaves the previous picture and preview list in place.
                // Until a match with an icon is found, selectSkuIconList holds the goods thumbnail.
                if (goodDetailBean.getSpecSetting().get(i).getIcon() != null && !goodDetailBean.getSpecSetting().get(i).getIcon().equalsIgnoreCase("")) {
                    GlideUtils.cornerWith11(context, goodDetailBean.getSpecSetting().get(i).getIcon(), iv_spec_icon, 10);

                    selectSkuIconList.clear();
                    selectSkuIconList.add(goodDetailBean.getSpecSetting().get(i).getIcon());
                }

                // Only the first setting whose label key matches is used.
                break;
            }
        }
    }

    private void showGoodCount() {
        tv_num.setText(goodNum + "");
    }


    public void dismiss() {
        dialog.dismiss();
    }


    /**
     * Without a prior initData the dialog has no content view.
     */
    public void show() {
        dialog.show();
    }


    /**
     * skuId comes from getSpecId and may be ""; num is the quantity as a decimal string.
     */
    public interface OnAddShopCarListener {
        void OnAddShopCarEvent(String skuId, String num);
    }

}
