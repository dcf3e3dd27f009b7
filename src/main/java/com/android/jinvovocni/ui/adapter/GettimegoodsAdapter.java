package com.android.jinvovocni.ui.adapter;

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
import com.android.jinvovocni.bean.GettimegoodsInfo;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Cells of the home page's 限时秒杀 strip: picture, name, promotion price and struck market
 * price. The whole cell is rl_onclick; the home fragments open the goods' link_url from it.
 */
public class GettimegoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    private Context context;
    private List<GettimegoodsInfo> list;

    /**
     * The list is kept by reference; the caller changes it and then notifies this adapter.
     */
    public GettimegoodsAdapter(Context context, List<GettimegoodsInfo> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gettimegoods, parent, false);
        return new ChildViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder commonHolder, int position) {
        GettimegoodsInfo info = list.get(position);
        ChildViewHolder holder = (ChildViewHolder) commonHolder;
        holder.tvCmddityname.setText(info.getProduct_name());
        holder.tvCmdprice.setText("¥" + info.getGoods_promotion_price());
        holder.tvMarketprice.setText("￥" + info.getProduct_market_price());
        holder.tvMarketprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//中间横线
        if (!TextUtils.isEmpty(info.getProduct_pic())) {
            Glide.with(context).load(info.getProduct_pic()).into(holder.ivCommodityimg);
        }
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

    /**
     * The tag must be the Integer set in onBindViewHolder. With no listener, clicks are dropped.
     * rl_onclick reports PRACTISE; any other id reports ITEM.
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
