/*
 * Connects the invitation-code screen's views to the activity's fields by layout id. Taps on the
 * back row and the skip text go through debouncing listeners to the activity's
 * onViewClicked(View). unbind() nulls each field and clears both listeners, and it may run only
 * once.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensalor.xhr.R;
import com.rensalor.xhr.widget.SeparatedEditText;

public class WeChatBindsInvitationCodeActivity_ViewBinding implements Unbinder {
  private WeChatBindsInvitationCodeActivity target;

  /**
   * Both click targets are kept so unbind() can detach the listeners it set on them.
   */
  private View view7f090034;

  private View view7f0900c1;

  @UiThread
  public WeChatBindsInvitationCodeActivity_ViewBinding(WeChatBindsInvitationCodeActivity target) {
    // Searches the window's decor view, which holds the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeChatBindsInvitationCodeActivity_ViewBinding(final WeChatBindsInvitationCodeActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_back_click, "field 'llBackClick' and method 'onViewClicked'");
    target.llBackClick = Utils.castView(view, R.id.ll_back_click, "field 'llBackClick'", LinearLayout.class);
    view7f090034 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view so onViewClicked can tell back from skip by its id.
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_skip_click, "field 'llSkipClick' and method 'onViewClicked'");
    // The skip control is cast to TextView, so the layout must declare a TextView at this id or
    // the cast fails.
    target.llSkipClick = Utils.castView(view, R.id.ll_skip_click, "field 'llSkipClick'", TextView.class);
    view7f0900c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editUnderline = Utils.findRequiredViewAsType(source, R.id.edit_underline, "field 'editUnderline'", SeparatedEditText.class);
    target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeChatBindsInvitationCodeActivity target = this.target;
    // Guards against a double unbind, since target is nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBackClick = null;
    target.tvTitle = null;
    target.llSkipClick = null;
    target.editUnderline = null;
    target.tvSure = null;

    view7f090034.setOnClickListener(null);
    view7f090034 = null;
    view7f0900c1.setOnClickListener(null);
    view7f0900c1 = null;
  }
}
