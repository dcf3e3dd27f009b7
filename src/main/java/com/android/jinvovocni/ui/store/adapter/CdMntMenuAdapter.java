package com.android.jinvovocni.ui.store.adapter;

import android.content.Context;

import com.android.jinvovocni.bean.CatelistInfo;

import java.util.List;

/**
 * Left-hand category menu of the store's goods management (CommodityMntActivity, ShopOpening*): the category list of ServiceMenuAdapter, one row highlighted.
 */
public class CdMntMenuAdapter extends ServiceMenuAdapter {

    public CdMntMenuAdapter(Context context, List<CatelistInfo.Self> list) {
        super(context, list);
    }
}
