/*
 * Binds the fragment's two view fields and later clears them: the constructor finds each view by
 * id under the given root and checks its type, and unbind sets both fields and the stored target
 * to null.
 */
package com.rensalor.xhr.mvp.ui.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rensalor.xhr.R;

public class MemberExercisesFragment_ViewBinding implements Unbinder {
  private MemberExercisesFragment target;

  @UiThread
  public MemberExercisesFragment_ViewBinding(MemberExercisesFragment target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.layoutNoHttp = Utils.findRequiredViewAsType(source, R.id.layoutNoHttp, "field 'layoutNoHttp'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MemberExercisesFragment target = this.target;
    // The target is null only after a first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.layoutNoHttp = null;
  }
}
