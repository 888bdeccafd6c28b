/*
 * Looks up the promoter details dialog's views by resource id, stores them in the dialog's
 * package-visible fields, and connects the close row to the dialog's no-argument onViewClicked.
 * unbind later undoes both steps. The one-argument constructor searches the dialog window's decor
 * view, so it only finds views after the dialog's content view is set. Every lookup is required: a
 * missing id or a view of the wrong type throws, and the quoted field text names the binding that
 * failed. unbind clears its target reference first, so a second call throws instead of running
 * again.
 */
package com.rensalor.xhr.mvp.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensalor.xhr.R;

public class PromoterDetailsDialog_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by the first unbind; a null value here marks the bindings as
   * already released.
   */
  private PromoterDetailsDialog target;

  /**
   * Kept only so unbind can later detach the click listener from the close row.
   */
  private View viewLlClose;

  public PromoterDetailsDialog_ViewBinding(PromoterDetailsDialog target) {
    // Uses the dialog's whole window as the search root, so every id below must exist somewhere in
    // the dialog's current content.
    this(target, target.getWindow().getDecorView());
  }

  public PromoterDetailsDialog_ViewBinding(final PromoterDetailsDialog target, View source) {
    this.target = target;

    View view;
    // The quoted text is used only in the exception message when the id is absent or the view has
    // another type.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    target.tvInvitationCode = Utils.findRequiredViewAsType(source, R.id.tv_invitation_code, "field 'tvInvitationCode'", TextView.class);
    target.tvWechat = Utils.findRequiredViewAsType(source, R.id.tv_wechat, "field 'tvWechat'", TextView.class);
    target.tvPromoter = Utils.findRequiredViewAsType(source, R.id.tv_promoter, "field 'tvPromoter'", TextView.class);
    target.tvAccumulatedIncome = Utils.findRequiredViewAsType(source, R.id.tv_accumulated_income, "field 'tvAccumulatedIncome'", TextView.class);
    target.tvTodayForecast = Utils.findRequiredViewAsType(source, R.id.tv_today_forecast, "field 'tvTodayForecast'", TextView.class);
    target.tvTodayInvite = Utils.findRequiredViewAsType(source, R.id.tv_today_invite, "field 'tvTodayInvite'", TextView.class);
    target.tvInstantForecast = Utils.findRequiredViewAsType(source, R.id.tv_instant_forecast, "field 'tvInstantForecast'", TextView.class);
    target.tvInstantInvite = Utils.findRequiredViewAsType(source, R.id.tv_instant_invite, "field 'tvInstantInvite'", TextView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    // Only the close row receives a listener here; ivClose is stored as a field but gets no click
    // handling from this class.
    view = Utils.findRequiredView(source, R.id.ll_close, "field 'llClose' and method 'onViewClicked'");
    target.llClose = Utils.castView(view, R.id.ll_close, "field 'llClose'", LinearLayout.class);
    viewLlClose = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still pending
    // on the main thread. A quick double tap therefore reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Reads the field into a local before nulling it, so the dialog's fields can still be cleared
    // after this binding is marked released.
    PromoterDetailsDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvName = null;
    target.tvNickname = null;
    target.tvId = null;
    target.tvInvitationCode = null;
    target.tvWechat = null;
    target.tvPromoter = null;
    target.tvAccumulatedIncome = null;
    target.tvTodayForecast = null;
    target.tvTodayInvite = null;
    target.tvInstantForecast = null;
    target.tvInstantInvite = null;
    target.ivClose = null;
    target.llClose = null;

    // Removing the listener drops the anonymous class's reference to the dialog held by this view.
    viewLlClose.setOnClickListener(null);
    viewLlClose = null;
  }
}
