package com.android.jinvovocni.ui.store.adapter;

import android.content.Context;

import com.android.jinvovocni.bean.CatelistInfo;

import java.util.List;

/**
 * Left-hand goods category menu of the store's goods page (CommodityFragment): the category list of ServiceMenuAdapter, one row highlighted.
 */
public class CdMenuAdapter extends ServiceMenuAdapter {

    public CdMenuAdapter(Context context, List<CatelistInfo.Self> list) {
        super(context, list);
    }
}
