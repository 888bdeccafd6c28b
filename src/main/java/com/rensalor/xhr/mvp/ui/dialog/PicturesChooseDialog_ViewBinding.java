/*
 * Binds PicturesChooseDialog's four views from the dialog window. Each gets a debouncing listener
 * that passes the tapped view to onViewClicked, so one handler can switch on the id. Each view is
 * also kept in a private field here, so unbind can remove its listener after clearing the dialog's
 * fields.
 */
package com.rensalor.xhr.mvp.ui.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensalor.xhr.R;

public class PicturesChooseDialog_ViewBinding implements Unbinder {
  private PicturesChooseDialog target;

  /**
   * One private field per clickable view, used only by unbind to detach its listener.
   */
  private View view2131297606;

  private View view2131297870;

  private View view2131297604;

  private View view2131296951;

  public PicturesChooseDialog_ViewBinding(PicturesChooseDialog target) {
    // Searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PicturesChooseDialog_ViewBinding(final PicturesChooseDialog target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if tv_camera_click is missing, and castView throws if it is not
    // a TextView; the other three lookups behave the same way.
    view = Utils.findRequiredView(source, R.id.tv_camera_click, "field 'tvCameraClick' and method 'onViewClicked'");
    target.tvCameraClick = Utils.castView(view, R.id.tv_camera_click, "field 'tvCameraClick'", TextView.class);
    view2131297606 = view;
    // The debouncing listener drops a repeat tap that arrives before the previous one was handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_picture, "field 'tvPicture' and method 'onViewClicked'");
    target.tvPicture = Utils.castView(view, R.id.tv_picture, "field 'tvPicture'", TextView.class);
    view2131297870 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_button, "field 'tvButton' and method 'onViewClicked'");
    target.tvButton = Utils.castView(view, R.id.tv_button, "field 'tvButton'", TextView.class);
    view2131297604 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_close is a LinearLayout and shares the same handler as the three text views.
    view = Utils.findRequiredView(source, R.id.ll_close, "field 'llClose' and method 'onViewClicked'");
    target.llClose = Utils.castView(view, R.id.ll_close, "field 'llClose'", LinearLayout.class);
    view2131296951 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PicturesChooseDialog target = this.target;
    // Calling unbind a second time throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCameraClick = null;
    target.tvPicture = null;
    target.tvButton = null;
    target.llClose = null;

    // Listeners are cleared before the references, so the views stop pointing at the dialog
    // through the captured target.
    view2131297606.setOnClickListener(null);
    view2131297606 = null;
    view2131297870.setOnClickListener(null);
    view2131297870 = null;
    view2131297604.setOnClickListener(null);
    view2131297604 = null;
    view2131296951.setOnClickListener(null);
    view2131296951 = null;
  }
}
