/*
 * Binds CardInforActivity's view fields to views found by id in its layout and routes clicks on
 * the back, default-card and right-hand views to its onViewClicked through ButterKnife's
 * DebouncingOnClickListener. The three clickable views are also kept here so that unbind can
 * detach their listeners. unbind nulls every bound field and can succeed only once.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensalor.xhr.R;

public class CardInforActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes a second unbind call detectable.
   */
  private CardInforActivity target;

  private View viewBackClick;

  private View viewAgreement;

  private View viewRightClick;

  public CardInforActivity_ViewBinding(CardInforActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public CardInforActivity_ViewBinding(final CardInforActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.ll_back_click, "field 'llBackClick' and method 'onViewClicked'");
    target.llBackClick = Utils.castView(view, R.id.ll_back_click, "field 'llBackClick'", LinearLayout.class);
    viewBackClick = view;
    // Each click is forwarded to the activity's single onViewClicked, which tells the views apart
    // by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are looked up and cast without a click listener.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvBankId = Utils.findRequiredViewAsType(source, R.id.tv_bank_id, "field 'tvBankId'", TextView.class);
    target.clCard = Utils.findRequiredViewAsType(source, R.id.cl_card, "field 'clCard'", ConstraintLayout.class);
    target.ivAgreement = Utils.findRequiredViewAsType(source, R.id.iv_agreement, "field 'ivAgreement'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_agreement, "field 'llAgreement' and method 'onViewClicked'");
    target.llAgreement = Utils.castView(view, R.id.ll_agreement, "field 'llAgreement'", LinearLayout.class);
    viewAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_right_click, "field 'llRightClick' and method 'onViewClicked'");
    target.llRightClick = Utils.castView(view, R.id.ll_right_click, "field 'llRightClick'", LinearLayout.class);
    viewRightClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CardInforActivity target = this.target;
    // A second call throws IllegalStateException instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBackClick = null;
    target.tvTitle = null;
    target.vLine = null;
    target.tvName = null;
    target.tvType = null;
    target.tvBankId = null;
    target.clCard = null;
    target.ivAgreement = null;
    target.llAgreement = null;
    target.llRightClick = null;

    // Removing the listeners drops the anonymous classes' reference to the cleared target.
    viewBackClick.setOnClickListener(null);
    viewBackClick = null;
    viewAgreement.setOnClickListener(null);
    viewAgreement = null;
    viewRightClick.setOnClickListener(null);
    viewRightClick = null;
  }
}
