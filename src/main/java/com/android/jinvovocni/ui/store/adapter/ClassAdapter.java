/*
 * Turns each CommodityInfo in the shared list into a grid cell. onCreateViewHolder inflates
 * item_class and ChildViewHolder binds its views. onBindViewHolder loads the picture with Glide,
 * builds the price text from the cash and virtual amounts, strikes through the market price, and
 * shows the growth value only when pref show_pv is 1. Each bind tags the cell with its position
 * and makes the adapter its click listener; onClick passes that position to the listener given to
 * setOnItemClickListener. Every bind sets each view's content or visibility, so a recycled cell
 * keeps nothing from its previous item.
 */
package com.android.jinvovocni.ui.store.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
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
import com.android.jinvovocni.bean.CommodityInfo;
import com.android.jinvovocni.utils.SharedPrefData;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Two-column goods grid of one store category (ClassFrament): picture, name, price, struck market
 * price and "成长值  pv" when pref show_pv is 1. The whole cell is rl_onclick; the page opens the
 * goods' store page from it.
 */
public class ClassAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    private Context context;
    private List<CommodityInfo> list;

    /**
     * The list is kept by reference; the caller changes it and then notifies this adapter.
     */
    public ClassAdapter(Context context, List<CommodityInfo> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_class, parent, false);
        return new ChildViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder commonHolder, int position) {
        CommodityInfo info = list.get(position);
        ChildViewHolder holder = (ChildViewHolder) commonHolder;
        // Clearing the Glide request for an empty URL stops a recycled cell's earlier load from
        // arriving later and showing another item's picture.
        if (!TextUtils.isEmpty(info.getProduct_pic())) {
            Glide.with(context).load(info.getProduct_pic()).into(holder.ivCommodityimg);
        } else {
            Glide.with(context).clear(holder.ivCommodityimg);
            holder.ivCommodityimg.setImageDrawable(null);
        }
        holder.tvCmddityname.setText(info.getProduct_name());
        // With cash "99", virtual_type "1" and virtual "12.50", the price reads "¥99+12.50积分".
        // An empty virtual or "0.00" gives just "¥99". Type "3" appends the virtual amount with
        // "BU", and any other type shows cash only.
        if (TextUtils.equals(info.getVirtual_type(), "1")) {
            if (TextUtils.isEmpty(info.getVirtual()) || TextUtils.equals(info.getVirtual(), "0.00")) {
                holder.tvCmdprice.setText("¥" + info.getCash());
            } else {
                holder.tvCmdprice.setText("¥" + info.getCash() + "+" + info.getVirtual() + "积分");
            }
        } else if (TextUtils.equals(info.getVirtual_type(), "3")) {
            holder.tvCmdprice.setText("¥" + info.getCash() + "+" + info.getVirtual() + "BU");
        } else {
            holder.tvCmdprice.setText("¥" + info.getCash());
        }
        holder.tvMarketprice.setText("￥" + info.getProduct_market_price());
        // OR-ing keeps the text view's other paint flags; the strike flag stays set on a recycled
        // cell, and every cell strikes its market price anyway.
        holder.tvMarketprice.getPaint().setFlags(holder.tvMarketprice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//中间横线
        // INVISIBLE rather than GONE keeps the cells of a row the same height.
        int showpv = SharedPrefData.getInt("show_pv", 0);
        // Both conditions are needed: for example pref 1 with pv "" hides the line, and pref 0
        // with pv "30" hides it too.
        if (showpv == 1 && !TextUtils.isEmpty(info.getPv())) {
            holder.tvCmdpv.setVisibility(View.VISIBLE);
            holder.tvCmdpv.setText("成长值  " + info.getPv());
        } else {
            holder.tvCmdpv.setVisibility(View.INVISIBLE);
        }
        // The tag carries the adapter position to onClick; it is reset on each bind because
        // recycled cells change position.
        holder.rlOnclick.setTag(position);
        holder.rlOnclick.setOnClickListener(this);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ChildViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_commodityimg)
        ImageView ivCommodityimg;
        @BindView(R.id.tv_cmddityname)
        TextView tvCmddityname;
        @BindView(R.id.tv_cmdprice)
        TextView tvCmdprice;
        @BindView(R.id.tv_marketprice)
        TextView tvMarketprice;
        @BindView(R.id.tv_cmdpv)
        TextView tvCmdpv;
        @BindView(R.id.rl_onclick)
        LinearLayout rlOnclick;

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

    @Override
    public void onClick(View v) {
        // The tag must be the Integer stored in onBindViewHolder; a view registered with this
        // listener without that tag fails the unboxing cast.
        int position = (int) v.getTag();
        if (mOnItemClickListener != null) {
            // Cells register only rl_onclick with this adapter, so a cell tap reports PRACTISE
            // with its position.
            if (v.getId() == R.id.rl_onclick) {
                mOnItemClickListener.onItemClick(v, ViewName.PRACTISE, position);
            } else {
                mOnItemClickListener.onItemClick(v, ViewName.ITEM, position);
            }
        }
    }
}
