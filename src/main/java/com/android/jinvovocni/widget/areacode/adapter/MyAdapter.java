/*
 * Backs a ListView of Person rows, each showing its group letter only where it differs from the
 * row above, then the name and the area code with its first two characters replaced by a plus
 * sign. Rows are recycled through a ViewHolder bound with ButterKnife. The adapter itself listens
 * to each row's clickable layout, which carries its row position as a tag, and passes that
 * position on with the list currently shown. updateList swaps that list and redraws.
 */
package com.android.jinvovocni.widget.areacode.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.jinvovocni.R;
import com.android.jinvovocni.widget.areacode.bean.Person;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the country and area-code list: the section letter above the first country of each
 * letter, then the Chinese name and the calling code. A row tap (rl_onclick) reports the row and
 * the list being shown, which after a search is the filtered one.
 */
public class MyAdapter extends BaseAdapter implements View.OnClickListener {
    private Context context;
    private List<Person> list;
    private OnItemClickListener mOnItemClickListener;

    public enum ViewName {
        ITEM
    }

    public interface OnItemClickListener {
        void onItemClick(View view, ViewName viewName, int position, List<Person> personList);

        void onItemLongClick(View view);
    }

    public MyAdapter(Context context, List<Person> list) {
        this.context = context;
        // A null list becomes an empty one, so getCount and getView do not have to check for null.
        this.list = list == null ? new ArrayList<Person>() : list;
    }

    /**
     * Shows another list (search results, or the whole list again).
     */
    public void updateList(List<Person> list) {
        this.list = list == null ? new ArrayList<Person>() : list;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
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
        // The row position doubles as the id, so an id names a row slot, not a particular Person.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_area_code, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        Person person = list.get(position);
        // Only neighbouring rows are compared, so the list must be grouped by header letter for
        // each letter to appear once; e.g. headers A, A, B show the letter on rows 0 and 2.
        String word = person.getHeaderWord();
        // the letter shows only above the first country of its section
        if (position == 0 || !word.equals(list.get(position - 1).getHeaderWord())) {
            viewHolder.tvLetter.setVisibility(View.VISIBLE);
            viewHolder.tvLetter.setText(word);
        } else {
            viewHolder.tvLetter.setVisibility(View.GONE);
        }
        viewHolder.tvCountryName.setText(person.getName());
        String areaCode = person.getAreaCode();
        // Drops the first two characters and prefixes "+", e.g. "0044" shows "+44"; a null code,
        // or one of two characters or fewer, shows nothing.
        viewHolder.tvAreaCode.setText(areaCode != null && areaCode.length() > 2
                ? "+" + areaCode.substring(2) : "");
        // The tag is refreshed on every bind because a recycled row still carries the position of
        // the row it last showed.
        viewHolder.rlOnclick.setTag(position);
        return convertView;
    }

    @Override
    public void onClick(View v) {
        // Reads the position stored by getView; the list passed is the one shown now, so after
        // updateList the position indexes the filtered list.
        int pos = (Integer) v.getTag();
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(v, ViewName.ITEM, pos, list);
        }
    }

    class ViewHolder {
        @BindView(R.id.tv_letter)
        TextView tvLetter;
        @BindView(R.id.rl_onclick)
        RelativeLayout rlOnclick;
        @BindView(R.id.tv_country_name)
        TextView tvCountryName;
        @BindView(R.id.tv_area_code)
        TextView tvAreaCode;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            // Set once per inflated row; recycled rows keep this listener and only their tag
            // changes.
            rlOnclick.setOnClickListener(MyAdapter.this);
        }
    }
}
