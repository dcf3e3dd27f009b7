package com.android.jinvovocni.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.jinvovocni.R;
import com.android.jinvovocni.bean.AddressLstInfo;

import java.util.List;

/**
 * Delivery address rows of AddressMntActivity: name, phone, full address, and the 默认/编辑/删除
 * buttons. Every button reports its own view, so the caller switches on the clicked id.
 */
public class AddresslstAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    private Context context;
    private List<AddressLstInfo> list;

    /**
     * The list is kept by reference; the caller changes it and then notifies this adapter.
     */
    public AddresslstAdapter(Context context, List<AddressLstInfo> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_addresslst, parent, false);
        return new ChildViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder commonHolder, int position) {
        AddressLstInfo info = list.get(position);
        ChildViewHolder holder = (ChildViewHolder) commonHolder;
        holder.tvName.setText(info.getTrue_name());
        // The mobile number is preferred; the landline shows only when no mobile was given.
        if (!TextUtils.isEmpty(info.getMob_phone())) {
            holder.tvPhone.setText(info.getMob_phone());
        } else {
            holder.tvPhone.setText(info.getTel_phone());
        }
        String areaInfo = info.getArea_info() == null ? "" : info.getArea_info();
        String address = info.getAddress() == null ? "" : info.getAddress();
        holder.tvAddress.setText(areaInfo + " " + address);
        // Both branches set icon and label, so a recycled row never keeps the previous state.
        if (isDefault(info.getIs_default())) {
            holder.ivMoren.setImageResource(R.mipmap.icon_address_true);
            holder.tvMoren.setText("默认地址");
        } else {
            holder.ivMoren.setImageResource(R.mipmap.icon_address_false);
            holder.tvMoren.setText("设为默认");
        }
        // Each clickable view carries the bound position for the shared onClick.
        holder.llMoren.setTag(position);
        holder.llBianji.setTag(position);
        holder.llDelete.setTag(position);
        holder.rlOnclick.setTag(position);
        holder.llMoren.setOnClickListener(this);
        holder.llBianji.setOnClickListener(this);
        holder.llDelete.setOnClickListener(this);
        holder.rlOnclick.setOnClickListener(this);
    }

    /**
     * The server marks the default address with is_default "1" (some answers say "true").
     */
    private boolean isDefault(String isDefault) {
        return TextUtils.equals(isDefault, "1") || TextUtils.equals(isDefault, "true");
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ChildViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_phone)
        TextView tvPhone;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.iv_moren)
        ImageView ivMoren;
        @BindView(R.id.tv_moren)
        TextView tvMoren;
        @BindView(R.id.ll_moren)
        LinearLayout llMoren;
        @BindView(R.id.ll_bianji)
        LinearLayout llBianji;
        @BindView(R.id.ll_delete)
        LinearLayout llDelete;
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

    /**
     * The tag must be the Integer set in onBindViewHolder. With no listener, clicks are dropped.
     * rl_onclick (the row body) reports PRACTISE; the buttons report ITEM.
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
