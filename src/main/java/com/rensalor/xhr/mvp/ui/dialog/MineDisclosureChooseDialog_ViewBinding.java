/*
 * Binds the visibility chooser's ten views to the dialog's fields and gives each one a click
 * listener that forwards to onViewClicked; unbind reverses both. ButterKnife.bind on the dialog
 * constructs this class with the window's decor view. Every lookup is required, so the layout must
 * contain all ten ids.
 */
package com.rensalor.xhr.mvp.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensalor.xhr.R;

public class MineDisclosureChooseDialog_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, which also uses it as its guard.
   */
  private MineDisclosureChooseDialog target;

  /**
   * Each view is kept here as well as in the dialog's field. This lets unbind clear the view's
   * listener after the dialog's fields have been nulled.
   */
  private View viewTvCloseClick;

  private View viewIvOpenClick;

  private View viewRlOpenClick;

  private View viewIvFansClick;

  private View viewRlFansClick;

  private View viewIvMyselfClick;

  private View viewRlMyselfClick;

  private View viewTvCancel;

  private View viewLlClose;

  private View viewRlDeleteClick;

  public MineDisclosureChooseDialog_ViewBinding(MineDisclosureChooseDialog target) {
    // Convenience path that starts lookups from the dialog window's decor view; the window's
    // content must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  public MineDisclosureChooseDialog_ViewBinding(final MineDisclosureChooseDialog target,
      View source) {
    this.target = target;

    View view;
    // Each block looks up one id, casts it to the field's declared widget type, stores it, and
    // attaches a forwarding listener. The cast throws, naming the field, if the layout's view has
    // a different type. The remaining nine blocks repeat this pattern.
    view = Utils.findRequiredView(source, R.id.tv_close_click, "field 'tvCloseClick' and method 'onViewClicked'");
    target.tvCloseClick = Utils.castView(view, R.id.tv_close_click, "field 'tvCloseClick'", TextView.class);
    viewTvCloseClick = view;
    // The debouncing listener ignores a click that comes before the main looper has run again.
    // This stops a single double tap from writing the preference or notifying twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The icons also forward their clicks, but onViewClicked has no case for iv_open_click,
    // iv_fans_click or iv_myself_click. A tap that lands on the icon view itself therefore changes
    // nothing.
    view = Utils.findRequiredView(source, R.id.iv_open_click, "field 'ivOpenClick' and method 'onViewClicked'");
    target.ivOpenClick = Utils.castView(view, R.id.iv_open_click, "field 'ivOpenClick'", ImageView.class);
    viewIvOpenClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_open_click, "field 'rlOpenClick' and method 'onViewClicked'");
    target.rlOpenClick = Utils.castView(view, R.id.rl_open_click, "field 'rlOpenClick'", RelativeLayout.class);
    viewRlOpenClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_fans_click, "field 'ivFansClick' and method 'onViewClicked'");
    target.ivFansClick = Utils.castView(view, R.id.iv_fans_click, "field 'ivFansClick'", ImageView.class);
    viewIvFansClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_fans_click, "field 'rlFansClick' and method 'onViewClicked'");
    target.rlFansClick = Utils.castView(view, R.id.rl_fans_click, "field 'rlFansClick'", RelativeLayout.class);
    viewRlFansClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_myself_click, "field 'ivMyselfClick' and method 'onViewClicked'");
    target.ivMyselfClick = Utils.castView(view, R.id.iv_myself_click, "field 'ivMyselfClick'", ImageView.class);
    viewIvMyselfClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_myself_click, "field 'rlMyselfClick' and method 'onViewClicked'");
    target.rlMyselfClick = Utils.castView(view, R.id.rl_myself_click, "field 'rlMyselfClick'", RelativeLayout.class);
    viewRlMyselfClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_close, "field 'llClose' and method 'onViewClicked'");
    target.llClose = Utils.castView(view, R.id.ll_close, "field 'llClose'", LinearLayout.class);
    viewLlClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_delete_click, "field 'rlDeleteClick' and method 'onViewClicked'");
    target.rlDeleteClick = Utils.castView(view, R.id.rl_delete_click, "field 'rlDeleteClick'", RelativeLayout.class);
    viewRlDeleteClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineDisclosureChooseDialog target = this.target;
    // Calling unbind twice throws here; the dialog's onStop nulls its Unbinder to avoid this.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The dialog's fields are nulled first. Any method that reads them afterwards, such as
    // initType, would hit a NullPointerException.
    target.tvCloseClick = null;
    target.ivOpenClick = null;
    target.rlOpenClick = null;
    target.ivFansClick = null;
    target.rlFansClick = null;
    target.ivMyselfClick = null;
    target.rlMyselfClick = null;
    target.tvCancel = null;
    target.llClose = null;
    target.rlDeleteClick = null;

    // Clearing the listeners removes the views' references to the dialog held through the
    // anonymous forwarders.
    viewTvCloseClick.setOnClickListener(null);
    viewTvCloseClick = null;
    viewIvOpenClick.setOnClickListener(null);
    viewIvOpenClick = null;
    viewRlOpenClick.setOnClickListener(null);
    viewRlOpenClick = null;
    viewIvFansClick.setOnClickListener(null);
    viewIvFansClick = null;
    viewRlFansClick.setOnClickListener(null);
    viewRlFansClick = null;
    viewIvMyselfClick.setOnClickListener(null);
    viewIvMyselfClick = null;
    viewRlMyselfClick.setOnClickListener(null);
    viewRlMyselfClick = null;
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
    viewLlClose.setOnClickListener(null);
    viewLlClose = null;
    viewRlDeleteClick.setOnClickListener(null);
    viewRlDeleteClick = null;
  }
}
