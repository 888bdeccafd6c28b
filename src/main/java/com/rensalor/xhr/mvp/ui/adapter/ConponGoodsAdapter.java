/*
 * Shows coupon goods in a RecyclerView, one row per bean, with its name, sort description, price
 * formatted to two decimals and a rounded thumbnail. The list is held by reference, and setList
 * swaps it and redraws every row. Taps on a row's root are passed by position to an optional
 * listener. Each holder sizes its image once, when it is created, from the screen width, so the
 * context given to the constructor must be an Activity.
 */
package com.rensalor.xhr.mvp.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rensalor.xhr.R;
import com.rensalor.xhr.mvp.entity.CouponGoodBean;
import com.rensalor.xhr.utils.GlideUtils;
import com.rensalor.xhr.utils.XhrCommonUtils;

import java.util.List;

public class ConponGoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference, not copied; getItemCount reads its size directly, so it must be set
     * before the RecyclerView asks for a count.
     */
    private List<CouponGoodBean> list;
    private Context context;
    private ConponGoodsAdapter.OnClickListener mListener;

    public void setListener(ConponGoodsAdapter.OnClickListener mListener) {
        this.mListener = mListener;
    }

    public ConponGoodsAdapter(List<CouponGoodBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    public void setList(List<CouponGoodBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.item_search_conpon_goods, null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The position captured here is the index at bind time, and it is the index the row's
        // click later reports.
        final CouponGoodBean bean = list.get(position);
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        myViewHolder.tv_title.setText(bean.getName());
        myViewHolder.tv_sort.setText(bean.getSortDescription());
        myViewHolder.tv_price.setText(XhrCommonUtils.format2Decimal(bean.getPrice()));
        // The last argument is 10dp converted to pixels.
        GlideUtils.cornerWith11(context, bean.getThumbnail(), myViewHolder.iv, XhrCommonUtils.dip2px(10));
        myViewHolder.ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps are ignored until setListener has supplied a listener.
                if (mListener != null) {
                    mListener.onClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title;
        TextView tv_sort;
        ImageView iv;
        TextView tv_price;
        LinearLayout ll_root;

        public MyViewHolder(View view) {
            super(view);
            ll_root = (LinearLayout) view.findViewById(R.id.ll_root);
            iv = (ImageView) view.findViewById(R.id.iv);

            // The cast needs the adapter to have been built with an Activity context; any other
            // Context throws ClassCastException when the first holder is created.
            int width = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth();//获取屏幕分辨率宽度

            int height = ((Activity) context).getWindowManager().getDefaultDisplay().getHeight();//获取屏幕分辨率高度

            // 图片宽度约为屏幕一半，高度在 210dp 基础上随机增加至多 45dp
            ViewGroup.LayoutParams layoutParams = iv.getLayoutParams();
            // The image takes half the screen width less 11dp. For example, on a 1080px-wide
            // screen where 11dp converts to 33px, the width is 540 - 33 = 507px.
            layoutParams.width = (width / 2) - XhrCommonUtils.dp2px(context, 11);
            // Math.random() is in [0, 1), so the added part runs from 0 up to just under 45dp.
            // Because this runs only when the holder is created, a recycled holder keeps its
            // height for whatever item it shows next.
            layoutParams.height = XhrCommonUtils.dp2px(context, 210) + (int) (Math.random() * XhrCommonUtils.dp2px(context, 45));
            iv.setLayoutParams(layoutParams);


            tv_title = (TextView) view.findViewById(R.id.tv_title);
            tv_sort = (TextView) view.findViewById(R.id.tv_sort);
            tv_price = (TextView) view.findViewById(R.id.tv_price);
        }
    }

    /**
     * Receives the adapter position of the row that was tapped.
     */
    public interface OnClickListener {
        void onClick(int i);
    }
}
