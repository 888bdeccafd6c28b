/*
 * Shows the global home page's banner images in a ViewPager as a looping banner, with an optional
 * "view details" label. Tapping an image hands its redirect URL and value to
 * GlobalPageJumpsUtils.jumpToGlobalPage, with the context cast to Activity. With more than one
 * banner it reports Integer.MAX_VALUE pages and shows banner page % size; a single banner gives
 * one page. Page views are cached by position between instantiateItem and destroyItem.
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
import com.rensalor.xhr.mvp.entity.XhrHomePageBean;
import com.rensalor.xhr.utils.GlideUtils;
import com.rensalor.xhr.utils.GlobalPageJumpsUtils;
import com.rensalor.xhr.utils.OnMultiClickListener;
import com.rensalor.xhr.utils.PhoneUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GlobalCommonAdapter extends PagerAdapter {
    private Context context;
    private List<XhrHomePageBean.XhrBannersInfoBean> list;
    private LayoutInflater inflater;
    private Map<Integer, View> map = new HashMap<>();

    /**
     * False hides the label. A value given to the three-argument constructor must be non-null,
     * since it is unboxed when each view is built.
     */
    private Boolean visible = false;

    public GlobalCommonAdapter(Context ctx, List<XhrHomePageBean.XhrBannersInfoBean> list) {
        this.inflater = LayoutInflater.from(ctx);
        this.context = ctx;
        this.list = list;
    }

    public GlobalCommonAdapter(Context ctx, List<XhrHomePageBean.XhrBannersInfoBean> list, Boolean b) {
        this.inflater = LayoutInflater.from(ctx);
        this.context = ctx;
        this.list = list;
        this.visible = b;
    }

    @Override
    public int getCount() {
        // The count is 1 for one banner, 0 for none, and Integer.MAX_VALUE otherwise, so the pager
        // can keep scrolling.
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
        // A view still in the map is still attached, because destroyItem detaches it and forgets
        // it in one step, so it is reused as is.
        if (map.containsKey(position) && map.get(position) != null) {
            view = map.get(position);
        } else {
            view = inflater.inflate(R.layout.item_home_vp, null);
            ImageView item_safety_vp_img = view.findViewById(R.id.item_safety_vp_img);
            TextView tv_view_details = view.findViewById(R.id.tv_view_details);
            GlideUtils.homeAd(context, list.get(position % list.size()).getAddress(), item_safety_vp_img, PhoneUtils.dp2px(context, 5));
            // Visibility is decided once, when the view is created; GONE also takes the label out
            // of the layout.
            if (visible) {
                tv_view_details.setVisibility(View.VISIBLE);
            } else {
                tv_view_details.setVisibility(View.GONE);

            }
            // The position is captured by the handler, and the banner is looked up with modulo
            // each time it is tapped. The context must be an Activity for the cast.
            item_safety_vp_img.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    // For example, with 3 banners a tap on page 8 opens banner 8 % 3 = 2.
                    GlobalPageJumpsUtils.getinstance().jumpToGlobalPage((Activity) context, list.get(position % list.size()).getRedirectUrl(), list.get(position % list.size()).getValue());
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
        // Without the cache entry, the next request for this position inflates and loads a new
        // view.
        map.remove(position);
    }

}
