/*
 * Lists Vkorderlist orders in item_openstore_order rows. Each row shows the order number, count,
 * PV, amount, a state label chosen from the state code, and a horizontal list of the order's
 * products drawn by OpenStoreorderImgAdapter. Five views per row (details, the row container,
 * logistics, pay and cancel) carry the row position as a tag and use the adapter as their click
 * listener. onClick passes each tap, with a ViewName, to the listener given to
 * setOnItemClickListener. setList only swaps the backing list reference.
 */
package com.android.jinvovocni.ui.store.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.jinvovocni.R;
import com.android.jinvovocni.bean.DatasItem;
import com.android.jinvovocni.bean.Vkorderlist;

import java.util.ArrayList;
import java.util.List;

public class OpenStoreAdapter extends RecyclerView.Adapter implements View.OnClickListener {


    private Context context;
    private List<DatasItem> datasItems = new ArrayList<>();
    private List<Vkorderlist> list;
    public OpenStoreAdapter(Context context, List<Vkorderlist> list) {
        this.context = context;
        this.list = list;
    }
    /**
     * Only the reference changes here; rows already on screen keep their old content until the
     * adapter is notified.
     */
    public void setList(List<Vkorderlist> list){
        this.list=list;

    }


    private int itemHeight;
    private int itemWidth;
    /**
     * Shared across rows: every bind overwrites it with the current order's products just before
     * handing them to that row's product adapter.
     */
    private List<Vkorderlist.ProductBean> products;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_openstore_order,parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder mh = (MyViewHolder) holder;
        Vkorderlist vo = list.get(position);
        if (list.size()>0){
            mh.tvOrderbh.setText("订单编号："+vo.getOrder_sn());
            mh.orderNumber.setText(vo.getCount());
            mh.tvPvnumber.setText(vo.getPackage_pv());
            mh.tvJine.setText("¥"+vo.getOrder_amount());

            // The state code is compared as text, since appending "" turns a number into its
            // digits; state 1 becomes "1".
            String  st=vo.getOrder_state()+"";
            products=vo.getProduct();
            //只有待付款有显示

            mh.tv_pay.setVisibility(View.GONE);
            mh.tv_cancel.setVisibility(View.GONE);
            // Codes "2" and "0" hide the logistics view, and "1" hides it but shows pay and
            // cancel. Codes "7" and "8" show it. Any other code blanks the label and hides
            // logistics. For example, state 7 gets a text_red label plus the logistics view.
            if (TextUtils.equals(st,"2")){//待发货
                mh.tvWuliu.setVisibility(View.GONE);
                mh.tvOrderbhstate.setText("待发货");
                mh.tvOrderbhstate.setTextColor(context.getResources().getColor(R.color.text_a));

            }else if (TextUtils.equals(st,"1")){//待支付
                mh.tvOrderbhstate.setText("待支付");
                mh.tvWuliu.setVisibility(View.GONE);
                mh.tvOrderbhstate.setTextColor(context.getResources().getColor(R.color.text_red));
                //只有待付款有显示
                mh.tv_pay.setVisibility(View.VISIBLE);
                mh.tv_cancel.setVisibility(View.VISIBLE);
            }else if (TextUtils.equals(st,"7")){//已发货
                mh.tvWuliu.setVisibility(View.VISIBLE);
                mh.tvOrderbhstate.setText( "已发货");
                mh.tvOrderbhstate.setTextColor(context.getResources().getColor(R.color.text_red));
            }else if (TextUtils.equals(st,"8")){//已完成
                mh.tvWuliu.setVisibility(View.VISIBLE);
                mh.tvOrderbhstate.setText("已完成");
                mh.tvOrderbhstate.setTextColor(context.getResources().getColor(R.color.text_black));
            }else if (TextUtils.equals(st,"0")){//已取消
                mh.tvWuliu.setVisibility(View.GONE);
                mh.tvOrderbhstate.setText("已取消");
                mh.tvOrderbhstate.setTextColor(context.getResources().getColor(R.color.text_black));
            }else {
                mh.tvWuliu.setVisibility(View.GONE);
                mh.tvOrderbhstate.setText("");
            }

            // The old adapter is detached before a new horizontal LinearLayoutManager and a new
            // OpenStoreorderImgAdapter are set. Both are created on every bind, so the nested list
            // always shows this order's products.
            mh.recyclerOrderic.setAdapter(null);
            OpenStoreorderImgAdapter imgAdapter = new OpenStoreorderImgAdapter(context, products);
            mh.recyclerOrderic.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            mh.recyclerOrderic.setAdapter(imgAdapter);
        }

        // Tags and listeners are set on every bind, outside the size check, so each clickable view
        // always carries its current position for onClick.
        mh.tvXiangq.setTag(position);
        mh.rlItem.setTag(position);
        mh.tvWuliu.setTag(position);
        mh.tv_pay.setTag(position);
        mh.tv_cancel.setTag(position);

        mh.tvWuliu.setOnClickListener(this);
        mh.tvXiangq.setOnClickListener(this);
        mh.rlItem.setOnClickListener(this);
        mh.tv_pay.setOnClickListener(this);
        mh.tv_cancel.setOnClickListener(this);

    }

    @Override
    public int getItemCount() {
        return list.size();
    }





    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_orderbh)
        TextView tvOrderbh;
        @BindView(R.id.tv_orderbhstate)
        TextView tvOrderbhstate;
        @BindView(R.id.recycler_orderic)
        RecyclerView recyclerOrderic;
        @BindView(R.id.order_number)
        TextView orderNumber;
        @BindView(R.id.tv_pvnumber)
        TextView tvPvnumber;
        @BindView(R.id.tv_jine)
        TextView tvJine;
        @BindView(R.id.tv_wuliu)
        TextView tvWuliu;
        @BindView(R.id.tv_xiangq)
        TextView tvXiangq;
        @BindView(R.id.rl_item)
        LinearLayout rlItem;
        @BindView(R.id.tv_pay)
        TextView tv_pay;
        @BindView(R.id.tv_cancel)
        TextView tv_cancel;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
    public enum ViewName{
        ITEM,
        PRACTISE
    }
    public interface OnItemClickListener{

        void onItemClick(View view, OpenStoreAdapter.ViewName name, int position);
        void onItemLongClick(View view);
    }

    private OpenStoreAdapter.OnItemClickListener mOnItemClickListener;


    public void setOnItemClickListener(OpenStoreAdapter.OnItemClickListener onItemClickListener) {

        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public void onClick(View v) {

        int position = (int)v.getTag();
        if(mOnItemClickListener!=null){
            // Taps on tv_pay or tv_cancel report PRACTISE. The row container (id rl_item), details
            // and logistics views fall to default and report ITEM, so the listener must tell views
            // apart by id.
            switch(v.getId()){
                case R.id.rl_onclick:   // 点击键
                    mOnItemClickListener.onItemClick(v, OpenStoreAdapter.ViewName.PRACTISE, position);
                    break;
                case R.id.tv_cancel:   // 点击键
                    mOnItemClickListener.onItemClick(v, OpenStoreAdapter.ViewName.PRACTISE, position);
                    break;
                case R.id.tv_pay:   // 点击键
                    mOnItemClickListener.onItemClick(v, OpenStoreAdapter.ViewName.PRACTISE, position);
                    break;
                default:
                    mOnItemClickListener.onItemClick(v, OpenStoreAdapter.ViewName.ITEM, position);
                    break;

            }
        }

    }
}
