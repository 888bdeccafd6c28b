/*
 * Looks up the views of a HelpCutSuccessDialog in its window, assigns them to the dialog's fields
 * and sends clicks on the close icon, the action button and the close row to onViewClicked. Each
 * lookup throws if its id is absent, so the layout must contain all six ids. Only the three
 * clickable views are kept, in the view fields, so unbind can remove their listeners. tvMoney,
 * tvContent and iv_avator are only assigned. unbind clears all six fields and can run once.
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

public class HelpCutSuccessDialog_ViewBinding implements Unbinder {
  private HelpCutSuccessDialog target;

  private View view2131296786;

  private View view2131297602;

  private View view2131296951;

  public HelpCutSuccessDialog_ViewBinding(HelpCutSuccessDialog target) {
    // Searches the decor view. HelpCutSuccessDialog binds in onCreate after setContentView, so the
    // views are already present.
    this(target, target.getWindow().getDecorView());
  }

  public HelpCutSuccessDialog_ViewBinding(final HelpCutSuccessDialog target, View source) {
    this.target = target;

    View view;
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close_click, "field 'ivCloseClick' and method 'onViewClicked'");
    target.ivCloseClick = Utils.castView(view, R.id.iv_close_click, "field 'ivCloseClick'", ImageView.class);
    view2131296786 = view;
    // ButterKnife's DebouncingOnClickListener drops further clicks that arrive before the current
    // one has finished being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_click, "field 'tvBtnClick' and method 'onViewClicked'");
    target.tvBtnClick = Utils.castView(view, R.id.tv_btn_click, "field 'tvBtnClick'", TextView.class);
    view2131297602 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_close, "field 'llClose' and method 'onViewClicked'");
    target.llClose = Utils.castView(view, R.id.ll_close, "field 'llClose'", LinearLayout.class);
    view2131296951 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // iv_avator has no click handler, so only the field is set.
    target.iv_avator = Utils.findRequiredViewAsType(source, R.id.iv_avator, "field 'iv_avator'", ImageView.class);
  }

  @Override
  public void unbind() {
    HelpCutSuccessDialog target = this.target;
    // A null target means unbind already ran. HelpCutSuccessDialog.onStop nulls its unbinder after
    // the first call, so it does not reach this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoney = null;
    target.ivCloseClick = null;
    target.tvContent = null;
    target.tvBtnClick = null;
    target.llClose = null;
    target.iv_avator = null;

    // Removing the listeners drops the click callbacks that reference the dialog through target.
    view2131296786.setOnClickListener(null);
    view2131296786 = null;
    view2131297602.setOnClickListener(null);
    view2131297602 = null;
    view2131296951.setOnClickListener(null);
    view2131296951 = null;
  }
}
