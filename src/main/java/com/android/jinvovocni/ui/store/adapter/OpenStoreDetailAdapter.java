/*
 * Lists orders as rows showing the order number, pv value, amount, consignee details, creation
 * time and a status block chosen from the order's state code. Each bind reads the order's products
 * into a shared field and hands them to a new OpenStoreOrderItemAdapter inside the row's nested
 * RecyclerView; product clicks go to an internal listener that only shows a toast. Clicks on
 * tvWuliu come back through this adapter's onClick, which reads the row position from the view's
 * tag and passes it, with ViewName.PRACTISE, to the listener set through setOnItemClickListener.
 */
package com.android.jinvovocni.ui.store.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.jinvovocni.R;
import com.android.jinvovocni.bean.Vkorderlist;
import com.android.jinvovocni.utils.ToastUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class OpenStoreDetailAdapter extends RecyclerView.Adapter<OpenStoreDetailAdapter.MyViewHolder> implements View.OnClickListener {
    /**
     * Held by reference, not copied. getItemCount and onBindViewHolder read its current contents,
     * so changes to the list need a notify call on this adapter.
     */
    private List<Vkorderlist> list;
    private Context context;
    private ArrayList<Vkorderlist> mDatas;
    /**
     * Products of the order bound most recently. Each onBindViewHolder overwrites it and hands it
     * to that row's nested adapter.
     */
    private List<Vkorderlist.ProductBean> products;

    public OpenStoreDetailAdapter(Context context, List<Vkorderlist> list) {
        this.list = list;
        this.context = context;

    }

    //条目点击事件
    private OpenStoreOrderItemAdapter.OnItemClickListener MyItemClickListener = new OpenStoreOrderItemAdapter.OnItemClickListener() {

        // Handles clicks from every row's nested product list. The position is the product's index
        // within that order's list, read from the tag the nested adapter set, not the order's row
        // index here.
        @Override
        public void onItemClick(View view, OpenStoreOrderItemAdapter.ViewName viewName, int position) {
            switch (view.getId()) {
                case R.id.rl_item_head:
                    ToastUtil.showToast(context, "ll_sell==" + position);
                    break;
                default:
                    ToastUtil.showToast(context, "onItemClick==" + position);
                    break;

            }
        }

        @Override
        public void onItemLongClick(View view) {

        }
    };


    @NonNull
    @Override
    public OpenStoreDetailAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; passing the parent still
        // gives the inflated root its layout params.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_openstoreorder_detail, viewGroup, false);
        return new OpenStoreDetailAdapter.MyViewHolder(view);
    }

    @SuppressLint({"SetTextI18n", "ResourceAsColor"})
    @Override
    public void onBindViewHolder(@NonNull OpenStoreDetailAdapter.MyViewHolder holder, int position) {
        final Vkorderlist datas = list.get(position);
        if (list.size() > 0) {
            holder.tvStoreName.setText("订单编号：" + datas.getOrder_sn());
            //成长值
            holder.tvPvnumber.setText(datas.getPackage_pv());
            holder.tvJine.setText("¥" + datas.getOrder_amount());
            holder.tvShr.setText("收货人:  " + datas.getConsignee_name());
            holder.tvPhone.setText(datas.getConsignee_phone());
            holder.tvAddress.setText(datas.getConsignee_address());
            // Appending an empty string turns the state into text, which the branches below
            // compare with the codes 2, 1, 7, 8 and 0. For example, a state of 8 shows tvWuliu and
            // sets tv_time to updated_at followed by the receipt text.
            String order_state = datas.getOrder_state() + "";
            products = datas.getProduct();
            // Every branch sets the visibility of both tvWuliu and tv_time. Holders are recycled,
            // so a row would otherwise keep the views shown for an earlier order.
            if (TextUtils.equals(order_state, "2")) {
                holder.tvWuliu.setVisibility(View.GONE);
                holder.tvStoreState.setText("待发货");
                holder.tv_state.setText("订单待发货");
                holder.tv_time.setVisibility(View.GONE);
                // Resources.getColor(int) resolves the color resource into the ARGB value used for
                // the status label.
                holder.tvStoreState.setTextColor(context.getResources().getColor(R.color.black));
            } else if (TextUtils.equals(order_state, "1")) {
                holder.tvStoreState.setText("待支付");
                holder.tvWuliu.setVisibility(View.GONE);
                holder.tv_time.setText("");
                holder.tv_time.setVisibility(View.VISIBLE);
                holder.tvStoreState.setTextColor(context.getResources().getColor(R.color.text_red));
                holder.tv_state.setText("订单待支付");
            } else if (TextUtils.equals(order_state, "7")) {
                holder.tvWuliu.setVisibility(View.VISIBLE);
                holder.tvStoreState.setText("已发货");
                holder.tv_state.setText("订单已发货");
                holder.tv_time.setVisibility(View.GONE);
                holder.tvStoreState.setTextColor(context.getResources().getColor(R.color.text_red));
            } else if (TextUtils.equals(order_state, "8")) {//已完成
                //物流信息和查询物流
                holder.tvWuliu.setVisibility(View.VISIBLE);
                holder.tvStoreState.setText("已完成");
                holder.tv_state.setText("订单已完成");
                holder.tv_time.setText(datas.getUpdated_at() + "确认收货");
                holder.tv_time.setVisibility(View.VISIBLE);
                holder.tvStoreState.setTextColor(context.getResources().getColor(R.color.text_black));
            } else if (TextUtils.equals(order_state, "0")) {
                holder.tvWuliu.setVisibility(View.GONE);
                holder.tvStoreState.setText("已取消");
                holder.tv_state.setText("订单已取消");
                holder.tvStoreState.setTextColor(context.getResources().getColor(R.color.text_black));
                holder.tv_time.setText(datas.getUpdated_at() + "取消订单");
                holder.tv_time.setVisibility(View.VISIBLE);
            }
            // Set after the state branches, so the creation time line is written whichever state
            // the order has.
            holder.createTime.setText("订单生成时间：" + datas.getCreated_at());
        }
        //订单项目列表显示
        OpenStoreOrderItemAdapter adapter = new OpenStoreOrderItemAdapter(context, products);
        holder.recyclerCommodity.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        holder.recyclerCommodity.setAdapter(adapter);
        // Disabling nested scrolling leaves scrolling to the outer list, so the product list moves
        // with its order row instead of scrolling on its own.
        holder.recyclerCommodity.setNestedScrollingEnabled(false);
        adapter.setOnItemClickListener(MyItemClickListener);
        // These tags carry the row position that onClick unboxes with an int cast, so they must be
        // Integers set here before any click arrives.
        holder.rlItemHead.setTag(position);
        holder.tvWuliu.setTag(position);

    }

    private String getCountTiem(String orderTime) {
        Log.e("订单时间：", orderTime);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date nowTime = new Date();
            Date curDate = simpleDateFormat.parse(orderTime);
            long countTime = DateUtils.DAY_IN_MILLIS + curDate.getTime() - nowTime.getTime();
            Date date = new Date(countTime);
            if (date.getHours() == 0) {
                return "还剩" + date.getMinutes() + "分钟 ";
            } else {
                return "还剩" + date.getHours() + "小时" + date.getMinutes() + "分钟 ";
            }
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_shr)
        TextView tvShr;
        @BindView(R.id.tv_phone)
        TextView tvPhone;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.rl_head)
        LinearLayout rlHead;
        @BindView(R.id.tv_store_name)
        TextView tvStoreName;
        @BindView(R.id.tv_store_state)
        TextView tvStoreState;
        @BindView(R.id.view_line)
        View viewLine;
        @BindView(R.id.recycler_commodity)
        RecyclerView recyclerCommodity;
        @BindView(R.id.rl_lst)
        RelativeLayout rlLst;
        @BindView(R.id.view_line1)
        View viewLine1;
        @BindView(R.id.tv_pvnumber)
        TextView tvPvnumber;
        @BindView(R.id.tv_jine)
        TextView tvJine;
        @BindView(R.id.ll_pj)
        LinearLayout llPj;
        @BindView(R.id.tv_wuliu)
        TextView tvWuliu;
        @BindView(R.id.rl_item_head)
        RelativeLayout rlItemHead;
        @BindView(R.id.create_time)
        TextView createTime;
        @BindView(R.id.tv_state)
        TextView tv_state;
        @BindView(R.id.tv_time)
        TextView tv_time;

        public MyViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the annotated fields through the matching _ViewBinding class.
            // Only tvWuliu is then wired to the adapter's onClick, so it is the view in this row
            // that reaches mOnItemClickListener.
            ButterKnife.bind(this, itemView);
            tvWuliu.setOnClickListener(OpenStoreDetailAdapter.this);

        }
    }

    /**
     * Tells the listener which part of a row was clicked: PRACTISE for tv_wuliu, ITEM for any
     * other view routed through onClick.
     */
    public enum ViewName {
        ITEM,
        PRACTISE

    }

    /**
     * 设置回调监听
     *
     * @param listener
     */
    public void setOnItemClickListener(OpenStoreDetailAdapter.OnItemClickListener listener) {
        // Replaces any earlier listener. With null, onClick reads the tag and then does nothing.
        this.mOnItemClickListener = listener;
    }

    private OnItemClickListener mOnItemClickListener;

    //item 里面有多个控件可以点击
    @Override
    public void onClick(View v) {
        // The tag was set to the row position in onBindViewHolder. A view without an Integer tag
        // would make this unboxing cast throw.
        int position = (int) v.getTag();
        if (mOnItemClickListener != null) {
            switch (v.getId()) {
                case R.id.tv_wuliu:
                    mOnItemClickListener.onItemClick(v, ViewName.PRACTISE, position);
                    break;
                default:
                    mOnItemClickListener.onItemClick(v, ViewName.ITEM, position);
                    break;
            }
        }
    }

    /**
     * Callback for row clicks. The position is the order's index as stored in the clicked view's
     * tag at bind time.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, ViewName viewName, int position);

        void onItemLongClick(View view);
    }

}
