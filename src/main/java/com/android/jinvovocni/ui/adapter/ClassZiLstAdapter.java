package com.android.jinvovocni.ui.adapter;

import android.content.Context;

import com.android.jinvovocni.bean.CatelistInfo;

import java.util.List;

/**
 * Right list of the category panel in NewProductAreaActivity: the sub-categories of the category
 * picked on the left, in the rows of ClasslstAdapter.
 */
public class ClassZiLstAdapter extends ClasslstAdapter {

    public ClassZiLstAdapter(Context context, List<CatelistInfo.Self> list) {
        super(context, list);
    }
}
