/*
 * Supplies item_classification rows for a list of strings and highlights a single selected row
 * with its own background and text colors. selectItem starts at 0, so the first row is highlighted
 * until setSelectItem changes it. setSelectItem only stores the index, so rows repaint with it the
 * next time getView runs for them. Each row's TextView is cached in a ViewHolder kept as the row
 * view's tag.
 */
package com.android.jinvovocni.ui.store.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.jinvovocni.R;

import java.util.List;

public class MenuAdapter extends BaseAdapter {
    private int selectItem = 0;
    private List<String> list;
    private Context context;

    public MenuAdapter(Context context, List<String> list) {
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
        // The position doubles as the item id, so an id names a slot, not a string, and changes if
        // the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A fresh view is inflated only when there is nothing to recycle. Its TextView is then
        // cached in a ViewHolder stored as the tag, and a recycled convertView returns that holder
        // without another findViewById.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = View.inflate(context, R.layout.item_classification, null);
            viewHolder.itemContent = (TextView) convertView
                    .findViewById(R.id.item_content);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Both colors are set in each branch because a recycled view may still carry the other
        // state's colors. With selectItem 2, row 2 gets bg_white and text_black, while rows 0, 1
        // and 3 get line_color and text_gray_c. An index outside the list highlights no row.
        if (position == selectItem) {
            viewHolder.itemContent.setBackgroundColor(context.getResources().getColor(R.color.bg_white));
            viewHolder.itemContent.setTextColor(context.getResources().getColor(R.color.text_black));
        } else {
            viewHolder.itemContent.setBackgroundColor(context.getResources().getColor(R.color.line_color));
            viewHolder.itemContent.setTextColor(context.getResources().getColor(R.color.text_gray_c));
        }
        viewHolder.itemContent.setText(list.get(position));
        return convertView;
    }

    static class ViewHolder {
        private TextView itemContent;
    }
}
