/*
 * Builds pages the same way as the other banner pagers: each position's inflated page is cached in
 * a map until destroyItem, and positions wrap onto the banner list with position % size. The
 * picture comes from the banner's address with a 5 dp corner, and the details label is always
 * hidden. Unlike BannerAdapter, the tap handler looks the banner up again by position at tap time,
 * so it reads whatever the list holds at that index then.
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
import com.rensalor.xhr.mvp.entity.XhrHomePageBean;
import com.rensalor.xhr.utils.GlideUtils;
import com.rensalor.xhr.utils.OnMultiClickListener;
import com.rensalor.xhr.utils.PageJumpsUtils;
import com.rensalor.xhr.utils.PhoneUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Home page banner pager for XhrHomePageBean banners. Counting and wrapping work as in
 * GlobalCommonAdapter; taps go through PageJumpsUtils.
 */
public class CommonAdapter extends PagerAdapter {
    private Context context;
    private List<XhrHomePageBean.XhrBannersInfoBean> list;
    private LayoutInflater inflater;
    private Map<Integer, View> map = new HashMap<>();

    public CommonAdapter(Context ctx, List<XhrHomePageBean.XhrBannersInfoBean> list) {
        this.inflater = LayoutInflater.from(ctx);
        this.context = ctx;
        this.list = list;
    }

    @Override
    public int getCount() {
        if (list == null || list.size() == 0) {
            return 0;
        } else if (list.size() == 1) {
            return 1;
        } else {
            // With two or more banners the count is effectively unbounded, so the user can keep
            // swiping either way; position % size keeps any index inside the list, e.g. position
            // 10 with 4 banners shows banner 2.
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
        if (map.containsKey(position) && map.get(position) != null) {
            view = map.get(position);
        } else {
            view = inflater.inflate(R.layout.item_home_vp, null);
            ImageView item_safety_vp_img = view.findViewById(R.id.item_safety_vp_img);
            TextView tv_view_details = view.findViewById(R.id.tv_view_details);
            // position % size stays in range for any position the pager asks for, because getCount
            // returns 0 for an empty list.
            GlideUtils.homeAd(context, list.get(position % list.size()).getAddress(), item_safety_vp_img, PhoneUtils.dp2px(context, 5));
            tv_view_details.setVisibility(View.GONE);
            item_safety_vp_img.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    // Reads the list when tapped, not when the page was built.
                    XhrHomePageBean.XhrBannersInfoBean bean = list.get(position % list.size());
                    if (!TextUtils.isEmpty(bean.getRedirectUrl())) {
                        PageJumpsUtils.getinstance().jumpToPage((Activity) context, bean.getRedirectUrl(), bean.getValue());
                    }
                }
            });
            container.addView(view);
            // Recorded so destroyItem can find and remove this exact page.
            map.put(position, view);
        }
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(map.get(position));
        map.remove(position);
    }

}
