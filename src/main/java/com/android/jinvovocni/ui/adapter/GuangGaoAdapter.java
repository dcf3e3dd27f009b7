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
import com.android.jinvovocni.bean.PingdaoItem;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Advertisement cells of the home page (广告): one picture per ad entry (img). The whole cell is
 * rl_onclick; the home fragments open the ad's url from it.
 */
public class GuangGaoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    private Context context;
    private List<PingdaoItem.InfoItem> list;

    /**
     * The list is kept by reference; the caller changes it and then notifies this adapter.
     */
    public GuangGaoAdapter(Context context, List<PingdaoItem.InfoItem> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_guanggao, parent, false);
        return new ChildViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder commonHolder, int position) {
        PingdaoItem.InfoItem item = list.get(position);
        ChildViewHolder holder = (ChildViewHolder) commonHolder;
        // An empty picture URL starts no load and leaves the cell's placeholder.
        if (!TextUtils.isEmpty(item.getImg())) {
            Glide.with(context).load(item.getImg()).into(holder.ivGuanggao);
        }
        holder.rlOnclick.setTag(position);
        holder.rlOnclick.setOnClickListener(this);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ChildViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_guanggao)
        ImageView ivGuanggao;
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
