package com.android.jinvovocni.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.jinvovocni.R;
import com.android.jinvovocni.bean.CatelistInfo;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Sub-category icons in the five-column grid at the top of a category page (OtherFrament). Each
 * cell shows category_icon; a tap on the cell (rl_onclick) opens TwoLevelClassActivity at that
 * position. The page marks the closing cell of a full row of 5 or 10 with state 5 or 10; that
 * cell draws no divider on its right.
 */
public class OtherTwoClassAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    private Context context;
    private List<CatelistInfo.Self> list;

    /**
     * The list is kept by reference; the caller changes it and then notifies this adapter.
     */
    public OtherTwoClassAdapter(Context context, List<CatelistInfo.Self> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_othertwoclass, parent, false);
        return new ChildViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder commonHolder, int position) {
        CatelistInfo.Self self = list.get(position);
        ChildViewHolder holder = (ChildViewHolder) commonHolder;
        if (!TextUtils.isEmpty(self.getCategory_icon())) {
            Glide.with(context).load(self.getCategory_icon()).into(holder.ivCommodityimg);
        } else {
            Glide.with(context).clear(holder.ivCommodityimg);
            holder.ivCommodityimg.setImageDrawable(null);
        }
        // Set in both branches, so a recycled cell never keeps the previous cell's divider.
        if (self.getState() == 5 || self.getState() == 10) {
            holder.vLine.setVisibility(View.INVISIBLE);
        } else {
            holder.vLine.setVisibility(View.VISIBLE);
        }
        holder.rlOnclick.setTag(position);
        holder.rlOnclick.setOnClickListener(this);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ChildViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_commodityimg)
        ImageView ivCommodityimg;
        @BindView(R.id.v_line)
        View vLine;
        @BindView(R.id.rl_onclick)
        LinearLayout rlOnclick;

        public ChildViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public enum ViewName {
        ITEM,
        PRACTISE
    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, ViewName viewName, int position);

        void onItemLongClick(View view);
    }

    /**
     * The tag must be the Integer set in onBindViewHolder. With no listener, clicks are dropped.
     * rl_onclick reports PRACTISE; any other id reports ITEM.
     */
    @Override
    public void onClick(View v) {
        int position = (int) v.getTag();
        if (mOnItemClickListener != null) {
            if (v.getId() == R.id.rl_onclick) {
                mOnItemClickListener.onItemClick(v, ViewName.PRACTISE, position);
            } else {
                mOnItemClickListener.onItemClick(v, ViewName.ITEM, position);
            }
        }
    }
}
