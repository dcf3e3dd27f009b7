package com.android.jinvovocni.ui.store.adapter;

import android.view.View;

/**
 * The row click types of the pending entries (ClubBringAccountActivity): the screens declare their listeners with these; no screen
 * builds the list itself.
 */
public class BringAdapter {

    public enum ViewName {
        ITEM,
        PRACTISE
    }

    public interface OnItemClickListener {
        void onItemClick(View v, ViewName viewName, int position);

        void onItemLongClick(View v);
    }
}
