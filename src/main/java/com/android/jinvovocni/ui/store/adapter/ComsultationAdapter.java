package com.android.jinvovocni.ui.store.adapter;

import android.content.Context;

import com.android.jinvovocni.R;
import com.android.jinvovocni.bean.NewsFindInfo;

import java.util.List;

/**
 * One-column rows of the 资讯 lists (ComsultationFrament, StoreComsultationFrament): the rows of
 * FindAdapter, title, date and view count beside the picture.
 */
public class ComsultationAdapter extends FindAdapter {

    public ComsultationAdapter(Context context, List<NewsFindInfo> list) {
        super(context, list);
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_comsultation;
    }
}
