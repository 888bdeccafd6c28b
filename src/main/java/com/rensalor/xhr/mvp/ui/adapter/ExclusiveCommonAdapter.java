/*
 * Shows home-page banner images in a ViewPager as a looping banner, with an optional "view
 * details" label over each image. Tapping an image passes the banner's redirect URL and value to
 * PageJumpsUtils, with the context cast to Activity. With two or more banners the pager gets
 * Integer.MAX_VALUE pages, each mapped to banner page % size; with one banner it gets one page.
 * Created views are cached by page position until destroyItem drops them.
 */
package com.rensalor.xhr.mvp.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.rensalor.xhr.R;
import com.rensalor.xhr.mvp.entity.NewStarHomepageToOssBean;
import com.rensalor.xhr.utils.GlideUtils;
import com.rensalor.xhr.utils.OnMultiClickListener;
import com.rensalor.xhr.utils.PageJumpsUtils;
import com.rensalor.xhr.utils.PhoneUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExclusiveCommonAdapter extends PagerAdapter {
    private Context context;
    private List<NewStarHomepageToOssBean.XhrBannersInfoBean> list;
    private LayoutInflater inflater;
    private Map<Integer, View> map = new HashMap<>();

    /**
     * Defaults to false, meaning the label is hidden. A value passed through the three-argument
     * constructor must not be null, because it is unboxed in instantiateItem.
     */
    private Boolean visible = false;

    public ExclusiveCommonAdapter(Context ctx, List<NewStarHomepageToOssBean.XhrBannersInfoBean> list) {
        this.inflater = LayoutInflater.from(ctx);
        this.context = ctx;
        this.list = list;
    }

    public ExclusiveCommonAdapter(Context ctx, List<NewStarHomepageToOssBean.XhrBannersInfoBean> list, Boolean b) {
        this.inflater = LayoutInflater.from(ctx);
        this.context = ctx;
        this.list = list;
        this.visible = b;
    }

    @Override
    public int getCount() {
        // One banner gives a single, non-looping page; an empty list gives none; more than one
        // gives an effectively endless count.
        if (list.size() == 1) {
            return list.size();
        } else {
            if (list == null || list.size() == 0) {
                return 0;
            } else {
                return Integer.MAX_VALUE;
            }
        }

    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View view;
        // A cached view is still in the container, because destroyItem removes it from the
        // container and the map together, so it is not added again.
        if (map.containsKey(position) && map.get(position) != null) {
            view = map.get(position);
        } else {
            view = inflater.inflate(R.layout.item_home_vp, null);
            ImageView item_safety_vp_img = view.findViewById(R.id.item_safety_vp_img);
            TextView tv_view_details = view.findViewById(R.id.tv_view_details);
            GlideUtils.homeAd(context, list.get(position % list.size()).getAddress(), item_safety_vp_img, PhoneUtils.dp2px(context, 5));
            // Label visibility is fixed when the view is created; GONE also frees the space the
            // label takes in the layout.
            if (visible) {
                tv_view_details.setVisibility(View.VISIBLE);
            } else {
                tv_view_details.setVisibility(View.GONE);

            }
            // The handler captures the page position and works out the banner again on each tap.
            // The Activity cast requires the adapter to have been built with an Activity context.
            item_safety_vp_img.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    // For example, with 4 banners a tap on page 10 opens banner 10 % 4 = 2.
                    PageJumpsUtils.getinstance().jumpToPage((Activity) context, list.get(position % list.size()).getRedirectUrl(), list.get(position % list.size()).getValue());
                }
            });
            container.addView(view);
            map.put(position, view);
        }
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(map.get(position));
        // Removing the entry makes the next request for this position inflate a new view.
        map.remove(position);
    }

}
