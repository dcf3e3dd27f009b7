/*
 * Feeds a RecyclerView grid from a list of Hotproduct entries: onCreateViewHolder inflates
 * item_other and binds its views through ChildViewHolder, onBindViewHolder fills price, growth
 * value and picture per position, and onClick turns a tap on a cell back into its list position
 * for the listener set by setOnItemClickListener. The adapter itself is the click listener of
 * every cell, so the position travels in the view tag rather than in a captured variable.
 */
package com.android.jinvovocni.ui.adapter;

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
import com.android.jinvovocni.bean.Hotproduct;
import com.android.jinvovocni.utils.SharedPrefData;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Two-column goods grid of a category page (OtherFrament, TwoOtherFrament): picture, name, price
 * ("¥cash+virtualBU" for virtual_type 3, else "¥cash") and "成长值  pv" when pref show_pv is 1.
 * The whole cell is rl_onclick; the pages open the goods' link_url from it.
 */
public class OtherAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    /**
     * Used only as the Glide request context when loading pictures.
     */
    private Context context;
    private List<Hotproduct> list;

    /**
     * The list is kept by reference; the caller changes it and then notifies this adapter.
     */
    public OtherAdapter(Context context, List<Hotproduct> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_other, parent, false);
        return new ChildViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder commonHolder, int position) {
        // The position indexes the shared list directly, so the list must not shrink without a
        // notify before the next bind.
        Hotproduct itemBean = list.get(position);
        ChildViewHolder holder = (ChildViewHolder) commonHolder;
        holder.tvCmddityname.setText(itemBean.getProduct_name());
        // Example: virtual_type 3 with cash 10 and virtual 5 shows ¥10+5BU; any other type shows
        // ¥10 and ignores the virtual amount.
        if (itemBean.getVirtual_type() == 3) {
            holder.tvCmdprice.setText("¥" + itemBean.getCash() + "+" + itemBean.getVirtual() + "BU");
        } else {
            holder.tvCmdprice.setText("¥" + itemBean.getCash());
        }
        // INVISIBLE rather than GONE keeps the cells of a row the same height.
        int showpv = SharedPrefData.getInt("show_pv", 0);
        // The show_pv setting is read again on every bind, so a changed value appears as cells are
        // rebound; an empty pv hides the line even when the setting is 1.
        if (showpv == 1 && !TextUtils.isEmpty(itemBean.getProduct_pv())) {
            holder.tvCmdpv.setVisibility(View.VISIBLE);
            holder.tvCmdpv.setText("成长值  " + itemBean.getProduct_pv());
        } else {
            holder.tvCmdpv.setVisibility(View.INVISIBLE);
        }
        // The image server is asked for a copy 200 pixels high.
        if (!TextUtils.isEmpty(itemBean.getProduct_pic())) {
            Glide.with(context).load(itemBean.getProduct_pic() + "?x-oss-process=image/resize,h_200").into(holder.ivCommodityimg);
        } else {
            // Clearing cancels any load still pending for this recycled view, so an earlier cell's
            // picture cannot arrive late and replace the empty image.
            Glide.with(context).clear(holder.ivCommodityimg);
            holder.ivCommodityimg.setImageDrawable(null);
        }
        // The tag is refreshed on every bind because views are recycled; onClick reads it back as
        // the position.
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
        // The tag must be the Integer set in onBindViewHolder, or the cast fails. Only rl_onclick
        // gets this listener, so taps report PRACTISE.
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
