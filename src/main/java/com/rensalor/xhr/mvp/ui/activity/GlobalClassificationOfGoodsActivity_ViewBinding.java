/*
 * Binds the goods-classification screen's views into fields of a
 * GlobalClassificationOfGoodsActivity and routes its clicks back to that activity. The constructor
 * looks up each required view by id under a root view, casts it and assigns the matching field.
 * Four views get a debounced click listener, and each listener forwards the clicked view to the
 * shared target.onViewClicked(View). Those four views are also kept in this object's own fields so
 * that unbind can detach their listeners. unbind then nulls every field and can run only once.
 */
package com.rensalor.xhr.mvp.ui.activity;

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

public class GlobalClassificationOfGoodsActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null until unbind; unbind reads null here as "already cleared".
   */
  private GlobalClassificationOfGoodsActivity target;

  /**
   * Each of the four view fields keeps one clicked view so unbind can remove its listener;
   * view2131296528 is the only one whose view is not also stored in a field of target.
   */
  private View view2131297003;

  private View view2131296654;

  private View view2131297049;

  private View view2131296528;

  public GlobalClassificationOfGoodsActivity_ViewBinding(
      GlobalClassificationOfGoodsActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required-view lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public GlobalClassificationOfGoodsActivity_ViewBinding(
      final GlobalClassificationOfGoodsActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception that is thrown when the id is missing
    // or the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.ll_left_click, "field 'llLeftClick' and method 'onViewClicked'");
    target.llLeftClick = Utils.castView(view, R.id.ll_left_click, "field 'llLeftClick'", LinearLayout.class);
    view2131297003 = view;
    // Each listener passes the clicked view p0, so onViewClicked can tell by its id which of the
    // four views fired.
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
    // Views with no click handler are looked up and cast in a single call.
    target.ivGoods = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'ivGoods'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.tvCurrentPrice = Utils.findRequiredViewAsType(source, R.id.tv_current_price, "field 'tvCurrentPrice'", TextView.class);
    target.tabCourse = Utils.findRequiredViewAsType(source, R.id.tab_course, "field 'tabCourse'", SlidingTabLayout.class);
    target.rlCourseMenu = Utils.findRequiredViewAsType(source, R.id.rl_course_menu, "field 'rlCourseMenu'", RelativeLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", CustomViewsPager.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    // cl_view is bound only for its click, so no field of target receives it.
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
    GlobalClassificationOfGoodsActivity target = this.target;
    // A second call throws instead of silently doing nothing.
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

    // Removing the listeners drops the anonymous listeners, and with them their reference to
    // target, from the views.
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
