package com.rensalor.xhr.mvp.ui.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.rensalor.xhr.R;
import com.rensalor.xhr.mvp.entity.ClassificationListBean;
import com.rensalor.xhr.utils.GlideUtils;
import com.rensalor.xhr.utils.OnMultiClickListener;
import com.rensalor.xhr.utils.XhrCommonUtils;

import java.util.List;

/**
 * Entries of the selected category (the level-two list), each with its icon and name. A tap
 * reports the entry's id to OnClickListener. The type argument (0 local, 1 global) only tells
 * the two classify screens apart; rows look the same for both.
 */
public class ClassifyGoodsAdapter extends RecyclerView.Adapter<ClassifyGoodsAdapter.ViewHolder> {
    private Activity mContext;
    private LayoutInflater mInflater;
    private List<ClassificationListBean> mDatas;
    private OnClickListener mListener;

    public ClassifyGoodsAdapter(Activity context, List<ClassificationListBean> dataList, int type) {
        mContext = context;
        mDatas = dataList;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Replaces the list and refreshes at once; a null list shows nothing.
     */
    public void setDatas(List<ClassificationListBean> datas) {
        this.mDatas = datas;
        notifyDataSetChanged();
    }

    public void setListener(OnClickListener listener) {
        mListener = listener;
    }

    public interface OnClickListener {
        void onClick(int id);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_classify_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ClassificationListBean bean = mDatas.get(position);
        holder.tv_name.setText(bean.getName());
        GlideUtils.cornerWith11(mContext, bean.getIcon(), holder.iv_icon, XhrCommonUtils.dip2px(5));
        holder.itemView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (mListener != null) {
                    mListener.onClick(bean.getId());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas != null ? mDatas.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_icon;
        TextView tv_name;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_icon = itemView.findViewById(R.id.iv_icon);
            tv_name = itemView.findViewById(R.id.tv_name);
        }
    }
}
