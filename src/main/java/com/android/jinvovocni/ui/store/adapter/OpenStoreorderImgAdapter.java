/*
 * Shows one image per product of an order, loading each product's media path through Glide, and
 * reports clicks on an image's container to a listener along with the row's position. The list is
 * held by reference and read by getItemCount and onBindViewHolder. The click path starts in
 * onBindViewHolder, which tags rlOnclick with the position and registers the adapter itself; it
 * ends in onClick, which reads the tag back.
 */
package com.android.jinvovocni.ui.store.adapter;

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
import com.android.jinvovocni.bean.Vkorderlist;
import com.bumptech.glide.Glide;

import java.util.List;

public class OpenStoreorderImgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    private List<Vkorderlist.ProductBean> list;
    private Context context;

    public OpenStoreorderImgAdapter(Context context, List<Vkorderlist.ProductBean> list) {
        this.list = list;
        this.context = context;
    }

    // 创建新View，被LayoutManager所调用
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_openstore_img, viewGroup, false);
        return new ChildViewHolder(view);
    }

    // 将数据与界面进行绑定的操作
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        Vkorderlist.ProductBean datas = list.get(position);
        // The cast holds because onCreateViewHolder only ever creates ChildViewHolder instances.
        final ChildViewHolder holder = (ChildViewHolder) viewHolder;
        // A null or empty media path skips the Glide load and clears any earlier image.
        if (!TextUtils.isEmpty(datas.getMedia_path())) {
            Glide.with(context)
                    .load(datas.getMedia_path())
                    .into(holder.ivImage);
        } else {
            // clear cancels any request still running for this recycled view, so an image
            // requested for an earlier row cannot arrive after the drawable is removed.
            Glide.with(context).clear(holder.ivImage);
            holder.ivImage.setImageDrawable(null);
        }
        holder.rlOnclick.setTag(position);
        // The listener is set on every bind rather than in the holder. The tag just above carries
        // the position that onClick reads.
        holder.rlOnclick.setOnClickListener(this);
    }

    // 获取数据的数量
    @Override
    public int getItemCount() {
        return list.size();
    }


    public class ChildViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_image)
        ImageView ivImage;
        @BindView(R.id.rl_onclick)
        LinearLayout rlOnclick;

        public ChildViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public enum ViewName {
        ITEM, PRACTISE
    }

    /**
     * 设置回调监听
     *
     * @param listener
     */
    public void setOnItemClickListener(OpenStoreorderImgAdapter.OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    private OpenStoreorderImgAdapter.OnItemClickListener mOnItemClickListener;

    //item 里面有多个控件可以点击
    @Override
    public void onClick(View v) {
        // rlOnclick is the only view this adapter registers, so its id matches the first case and
        // the listener gets PRACTISE with the tagged position. A null listener means the click is
        // ignored.
        int position = (int) v.getTag();
        if (mOnItemClickListener != null) {
            switch (v.getId()) {
                case R.id.rl_onclick:
                    mOnItemClickListener.onItemClick(v, OpenStoreorderImgAdapter.ViewName.PRACTISE, position);
                    break;
                default:
                    mOnItemClickListener.onItemClick(v, OpenStoreorderImgAdapter.ViewName.ITEM, position);
                    break;
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, OpenStoreorderImgAdapter.ViewName viewName, int position);

        void onItemLongClick(View view);
    }

}
