/*
 * Wires the bargain screen. The constructor finds every view by its layout id and stores it in the
 * activity's matching field. The two tappable views also get a debouncing click listener. Both
 * listeners call the same onViewClicked, so that method has to tell them apart by view id. The
 * binding keeps its own references to those two views because unbind nulls the activity's fields
 * before removing the listeners, and unbind may run only once.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensalor.xhr.R;
import com.rensalor.xhr.widget.AutoScaleWidthImageView;
import com.rensalor.xhr.widget.ZzHorizontalProgressBar;

/**
 * Binds BargainActivity's views and sends taps on its clickable views to onViewClicked; unbind
 * undoes all of it.
 */
public class BargainActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private BargainActivity target;

  /**
   * Saved reference to the tv_btn_click view, kept only so unbind can remove its listener.
   */
  private View viewTvBtnClick;

  /**
   * Saved reference to the ll_left_click view, for the same reason.
   */
  private View viewLlLeftClick;

  @UiThread
  public BargainActivity_ViewBinding(BargainActivity target) {
    // Uses the window's decor view as the root for all view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BargainActivity_ViewBinding(final BargainActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a typed field and a click listener.
    View view;
    // Each lookup throws if the id is missing from the layout or the view has another type.
    target.ivBargainTopBg = Utils.findRequiredViewAsType(source, R.id.iv_bargain_top_bg, "field 'ivBargainTopBg'", AutoScaleWidthImageView.class);
    target.tvBargainContent = Utils.findRequiredViewAsType(source, R.id.tv_bargain_content, "field 'tvBargainContent'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // Clickable views are fetched as plain Views first, so the same object can be cast into the
    // field and also saved for the listener; the description string goes into the exception
    // message if the id is absent.
    view = Utils.findRequiredView(source, R.id.tv_btn_click, "field 'tvBtnClick' and method 'onViewClicked'");
    // castView throws if the view found at this id is not a TextView.
    target.tvBtnClick = Utils.castView(view, R.id.tv_btn_click, "field 'tvBtnClick'", TextView.class);
    viewTvBtnClick = view;
    // The debouncing listener drops repeat taps that arrive before the first one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view through, so onViewClicked sees the tv_btn_click id.
        target.onViewClicked(p0);
      }
    });
    // Each remaining lookup searches the whole source tree on its own, so their order does not
    // affect the result.
    target.llCountDown = Utils.findRequiredViewAsType(source, R.id.ll_count_down, "field 'llCountDown'", LinearLayout.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tvOriginalPrice'", TextView.class);
    target.tvCutDown = Utils.findRequiredViewAsType(source, R.id.tv_cut_down, "field 'tvCutDown'", TextView.class);
    target.clGood = Utils.findRequiredViewAsType(source, R.id.cl_good, "field 'clGood'", ConstraintLayout.class);
    // ivHeadClick gets no listener from this binding; only tv_btn_click and ll_left_click are
    // wired to onViewClicked.
    target.ivHeadClick = Utils.findRequiredViewAsType(source, R.id.iv_head_click, "field 'ivHeadClick'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTitles = Utils.findRequiredViewAsType(source, R.id.tv_titles, "field 'tvTitles'", TextView.class);
    target.tvCountDown = Utils.findRequiredViewAsType(source, R.id.tv_countdown, "field 'tvCountDown'", TextView.class);
    target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", TextView.class);
    target.tvMinute = Utils.findRequiredViewAsType(source, R.id.tv_minute, "field 'tvMinute'", TextView.class);
    target.tvSecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tvSecond'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_left_click, "field 'llLeftClick' and method 'onViewClicked'");
    target.llLeftClick = Utils.castView(view, R.id.ll_left_click, "field 'llLeftClick'", LinearLayout.class);
    viewLlLeftClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvKan = Utils.findRequiredViewAsType(source, R.id.tv_kan, "field 'tvKan'", TextView.class);
    target.tvSucceed = Utils.findRequiredViewAsType(source, R.id.tv_succeed, "field 'tvSucceed'", TextView.class);
    target.llTag = Utils.findRequiredViewAsType(source, R.id.ll_tag, "field 'llTag'", ConstraintLayout.class);
    target.tvCurrentPrice = Utils.findRequiredViewAsType(source, R.id.tv_current_price, "field 'tvCurrentPrice'", TextView.class);
    // The layout must declare this exact custom progress bar class at the progress id, or the
    // typed lookup throws.
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ZzHorizontalProgressBar.class);
    // If any lookup above throws, the fields after it stay unset and no binding object is returned
    // to the caller.
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so this.target can be nulled at once while the activity's fields are still
    // reachable.
    BargainActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before any field is touched, so a later call fails at the check above even if a step
    // below throws.
    this.target = null;

    // All 25 fields set in the constructor are cleared, which drops the activity's references to
    // its views; code reading them after unbind gets null.
    target.ivBargainTopBg = null;
    target.tvBargainContent = null;
    target.recyclerView = null;
    target.tvBtnClick = null;
    target.llCountDown = null;
    target.ivImage = null;
    target.tvTitle = null;
    target.tvNumber = null;
    target.tvOriginalPrice = null;
    target.tvCutDown = null;
    target.clGood = null;
    target.ivHeadClick = null;
    target.tvName = null;
    target.tvTitles = null;
    target.tvCountDown = null;
    target.tvHour = null;
    target.tvMinute = null;
    target.tvSecond = null;
    target.llLeftClick = null;
    target.tvKan = null;
    target.tvSucceed = null;
    target.llTag = null;
    target.tvCurrentPrice = null;
    target.progress = null;
    target.tvTag = null;

    // Listeners are cleared through the saved views, as the target's fields are already null here.
    viewTvBtnClick.setOnClickListener(null);
    // Each saved view is dropped after its listener, so the binding no longer holds any view.
    viewTvBtnClick = null;
    viewLlLeftClick.setOnClickListener(null);
    viewLlLeftClick = null;
  }
}
