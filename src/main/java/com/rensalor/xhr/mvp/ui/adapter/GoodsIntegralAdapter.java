/*
 * Fills one checkout row per SettleAccountBean: an icon with a 5 dp corner, the name, the spec
 * text, the quantity as "X" plus the count, and a price whose unit comes from the page type fixed
 * at construction. Rows are recycled through a ViewHolder stored in the view's tag, so the
 * findViewById lookups run only once per inflated row.
 */
package com.rensalor.xhr.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.rensalor.xhr.R;
import com.rensalor.xhr.mvp.entity.SettleAccountBean;
import com.rensalor.xhr.utils.GlideUtils;
import com.rensalor.xhr.utils.XhrCommonUtils;

import java.util.List;

/**
 * Goods rows of a multi-item checkout. The page type decides the price column: 5 (points) shows
 * userCodeAmount + "积分", 6 (汤圆) shows userSweetAmount + "汤圆", any other type "¥" + price.
 */
public class GoodsIntegralAdapter extends BaseAdapter {
    private Context context;
    /**
     * Fixed for the adapter's life; showing another price unit needs a new adapter.
     */
    private int pageType;
    private List<SettleAccountBean> list;
    private LayoutInflater inflater;

    public GoodsIntegralAdapter(Context context, int pageType, List<SettleAccountBean> list) {
        this.context = context;
        this.pageType = pageType;
        this.list = list;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row already carries its holder in the tag, set when the row was first
        // inflated.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_goods_integral, parent, false);
            holder = new ViewHolder();
            holder.iv_icon = convertView.findViewById(R.id.iv_icon);
            holder.tv_name = convertView.findViewById(R.id.tv_name);
            holder.tv_specs = convertView.findViewById(R.id.tv_specs);
            holder.tv_price = convertView.findViewById(R.id.tv_price);
            holder.tv_num = convertView.findViewById(R.id.tv_num);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        SettleAccountBean bean = list.get(position);
        GlideUtils.cornerWith11(context, bean.getGoodIcon(), holder.iv_icon, XhrCommonUtils.dip2px(5));
        holder.tv_name.setText(bean.getGoodName());
        holder.tv_specs.setText(bean.getSpecStr());
        // E.g. a good number of 2 shows as "X2".
        holder.tv_num.setText("X" + bean.getGoodNum());
        // Example: page type 5 with userCodeAmount 300 shows "300积分"; page type 1 with price 19.9
        // shows "¥19.9".
        if (pageType == 5) {
            holder.tv_price.setText(bean.getUserCodeAmount() + "积分");
        } else if (pageType == 6) {
            holder.tv_price.setText(bean.getUserSweetAmount() + "汤圆");
        } else {
            holder.tv_price.setText("¥" + bean.getPrice());
        }
        return convertView;
    }

    /**
     * Cached child views of one row, kept in that row's tag.
     */
    class ViewHolder {
        ImageView iv_icon;
        TextView tv_name;
        TextView tv_specs;
        TextView tv_price;
        TextView tv_num;
    }
}
