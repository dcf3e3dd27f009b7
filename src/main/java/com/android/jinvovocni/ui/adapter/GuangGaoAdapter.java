package com.android.jinvovocni.ui.adapter;

import android.view.View;

/**
 * The row click types of the ad blocks of the home page (FirstFrament, HomeFrament): the screens declare their listeners with these; no screen
 * builds the list itself.
 */
public class GuangGaoAdapter {

    public enum ViewName {
        ITEM,
        PRACTISE
    }

    public interface OnItemClickListener {
        void onItemClick(View v, ViewName viewName, int position);

        void onItemLongClick(View v);
    }
}
