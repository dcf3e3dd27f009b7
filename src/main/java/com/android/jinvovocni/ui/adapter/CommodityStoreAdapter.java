/*
 * Binds a caller-owned list of goods to rows, one CommodityInfo per position. Each bind fills the
 * picture, texts and price, then tags the three clickable views with the row's position and points
 * them all at this adapter. The one shared onClick reads that tag back and chooses PRACTISE or
 * ITEM from the view id before forwarding to the listener. The list and the listener are the only
 * shared state; the listener may be set at any time, and clicks before that are ignored.
 */
package com.android.jinvovocni.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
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
import com.android.jinvovocni.bean.CommodityInfo;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Goods rows of a store's goods page (CommodityFragment): picture, name, short description, price,
 * struck market price, and the buttons "分享 赚¥" (ll_commoditybuy) and "购买 省¥"
 * (ll_commoditysell). The row itself is rl_item.
 */
public class CommodityStoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    /**
     * Used only as the Glide load context for the row pictures.
     */
    private Context context;
    private List<CommodityInfo> list;

    /**
     * The list is kept by reference; the caller changes it and then notifies this adapter.
     */
    public CommodityStoreAdapter(Context context, List<CommodityInfo> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false applies the parent's layout params while leaving
        // the attaching to RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_commoditystore, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        CommodityInfo commodityInfo = list.get(position);
        // Rows are recycled, so an empty picture URL must cancel any pending Glide load and blank
        // the image; otherwise the previous product's picture would stay in the row.
        if (!TextUtils.isEmpty(commodityInfo.getProduct_pic())) {
            Glide.with(context).load(commodityInfo.getProduct_pic())
                    .into(myViewHolder.ivCommodityimg);
        } else {
            Glide.with(context).clear(myViewHolder.ivCommodityimg);
            myViewHolder.ivCommodityimg.setImageDrawable(null);
        }
        myViewHolder.tvCommodityTitle.setText(commodityInfo.getProduct_name());
        myViewHolder.tvCommodityContent.setText(commodityInfo.getProduct_short_desc());
        // With cash "99", virtual_type "1" and virtual "12.50", the price reads "¥99+12.50积分".
        // An empty virtual or "0.00" gives just "¥99". Type "3" appends the virtual amount with
        // "BU", and any other type shows cash only.
        if (TextUtils.equals(commodityInfo.getVirtual_type(), "1")) {
            if (TextUtils.isEmpty(commodityInfo.getVirtual()) || TextUtils.equals(commodityInfo.getVirtual(), "0.00")) {
                myViewHolder.tommodityPrice.setText("¥" + commodityInfo.getCash());
            } else {
                myViewHolder.tommodityPrice.setText("¥" + commodityInfo.getCash() + "+" + commodityInfo.getVirtual() + "积分");
            }
        } else if (TextUtils.equals(commodityInfo.getVirtual_type(), "3")) {
            myViewHolder.tommodityPrice.setText("¥" + commodityInfo.getCash() + "+" + commodityInfo.getVirtual() + "BU");
        } else {
            myViewHolder.tommodityPrice.setText("¥" + commodityInfo.getCash());
        }
        // The market price line is prefixed with "市场价：￥"; for example, a market price of 199 reads
        // "市场价：￥199".
        myViewHolder.commodityMarketValue.setText("市场价：￥" + commodityInfo.getProduct_market_price());
        // The strike flag is ORed onto the paint's existing flags so the others are kept; every
        // row shows it, so a recycled view keeping the flag does no harm.
        myViewHolder.commodityMarketValue.getPaint().setFlags(myViewHolder.commodityMarketValue.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//中间横线
        // Both button labels use the same saveMoney value; with saveMoney "5", they read "分享 赚¥5"
        // and "购买 省¥5".
        myViewHolder.tvBuy.setText("分享 赚¥" + commodityInfo.getSaveMoney());
        myViewHolder.tvSell.setText("购买 省¥" + commodityInfo.getSaveMoney());
        // Tags and listeners are set again on every bind, so a recycled row reports the position
        // it now shows rather than the one it showed first.
        myViewHolder.rlItem.setTag(position);
        myViewHolder.llCommoditybuy.setTag(position);
        myViewHolder.llCommoditysell.setTag(position);
        myViewHolder.rlItem.setOnClickListener(this);
        myViewHolder.llCommoditybuy.setOnClickListener(this);
        myViewHolder.llCommoditysell.setOnClickListener(this);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Fields are filled by ButterKnife.bind in the constructor, so each holder finds its views
     * once and not on every bind.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_commodityimg)
        ImageView ivCommodityimg;
        @BindView(R.id.tv_commodity_title)
        TextView tvCommodityTitle;
        @BindView(R.id.tv_commodity_content)
        TextView tvCommodityContent;
        @BindView(R.id.tommodity_price)
        TextView tommodityPrice;
        @BindView(R.id.commodity_market_value)
        TextView commodityMarketValue;
        @BindView(R.id.tv_buy)
        TextView tvBuy;
        @BindView(R.id.ll_commoditybuy)
        LinearLayout llCommoditybuy;
        @BindView(R.id.tv_sell)
        TextView tvSell;
        @BindView(R.id.ll_commoditysell)
        LinearLayout llCommoditysell;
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

    /**
     * The whole row (rl_item) reports PRACTISE and the two buttons report ITEM; the caller
     * switches on the clicked view's id. Clicks arriving before a listener is set are dropped.
     */
    @Override
    public void onClick(View v) {
        // The unboxing needs the Integer tag set in onBindViewHolder; the value is the position
        // from the row's latest bind.
        final int position = (int) v.getTag();
        if (mOnItemClickListener != null) {
            if (v.getId() == R.id.rl_item) {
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

    /**
     * The values only tell the whole row apart from the buttons; callers separate the two buttons
     * by the clicked view's id.
     */
    public enum ViewName {
        ITEM,
        PRACTISE
    }
}
