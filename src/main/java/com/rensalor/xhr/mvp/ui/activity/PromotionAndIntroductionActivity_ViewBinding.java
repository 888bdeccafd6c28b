/*
 * Wires a PromotionAndIntroductionActivity to its layout. The constructor finds the back row and
 * the auto-scaling image in a source view and stores them in the activity's fields. It routes
 * clicks on the back row to the activity's no-argument onViewClicked. unbind reverses this by
 * nulling the fields and detaching the listener, and it can succeed only once per binding object.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensalor.xhr.R;
import com.rensalor.xhr.widget.AutoScaleWidthImageView;

public class PromotionAndIntroductionActivity_ViewBinding implements Unbinder {
  private PromotionAndIntroductionActivity target;

  private View llBackView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set when this runs.
   */
  public PromotionAndIntroductionActivity_ViewBinding(PromotionAndIntroductionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PromotionAndIntroductionActivity_ViewBinding(final PromotionAndIntroductionActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", AutoScaleWidthImageView.class);
  }

  @Override
  public void unbind() {
    PromotionAndIntroductionActivity target = this.target;
    // The first unbind clears target, so any second call fails here instead of touching views that
    // were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.ivImage = null;

    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
