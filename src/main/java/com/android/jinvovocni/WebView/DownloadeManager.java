/*
 * showDownloadDialog shows the progress dialog and starts downloadApk, which enqueues an OkHttp
 * call. writeApk then streams the body into getApkFile on OkHttp's thread and posts progress to
 * the main thread through mainHandler. On success the main thread dismisses the dialog and calls
 * installApk. interceptFlag, set by the dialog's cancel button, is read across threads: it stops
 * the copy loop, has the partial file deleted and silences failure toasts. Failures go through
 * fail, which dismisses the dialog and shows a toast on the main thread.
 */
package com.android.jinvovocni.WebView;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.jinvovocni.R;
import com.android.jinvovocni.http.okhttp.OkhttpUtil;
import com.android.jinvovocni.utils.ToastUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads the new version's apk (VersionUpdateActivity's "update now") with a progress dialog,
 * then hands it to the system installer. The file goes to the app's external Downloads folder
 * (its files folder when there is none) under the given name. The request is sent through
 * OkhttpUtil.serverUrl, so the shop.server setting applies to it too.
 */
public class DownloadeManager {

    private static final String TAG = "DownloadeManager";
    private static final String APK_TYPE = "application/vnd.android.package-archive";

    private final Context mContext;
    private final String fileName;
    private final String apkUrl;
    /**
     * OkHttp calls back on a background thread, so every dialog change and every installer start
     * is posted through this handler.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private AlertDialog downloadDialog;
    private ProgressBar mProgress;
    private TextView tvPercent;
    private Call call;
    /**
     * Once true, the copy loop stops, the partial file is deleted and no failure toast is shown.
     */
    private boolean interceptFlag = false;
    /**
     * Chosen in downloadApk before the call starts, so the callbacks and installApk all use the
     * same file.
     */
    private File apkFile;

    public DownloadeManager(Context context, String fileName, String apkUrl) {
        this.mContext = context;
        this.fileName = fileName;
        this.apkUrl = apkUrl;
    }

    /** The file the apk is written to. */
    public File getApkFile() {
        // getExternalFilesDir returns null when external storage is not available, hence the
        // fallback to the internal files folder.
        File dir = mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = mContext.getFilesDir();
        }
        // The result of mkdirs is not checked; if the folder still cannot exist, opening the file
        // later throws an IOException, which ends as the failure toast.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, fileName);
    }

    /** Shows "正在下载" with the progress and starts the download; "取消" stops it. */
    public void showDownloadDialog() {
        // An empty address is rejected before any dialog appears.
        if (TextUtils.isEmpty(apkUrl)) {
            ToastUtil.showToast(mContext, "下载地址错误");
            return;
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.download_progress_dialog, null);
        mProgress = (ProgressBar) view.findViewById(R.id.pb_download);
        tvPercent = (TextView) view.findViewById(R.id.tv_download_percent);
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("正在下载新版本");
        builder.setView(view);
        // Back cannot close the dialog, so 取消 is the only way to stop the download.
        builder.setCancelable(false);
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                interceptFlag = true;
                if (call != null) {
                    // Cancelling makes the pending call end with an IOException, which onFailure
                    // or the catch in onResponse then passes over because interceptFlag is already
                    // set.
                    call.cancel();
                }
            }
        });
        downloadDialog = builder.create();
        downloadDialog.show();
        downloadApk();
    }

    private void downloadApk() {
        Request request;
        try {
            // Request.Builder.url throws IllegalArgumentException for an address OkHttp cannot
            // parse; that case ends here with a toast and no call is made.
            request = new Request.Builder().url(OkhttpUtil.serverUrl(apkUrl)).build();
        } catch (IllegalArgumentException e) {
            fail("下载地址错误");
            return;
        }
        apkFile = getApkFile();
        call = OkhttpUtil.getClient().newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG, "download failed: " + e.getMessage());
                if (!interceptFlag) {
                    fail("下载失败，请稍后重试");
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // A non-2xx status is turned into an IOException, so the one catch below
                    // handles it like a network error.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    writeApk(response.body());
                    // writeApk returns early when cancel is pressed mid-copy, which leaves a
                    // partial file; it is removed here.
                    if (interceptFlag) {
                        apkFile.delete();
                        return;
                    }
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            dismissDialog();
                            installApk();
                        }
                    });
                } catch (IOException e) {
                    Log.e(TAG, "download failed: " + e.getMessage());
                    apkFile.delete();
                    if (!interceptFlag) {
                        fail("下载失败，请稍后重试");
                    }
                } finally {
                    // Closing the response in every path releases the connection.
                    response.close();
                }
            }
        });
    }

    private void writeApk(ResponseBody body) throws IOException {
        // contentLength is -1 when the server sends no length; then no intermediate progress is
        // posted, only the final 100.
        long total = body.contentLength();
        InputStream in = body.byteStream();
        OutputStream out = new FileOutputStream(apkFile);
        try {
            byte[] buf = new byte[8192];
            long count = 0;
            int lastProgress = -1;
            int numread;
            while (!interceptFlag && (numread = in.read(buf)) != -1) {
                out.write(buf, 0, numread);
                count += numread;
                if (total > 0) {
                    // The product is taken in long, so large files do not overflow. For a 20 MB
                    // body, after 5 MB progress is 5*100/20 = 25.
                    final int progress = (int) (count * 100 / total);
                    // Posting only when the whole percentage changes limits the posts to at most
                    // 101, instead of one per 8 KB buffer.
                    if (progress != lastProgress) {
                        lastProgress = progress;
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                setProgress(progress);
                            }
                        });
                    }
                }
            }
        } finally {
            out.close();
            in.close();
        }
        // Posted after the loop, so a download without a length still ends at 100%.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                setProgress(100);
            }
        });
    }

    /**
     * The views exist only after showDownloadDialog has inflated them.
     */
    private void setProgress(int progress) {
        if (mProgress != null) {
            mProgress.setProgress(progress);
        }
        if (tvPercent != null) {
            tvPercent.setText(progress + "%");
        }
    }

    private void fail(final String msg) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                dismissDialog();
                ToastUtil.showToast(mContext, msg);
            }
        });
    }

    private void dismissDialog() {
        // Dismissing can throw when the dialog's window is no longer attached, for example when
        // the activity closed during the download; the exception is only logged.
        try {
            if (downloadDialog != null && downloadDialog.isShowing()) {
                downloadDialog.dismiss();
            }
        } catch (Exception e) {
            Log.e(TAG, "dismiss: " + e.getMessage());
        }
    }

    /**
     * Opens the system installer on the apk. From Android 10 the apk is shown to the installer
     * through a Downloads entry; before that as a file Uri.
     */
    private void installApk() {
        // Nothing happens if the file is gone, for example after a failed copy deleted it.
        if (apkFile == null || !apkFile.exists()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // mContext need not be an activity, and starting an activity from another context needs a
        // new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri = null;
        // From Android 10 the apk is copied into a MediaStore Downloads entry, and the installer
        // is given read access to its content Uri.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            uri = publishToDownloads();
            if (uri != null) {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
        }
        // Before Android 10, or when the copy failed, the installer gets a plain file Uri.
        if (uri == null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // There is no FileProvider: allow the file Uri to leave the app.
                StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
            }
            uri = Uri.fromFile(apkFile);
        }
        intent.setDataAndType(uri, APK_TYPE);
        try {
            // When no installer can be started, the user is told where the apk lies.
            mContext.startActivity(intent);
        } catch (Exception e) {
            Log.e(TAG, "install: " + e.getMessage());
            ToastUtil.showToast(mContext, "安装包已下载到 " + apkFile.getAbsolutePath());
        }
    }

    /**
     * Copies the downloaded file into a new Downloads entry with the same name and the apk type,
     * and returns its content Uri. It returns null when the entry, its stream or the copy fails;
     * the private copy from getApkFile stays in place.
     */
    private Uri publishToDownloads() {
        try {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Downloads.DISPLAY_NAME, fileName);
            values.put(MediaStore.Downloads.MIME_TYPE, APK_TYPE);
            Uri uri = mContext.getContentResolver().insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values);
            if (uri == null) {
                return null;
            }
            // openOutputStream can return null for an entry it cannot open; then installApk falls
            // back to the file Uri.
            OutputStream out = mContext.getContentResolver().openOutputStream(uri);
            if (out == null) {
                return null;
            }
            InputStream in = new FileInputStream(apkFile);
            try {
                byte[] buf = new byte[8192];
                int len;
                while ((len = in.read(buf)) != -1) {
                    out.write(buf, 0, len);
                }
            } finally {
                in.close();
                out.close();
            }
            return uri;
        } catch (Exception e) {
            Log.e(TAG, "publishToDownloads: " + e.getMessage());
            return null;
        }
    }
}
