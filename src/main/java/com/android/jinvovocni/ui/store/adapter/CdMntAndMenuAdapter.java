package com.android.jinvovocni.ui.store.adapter;

import android.content.Context;

import com.android.jinvovocni.bean.CatelistInfo;

import java.util.List;

/**
 * Left-hand category menu of the goods that can be added to the store (CommodityMntAndActivity): the category list of ServiceMenuAdapter, one row highlighted.
 */
public class CdMntAndMenuAdapter extends ServiceMenuAdapter {

    public CdMntAndMenuAdapter(Context context, List<CatelistInfo.Self> list) {
        super(context, list);
    }
}
