/*
 * Connects UploadIDCardActivity to its layout. The constructor finds eight views by id and casts
 * each one to its field's type. For the five clickable views (back, both card sides, the agreement
 * icon and submit) it attaches a debounced listener that forwards to onViewClicked, and keeps a
 * reference to each. unbind clears every bound field, detaches those five listeners and may run
 * only once. A second call throws IllegalStateException.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensalor.xhr.R;

public class UploadIDCardActivity_ViewBinding implements Unbinder {
  private UploadIDCardActivity target;

  /**
   * Holds the ll_back view so unbind can remove its listener. The four fields below do the same
   * for ll_id_back, ll_id_front, iv_agreement and tv_submission, in that order.
   */
  private View view2131296938;

  private View view2131296991;

  private View view2131296992;

  private View view2131296774;

  private View view2131297969;

  @UiThread
  public UploadIDCardActivity_ViewBinding(UploadIDCardActivity target) {
    // Searches from the window's decor view, so the activity layout must already be inflated when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadIDCardActivity_ViewBinding(final UploadIDCardActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is missing, and castView fails
    // if the view is not a LinearLayout. The layout and field types must therefore agree.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    view2131296938 = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before the first has been
    // handled, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_id_back, "field 'llIdBack' and method 'onViewClicked'");
    target.llIdBack = Utils.castView(view, R.id.ll_id_back, "field 'llIdBack'", LinearLayout.class);
    view2131296991 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_id_front, "field 'llIdFront' and method 'onViewClicked'");
    target.llIdFront = Utils.castView(view, R.id.ll_id_front, "field 'llIdFront'", LinearLayout.class);
    view2131296992 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_agreement, "field 'ivAgreement' and method 'onViewClicked'");
    target.ivAgreement = Utils.castView(view, R.id.iv_agreement, "field 'ivAgreement'", ImageView.class);
    view2131296774 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvAgreement gets no listener here, because its taps are handled by the clickable text the
    // activity builds.
    target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submission, "field 'tvSubmission' and method 'onViewClicked'");
    target.tvSubmission = Utils.castView(view, R.id.tv_submission, "field 'tvSubmission'", TextView.class);
    view2131297969 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two preview images are plain fields with no click binding. The activity only loads the
    // picked photos into them.
    target.ivIdBack = Utils.findRequiredViewAsType(source, R.id.iv_id_back, "field 'ivIdBack'", ImageView.class);
    target.ivIdFront = Utils.findRequiredViewAsType(source, R.id.iv_id_front, "field 'ivIdFront'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadIDCardActivity target = this.target;
    // Copying target to a local and nulling the field first makes a repeated unbind throw rather
    // than clear views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.llIdBack = null;
    target.llIdFront = null;
    target.ivAgreement = null;
    target.tvAgreement = null;
    target.tvSubmission = null;
    target.ivIdBack = null;
    target.ivIdFront = null;

    // Removes each listener, because the anonymous listeners hold a reference to the activity
    // through target.
    view2131296938.setOnClickListener(null);
    view2131296938 = null;
    view2131296991.setOnClickListener(null);
    view2131296991 = null;
    view2131296992.setOnClickListener(null);
    view2131296992 = null;
    view2131296774.setOnClickListener(null);
    view2131296774 = null;
    view2131297969.setOnClickListener(null);
    view2131297969 = null;
  }
}
