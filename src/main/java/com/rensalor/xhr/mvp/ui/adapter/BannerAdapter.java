/*
 * Builds one page per pager position and caches each inflated page in a position-keyed map between
 * instantiateItem and destroyItem. Endless positions map back onto the banner list with position %
 * size, so position 7 with 3 banners shows banner 1. Each page loads its picture with a 5 dp
 * corner and sets the details label from the constructor flag. On a tap it hands the banner's
 * redirect url and value to PageJumpsUtils.
 */
package com.rensalor.xhr.mvp.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.rensalor.xhr.R;
import com.rensalor.xhr.mvp.entity.IndexInfoBean;
import com.rensalor.xhr.utils.GlideUtils;
import com.rensalor.xhr.utils.OnMultiClickListener;
import com.rensalor.xhr.utils.PageJumpsUtils;
import com.rensalor.xhr.utils.PhoneUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Banner pager for IndexInfoBean banners, endless like the other banner pagers: two or more
 * banners report Integer.MAX_VALUE pages, wrapped with position % size. A tap jumps through
 * PageJumpsUtils when the banner carries a redirect.
 */
public class BannerAdapter extends PagerAdapter {
    private Context context;
    private List<IndexInfoBean.BannerListBean> list;
    private LayoutInflater inflater;
    /**
     * Keys are pager positions, not banner indices, so with 3 banners positions 1 and 4 get
     * separate pages showing the same banner.
     */
    private Map<Integer, View> map = new HashMap<>();

    /**
     * Decides whether every page shows the details label. Only set through the constructor.
     */
    private Boolean visible = false;

    public BannerAdapter(Context ctx, List<IndexInfoBean.BannerListBean> list) {
        this.inflater = LayoutInflater.from(ctx);
        this.context = ctx;
        this.list = list;
    }

    public BannerAdapter(Context ctx, List<IndexInfoBean.BannerListBean> list, Boolean b) {
        this.inflater = LayoutInflater.from(ctx);
        this.context = ctx;
        this.list = list;
        this.visible = b;
    }

    /**
     * Zero banners give no page, and one banner gives a single page that cannot be swiped; only
     * two or more switch to the endless count.
     */
    @Override
    public int getCount() {
        if (list == null || list.size() == 0) {
            return 0;
        } else if (list.size() == 1) {
            return 1;
        } else {
            return Integer.MAX_VALUE;
        }
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View view;
        // A position still in the map reuses its page instead of inflating a new one.
        if (map.containsKey(position) && map.get(position) != null) {
            view = map.get(position);
        } else {
            view = inflater.inflate(R.layout.item_home_vp, null);
            ImageView item_safety_vp_img = view.findViewById(R.id.item_safety_vp_img);
            TextView tv_view_details = view.findViewById(R.id.tv_view_details);
            // The bean is captured final so the tap handler uses the banner this page was built
            // for.
            final IndexInfoBean.BannerListBean bean = list.get(position % list.size());
            GlideUtils.homeAd(context, bean.getBanner_url(), item_safety_vp_img, PhoneUtils.dp2px(context, 5));
            tv_view_details.setVisibility(visible ? View.VISIBLE : View.GONE);
            item_safety_vp_img.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    // Some screens fill only the picture; those banners have nothing to open.
                    if (!TextUtils.isEmpty(bean.getRedirectUrl())) {
                        // context is cast to Activity here, so this adapter must be built with an
                        // Activity context for taps to work.
                        PageJumpsUtils.getinstance().jumpToPage((Activity) context, bean.getRedirectUrl(), bean.getValue());
                    }
                }
            });
            container.addView(view);
            map.put(position, view);
        }
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the map's page for the position rather than the object argument; both are the
        // page built in instantiateItem.
        container.removeView(map.get(position));
        map.remove(position);
    }

}
