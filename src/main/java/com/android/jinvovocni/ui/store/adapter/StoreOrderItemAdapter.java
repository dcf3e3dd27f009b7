/*
 * Lists the products of one order inside the nested RecyclerView that StoreOrderAdapter builds per
 * order row. Each row shows the product image, name, price (with points when present), quantity
 * and PV. onBindViewHolder tags the rlItem area with the position, and onClick forwards clicks
 * with a ViewName to the listener given to setOnItemClickListener.
 */
package com.android.jinvovocni.ui.store.adapter;

import android.app.Activity;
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
import com.android.jinvovocni.base.BaseActivity;
import com.android.jinvovocni.bean.StoreOrdersInfo;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 商品列表
 */

public class StoreOrderItemAdapter extends RecyclerView.Adapter<StoreOrderItemAdapter.MyViewHolder> implements View.OnClickListener {

    /**
     * The order's product list, kept by reference. getItemCount calls size on it, so it must not
     * be null.
     */
    private List<StoreOrdersInfo.Order_detailItem> list;
    private Context context;

    public StoreOrderItemAdapter(Context context, List<StoreOrdersInfo.Order_detailItem> list) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public StoreOrderItemAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_storeorder_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        final StoreOrdersInfo.Order_detailItem data = list.get(position);

        // With an empty image URL nothing is loaded and the image view is cleared.
        if (!TextUtils.isEmpty(data.getProduct_pic())) {
            // The cast requires an Activity context. Glide is used only while that activity is not
            // destroyed.
            if (!BaseActivity.isDestroy((Activity) context)) {
                Glide.with(context).load(data.getProduct_pic()).into(holder.ivCommodityImg);
            }
        } else {
            if (!BaseActivity.isDestroy((Activity) context)) {
                Glide.with(context).clear(holder.ivCommodityImg);
            }
            // Clears the view even when the activity is destroyed, so a reused row drops the
            // previous product's picture.
            holder.ivCommodityImg.setImageDrawable(null);
        }

        holder.tvCommoditycontent.setText(data.getProduct_name());//商品名称

        // The check is an exact string match. With price 99.00 and integral 20.00 the text is
        // ¥99.00+20.00积分. An integral of null, empty or exactly "0.00" gives ¥99.00. A value such
        // as "0" differs from "0.00", so it is still appended as +0积分.
        if (!TextUtils.isEmpty(data.getIntegral_price())
                && !TextUtils.equals(data.getIntegral_price(), "0.00")) {
            holder.tvPrice.setText("¥" + data.getProduct_price() + "+" + data.getIntegral_price() + "积分");
        } else {
            holder.tvPrice.setText("¥" + data.getProduct_price());//商品价格
        }
        // For example, a quantity of 2 shows as 2件.
        holder.tvNumber.setText(data.getBuy_quantity() + "件");
        holder.tvPv.setText("PV:" + data.getProduct_pv());


        // Rewritten on each bind because holders are reused for other positions. onClick reads it
        // back.
        holder.rlItem.setTag(position);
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
        // Unboxes the position set in onBindViewHolder. When no listener is set, the click is
        // dropped after this.
        int position = (int) v.getTag();
        if (mOnItemClickListener != null) {
            // The ll_sell id gives PRACTISE. Any other id, including rl_item, gives ITEM.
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

    public interface OnItemClickListener {
        void onItemClick(View view, ViewName viewName, int position);

        void onItemLongClick(View view);
    }


    public enum ViewName {
        ITEM,
        PRACTISE
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_commodity_img)
        ImageView ivCommodityImg;
        @BindView(R.id.tv_commoditycontent)
        TextView tvCommoditycontent;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_number)
        TextView tvNumber;
        @BindView(R.id.tv_pv)
        TextView tvPv;
        @BindView(R.id.rl_item)
        RelativeLayout rlItem;

        /**
         * Inner class, so the holder can pass the enclosing adapter as rlItem's click listener
         * after the views are bound.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            rlItem.setOnClickListener(StoreOrderItemAdapter.this);
        }
    }
}
