package com.android.jinvovocni.ui.store.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.jinvovocni.R;
import com.android.jinvovocni.bean.CatelistInfo;

import java.util.List;

/**
 * Left-hand category menu of the goods management screens (CommodityMntActivity,
 * ShopOpeningAndActivity, ShopOpeningMntActivity). Exactly one row, the one at selectItem, is
 * drawn highlighted.
 */
public class CdMntMenuAdapter extends BaseAdapter {

    private List<CatelistInfo.Self> list;
    private Context context;
    /**
     * Index of the highlighted row; 0 highlights the first row by default. Setting it does not
     * redraw, so callers must notify the adapter afterwards.
     */
    private int selectItem = 0;

    public CdMntMenuAdapter(Context context, List<CatelistInfo.Self> list) {
        this.list = list;
        this.context = context;
    }

    public int getSelectItem() {
        return selectItem;
    }

    public void setSelectItem(int selectItem) {
        this.selectItem = selectItem;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder h;
        if (convertView == null) {
            h = new ViewHolder();
            convertView = View.inflate(context, R.layout.item_classification, null);
            h.itemContent = (TextView) convertView.findViewById(R.id.item_content);
            convertView.setTag(h);
        } else {
            h = (ViewHolder) convertView.getTag();
        }
        CatelistInfo.Self data = list.get(position);
        // Both branches set background and text colour, so a recycled row never keeps the
        // highlight of the row it showed before.
        if (position == selectItem) {
            h.itemContent.setBackgroundColor(context.getResources().getColor(R.color.bg_white));
            h.itemContent.setTextColor(context.getResources().getColor(R.color.text_black));
        } else {
            h.itemContent.setBackgroundColor(context.getResources().getColor(R.color.line_color));
            h.itemContent.setTextColor(context.getResources().getColor(R.color.text_gray_c));
        }
        h.itemContent.setText(data.getCategory_title());
        return convertView;
    }

    static class ViewHolder {
        private TextView itemContent;
    }
}
