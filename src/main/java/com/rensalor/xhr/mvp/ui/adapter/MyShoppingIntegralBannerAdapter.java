/*
 * Feeds a ViewPager banner from a list of image URLs, inflating one page per position and loading
 * its image through GlideUtils. With two or more URLs the page count is Integer.MAX_VALUE and each
 * position maps to a URL by modulo, so the pager can keep swiping in one direction. One URL gives
 * a single page and an empty list gives none. Pages are cached by position in a map that
 * instantiateItem fills and destroyItem clears, and a constructor flag decides whether each page
 * shows its details label.
 */
package com.rensalor.xhr.mvp.ui.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.rensalor.xhr.R;
import com.rensalor.xhr.utils.GlideUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyShoppingIntegralBannerAdapter extends PagerAdapter {

    /**
     * Views keyed by pager position; an entry lives from instantiateItem until destroyItem for
     * that same position.
     */
    private Map<Integer, View> map = new HashMap<>();
    private List<String> list;
    private LayoutInflater inflater;
    private Boolean visible=false;

    private Context context;

    public MyShoppingIntegralBannerAdapter(Context context, List<String> list) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.list = list;
    }
    public MyShoppingIntegralBannerAdapter(Context context, List<String> list,Boolean visible) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.list = list;
        this.visible = visible;
    }

    @Override
    public int getCount() {
        // A single URL yields exactly one page, so the banner does not wrap; three URLs would
        // instead yield Integer.MAX_VALUE pages.
        if (list.size() == 1) {
            return list.size();
        } else  if (list != null && list.size() != 0) {
            return Integer.MAX_VALUE;
        } else {
            return 0;
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A cached view is returned as it is, without being added to the container again.
        if (map.containsKey(position) && map.get(position) != null) {
            return map.get(position);
        }
        View view = inflater.inflate(R.layout.item_home_vp, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.item_safety_vp_img);
        TextView tv_view_details = (TextView) view.findViewById(R.id.tv_view_details);
        // The position wraps onto the list: with 3 URLs, position 7 loads URL 7 % 3 = 1.
        GlideUtils.homeAd(context, list.get(position % list.size()), imageView,0);
        if(visible){
            tv_view_details.setVisibility(View.VISIBLE);
        }else {
            tv_view_details.setVisibility(View.GONE);
        }
        container.addView(view);
        map.put(position, view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(map.get(position));
        map.remove(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }
}
