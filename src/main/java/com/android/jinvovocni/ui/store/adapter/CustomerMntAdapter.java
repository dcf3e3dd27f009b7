/*
 * Shows each customer record in the caller's BalanceInfo list as a row of item_customermnt with
 * two texts, reusing the balance record type for customer data. Binding tags rl_onclick with the
 * row position and registers the adapter as its listener. onClick turns a tap into an onItemClick
 * call on the listener passed to setOnItemClickListener, and does nothing while none is set. The
 * list is held by reference, so its size and contents are read fresh at every count and bind.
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
import com.android.jinvovocni.bean.BalanceInfo;

import java.util.List;

/**
 * Customer rows of CustomermntActivity (客户管理): the customer's store name (kept in type_name)
 * and the date it joined (kept in m_date). The row is rl_onclick.
 */
public class CustomerMntAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    private Context context;
    private List<BalanceInfo> list;

    /**
     * The list is kept by reference; the caller changes it and then notifies this adapter.
     */
    public CustomerMntAdapter(Context context, List<BalanceInfo> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_customermnt, parent, false);
        return new ChildViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder commonHolder, int position) {
        // position is below the list size only if the caller notified the adapter after each
        // change to the shared list.
        BalanceInfo info = list.get(position);
        ChildViewHolder holder = (ChildViewHolder) commonHolder;
        holder.tvName.setText(info.getType_name());
        holder.tvTime.setText(info.getM_date());
        // Rewriting the tag on every bind keeps a recycled row from reporting its old position.
        holder.rlOnclick.setTag(position);
        holder.rlOnclick.setOnClickListener(this);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ChildViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.rl_onclick)
        RelativeLayout rlOnclick;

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

    @Override
    public void onClick(View v) {
        // Unboxing the tag needs the Integer from onBindViewHolder; an untagged view throws
        // NullPointerException here.
        int position = (int) v.getTag();
        if (mOnItemClickListener != null) {
            // Only rl_onclick is registered in this adapter, so row taps arrive as PRACTISE.
            if (v.getId() == R.id.rl_onclick) {
                mOnItemClickListener.onItemClick(v, ViewName.PRACTISE, position);
            } else {
                mOnItemClickListener.onItemClick(v, ViewName.ITEM, position);
            }
        }
    }
}
