/*
 * Feeds a grid one picture cell per url in the list. It reuses the cell the grid passes back when
 * there is one and loads the trimmed url into it with a 5 dp corner.
 */
package com.rensalor.xhr.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.rensalor.xhr.R;
import com.rensalor.xhr.utils.GlideUtils;
import com.rensalor.xhr.utils.XhrCommonUtils;

import java.util.List;

/**
 * Pictures of one comment, for the comment row's grid. A null list shows nothing.
 */
public class GoodsCommentAdapter extends BaseAdapter {
    private Context context;
    private List<String> list;
    private LayoutInflater inflater;

    public GoodsCommentAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // getCount returns 0 for a null list, so the grid never asks for an item in that case.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id because the urls carry no id of their own.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates only when no recycled cell is offered; with no holder tagged, the image view is
        // looked up again on each call.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_goods_comment, parent, false);
        }
        ImageView iv = convertView.findViewById(R.id.iv);
        // Entries split from "[a.jpg, b.jpg]" can keep a leading space.
        GlideUtils.cornerWith11(context, list.get(position).trim(), iv, XhrCommonUtils.dip2px(5));
        return convertView;
    }
}
