package com.rensalor.xhr.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.rensalor.xhr.R;
import com.rensalor.xhr.mvp.entity.XhrHomePageBean;
import com.rensalor.xhr.utils.GlideUtils;

import java.util.List;

/**
 * One page of the home function grid. It shows the slice of the full list that belongs to page
 * curIndex with pageSize entries a page; getItem returns the FunListBean, which the page's item
 * click reads.
 */
public class ViewPagerGridAdapter extends BaseAdapter {
    private Context context;
    private List<XhrHomePageBean.FunListBean> list;
    private LayoutInflater inflater;
    private int curIndex;
    private int pageSize;

    public ViewPagerGridAdapter(Context context, List<XhrHomePageBean.FunListBean> list, int curIndex, int pageSize) {
        this.context = context;
        this.list = list;
        this.curIndex = curIndex;
        this.pageSize = pageSize;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * A full page holds pageSize entries; the last page holds what is left. For example 23
     * entries in pages of 10 give 10, 10 and 3.
     */
    @Override
    public int getCount() {
        if (list == null) {
            return 0;
        }
        return list.size() > (curIndex + 1) * pageSize ? pageSize : (list.size() - curIndex * pageSize);
    }

    @Override
    public Object getItem(int position) {
        return list.get(position + curIndex * pageSize);
    }

    @Override
    public long getItemId(int position) {
        return position + curIndex * pageSize;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_view_pager_grid, parent, false);
            holder = new ViewHolder();
            holder.iv_icon = convertView.findViewById(R.id.iv_icon);
            holder.tv_name = convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        XhrHomePageBean.FunListBean bean = list.get(position + curIndex * pageSize);
        holder.tv_name.setText(bean.getName());
        GlideUtils.cornerWithNoBg(context, bean.getIcon(), holder.iv_icon, 0);
        return convertView;
    }

    class ViewHolder {
        ImageView iv_icon;
        TextView tv_name;
    }
}
