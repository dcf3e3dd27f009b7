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
 * Balance records of the store balance screen (余额): icon by record type, type name, date and the
 * signed amount ("-" in black for money out, "+" in yellow otherwise). The row is rl_onclick.
 * ClubBalanceitemAdapter is the club copy and reports through this class's listener types.
 */
public class BalanceitemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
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
    public BalanceitemAdapter(Context context, List<BalanceInfo> list) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_balanceitem, viewGroup, false);
        return new ChildViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BalanceInfo balanceInfo = list.get(position);
        ChildViewHolder viewHolder = (ChildViewHolder) holder;
        viewHolder.tvName.setText(balanceInfo.getType_name());
        viewHolder.tv.setText(balanceInfo.getM_date());
        // "out" shows a minus sign in black, and every other value shows a plus sign in yellow.
        if (TextUtils.equals(balanceInfo.getM_way(), "out")) {
            viewHolder.tvNumber.setText("-" + balanceInfo.getMoney());
            viewHolder.tvNumber.setTextColor(context.getResources().getColor(R.color.black));
        } else {
            viewHolder.tvNumber.setText("+" + balanceInfo.getMoney());
            viewHolder.tvNumber.setTextColor(context.getResources().getColor(R.color.text_yellow));
        }
        viewHolder.iv_icon.setImageResource(iconOf(balanceInfo.getM_type_id()));

        // The position is stored as a tag so onClick can read it back.
        viewHolder.rl_onclick.setTag(position);
        viewHolder.rl_onclick.setOnClickListener(this);
    }

    /**
     * Icon of a record type, the same mapping as the club list; a missing or unknown type gets
     * the plain balance icon, so a recycled row never keeps the previous row's icon.
     */
    private int iconOf(String mTypeId) {
        int type;
        try {
            type = Integer.parseInt(mTypeId);
        } catch (NumberFormatException e) {
            return R.mipmap.icon_balance;
        }
        switch (type) {
            case 1:
                return R.mipmap.icon_tixian;
            case 2:
                return R.mipmap.club_zhuangzhang;
            case 4:
            case 5:
                return R.mipmap.club_tiaozhangkouchu;
            case 15:
                return R.mipmap.club_tiaozhangfafang;
            case 19:
                return R.mipmap.club_tixianshibaifanhuan;
            case 140:
                return R.mipmap.club_huiyuanshouyi;
            case 130:
            case 131:
                return R.mipmap.club_fensishouyi;
            default:
                return R.mipmap.icon_balance;
        }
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
        @BindView(R.id.tv_)
        TextView tv;
        @BindView(R.id.tv_number)
        TextView tvNumber;
        @BindView(R.id.rl_onclick)
        RelativeLayout rl_onclick;
        @BindView(R.id.iv_icon)
        ImageView iv_icon;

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
