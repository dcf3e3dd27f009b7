/*
 * Shows a list of XsGoodsInfo goods as RecyclerView rows built from the item_store_commodity
 * layout, and turns taps on parts of a row into a callback that carries the row index.
 * onCreateViewHolder inflates a row, and MyViewHolder binds its widgets. onBindViewHolder fills in
 * text, image and price, chooses which buttons show by matching the host Context's toString
 * against activity names, and tags the clickable views with the position. The adapter is itself
 * the click listener for those views, and onClick forwards each tap to the OnItemClickListener
 * that was set.
 */
package com.android.jinvovocni.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.jinvovocni.R;
import com.android.jinvovocni.bean.XsGoodsInfo;
import com.android.jinvovocni.utils.IsMoney;
import com.bumptech.glide.Glide;

import java.util.List;

public class CommodityAndMntAdapter extends RecyclerView.Adapter implements View.OnClickListener {

	/**
	 * Backing data. It must be non-null, because getItemCount and onBindViewHolder use it
	 * directly.
	 */
	private List<XsGoodsInfo> list;
	private Context context;
	private int itemHeight;
	private int itemWidth;

	/**
	 * Swaps the backing list without notifying RecyclerView, so rows change only after the caller
	 * invokes a notify method.
	 */
	public void setList(List<XsGoodsInfo> list) {
		this.list = list;
	}

	public CommodityAndMntAdapter(Context context, List<XsGoodsInfo> list) {
		this.context = context;
		this.list = list;
	}


	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
		// Each holder gets its own freshly inflated row. The view type argument i is ignored, so
		// every row uses the same layout.
		View inflate = LayoutInflater.from(context).inflate(R.layout.item_store_commodity, null);
		return new MyViewHolder(inflate);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
		MyViewHolder myViewHolder = (MyViewHolder) viewHolder;
		XsGoodsInfo dataBean = list.get(i);
		// The mode comes from the Context's toString, which for an Activity by default contains
		// its class name. The first match hides the bottom buttons and shows btnLowerShelf. The
		// second match does the same and also sets the button's label to the quoted literal. Any
		// other host shows the bottom buttons instead.
		if (context.toString().contains("CommodityMntActivity")){
			myViewHolder.llBottomBtn.setVisibility(View.GONE);
			myViewHolder.btnLowerShelf.setVisibility(View.VISIBLE);
		}else if (context.toString().contains("CommodityMntAndActivity")){
			myViewHolder.llBottomBtn.setVisibility(View.GONE);
			myViewHolder.btnLowerShelf.setVisibility(View.VISIBLE);
			myViewHolder.btnLowerShelf.setText("上架");
		}else{
			myViewHolder.llBottomBtn.setVisibility(View.VISIBLE);
			myViewHolder.btnLowerShelf.setVisibility(View.GONE);
		}
		// A null or empty picture URL skips the Glide load, which leaves the ImageView's current
		// content in place.
		if (!TextUtils.isEmpty(dataBean.getProduct_pic())) {
			Glide.with(context).load(dataBean.getProduct_pic()).into(myViewHolder.ivCommodityimg);
		}
		myViewHolder.tvCommodityTitle.setText(dataBean.getProduct_name());
		myViewHolder.tvCommodityContent.setText(dataBean.getCategory_name());
		// With a selling price of 99 and a getBu() of 20 that IsMoney.isNumber accepts, the text
		// reads ￥99+20BU. If getBu() is rejected, only the selling price follows the currency
		// sign.
		if (!IsMoney.isNumber(dataBean.getBu())) {
			myViewHolder.tommodityPrice.setText("¥" + dataBean.getSelling_price());
		} else {
			myViewHolder.tommodityPrice.setText("￥" + dataBean.getSelling_price() + "+" + dataBean.getBu() + "BU");
		}

		myViewHolder.commodityMarketValue.setText("市场价：￥" + dataBean.getMarket_price());
		// OR-ing keeps the paint's other flags and adds strike-through, so repeating it on a
		// recycled holder changes nothing.
		myViewHolder.commodityMarketValue.getPaint().setFlags(myViewHolder.commodityMarketValue.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

		// The tag holds the adapter position at bind time and is what onClick reads back. A view
		// therefore has to be tagged here before it can be clicked.
		myViewHolder.llCommoditybuy.setTag(i);
		myViewHolder.llCommoditysell.setTag(i);
		myViewHolder.rlItem.setTag(i);
		myViewHolder.btnLowerShelf.setTag(i);

		myViewHolder.llCommoditybuy.setOnClickListener(this);
		myViewHolder.llCommoditysell.setOnClickListener(this);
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
		Button btnLowerShelf;
		@BindView(R.id.ll_bottom_btn)
		LinearLayout llBottomBtn;

		public MyViewHolder(View view) {
			super(view);
			ButterKnife.bind(this, view);
		}
	}

	//记录点击事件
	// 定义枚举，表示点击的布局
	public enum ViewName {
		/**
		 * Reported for clicks on any view whose id onClick does not match explicitly.
		 */
		ITEM,
		PRACTISE
	}

	// 定义接口，成员方法的参数包括：View（被点击的view），点击布局的枚举，数据位置
	public interface OnItemClickListener {
		void onItemClick(View view, ViewName viewName, int position);

		void onItemLongClick(View view);
	}
	// 声明自定义的接口
	private OnItemClickListener mOnItemClickListener;

	// set方法，将接口传出去，方便外界调用
	public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
		// Null is allowed. onClick then ignores taps.
		this.mOnItemClickListener = onItemClickListener;
	}

	@Override
	public void onClick(View view) {
		// 根据被点击的view，通过监听器回调对应的ViewName和位置
		int position = (int) view.getTag();
		// The position has already been read from the tag, so the cast needs an Integer tag even
		// when no listener is set. Without a listener, the tap is then dropped.
		if (mOnItemClickListener != null) {
			//如果监听器不为空
			switch (view.getId()) {
				// A view with id rl_onclick reports PRACTISE. Every other id, such as rl_item or
				// btn_lower_shelf, reports ITEM with the same position.
				case R.id.rl_onclick:
					mOnItemClickListener.onItemClick(view, ViewName.PRACTISE, position);
					break;
				default:
					mOnItemClickListener.onItemClick(view, ViewName.ITEM, position);
					break;
			}
		}
	}
}
