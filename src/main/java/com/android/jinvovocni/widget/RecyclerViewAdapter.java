/*
 * Shows a list of FanslistInfo entries, each row with a nickname, an avatar and action buttons.
 * Taps become FansDataActivity launches and callbacks on an onSlidingViewClickListener. Whether
 * the context's toString contains "PansLstActivity" decides which buttons are shown and the
 * tostate extra. Each holder registers the adapter as its RecyclerItemView's listener, so rows
 * report through onMenuIsOpen and onDownOrMove, and the adapter keeps at most one row recorded as
 * open. removeData deletes an entry and notifies the view so that later positions shift up.
 */
package com.android.jinvovocni.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.jinvovocni.R;
import com.android.jinvovocni.base.BaseFragment;
import com.android.jinvovocni.bean.FanslistInfo;
import com.android.jinvovocni.ui.store.FansDataActivity;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Fan list adapter over sliding RecyclerItemView rows. At most one open row is tracked, in
 * openItem.
 */
public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.SimpleHolder> implements RecyclerItemView.onSlidingButtonListener {
    /**
     * The list passed in is kept by reference, so removeData also removes the entry from the
     * caller's list.
     */
    private List<FanslistInfo> mDatas;
    private RecyclerItemView openItem;
    private Context context;
    /**
     * This must be set through setOnSlidListener before any row is tapped, because every click
     * handler calls it directly.
     */
    private onSlidingViewClickListener onSvcl;
    private FanslistInfo fansInfo;

    public RecyclerViewAdapter(Context context) {
        this.context = context;
    }

    public RecyclerViewAdapter(Context context, List<FanslistInfo> data) {
        this.context = context;
        mDatas = data;
    }

    @Override
    public SimpleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false, so RecyclerView adds the row itself while parent still supplies
        // the layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_fanslst, parent, false);
        return new SimpleHolder(view);
    }

    @Override
    public void onBindViewHolder(SimpleHolder holder, int position) {
        // fansInfo is overwritten on every bind, so the click listeners below rely on the
        // local id and not on this field.
        fansInfo = mDatas.get(position);
        // An Activity's default toString starts with its class name. For PansLstActivity this
        // shows other and delete and hides backlst, and any other context shows only backlst.
        if (context.toString().contains("PansLstActivity")) {
            holder.other.setVisibility(View.VISIBLE);
            holder.delete.setVisibility(View.VISIBLE);
            holder.backlst.setVisibility(View.GONE);
        } else {
            holder.other.setVisibility(View.GONE);
            holder.delete.setVisibility(View.GONE);
            holder.backlst.setVisibility(View.VISIBLE);
        }
        holder.title.setText(fansInfo.getJww_nickname() + "");
        // The cast requires context to be an Activity. Loading is skipped for an empty URL or a
        // destroyed activity, where Glide.with would throw.
        if (!TextUtils.isEmpty(fansInfo.getJww_head_img())&&!BaseFragment.isDestroy((Activity) context)) {
            Glide.with(context).load(fansInfo.getJww_head_img()).into(holder.image);
        }
        ViewGroup.LayoutParams lp1 = holder.layout_left.getLayoutParams();
        // The width is written into the existing params object, so layout_left takes the screen
        // width when the row is next laid out.
        lp1.width = RecyclerUtils.getScreenWidth(context);
        // The int is copied at bind time, and a rebind replaces all four listeners with new ones
        // that hold the new id.
        final int id = fansInfo.getId();
        holder.layout_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both branches open FansDataActivity with the id as a String. tostate is "1" for
                // PansLstActivity and "2" for any other context.
                if (context.toString().contains("PansLstActivity")) {
                    Intent intent = new Intent(context, FansDataActivity.class);
                    intent.putExtra("id", String.valueOf(id));
                    intent.putExtra("tostate", "1");
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, FansDataActivity.class);
                    intent.putExtra("id", String.valueOf(id));
                    intent.putExtra("tostate", "2");
                    context.startActivity(intent);
                }
                // The activity has already been started either way. After that, an open menu is
                // only closed, and onItemClick reaches the listener only when no row is recorded
                // as open.
                if (menuIsOpen()) {
                    closeMenu();
                } else {
                    // This is read at tap time, so after the row at index 1 is removed, a row
                    // bound at 3 reports 2.
                    int layoutPosition = holder.getLayoutPosition();
                    onSvcl.onItemClick(view, layoutPosition, id);
                }
            }
        });
        holder.other.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int layoutPosition = holder.getLayoutPosition();
                // id is the bound fan's, so it stays right after rows above this one are removed.
                onSvcl.onItemClick(view, layoutPosition, id);
            }
        });
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int layoutPosition = holder.getLayoutPosition();
                // delete and backlst both call onDeleteBtnCilck, and the listener tells them apart
                // through v.
                onSvcl.onDeleteBtnCilck(v, layoutPosition, id);
            }
        });
        holder.backlst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int layoutPosition = holder.getLayoutPosition();
                onSvcl.onDeleteBtnCilck(v, layoutPosition, id);
            }
        });
    }

    /*************
     * 进行自定义ViewHolder的创建
     ****************/
    class SimpleHolder extends RecyclerView.ViewHolder {
        public TextView other;
        public TextView delete;
        public TextView backlst;
        public LinearLayout layout_left;
        public TextView title;
        public XCRoundImageView image;
        public RelativeLayout rlOnclick;

        /**
         * The root of item_fanslst must be a RecyclerItemView, because the constructor casts
         * itemView and registers this adapter as its listener.
         */
        public SimpleHolder(View itemView) {
            super(itemView);
            other = (TextView) itemView.findViewById(R.id.other);
            delete = (TextView) itemView.findViewById(R.id.delete);
            backlst = (TextView) itemView.findViewById(R.id.backlst);
            layout_left = (LinearLayout) itemView.findViewById(R.id.layout_left);
            title = (TextView) itemView.findViewById(R.id.title);
            image = (XCRoundImageView) itemView.findViewById(R.id.image);
            rlOnclick = (RelativeLayout) itemView.findViewById(R.id.rl_onclick);
            ((RecyclerItemView) itemView).setSlidingButtonListener(RecyclerViewAdapter.this);
        }

    }


    /**
     * 删除菜单打开信息接收
     */
    @Override
    public void onMenuIsOpen(View view) {
        // The cast expects the reporting view to be a RecyclerItemView. A later report replaces
        // the earlier row.
        openItem = (RecyclerItemView) view;
    }


    /**
     * 滑动或者点击了Item监听
     *
     * @param slidingButtonView
     */
    @Override
    public void onDownOrMove(RecyclerItemView slidingButtonView) {
        if (menuIsOpen()) {
            // Touching the row that is already open keeps it open. For example, if row 2 is open
            // and row 5 is touched, row 2 is closed and openItem becomes null.
            if (openItem != slidingButtonView) {
                closeMenu();
            }
        }
    }

    /**
     * position must lie in 0..size-1 or List.remove throws. notifyItemRemoved updates only that
     * row and shifts the later ones, so the other rows are not rebound.
     */
    public void removeData(int position) {
        mDatas.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * 关闭菜单
     */
    public void closeMenu() {
        // Only call this while menuIsOpen() is true, because openItem is dereferenced before it
        // is cleared.
        openItem.closeMenu();
        // Once this is cleared, menuIsOpen returns false, so the next tap on a row is passed on as
        // an item click.
        openItem = null;
    }

    /**
     * A non-null openItem is the only record that a menu is open.
     */
    public Boolean menuIsOpen() {
        if (openItem != null) {
            // This returns a boxed Boolean, which callers unbox by using it in if.
            return true;
        }
        return false;
    }

    public void setOnSlidListener(onSlidingViewClickListener onSvcl) {
        this.onSvcl = onSvcl;
    }


    /**
     * The last parameter carries the item id from FanslistInfo.getId.
     */
    public interface onSlidingViewClickListener {
        /**
         * position is the layout position at tap time, and id comes from the bound FanslistInfo.
         */
        void onDeleteBtnCilck(View view, int position, int id);

        void onItemClick(View v, int position, int id);
    }

}
