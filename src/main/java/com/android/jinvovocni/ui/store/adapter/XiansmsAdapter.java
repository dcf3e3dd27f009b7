/*
 * Shows a list of XsGoodsInfo products in a RecyclerView and reports taps on each row and on its
 * icon. Each row is inflated from item_xiansms and gets the product name, a prefixed price and an
 * image loaded with Glide. The row layout and the icon are tagged with the position and share the
 * adapter as click listener. onClick maps the row layout to PRACTISE and the icon to ITEM before
 * calling the listener given to setOnItemClickListener. The context passed to the constructor must
 * be an Activity, because binding casts it.
 */
package com.android.jinvovocni.ui.store.adapter;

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

public class XiansmsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    private OnItemClickListener mOnItemClickListener;
    private List<XsGoodsInfo> list;
    private Context context;

    public XiansmsAdapter(Context context, List<XsGoodsInfo> list) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_xiansms, parent, false);
        return new ChildViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        XsGoodsInfo tmp = list.get(position);
        ChildViewHolder childViewHolder = (ChildViewHolder) holder;
        childViewHolder.tvCmddityname.setText(tmp.getProduct_name());
        // The price is appended to a fixed prefix, so a selling price of 12.5 shows as "促 ¥12.5".
        childViewHolder.tvCmdprice.setText("促 ¥" + tmp.getSelling_price());
        // Glide is used only when the item has a picture URL and BaseFragment.isDestroy reports
        // the activity as not destroyed.
        if (!TextUtils.isEmpty(tmp.getProduct_pic()) && !BaseFragment.isDestroy((Activity) context)) {
            // The appended query asks the image host for a copy resized to height 200.
            Glide.with(context).load(tmp.getProduct_pic() + "?x-oss-process=image/resize,h_200").into(childViewHolder.ivCommodityimg);
        } else {
            if (!BaseFragment.isDestroy((Activity) context)) {
                // Cancels any load started earlier for this recycled holder, so an earlier
                // product's image cannot arrive later.
                Glide.with(context).clear(childViewHolder.ivCommodityimg);
            }
            // Runs even when the activity is gone, so the row never keeps a previous item's
            // picture.
            childViewHolder.ivCommodityimg.setImageDrawable(null);
        }
        // Both views carry the position because onClick reads it from whichever view was tapped.
        childViewHolder.rlOnclick.setTag(position);
        childViewHolder.icShoppnp.setTag(position);
        childViewHolder.rlOnclick.setOnClickListener(this);
        childViewHolder.icShoppnp.setOnClickListener(this);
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
        @BindView(R.id.tv_cmdpv)
        TextView tvCmdpv;
        @BindView(R.id.ic_shoppnp)
        ImageView icShoppnp;
        @BindView(R.id.rl_onclick)
        LinearLayout rlOnclick;

        public ChildViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public enum ViewName {ITEM, PRACTISE}

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public void onClick(View v) {
        int position = (int) v.getTag();
        if (null != mOnItemClickListener) {
            switch (v.getId()) {
                // Example: tapping the icon at position 3 has id ic_shoppnp, falls to default and
                // calls onItemClick(v, ITEM, 3), while tapping the row at that position gives
                // PRACTISE and 3.
                case R.id.rl_onclick:
                    mOnItemClickListener.onItemClick(v, ViewName.PRACTISE, position);
                    break;
                default:
                    mOnItemClickListener.onItemClick(v, ViewName.ITEM, position);
                    break;
            }
        }
    }

    public interface OnItemClickListener {
        void onItemLongClick(View view);

        void onItemClick(View view, ViewName viewName, int position);

    }
}
