/*
 * Shows commodities in a RecyclerView, one CommodityInfo per row, with a picture, name, short
 * description, a price string, and share and buy labels that carry the same saving amount.
 * onBindViewHolder fills the views, stores the position as the tag of three clickable views, and
 * makes the adapter their click listener each time. onClick reads the tag back and reports the tap
 * to the OnItemClickListener. The list can be replaced through setList.
 */
package com.android.jinvovocni.ui.store.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.jinvovocni.R;
import com.android.jinvovocni.bean.CommodityInfo;
import com.android.jinvovocni.utils.IsMoney;
import com.bumptech.glide.Glide;

import java.util.List;

public class HomeStoreAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    private Context context;
    private List<CommodityInfo> list;
    private int itemHeight;
    private int itemWidth;
    /**
     * Only swaps the reference; the RecyclerView shows the new rows after a notify call such as
     * notifyDataSetChanged. getItemCount needs the list to be non-null.
     */
    public void setList(List<CommodityInfo> list) {
        this.list = list;
    }
    public HomeStoreAdapter(Context context, List<CommodityInfo> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the adapter's own context rather than the parent's. attachToRoot is false
        // because RecyclerView adds the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_homestore, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        CommodityInfo commodityInfo = list.get(position);
        // An empty picture URL cancels any Glide load still pending for the reused view and blanks
        // it, so the old picture is not left behind.
        if (!TextUtils.isEmpty(commodityInfo.getProduct_pic())) {
            Glide.with(context).load(commodityInfo.getProduct_pic())
                    .into(myViewHolder.ivCommodityimg);
        } else {
            Glide.with(context).clear(myViewHolder.ivCommodityimg);
            myViewHolder.ivCommodityimg.setImageDrawable(null);
        }
        myViewHolder.tvCommodityTitle.setText(commodityInfo.getProduct_name());
        myViewHolder.tvCommodityContent.setText(commodityInfo.getProduct_short_desc());
        myViewHolder.tvBuy.setText("分享 赚¥" + commodityInfo.getSaveMoney());
        myViewHolder.tvSell.setText("购买 省¥" + commodityInfo.getSaveMoney());
        // For type "1" the virtual amount is appended with "积分" only when IsMoney.isNumber accepts
        // it. For example, cash "20" and virtual "3" give "¥20+3积分" if accepted, else "¥20". Type
        // "3" appends the amount with "BU" unconditionally.
        if (TextUtils.equals(commodityInfo.getVirtual_type(), "1")) {
            if (!IsMoney.isNumber(commodityInfo.getVirtual())) {
                myViewHolder.tommodityPrice.setText("¥" + commodityInfo.getCash());
            } else {
                myViewHolder.tommodityPrice.setText("¥" + commodityInfo.getCash() + "+" + commodityInfo.getVirtual() + "积分");
            }
        } else if (TextUtils.equals(commodityInfo.getVirtual_type(), "3")) {
            myViewHolder.tommodityPrice.setText("¥" + commodityInfo.getCash() + "+" + commodityInfo.getVirtual() + "BU");
        } else {
            myViewHolder.tommodityPrice.setText("¥" + commodityInfo.getCash());
        }
        // Tags are refreshed on each bind because a recycled holder may now show another position.
        // The listeners are also set here on each bind, since the holder constructor sets none.
        myViewHolder.rlItem.setTag(position);
        myViewHolder.llShare.setTag(position);
        myViewHolder.llCommoditysell.setTag(position);

        myViewHolder.llCommoditysell.setOnClickListener(this);
        myViewHolder.llShare.setOnClickListener(this);
        myViewHolder.rlItem.setOnClickListener(this);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_commodityimg)
        ImageView ivCommodityimg;
        @BindView(R.id.tv_commodity_title)
        TextView tvCommodityTitle;
        @BindView(R.id.tv_commodity_content)
        TextView tvCommodityContent;
        @BindView(R.id.tommodity_price)
        TextView tommodityPrice;
        @BindView(R.id.tv_buy)
        TextView tvBuy;
        @BindView(R.id.ll_share)
        LinearLayout llShare;
        @BindView(R.id.tv_sell)
        TextView tvSell;
        @BindView(R.id.ll_commoditysell)
        LinearLayout llCommoditysell;
        @BindView(R.id.ll_bottom_btn)
        LinearLayout llBottomBtn;
        @BindView(R.id.ll_content)
        LinearLayout llContent;
        @BindView(R.id.rl_item)
        RelativeLayout rlItem;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    //条目监听
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public void onClick(View v) {
        final int position = (int) v.getTag();
        if (mOnItemClickListener != null) {
            // Share and buy taps are reported as PRACTISE, and a tap elsewhere on the row
            // (rl_item) as ITEM. With no listener set, the tap is dropped.
            if (v.getId() == R.id.ll_share || v.getId() == R.id.ll_commoditysell) {
                mOnItemClickListener.onItemClick(v, ViewName.PRACTISE, position);
            } else {
                mOnItemClickListener.onItemClick(v, ViewName.ITEM, position);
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
