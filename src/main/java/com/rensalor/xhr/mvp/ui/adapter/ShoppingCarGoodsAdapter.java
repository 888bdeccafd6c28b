/*
 * Renders shopping cart lines in a RecyclerView with a selection checkbox, thumbnail, name, price,
 * spec text and count, and routes row actions to callers. A checkbox change writes the selection
 * into the bean, then reports action code 1 with the position to the AdapterOnClickItemListener.
 * The add and delete buttons report codes 2 and 3 the same way. Tapping the row's ll_view opens
 * the goods detail screen, tv_other opens the full reduction screen, and a tap on the whole item
 * view hands the bean to the separate OnClickListener. Both listeners are optional and are checked
 * for null before each call.
 */
package com.rensalor.xhr.mvp.ui.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rensalor.xhr.R;
import com.rensalor.xhr.mvp.entity.GetCartListBean;
import com.rensalor.xhr.mvp.ui.activity.FullReductionActivity;
import com.rensalor.xhr.mvp.ui.activity.GoodsDetailActivity;
import com.rensalor.xhr.utils.GlideUtils;
import com.rensalor.xhr.utils.OnMultiClickListener;
import com.rensalor.xhr.utils.XhrCommonUtils;

import java.util.List;

public class ShoppingCarGoodsAdapter extends RecyclerView.Adapter<ShoppingCarGoodsAdapter.ViewHolder> {
    private Activity mContext;
    private LayoutInflater mInflater;
    /**
     * Cart lines, held by reference; the select flag on each bean is the checkbox state that
     * survives view recycling.
     */
    private List<GetCartListBean> mDatas;
    private OnClickListener mListener;
    private AdapterOnClickItemListener onClickItemListener;

    public ShoppingCarGoodsAdapter(Activity context, List<GetCartListBean> dataList) {
        mContext = context;
        mDatas = dataList;
        mInflater = LayoutInflater.from(context);
    }

    public List<GetCartListBean> getDatas() {
        return mDatas;
    }

    /**
     * Replaces the list and redraws all rows at once; returns this for chaining.
     */
    public ShoppingCarGoodsAdapter setDatas(List<GetCartListBean> datas) {
        this.mDatas = datas;
        notifyDataSetChanged();
        return this;
    }

    public void setListener(OnClickListener listener) {

        mListener = listener;
    }

    public interface OnClickListener {


        void onClick(GetCartListBean bean);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_shopping_car_goods, parent, false));
    }

    /**
     * The listener receives an action code (1 for selection changed, 2 for add, 3 for delete) and
     * the position the row was bound with.
     */
    public void setAdapterOnClickItemListener(AdapterOnClickItemListener onClickItemListener){
        this.onClickItemListener=onClickItemListener;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final GetCartListBean bean = mDatas.get(position);
        holder.cb_check.setVisibility(View.VISIBLE);
        holder.tv_infor.setText(bean.getName());
        holder.tv_price.setText(XhrCommonUtils.formatDouble(bean.getPrice()));
        GlideUtils.cornerWith11(mContext,bean.getThumbnail(), holder.iv_icon,XhrCommonUtils.dip2px( 5));
        // The count is concatenated with an empty string because setText with a bare int would
        // look it up as a string resource id.
        holder.tv_num.setText(bean.getCount() + "");
        // Detach the recycled holder's old listener so setChecked doesn't update the previous item
        holder.cb_check.setOnCheckedChangeListener(null);
        // Restores the stored selection while no listener is attached, so binding does not report
        // a change.
        holder.cb_check.setChecked(bean.isSelect());
        holder.tv_specs.setText(bean.getSpecLableValue());

        holder.cb_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The bean is updated before the callback, so the listener reads the new selection
                // from the bean.
                bean.setSelect(isChecked);
                if(onClickItemListener!=null){
                    onClickItemListener.onClickItemListener(1,position);
                }
            }
        });

        holder.tv_add.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                if(onClickItemListener!=null){
                    // The adapter does not change the count itself; codes 2 and 3 only report the
                    // tap.
                    onClickItemListener.onClickItemListener(2,position);
                }
            }
        });
        holder.tv_del.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                if(onClickItemListener!=null){
                   onClickItemListener.onClickItemListener(3,position);
                }
            }
        });
        holder.ll_view.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                // Looks up the good id from the current list at click time through the bound
                // position.
                GoodsDetailActivity.jumpToGoodsDetailActivity(mContext,mDatas.get(position).getGoodId(),-1);
            }
        });
        holder.tv_other.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                FullReductionActivity.jumpToFullReductionActivity(mContext);
            }
        });
    }
    @Override
    public int getItemCount() {
        return mDatas != null ? mDatas.size() : 0;
    }
    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_discount;
        LinearLayout ll_view;
        CheckBox cb_check;
        ImageView iv_icon;
        TextView tv_infor;
        TextView tv_price;
        TextView tv_other;
        TextView tv_add;
        TextView tv_del;
        TextView tv_num;
        TextView tv_specs;
        public ViewHolder(View itemView) {
            super(itemView);
            ll_discount=itemView.findViewById(R.id.ll_discount);
            ll_view=itemView.findViewById(R.id.ll_view);
            cb_check= (CheckBox) itemView.findViewById(R.id.cb_check);
            iv_icon=itemView.findViewById(R.id.iv_icon);
            tv_infor=itemView.findViewById(R.id.tv_infor);
            tv_price=itemView.findViewById(R.id.tv_price);
            tv_other=itemView.findViewById(R.id.tv_other);
            tv_add=itemView.findViewById(R.id.tv_add);
            tv_del = (TextView) itemView.findViewById(R.id.tv_del);
            tv_num=itemView.findViewById(R.id.tv_num);
            tv_specs= (TextView) itemView.findViewById(R.id.tv_specs);
            // Unlike the button listeners, this looks the bean up by getAdapterPosition at click
            // time rather than by the bound position.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (mListener != null){
                        mListener.onClick(getDatas().get(getAdapterPosition()));
                    }
                }
            });

        }
    }
}
