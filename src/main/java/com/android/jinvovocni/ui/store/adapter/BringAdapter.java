package com.android.jinvovocni.ui.store.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
 * Pending-entry records of the store's 待入账 screen: icon by record type, type name, date and
 * amount. The row is rl_onclick. ClubBringAdapter is the club copy over the club's own bean.
 */
public class BringAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    private List<BalanceInfo> list;
    private Context context;

    public enum ViewName {
        ITEM,
        PRACTISE
    }

    private OnItemClickListener mOnItemClickListener;

    /**
     * The list is kept by reference; the caller changes it and then notifies this adapter.
     */
    public BringAdapter(Context context, List<BalanceInfo> list) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_bring, viewGroup, false);
        return new ChildViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BalanceInfo info = list.get(position);
        ChildViewHolder viewHolder = (ChildViewHolder) holder;
        viewHolder.tvName.setText(info.getType_name());
        viewHolder.tv.setText(info.getM_date());
        viewHolder.tvNumber.setText(info.getMoney());
        // Types 130/131 (fans) and 140 (members) have their own icons, as in the club list; any
        // other type gets the plain balance icon.
        if (TextUtils.equals(info.getM_type_id(), "130") || TextUtils.equals(info.getM_type_id(), "131")) {
            viewHolder.iv_icon.setImageResource(R.mipmap.club_fensishouyi);
        } else if (TextUtils.equals(info.getM_type_id(), "140")) {
            viewHolder.iv_icon.setImageResource(R.mipmap.club_huiyuanshouyi);
        } else {
            viewHolder.iv_icon.setImageResource(R.mipmap.icon_balance);
        }
        viewHolder.rl_onclick.setTag(position);
        viewHolder.rl_onclick.setOnClickListener(this);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public void onClick(View v) {
        // The clicked view's tag is the Integer set in onBindViewHolder.
        int position = (Integer) v.getTag();
        if (mOnItemClickListener != null) {
            // rl_onclick reports PRACTISE, and any other view reports ITEM.
            if (v.getId() == R.id.rl_onclick) {
                mOnItemClickListener.onItemClick(v, ViewName.PRACTISE, position);
            } else {
                mOnItemClickListener.onItemClick(v, ViewName.ITEM, position);
            }
        }
    }

    public class ChildViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tv;
        @BindView(R.id.tv_number)
        TextView tvNumber;
        @BindView(R.id.iv_icon)
        ImageView iv_icon;
        @BindView(R.id.rl_onclick)
        RelativeLayout rl_onclick;

        public ChildViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, ViewName viewName, int position);

        void onItemLongClick(View view);
    }
}
