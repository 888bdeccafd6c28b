/*
 * Binds MessageNotificationDetailsActivity to its layout with ButterKnife. It finds the back row,
 * the list and the refresh layout in the given root, stores them in the activity's fields, and
 * makes a back-row click call onViewClicked. unbind clears them and may run only once.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensalor.xhr.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MessageNotificationDetailsActivity_ViewBinding implements Unbinder {
  private MessageNotificationDetailsActivity target;

  /**
   * Kept so unbind can remove the back row's click listener.
   */
  private View view7f0902d5;

  @UiThread
  public MessageNotificationDetailsActivity_ViewBinding(
      MessageNotificationDetailsActivity target) {
    // Searches the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageNotificationDetailsActivity_ViewBinding(
      final MessageNotificationDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Throws with a message naming the field and method if the id is absent.
    view = Utils.findRequiredView(source, R.id.ll_left_click, "field 'llLeftClick' and method 'onViewClicked'");
    target.llLeftClick = Utils.castView(view, R.id.ll_left_click, "field 'llLeftClick'", LinearLayout.class);
    view7f0902d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked takes no argument, so the clicked view is dropped.
        target.onViewClicked();
      }
    });
    // Typed lookup that fails if the view is missing or of another class.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smallLayout = Utils.findRequiredViewAsType(source, R.id.small_layout, "field 'smallLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageNotificationDetailsActivity target = this.target;
    // Guards against a second unbind after target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llLeftClick = null;
    target.recyclerView = null;
    target.smallLayout = null;

    // Detaching the listener stops clicks reaching the finished activity.
    view7f0902d5.setOnClickListener(null);
    view7f0902d5 = null;
  }
}
