/*
 * Shows store orders in a RecyclerView. Each row shows the store's name, state and head image, the
 * totals, and a nested vertical list of the order's products driven by a new
 * StoreOrderItemAdapter. onBindViewHolder tags the header area with the position, and onClick
 * forwards header clicks with a ViewName to the listener from setOnItemClickListener. Product
 * clicks from every nested list go to the single MyItemClickListener. update redraws all rows from
 * the same list.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.jinvovocni.R;
import com.android.jinvovocni.base.BaseActivity;
import com.android.jinvovocni.bean.StoreOrdersInfo;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的店铺订单适配器
 */

public class StoreOrderAdapter extends RecyclerView.Adapter<StoreOrderAdapter.MyViewHolder> implements View.OnClickListener {

    /**
     * Kept by reference. A caller that changes it should call update so the rows reflect the
     * change.
     */
    private List<StoreOrdersInfo> list;
    private Context context;

    public StoreOrderAdapter(Context context, List<StoreOrdersInfo> list) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public StoreOrderAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_store_order, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * Reassigned on every bind to the products of the order just bound, so it holds the last bound
     * row's list, not any particular visible row's.
     */
    private List<StoreOrdersInfo.Order_detailItem> orderdetaillst;


    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        final StoreOrdersInfo info = list.get(position);

        holder.tvStoreName.setText(info.getStore_name());
        holder.tvStoreState.setText(info.getState());
        // With an empty or null head-image URL nothing is loaded, and the image view is cleared.
        if (!TextUtils.isEmpty(info.getStore_headimg())) {
            // The cast requires context to be an Activity. Glide is called only while that
            // activity is not destroyed, as checked by BaseActivity.isDestroy.
            if (!BaseActivity.isDestroy((Activity) context)) {
                Glide.with(context)
                        .load(info.getStore_headimg())
                        .into(holder.ivStoreHead);
            }
        } else {
            if (!BaseActivity.isDestroy((Activity) context)) {
                Glide.with(context).clear(holder.ivStoreHead);
            }
            // Runs even when the activity is destroyed, so a reused row never keeps the previous
            // order's store image.
            holder.ivStoreHead.setImageDrawable(null);
        }
        holder.rlItemHead.setTag(position);

        //商品列表
        orderdetaillst = info.getOrder_detail();
        // For example, if getShiping_fee gives 10.00, the label reads 合计金额(含运费:10.00).
        holder.tvOrderYf.setText("合计金额(含运费:" + info.getShiping_fee() + ")");
        holder.tvOrderPrice.setText("¥" + info.getOrder_price_amount());
        holder.tvIntegral.setText(info.getOrder_bu_amount());
        // A new adapter and layout manager are created on every bind, replacing whatever the
        // reused holder showed before.
        StoreOrderItemAdapter storeItemadapter = new StoreOrderItemAdapter(context, orderdetaillst);
        holder.recyclerCommodity.setLayoutManager(new LinearLayoutManager(context, OrientationHelper.VERTICAL, false));
        holder.recyclerCommodity.setAdapter(storeItemadapter);
        // With nested scrolling off, the inner product list scrolls along with the outer list
        // instead of on its own.
        holder.recyclerCommodity.setNestedScrollingEnabled(false);
        storeItemadapter.setOnItemClickListener(MyItemClickListener);


    }

    /**
     * One instance is shared by every nested StoreOrderItemAdapter created in onBindViewHolder, so
     * it receives product clicks from all orders.
     */
    private StoreOrderItemAdapter.OnItemClickListener MyItemClickListener = new StoreOrderItemAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, StoreOrderItemAdapter.ViewName viewName, int position) {
            switch (view.getId()) {
                case R.id.rl_item:

                    break;
            }

        }

        @Override
        public void onItemLongClick(View view) {

        }
    };

    private ArrayList<StoreOrdersInfo> mDatas;

    /**
     * Redraws every row from the current contents of the shared list; it does not replace the
     * list.
     */
    public void update() {
        notifyDataSetChanged();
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
        // Reads the position that onBindViewHolder stored on rlItemHead. With no listener set,
        // nothing further happens.
        int position = (int) v.getTag();
        if (mOnItemClickListener != null) {
            // The ll_sell id maps to PRACTISE. Any other id, such as the header's, maps to ITEM.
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

    /**
     * Not static, so it can register the enclosing adapter as its click listener.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_store_head)
        ImageView ivStoreHead;
        @BindView(R.id.tv_store_name)
        TextView tvStoreName;
        @BindView(R.id.tv_store_state)
        TextView tvStoreState;
        @BindView(R.id.view_line)
        View viewLine;
        @BindView(R.id.recycler_commodity)
        RecyclerView recyclerCommodity;
        @BindView(R.id.rl_lst)
        RelativeLayout rlLst;
        @BindView(R.id.view_line1)
        View viewLine1;
        @BindView(R.id.tv_order_yf)
        TextView tvOrderYf;
        @BindView(R.id.tv_order_price)
        TextView tvOrderPrice;
        @BindView(R.id.rl_order_jine)
        RelativeLayout rlOrderJine;
        @BindView(R.id.tv_integral)
        TextView tvIntegral;
        @BindView(R.id.rl_item_head)
        RelativeLayout rlItemHead;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Only the header area gets a listener here. Product rows inside recyclerCommodity are
            // wired by StoreOrderItemAdapter.
            rlItemHead.setOnClickListener(StoreOrderAdapter.this);
        }
    }
}
