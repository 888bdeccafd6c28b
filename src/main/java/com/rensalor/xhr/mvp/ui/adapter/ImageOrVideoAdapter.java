package com.rensalor.xhr.mvp.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.rensalor.xhr.R;
import com.rensalor.xhr.utils.GlideUtils;
import com.rensalor.xhr.utils.XhrCommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Picked media of a new dynamic: local image paths (type 2) or one video path (type 1). An add
 * cell follows the images while fewer than 9 are picked (the picker's limit) and is absent in
 * video mode. Deleting removes the path from the list, which is the caller's own list object,
 * and then reports the removed position and the type; once the list is empty the adapter goes
 * back to no type, so the add cell shows again.
 */
public class ImageOrVideoAdapter extends RecyclerView.Adapter<ImageOrVideoAdapter.ViewHolder> {
    private static final int TYPE_ADD = 1;
    private static final int TYPE_MEDIA = 2;
    private static final int SELECT_MAX = 9;
    private static final int MEDIA_VIDEO = 1;

    private Context mContext;
    private LayoutInflater mInflater;
    private List<String> list = new ArrayList<>();
    /**
     * -1 nothing picked, 1 video, 2 images (the values of DynamicPublishingActivity.SelectType).
     */
    private int type = -1;
    private onAddPicClickListener mOnAddPicClickListener;
    private OnItemClickListener mItemClickListener;
    private OnItemDeleteListener mItemDeleteListener;

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    public interface OnItemDeleteListener {
        void onDeleteEvent(int position, int type);
    }

    public ImageOrVideoAdapter(Context context, onAddPicClickListener listener) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.mOnAddPicClickListener = listener;
    }

    public List<String> getData() {
        return list;
    }

    /**
     * No refresh here; the caller calls notifyDataSetChanged after it.
     */
    public void setList(List<String> list, int type) {
        this.list = list;
        this.type = type;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    public void setOnItemDeleteListener(OnItemDeleteListener listener) {
        this.mItemDeleteListener = listener;
    }

    private boolean showAdd() {
        return type != MEDIA_VIDEO && list.size() < SELECT_MAX;
    }

    @Override
    public int getItemCount() {
        return showAdd() ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position == list.size() ? TYPE_ADD : TYPE_MEDIA;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_image_or_video, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_ADD) {
            holder.iv_image.setVisibility(View.GONE);
            holder.tv_del.setVisibility(View.GONE);
            holder.tv_add.setVisibility(View.VISIBLE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnAddPicClickListener != null) {
                        mOnAddPicClickListener.onAddPicClick();
                    }
                }
            });
            return;
        }
        holder.tv_add.setVisibility(View.GONE);
        holder.iv_image.setVisibility(View.VISIBLE);
        holder.tv_del.setVisibility(View.VISIBLE);
        // Glide draws a frame for a local video path as well as the picture for an image path.
        GlideUtils.cornerWith11(mContext, list.get(position), holder.iv_image, XhrCommonUtils.dip2px(5));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(holder.getAdapterPosition(), v);
                }
            }
        });
        holder.tv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = holder.getAdapterPosition();
                if (index == RecyclerView.NO_POSITION || index >= list.size()) {
                    return;
                }
                int removedType = type;
                list.remove(index);
                if (list.size() == 0) {
                    type = -1;
                }
                notifyDataSetChanged();
                if (mItemDeleteListener != null) {
                    mItemDeleteListener.onDeleteEvent(index, removedType);
                }
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_image;
        TextView tv_del;
        TextView tv_add;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_image = itemView.findViewById(R.id.iv_image);
            tv_del = itemView.findViewById(R.id.tv_del);
            tv_add = itemView.findViewById(R.id.tv_add);
        }
    }
}
