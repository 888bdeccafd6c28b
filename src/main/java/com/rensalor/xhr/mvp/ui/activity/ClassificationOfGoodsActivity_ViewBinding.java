/*
 * Finds the activity's views by id, assigns them to its fields, and sends clicks on four views to
 * onViewClicked; unbind undoes all of this. Each lookup uses findRequiredView or
 * findRequiredViewAsType and gives the quoted field or method description for the error if the id
 * is missing. Clicks pass through DebouncingOnClickListener, which drops rapid repeat taps.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.rensalor.xhr.R;
import com.rensalor.xhr.widget.CustomViewsPager;

public class ClassificationOfGoodsActivity_ViewBinding implements Unbinder {
  /**
   * The target is non-null from construction until unbind, which clears it so that a second unbind
   * fails.
   */
  private ClassificationOfGoodsActivity target;

  /**
   * Each view that gets a click listener is kept in a field so unbind can remove the listener
   * later.
   */
  private View view2131297003;

  private View view2131296654;

  private View view2131297049;

  private View view2131296528;

  @UiThread
  public ClassificationOfGoodsActivity_ViewBinding(ClassificationOfGoodsActivity target) {
    // The window's decor view is the search root, so every bound id must be in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassificationOfGoodsActivity_ViewBinding(final ClassificationOfGoodsActivity target,
      View source) {
    this.target = target;

    View view;
    // This view is both assigned to a field and given a listener, so the description names the
    // field and the method.
    view = Utils.findRequiredView(source, R.id.ll_left_click, "field 'llLeftClick' and method 'onViewClicked'");
    target.llLeftClick = Utils.castView(view, R.id.ll_left_click, "field 'llLeftClick'", LinearLayout.class);
    view2131297003 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_search, "field 'etSearch' and method 'onViewClicked'");
    target.etSearch = Utils.castView(view, R.id.et_search, "field 'etSearch'", TextView.class);
    view2131296654 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_right_click, "field 'llRightClick' and method 'onViewClicked'");
    target.llRightClick = Utils.castView(view, R.id.ll_right_click, "field 'llRightClick'", LinearLayout.class);
    view2131297049 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivGoods = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'ivGoods'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.tvCurrentPrice = Utils.findRequiredViewAsType(source, R.id.tv_current_price, "field 'tvCurrentPrice'", TextView.class);
    target.tabCourse = Utils.findRequiredViewAsType(source, R.id.tab_course, "field 'tabCourse'", SlidingTabLayout.class);
    target.rlCourseMenu = Utils.findRequiredViewAsType(source, R.id.rl_course_menu, "field 'rlCourseMenu'", RelativeLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", CustomViewsPager.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    // cl_view has no field; only its listener is set, and the view is kept so the listener can be
    // removed.
    view = Utils.findRequiredView(source, R.id.cl_view, "method 'onViewClicked'");
    view2131296528 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ClassificationOfGoodsActivity target = this.target;
    // Calling unbind a second time throws instead of running a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llLeftClick = null;
    target.etSearch = null;
    target.llRightClick = null;
    target.ivGoods = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.tvTag = null;
    target.tvCurrentPrice = null;
    target.tabCourse = null;
    target.rlCourseMenu = null;
    target.viewPager = null;
    target.ivBg = null;

    // Removing the listeners drops the anonymous listeners, which hold the target activity.
    view2131297003.setOnClickListener(null);
    view2131297003 = null;
    view2131296654.setOnClickListener(null);
    view2131296654 = null;
    view2131297049.setOnClickListener(null);
    view2131297049 = null;
    view2131296528.setOnClickListener(null);
    view2131296528 = null;
  }
}
