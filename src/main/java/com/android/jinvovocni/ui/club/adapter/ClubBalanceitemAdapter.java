/*
 * Shows balance entries in a RecyclerView, one row per BalanceInfo: the date, the amount signed
 * and coloured by direction, and an icon picked by the entry's type id. Binding also tags each
 * row's ll_onclick with its position and makes this adapter its click listener. onClick reads the
 * tag back and reports to a listener typed from BalanceitemAdapter, using that class's ViewName
 * values.
 */
package com.android.jinvovocni.ui.club.adapter;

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
import com.android.jinvovocni.bean.BalanceInfo;
import com.android.jinvovocni.ui.store.adapter.BalanceitemAdapter;

import java.util.List;

public class ClubBalanceitemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    /**
     * The caller's list is kept by reference, not copied, so later changes to it show after a
     * notify call.
     */
    private List<BalanceInfo> list;
    private Context context;

    public enum ViewName {
        ITEM,
        PRACTISE
    }

    /**
     * Optional; clicks are ignored while it is null.
     */
    private BalanceitemAdapter.OnItemClickListener mOnItemClickListener;

    public ClubBalanceitemAdapter(Context context, List<BalanceInfo> list) {
        this.list = list;
        this.context = context;

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_balanceitem_club, viewGroup, false);


        return new ChildViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // position must fall within list, so the list must still match getItemCount when binding
        // runs.
        BalanceInfo balanceInfo = list.get(position);
        ChildViewHolder viewHolder = (ChildViewHolder) holder;
        viewHolder.tv.setText(balanceInfo.getM_date());
        // m_way must be non-null. "out" shows a minus sign in black and any other value shows a
        // plus sign in yellow; for example, money 12.5 with "out" gives "-12.5", and with "in"
        // gives "+12.5".
        if (balanceInfo.getM_way().equals("out")) {
            viewHolder.tvNumber.setText("-" + balanceInfo.getMoney());
            viewHolder.tvNumber.setTextColor(context.getResources().getColor(R.color.black));
        } else {
            viewHolder.tvNumber.setText("+" + balanceInfo.getMoney());
            viewHolder.tvNumber.setTextColor(context.getResources().getColor(R.color.text_yellow));
        }

        // m_type_id must parse as an int, or NumberFormatException is thrown while binding. An id
        // not listed clears iv_icon, so a recycled holder does not keep the previous row's
        // icon.
        switch (Integer.parseInt(balanceInfo.getM_type_id())) {
            case 1:
                viewHolder.iv_icon.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_tixian));
                break;
            case 2:
                viewHolder.iv_icon.setImageDrawable(context.getResources().getDrawable(R.mipmap.club_zhuangzhang));
                break;
            case 4:
            case 5:
                viewHolder.iv_icon.setImageDrawable(context.getResources().getDrawable(R.mipmap.club_tiaozhangkouchu));
                break;
            case 15:
                viewHolder.iv_icon.setImageDrawable(context.getResources().getDrawable(R.mipmap.club_tiaozhangfafang));
                break;
            case 19:
                viewHolder.iv_icon.setImageDrawable(context.getResources().getDrawable(R.mipmap.club_tixianshibaifanhuan));
                break;
            case 140:
                viewHolder.iv_icon.setImageDrawable(context.getResources().getDrawable(R.mipmap.club_huiyuanshouyi));
                break;
            case 130:
            case 131:
                viewHolder.iv_icon.setImageDrawable(context.getResources().getDrawable(R.mipmap.club_fensishouyi));
                break;
            default:
                viewHolder.iv_icon.setImageDrawable(null);
                break;
        }

        // Set on every bind, so a recycled row carries its current position and not the one it
        // held before.
        viewHolder.ll_onclick.setTag(position);
        viewHolder.ll_onclick.setOnClickListener(this);
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnItemClickListener(BalanceitemAdapter.OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public void onClick(View v) {
        // The view's tag must be an Integer; a view clicked without one fails on unboxing.
        int position = (Integer) v.getTag();
        if (mOnItemClickListener != null) {
            int i = v.getId();
            // Clicks from ll_onclick report PRACTISE, and any other view with this adapter as
            // listener reports ITEM; the position comes from the tag, not the id.
            if (i == R.id.ll_onclick) {
                mOnItemClickListener.onItemClick(v, BalanceitemAdapter.ViewName.PRACTISE, position);

            } else {
                mOnItemClickListener.onItemClick(v, BalanceitemAdapter.ViewName.ITEM, position);
            }
        }
    }

    /**
     * Inner, non-static holder, so each instance belongs to an adapter;
     * ClubBalanceitemAdapter$ChildViewHolder_ViewBinding fills its fields.
     */
    public class ChildViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_)
        TextView tv;
        @BindView(R.id.tv_number)
        TextView tvNumber;
        @BindView(R.id.ll_onclick)
        LinearLayout ll_onclick;
        @BindView(R.id.iv_icon)
        ImageView iv_icon;

        public ChildViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Has the same shape as BalanceitemAdapter's listener, but the adapter's setter takes the
     * BalanceitemAdapter one.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, BalanceitemAdapter.ViewName viewName, int position);

        void onItemLongClick(View view);
    }
}
