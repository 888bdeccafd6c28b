/*
 * Connects WechatBusinessLevelActivity to its layout. The constructor looks up each view by id
 * under a root view and casts it into the matching activity field. For the back area and the four
 * "click" text views, it also attaches a listener that forwards the tap to onViewClicked. Those
 * clickable views are also kept here, so unbind can null every activity field and detach every
 * listener. A binding works only once, because a second unbind throws.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensalor.xhr.R;

public class WechatBusinessLevelActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are written; it is set to null by unbind, which is how a repeated unbind
   * is detected.
   */
  private WechatBusinessLevelActivity target;

  /**
   * The five View fields hold the clickable views so their listeners can still be removed in
   * unbind after the activity's fields are cleared.
   */
  private View view7f0902eb;

  private View view7f090697;

  private View view7f0906a4;

  private View view7f0905a1;

  private View view7f09059f;

  @UiThread
  public WechatBusinessLevelActivity_ViewBinding(WechatBusinessLevelActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view has to be
    // set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WechatBusinessLevelActivity_ViewBinding(final WechatBusinessLevelActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description when the id is absent from the layout, naming
    // both the field and the click method that depend on it.
    view = Utils.findRequiredView(source, R.id.ll_left_click, "field 'llLeftClick' and method 'onViewClicked'");
    // castView checks that the found view is a LinearLayout and reports the field name if the type
    // differs.
    target.llLeftClick = Utils.castView(view, R.id.ll_left_click, "field 'llLeftClick'", LinearLayout.class);
    view7f0902eb = view;
    // DebouncingOnClickListener ignores quick repeated taps, so a burst of taps reaches
    // onViewClicked once rather than several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that take no clicks are found and cast in a single call and are not kept in this
    // object.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvShareNumber = Utils.findRequiredViewAsType(source, R.id.tv_share_number, "field 'tvShareNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_share_number_click, "field 'tvShareNumberClick' and method 'onViewClicked'");
    target.tvShareNumberClick = Utils.castView(view, R.id.tv_share_number_click, "field 'tvShareNumberClick'", TextView.class);
    view7f090697 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSignInNumber = Utils.findRequiredViewAsType(source, R.id.tv_sign_in_number, "field 'tvSignInNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sign_in_number_click, "field 'tvSignInNumberClick' and method 'onViewClicked'");
    target.tvSignInNumberClick = Utils.castView(view, R.id.tv_sign_in_number_click, "field 'tvSignInNumberClick'", TextView.class);
    view7f0906a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFansShareNumber = Utils.findRequiredViewAsType(source, R.id.tv_fans_share_number, "field 'tvFansShareNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_fans_share_number_click, "field 'tvFansShareNumberClick' and method 'onViewClicked'");
    target.tvFansShareNumberClick = Utils.castView(view, R.id.tv_fans_share_number_click, "field 'tvFansShareNumberClick'", TextView.class);
    view7f0905a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFansEffectiveShareNumber = Utils.findRequiredViewAsType(source, R.id.tv_fans_effective_share_number, "field 'tvFansEffectiveShareNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_fans_effective_share_number_click, "field 'tvFansEffectiveShareNumberClick' and method 'onViewClicked'");
    target.tvFansEffectiveShareNumberClick = Utils.castView(view, R.id.tv_fans_effective_share_number_click, "field 'tvFansEffectiveShareNumberClick'", TextView.class);
    view7f09059f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvExplain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'tvExplain'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WechatBusinessLevelActivity target = this.target;
    // A second unbind reaches this check with target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so even a partly finished unbind still
    // blocks a repeat.
    this.target = null;

    target.llLeftClick = null;
    target.recyclerView = null;
    target.tvShareNumber = null;
    target.tvShareNumberClick = null;
    target.tvSignInNumber = null;
    target.tvSignInNumberClick = null;
    target.tvFansShareNumber = null;
    target.tvFansShareNumberClick = null;
    target.tvFansEffectiveShareNumber = null;
    target.tvFansEffectiveShareNumberClick = null;
    target.tvExplain = null;

    // Removing the anonymous listeners, which capture target, stops these views from keeping the
    // activity reachable.
    view7f0902eb.setOnClickListener(null);
    view7f0902eb = null;
    view7f090697.setOnClickListener(null);
    view7f090697 = null;
    view7f0906a4.setOnClickListener(null);
    view7f0906a4 = null;
    view7f0905a1.setOnClickListener(null);
    view7f0905a1 = null;
    view7f09059f.setOnClickListener(null);
    view7f09059f = null;
  }
}
