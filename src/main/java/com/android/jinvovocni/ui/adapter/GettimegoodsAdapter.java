package com.android.jinvovocni.ui.adapter;

import android.view.View;

/**
 * The row click types of the flash-sale goods list of the home page (FirstFrament, HomeFrament): the screens declare their listeners with these; no screen
 * builds the list itself.
 */
public class GettimegoodsAdapter {

    public enum ViewName {
        ITEM,
        PRACTISE
    }

    public interface OnItemClickListener {
        void onItemClick(View v, ViewName viewName, int position);

        void onItemLongClick(View v);
    }
}
