/*
 * Attaches the tab strip and the custom view pager of HomePageToSwitchFragment from an inflated
 * view, and detaches them again. The constructor looks up each view by id and casts it, and fails
 * at once if a view is missing or of another type. unbind nulls both fields and may run only once.
 */
package com.rensalor.xhr.mvp.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.rensalor.xhr.R;
import com.rensalor.xhr.widget.CustomViewPager;

public class HomePageToSwitchFragment_ViewBinding implements Unbinder {
    private HomePageToSwitchFragment target;

    public HomePageToSwitchFragment_ViewBinding(HomePageToSwitchFragment target, View source) {
        this.target = target;

        target.home_sl = Utils.findRequiredViewAsType(source, R.id.home_sl, "field 'home_sl'", SlidingTabLayout.class);
        target.home_viewPager = Utils.findRequiredViewAsType(source, R.id.home_viewPager, "field 'home_viewPager'", CustomViewPager.class);
    }

    @Override
    public void unbind() {
        HomePageToSwitchFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.home_sl = null;
        target.home_viewPager = null;
    }
}
