/*
 * Supplies the rows of a scrolling list of live broadcasts from a shared list of LiveListBean
 * items. The constructor keeps the activity, the list and the callback, builds the cover-image
 * options once and reads the stored user id. For each position, getView reuses a recycled row when
 * one is given, or inflates a new one, with its child views cached in a Holder. It then fills in
 * the title, the cover, state-dependent text and icons and a permission label. The list is held by
 * reference and read on every call, so count and rows follow its current contents.
 */
package com.android.jinvovocni.live.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.jinvovocni.R;
import com.android.jinvovocni.WebView.AbstractCallback;
import com.android.jinvovocni.live.model.LiveListBean;
import com.android.jinvovocni.utils.SharedPrefData;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.util.List;

public class LiveListAdapter extends BaseAdapter {
    private Activity context;
    private List<LiveListBean> list;
    private AbstractCallback callback;
    /**
     * Built once in the constructor and reused for every row's cover image.
     */
    private DisplayImageOptions opt;
    private String userid;

    public LiveListAdapter(Activity context, List<LiveListBean> list, AbstractCallback callback) {
        super();
        this.context = context;
        this.list = list;
        this.callback = callback;
        // The placeholder live_item_bg shows while loading, for an empty URI and on failure.
        // Covers are cached in memory and on disk, decoded as RGB_565 (2 bytes per pixel instead
        // of 4 for ARGB_8888), and faded in over 20 ms.
        opt = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.live_item_bg)
                .showImageForEmptyUri(R.mipmap.live_item_bg)
                .showImageOnFail(R.mipmap.live_item_bg).cacheInMemory(true)
                .cacheOnDisc(true).imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .displayer(new FadeInBitmapDisplayer(20)).build();
        // Read once at construction, so a later change to the stored id is not seen by this
        // adapter; defaults to an empty string if absent.
        userid = SharedPrefData.getString("userId", "");
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int index) {
        return list.get(index);
    }

    @Override
    public long getItemId(int index) {
        // The id is just the position, so it does not stay with an item if the list is reordered.
        return index;
    }

    @Override
    public View getView(final int index, View convertView, ViewGroup parent) {
        Holder holder;

        View view = null;
        final LiveListBean bean = list.get(index);

        // A new row is inflated only when no recycled view is offered; its Holder rides in the
        // view tag, so each findViewById runs once per row view, not once per bind.
        if (convertView == null) {
            holder = new Holder();
            LayoutInflater layoutInflater = LayoutInflater.from(context);
            // Passing the parent with attach false gives the row the parent's layout params, while
            // leaving it to the list to attach the view.
            view = layoutInflater.inflate(R.layout.item_live_layout, parent,
                    false);
            holder.imageView = (ImageView) view
                    .findViewById(R.id.item_live_image);
            holder.root = (LinearLayout) view.findViewById(R.id.rootlayout);
            holder.time = (TextView) view.findViewById(R.id.item_live_time);
            holder.title = (TextView) view.findViewById(R.id.item_live_title);
            holder.playstatus = (ImageView) view
                    .findViewById(R.id.item_live_status);
            holder.warnset = (ImageView) view
                    .findViewById(R.id.item_live_warn);
            holder.permission = (TextView) view
                    .findViewById(R.id.item_live_permission);
            holder.warnsetText = (TextView) view
                    .findViewById(R.id.item_live_set);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (Holder) view.getTag();
        }

        // Every field is set again on each bind, in both branches below, because a recycled view
        // still shows the previous row's values.
        holder.title.setText(bean.live_name);

        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(context));
        ImageLoader.getInstance().displayImage(
                bean.live_cover, holder.imageView,
                opt);
        // Only "2" counts as live and shows the view count; any other state, null included, is
        // treated as not started and shows the start time.
        if ("2".equals(bean.live_state)) {// 直播中
            holder.time.setText("观看人次：" + bean.view_times);
            holder.playstatus.setBackgroundResource(R.mipmap.live_item_state1);
            holder.warnset.setVisibility(View.GONE);
            holder.warnsetText.setVisibility(View.GONE);
        } else {
            holder.warnset.setVisibility(View.GONE);
            holder.warnsetText.setVisibility(View.GONE);
            holder.time.setText("开始时间：" + bean.live_time);
            holder.playstatus.setBackgroundResource(R.mipmap.live_item_state2);
            // 未开始
            if (bean.remind.equals("0")) {
                holder.warnset
                        .setImageResource(R.mipmap.live_item_notice2);
                holder.warnset.setTag(index);
                holder.warnset.setOnClickListener(clickListener);
                holder.warnsetText.setText("提醒我");

            } else {
                holder.warnset
                        .setImageResource(R.mipmap.live_item_notice1);
                holder.warnset.setOnClickListener(null);
                holder.warnsetText.setText("已设置");
            }
        }
        // Type "1" is password access, "2" is specified users, and any other value, null included,
        // falls back to all users.
        if ("1".equals(bean.live_permission_type)) {
            holder.permission.setText("密码访问");
        } else if ("2".equals(bean.live_permission_type)) {
            holder.permission.setText("指定用户");
        } else {
            holder.permission.setText("所有用户");
        }

        return view;
    }

    /**
     * One listener instance is shared by every row and branches on the clicked view's id.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.item_live_warn:
                    break;
                default:
                    break;
            }

        }
    };

    class Holder {
        ImageView imageView;
        TextView title;
        TextView time;
        ImageView playstatus;
        ImageView warnset;
        TextView warnsetText;
        TextView permission;
        LinearLayout root;
    }
}
