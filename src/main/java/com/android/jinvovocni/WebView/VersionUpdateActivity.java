/*
 * Shows the app-update screen using version data stored in shared preferences. It compares the
 * stored code with the installed version code and, for a forced update, hides the "next time"
 * button. While it is open the back key is consumed. init sets the layout, binds the buttons and
 * text views, attaches a shared click listener and asks for storage read and write permissions.
 * The update button starts a download of the stored apk URL through DownloadeManager, and the
 * other button closes the screen.
 */
package com.android.jinvovocni.WebView;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.android.jinvovocni.R;
import com.android.jinvovocni.WebView.ui.BaseActivity;
import com.android.jinvovocni.utils.SharedPrefData;
import com.android.jinvovocni.utils.VersionManager;

public class VersionUpdateActivity extends BaseActivity {

    private Button currentVersion;
    private Button nextVersion;
    private TextView code;
    private TextView currentCode;
    private TextView versionDes;


    private String apkurl;
    private NewVersion info;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getIntent();

        // The update fields default to "" and 0 when nothing is stored. With android_code 0, the
        // forced-update test below can never be true.
        String android_version = SharedPrefData.getString("android_version", "");
        int android_code = SharedPrefData.getInt("android_code", 0);
        int force_update = SharedPrefData.getInt("force_update", 0);
        int versionCode = VersionManager.getVersionCode(VersionUpdateActivity.this);
        apkurl  = SharedPrefData.getString("apk_url", "");
        // The "next" button is hidden only when both hold. Stored code 12 with installed code 10
        // and force_update 1 hides it. force_update 0, or a stored code of 10 or less, leaves it
        // visible.
        if(android_code>versionCode&&force_update==1){//强制更新
            // nextVersion, code and currentCode are the views assigned in init().
            nextVersion.setVisibility(View.GONE);
        }

        code.setText("发现新版本 " + android_version);
        currentCode.setText("当前版本 " + VersionManager.getVersionName(VersionUpdateActivity.this));
    }


    /**
     * Missing permissions are asked for in a single request with request code 0.
     */
    private void checkPermission() {
        // Each of the two storage permissions that is still denied is added, so the request covers
        // one or both. When both are already granted no dialog appears.
        List<String> missing = new ArrayList<>();
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_DENIED) {
            //没有读取文件的权限，申请读取文件的权限
            missing.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_DENIED) {
            //没有写入文件的权限，申请写入文件的权限
            missing.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (!missing.isEmpty()) {
            ActivityCompat.requestPermissions(this,
                    missing.toArray(new String[0]),
                    0);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    public void init() {
        setContentView(R.layout.versionupdate_layout);
        currentVersion = findViewById(R.id.versionupdate_now);
        nextVersion = findViewById(R.id.versionupdate_next);
        code = findViewById(R.id.versionupdate_code);
        currentCode = findViewById(R.id.versionupdate_currentcode);
        versionDes = findViewById(R.id.versionDes);
        setListener();

        checkPermission();
    }

    /**
     * One listener serves both buttons and picks the action by view id.
     */
    View.OnClickListener click = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.versionupdate_now:

                    // apkurl is the value read from preferences in onCreate and is passed
                    // unchanged, together with the fixed file name "jinwowocni.apk".
                    new DownloadeManager(VersionUpdateActivity.this, "jinwowocni.apk", apkurl).showDownloadDialog();
                    break;
                case R.id.versionupdate_next:
                    finish();
                    break;

                default:
                    break;
            }
        }
    };

    public void setListener() {
        currentVersion.setOnClickListener(click);
        nextVersion.setOnClickListener(click);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {//屏蔽返回键
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {

            return true;
        }
        return super.onKeyDown(keyCode, event);
    }



}
