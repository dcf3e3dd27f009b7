/*
 * Shows a list of followed stores in a RecyclerView, one row per FollowStoreInfo, with the store
 * name and a header image loaded by Glide. Each holder binds its views through ButterKnife and
 * routes taps on its tvCancle view to the adapter's onClick. onClick reads the row index that
 * onBindViewHolder stored as that view's tag and forwards it, with a ViewName, to the registered
 * OnItemClickListener.
 */
package com.android.jinvovocni.ui.store.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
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
import com.android.jinvovocni.base.BaseActivity;
import com.android.jinvovocni.bean.FollowStoreInfo;
import com.android.jinvovocni.widget.XCRoundImageView;
import com.bumptech.glide.Glide;

import java.util.List;

public class FollowAdapter extends RecyclerView.Adapter<FollowAdapter.MyViewHolder> implements View.OnClickListener {
    private List<FollowStoreInfo> list;
    private Context context;


    /**
     * Context is later cast to Activity when binding, so it must be an Activity.
     */
    public FollowAdapter(Context context, List<FollowStoreInfo> list) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_follow, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        FollowStoreInfo followStoreInfo = list.get(position);
        holder.ivStorename.setText(followStoreInfo.getStore_name());
        // A recycled row keeps its old image, so an empty URL clears any pending Glide load and
        // the drawable. Glide is touched only while BaseActivity.isDestroy reports the activity
        // alive.
        if (!TextUtils.isEmpty(followStoreInfo.getStore_headimg())) {
            if (!BaseActivity.isDestroy((Activity) context)) {
                Glide.with(context).load(followStoreInfo.getStore_headimg()).into(holder.ivFollowimg);
            }
        } else {
            if (!BaseActivity.isDestroy((Activity) context)) {
                Glide.with(context).clear(holder.ivFollowimg);
            }
            holder.ivFollowimg.setImageDrawable(null);
        }
        // onClick reads this position back. The listener is set once in the holder, so the tag
        // must be refreshed on every bind.
        holder.tvCancle.setTag(position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_followimg)
        XCRoundImageView ivFollowimg;
        @BindView(R.id.iv_storename)
        TextView ivStorename;
        @BindView(R.id.tv_cancle)
        TextView tvCancle;
        @BindView(R.id.rl_onclick)
        RelativeLayout rlOnclick;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            tvCancle.setOnClickListener(FollowAdapter.this);
        }
    }


    //条目监听
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public void onClick(View v) {
        // Unboxes the tag set in onBindViewHolder; a view clicked without that tag would throw
        // here.
        final int position = (int) v.getTag();
        if (mOnItemClickListener != null) {
            // Taps from ll_sell are reported as PRACTISE and every other id as ITEM. Nothing is
            // sent when no listener is set.
            if (v.getId() == R.id.ll_sell) {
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
