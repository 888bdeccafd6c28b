/*
 * Binds MessageDetailsINGActivity's left area and its title, time and content text views from a
 * root view into its fields. Taps on the left area go to onViewClicked(). unbind clears all four
 * fields and removes the listener. The one-argument constructor uses the window's decor view as
 * that root.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensalor.xhr.R;

public class MessageDetailsINGActivity_ViewBinding implements Unbinder {
  private MessageDetailsINGActivity target;

  private View view2131689712;

  public MessageDetailsINGActivity_ViewBinding(MessageDetailsINGActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MessageDetailsINGActivity_ViewBinding(final MessageDetailsINGActivity target, View source) {
    this.target = target;

    View view;
    // A missing view, or one of the wrong type, makes the lookup throw with a message that names
    // the field.
    view = Utils.findRequiredView(source, R.id.ll_left_click, "field 'llLeftClick' and method 'onViewClicked'");
    target.llLeftClick = Utils.castView(view, R.id.ll_left_click, "field 'llLeftClick'", LinearLayout.class);
    view2131689712 = view;
    // The debouncing listener collapses rapid repeat taps into one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    MessageDetailsINGActivity target = this.target;
    // unbind can run only once. A second call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llLeftClick = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvContent = null;

    view2131689712.setOnClickListener(null);
    view2131689712 = null;
  }
}
