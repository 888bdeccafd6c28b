/*
 * Connects an AddTagsActivity's views to its fields and sends taps on the left and right header
 * controls to its onViewClicked. The constructor looks up each view under a source view and stores
 * it on the target. It keeps the two clickable views in fields so that unbind can later detach
 * their listeners. unbind then nulls everything it set and rejects a second call.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensalor.xhr.R;

public class AddTagsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected and rejected.
   */
  private AddTagsActivity target;

  /**
   * Held only so unbind can remove the click listener attached to it.
   */
  private View view2131297003;

  private View view2131297049;

  @UiThread
  public AddTagsActivity_ViewBinding(AddTagsActivity target) {
    // Uses the window's decor view as the search root, so every id below must exist somewhere in
    // the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddTagsActivity_ViewBinding(final AddTagsActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description appears only in the error ButterKnife raises when the id is not found
    // under source.
    view = Utils.findRequiredView(source, R.id.ll_left_click, "field 'llLeftClick' and method 'onViewClicked'");
    target.llLeftClick = Utils.castView(view, R.id.ll_left_click, "field 'llLeftClick'", LinearLayout.class);
    view2131297003 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_right_click, "field 'llRightClick' and method 'onViewClicked'");
    // Cast to TextView, so the layout's view with this id must be a TextView or a subclass of it.
    target.llRightClick = Utils.castView(view, R.id.ll_right_click, "field 'llRightClick'", TextView.class);
    view2131297049 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // These three views get no listeners, so unbind only needs to null their fields.
    target.etAdviceReason = Utils.findRequiredViewAsType(source, R.id.et_adviceReason, "field 'etAdviceReason'", EditText.class);
    target.rvAddTag = Utils.findRequiredViewAsType(source, R.id.rv_add_tag, "field 'rvAddTag'", RecyclerView.class);
    target.rvAddTagList = Utils.findRequiredViewAsType(source, R.id.rv_add_tag_list, "field 'rvAddTagList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddTagsActivity target = this.target;
    // A second unbind fails here instead of dereferencing the already-cleared view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llLeftClick = null;
    target.llRightClick = null;
    target.etAdviceReason = null;
    target.rvAddTag = null;
    target.rvAddTagList = null;

    view2131297003.setOnClickListener(null);
    view2131297003 = null;
    view2131297049.setOnClickListener(null);
    view2131297049 = null;
  }
}
