/*
 * Renders CommodityInfo goods as RecyclerView rows from the item_store_commodity layout and
 * reports taps on a row's parts, together with the row index, to a listener. onCreateViewHolder
 * inflates a row whose widgets MyViewHolder binds. onBindViewHolder sets the picture, names, a
 * price line shaped by getVirtual_type and the struck-through market price. It also shows or hides
 * the shelf button depending on which activity's Context created the adapter. The adapter listens
 * for clicks on the tagged views, and onClick passes them to the OnItemClickListener that was set.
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
import com.android.jinvovocni.bean.CommodityInfo;
import com.android.jinvovocni.utils.IsMoney;
import com.bumptech.glide.Glide;

import java.util.List;

public class CommodityMntAdapter extends RecyclerView.Adapter implements View.OnClickListener {

	/**
	 * Backing data. It must be non-null, since getItemCount and onBindViewHolder read it directly.
	 */
	private List<CommodityInfo> list;
	private Context context;
	private int itemHeight;
	private int itemWidth;

	/**
	 * Replaces the list without notifying RecyclerView, so the caller must notify the adapter for
	 * rows to refresh.
	 */
	public void setList(List<CommodityInfo> list) {
		this.list = list;
	}

	public CommodityMntAdapter(Context context, List<CommodityInfo> list) {
		this.context = context;
		this.list = list;
	}


	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
		// Inflating against viewGroup without attaching lets the row root's layout params apply.
		// RecyclerView attaches the row itself.
		View inflate = LayoutInflater.from(context).inflate(R.layout.item_store_commodity, viewGroup, false);
		return new MyViewHolder(inflate);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
		MyViewHolder myViewHolder = (MyViewHolder) viewHolder;
		CommodityInfo dataBean = list.get(i);
		// An Activity's default toString contains its class name, and that is what picks the mode.
		// The first match shows btnLowerShelf alone. The second match also relabels it with the
		// quoted literal. Any other host shows the bottom buttons and hides btnLowerShelf.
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
		// A null or empty URL skips the Glide request, so the ImageView keeps whatever it already
		// shows.
		if (!TextUtils.isEmpty(dataBean.getProduct_pic())) {
			Glide.with(context).load(dataBean.getProduct_pic()).into(myViewHolder.ivCommodityimg);
		}
		myViewHolder.tvCommodityTitle.setText(dataBean.getProduct_name());
		myViewHolder.tvCommodityContent.setText(dataBean.getCategory_name());

		//虚拟售价类型：1→积分，3→BU，其余只显示现金
		if (TextUtils.equals(dataBean.getVirtual_type(),"1")){
			// For type "1", cash 10 and virtual 50 read ¥10+50积分 when IsMoney.isNumber accepts the
			// virtual value. Otherwise the line shows ¥10 only.
			if (!IsMoney.isNumber(dataBean.getVirtual())) {
				myViewHolder.tommodityPrice.setText("¥" + dataBean.getCash());
			} else {
				myViewHolder.tommodityPrice.setText("¥" + dataBean.getCash() + "+" + dataBean.getVirtual()+"积分");
			}
		}else if (TextUtils.equals(dataBean.getVirtual_type(),"3")){
			// Type "3" appends the virtual amount and BU without a number check. For example, cash
			// 10 and virtual 5 give ¥10+5BU.
			myViewHolder.tommodityPrice.setText( "¥" + dataBean.getCash() + "+" + dataBean.getVirtual()+"BU");
		}else{
			// Any other type shows cash alone. TextUtils.equals treats a null type as a non-match,
			// so null also ends up here.
			myViewHolder.tommodityPrice.setText( "¥" + dataBean.getCash() );
		}

		myViewHolder.commodityMarketValue.setText("市场价：￥" + dataBean.getProduct_market_price());
		// The flags are OR-ed so the existing paint flags stay set. Re-binding the same holder
		// leaves them unchanged.
		myViewHolder.commodityMarketValue.getPaint().setFlags(myViewHolder.commodityMarketValue.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

		// The position is stored on each clickable view for onClick to read. A rebind overwrites
		// it with the new index.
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
		ITEM,
		/**
		 * Value reported when onClick matches the rl_onclick id.
		 */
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
		// Passing null is allowed, and onClick then drops taps.
		this.mOnItemClickListener = onItemClickListener;
	}

	@Override
	public void onClick(View view) {
		// 根据被点击的view，通过监听器回调对应的ViewName和位置
		int position = (int) view.getTag();
		// The tag was already unboxed above, so the view needs an Integer tag whether or not a
		// listener is present. If none is present, nothing further happens.
		if (mOnItemClickListener != null) {
			//如果监听器不为空
			switch (view.getId()) {
				// A view with id rl_onclick maps to PRACTISE. Any other id, including rl_item,
				// maps to ITEM with the same position.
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
