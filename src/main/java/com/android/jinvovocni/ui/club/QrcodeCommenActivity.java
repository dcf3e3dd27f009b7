/*
 * Shows the user's invitation link as a QR code with their avatar in the middle, and lets them
 * save it to the gallery. initView starts getBitmap, which the QrcodeCommenActivity_ subclass runs
 * on a background thread. getBitmap fetches the avatar with Glide, builds the code and calls
 * setBitmap, which that subclass posts to the UI thread. The bitmap field is written on the
 * background thread and read on the UI thread, by setBitmap and by the save button.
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
public class QrcodeCommenActivity extends BaseActivity {
    /**
     * Assigned by QrcodeCommenActivity_ViewBinding from the layout that getLayoutId names.
     */
    @BindView(R.id.iv_qrcode)
    ImageView iv_qrcode;
    /**
     * Null until getBitmap has built a code, either with the avatar or with the default head image
     * as the logo.
     */
    Bitmap bitmap;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qrcode_commen;
    }

    @Override
    protected void requestPermissions() {
    }

    @Override
    protected void initView(View v, Bundle savedInstanceState) {
        setTitle("我的二维码");
        getBitmap();
    }

    @OnClick(R.id.btn_save)
    public void onViewClick(View v) {
        int i = v.getId();
        if (i == R.id.btn_save) {
            // Saving needs WRITE_EXTERNAL_STORAGE; without it, this click only asks for the
            // permission with request code 11 and saves nothing.
            if (checkPermission()) {
                ImageUtils.saveImageToGallery(this, bitmap);
            } else {
                ActivityCompat.requestPermissions(
                        this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},11);
            }
        }
    }
    private boolean checkPermission() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                PackageManager.PERMISSION_GRANTED) {
            return true;
        }else {
            return false;
        }
    }
    @Background
    public void getBitmap(){
        // submit() starts the load, and get() below blocks this background thread until the load
        // finishes or fails.
        FutureTarget<Bitmap> bitmapFutureTarget = Glide.with(this).asBitmap().load(SharedPrefData.getString("imgurl", "")).submit();
        // The encoded text is the stored "spa_url", then the invitation register route, then the
        // stored "userphone".
        String loginuser = SharedPrefData.getString("spa_url", "") + "/#/invitation/register/" + SharedPrefData.getString("userphone", "");
        Log.e("普通用户二维码 ", "  "+loginuser );
        try {
            //中间带Logo
            bitmap = QRCodeUtil.createQRCodeWithLogo(loginuser,500,bitmapFutureTarget.get());
            setBitmap();
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure in the try block, including a failed avatar load, leads to a second
            // attempt that uses the bundled default head image as the logo.
            bitmap = QRCodeUtil.createQRCodeWithLogo(loginuser,500,
                    BitmapFactory.decodeResource(QrcodeCommenActivity.this.getResources(), R.mipmap.deafult_head));
            setBitmap();
        } finally {
            // Releases the Glide request whether or not the load succeeded.
            Glide.with(this).clear(bitmapFutureTarget);
        }
    }
    @UiThread
    void setBitmap(){
        // Skips the update while no code has been built.
        if(bitmap!=null){
            iv_qrcode.setImageBitmap(bitmap);
        }
    }
}
