/*
 * Supplies commodity rows for an AdapterView from a list of CommodityInfo, using the BaseAdapter
 * holder pattern. getView inflates a row only when no convertView is given; otherwise it reuses
 * the ViewHolder stored in the view's tag. Which bottom controls a row shows depends on the text
 * of the context's toString. Each row shows an image, title, category, a price string built from
 * cash and virtual amounts, and a struck-through market price. Four clickable views carry their
 * position as a tag, and onClick turns a tap into an OnItemClickListener callback.
 */
package com.android.jinvovocni.ui.store.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.jinvovocni.R;
import com.android.jinvovocni.base.BaseActivity;
import com.android.jinvovocni.bean.CommodityInfo;
import com.bumptech.glide.Glide;

import java.util.List;

public class HomeAdapter extends BaseAdapter implements View.OnClickListener {
    private Context context;
    private List<CommodityInfo> commodityInfos;

    /**
     * Shared by all getView calls and reassigned on each one, so it points at the holder of the
     * row bound last.
     */
    private ViewHolder viewHolder;

    public HomeAdapter(Context context, List<CommodityInfo> commodityInfos) {

        this.context = context;
        this.commodityInfos = commodityInfos;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the AdapterView asks for no rows.
        return commodityInfos != null ? commodityInfos.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return commodityInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are plain positions, so they change when items are inserted or removed.
        return position;
    }

    @SuppressLint("WrongViewCast")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // commodityInfos must be non-null here and hold at least position + 1 entries.
        CommodityInfo commodityInfo = commodityInfos.get(position);
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_store_commodity, null);
            // The holder binds its views once here and is kept in the view's tag, so reused rows
            // skip the lookups.
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Only the first matching check applies. A context whose text contains
        // "CommodityMntAndActivity" does not contain "CommodityMntActivity", so it reaches the
        // second branch, which also relabels the button "上架". Any other context shows the bottom
        // bar and hides the single button.
        if (context.toString().contains("CommodityMntActivity")) {
            viewHolder.llBottomBtn.setVisibility(View.GONE);
            viewHolder.btnLowerShelf.setVisibility(View.VISIBLE);
        } else if (context.toString().contains("CommodityMntAndActivity")) {
            viewHolder.llBottomBtn.setVisibility(View.GONE);
            viewHolder.btnLowerShelf.setVisibility(View.VISIBLE);
            viewHolder.btnLowerShelf.setText("上架");
        } else {
            viewHolder.llBottomBtn.setVisibility(View.VISIBLE);
            viewHolder.btnLowerShelf.setVisibility(View.GONE);
        }
        // Positions go into the tags on every call because a reused row may now stand for a
        // different item; onClick reads them back.
        viewHolder.llCommoditybuy.setTag(position);
        viewHolder.llCommoditysell.setTag(position);
        viewHolder.rlItem.setTag(position);
        viewHolder.btnLowerShelf.setTag(position);


        if (!TextUtils.isEmpty(commodityInfo.getProduct_pic())) {
            // The context is cast to Activity, so this adapter must be built with an Activity.
            // Glide is used only while BaseActivity.isDestroy reports the activity alive.
            if (!BaseActivity.isDestroy((Activity) context)) {
                Glide.with(context).load(commodityInfo.getProduct_pic())
                        .into(viewHolder.ivCommodityimg);
            }
        } else {
            if (!BaseActivity.isDestroy((Activity) context)) {
                Glide.with(context).clear(viewHolder.ivCommodityimg);
            }
            // Clearing the drawable stops a reused row from showing the previous item's picture
            // when this item has none.
            viewHolder.ivCommodityimg.setImageDrawable(null);
        }
        viewHolder.tvCommodityTitle.setText(commodityInfo.getProduct_name());
        viewHolder.tvCommodityContent.setText(commodityInfo.getCategory_name());
        // With virtual type "1", cash "10" and virtual "0.00" or empty, the price reads "¥10";
        // with virtual "5" it reads "¥10+5积分". Type "3" always appends the virtual amount with
        // "BU", and any other type shows cash alone.
        if (TextUtils.equals(commodityInfo.getVirtual_type(), "1")) {
            if (TextUtils.isEmpty(commodityInfo.getVirtual()) || TextUtils.equals(commodityInfo.getVirtual(), "0.00")) {
                viewHolder.tommodityPrice.setText("¥" + commodityInfo.getCash());
            } else {
                viewHolder.tommodityPrice.setText("¥" + commodityInfo.getCash() + "+" + commodityInfo.getVirtual() + "积分");
            }
        } else if (TextUtils.equals(commodityInfo.getVirtual_type(), "3")) {
            viewHolder.tommodityPrice.setText("¥" + commodityInfo.getCash() + "+" + commodityInfo.getVirtual() + "BU");
        } else {
            viewHolder.tommodityPrice.setText("¥" + commodityInfo.getCash());
        }
        viewHolder.commodityMarketValue.setText("市场价：￥" + commodityInfo.getProduct_market_price());
        // ORing the flag keeps the paint's other flags while adding the strike-through.
        viewHolder.commodityMarketValue.getPaint().setFlags(viewHolder.commodityMarketValue.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//中间横线
        viewHolder.tvEarn.setText("赚" + commodityInfo.getSaveMoney() + "元");
        viewHolder.tvProvince.setText("省" + commodityInfo.getSaveMoney() + "元");
        return convertView;
    }

    class ViewHolder {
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
        Button btnLowerShelf;
        @BindView(R.id.ll_bottom_btn)
        LinearLayout llBottomBtn;

        ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
            llCommoditybuy.setOnClickListener(HomeAdapter.this);
            llCommoditysell.setOnClickListener(HomeAdapter.this);
            rlItem.setOnClickListener(HomeAdapter.this);
            btnLowerShelf.setOnClickListener(HomeAdapter.this);
        }
    }

    //条目监听
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public void onClick(View v) {
        final int position = (int) v.getTag();
        if (mOnItemClickListener != null) {
            // A tap on the whole row (rl_item) is reported as PRACTISE. The buy, sell and shelf
            // controls all report ITEM, so the listener has to tell them apart by the view's id.
            if (v.getId() == R.id.rl_item) {
                mOnItemClickListener.onItemClick(v, ViewName.PRACTISE, position);
            } else {
                mOnItemClickListener.onItemClick(v, ViewName.ITEM, position);
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, ViewName viewName, int position);

        void onItemLongClick(View view);
    }

    public enum ViewName {
        ITEM,
        PRACTISE
    }
}
