/*
 * Shows a start screen with an image banner, a seven-second countdown label and an animated
 * number. It moves on to MainActivity only when the countdown label is tapped. initView sets up
 * the banner from three drawable ids, then starts the timer, a progress dialog and the number
 * animation. onViewClicked cancels the timer and closes the dialog as it leaves.
 */
package com.android.jinvovocni.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.jinvovocni.MainActivity;
import com.android.jinvovocni.R;
import com.android.jinvovocni.base.BaseActivity;
import com.android.jinvovocni.view.tools.view.RiseNumberTextView;
import com.bumptech.glide.Glide;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;

/**
 * 启动页
 */
public class WelcomeActivity extends BaseActivity implements OnBannerListener {
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.number1)
    RiseNumberTextView number1;
    private CountDownTimer timer;
    /**
     * Drawable resource ids given to the banner; MyLoader passes each one to Glide.
     */
    private ArrayList<Integer> list_path;
    private ArrayList<String> list_title;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void requestPermissions() {

    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        list_path = new ArrayList<>();
        list_title = new ArrayList<>();
        list_path.add(R.mipmap.icon_storehead);
        list_path.add(R.mipmap.icon_storehead);
        list_path.add(R.mipmap.icon_storehead);


        //设置banner样式
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        //设置图片加载器
        banner.setImageLoader(new MyLoader());
        //设置图片集合
        banner.setImages(list_path);
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.Default);
        //设置轮播间隔时间
        banner.setDelayTime(3000);

        // Auto-play is off, so the 3000 ms delay set above takes effect only if auto-play is
        // turned on.
        banner.isAutoPlay(false);


        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(BannerConfig.CENTER)
                .setOnBannerListener(this)
                //必须最后调用的方法，启动轮播图。
                .start();
        // Ticks every second for seven seconds; for example, 6400 ms left shows 6 because of
        // integer division. onFinish does nothing, so reaching zero does not leave the screen.
        timer = new CountDownTimer(7 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvTime.setText(millisUntilFinished / 1000 + "秒后跳转");
            }

            @Override
            public void onFinish() {
            }
        }.start();
        // The dialog stays up until onViewClicked stops it.
        startProgressDialog("加载中...");

        number1.withNumber(1002.10583F).start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void OnBannerClick(int position) {
        Log.i("tag", "你点了第" + (position) + "张轮播图");

    }

    @OnClick(R.id.tv_time)
    public void onViewClicked() {
        // Cancelling first stops onTick from writing to the label after the screen has gone.
        timer.cancel();
        Intent intent = new Intent(WelcomeActivity.this, MainActivity.class);
        startActivity(intent);
        finish();
        stopProgressDialog();
    }

    /**
     * Glide 加载图片
     */
    private class MyLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // The context is cast to Activity, so the banner must pass its hosting activity.
            // Loading is skipped once that activity is destroyed, and Glide gets the application
            // context.
            if (!isDestroy((Activity) context)) {
                Glide.with(context.getApplicationContext())
                        .load(path)
                        .into(imageView);
            }
        }
    }

}
