/*
 * Lists XsGoodsInfo products in item_newproduct rows, each with a name, a price with an optional
 * BU amount, an optional PV line and a Glide-loaded picture. In each row, the container and the
 * icShoppnp image carry the row position as a tag and use the adapter as their click listener.
 * onClick turns a tap into a call on the listener set through setOnItemClickListener. The context
 * must be an Activity, because image loading casts it to one to check whether it has been
 * destroyed.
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
import com.android.jinvovocni.base.BaseActivity;
import com.android.jinvovocni.bean.XsGoodsInfo;
import com.android.jinvovocni.utils.IsMoney;
import com.android.jinvovocni.utils.SharedPrefData;
import com.bumptech.glide.Glide;

import java.util.List;

public class NewProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>  implements View.OnClickListener{

    private Context context;
    private List<XsGoodsInfo> list;
    public NewProductAdapter(Context context, List<XsGoodsInfo> list) {
        this.list = list;
        this.context = context;
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_newproduct, parent, false);
        return new ChildViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        XsGoodsInfo xsGoodsInfo= list.get(position);
        ChildViewHolder viewHolder= (ChildViewHolder) holder;
        viewHolder.tvCmddityname.setText(xsGoodsInfo.getProduct_name());

        // The BU suffix is added only when getBu passes IsMoney.isNumber. For example, a selling
        // price of 99 with bu 5 gives "¥99+5BU", while a non-numeric bu gives just "¥99".
        if (!IsMoney.isNumber(xsGoodsInfo.getBu())){
            viewHolder.tvCmdprice.setText("¥"+xsGoodsInfo.getSelling_price());
        }else {
            viewHolder.tvCmdprice.setText("¥"+xsGoodsInfo.getSelling_price()+"+"+xsGoodsInfo.getBu()+"BU");
        }

        // The PV line needs the stored show_pv value to be 1; the value defaults to 0 when unset.
        // The PV must also pass isNumber, so pv 12 shows "PV  12". INVISIBLE, not GONE, keeps the
        // line's space so row heights stay the same.
        if (SharedPrefData.getInt("show_pv",0)==1) {
            if (!IsMoney.isNumber(xsGoodsInfo.getPv())) {
                viewHolder.tvCmdpv.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.tvCmdpv.setVisibility(View.VISIBLE);
                viewHolder.tvCmdpv.setText("PV  " + xsGoodsInfo.getPv());
            }
        }else
            viewHolder.tvCmdpv.setVisibility(View.INVISIBLE);
        if (!TextUtils.isEmpty(xsGoodsInfo.getProduct_pic())) {
            // Glide.with throws for a destroyed Activity, so the load is skipped once the screen
            // is gone.
            if (!BaseActivity.isDestroy((Activity) context))
                Glide.with(context).load(xsGoodsInfo.getProduct_pic()+"?x-oss-process=image/resize,h_200").into(viewHolder.ivCommodityimg);
        } else {
            // With no picture, any pending Glide request on this reused image view is cleared and
            // its drawable removed, so an earlier row's image does not stay on screen.
            if (!BaseActivity.isDestroy((Activity) context))
                Glide.with(context).clear(viewHolder.ivCommodityimg);
            viewHolder.ivCommodityimg.setImageDrawable(null);
        }

        // Tags must be rewritten on every bind because holders are reused for other positions. The
        // listeners are also reattached here on each bind.
        viewHolder.rlOnclick.setTag(position);
        viewHolder.icShoppnp.setTag(position);
        viewHolder.rlOnclick.setOnClickListener(this);
        viewHolder.icShoppnp.setOnClickListener(this);

    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    public class ChildViewHolder extends RecyclerView.ViewHolder{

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

    public enum ViewName{
        ITEM,
        PRACTISE
    }

    public interface OnItemClickListener{

        void onItemClick(View view, NewProductAdapter.ViewName name, int position);
        void onItemLongClick(View view);
    }

    private OnItemClickListener mOnItemClickListener;


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {

        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public void onClick(View v) {

        // The cast expects the Integer tag set in onBindViewHolder on both clickable views.
        int position = (int)v.getTag();
        if(mOnItemClickListener!=null){
            // Taps on rl_onclick report PRACTISE. Anything else, which in this adapter means the
            // icShoppnp image, falls to default and reports ITEM.
            switch(v.getId()){
                default:
                    mOnItemClickListener.onItemClick(v, NewProductAdapter.ViewName.ITEM, position);
                    break;
                case R.id.rl_onclick:   // 点击键
                    mOnItemClickListener.onItemClick(v, NewProductAdapter.ViewName.PRACTISE, position);
                    break;
            }
        }
    }

}
