/*
 * Builds a product option sheet inside a Dialog. Callers construct it with an Activity, a mode
 * number and a product bean, then call initData with an add-to-cart callback and a click listener,
 * then call show. Outside mode 4, a RecyclerView lists each option group from goodDetailBean with
 * a TagFlowLayout of its values, and posList holds the chosen value index per group. Each tag tap
 * rewrites posList, redraws the tags and runs showSelectResult to refresh the label, price and
 * image. getSpecId, getSpecIcon and showSelectResult all map the current choices to a SpecSetting
 * entry through an MD5 of the goods id plus the chosen names. Mode 4 instead shows fixed data from
 * preGoodDetailBean, with no option list and no add-to-cart button.
 */
package com.rensalor.xhr.mvp.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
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
import com.rensalor.xhr.mvp.entity.PreGoodDetailBean;
import com.rensalor.xhr.mvp.entity.SettleAccountBean;
import com.rensalor.xhr.mvp.ui.activity.SettlementAmountActivity;
import com.rensalor.xhr.utils.GlideUtils;
import com.rensalor.xhr.utils.OnMultiClickListener;
import com.rensalor.xhr.utils.XhrCommonUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class SpecificationDialog {
    /**
     * Created once per instance with the transparent frame style; initData fills it, and show and
     * dismiss act on it directly.
     */
    private final Dialog dialog;
    private LayoutInflater inflater;
    private Activity context;
    private GoodDetailBean goodDetailBean;

    /**
     * Mode switch read throughout initData: 1 and 4 make the llView1 button row visible, 4 alone
     * hides tv_go, drops the option list and reads preGoodDetailBean, and every other value reads
     * goodDetailBean.
     */
    private int type;
    private TextView tv_num;
    private TextView tv_spec_price;
    private TextView tv_select_guige;
    /**
     * Quantity passed to the cart callback and the settlement beans; it starts at 1, and the minus
     * handler never lets it go below 1.
     */
    private int goodNum = 1;
    /**
     * Holds one entry per option group, in the order of goodDetailBean.getSpec(), each being the
     * index of the chosen value in that group's value list. initData fills it with zeros, so the
     * first value of each group starts selected. It is indexed by adapter row, which equals the
     * group index because the adapter's data is that same spec list.
     */
    private List<Integer> posList = new ArrayList<>();
    private BaseQuickAdapter<GoodDetailBean.SpecBean, BaseViewHolder> adapter;
    private ImageView iv_spec_icon;
    /**
     * Image list handed to ImagePreview when the product image is tapped; it holds one URL,
     * replaced whenever showSelectResult finds a matching entry.
     */
    private List<String> selectSkuIconList;

    /**
     * Read only when type is 4.
     */
    private PreGoodDetailBean preGoodDetailBean;

    public SpecificationDialog(Activity context, int type) {
        this.context = context;
        this.type = type;
        inflater = LayoutInflater.from(context);
        dialog = new Dialog(context, R.style.transparentFrameWindowStyle);
    }

    public SpecificationDialog(Activity context, int type, GoodDetailBean goodDetailBean) {
        this.context = context;
        this.type = type;
        this.goodDetailBean = goodDetailBean;
        inflater = LayoutInflater.from(context);
        dialog = new Dialog(context, R.style.transparentFrameWindowStyle);
    }

    public SpecificationDialog(Activity context, int type, PreGoodDetailBean preGoodDetailBean) {
        this.context = context;
        this.type = type;
        inflater = LayoutInflater.from(context);
        this.preGoodDetailBean = preGoodDetailBean;
        dialog = new Dialog(context, R.style.transparentFrameWindowStyle);
    }

    /**
     * Must run before show, because it inflates the layout, wires every listener and sets the
     * dialog content and window attributes. Both onAddShopCarListener and onClickListener2 are
     * invoked only in mode 1; no other mode calls either of them.
     */
    public void initData(final OnAddShopCarListener onAddShopCarListener, final View.OnClickListener onClickListener2) {
        View view = inflater.inflate(R.layout.dialog_specificaton, null);
        LinearLayout llView1 = view.findViewById(R.id.ll_view1);
        ImageView iv_finish = view.findViewById(R.id.iv_finish);
        TextView tv_go = view.findViewById(R.id.tv_go);
        TextView tv_share = view.findViewById(R.id.tv_share);
        RecyclerView spec_rv = view.findViewById(R.id.spec_rv);

        view.findViewById(R.id.view_out).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        TextView tv_spec_count = view.findViewById(R.id.tv_spec_count);
        tv_select_guige = view.findViewById(R.id.tv_select_guige);
        iv_spec_icon = view.findViewById(R.id.iv_spec_icon);
        // The goods thumbnail is added below, so a tap before any option match still has an image
        // to preview.
        selectSkuIconList = new ArrayList<>();

        iv_spec_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Index 0 is always used because the list holds a single image.
                ImagePreview
                        .getInstance()
                        .setContext(context)
                        .setImageList(selectSkuIconList)
                        .setIndex(0)
                        .start();
            }
        });

        tv_spec_price = view.findViewById(R.id.tv_spec_price);
        TextView tv_reduce = view.findViewById(R.id.tv_reduce);
        tv_num = view.findViewById(R.id.tv_num);
        TextView tv_add = view.findViewById(R.id.tv_add);
        tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goodNum++;
                showGoodCount();
            }
        });
        tv_reduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Decrement, then clamp: a tap at quantity 1 leaves it at 1 and still refreshes
                // tv_num.
                goodNum--;
                if (goodNum < 1) {
                    goodNum = 1;
                }
                showGoodCount();
            }
        });

        iv_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        if (type == 1 || type == 4) {
            llView1.setVisibility(View.VISIBLE);
            if (type == 4) {
                tv_go.setVisibility(View.GONE);
            } else {
                // The callback gets the SKU id from getSpecId, which is an empty string when no
                // SpecSetting matches, and the quantity as a string such as "3". The sheet then
                // closes.
                tv_go.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        onAddShopCarListener.OnAddShopCarEvent(getSpecId(), goodNum + "");
                        dialog.dismiss();
                    }
                });
            }

            tv_share.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    // Mode 4 builds a single settlement entry straight from preGoodDetailBean's
                    // goods, with page type 2 and its promotion id, and leaves the sheet open. The
                    // other branch uses the current choices and closes the sheet after notifying
                    // onClickListener2.
                    if (type == 4) {
                        List<SettleAccountBean> list = new ArrayList<>();
                        SettleAccountBean settleAccountBean = new SettleAccountBean();
                        settleAccountBean.setSpecStr(preGoodDetailBean.getGoods().getSpecLabelKey());
                        settleAccountBean.setSkuid(preGoodDetailBean.getGoods().getSpecSettingId());
                        settleAccountBean.setPageType(2);
                        settleAccountBean.setPromotionId(preGoodDetailBean.getGoods().getSalesPromotionId());
                        settleAccountBean.setGoodName(preGoodDetailBean.getGoods().getXhrGoods().getName());
                        settleAccountBean.setGoodIcon(preGoodDetailBean.getGoods().getXhrGoods().getThumbnail());
                        settleAccountBean.setGoodNum(goodNum + "");
                        settleAccountBean.setPrice(preGoodDetailBean.getGoods().getXhrGoods().getPrice());
                        list.add(settleAccountBean);
                        SettlementAmountActivity.jumpToSettlementAmountActivity(context, 0, list);
                    } else {
                        List<SettleAccountBean> list = new ArrayList<>();
                        SettleAccountBean settleAccountBean = new SettleAccountBean();
                        settleAccountBean.setGoodName(goodDetailBean.getGoods().getName());
                        settleAccountBean.setGoodNum(goodNum + "");
                        // Icon, SKU id and label are all read from posList at tap time. Icon and
                        // id are empty strings when the choices match no SpecSetting entry.
                        settleAccountBean.setGoodIcon(getSpecIcon());
                        settleAccountBean.setSkuid(getSpecId());
                        settleAccountBean.setSpecStr(getSpecStr());
                        settleAccountBean.setBrandId(goodDetailBean.getGoods().getBrandId());
                        list.add(settleAccountBean);
                        SettlementAmountActivity.jumpToSettlementAmountActivity(context, 0, list);
                        // Receives the sheet's root view, not the tapped button.
                        onClickListener2.onClick(view);
                        dialog.dismiss();
                    }


                }
            });
        }

        // Initial price, stock and image come from the goods record. Outside mode 4,
        // showSelectResult below may then overwrite the price and image with those of the
        // preselected option.
        if (type == 4) {
            GlideUtils.cornerWith11(context, preGoodDetailBean.getGoods().getXhrGoods().getThumbnail(), iv_spec_icon, 10);
            selectSkuIconList.add(preGoodDetailBean.getGoods().getXhrGoods().getThumbnail());
            tv_spec_price.setText("¥" + XhrCommonUtils.format2Decimal(preGoodDetailBean.getGoods().getPrice()));
            tv_spec_count.setText("库存" + preGoodDetailBean.getGoods().getInventory() + "件");
        } else {
            GlideUtils.cornerWith11(context, goodDetailBean.getGoods().getThumbnail(), iv_spec_icon, 10);
            selectSkuIconList.add(goodDetailBean.getGoods().getThumbnail());
            tv_spec_price.setText("¥" + XhrCommonUtils.format2Decimal(goodDetailBean.getGoods().getPrice()));
            tv_spec_count.setText("库存" + goodDetailBean.getGoods().getInventory() + "件");
        }


        if (type != 4) {
            spec_rv.setVisibility(View.VISIBLE);
            // Cleared before refilling, so repeated initData calls keep exactly one entry per
            // group.
            posList.clear();
            for (int i = 0; i < goodDetailBean.getSpec().size(); i++) {
                posList.add(0);
            }
            spec_rv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            adapter = new BaseQuickAdapter<GoodDetailBean.SpecBean, BaseViewHolder>(R.layout.item_dialog_spec) {
                @Override
                protected void convert(final BaseViewHolder helper, final GoodDetailBean.SpecBean item) {
                    TagFlowLayout rl_taglist = (TagFlowLayout) helper.getView(R.id.rl_taglist);
                    helper.setText(R.id.tv_spec_title, item.getName());
                    // Built for each row on every bind. It reads posList live, so
                    // notifyDataChanged moves the highlight without rebinding the row.
                    TagAdapter<GoodDetailBean.SpecBean.ValueListBean> adapter = new TagAdapter<GoodDetailBean.SpecBean.ValueListBean>(item.getValueList()) {
                        @Override
                        public View getView(FlowLayout parent, final int position, GoodDetailBean.SpecBean.ValueListBean o) {
                            TextView tv = (TextView) inflater.inflate(R.layout.item_tag_list, null);
                            tv.setText(o.getName());
                            // A value is highlighted when its position equals the stored choice
                            // for this row; every other value gets the plain colour and
                            // background.
                            if (position == posList.get(helper.getAdapterPosition())) {
                                tv.setTextColor(0xfffa3620);
                                tv.setBackground(context.getResources().getDrawable(R.drawable.shape_pink_btn_bg));
                            } else {
                                tv.setTextColor(0xff333333);
                                tv.setBackground(context.getResources().getDrawable(R.drawable.shape_bg_btn));
                            }
                            return tv;
                        }
                    };
                    rl_taglist.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                        @Override
                        public boolean onTagClick(View view, int position, FlowLayout parent) {
                            // Stores the tapped index for this group, redraws this group's tags,
                            // and recalculates the label, price and image.
                            posList.set(helper.getAdapterPosition(), position);
                            adapter.notifyDataChanged();
                            showSelectResult();
                            return true;
                        }
                    });
                    rl_taglist.setAdapter(adapter);

                }
            };
            spec_rv.setAdapter(adapter);
            // The spec list becomes the adapter data, so row positions line up with posList
            // indices.
            adapter.setNewData(goodDetailBean.getSpec());
            // Runs once so that the label, price and image reflect the preselected first values
            // before any tap.
            showSelectResult();
        } else {
            spec_rv.setVisibility(View.GONE);
        }

        inflater = LayoutInflater.from(context);
        dialog.setContentView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        lp.x = 0; // 新位置X坐标
        // y is set to the full display height in pixels, the width matches the parent and the
        // height wraps the content. These values reach the window through
        // onWindowAttributesChanged, together with the animation style set above.
        lp.y = (int) (windowManager.getDefaultDisplay().getHeight()); // 新位置Y坐标
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT; // 宽度
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT; // 高度
        dialog.onWindowAttributesChanged(lp);
        // Touching outside the window also closes it, in addition to the view_out and iv_finish
        // handlers.
        dialog.setCanceledOnTouchOutside(true);


    }


    /**
     * Resolves the SKU id for the current choices. The key is the goods id followed by each chosen
     * value name, each ending in "|": goods 12 with Red and L chosen gives "12|Red|L|". The key's
     * MD5 from XhrCommonUtils is compared with each SpecSetting's specLabelKey, and the first
     * equal entry wins. With no match the result is an empty string. posList must hold a valid
     * index for every group.
     */
    private String getSpecId() {
        String specId = "";
        String keyStr = goodDetailBean.getGoods().getId() + "|";
        for (int i = 0; i < goodDetailBean.getSpec().size(); i++) {
            String name = goodDetailBean.getSpec().get(i).getValueList().get(posList.get(i)).getName();
            keyStr = keyStr + name + "|";
        }
        String mdkeuStr = XhrCommonUtils.MD5(keyStr);
        for (int i = 0; i < goodDetailBean.getSpecSetting().size(); i++) {
            if (TextUtils.equals(goodDetailBean.getSpecSetting().get(i).getSpecLabelKey(), mdkeuStr)) {
                specId = goodDetailBean.getSpecSetting().get(i).getId();
                break;
            }
        }
        return specId;
    }

    /**
     * Uses the same key and lookup as getSpecId but returns the matched entry's icon, or an empty
     * string when nothing matches.
     */
    private String getSpecIcon() {
        String img = "";
        String keyStr = goodDetailBean.getGoods().getId() + "|";
        for (int i = 0; i < goodDetailBean.getSpec().size(); i++) {
            String name = goodDetailBean.getSpec().get(i).getValueList().get(posList.get(i)).getName();
            keyStr = keyStr + name + "|";
        }
        String mdkeuStr = XhrCommonUtils.MD5(keyStr);
        for (int i = 0; i < goodDetailBean.getSpecSetting().size(); i++) {
            if (TextUtils.equals(goodDetailBean.getSpecSetting().get(i).getSpecLabelKey(), mdkeuStr)) {
                img = goodDetailBean.getSpecSetting().get(i).getIcon();
                break;
            }
        }
        return img;
    }


    /**
     * Appends the chosen names to the prefix with no separator, so Red and L yield the prefix
     * followed by "RedL". showSelectResult builds the same text for tv_select_guige.
     */
    private String getSpecStr() {
        String selectStr = "选择  ";
        for (int i = 0; i < goodDetailBean.getSpec().size(); i++) {
            String name = goodDetailBean.getSpec().get(i).getValueList().get(posList.get(i)).getName();
            selectStr = selectStr + name;
        }
        return selectStr;
    }

    /**
     * Does in one pass what getSpecStr and getSpecId do separately: it sets the label, then finds
     * the matching SpecSetting. On a match it shows that entry's price with two decimals and its
     * icon, falling back to the goods thumbnail when the icon is null or empty. It also resets
     * selectSkuIconList to that one image. With no match, the price and image keep their previous
     * values.
     */
    private void showSelectResult() {
        String selectStr = "选择  ";
        String keyStr = goodDetailBean.getGoods().getId() + "|";
        for (int i = 0; i < goodDetailBean.getSpec().size(); i++) {
            String name = goodDetailBean.getSpec().get(i).getValueList().get(posList.get(i)).getName();
            selectStr = selectStr + name;
            keyStr = keyStr + name + "|";
        }
        tv_select_guige.setText(selectStr);

        String mdkeuStr = XhrCommonUtils.MD5(keyStr);

        for (int i = 0; i < goodDetailBean.getSpecSetting().size(); i++) {
            if (TextUtils.equals(goodDetailBean.getSpecSetting().get(i).getSpecLabelKey(), mdkeuStr)) {
                String price = goodDetailBean.getSpecSetting().get(i).getPrice();
                tv_spec_price.setText("¥" + XhrCommonUtils.format2Decimal(price));
                if (
                        !(goodDetailBean.getSpecSetting().get(i).getIcon() == null || goodDetailBean.getSpecSetting().get(i).getIcon().equalsIgnoreCase(""))) {
                    GlideUtils.cornerWith11(context, goodDetailBean.getSpecSetting().get(i).getIcon(), iv_spec_icon, 10);
                    selectSkuIconList.clear();
                    selectSkuIconList.add(goodDetailBean.getSpecSetting().get(i).getIcon());
                } else {
                    GlideUtils.cornerWith11(context, goodDetailBean.getGoods().getThumbnail(), iv_spec_icon, 10);
                    selectSkuIconList.clear();
                    selectSkuIconList.add(goodDetailBean.getGoods().getThumbnail());
                }
                break;
            }
        }
    }


    /**
     * Only writes tv_num; the plus and minus handlers are what change goodNum.
     */
    private void showGoodCount() {
        tv_num.setText(goodNum + "");
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public void show() {
        dialog.show();
    }

    /**
     * 添加购物车
     */
    public interface OnAddShopCarListener {
        /**
         * Receives the SKU id produced by getSpecId and the quantity as a decimal string.
         */
        void OnAddShopCarEvent(String goodID, String num);
    }
}
