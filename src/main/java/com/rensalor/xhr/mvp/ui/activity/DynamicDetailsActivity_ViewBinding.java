/*
 * Wires the dynamic details screen. The constructor finds each view by id and stores it in the
 * activity's field. The back, right, comment and share views also get a debouncing listener that
 * calls the activity's single onViewClicked, which must switch on the view id. Those four views
 * are kept in this class so unbind can detach their listeners after nulling the activity's fields;
 * unbind works only once.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensalor.xhr.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds DynamicDetailsActivity's views and sends taps on its clickable views to onViewClicked;
 * unbind undoes all of it.
 */
public class DynamicDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; null once unbind has run.
   */
  private DynamicDetailsActivity target;

  /**
   * The four saved views below are exactly the ones given listeners, one per clickable id.
   */
  private View viewLlBackClick;

  private View viewLlRightClick;

  private View viewTvComment;

  private View viewTvShare;

  @UiThread
  public DynamicDetailsActivity_ViewBinding(DynamicDetailsActivity target) {
    // Uses the window's decor view as the root for all view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DynamicDetailsActivity_ViewBinding(final DynamicDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has another type.
    view = Utils.findRequiredView(source, R.id.ll_back_click, "field 'llBackClick' and method 'onViewClicked'");
    target.llBackClick = Utils.castView(view, R.id.ll_back_click, "field 'llBackClick'", LinearLayout.class);
    viewLlBackClick = view;
    // The debouncing listener drops repeat taps that arrive before the first one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same method with the tapped view.
        target.onViewClicked(p0);
      }
    });
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_right_click, "field 'llRightClick' and method 'onViewClicked'");
    target.llRightClick = Utils.castView(view, R.id.ll_right_click, "field 'llRightClick'", LinearLayout.class);
    viewLlRightClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field recyclerView is linked to the id recycler here; the two names differ, and this
    // line is the only link between them.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    // The view at small_layout must be a SmartRefreshLayout, or the typed lookup throws.
    target.smallLayout = Utils.findRequiredViewAsType(source, R.id.small_layout, "field 'smallLayout'", SmartRefreshLayout.class);
    target.editView = Utils.findRequiredViewAsType(source, R.id.editView, "field 'editView'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_comment, "field 'tvComment' and method 'onViewClicked'");
    target.tvComment = Utils.castView(view, R.id.tv_comment, "field 'tvComment'", TextView.class);
    viewTvComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llReply and llLike get no listener from this binding.
    target.llReply = Utils.findRequiredViewAsType(source, R.id.ll_reply, "field 'llReply'", LinearLayout.class);
    target.llLike = Utils.findRequiredViewAsType(source, R.id.ll_like, "field 'llLike'", LinearLayout.class);
    // The field likeIcon is bound to the id iv_like.
    target.likeIcon = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'likeIcon'", ImageView.class);
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    viewTvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicDetailsActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first so any repeated call fails at the check above.
    this.target = null;

    // Every field set in the constructor is cleared here, twelve in all.
    target.llBackClick = null;
    target.titleName = null;
    target.llRightClick = null;
    target.recyclerView = null;
    target.smallLayout = null;
    target.editView = null;
    target.tvComment = null;
    target.llReply = null;
    target.llLike = null;
    target.likeIcon = null;
    target.tvLike = null;
    target.tvShare = null;

    // Listeners are cleared through the saved views, as the target's fields are already null here.
    viewLlBackClick.setOnClickListener(null);
    // Each saved view is dropped right after its listener is removed.
    viewLlBackClick = null;
    viewLlRightClick.setOnClickListener(null);
    viewLlRightClick = null;
    viewTvComment.setOnClickListener(null);
    viewTvComment = null;
    viewTvShare.setOnClickListener(null);
    viewTvShare = null;
  }
}
