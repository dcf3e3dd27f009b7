package com.android.jinvovocni.WebView.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.android.jinvovocni.live.Lockscreen;
import com.android.jinvovocni.manager.ActivitysManager;

/**
 * Base of the web screens (ShopWebViewActivity, VersionUpdateActivity). onCreate calls init(),
 * where the subclass sets its content view and finds its views, then listener(), where it hooks
 * up its clicks; the activity is kept in ActivitysManager so cleerall() closes it too.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivitysManager.getInstance().addActivity(this);
        init();
        listener();
    }

    /**
     * 设置布局，实例化控件
     */
    public abstract void init();

    /**
     * 注册监听，在 init() 之后调用
     */
    public void listener() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        Lockscreen.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Lockscreen.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivitysManager.getInstance().finishActivity(this);
    }
}
