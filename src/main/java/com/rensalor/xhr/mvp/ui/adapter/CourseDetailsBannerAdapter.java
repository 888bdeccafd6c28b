/*
 * Pages a course's introduction pictures in a ViewPager as a looping banner. When there are two or
 * more pictures it reports Integer.MAX_VALUE pages and maps each page to picture index page %
 * size; with exactly one picture it shows a single page. Page views are cached in a map keyed by
 * page position, filled by instantiateItem and emptied by destroyItem.
 */
package com.rensalor.xhr.mvp.ui.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.rensalor.xhr.R;
import com.rensalor.xhr.mvp.entity.GetCurriculumDetailInfoBean;
import com.rensalor.xhr.utils.GlideUtils;
import com.rensalor.xhr.utils.PhoneUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CourseDetailsBannerAdapter extends PagerAdapter {
    private Context context;
    private List<GetCurriculumDetailInfoBean.IntroducePicListBean> list;
    private LayoutInflater inflater;
    private Map<Integer, View> map = new HashMap<>();

    public CourseDetailsBannerAdapter(Context ctx, List<GetCurriculumDetailInfoBean.IntroducePicListBean> list) {
        this.inflater = LayoutInflater.from(ctx);
        this.context = ctx;
        this.list = list;
    }

    @Override
    public int getCount() {
        if (list.size() == 1) {
            return list.size();
        } else {
            if (list == null || list.size() == 0) {
                return 0;
            } else {
                // A huge page count lets the pager scroll on as if the banner were endless; for
                // example, with 3 pictures page 7 shows picture 7 % 3 = 1.
                return Integer.MAX_VALUE;
            }
        }

    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // instantiateItem returns the page view itself as the key object, so identity comparison
        // is enough.
        return arg0 == arg1;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View view;
        // A cached view is still attached to the container, because destroyItem removes it from
        // the container and the map together, so it is returned without being added again.
        if (map.containsKey(position) && map.get(position) != null) {
            view = map.get(position);
        } else {
            view = inflater.inflate(R.layout.item_home_vp, null);
            ImageView item_safety_vp_img = view.findViewById(R.id.item_safety_vp_img);
            GlideUtils.homeAd(context, list.get(position % list.size()).getPicture(), item_safety_vp_img, PhoneUtils.dp2px(context, 5));
            container.addView(view);
            map.put(position, view);
        }
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(map.get(position));
        // Once the entry is dropped, a later request for the same position inflates and loads a
        // fresh view.
        map.remove(position);
    }

}
