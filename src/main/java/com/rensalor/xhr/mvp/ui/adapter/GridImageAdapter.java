/*
 * Shows the caller's picked pictures followed by one add cell, both from the same item layout with
 * one of the two child views hidden. getItemCount appends the add cell only while fewer than
 * selectMax pictures are picked, and getItemViewType marks the position equal to the list size as
 * the add cell, so the two methods must agree. Picture cells load the compressed path when
 * compression produced one, and the original path otherwise. Taps on a picture are reported by
 * adapter position.
 */
package com.rensalor.xhr.mvp.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.luck.picture.lib.entity.LocalMedia;
import com.rensalor.xhr.R;
import com.rensalor.xhr.utils.GlideUtils;
import com.rensalor.xhr.utils.XhrCommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of picked pictures followed by an add cell while fewer than selectMax are picked. A
 * picture tap reports its index in the list to OnItemClickListener; the add cell calls
 * onAddPicClickListener. The list is the caller's own object, kept by reference.
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
    /**
     * TYPE_ADD marks the trailing add cell; every other position is a picture.
     */
    private static final int TYPE_ADD = 1;
    private static final int TYPE_PICTURE = 2;

    private Context mContext;
    private LayoutInflater mInflater;
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * Defaults to 9 until setSelectMax changes it; a change shows only after the caller refreshes.
     */
    private int selectMax = 9;
    private onAddPicClickListener mOnAddPicClickListener;
    private OnItemClickListener mItemClickListener;

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    public GridImageAdapter(Context context, onAddPicClickListener listener) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.mOnAddPicClickListener = listener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    /**
     * No refresh here; the callers call notifyDataSetChanged after it.
     */
    public void setList(List<LocalMedia> list) {
        // The count and view-type methods treat a null list as empty.
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // Example: with selectMax 9, 3 pictures give 4 cells (the fourth is the add cell), and 9
        // pictures give exactly 9 cells with no add cell.
        int size = list != null ? list.size() : 0;
        return size < selectMax ? size + 1 : size;
    }

    @Override
    public int getItemViewType(int position) {
        int size = list != null ? list.size() : 0;
        // With a full list the add position is never reached, because getItemCount stops at size.
        return position == size ? TYPE_ADD : TYPE_PICTURE;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_grid_image, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Both branches set the visibility of both children because holders are reused between the
        // two kinds of cell.
        if (getItemViewType(position) == TYPE_ADD) {
            holder.iv_image.setVisibility(View.GONE);
            holder.tv_add.setVisibility(View.VISIBLE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnAddPicClickListener != null) {
                        mOnAddPicClickListener.onAddPicClick();
                    }
                }
            });
        } else {
            holder.tv_add.setVisibility(View.GONE);
            holder.iv_image.setVisibility(View.VISIBLE);
            LocalMedia media = list.get(position);
            // The compressed copy is what gets uploaded when there is one.
            String path = media.isCompressed() && !TextUtils.isEmpty(media.getCompressPath()) ? media.getCompressPath() : media.getPath();
            GlideUtils.cornerWith11(mContext, path, holder.iv_image, XhrCommonUtils.dip2px(5));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemClickListener != null) {
                        // getAdapterPosition is read at tap time, so the index reflects any list
                        // changes since binding.
                        mItemClickListener.onItemClick(holder.getAdapterPosition(), v);
                    }
                }
            });
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_image;
        TextView tv_add;

        public ViewHolder(View itemView) {
            super(itemView);
            // Both children come from one layout, so one holder class serves both kinds of cell.
            iv_image = itemView.findViewById(R.id.iv_image);
            tv_add = itemView.findViewById(R.id.tv_add);
        }
    }
}
