/*
 * Lists XsGoodsInfo entries as task rows, loads each entry's picture with Glide, and reports taps
 * on a row or on its tvCommit view to a listener with the row position. onBindViewHolder sets the
 * image and gives both clickable views the position as a tag and this adapter as their listener.
 * onClick maps the tapped view to a ViewName. The caller's list is held, and updateData refills it
 * in place.
 */
package com.android.jinvovocni.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.jinvovocni.R;
import com.android.jinvovocni.bean.XsGoodsInfo;
import com.bumptech.glide.Glide;

import java.util.List;

public class TaskAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener{

    /**
     * Shared with the caller; getItemCount and onBindViewHolder read it directly.
     */
    private List<XsGoodsInfo> list ;
    private Context context ;
    public TaskAdapter(Context context, List<XsGoodsInfo> list){
        this.list  = list ;
        this.context = context ;
    }
    @NonNull
    @Override
    public ChildViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 实例化 视图布局
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_task, parent, false);
        return new ChildViewHolder(view) ;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder commonHolder, int position) {
        XsGoodsInfo info = list.get(position);
        ChildViewHolder holder = (ChildViewHolder) commonHolder;
        // No Activity cast and no destroyed check here. An empty URL starts no load and clears the
        // image view.
        if(!TextUtils.isEmpty(info.getProduct_pic())){
            Glide.with(context).load(info.getProduct_pic()).into(holder.ivImage);
        } else {
            Glide.with(context).clear(holder.ivImage);
            holder.ivImage.setImageDrawable(null);
        }
        // Both clickable views carry the position at bind time, and onClick unboxes it.
        holder.rlOnclick.setTag(position);
        holder.tvCommit.setTag(position);
        holder.tvCommit.setOnClickListener(this) ;
        holder.rlOnclick.setOnClickListener(this);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     *  用新数据替换列表并刷新
     */
    public void updateData(List<XsGoodsInfo> data){
        // data must be a different list object. Clearing the held list first would leave it empty.
        list.clear();
        list.addAll(data);
        // Rebinds every visible row as a whole-list change, with no item animations.
        notifyDataSetChanged();
    }

    public class ChildViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_image)
        ImageView ivImage;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_commit)
        TextView tvCommit;
        @BindView(R.id.tv_state)
        TextView tvState;
        @BindView(R.id.rl_onclick)
        RelativeLayout rlOnclick;

        public ChildViewHolder(View itemView) {
            super(itemView);
            // view 与 对象 绑定在一起
            ButterKnife.bind(this, itemView) ;
        }

    }

    /**
     * PRACTISE marks a tap on the whole row (rl_onclick); ITEM marks a tap on any other registered
     * view, which here is tvCommit.
     */
    public enum ViewName {
        ITEM,
        PRACTISE
    }

    /**
     * Null until set, and taps are ignored until then.
     */
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }
    public interface OnItemClickListener {
        void onItemClick(View view, ViewName viewName, int position);
        void onItemLongClick(View view);
    }
    @Override
    public void onClick(View v) {
        // The tag must be an Integer, because it is read before the listener check.
        int position = (int) v.getTag();
        if (mOnItemClickListener != null) {
            switch (v.getId()){
                // Example: at position 2, tapping the row gives onItemClick(v, PRACTISE, 2), and
                // tapping tvCommit gives onItemClick(v, ITEM, 2).
                case R.id.rl_onclick :
                    mOnItemClickListener.onItemClick(v, TaskAdapter.ViewName.PRACTISE, position);
                    break ;
                default:
                    mOnItemClickListener.onItemClick(v, TaskAdapter.ViewName.ITEM, position);
                    break ;
            }
        }
    }
}
