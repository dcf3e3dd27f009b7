/*
 * Feeds a RecyclerView with one row per StoreClassInfo and turns row taps into callbacks. Rows are
 * inflated from item_live_layout and their views are bound into ChildViewHolder. onBindViewHolder
 * fills the time text from the item's content and tags the root layout with its position. The
 * adapter itself is the click listener of every row: onClick reads the tag back and passes it,
 * with a ViewName, to the listener given to setOnItemClickListener.
 */
package com.android.jinvovocni.ui.store.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.jinvovocni.R;
import com.android.jinvovocni.bean.StoreClassInfo;

import java.util.List;

public class ULifeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private List<StoreClassInfo> list;
    private Context context;
    public ULifeAdapter(Context context, List<StoreClassInfo> list) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_live_layout, parent, false);
        return new ChildViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The position indexes list directly, so it must stay below getItemCount, which is the
        // list size.
        StoreClassInfo tmp = list.get(position);
        ChildViewHolder childViewHolder = (ChildViewHolder) holder;
        // Only the time text is set here; the other holder views keep their layout values.
        childViewHolder.itemLiveTime.setText(tmp.getContent());
        // The tag stores the position so the one shared onClick can tell rows apart without a
        // listener per row.
        childViewHolder.rootlayout.setTag(position);
        childViewHolder.rootlayout.setOnClickListener(this);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ChildViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_live_image)
        ImageView itemLiveImage;
        @BindView(R.id.item_live_time)
        TextView itemLiveTime;
        @BindView(R.id.item_live_title)
        TextView itemLiveTitle;
        @BindView(R.id.item_live_status)
        ImageView itemLiveStatus;
        @BindView(R.id.item_live_permission)
        TextView itemLivePermission;
        @BindView(R.id.item_live_warn)
        ImageView itemLiveWarn;
        @BindView(R.id.item_live_set)
        TextView itemLiveSet;
        @BindView(R.id.rootlayout)
        LinearLayout rootlayout;


        public ChildViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind finds the matching _ViewBinding class and fills the annotated
            // fields below, so they are usable as soon as this constructor returns.
            ButterKnife.bind(this, itemView);
        }
    }

    private OnItemClickListener mOnItemClickListener;

    public enum ViewName {ITEM, PRACTISE}

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public void onClick(View v) {
        // The tag is the Integer set in onBindViewHolder, unboxed here.
        int position = (int) v.getTag();
        // With no listener set, taps are ignored.
        if (null != mOnItemClickListener) {
            switch (v.getId()) {
                // Taps on the root layout are reported as PRACTISE; any other view id would be
                // reported as ITEM.
                case R.id.rootlayout:
                    mOnItemClickListener.onItemClick(v, ViewName.PRACTISE, position);
                    break;
                default:
                    mOnItemClickListener.onItemClick(v, ViewName.ITEM, position);
                    break;
            }
        }
    }

    public interface OnItemClickListener {
        void onItemLongClick(View view);

        void onItemClick(View view, ViewName viewName, int position);

    }
}
