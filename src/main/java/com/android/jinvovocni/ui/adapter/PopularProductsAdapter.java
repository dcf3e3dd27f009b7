/*
 * Shows Hotproduct entries in a RecyclerView, one item_popular_products row each, with the name, a
 * price label, a growth-value line and a picture. onCreateViewHolder inflates a row and
 * ChildViewHolder binds its views. onBindViewHolder then fills them from list and tags the
 * rl_onclick layout with its position. The adapter is itself that layout's click listener: onClick
 * reads the tag back and hands it to the listener given to setOnItemClickListener, if there is
 * one. The constructor keeps the caller's list reference, so later changes to that list show up
 * here once the adapter is notified.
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
import com.bumptech.glide.Glide;

import java.util.List;

public class PopularProductsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private List<Hotproduct> list;
    private Context context;

    public PopularProductsAdapter(Context context, List<Hotproduct> list) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false so the row gets layout params from the parent without being added
        // to it. RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_popular_products, parent, false);
        return new ChildViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Hotproduct hotproduct = list.get(position);
        ChildViewHolder childHolder = (ChildViewHolder) holder;
        childHolder.tvCmddityname.setText(hotproduct.getProduct_name());

        // virtual_type picks the price format. For 1, an empty virtual or the exact text "0.00"
        // shows cash only, and any other value appends points: cash "99.00" with virtual "50.00"
        // gives "¥99.00+50.00积分". For 3, the virtual amount is always appended with "BU". Any
        // other type shows cash alone.
        if (hotproduct.getVirtual_type() == 1) {
            if(TextUtils.isEmpty(hotproduct.getVirtual()) || TextUtils.equals(hotproduct.getVirtual(),"0.00")){
                childHolder.tvCmdprice.setText("\u00a5" + hotproduct.getCash());
            }else {
                childHolder.tvCmdprice.setText("\u00a5" + hotproduct.getCash() + "+" + hotproduct.getVirtual() + "积分");
            }
        } else if(hotproduct.getVirtual_type() == 3){
            childHolder.tvCmdprice.setText("\u00a5" + hotproduct.getCash() + "+" + hotproduct.getVirtual() + "BU");
        } else {
            childHolder.tvCmdprice.setText("\u00a5" + hotproduct.getCash());
        }

        childHolder.tvCmdpv.setText("成长值  " + hotproduct.getProduct_pv());

        // Glide loads the picture asynchronously into the row's image view.
        Glide.with(context).load(hotproduct.getProduct_pic()).into(childHolder.ivCommodityimg);
        // This adapter always hides icShoppnp.
        childHolder.icShoppnp.setVisibility(View.GONE);
        // The tag is rewritten on every bind, so a recycled row reports its current position when
        // clicked.
        childHolder.rlOnclick.setTag(position);
        childHolder.rlOnclick.setOnClickListener(this);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * The fields are not private because the binding class assigns them directly when
     * ButterKnife.bind runs in the constructor.
     */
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

    /**
     * This is null until setOnItemClickListener is called, and clicks that arrive before then are
     * dropped.
     */
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public void onClick(View view) {
        // The tag must be the Integer set in onBindViewHolder, otherwise the cast fails.
        int position = (int) view.getTag();
        if (mOnItemClickListener != null) {
            // Within this adapter only rl_onclick gets this listener, so its clicks report
            // PRACTISE. ITEM would come from any other view given this listener.
            if (view.getId() != R.id.rl_onclick) {
                mOnItemClickListener.onItemClick(view, ViewName.ITEM, position);
            } else {
                mOnItemClickListener.onItemClick(view, ViewName.PRACTISE, position);
            }
        }

    }

    public enum ViewName {
        ITEM,
        PRACTISE
    }

    /**
     * This interface receives the clicked view, the kind of view it was and the row position.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, ViewName viewName, int position);

        void onItemLongClick(View view);
    }

}
