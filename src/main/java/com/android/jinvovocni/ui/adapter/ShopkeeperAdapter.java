/*
 * Shows XsGoodsInfo products as RecyclerView rows and turns taps on a row into callbacks that
 * carry the row position. onBindViewHolder fills a row from the list entry and from two stored int
 * settings, then gives each clickable child its position as a tag and this adapter as its
 * listener. onClick reads the tag back and forwards it, with a ViewName, to the listener set
 * through setOnItemClickListener. The list passed to the constructor is held, not copied, and
 * updateData rewrites it in place.
 */
package com.android.jinvovocni.ui.adapter;

import android.app.Activity;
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
import com.android.jinvovocni.base.BaseFragment;
import com.android.jinvovocni.bean.XsGoodsInfo;
import com.android.jinvovocni.utils.IsMoney;
import com.android.jinvovocni.utils.SharedPrefData;
import com.bumptech.glide.Glide;

import java.util.List;

public class ShopkeeperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener{

    /**
     * getItemCount and onBindViewHolder read this list directly, so the caller's own changes to it
     * show only after a notify call.
     */
    private List<XsGoodsInfo> list ;
    private Context context;

    public ShopkeeperAdapter(Context context,List<XsGoodsInfo> list){
       this.list  = list ;
       this.context = context ;
    }

    @NonNull
    @Override
    public ChildViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 实例化 视图布局
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pay, parent, false);
        return new ChildViewHolder(view) ;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder commonHolder,final int position) {
        XsGoodsInfo info = list.get(position);
        ChildViewHolder holder = (ChildViewHolder) commonHolder;
        holder.tvCmddityname.setText(info.getProduct_name());
        // Read on every bind, so a changed setting shows once rows are rebound. A value of 1 shows
        // the sell button and the plain price; any other value shows the saving text and may add a
        // BU amount to the price.
        int shopingstype = SharedPrefData.getInt("shopingstype",0);
        // The cart icon is hidden on every bind, in both modes.
        holder.icShoppnp.setVisibility(View.GONE);
        if(shopingstype==1){
            holder.tvShenq.setVisibility(View.GONE);
            holder.btnSell.setVisibility(View.VISIBLE);
            holder.tvCmdprice.setText("¥"+info.getSelling_price());
        }else{
            holder.tvShenq.setVisibility(View.VISIBLE);
            holder.btnSell.setVisibility(View.GONE);
            // Example: selling price 12.5 with bu 3 gives ¥12.5+3BU when IsMoney.isNumber accepts
            // 3, and just ¥12.5 when it rejects bu.
            if(!IsMoney.isNumber(info.getBu())){
                holder.tvCmdprice.setText("¥"+info.getSelling_price());
            }else {
                holder.tvCmdprice.setText("¥"+info.getSelling_price()+"+"+info.getBu()+"BU");
            }
        }
        // The cast requires an Activity context. No load starts for an empty URL or a destroyed
        // activity; an empty URL clears the image view.
        if(!TextUtils.isEmpty(info.getProduct_pic())&&!BaseFragment.isDestroy(((Activity) context))){
            Glide.with(context).load(info.getProduct_pic()).into(holder.ivCommodityimg);
        }else if(!BaseFragment.isDestroy(((Activity) context))){
            Glide.with(context).clear(holder.ivCommodityimg);
            holder.ivCommodityimg.setImageDrawable(null);
        }
        // Both hidden cases use INVISIBLE rather than GONE, so tvCmdpv keeps its space in the row.
        // With show_pv 1 and a pv of 20 that isNumber accepts, the text reads 成长值  20.
        int showpv =  SharedPrefData.getInt("show_pv",0);
        if(showpv==1){
            if(!IsMoney.isNumber(info.getPv())){
                holder.tvCmdpv.setVisibility(View.INVISIBLE);
            }else{
                holder.tvCmdpv.setVisibility(View.VISIBLE);
                holder.tvCmdpv.setText("成长值  "+info.getPv());
            }
        }else{
            holder.tvCmdpv.setVisibility(View.INVISIBLE);
        }
        // This is set in both modes, even while tvShenq is hidden. A saveMoney of 5 gives 省5元.
        holder.tvShenq.setText("省"+info.getSaveMoney()+"元");
        // Each tag holds the position at bind time, and onClick unboxes it. Every view given this
        // listener must therefore carry an Integer tag.
        holder.rlOnclick.setTag(position);
        //添加购物车
        holder.icShoppnp.setTag(position);
        holder.btnSell.setTag(position);
        holder.btnSell.setOnClickListener(this);
        holder.icShoppnp.setOnClickListener(this);
        holder.rlOnclick.setOnClickListener(this);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     *  用新数据替换列表并刷新
     */
    public void updateData(List<XsGoodsInfo> data){
        // data must be a different list object. Clearing first and then copying from the held list
        // itself would leave it empty.
        list.clear();
        list.addAll(data);
        notifyDataSetChanged();
    }

    public class ChildViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_commodityimg)
        ImageView ivCommodityimg;
        @BindView(R.id.rl_myfollow)
        RelativeLayout rlMyfollow;
        @BindView(R.id.tv_cmddityname)
        TextView tvCmddityname;
        @BindView(R.id.tv_cmdprice)
        TextView tvCmdprice;
        @BindView(R.id.tv_cmdpv)
        TextView tvCmdpv;
        @BindView(R.id.btn_sell)
        Button btnSell;
        @BindView(R.id.tv_shenq)
        TextView tvShenq;
        @BindView(R.id.rl_onclick)
        LinearLayout rlOnclick;
        @BindView(R.id.ic_shopingcars)
        ImageView icShoppnp;

        public ChildViewHolder(View itemView) {
            super(itemView);
            // view 与 对象 绑定在一起
            ButterKnife.bind(this, itemView) ;
        }

    }

    /**
     * Tells the listener which kind of view was tapped: PRACTISE for the ic_shopingcars icon, ITEM
     * for any other view.
     */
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
        // The tag is unboxed before the listener check, so it must be an Integer even when no
        // listener is set.
        int position = (int) v.getTag();
        if (mOnItemClickListener != null) {
            // Example: a tap on btnSell or rlOnclick at position 3 calls onItemClick(v, ITEM, 3),
            // while a tap on the cart icon passes PRACTISE. Taps are dropped while
            // mOnItemClickListener is null.
            switch (v.getId()){
                case R.id.ic_shopingcars :
                    mOnItemClickListener.onItemClick(v, ViewName.PRACTISE, position);
                    break ;
                default:
                    mOnItemClickListener.onItemClick(v, ViewName.ITEM, position);
                    break ;
            }
        }
    }
}
