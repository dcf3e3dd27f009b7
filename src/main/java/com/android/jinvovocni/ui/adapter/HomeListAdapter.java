/*
 * Shows MiaosInfo products in a RecyclerView, one row per entry, and reports taps on a row's
 * button or body to one registered listener. onBindViewHolder fills the row from the entry at that
 * position. It picks one of three button states from the remaining stock and the stored tablestate
 * value, and tags both clickable views with the position. onClick reads that tag back, so a tap
 * reports the position from the row's most recent bind.
 */
package com.android.jinvovocni.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.jinvovocni.R;
import com.android.jinvovocni.bean.MiaosInfo;
import com.android.jinvovocni.utils.DisplayUtil;
import com.android.jinvovocni.utils.IsMoney;
import com.android.jinvovocni.utils.SharedPrefData;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class HomeListAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    private Context context;
    /**
     * The constructor never leaves this null, because a null argument becomes an empty list.
     * setList stores its argument as given.
     */
    private List<MiaosInfo> list;
    // 设置回调监听
    private OnItemClickListener mOnItemClickListener;
    private int itemWidth;
    private int itemHeight;

    public void setList(List<MiaosInfo> list) {
        this.list = list;
    }

    public HomeListAdapter(Context context, List<MiaosInfo> list) {
        this.context = context;
        this.list = list;
        if (list == null) {
            this.list = new ArrayList<>();
        }
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        itemWidth = (width - DisplayUtil.dip2px(context, 36)) / 2;
        itemHeight = DisplayUtil.dip2px(context, 185);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_products, null);
        return new MyViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolders, int i) {
        MyViewHolder viewHolder = (MyViewHolder) viewHolders;
        MiaosInfo itemData = list.get(i);
        // Items with an empty picture clear the image instead of loading. Otherwise the query
        // string asks the image server for a copy 200 pixels high.
        if (!TextUtils.isEmpty(itemData.getProduct_pic()))
            Glide.with(context).load(itemData.getProduct_pic() + "?x-oss-process=image/resize,h_200").into(viewHolder.ivImage);
        else
            Glide.with(context).clear(viewHolder.ivImage);
        viewHolder.tvCmddityname.setText(itemData.getGoods_name());
        viewHolder.tvMiaos.setText(itemData.getProduct_note());
        // If IsMoney.isNumber rejects the integral, only the cash price is shown. Otherwise both
        // are joined, e.g. price 9.9 and integral 100 give ¥9.9+100BU.
        if (!IsMoney.isNumber(itemData.getGoods_promotion_integral()))
            viewHolder.tvJinebu.setText("¥" + itemData.getGoods_promotion_price());
        else
            viewHolder.tvJinebu.setText("¥" + itemData.getGoods_promotion_price() + "+" + itemData.getGoods_promotion_integral() + "BU");
        // Sales and remaining stock arrive as strings, and Integer.valueOf throws
        // NumberFormatException if either is not a whole number. Their sum is the progress
        // maximum, e.g. 30 sold and 20 left give max 50 and progress 30.
        int sold = Integer.valueOf(itemData.getGoods_sales());
        int goods_inventory = Integer.valueOf(itemData.getGoods_inventory());
        int inventory = goods_inventory + sold;
        // Read with a default of 0, this value matters only while stock remains. The value 3 hides
        // the progress bar and shows the limit count instead.
        int tablestate = SharedPrefData.getInt("tablestate", 0);
        // When no stock is left, this branch applies whatever tablestate holds. Max and progress
        // both equal sold, so the bar is drawn full.
        if (goods_inventory == 0) {
            viewHolder.btnCommit.setText("已售罄");
            viewHolder.btnCommit.setBackground(context.getResources().getDrawable(R.drawable.store_buy_grad));
            viewHolder.tvCount.setText("  仅剩" + itemData.getGoods_inventory() + "件");
            viewHolder.progressBar.setVisibility(View.VISIBLE);
            viewHolder.progressBar.setMax(inventory);
            viewHolder.progressBar.setProgress(sold);
        } else {
            // Every branch sets the button text, the background, the count text and the bar
            // visibility, so a recycled row keeps nothing from its previous item.
            if (tablestate == 3) {
                viewHolder.btnCommit.setText("即将开抢");
                viewHolder.btnCommit.setBackground(context.getResources().getDrawable(R.drawable.bg_btnpay));
                viewHolder.progressBar.setVisibility(View.GONE);
                viewHolder.tvCount.setText("限量: " + itemData.getGoods_inventory() + "件");
            } else {
                viewHolder.btnCommit.setText("马上抢");
                viewHolder.btnCommit.setBackground(context.getResources().getDrawable(R.drawable.btn_bg_red));
                viewHolder.tvCount.setText("  仅剩" + itemData.getGoods_inventory() + "件");
                viewHolder.progressBar.setVisibility(View.VISIBLE);
                viewHolder.progressBar.setMax(inventory);
                viewHolder.progressBar.setProgress(sold);
            }
        }
        viewHolder.tvPv.setText("市场价：￥" + itemData.getProduct_market_price());
        // OR-ing in the strike-through flag keeps the paint's other flags, and repeating it on a
        // rebind changes nothing.
        viewHolder.tvPv.getPaint().setFlags(viewHolder.tvPv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//中划线
        // Both clickable views carry the bound position as an Integer tag, and this adapter
        // listens to both.
        viewHolder.btnCommit.setTag(i);
        viewHolder.rlOnclick.setTag(i);
        viewHolder.btnCommit.setOnClickListener(this);
        viewHolder.rlOnclick.setOnClickListener(this);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * The fields stay null until ButterKnife.bind runs in the constructor.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_image)
        ImageView ivImage;
        @BindView(R.id.tv_cmddityname)
        TextView tvCmddityname;
        @BindView(R.id.tv_miaos)
        TextView tvMiaos;
        @BindView(R.id.tv_jinebu)
        TextView tvJinebu;
        @BindView(R.id.tv_pv)
        TextView tvPv;
        @BindView(R.id.progressBar)
        ProgressBar progressBar;
        @BindView(R.id.tv_count)
        TextView tvCount;
        @BindView(R.id.btn_commit)
        Button btnCommit;
        @BindView(R.id.rl_onclick)
        RelativeLayout rlOnclick;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Only one listener is kept. A later call replaces it, and null turns off click reporting.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    // 自定义一个回调接口来实现Click和LongClick事件
    public interface OnItemClickListener {
        void onItemClick(View v, ViewName viewName, int position);

        void onItemLongClick(View v);
    }

    @Override
    public void onClick(View v) {
        // The tag is unboxed before the null check, so a view registered here without an Integer
        // tag throws even when no listener is set.
        int position = (int) v.getTag();
        if (mOnItemClickListener != null) {
            // The row body reports PRACTISE. The button, and any other view using this adapter as
            // its listener, reports ITEM.
            switch (v.getId()) {
                case R.id.rl_onclick:
                    mOnItemClickListener.onItemClick(v, ViewName.PRACTISE, position);
                    break;
                default:
                    mOnItemClickListener.onItemClick(v, ViewName.ITEM, position);
                    break;
            }
        }
    }

    public enum ViewName {
        ITEM,
        PRACTISE
    }
}
