package com.android.jinvovocni.ui.store.adapter;

import android.content.Context;

import com.android.jinvovocni.bean.CatelistInfo;

import java.util.List;

/**
 * Left-hand category menu of the store's services (ServiceMntActivity, ServiceMntAndActivity): the category list of ServiceMenuAdapter, one row highlighted.
 */
public class ServiceAndMenuAdapter extends ServiceMenuAdapter {

    public ServiceAndMenuAdapter(Context context, List<CatelistInfo.Self> list) {
        super(context, list);
    }
}
