/*
 * Lists XsGoodsInfo products with a name, a price and an image, and reports a tap on a row to a
 * registered listener with that row's position. onBindViewHolder fills the views and tags
 * rlOnclick with the position; onClick reads that tag back. The constructor holds the caller's
 * list, and updateData refills that same list before notifying the view.
 */
package com.android.jinvovocni.ui.adapter;

import android.app.Activity;
import android.content.Context;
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
import com.android.jinvovocni.base.BaseFragment;
import com.android.jinvovocni.bean.XsGoodsInfo;
import com.bumptech.glide.Glide;

import java.util.List;

public class ShopkeeperXinAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>  implements View.OnClickListener {
    /**
     * Shared with the caller, so changes made to it elsewhere need a notify call before the rows
     * update.
     */
    private List<XsGoodsInfo> list ;
    private Context context;
    public ShopkeeperXinAdapter(Context context,List<XsGoodsInfo> list){
        this.list = list ;
        this.context = context ;
    }
    @NonNull
    @Override
    public ShopkeeperXinAdapter.ChildViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 实例化 视图布局
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shopeeperxin, parent, false);
        return new ChildViewHolder(view) ;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder commonHolder, final int position) {
        XsGoodsInfo info = list.get(position);
        ChildViewHolder holder = (ChildViewHolder) commonHolder;
        holder.tvCmddityname.setText(info.getProduct_name());
        // The price is shown unchanged after a yuan sign; a selling price of 9.9 gives ¥9.9.
        holder.tvCmdprice.setText("¥"+info.getSelling_price());
        // No load starts for an empty URL or a destroyed activity; an empty URL clears the image
        // view.
        if(!TextUtils.isEmpty(info.getProduct_pic())&&!BaseFragment.isDestroy(((Activity) context))){
            Glide.with(context).load(info.getProduct_pic()).into(holder.ivCommodityimg);
        }else if(!BaseFragment.isDestroy(((Activity) context))){
            Glide.with(context).clear(holder.ivCommodityimg);
            holder.ivCommodityimg.setImageDrawable(null);
        }
        // The position stored here is the one at bind time, and onClick reads it back.
        holder.rlOnclick.setTag(position);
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
        // data must be a different list object. Clearing the held list first would leave it empty.
        list.clear();
        list.addAll(data);
        // notifyDataSetChanged rebinds every visible row.
        notifyDataSetChanged();
    }
    public class ChildViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_commodityimg)
        ImageView ivCommodityimg;
        @BindView(R.id.tv_cmddityname)
        TextView tvCmddityname;
        @BindView(R.id.rl_onclick)
        LinearLayout rlOnclick;
        @BindView(R.id.tv_cmdprice)
        TextView tvCmdprice;

        public ChildViewHolder(View itemView) {
            super(itemView);
            // view 与 对象 绑定在一起
            ButterKnife.bind(this, itemView) ;
        }

    }

    /**
     * PRACTISE marks a tap on rl_onclick; ITEM marks any other view that uses this listener.
     */
    public enum ViewName {
        ITEM,
        PRACTISE
    }

    /**
     * Null until set, and taps are dropped until then.
     */
    private ShopkeeperXinAdapter.OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(ShopkeeperXinAdapter.OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }
    public interface OnItemClickListener {
        void onItemClick(View view, ViewName viewName, int position);
        void onItemLongClick(View view);
    }
    @Override
    public void onClick(View v) {
        // The tag must be an Integer, because it is unboxed before the listener check.
        int position = (int) v.getTag();
        if (mOnItemClickListener != null) {
            switch (v.getId()){
                // rlOnclick is the only view this adapter registers, so taps from its rows arrive
                // as PRACTISE. For example, a tap on the second row gives onItemClick(v, PRACTISE,
                // 1).
                case R.id.rl_onclick :
                    mOnItemClickListener.onItemClick(v, ShopkeeperXinAdapter.ViewName.PRACTISE, position);
                    break ;
                default:
                    mOnItemClickListener.onItemClick(v, ShopkeeperXinAdapter.ViewName.ITEM, position);
                    break ;
            }
        }
    }
}
