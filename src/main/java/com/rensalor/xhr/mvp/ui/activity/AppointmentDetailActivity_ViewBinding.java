/*
 * Connects AppointmentDetailActivity's view fields to its layout and sends clicks on the back area
 * and the four sort labels to the activity's onViewClicked, which tells them apart by view id.
 * Views without a listener are only looked up and cast. The five clickable ones are also kept in
 * fields here so unbind can detach their listeners. The binding serves one activity and can be
 * unbound only once.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.rensalor.xhr.R;
import com.rensalor.xhr.widget.AutoScaleWidthImageView;
import com.rensalor.xhr.widget.CustomViewsPager;

public class AppointmentDetailActivity_ViewBinding implements Unbinder {
    private AppointmentDetailActivity target;

    private View llBackClickView;
    private View tvZhView;
    private View tvXlView;
    private View tvUpView;
    private View tvDownView;

    public AppointmentDetailActivity_ViewBinding(AppointmentDetailActivity target) {
        // Binding an activity uses its window's decor view as the root for every id lookup.
        this(target, target.getWindow().getDecorView());
    }

    public AppointmentDetailActivity_ViewBinding(final AppointmentDetailActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ll_back_click, "field 'llBackClick' and method 'onViewClicked'");
        target.llBackClick = Utils.castView(view, R.id.ll_back_click, "field 'llBackClick'", LinearLayout.class);
        llBackClickView = view;
        // Butter Knife's debouncing listener ignores further clicks until the main thread's next
        // message, so a quick double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Each required lookup throws when the id is missing from the inflated layout. The
        // activity can inflate either of two layouts, so both need every id bound here, including
        // tv_number and ll_tab.
        target.tabCourse = Utils.findRequiredViewAsType(source, R.id.tab_course, "field 'tabCourse'", SlidingTabLayout.class);
        target.rlCourseMenu = Utils.findRequiredViewAsType(source, R.id.rl_course_menu, "field 'rlCourseMenu'", RelativeLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", CustomViewsPager.class);
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", AutoScaleWidthImageView.class);
        target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", TextView.class);
        target.tvMinute = Utils.findRequiredViewAsType(source, R.id.tv_minute, "field 'tvMinute'", TextView.class);
        target.tvSecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tvSecond'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_zh, "field 'tvZh' and method 'onViewClicked'");
        target.tvZh = Utils.castView(view, R.id.tv_zh, "field 'tvZh'", TextView.class);
        tvZhView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_xl, "field 'tvXl' and method 'onViewClicked'");
        target.tvXl = Utils.castView(view, R.id.tv_xl, "field 'tvXl'", TextView.class);
        tvXlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_up, "field 'tvUp' and method 'onViewClicked'");
        target.tvUp = Utils.castView(view, R.id.tv_up, "field 'tvUp'", TextView.class);
        tvUpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_down, "field 'tvDown' and method 'onViewClicked'");
        target.tvDown = Utils.castView(view, R.id.tv_down, "field 'tvDown'", TextView.class);
        tvDownView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These fields are assigned by name, so renaming tv_active_title, tv_number or ll_tab in
        // the activity needs the same change here.
        target.tv_active_title = Utils.findRequiredViewAsType(source, R.id.tv_active_title, "field 'tv_active_title'", TextView.class);
        target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
        target.ll_tab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'll_tab'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        AppointmentDetailActivity target = this.target;
        // A second call throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llBackClick = null;
        target.tabCourse = null;
        target.rlCourseMenu = null;
        target.viewPager = null;
        target.ivIcon = null;
        target.tvHour = null;
        target.tvMinute = null;
        target.tvSecond = null;
        target.tvZh = null;
        target.tvXl = null;
        target.tvUp = null;
        target.tvDown = null;
        target.tv_active_title = null;
        target.tv_number = null;
        target.ll_tab = null;

        // Detaching the listeners releases the anonymous click handlers, which hold the activity.
        llBackClickView.setOnClickListener(null);
        llBackClickView = null;
        tvZhView.setOnClickListener(null);
        tvZhView = null;
        tvXlView.setOnClickListener(null);
        tvXlView = null;
        tvUpView.setOnClickListener(null);
        tvUpView = null;
        tvDownView.setOnClickListener(null);
        tvDownView = null;
    }
}
