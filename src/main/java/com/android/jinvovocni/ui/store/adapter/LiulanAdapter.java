/*
 * Shows BrowseInfo records in a RecyclerView, one item_store_statistics row per record, and
 * forwards row taps to a registered listener. Each holder binds its views when it is created and
 * registers the adapter itself as the click listener of its rlOnclick view. onBindViewHolder
 * stores the row position as that view's tag. onClick reads the tag back and passes it, with a
 * ViewName, to the listener given to setOnItemClickListener. Taps made before a listener is set
 * are dropped.
 */
package com.android.jinvovocni.ui.store.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.jinvovocni.R;
import com.android.jinvovocni.bean.BrowseInfo;
import com.android.jinvovocni.widget.XCRoundImageView;

import java.util.List;

public class LiulanAdapter extends RecyclerView.Adapter<LiulanAdapter.MyViewHolder> implements View.OnClickListener{


    private Context context;
    private List<BrowseInfo> list;
    /**
     * The list is kept by reference, so getItemCount and later binds see whatever the caller's
     * list holds at that moment.
     */
    public LiulanAdapter(Context context, List<BrowseInfo> list) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_store_statistics, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        BrowseInfo browseInfo = list.get(position);
        // Appending "" turns each getter's result into a String, whatever its type. A null shows
        // as the text "null", and a number is shown as its digits rather than being passed to
        // setText(int) as a resource id.
        holder.tvFansO.setText(browseInfo.getJww_nickname()+"");
        holder.tvFansStype.setText(browseInfo.getStrtype()+"");
        holder.tvFansNumber.setText(browseInfo.getNumber()+"");
        // The tag carries the adapter position into onClick. It is rewritten on every bind because
        // a recycled holder may now show another row.
        holder.rlOnclick.setTag(position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Views are bound once per holder, and the click listener is set here rather than per bind.
     * Only the position tag has to change when the holder is recycled.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.iv_commodityimg)
        XCRoundImageView ivCommodityimg;
        @BindView(R.id.tv_fans_number)
        TextView tvFansNumber;
        @BindView(R.id.tv_fans_stype)
        TextView tvFansStype;
        @BindView(R.id.tv_fans_o)
        TextView tvFansO;
        @BindView(R.id.tv_fans_t)
        TextView tvFansT;
        @BindView(R.id.tv_fans_h)
        TextView tvFansH;
        @BindView(R.id.rl_onclick)
        RelativeLayout rlOnclick;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            rlOnclick.setOnClickListener(LiulanAdapter.this);
        }
    }


    //声明一个枚举类型，在本例中只用了两种View，所以只声明了两种

    public enum ViewName{

        ITEM,

        PRACTISE

    }


    /**

     * 声明点击事件接口

     */

    public interface OnItemClickListener{

        /**

         * 点击事件对应的接口

         * @param view view

         * @param name 模块对应的枚举类

         * @param position 位置

         */

        void onItemClick(View view, LiulanAdapter.ViewName name, int position);


        /**

         * 长按操作的实现接口

         * @param view view

         */

        void onItemLongClick(View view);

    }

    /**
     * Stays null until setOnItemClickListener is called; onClick checks it before every callback.
     */
    private OnItemClickListener mOnItemClickListener;


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {

        this.mOnItemClickListener = onItemClickListener;

    }

    @Override

    public void onClick(View v) {

        // Any view routed here must carry the Integer position tag set in onBindViewHolder, since
        // the tag is cast and unboxed without a check.
        int position = (int)v.getTag();

        if(mOnItemClickListener!=null){

            // A view with id ll_sell is reported as PRACTISE. Every other id, including
            // rl_onclick, reaches default and is reported as ITEM. Putting default first does not
            // change how the cases match.
            switch(v.getId()){

                default:


                    mOnItemClickListener.onItemClick(v, LiulanAdapter.ViewName.ITEM, position);

                    break;

                case R.id.ll_sell:   // 点击Sell按钮

                    mOnItemClickListener.onItemClick(v, LiulanAdapter.ViewName.PRACTISE, position);

                    break;

            }

        }

    }



}
