/*
 * Lists CommodityInfo items, one item_store_shopopening row each. The price texts and the action
 * button's label change with the activity that created the adapter and the stored "open_shoping"
 * flag. For each row, onBindViewHolder reads the flag, picks a branch by the context's toString,
 * and fills the views, tagging the row and its button with the position. The adapter listens to
 * both views' clicks, and onClick passes the position with ITEM or PRACTISE to the registered
 * OnItemClickListener. setList only swaps the reference, so callers must notify the adapter
 * afterwards.
 */
package com.android.jinvovocni.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.jinvovocni.R;
import com.android.jinvovocni.bean.CommodityInfo;
import com.android.jinvovocni.utils.SharedPrefData;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * The adapter is declared with the raw type, so onBindViewHolder casts each holder to
 * MyViewHolder.
 */
public class ShopOpeningAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    public void setList(List<CommodityInfo> list) {
        this.list = list;
    }

    private List<CommodityInfo> list;
    private Context context;
    private int itemWidth, itemHeight;

    public ShopOpeningAdapter(Context context, List<CommodityInfo> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // This inflates with the adapter's own context rather than the parent's.
        View view = LayoutInflater.from(context).inflate(R.layout.item_store_shopopening, parent, false);
        return new MyViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        CommodityInfo commodityInfo = list.get(position);
        // The flag is read again on every bind. A value of 1 selects the growth-value layout, and
        // 0 (the default when the key is unset) or any other value selects the market-price
        // layout.
        int open_shoping = SharedPrefData.getInt("open_shoping", 0);

        // The branch is chosen by a substring of context.toString(). For an Activity that does not
        // override toString, this is its class name followed by "@" and a hash. If neither name
        // matches, the button and price texts keep whatever an earlier bind or the layout put
        // there.
        if (context.toString().contains("ShopOpeningMntActivity")) {
            // In this screen the button reads "删除" when the flag is 1, otherwise "下架".
            if (open_shoping == 1) {
                myViewHolder.btnLowerShelf.setText("删除");
            } else {
                myViewHolder.btnLowerShelf.setText("下架");
            }
            if (open_shoping == 1) {
                // Rows are recycled, so a strike-through left from a market-price bind must be
                // cleared before the growth value is shown.
                myViewHolder.commodityMarketValue.setPaintFlags(myViewHolder.commodityMarketValue.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                myViewHolder.commodityMarketValue.setText("成长值:  " + commodityInfo.getPv());
                myViewHolder.tommodityPrice.setText("\u00a5" + commodityInfo.getCash());
            } else {
                myViewHolder.commodityMarketValue.setText("市场价：￥" + commodityInfo.getProduct_market_price());
                // Strike-through is added to the existing paint flags, rather than replacing
                // them.
                myViewHolder.commodityMarketValue.setPaintFlags(myViewHolder.commodityMarketValue.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                // virtual_type is compared as the text "3". For example, cash "20" with virtual
                // "5" gives "¥20+5BU".
                if (TextUtils.equals(commodityInfo.getVirtual_type(), "3")) {
                    myViewHolder.tommodityPrice.setText("\u00a5" + commodityInfo.getCash() + "+" + commodityInfo.getVirtual() + "BU");
                } else {
                    myViewHolder.tommodityPrice.setText("\u00a5" + commodityInfo.getCash());
                }
            }
        } else if (context.toString().contains("ShopOpeningAndActivity")) {
            // In this screen the label is "上架" whatever the flag is.
            myViewHolder.btnLowerShelf.setText("上架");
            if (open_shoping == 1) {
                // As above, a recycled row may still carry a strike-through, so it is cleared
                // before showing pv.
                myViewHolder.commodityMarketValue.setPaintFlags(myViewHolder.commodityMarketValue.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                myViewHolder.commodityMarketValue.setText("成长值:  " + commodityInfo.getPv());
                myViewHolder.tommodityPrice.setText("\u00a5" + commodityInfo.getCash());
            } else {
                myViewHolder.commodityMarketValue.setText("市场价：￥" + commodityInfo.getProduct_market_price());
                myViewHolder.commodityMarketValue.setPaintFlags(myViewHolder.commodityMarketValue.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                if (TextUtils.equals(commodityInfo.getVirtual_type(), "3")) {
                    // This screen prices from selling_price and bu, where the other screen uses
                    // cash and virtual.
                    myViewHolder.tommodityPrice.setText("\u00a5" + commodityInfo.getSelling_price() + "+" + commodityInfo.getBu() + "BU");
                } else {
                    myViewHolder.tommodityPrice.setText("\u00a5" + commodityInfo.getSelling_price());
                }
            }
        }

        // When the picture is null or empty, the pending load is cleared so a recycled row does
        // not keep the previous item's image.
        if (!TextUtils.isEmpty(commodityInfo.getProduct_pic())) {
            Glide.with(context).load(commodityInfo.getProduct_pic()).into(myViewHolder.ivCommodityimg);
        } else {
            Glide.with(context).clear(myViewHolder.ivCommodityimg);
        }
        myViewHolder.tvCommodityTitle.setText(commodityInfo.getProduct_name());
        myViewHolder.tvCommodityContent.setText(commodityInfo.getCategory_name());

        // Both tags are rewritten on each bind so that clicks on recycled rows report the current
        // position.
        myViewHolder.btnLowerShelf.setTag(position);
        myViewHolder.rlItem.setTag(position);

        myViewHolder.rlItem.setOnClickListener(this);
        myViewHolder.btnLowerShelf.setOnClickListener(this);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_commodityimg)
        ImageView ivCommodityimg;
        @BindView(R.id.tv_commodity_title)
        TextView tvCommodityTitle;
        @BindView(R.id.tv_commodity_content)
        TextView tvCommodityContent;
        @BindView(R.id.tommodity_price)
        TextView tommodityPrice;
        @BindView(R.id.commodity_market_value)
        TextView commodityMarketValue;
        @BindView(R.id.ll_content)
        LinearLayout llContent;
        @BindView(R.id.tv_buy)
        TextView tvBuy;
        @BindView(R.id.tv_earn)
        TextView tvEarn;
        @BindView(R.id.ll_commoditybuy)
        LinearLayout llCommoditybuy;
        @BindView(R.id.tv_sell)
        TextView tvSell;
        @BindView(R.id.tv_province)
        TextView tvProvince;
        @BindView(R.id.ll_commoditysell)
        LinearLayout llCommoditysell;
        @BindView(R.id.rl_item)
        RelativeLayout rlItem;
        @BindView(R.id.btn_lower_shelf)
        TextView btnLowerShelf;
        @BindView(R.id.ll_bottom_btn)
        LinearLayout llBottomBtn;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


    }

    /**
     * This is null until set, and clicks that arrive before then are ignored.
     */
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public void onClick(View view) {
        // The tag is the Integer set in onBindViewHolder on rl_item or btn_lower_shelf.
        int position = (int) view.getTag();
        if (mOnItemClickListener != null) {
            // A click on btn_lower_shelf reports PRACTISE. Clicks on rl_item, or on any other view
            // given this listener, report ITEM.
            if (view.getId() != R.id.btn_lower_shelf) {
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
     * This interface receives the clicked view, whether it was the row or its button, and the row
     * position.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, ViewName viewName, int position);

        void onItemLongClick(View view);
    }

}
