/*
 * Shows Hotproduct entries in a RecyclerView and reports a tap on a row to one registered
 * listener. onBindViewHolder fills in the name, the price, an optional pv line and the image from
 * the entry at that position. It then tags the row's container with the position, which onClick
 * reads back. The stored show_pv setting and the product's pv value together decide whether the pv
 * line is shown.
 */
package com.android.jinvovocni.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.jinvovocni.R;
import com.android.jinvovocni.bean.Hotproduct;
import com.android.jinvovocni.utils.DisplayUtil;
import com.android.jinvovocni.utils.IsMoney;
import com.android.jinvovocni.utils.SharedPrefData;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class HotGroupAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    private Context context;
    private List<Hotproduct> list;
    // 设置回调监听
    private OnItemClickListener mOnItemClickListener;
    private int itemWidth;
    private int itemHeight;

    public void setList(List<Hotproduct> list) {
        this.list = list;
    }

    /**
     * A null list is replaced by an empty one so that getItemCount works. setList makes no such
     * substitution.
     */
    public HotGroupAdapter(Context context, List<Hotproduct> list) {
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
        View view = LayoutInflater.from(context).inflate(R.layout.item_popular_products, null);
        return new MyViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolders, int i) {
        MyViewHolder viewHolder = (MyViewHolder) viewHolders;
        Hotproduct itemBean = list.get(i);
        int[] itemSize = {itemWidth, itemHeight};
        viewHolder.tvCmddityname.setText(itemBean.getProduct_name());
        // Virtual type 3 shows cash plus virtual, e.g. cash 20 and virtual 50 give ¥20+50BU. Every
        // other type shows cash alone.
        if (itemBean.getVirtual_type() == 3)
            viewHolder.tvCmdprice.setText("¥" + itemBean.getCash() + "+" + itemBean.getVirtual() + "BU");
        else
            viewHolder.tvCmdprice.setText("¥" + itemBean.getCash());
        // The pv line shows only when show_pv is stored as 1 and the pv value passes
        // IsMoney.isNumber. INVISIBLE keeps the line's space in the row, where GONE would not.
        int showpv = SharedPrefData.getInt("show_pv", 0);
        if (showpv == 1) {
            if (!IsMoney.isNumber(itemBean.getProduct_pv()))
                viewHolder.tvCmdpv.setVisibility(View.INVISIBLE);
            else {
                viewHolder.tvCmdpv.setVisibility(View.VISIBLE);
                viewHolder.tvCmdpv.setText("成长值  " + itemBean.getProduct_pv());
            }
        } else
            viewHolder.tvCmdpv.setVisibility(View.INVISIBLE);
        // An empty picture clears the image. Otherwise the image server is asked for a copy 200
        // pixels high.
        if (!TextUtils.isEmpty(itemBean.getProduct_pic()))
            Glide.with(context).load(itemBean.getProduct_pic() + "?x-oss-process=image/resize,h_200").into(viewHolder.ivCommodityimg);
        else {
            Glide.with(context).clear(viewHolder.ivCommodityimg);
            // Clearing the Glide request and then the drawable keeps a recycled row from showing
            // the previous product's picture.
            viewHolder.ivCommodityimg.setImageDrawable(null);
        }
        // The icon is hidden on every bind.
        viewHolder.icShoppnp.setVisibility(View.GONE);
        // Only the container is registered here, so taps from these rows reach onClick as
        // PRACTISE.
        viewHolder.rlOnclick.setTag(i);
        viewHolder.rlOnclick.setOnClickListener(this);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_commodityimg)
        ImageView ivCommodityimg;
        @BindView(R.id.tv_cmddityname)
        TextView tvCmddityname;
        @BindView(R.id.tv_cmdprice)
        TextView tvCmdprice;
        @BindView(R.id.tv_cmdpv)
        TextView tvCmdpv;
        @BindView(R.id.ic_shoppnp)
        ImageView icShoppnp;
        @BindView(R.id.rl_onclick)
        LinearLayout rlOnclick;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Only one listener is kept, and null turns off click reporting.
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
        // The tag is unboxed before the listener check, so a view without an Integer tag throws
        // here.
        int position = (int) v.getTag();
        if (mOnItemClickListener != null) {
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
