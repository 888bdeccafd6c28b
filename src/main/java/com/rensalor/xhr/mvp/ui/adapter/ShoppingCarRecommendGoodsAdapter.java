/*
 * Displays recommended goods in a RecyclerView, each row showing a rounded thumbnail, name,
 * formatted price and a sales line. It reports a tapped item's id through an optional
 * OnClickListener. Data is held by reference: the list passed to the constructor replaces the
 * initial empty ArrayList, so a null argument leaves the adapter with no rows rather than failing
 * in getItemCount. setDatas swaps the list without notifying, so callers refresh the adapter after
 * it.
 */
package com.rensalor.xhr.mvp.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.rensalor.xhr.R;
import com.rensalor.xhr.mvp.entity.NullCartBean;
import com.rensalor.xhr.utils.GlideUtils;
import com.rensalor.xhr.utils.VideoUtil;
import com.rensalor.xhr.utils.XhrCommonUtils;

import java.util.ArrayList;
import java.util.List;

public class ShoppingCarRecommendGoodsAdapter extends RecyclerView.Adapter<ShoppingCarRecommendGoodsAdapter.ViewHolder> {
    protected Context mContext;
    protected LayoutInflater mInflater;
    protected List<NullCartBean.GoodsListBean> mDatas =new ArrayList<>();
    private OnClickListener mListener;

    public ShoppingCarRecommendGoodsAdapter(Context mContext, List<NullCartBean.GoodsListBean> mDatas) {
        this.mContext = mContext;
        this.mDatas = mDatas;
        mInflater= LayoutInflater.from(mContext);
    }

    public List<NullCartBean.GoodsListBean> getDatas() {
        return mDatas;
    }

    public ShoppingCarRecommendGoodsAdapter setDatas(List<NullCartBean.GoodsListBean> datas) {
        this.mDatas = datas;
        return this;
    }

    public void setListener(OnClickListener listener) {

        mListener = listener;
    }

    public interface OnClickListener{

        /**
         * Receives the item id converted to a String.
         */
        void onClick(String id);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_shopping_car_recommend,parent,false));
    }

    @Override
    public void onBindViewHolder(ShoppingCarRecommendGoodsAdapter.ViewHolder holder, int position) {
        NullCartBean.GoodsListBean bean = mDatas.get(position);
        holder.tv_name.setText(bean.getName());
        holder.tv_price.setText(XhrCommonUtils.formatDouble(bean.getPrice()));
        GlideUtils.cornerWith11(mContext, bean.getThumbnail(), holder.iv_icon,XhrCommonUtils.dip2px(5));
        // The sales number is passed to VideoUtil.BuyCount as text, and the suffix 人付款 (people
        // have paid) is appended.
        holder.tv_sum.setText(VideoUtil.BuyCount(bean.getSales()+"")+"人付款");
    }
    @Override
    public int getItemCount() {
        return mDatas != null ? mDatas.size() : 0;
    }
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_icon;
        TextView tv_name;
        TextView tv_price;
        TextView tv_sum;
        public ViewHolder(View itemView) {
            super(itemView);
            iv_icon=itemView.findViewById(R.id.iv_icon);
            tv_name=itemView.findViewById(R.id.tv_name);
            tv_price=itemView.findViewById(R.id.tv_price);
            tv_sum=itemView.findViewById(R.id.tv_sum);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Skips taps while the holder has no adapter position, such as during removal
                    // or before layout, which would otherwise index the list with -1.
                    if (mListener != null && getAdapterPosition() != RecyclerView.NO_POSITION){
                        // The id is turned into a String by concatenating it with an empty string,
                        // whatever type getId returns.
                        mListener.onClick(""+getDatas().get(getAdapterPosition()).getId());
                    }
                }
            });

        }
    }
}
