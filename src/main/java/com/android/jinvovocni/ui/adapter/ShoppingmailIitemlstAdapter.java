/*
 * Shows PingdaoItem entries as icon tiles in a RecyclerView and reports a tap on a tile to a
 * listener with its position. onBindViewHolder loads the item's icon with Glide and tags rlOnclick
 * with the position, and onClick hands that position on. The caller's list is used directly, so
 * changes to it need a notify call on this adapter.
 */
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

public class ShoppingmailIitemlstAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    /**
     * Passed only to Glide and never cast, so any Context works here.
     */
    private Context context;
    private List<PingdaoItem> list ;
    public ShoppingmailIitemlstAdapter(Context context,List<PingdaoItem> list){
        this.list= list ;
        this.context = context ;
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 实例化 视图布局
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mallheadlst, parent, false);
        return new ChildViewHolder(view) ;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder commonHolder,final int position) {
        PingdaoItem item = list.get(position);
        ChildViewHolder holder = (ChildViewHolder) commonHolder;
        // There is no destroyed-activity check here, so context is never cast to Activity. An
        // empty icon URL starts no load and clears the image view.
        if(!TextUtils.isEmpty(item.getIcon())){
            Glide.with(context).load(item.getIcon()).into(holder.ivCommodityimg);
        } else {
            Glide.with(context).clear(holder.ivCommodityimg);
            holder.ivCommodityimg.setImageDrawable(null);
        }
        // The tag holds the position at bind time, and onClick reads it back.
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
        @BindView(R.id.rl_onclick)
        LinearLayout rlOnclick;

        public ChildViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView) ;
        }

    }

    /**
     * PRACTISE is sent for taps on rl_onclick; ITEM is sent for any other view that uses this
     * listener.
     */
    public enum ViewName {
        ITEM,
        PRACTISE
    }

    /**
     * Null until setOnItemClickListener runs, and taps before that are dropped.
     */
    private ShoppingmailIitemlstAdapter.OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(ShoppingmailIitemlstAdapter.OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }
    public interface OnItemClickListener {
        void onItemClick(View view, ShoppingmailIitemlstAdapter.ViewName viewName, int position);
        void onItemLongClick(View view);
    }
    @Override
    public void onClick(View v) {
        // The tag is unboxed before the listener check, so it must be an Integer.
        int position = (int) v.getTag();
        if (mOnItemClickListener != null) {
            switch (v.getId()){
                // Tapping the tile at position 0 calls onItemClick(v, PRACTISE, 0), because
                // rlOnclick is the only view this adapter registers.
                case R.id.rl_onclick :
                    mOnItemClickListener.onItemClick(v, ShoppingmailIitemlstAdapter.ViewName.PRACTISE, position);
                    break ;
                default:
                    mOnItemClickListener.onItemClick(v, ShoppingmailIitemlstAdapter.ViewName.ITEM, position);
                    break ;
            }
        }
    }
}
