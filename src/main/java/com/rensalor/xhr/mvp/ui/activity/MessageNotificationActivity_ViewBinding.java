/*
 * Binds MessageNotificationActivity to its layout with ButterKnife. It finds each required view in
 * the given root, stores it in the activity's field, and sends clicks on the back row and the
 * right-hand text to onViewClicked. unbind clears the fields and listeners, and it may run only
 * once.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MessageNotificationActivity_ViewBinding implements Unbinder {
  private MessageNotificationActivity target;

  /**
   * Kept so unbind can detach the back row's click listener; the next field does the same for the
   * right-hand text.
   */
  private View view7f0902d5;

  private View view7f09032b;

  @UiThread
  public MessageNotificationActivity_ViewBinding(MessageNotificationActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageNotificationActivity_ViewBinding(final MessageNotificationActivity target,
      View source) {
    this.target = target;

    View view;
    // Fails with an exception naming the field and method if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.ll_left_click, "field 'llLeftClick' and method 'onViewClicked'");
    target.llLeftClick = Utils.castView(view, R.id.ll_left_click, "field 'llLeftClick'", LinearLayout.class);
    view7f0902d5 = view;
    // The debouncing listener swallows a second click that arrives before the first has been
    // handled, so a double tap fires once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right_click, "field 'tvRightClick' and method 'onViewClicked'");
    target.tvRightClick = Utils.castView(view, R.id.tv_right_click, "field 'tvRightClick'", TextView.class);
    view7f09032b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Finds and casts in one step, failing if the view is missing or of another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smallLayout = Utils.findRequiredViewAsType(source, R.id.small_layout, "field 'smallLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageNotificationActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llLeftClick = null;
    target.tvRightClick = null;
    target.recyclerView = null;
    target.smallLayout = null;

    // Listeners are removed so the views no longer call back into the finished activity.
    view7f0902d5.setOnClickListener(null);
    view7f0902d5 = null;
    view7f09032b.setOnClickListener(null);
    view7f09032b = null;
  }
}
