/*
 * Lets a store owner view and edit the store profile. The text fields and four images are filled
 * from the user JSON cached in preferences. Text edits are posted to the info-edit endpoint. Each
 * image is replaced by picking from the camera or album, cropping it with the system cropper and
 * uploading it at once. A tap records the image slot in msgstyte. Control then runs through the
 * source dialog, the capture or pick, cropPhoto, onActivityResult, myHandler, decodeTempPhoto,
 * showImage, saveImage and getpostfile. Steps hand data on through tempFile, tempPhotoUri and
 * getfile, so each step relies on the field the step before it set.
 */
package com.android.jinvovocni.ui.store;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.jinvovocni.R;
import com.android.jinvovocni.api.HttpAPI;
import com.android.jinvovocni.base.BaseActivity;
import com.android.jinvovocni.http.okhttp.CallBackUtil;
import com.android.jinvovocni.http.okhttp.OkhttpUtil;
import com.android.jinvovocni.utils.SharedPrefData;
import com.android.jinvovocni.utils.ToastUtil;
import com.android.jinvovocni.widget.CountDownButton;
import com.android.jinvovocni.widget.PictureDialog;
import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class StoreInformationActivity extends BaseActivity {
    private String TAG = StoreInformationActivity.class.getSimpleName();
    @BindView(R.id.iv_title_back)
    LinearLayout ivTitleBack;
    @BindView(R.id.tv_add)
    ImageView tvAdd;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.tv_search)
    ImageView tvSearch;
    @BindView(R.id.tv_left_text)
    TextView tvLeftText;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_getcode)
    CountDownButton btnGetcode;
    @BindView(R.id.iv_guid)
    ImageView ivGuid;
    ////////////////////////////////////////////////////

    @BindView(R.id.tv_storeid)
    TextView tvStoreid;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_userid)
    EditText etUserid;
    @BindView(R.id.et_weix_id)
    EditText etWeixId;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_basic_msg)
    TextView tvBasicMsg;
    @BindView(R.id.iv_id_just)
    ImageView ivIdJust;
    @BindView(R.id.iv_id_back)
    ImageView ivIdBack;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.rl_store_cover)
    RelativeLayout rlStoreCover;
    @BindView(R.id.tv_storename)
    EditText tvStorename;
    @BindView(R.id.iv_storeimg)
    ImageView ivStoreimg;
    @BindView(R.id.iv_storebg)
    ImageView ivStorebg;
    @BindView(R.id.rl_store_page)
    RelativeLayout rlStorePage;
    private Bundle bundle;
    private PictureDialog progressDialog;
    private String imagedata1, imagedata2, imagedata3, imagedata4;

    /**
     * Filled from store_info in userinfo, but the text submit and the image uploads send storeid
     * instead.
     */
    private String id;
    /**
     * Screen size in pixels, captured once in initView.
     */
    private int height;
    private int width;
    /**
     * Image slot being edited: 0 store avatar, 1 store sign, 2 ID front, 3 ID back. A tap sets it.
     * cropPhoto reads it for the crop size, myHandler for the target view and getpostfile for the
     * upload type. A new tap before the upload starts changes the slot all of those steps use.
     */
    private int msgstyte;

    /**
     * Built with the no-argument constructor, so it is bound to the looper of the thread that
     * creates the activity. onActivityResult calls handleMessage directly instead of sending, so
     * the decode and the start of the upload run synchronously inside that callback. The cases
     * differ only in the view that receives the picture.
     */
    @SuppressLint("HandlerLeak")
    Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case 0: //店铺头像
                    try {
                        //设置图片
                        Bitmap bitmap = decodeTempPhoto();
                        showImage(ivStoreimg, bitmap);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                    break;
                case 1: //店招
                    try {
                        //设置图片
                        Bitmap bitmap = decodeTempPhoto();
                        // The tap target for this slot is rl_store_cover, but the picture lands in
                        // ivStorebg.
                        showImage(ivStorebg, bitmap);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                    break;
                case 2:
                    try {
                        //设置图片
                        Bitmap bitmap = decodeTempPhoto();
                        showImage(ivIdJust, bitmap);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                    break;
                case 3:
                    try {
                        //设置图片
                        Bitmap bitmap = decodeTempPhoto();
                        showImage(ivIdBack, bitmap);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                    break;

            }
        }
    };
    ////////////////////////////////////////////////////
    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_information;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

        // Read first because every upload and the text submit send it as "id"; it becomes an empty
        // string when the key is absent.
        storeid = SharedPrefData.getString("store_id", "");

        DisplayMetrics dm = getResources().getDisplayMetrics();
        width = dm.widthPixels;
        height = dm.heightPixels;

        setTile();
        userinfo();
    }

    /**
     * All keys are read with getString before any view is touched. One missing key throws a
     * JSONException, which is only printed, so the whole form stays blank. An empty store_info
     * string also returns before anything is shown.
     */
    private void userinfo() {
        String user = SharedPrefData.getString("UserInfo", "");
        try {
            JSONObject jsonObject = new JSONObject(user);
            String nickName = jsonObject.getString("nickName");
            // getString turns a nested object into its JSON text, so this test catches only an
            // empty string value; a missing key throws instead.
            if(TextUtils.isEmpty(jsonObject.getString("store_info"))){
                return;
            }
            JSONObject store_info = jsonObject.getJSONObject("store_info");
            String store_name = store_info.getString("store_name");
            id = store_info.getString("id");
            String store_realname = store_info.getString("store_realname");
            String store_phone = store_info.getString("store_phone");
            String store_card = store_info.getString("store_card");
            String store_wx = store_info.getString("store_wx");
            String store_headimg = store_info.getString("store_headimg");
            String store_pic = store_info.getString("store_pic");
            String store_card_img1 = store_info.getString("store_card_img1");
            String store_card_img2 = store_info.getString("store_card_img2");
            String store_invite_code = store_info.getString("store_invite_code");

            // Example: nickName "A" with an empty store_name shows "A的店铺".
            if (TextUtils.isEmpty(store_name)) {
                tvStorename.setText(nickName + "的店铺");
            } else {
                tvStorename.setText("" + store_name);
            }
            // The invite code, not the store id, is what the user sees as the store ID.
            tvStoreid.setText("店铺ID："+store_invite_code);
            etName.setText("" + store_realname);
            etUserid.setText("" + store_card);
            etWeixId.setText("" + store_wx);
            etPhone.setText("" + store_phone);

            // Each picture loads only when its URL is non-empty and isDestroy(this) is false;
            // Glide refuses to start a load for a destroyed activity.
            if (!TextUtils.isEmpty(store_headimg)) {
                if (!isDestroy(this)) {
                    Glide.with(this).load(store_headimg).into(ivStoreimg);
                }
            }
            if (!TextUtils.isEmpty(store_pic)) {
                if (!isDestroy(this)) {
                    Glide.with(this).load(store_pic).into(ivStorebg);
                }
            }
            if (!TextUtils.isEmpty(store_card_img1)) {
                if (!isDestroy(this)) {
                    Glide.with(this).load(store_card_img1).into(ivIdJust);
                }
            }
            if (!TextUtils.isEmpty(store_card_img2)) {
                if (!isDestroy(this)) {
                    Glide.with(this).load(store_card_img2).into(ivIdBack);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides every title-bar item except the title and the back container.
     */
    private void setTile() {
        tvTitle.setText(R.string.action_mystore);
        tvLeftText.setVisibility(View.GONE);
        tvSearch.setVisibility(View.GONE);
        tvAdd.setVisibility(View.GONE);
        tvRightText.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires onViewClicked; until this runs, those fields are
        // null.
        ButterKnife.bind(this);
    }

    @Override
    protected void requestPermissions() {

    }

    @OnClick({R.id.btn_commit, R.id.btn_getcode, R.id.iv_id_back, R.id.iv_id_just, R.id.iv_storeimg, R.id.iv_title_back, R.id.rl_store_cover})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_getcode:
                break;
            case R.id.iv_id_back:  //反面照
                msgstyte = 3;
                startProgressDialog();
                break;
            case R.id.iv_id_just: //正面照
                msgstyte = 2;
                startProgressDialog();
                break;
            case R.id.iv_storeimg://店铺头像
                msgstyte = 0;
                startProgressDialog();
                break;
            case R.id.rl_store_cover://店招
                msgstyte = 1;
                startProgressDialog();
                break;
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.btn_commit:
                //提交
                startProgressDialog("加载中...");
                getpostData();
                break;
        }
    }

    //提交信息
    private void getpostData() {
        // Every path through the callbacks below calls stopProgressDialog, including the null and
        // parse-error paths.
        HashMap<String, String> params = new HashMap<>();
        params.put("id", storeid);
        params.put("store_name", "" + tvStorename.getText().toString());
        params.put("store_realname", "" + etName.getText().toString());
        params.put("store_card", "" + etUserid.getText().toString());
        params.put("store_wx", "" + etWeixId.getText().toString());
        params.put("store_phone", "" + etPhone.getText().toString());

        OkhttpUtil.okHttpPost(HttpAPI.INFO_EDIT, params, getHeaderMap(), new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                stopProgressDialog();
                Log.d(TAG, "加载失败");
                ToastUtil.showToast(StoreInformationActivity.this, "提交失败");
            }

            @Override
            public void onResponse(String response) {
                if (response != null) {
                    Log.d(TAG, "onResponse==" + response);
                    try {
                        JSONObject object = new JSONObject(response);
                        // getString also yields "200" when the server sends the code as a number.
                        String code = object.getString("code");
                        stopProgressDialog();
                        if (TextUtils.equals(code, "200")) {
                            ToastUtil.showToast(StoreInformationActivity.this, "提交成功");
                            // With the default of true, a missing key just finishes. Only an
                            // explicit false opens the store management screen first.
                            if(!SharedPrefData.getBoolean("open_store",true)){
                                startActivity(new Intent(StoreInformationActivity.this,StoreManagementAct.class));
                            }
                            finish();
                        } else {
                            ToastUtil.showToast(StoreInformationActivity.this, "提交失败");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.d(TAG, "解析异常=====店铺信息更新" + e.toString());
                        stopProgressDialog();
                        ToastUtil.showToast(StoreInformationActivity.this, "提交失败");
                    }

                } else {
                    stopProgressDialog();
                    ToastUtil.showToast(StoreInformationActivity.this, "提交失败");
                }
            }
        });
    }

    //上传文件 到服务器
    private File getfile;
    /**
     * Uploads the shared getfile as multipart field "file" together with the store id and a type
     * equal to the slot plus one. The callbacks read getfile when they run, not when the call is
     * made. Success, a non-200 code and a parse error each delete the cached file, as does a
     * failure when the file exists.
     */
    private void getpostfile(final ImageView imageIv, final Bitmap bitmap) {
        // The check only writes a log line; the upload runs either way.
        if (getfile.isFile()) {
            if (getfile != null) {  //文件存在且不为空
                Log.d(TAG, "getfile==文件存在且不为空");
            }
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("id",   storeid);
        // Example: tapping iv_id_back sets msgstyte 3, which is sent as type "4".
        params.put("type",   String.valueOf(msgstyte+1));

        OkhttpUtil.okHttpUploadFile(HttpAPI.IMAGE_UPLOAD,getfile, "file", "file", params, getHeaderMap(), new CallBackUtil.CallBackString() {
            @Override
            public String onParseResponse(Call call, Response response) {
                return super.onParseResponse(call, response);
            }

            @Override
            public void onFailure(Call call, Exception e) {
                ToastUtil.showToast(StoreInformationActivity.this, "上传失败");
                if (getfile.isFile()) {
                    getfile.delete();
                    Log.d(TAG, "getfile==删除本地缓存");
                }
            }

            @Override
            public void onResponse(String response) {

                // A null response shows nothing and leaves the cached file in place.
                if (response != null) {
                    Log.d(TAG, "onResponse==" + response);
                    try {
                        JSONObject object = new JSONObject(response);
                        String code = object.getString("code");
                        if (TextUtils.equals(code, "200")) {
                            // The new bitmap is shown only after the server accepts it, so a
                            // rejected upload leaves the previous picture.
                            imageIv.setImageBitmap(bitmap);
                            if (getfile.isFile()) {
                                getfile.delete();
                                Log.d(TAG, "getfile==删除本地缓存");
                            }
                            ToastUtil.showToast(StoreInformationActivity.this, "上传成功");

                        } else {
                            if (getfile.isFile()) {
                                getfile.delete();
                            }
                            // On a non-200 code the server's own "message" text is shown.
                            ToastUtil.showToast(StoreInformationActivity.this, object.getString("message"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.d(TAG, "解析异常=====人气商品" + e.toString());
                        if (getfile.isFile()) {
                            getfile.delete();
                        }
                        ToastUtil.showToast(StoreInformationActivity.this, "上传失败");
                    }
                }
            }

        });
    }

    /**
     * 选择图片来源（拍照或相册）
     **/
    public void startProgressDialog() {
        // Posting to the main looper lets this run from any thread. The dialog and its listener
        // are built once and then reused. A dialog that is already showing is cancelled before
        // being shown again. Exceptions from show are swallowed.
        final Handler mainThreadHandler = new Handler(Looper.getMainLooper());
        mainThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                if (progressDialog == null) {
                    progressDialog = PictureDialog.createDialog(StoreInformationActivity.this);
                    progressDialog.setOnItemClickListener(new PictureDialog.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, PictureDialog.ViewName viewName) {
                            int id1 = view.getId();

                            if (id1 == R.id.cancle) {
                                progressDialog.dismiss();

                            } else if (id1 == R.id.choosing_Photograph) {
                                // If the camera is granted, it opens at once. Otherwise request
                                // code 1 is sent, and onRequestPermissionsResult opens the camera
                                // after a grant. The dialog is dismissed in both cases.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    // 动态申请权限
                                    if (ContextCompat.checkSelfPermission(StoreInformationActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                                        //执行打开摄像头逻辑
                                        getPicFromCamera();
                                    } else {
                                        ActivityCompat.requestPermissions(StoreInformationActivity.this, new String[]{Manifest.permission.CAMERA}, 1);
                                    }
                                } else {
                                    getPicFromCamera();
                                }
                                progressDialog.dismiss();
                            } else if (id1 == R.id.choosing_albums) {
                                // The same pattern applies to storage with request code 2;
                                // onRequestPermissionsResult opens the album after a grant.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    // 动态申请权限
                                    if (ContextCompat.checkSelfPermission(StoreInformationActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                        ActivityCompat.requestPermissions(StoreInformationActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                                                2);
                                    } else {
                                        getPicFromAlbm();
                                    }
                                } else {
                                    getPicFromAlbm();
                                }
                                progressDialog.dismiss();
                            } else {
                                // Any other item shows a debug toast and leaves the dialog open.
                                ToastUtil.showToast(StoreInformationActivity.this, "onItemClick==");
                            }
                        }

                        @Override
                        public void onItemLongClick(View view) {

                        }
                    });
                }
                try {
                    if (progressDialog.isShowing()) {
                        progressDialog.cancel();
                    }
                    progressDialog.show();
                } catch (Exception e) {
                }
            }
        });

    }

    /**
     * 从相册取照片
     */
    private void getPicFromAlbm() {
        // 跳转到系统的图库获取图片
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        startActivityForResult(intent, ALBUM_REQUEST_CODE);
    }

    /**
     * 从相机获取图片
     */
    private void getPicFromCamera() {
        //用于保存调用相机拍照后所生成的文件
        tempFile = new File(Environment.getExternalStorageDirectory().getPath(), System.currentTimeMillis() + ".jpg");
        //跳转到调用系统相机
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {  //如果在Android7.0以上,使用FileProvider获取Uri
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.putExtra(MediaStore.EXTRA_OUTPUT,
                    FileProvider.getUriForFile(StoreInformationActivity.this, getPackageName() + ".fileProvider", tempFile));
        } else {    //否则使用Uri.fromFile(file)方法获取Uri
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        }
        // The capture result returns only a status; the image itself is in tempFile.
        startActivityForResult(intent, CAMERA_REQUEST_CODE);
    }

    //权限返回
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // These permission codes are separate from ALBUM_REQUEST_CODE and CAMERA_REQUEST_CODE,
        // which share the values 1 and 2 but arrive through onActivityResult.
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {//是否选择，有权限
                //执行操作
                getPicFromCamera();
            } else {
                Toast.makeText(this, "没有权限", Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == 2) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {//是否选择，有权限
                //执行操作
                getPicFromAlbm();
            } else {
                Toast.makeText(this, "没有权限", Toast.LENGTH_SHORT).show();
            }
        }
    }
    ///////////////////////////////////////

    private File tempFile;
    /**
     * 请求相册
     */
    private static final int ALBUM_REQUEST_CODE = 1;
    /**
     * 请求相机
     */
    private static final int CAMERA_REQUEST_CODE = 2;
    /**
     * 请求裁剪
     */
    private static final int CROP_REQUEST_CODE = 3;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case ALBUM_REQUEST_CODE:
                if (resultCode == RESULT_OK) {
                    // The picker returns the chosen image's URI in the result intent, and that URI
                    // goes straight to the cropper.
                    cropPhoto(data.getData());
                }
                break;
            case CAMERA_REQUEST_CODE:
                if (resultCode == RESULT_OK) {
                    // Rebuilds the same URI that was handed to the camera, so the cropper reads
                    // the freshly captured file.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {  //如果在Android7.0以上,使用FileProvider获取Uri
                        //在7.0以上系统需要把uri转换为content://uri的格式
                        Uri uri = FileProvider.getUriForFile(StoreInformationActivity.this, getPackageName() + ".fileProvider", tempFile);
                        cropPhoto(uri);
                    } else {    //否则使用Uri.fromFile(file)方法获取Uri
                        cropPhoto(Uri.fromFile(tempFile));
                    }
                }
                break;
            case CROP_REQUEST_CODE:
                try {
                    // Extras are kept but not read; with return-data false, the cropped image is
                    // read from tempPhotoUri instead.
                    bundle = data != null ? data.getExtras() : null;
                    if (resultCode == RESULT_OK) {
                        Message message = new Message();
                        message.what = msgstyte;
                        // Calling handleMessage directly runs the decode and upload setup right
                        // here on the main thread.
                        myHandler.handleMessage(message);
                        // This break leaves the switch. A cancelled crop falls to the lower break
                        // and does nothing.
                        break;
                    }

                } catch (NullPointerException e) {
                    e.printStackTrace();
                }

                break;
        }

    }

    /**
     * Re-encodes the bitmap into the cache file "userHeader.jpg". Because the name is fixed, each
     * save overwrites the last. A failed save shows a toast and skips the upload.
     */
    private void showImage(ImageView imageView, Bitmap bitmap) {
        String imgName = "userHeader";
        String img_name = saveImage(imgName, bitmap);
        if (img_name == null) {
            ToastUtil.showToast(StoreInformationActivity.this, "上传失败");
            return;
        }
        getfile = new File(img_name);
        getpostfile(imageView, bitmap);
    }

    /**
     * Reads the JPEG that the cropper wrote to tempPhotoUri, so it must follow a cropPhoto call in
     * this activity instance. decodeStream returns null for data it cannot decode. The finally
     * block deletes the crop file whether or not decoding worked.
     */
    private Bitmap decodeTempPhoto() throws FileNotFoundException {
        InputStream in = getContentResolver().openInputStream(tempPhotoUri);
        try {
            return BitmapFactory.decodeStream(in);
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // 裁剪结果在外部存储根目录，读出后删除
            new File(tempPhotoUri.getPath()).delete();
        }
    }

    /**
     * 裁剪
     */
    private void cropPhoto(Uri uri) {
        // Asks the system crop activity to read the source URI and write the output, granting it
        // both read and write access.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");      // 才能出剪辑的小方框，不然没有剪辑功能，只能选取图片
        // The avatar is cropped 1:1 to 200x200. The store sign uses a 16:10 frame with a 1080x546
        // output. Both ID photos use 16:10 with a 1125x570 output.
        if (msgstyte == 0) {
            intent.putExtra("aspectX", 200);        // 放大缩小比例的X
            intent.putExtra("aspectY", 200);
            intent.putExtra("outputX", 200);        //这个是限制输出图片大小
            intent.putExtra("outputY", 200);
        } else if (msgstyte == 1) {
            intent.putExtra("aspectX", 16);         // 放大缩小比例的X
            intent.putExtra("aspectY", 10);
            intent.putExtra("outputX", 1080);        //这个是限制输出图片大小
            intent.putExtra("outputY", 546);
        } else {
            intent.putExtra("aspectX", 16);         // 放大缩小比例的X
            intent.putExtra("aspectY", 10);
            intent.putExtra("outputX", 1125);        //这个是限制输出图片大小
            intent.putExtra("outputY", 570);
        }
        intent.putExtra("scale", true);
        intent.putExtra("scaleUpIfNeeded", true);  // 黑边
        // With return-data false, the cropper writes to the "output" URI rather than putting a
        // bitmap in the extras, which is why the crop result is read from a file.
        intent.putExtra("return-data", false);     // 设置为不返回数据
        // Calling getTempUri also stores tempPhotoUri, which decodeTempPhoto later reads.
        intent.putExtra("output", getTempUri());   // 保存到临时文件
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", false); // 头像识别

        startActivityForResult(intent, CROP_REQUEST_CODE);
    }

    Uri tempPhotoUri;

    /**
     * Keeps the URI in a field so the crop result can be found after the cropper returns.
     */
    private Uri getTempUri() {
        tempPhotoUri = Uri.fromFile(getTempFile());
        return tempPhotoUri;
    }

    /**
     * 获取保存裁剪的图片的文件
     */
    private File getTempFile() {
        // Uses one fixed name in the external storage root, so every crop overwrites the previous
        // output. A createNewFile failure is ignored. Returns null when storage is not mounted.
        if (isSDCARDMounted()) {
            File f = new File(Environment.getExternalStorageDirectory(), "userHeader.jpg");

            try {
                f.createNewFile();
            } catch (IOException e) {

            }
            return f;
        } else {
            return null;
        }
    }

    /**
     * 判断是否有SD卡
     */
    private boolean isSDCARDMounted() {
        // Only the MEDIA_MOUNTED state counts; read-only and every other state return false.
        String status = Environment.getExternalStorageState();
        if (status.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        }
        return false;
    }


    /**
     * 保存Image的方法，存储到应用缓存目录
     *
     * @param imgName  图片名称
     * @param bitmap2  要保存的bitmap
     * @return 图片的绝对路径，失败时为null
     */
    public String saveImage(String imgName, Bitmap bitmap2) {
        // Creates the cache directory if it is missing and writes JPEG at quality 100. Returns the
        // absolute path, or null after an IOException, which showImage treats as a failed save.
        String dir = getCacheDir().getPath();
        File file = new File(dir);
        if (!file.exists()) {
            file.mkdir();// 新建文件夹
        }
        imgName += ".jpg";//图片名字

        File img = new File(file, imgName);//生成图片文件
        try {
            FileOutputStream fos = new FileOutputStream(img);//申请文件输出流
            bitmap2.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();//文件流刷新
            fos.close();//文件流关闭
            return img.getAbsolutePath();//返回绝对路径

        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Store id from the "store_id" preference, set in initView; it is sent as "id" both with the
     * text submit and with each image upload.
     */
    private String storeid;
}
