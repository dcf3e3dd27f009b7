/*
 * Shows a static pay screen: a header with only the title visible, an auto-playing image banner, a
 * pull-to-refresh frame and a two-column grid of nine entries built locally. initView sets up the
 * title, refresh, banner and grid in that order. Nothing is fetched: a refresh only closes its
 * header after 500 ms, and item and banner clicks only show a toast or write a log line.
 */
package com.android.jinvovocni.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.jinvovocni.R;
import com.android.jinvovocni.base.BaseActivity;
import com.android.jinvovocni.bean.StoreClassInfo;
import com.android.jinvovocni.ui.adapter.PayAdapter;
import com.android.jinvovocni.utils.ToastUtil;
import com.android.jinvovocni.view.PtrClassicHeader;
import com.bumptech.glide.Glide;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

public class PayActivity extends BaseActivity implements OnBannerListener {
    @BindView(R.id.iv_title_back)
    LinearLayout ivTitleBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_left_text)
    TextView tvLeftText;
    @BindView(R.id.tv_search)
    ImageView tvSearch;
    @BindView(R.id.tv_add)
    ImageView tvAdd;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.ll_ssearch)
    LinearLayout llSsearch;
    @BindView(R.id.ll_add)
    LinearLayout llAdd;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.fragment_rotate_header_with_text_view_frame)
    PtrClassicFrameLayout ptrFrame;
    @BindView(R.id.recycler_statisticcs)
    RecyclerView recyclerStatisticcs;
    /**
     * Image addresses the banner loads through MyLoader.
     */
    private ArrayList<String> list_path;
    /**
     * Rebuilt with nine entries on each addData call.
     */
    private ArrayList<StoreClassInfo> mDatas;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay;
    }

    @Override
    protected void initView(View roortview, Bundle savedInstanceState) {

        setTile();
        onRefresh();
        onBanner();
        onAdapter();
    }

    //点击事件
    private PayAdapter.OnItemClickListener itemClickListener = new PayAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, PayAdapter.ViewName viewName, int position) {
            switch (view.getId()) {
                case R.id.rl_onclick:
                    // The row and the sell button each show a toast with the position; any other
                    // id shows a different toast.
                    ToastUtil.showToast(PayActivity.this, "cancle==" + position);
                    break;
                case R.id.btn_sell:
                    ToastUtil.showToast(PayActivity.this, "cancle==" + position);
                    break;
                default:
                    ToastUtil.showToast(PayActivity.this, "onItemClick==" + position);
            }
        }

        @Override
        public void onItemLongClick(View view) {
        }
    };

    private void onAdapter() {
        // The grid uses the two-column GridLayoutManager.
        PayAdapter payAdapter = new PayAdapter(this, addData());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        GridLayoutManager layout = new GridLayoutManager(this, 2);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerStatisticcs.setLayoutManager(layout);
        recyclerStatisticcs.setAdapter(payAdapter);
        // Nested scrolling is turned off so the grid does not send nested scroll events to an
        // enclosing scroller.
        recyclerStatisticcs.setNestedScrollingEnabled(false);
        payAdapter.setOnItemClickListener(this.itemClickListener);
    }

    private void onBanner() {
        //图片
        list_path = new ArrayList<>();
        list_path.add("http://ww4.sinaimg.cn/large/006uZZy8jw1faic21363tj30ci08ct96.jpg");
        list_path.add("http://ww4.sinaimg.cn/large/006uZZy8jw1faic259ohaj30ci08c74r.jpg");
        list_path.add("http://ww4.sinaimg.cn/large/006uZZy8jw1faic2b16zuj30ci08cwf4.jpg");
        list_path.add("http://ww4.sinaimg.cn/large/006uZZy8jw1faic2e7vsaj30ci08cglz.jpg");
        // Circle indicators, centered; images change every 3000 ms with autoplay; start is called
        // last, after all settings are applied.
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        //设置图片加载器，引入图片
        banner.setImageLoader(new MyLoader());
        banner.setImages(list_path);
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.Default);
        //设置轮播时间
        banner.setDelayTime(3000);
        //设置是否为自动轮播，默认是“是”。
        banner.isAutoPlay(true);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(BannerConfig.CENTER).setOnBannerListener(this).start();
    }

    private void onRefresh() {
        final PtrClassicHeader ptrClassicHeader = new PtrClassicHeader(this);

        //下拉刷新视图
        ptrFrame.setHeaderView(ptrClassicHeader);
        ptrFrame.addPtrUIHandler(ptrClassicHeader);
        ptrFrame.setPtrHandler(new PtrHandler() {

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                ptrFrame.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ptrFrame.refreshComplete();
                    }
                }, 500);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }
        });
    }

    //测试数据展示
    protected List<StoreClassInfo> addData() {
        // Calls the base initData first, then builds nine unchecked entries.
        super.initData();
        mDatas = new ArrayList<StoreClassInfo>();
        for (int i = 0; i < 9; i++) {
            StoreClassInfo classInfo = new StoreClassInfo();
            // The text is "9" followed by the index, so i = 3 gives "93" and the entries run from
            // "90" to "98".
            classInfo.setContent("9" + i);
            classInfo.setIscheck(false);
            mDatas.add(classInfo);
        }
        return mDatas;
    }

    private void setTile() {
        // The title comes from a string resource, and the other four header views are hidden.
        tvTitle.setText(R.string.action_pay);
        tvLeftText.setVisibility(View.GONE);
        tvSearch.setVisibility(View.GONE);
        tvAdd.setVisibility(View.GONE);
        tvRightText.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //注册ButterKnife
        ButterKnife.bind(this);
    }

    private class MyLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            //Glide 加载图片简单用法
            if (!BaseActivity.isDestroy((Activity) context)) {
                // Appends a query asking for the image resized to a height of 100; the load is
                // skipped once the activity is destroyed, because Glide.with rejects a destroyed
                // activity. The context must be an Activity for the cast to work.
                Glide.with(context).load((String) path + "?x-oss-process=image/resize,h_100")
                        .into(imageView);
            }
        }
    }

    @Override
    protected void requestPermissions() {

    }

    @OnClick(R.id.iv_title_back)
    public void onViewClicked() {
        // The back control closes the screen.
        finish();
    }

    @Override
    public void OnBannerClick(int position) {
        // A banner tap only logs its position.
        Log.i("tag", "你点了第" + position + "张轮播图");
    }
}
