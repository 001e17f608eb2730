/*
 * Generic callback for a row click or long click, given the parent, the row view, the item and its
 * position.
 */
package com.allatia.yaqi.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

public interface OnItemClickListener<T> {

    void onItemClick(ViewGroup parent, View view, T t, int position);

    boolean onItemLongClick(ViewGroup parent, View view, T t, int position);

}
