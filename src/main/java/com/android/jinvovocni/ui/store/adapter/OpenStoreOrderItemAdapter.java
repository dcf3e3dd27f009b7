/*
 * Shows the products of one order as rows with name, unit price, quantity, pv value and an image
 * loaded through Glide. The owner passes a product list and a Context that must be an Activity,
 * because binding casts it to check whether the activity is destroyed before using Glide. Each
 * row's rlItem forwards clicks to the adapter's onClick, which reads the position from the view's
 * tag and calls the listener set through setOnItemClickListener.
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
import com.android.jinvovocni.bean.Vkorderlist;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class OpenStoreOrderItemAdapter extends RecyclerView.Adapter<OpenStoreOrderItemAdapter.MyViewHolder> implements View.OnClickListener {
    private List<Vkorderlist.ProductBean> list;
    private Context context;

    public OpenStoreOrderItemAdapter(Context context, List<Vkorderlist.ProductBean> list) {
        // A null product list becomes an empty list, so getItemCount returns 0 instead of
        // throwing. A non-null list is kept by reference.
        if (list != null) {
            this.list = list;
        } else {
            this.list = new ArrayList<>();
        }
        this.context = context;
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_openstoreorder_item, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        Vkorderlist.ProductBean datas = list.get(position);
        if (list.size() > 0) {

            holder.tvCommoditycontent.setText(datas.getProduct_name());
            holder.tvPrice.setText("单价：¥" + datas.getProduct_price());
            holder.tvCount.setText("x" + datas.getProduct_quantity());
            holder.tvPv.setText("成长值:" + datas.getProduct_pv());
            // There are three cases. A path with a live activity loads the image. No path with a
            // live activity clears Glide's request, so a recycled row drops the earlier product's
            // image. A destroyed activity skips Glide, which rejects destroyed activities, and
            // only removes the drawable. The cast requires the constructor's context to be an
            // Activity.
            if (!TextUtils.isEmpty(datas.getMedia_path()) && !BaseActivity.isDestroy((Activity) context)) {
                Glide.with(context).load(datas.getMedia_path()).into(holder.ivCommodityImg);
            } else if (!BaseActivity.isDestroy((Activity) context)) {
                Glide.with(context).clear(holder.ivCommodityImg);
            } else {
                holder.ivCommodityImg.setImageDrawable(null);
            }
        }
        // The position tag is read back by onClick when rlItem is clicked.
        holder.rlItem.setTag(position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_commodity_img)
        ImageView ivCommodityImg;
        @BindView(R.id.tv_commoditycontent)
        TextView tvCommoditycontent;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_count)
        TextView tvCount;
        @BindView(R.id.tv_pv)
        TextView tvPv;
        @BindView(R.id.rl_item)
        RelativeLayout rlItem;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Only rlItem is registered, so clicks reach onClick with the id rl_item.
            rlItem.setOnClickListener(OpenStoreOrderItemAdapter.this);

        }
    }

    public enum ViewName {
        ITEM,
        PRACTISE

    }

    /**
     * 设置回调监听
     *
     * @param listener
     */
    public void setOnItemClickListener(OpenStoreOrderItemAdapter.OnItemClickListener listener) {
        // A null listener makes onClick ignore clicks.
        this.mOnItemClickListener = listener;
    }

    private OnItemClickListener mOnItemClickListener;

    //item 里面有多个控件可以点击
    @Override
    public void onClick(View v) {
        // Unboxes the position stored at bind time. Clicks from rlItem have the id rl_item, take
        // the default branch and report ViewName.ITEM.
        int position = (int) v.getTag();
        if (mOnItemClickListener != null) {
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

    /**
     * Callback contract. The position is the product's index in this adapter's list.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, ViewName viewName, int position);

        void onItemLongClick(View view);
    }

}
