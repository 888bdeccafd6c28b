/*
 * Shows a RecyclerView list of provinces, one name per row, and broadcasts the tapped province
 * instead of calling a callback. Each tap posts an EventProvicne carrying the province id and
 * display text to the default simple EventBus, so the screen that needs the choice has to be
 * registered as a subscriber. The backing list is held by reference and may be null, which shows
 * as an empty list.
 */
package com.rensalor.xhr.mvp.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rensalor.xhr.R;
import com.rensalor.xhr.event.EventProvicne;
import com.rensalor.xhr.mvp.entity.ProvinceBean;
import com.rensalor.xhr.utils.OnMultiClickListener;

import java.util.List;

import org.simple.eventbus.EventBus;

public class ProvinceListAdapter extends RecyclerView.Adapter<ProvinceListAdapter.ViewHolder> {
    protected Context mContext;
    protected LayoutInflater mInflater;
    protected List<ProvinceBean> mDatas;

    public ProvinceListAdapter(Context context, List<ProvinceBean> dataList) {
        mContext = context;
        mDatas = dataList;
        mInflater = LayoutInflater.from(context);
    }

    public List<ProvinceBean> getDatas() {
        return mDatas;
    }

    /**
     * Swaps the list reference without notifying the adapter, so callers trigger the redraw
     * themselves; returns this for chaining.
     */
    public ProvinceListAdapter setDatas(List<ProvinceBean> datas) {
        this.mDatas = datas;
        return this;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_province_list, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final ProvinceBean bean = mDatas.get(position);
        holder.tv_name.setText(bean.getProvince_content());
        holder.ll_view.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                // Reads the row from mDatas at click time using the position this row was bound
                // with, so it reflects the list as it is when tapped.
                EventBus.getDefault().post(new EventProvicne(mDatas.get(position).getProvince_id(),
                        mDatas.get(position).getProvince_content()));
            }
        });
    }
    @Override
    public int getItemCount() {
        return mDatas != null ? mDatas.size() : 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        LinearLayout ll_view;
        public ViewHolder(View itemView) {
            super(itemView);
            tv_name=itemView.findViewById(R.id.tv_name);
            ll_view=itemView.findViewById(R.id.ll_view);
        }
    }
}
