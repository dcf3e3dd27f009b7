/*
 * A base activity that subclasses fill in through hooks. onCreate keeps the screen on, then runs a
 * fixed setup order: inflate, bind views, read extras, build views, load data, attach listeners,
 * and register with ActivitysManager. It also supplies request headers, a progress dialog that any
 * thread can drive, a title bar helper, and usage tracking that starts in onResume and stops in
 * onPause under the class's local name.
 */
package com.android.jinvovocni.base;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.jinvovocni.R;
import com.android.jinvovocni.live.Lockscreen;
import com.android.jinvovocni.manager.ActivitysManager;
import com.android.jinvovocni.utils.SharedPrefData;
import com.android.jinvovocni.widget.CustomProgressDialog;
import com.seltalix.authoritysdk.AppTrackService;

import java.util.HashMap;

public abstract class BaseActivity extends AppCompatActivity {

    private String TAG = BaseActivity.class.getSimpleName();
    protected Unbinder mBinder;
    protected Context mContext;
    private CustomProgressDialog progressDialog;
    private String tjName;
    private String trackTag = null;
    private HashMap<String,String> headerMap = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        init(savedInstanceState);
    }

    /**
     * Builds a new map on every call and reads the token at call time, so a token saved after
     * login is used by the next request. The field only keeps the latest map.
     */
    public HashMap<String,String> getHeaderMap(){
        String token = SharedPrefData.getString("token","");
        headerMap = new HashMap<>();
        headerMap.put("Accept","application/vnd.umshop.v1.0+json");
        headerMap.put("token",token);

        headerMap.put("appName","ohmyjvv_logintokenCq");
        return headerMap;
    }

    /**
     *  结束当前 activity
     */
    protected void finishActivity()
    {
        ActivitysManager.getInstance().finishActivity(this);
    }

    /**
     * 获取上一个 activity 传送过来的消息
     */
    protected void getBundle(Bundle bundle){}

    /**
     * 初始化数据
     */
    protected void initData(){}

    /**
     * 实例化控件，注册监听等工作
     */
    protected abstract void initView(View rootView, Bundle savedInstanceState);

    /**
     * 获取 layoutid
     * @return
     */
    protected abstract int getLayoutId();

    /**
     * 请求权限
     */
    protected abstract void requestPermissions();

    /**
     * 设置监听器
     */
    protected void setListener(){}

    /**
     * 初始化
     */
    private void init(Bundle savedInstanceState)
    {
        View view = View.inflate(this,getLayoutId(),null);
        setContentView(view);

        // Binding must follow setContentView because it resolves views from the content just set.
        mBinder = ButterKnife.bind(this);

        mContext = this;

        // getExtras returns null when the intent carries no extras, so overrides of getBundle must
        // accept null.
        getBundle(getIntent().getExtras());

        initView(view,savedInstanceState);

        initData();

        setListener();

        // Registration comes last and happens only if every hook above ran without throwing.
        ActivitysManager.getInstance().addActivity(this);

    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();

        // Pairs with the addActivity call made at the end of init.
        finishActivity();

        if (mBinder != null)
        {
            mBinder.unbind();
        }
    }

    public void startProgressDialog(final String msg) {
        // Posted to the main looper so background threads may call it. The dialog is created once
        // and its message is set only then, so a later call with another msg keeps the first text
        // until stopProgressDialog clears the dialog. A dialog that is already showing is
        // cancelled and shown again.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (progressDialog == null) {
                    progressDialog = CustomProgressDialog.createDialog(mContext);
                    progressDialog.setMessage(msg);
                }
                try {
                    if(progressDialog.isShowing()){
                        progressDialog.cancel();
                    }
                    progressDialog.show();
                } catch ( Exception e) {
                }
            }
        });
    }

    public void stopProgressDialog() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (progressDialog != null) {
                    if (progressDialog.isShowing()) {
                        try {
                            progressDialog.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Dropping the instance means the next startProgressDialog builds a fresh
                    // dialog with the new message.
                    progressDialog = null;
                }
            }
        });
    }

    public static boolean isDestroy(Activity mActivity) {
        // isDestroyed exists only from API 17, so on older devices only the null and isFinishing
        // checks apply.
        if (mActivity== null ||mActivity.isFinishing()||(Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN_MR1&&mActivity.isDestroyed())) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Lockscreen.onResume(this);
        try {
            // shouldTrack() sets trackTag to the local class name, so tracking starts on every
            // resume unless a subclass overrides that method. Exceptions from tracking are ignored
            // so they cannot break the resume.
            shouldTrack();
            if (trackTag != null) {
                AppTrackService.start(trackTag, getApplicationContext());
            }
        } catch (Exception e) {
        }
    }

    public void shouldTrack() {
        this.shouldTrack(getLocalClassName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        Lockscreen.onPause(this);
        // Stops only when a tag was set in onResume, which keeps start and stop paired.
        if (trackTag != null) {
            AppTrackService.stop();
        }
    }

    /**
     * 设置统计标签
     *
     * @param clsCurrent
     */
    public void shouldTrack(String clsCurrent) {
        this.trackTag = clsCurrent;
    }

    /**
     * An overload taking a String. The title text view and the back arrow are looked up in the
     * current layout and skipped when the layout lacks them. The back arrow closes the screen
     * through finishActivity, which routes through ActivitysManager.
     */
    public void setTitle(String title){

        TextView textView = (TextView) findViewById(R.id.tv_title);
        if(textView != null){
            textView.setText(title);
        }

        ImageView imageView = (ImageView) findViewById(R.id.iv_title_back_commen);
        if(imageView != null) {
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finishActivity();
                }
            });
        }
    }

    /**
     * Empty by default; subclasses may override.
     */
    public void refresh(){};
}
