package com.rensalor.xhr.mvp.ui.adapter;

/**
 * Row clicks of the cart goods adapters, reported as what was tapped (type) and the row.
 */
public interface AdapterOnClickItemListener {
    void onClickItemListener(int type, int position);
}
