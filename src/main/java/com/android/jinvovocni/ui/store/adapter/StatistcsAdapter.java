/*
 * Shows StoreClassInfo entries in a RecyclerView and reports row clicks to one listener.
 * onCreateViewHolder inflates item_store_statistics; the holder binds its views and registers the
 * adapter as click handler on its rlOnclick area. onBindViewHolder writes the entry's content text
 * and tags that area with the row position. onClick reads the tag back and passes it, with a
 * ViewName, to the listener given to setOnItemClickListener.
 */
package com.android.jinvovocni.ui.store.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.jinvovocni.R;
import com.android.jinvovocni.bean.StoreClassInfo;
import com.android.jinvovocni.widget.XCRoundImageView;

import java.util.List;

/**
 * 统计和管理适配器
 */

public class StatistcsAdapter extends RecyclerView.Adapter<StatistcsAdapter.MyViewHolder> implements View.OnClickListener {

    /**
     * Kept by reference, not copied. Changes the caller makes to this list show up on the next
     * bind, and getItemCount follows its size.
     */
    private List<StoreClassInfo> list;
    private Context context;

    public StatistcsAdapter(Context context, List<StoreClassInfo> list) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public StatistcsAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_store_statistics, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        final StoreClassInfo info = list.get(position);
        holder.tvFansNumber.setText(info.getContent());
        // Rewritten on every bind because a holder is reused for other positions. The shared
        // onClick uses it to tell which row was hit.
        holder.rlOnclick.setTag(position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public void onClick(View v) {
        // Unboxes the Integer stored by onBindViewHolder, so the clicked view must have been bound
        // first. When no listener is set, the click is ignored after this read.
        int position = (int) v.getTag();
        if (mOnItemClickListener != null) {
            // The ll_sell id maps to PRACTISE. Every other id, including rl_onclick, maps to ITEM.
            switch (v.getId()) {
                case R.id.ll_sell:
                    mOnItemClickListener.onItemClick(v, ViewName.PRACTISE, position);
                    break;
                default:
                    mOnItemClickListener.onItemClick(v, ViewName.ITEM, position);
                    break;
            }
        }
    }

    /**
     * Receives row clicks; this adapter calls only onItemClick.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, ViewName viewName, int position);

        void onItemLongClick(View view);
    }

    /**
     * Tells the listener which part of the row was clicked.
     */
    public enum ViewName {
        ITEM,
        PRACTISE
    }

    /**
     * Not static, so the constructor can pass the enclosing adapter as the click listener.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_commodityimg)
        XCRoundImageView ivCommodityimg;
        @BindView(R.id.tv_fans_number)
        TextView tvFansNumber;
        @BindView(R.id.tv_fans_stype)
        TextView tvFansStype;
        @BindView(R.id.tv_fans_o)
        TextView tvFansO;
        @BindView(R.id.tv_fans_t)
        TextView tvFansT;
        @BindView(R.id.tv_fans_h)
        TextView tvFansH;
        @BindView(R.id.rl_onclick)
        RelativeLayout rlOnclick;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields. This must run before rlOnclick is used, because the
            // field is null until then.
            ButterKnife.bind(this, itemView);
            rlOnclick.setOnClickListener(StatistcsAdapter.this);
        }
    }
}
