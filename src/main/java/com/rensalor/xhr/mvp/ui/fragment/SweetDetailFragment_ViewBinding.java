/*
 * Binds the rl_detail_list RecyclerView of a SweetDetailFragment's layout into its rlDetailList
 * field when constructed, and clears that field on unbind. unbind works only once; a second call
 * throws IllegalStateException because target is already null.
 */
package com.rensalor.xhr.mvp.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rensalor.xhr.R;

public class SweetDetailFragment_ViewBinding implements Unbinder {
  private SweetDetailFragment target;

  public SweetDetailFragment_ViewBinding(SweetDetailFragment target, View source) {
    this.target = target;

    // The layout must contain this id as a RecyclerView, or the lookup fails.
    target.rlDetailList = Utils.findRequiredViewAsType(source, R.id.rl_detail_list, "field 'rlDetailList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SweetDetailFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.rlDetailList = null;
  }
}
