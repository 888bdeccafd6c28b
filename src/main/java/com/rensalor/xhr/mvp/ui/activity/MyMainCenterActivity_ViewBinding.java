/*
 * Wires MyMainCenterActivity's layout views into its fields and routes clicks on nine views to its
 * single onViewClicked(View) handler. The constructor looks up each view by resource id under the
 * source view, casts it to the field's type, and keeps a private reference to every clickable
 * view. unbind depends on those references: it clears the activity's fields, removes each click
 * listener and drops the reference. It may run only once, and a second call throws.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.rensalor.xhr.R;

public class MyMainCenterActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind. A null value is how unbind detects that the
   * bindings were already cleared.
   */
  private MyMainCenterActivity target;

  /**
   * Each View field like this holds one clickable view so that unbind can remove its listener.
   * Views without a click handler are not stored here.
   */
  private View view2131296780;

  private View view2131298036;

  private View view2131296819;

  private View view2131297591;

  private View view2131297693;

  private View view2131297881;

  private View view2131296678;

  private View view2131296842;

  private View view2131296776;

  /**
   * Uses the window's decor view as the search root, so the lookups cover the whole window
   * hierarchy of the activity.
   */
  public MyMainCenterActivity_ViewBinding(MyMainCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any id that is absent makes findRequiredView throw, and the description string names the field
   * or method in that exception. A view of the wrong class makes castView throw.
   */
  public MyMainCenterActivity_ViewBinding(final MyMainCenterActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_bg_head, "field 'ivBgHead' and method 'onViewClicked'");
    target.ivBgHead = Utils.castView(view, R.id.iv_bg_head, "field 'ivBgHead'", ImageView.class);
    view2131296780 = view;
    // DebouncingOnClickListener ignores further clicks on bound views until it re-enables itself
    // on the main thread, so a rapid double tap reaches onViewClicked once. The clicked view is
    // passed on so the handler can tell which view was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that have no click handler are found and cast in one call and need no stored
    // reference.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager_message, "field 'viewPager'", ViewPager.class);
    target.sl_message = Utils.findRequiredViewAsType(source, R.id.sl_message, "field 'sl_message'", SlidingTabLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_ziliao, "field 'tv_ziliao' and method 'onViewClicked'");
    target.tv_ziliao = Utils.castView(view, R.id.tv_ziliao, "field 'tv_ziliao'", TextView.class);
    view2131298036 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", ImageView.class);
    view2131296819 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLeaveWord = Utils.findRequiredViewAsType(source, R.id.tv_leave_word, "field 'tvLeaveWord'", TextView.class);
    target.llLeave = Utils.findRequiredViewAsType(source, R.id.ll_leave, "field 'llLeave'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_attention, "field 'tvAttention' and method 'onViewClicked'");
    target.tvAttention = Utils.castView(view, R.id.tv_attention, "field 'tvAttention'", TextView.class);
    view2131297591 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fans, "field 'tvFans' and method 'onViewClicked'");
    target.tvFans = Utils.castView(view, R.id.tv_fans, "field 'tvFans'", TextView.class);
    view2131297693 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_praise, "field 'tvPraise' and method 'onViewClicked'");
    target.tvPraise = Utils.castView(view, R.id.tv_praise, "field 'tvPraise'", TextView.class);
    view2131297881 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llView = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'llView'", LinearLayout.class);
    target.NestedScrollView = Utils.findRequiredViewAsType(source, R.id.NestedScrollView, "field 'NestedScrollView'", NestedScrollView.class);
    target.shareImg = Utils.findRequiredViewAsType(source, R.id.share_img, "field 'shareImg'", ImageView.class);
    target.icRedPoint = Utils.findRequiredViewAsType(source, R.id.ic_red_point, "field 'icRedPoint'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fl_comment, "field 'flComment' and method 'onViewClicked'");
    target.flComment = Utils.castView(view, R.id.fl_comment, "field 'flComment'", FrameLayout.class);
    view2131296678 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onViewClicked'");
    // The ivMore field is typed LinearLayout, so the element with this id must be a LinearLayout
    // or castView throws.
    target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", LinearLayout.class);
    view2131296842 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back view has a click handler but no field, so only the listener reference is kept.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131296776 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyMainCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes any later unbind fail fast at the guard above.
    this.target = null;

    target.ivBgHead = null;
    target.viewPager = null;
    target.sl_message = null;
    target.tv_ziliao = null;
    target.tvName = null;
    target.ivHead = null;
    target.tvLeaveWord = null;
    target.llLeave = null;
    target.tvAttention = null;
    target.tvFans = null;
    target.tvPraise = null;
    target.llView = null;
    target.NestedScrollView = null;
    target.shareImg = null;
    target.icRedPoint = null;
    target.flComment = null;
    target.ivMore = null;

    // Removing the listeners matters because each anonymous listener captures the activity through
    // target. Without this step the views would keep the activity reachable.
    view2131296780.setOnClickListener(null);
    view2131296780 = null;
    view2131298036.setOnClickListener(null);
    view2131298036 = null;
    view2131296819.setOnClickListener(null);
    view2131296819 = null;
    view2131297591.setOnClickListener(null);
    view2131297591 = null;
    view2131297693.setOnClickListener(null);
    view2131297693 = null;
    view2131297881.setOnClickListener(null);
    view2131297881 = null;
    view2131296678.setOnClickListener(null);
    view2131296678 = null;
    view2131296842.setOnClickListener(null);
    view2131296842 = null;
    view2131296776.setOnClickListener(null);
    view2131296776 = null;
  }
}
