/*
 * Lists shopping-cart entries in a RecyclerView, showing name, price, thumbnail, count, spec label
 * and a selection checkbox. Checkbox changes and taps on tv_add and tv_del are reported to
 * AdapterOnClickItemListener with action codes 1, 2 and 3 plus the bound position; the listener
 * does the work these actions need. Taps on the goods area open the global goods detail screen,
 * and taps on tv_other open the full-reduction screen. A tap that reaches the row view itself
 * sends its bean to the separate OnClickListener. setDatas replaces the list and redraws all rows.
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
import com.rensalor.xhr.mvp.ui.activity.GlobalGoodsDetailActivity;
import com.rensalor.xhr.utils.GlideUtils;
import com.rensalor.xhr.utils.OnMultiClickListener;
import com.rensalor.xhr.utils.XhrCommonUtils;

import java.util.List;

public class GlobalShoppingCarGoodsAdapter extends RecyclerView.Adapter<GlobalShoppingCarGoodsAdapter.ViewHolder> {
    private AdapterOnClickItemListener onClickItemListener;
    private Activity mContext;
    /**
     * May be null; getItemCount then reports 0 rows.
     */
    private List<GetCartListBean> mDatas;
    private LayoutInflater mInflater;

    public GlobalShoppingCarGoodsAdapter(Activity context, List<GetCartListBean> data) {
        this.mContext = context;
        mDatas = data;
        mInflater = LayoutInflater.from(context);
    }


    public List<GetCartListBean> getDatas() {
        return mDatas;
    }

    /**
     * Returns the adapter so calls can be chained.
     */
    public GlobalShoppingCarGoodsAdapter setDatas(List<GetCartListBean> datas) {
        this.mDatas = datas;
        this.notifyDataSetChanged();
        return this;
    }

    /**
     * Receives the whole cart bean, not a position.
     */
    public interface OnClickListener {
        void onClick(GetCartListBean bean);
    }

    private OnClickListener mListener;

    public void setListener(OnClickListener l) {
        this.mListener = l;
    }

    @Override
    public GlobalShoppingCarGoodsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but not attaching it gives the item layout params from the
        // RecyclerView, which attaches the view itself.
        GlobalShoppingCarGoodsAdapter.ViewHolder holder = new GlobalShoppingCarGoodsAdapter.ViewHolder(mInflater.inflate(R.layout.item_global_shopping_car_goods, parent, false));
        return holder;
    }

    public void setAdapterOnClickItemListener(AdapterOnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    @Override
    public void onBindViewHolder(GlobalShoppingCarGoodsAdapter.ViewHolder holder, final int position) {
        final GetCartListBean model = mDatas.get(position);

        // Set on every bind, so a recycled holder always shows the checkbox.
        holder.cb_check.setVisibility(View.VISIBLE);
        holder.tv_infor.setText(model.getName());
        holder.tv_price.setText(XhrCommonUtils.formatDouble(model.getPrice()));
        GlideUtils.cornerWith11(mContext, model.getThumbnail(), holder.iv_icon,
                XhrCommonUtils.dip2px(5));
        // Appending "" turns the count into text; passing a bare int to setText would be read as a
        // string resource id.
        holder.tv_num.setText(model.getCount() + "");
        // The old listener is removed first, so restoring this row's checked state on a recycled
        // holder does not fire the previous row's listener and change another bean.
        holder.cb_check.setOnCheckedChangeListener(null);
        holder.cb_check.setChecked(model.isSelect());
        holder.tv_specs.setText(model.getSpecLableValue());

        holder.cb_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The selection is written into the bean before the listener is told, so a caller
                // that reads the list sees the new flag.
                model.setSelect(isChecked);
                if (onClickItemListener != null) {
                    // Code 1 means the selection changed; tv_add sends 2 and tv_del sends 3, each
                    // with the position captured at bind time.
                    onClickItemListener.onClickItemListener(1, position);
                }
            }
        });

        holder.tv_add.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (onClickItemListener != null) {
                    onClickItemListener.onClickItemListener(2, position);
                }
            }
        });

        holder.tv_del.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (onClickItemListener != null) {
                    onClickItemListener.onClickItemListener(3, position);
                }
            }
        });

        holder.ll_view.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Reads the bean from the current list at tap time, using the bound position, and
                // passes its goods id with -1.
                GlobalGoodsDetailActivity.jumpToGoodsDetailActivity(mContext, mDatas.get(position).getGoodId(), -1);

            }
        });

        holder.tv_other.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                FullReductionActivity.jumpToFullReductionActivity(mContext);

            }
        });


    }


    @Override
    public int getItemCount() {
        // Null-safe, unlike the other methods that index into mDatas directly.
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

        public ViewHolder(View view) {
            super(view);
            ll_discount = (LinearLayout) view.findViewById(R.id.ll_discount);
            ll_view = (LinearLayout) view.findViewById(R.id.ll_view);
            cb_check = (CheckBox) view.findViewById(R.id.cb_check);
            iv_icon = (ImageView) view.findViewById(R.id.iv_icon);
            tv_infor = (TextView) view.findViewById(R.id.tv_infor);
            tv_price = (TextView) view.findViewById(R.id.tv_price);
            tv_other = (TextView) view.findViewById(R.id.tv_other);
            tv_add = (TextView) view.findViewById(R.id.tv_add);
            tv_del = (TextView) view.findViewById(R.id.tv_del);
            tv_num = (TextView) view.findViewById(R.id.tv_num);
            tv_specs = (TextView) view.findViewById(R.id.tv_specs);

            // The bean is looked up from the holder's current adapter position at tap time. Taps
            // handled by the clickable child views set in onBindViewHolder are used by those views
            // and never reach this listener.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onClick(getDatas().get(getAdapterPosition()));
                    }
                }
            });
        }
    }

}
