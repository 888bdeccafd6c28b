/*
 * Binds UpdataPhotoWalActivity's view fields and listeners, and unbind reverses all of it. The
 * constructor looks each required view up by id, casts it into the activity's field and wires
 * listeners that forward to the activity's handlers. The five photo slots get a tap listener
 * routed to onViewClicked and a long-press listener routed to their own onLongClick method. The
 * back and add buttons get only the tap listener, and clView and nestedScrollView are bound as
 * fields only. The view references kept here exist so that unbind can detach the listeners later.
 */
package com.rensalor.xhr.mvp.ui.activity;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensalor.xhr.R;

public class UpdataPhotoWalActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null also serves as the already-unbound check.
   */
  private UpdataPhotoWalActivity target;

  private View ivPic1View;

  private View ivPic2View;

  private View ivPic3View;

  private View ivPic4View;

  private View ivPic5View;

  private View llBackView;

  private View llAddView;

  public UpdataPhotoWalActivity_ViewBinding(UpdataPhotoWalActivity target) {
    // Binding an activity searches from its window's decor view, so the layout must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public UpdataPhotoWalActivity_ViewBinding(final UpdataPhotoWalActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and its message names the field and the methods
    // that needed the view.
    view = Utils.findRequiredView(source, R.id.iv_pic1, "field 'ivPic1', method 'onViewClicked', and method 'onLongClick1'");
    target.ivPic1 = Utils.castView(view, R.id.iv_pic1, "field 'ivPic1'", ImageView.class);
    ivPic1View = view;
    // Taps go through ButterKnife's debouncing listener before reaching onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The long-press result comes straight from the activity, and a true return consumes the press
    // so Android does not also deliver a tap.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.onLongClick1();
      }
    });
    // Slots 2 to 5 repeat the same wiring, each with its own long-press method.
    view = Utils.findRequiredView(source, R.id.iv_pic2, "field 'ivPic2', method 'onViewClicked', and method 'onLongClick2'");
    target.ivPic2 = Utils.castView(view, R.id.iv_pic2, "field 'ivPic2'", ImageView.class);
    ivPic2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.onLongClick2();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pic3, "field 'ivPic3', method 'onViewClicked', and method 'onLongClick3'");
    target.ivPic3 = Utils.castView(view, R.id.iv_pic3, "field 'ivPic3'", ImageView.class);
    ivPic3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.onLongClick3();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pic4, "field 'ivPic4', method 'onViewClicked', and method 'onLongClick4'");
    target.ivPic4 = Utils.castView(view, R.id.iv_pic4, "field 'ivPic4'", ImageView.class);
    ivPic4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.onLongClick4();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pic5, "field 'ivPic5', method 'onViewClicked', and method 'onLongClick5'");
    target.ivPic5 = Utils.castView(view, R.id.iv_pic5, "field 'ivPic5'", ImageView.class);
    ivPic5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.onLongClick5();
      }
    });
    // Back and add get only a tap listener, which goes to the same onViewClicked switch as the
    // photo slots.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add, "field 'llAdd' and method 'onViewClicked'");
    target.llAdd = Utils.castView(view, R.id.ll_add, "field 'llAdd'", LinearLayout.class);
    llAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two are bound as fields only, with no listeners, so no view reference is kept for
    // unbind.
    target.clView = Utils.findRequiredViewAsType(source, R.id.cl_view, "field 'clView'", ConstraintLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    UpdataPhotoWalActivity target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that this binding no longer holds the activity.
    this.target = null;

    target.ivPic1 = null;
    target.ivPic2 = null;
    target.ivPic3 = null;
    target.ivPic4 = null;
    target.ivPic5 = null;
    target.llBack = null;
    target.llAdd = null;
    target.clView = null;
    target.nestedScrollView = null;

    // Detaching the listeners releases the anonymous classes that hold the target, and then the
    // saved views are dropped.
    ivPic1View.setOnClickListener(null);
    ivPic1View.setOnLongClickListener(null);
    ivPic1View = null;
    ivPic2View.setOnClickListener(null);
    ivPic2View.setOnLongClickListener(null);
    ivPic2View = null;
    ivPic3View.setOnClickListener(null);
    ivPic3View.setOnLongClickListener(null);
    ivPic3View = null;
    ivPic4View.setOnClickListener(null);
    ivPic4View.setOnLongClickListener(null);
    ivPic4View = null;
    ivPic5View.setOnClickListener(null);
    ivPic5View.setOnLongClickListener(null);
    ivPic5View = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
    llAddView.setOnClickListener(null);
    llAddView = null;
  }
}
