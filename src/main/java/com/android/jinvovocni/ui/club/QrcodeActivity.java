/*
 * Shows a QR code for the user's invitation link, with the user's avatar as its centre logo, and
 * saves it to the gallery on request. initView calls getBitmap, which in the QrcodeActivity_
 * subclass runs on a background thread. It waits for Glide to fetch the avatar, builds a 500-pixel
 * code, then hands off to setBitmap, which that subclass posts to the UI thread. The bitmap field
 * is shared between that background work and the save button.
 */
package com.android.jinvovocni.ui.club;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.jinvovocni.R;
import com.android.jinvovocni.base.BaseActivity;
import com.android.jinvovocni.utils.ImageUtils;
import com.android.jinvovocni.utils.QRCodeUtil;
import com.android.jinvovocni.utils.SharedPrefData;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;

@EActivity
public class QrcodeActivity extends BaseActivity   {

    @BindView(R.id.iv_qrcode)
    ImageView iv_qrcode;

    /**
     * Written by getBitmap off the main thread and read by setBitmap and the save handler; null
     * until the first build finishes.
     */
    Bitmap bitmap;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qrcode;
    }

    @Override
    protected void initView(View mView, Bundle savedInstanceState) {

        setTitle("我的二维码");

        getBitmap();
    }

    @Background
    public void getBitmap() {
        // submit returns at once; futureTarget.get() below blocks this thread until the avatar
        // loads or fails.
        FutureTarget<Bitmap> futureTarget = Glide.with(this)
                .asBitmap()
                .load(SharedPrefData.getString("imgurl", ""))
                .submit();

        SharedPrefData.getInt("IdentityCategory", 0);

        // Link is the stored spa_url base plus the invitation route and the stored phone number.
        String url_s = SharedPrefData.getString("spa_url", "") + "/#/invitation/register/" + SharedPrefData.getString("userphone", "");
        Log.e("二维码 ", "  " + url_s);
        try {

            bitmap = QRCodeUtil.createQRCodeWithLogo(url_s, 500, futureTarget.get());
            setBitmap();
        } catch (Exception e) {
            // If the avatar cannot be fetched, the code is rebuilt with the bundled deafult_head
            // image as its logo.
            e.printStackTrace();
            bitmap = QRCodeUtil.createQRCodeWithLogo(url_s, 500, BitmapFactory.decodeResource(getResources(), R.mipmap.deafult_head));
            setBitmap();
        } finally {
            // Releases the Glide request on both paths, whether or not the avatar was used.
            Glide.with(this).clear(futureTarget);
        }
    }

    @UiThread
    void setBitmap() {
        // Skips when no bitmap was produced.
        if (bitmap != null)
            iv_qrcode.setImageBitmap(bitmap);
    }


    @OnClick({R.id.btn_save})
    public void onViewClick(View view) {
        if (view.getId() == R.id.btn_save) {

            // Saves only when write permission is already granted; otherwise it asks for it with
            // request code 11 and saves nothing on this tap.
            if (checkPermission()) {
                ImageUtils.saveImageToGallery(this, bitmap);
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 11);
            }

        }
    }

    @Override
    protected void requestPermissions() {

    }

    private boolean checkPermission() {
        int permission = ActivityCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return permission == PackageManager.PERMISSION_GRANTED;
    }

}
