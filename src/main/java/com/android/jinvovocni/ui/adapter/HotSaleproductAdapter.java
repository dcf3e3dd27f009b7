/*
 * Shows PingdaoItem.InfoItem entries as image-only rows in a RecyclerView and forwards row taps,
 * with the position, to one registered listener. Binding loads each entry's image and tags the
 * clickable container with its position, which onClick reads back.
 */
package com.android.jinvovocni.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.jinvovocni.R;
import com.android.jinvovocni.bean.PingdaoItem;
import com.bumptech.glide.Glide;

import java.util.List;

public class HotSaleproductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener{
    private List<PingdaoItem.InfoItem> list;
    private Context context;
    private OnItemClickListener mOnItemClickListener;

    /**
     * The list is stored as given, with no null substitution, so getItemCount and binding need it
     * to be non-null.
     */
    public HotSaleproductAdapter(Context context,List<PingdaoItem.InfoItem> list) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false gives the row the RecyclerView's layout
        // parameters without adding it yet.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hotsale_product, parent,false);
        return new ChildViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PingdaoItem.InfoItem infoItems = list.get(position);
        ChildViewHolder viewHolder = (ChildViewHolder) holder;
        // Items with an empty image string skip the Glide load and have the image view cleared.
        if(!TextUtils.isEmpty(infoItems.getImg()))
            Glide.with(context).load(infoItems.getImg()).into(viewHolder.ivImage);
        else {
            Glide.with(context).clear(viewHolder.ivImage);
            // Clearing the drawable as well keeps a recycled row from showing the previous item's
            // image.
            viewHolder.ivImage.setImageDrawable(null);
        }
        // This tag holds the position from this bind, and onClick unboxes it.
        viewHolder.rlOnclick.setTag(position);
        viewHolder.rlOnclick.setOnClickListener(this);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    public class ChildViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_onclick)
        LinearLayout rlOnclick;
        @BindView(R.id.iv_image)
        ImageView ivImage;

        public ChildViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public void onClick(View v) {
        int position = (int) v.getTag();
        if (mOnItemClickListener != null) {
            switch (v.getId()) {
                // The container reports PRACTISE. Any other view using this adapter as its
                // listener reports ITEM.
                case R.id.rl_onclick:
                    mOnItemClickListener.onItemClick(v, ViewName.PRACTISE, position);
                    break;
                default:
                    mOnItemClickListener.onItemClick(v, ViewName.ITEM, position);
                    break;
            }
        }
    }

    // 自定义一个回调接口来实现Click和LongClick事件
    public interface OnItemClickListener {
        void onItemClick(View v, ViewName viewName, int position);
        void onItemLongClick(View v);
    }

    public enum ViewName {
        ITEM,
        PRACTISE
    }
}
