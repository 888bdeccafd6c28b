/*
 * Connects ApplyForWechatBusinessResultActivity to its layout. Three clickable views are found,
 * cast into the activity's fields and given debouncing listeners that call onViewClicked, while
 * imageContent is looked up without a listener. unbind nulls the four fields, removes the three
 * listeners and throws if it is called a second time.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensalor.xhr.R;

public class ApplyForWechatBusinessResultActivity_ViewBinding implements Unbinder {
  private ApplyForWechatBusinessResultActivity target;

  /**
   * Kept so unbind can detach the listeners after the activity's own fields are cleared.
   */
  private View tvReApplyView;
  private View tvBackView;
  private View llLeftClickView;

  public ApplyForWechatBusinessResultActivity_ViewBinding(
      ApplyForWechatBusinessResultActivity target) {
    // The decor view root needs the activity's content view to be set first, or the required
    // lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public ApplyForWechatBusinessResultActivity_ViewBinding(
      final ApplyForWechatBusinessResultActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_re_apply, "field 'tvReApply' and method 'onViewClicked'");
    target.tvReApply = Utils.castView(view, R.id.tv_re_apply, "field 'tvReApply'", TextView.class);
    tvReApplyView = view;
    // Each listener is debounced, so a fast double tap on re-apply opens at most one new form per
    // handled click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_left_click, "field 'll_left_click' and method 'onViewClicked'");
    target.ll_left_click = Utils.castView(view, R.id.ll_left_click, "field 'll_left_click'", LinearLayout.class);
    llLeftClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imageContent = Utils.findRequiredViewAsType(source, R.id.imageContent, "field 'imageContent'", ImageView.class);
  }

  @Override
  public void unbind() {
    ApplyForWechatBusinessResultActivity target = this.target;
    // target doubles as the bound flag; null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvReApply = null;
    target.tvBack = null;
    target.ll_left_click = null;
    target.imageContent = null;

    tvReApplyView.setOnClickListener(null);
    tvReApplyView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    llLeftClickView.setOnClickListener(null);
    llLeftClickView = null;
  }
}
