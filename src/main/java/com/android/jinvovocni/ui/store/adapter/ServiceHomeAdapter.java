package com.android.jinvovocni.ui.store.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.jinvovocni.R;
import com.android.jinvovocni.bean.NewsFindInfo;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Article rows of a store (ServiceMntActivity, ServiceFragment): picture, title, date and a
 * button. As in ServiceAndHomeAdapter the button's label follows the host: "下架" in
 * ServiceMntActivity (articles already on the store), "分享" elsewhere. The row is rl_item.
 */
public class ServiceHomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    private Context context;
    private List<NewsFindInfo> list;

    /**
     * The list is kept by reference; the caller changes it and then notifies this adapter.
     */
    public ServiceHomeAdapter(Context context, List<NewsFindInfo> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_store_servicehome, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        NewsFindInfo newsFindInfo = list.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        // The label depends on the host Activity's class name, read through its default toString.
        // "ServiceMntAndActivity" does not contain "ServiceMntActivity", so only the take-off
        // screen gets "下架".
        if (context.toString().contains("ServiceMntActivity")) {//已上架
            viewHolder.btnShare.setText("下架");
        } else {
            viewHolder.btnShare.setText("分享");
        }
        viewHolder.tvCommodityTitle.setText(newsFindInfo.getTitle());
        viewHolder.tvTime.setText(newsFindInfo.getCreated_at());
        if (!TextUtils.isEmpty(newsFindInfo.getTop_banner())) {
            Glide.with(context).load(newsFindInfo.getTop_banner()).into(viewHolder.ivCommodity);
        } else {
            Glide.with(context).clear(viewHolder.ivCommodity);
            viewHolder.ivCommodity.setImageDrawable(null);
        }
        // Both clickable views carry the row position as their tag, and onClick reads it back.
        viewHolder.btnShare.setTag(position);
        viewHolder.rlItem.setTag(position);
        viewHolder.btnShare.setOnClickListener(this);
        viewHolder.rlItem.setOnClickListener(this);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_commodity)
        ImageView ivCommodity;
        @BindView(R.id.tv_commodity_title)
        TextView tvCommodityTitle;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.btn_share)
        Button btnShare;
        @BindView(R.id.ll_content)
        LinearLayout llContent;
        @BindView(R.id.rl_item)
        RelativeLayout rlItem;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public void onClick(View v) {
        int pos = (Integer) v.getTag();
        // With no listener set, the click is ignored.
        if (mOnItemClickListener != null) {
            // rl_item reports PRACTISE. Any other view, which is btn_share here, reports ITEM.
            if (v.getId() != R.id.rl_item) {
                mOnItemClickListener.onItemClick(v, ViewName.ITEM, pos);
            } else {
                mOnItemClickListener.onItemClick(v, ViewName.PRACTISE, pos);
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, ViewName viewName, int position);

        void onItemLongClick(View view);
    }

    public enum ViewName {
        ITEM,
        PRACTISE
    }
}
