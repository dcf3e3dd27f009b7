/*
 * Shows and edits the signed-in user's profile: initView fills the nickname, avatar, sex label and
 * computed age from the JSON stored under "UserInfo", and the clicks routed through onViewClicked
 * change each field. Sex is chosen in a popup and kept as "1" or "0" in the sex field, while the
 * date picker stores a millisecond timestamp string in birthday. The avatar comes from the camera,
 * which writes into the output file made in initView, or from the gallery; onActivityResult passes
 * the image path to myHandler, which shrinks it to 200 by 200, shows it and keeps it as cacheFile.
 * Saving checks the fields, then uploads nickname, sex, birthday and cacheFile as a multipart
 * request, and on success deletes cacheFile and closes the screen.
 */
package com.android.jinvovocni.ui.set;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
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
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.jinvovocni.R;
import com.android.jinvovocni.api.HttpAPI;
import com.android.jinvovocni.base.BaseActivity;
import com.android.jinvovocni.http.okhttp.CallBackUtil;
import com.android.jinvovocni.http.okhttp.OkhttpUtil;
import com.android.jinvovocni.utils.BitmapUtils;
import com.android.jinvovocni.utils.GetFileUtile;
import com.android.jinvovocni.utils.SharedPrefData;
import com.android.jinvovocni.utils.TimeUtils;
import com.android.jinvovocni.utils.ToastUtil;
import com.android.jinvovocni.widget.BirthDatePicker;
import com.android.jinvovocni.widget.DialogUtil;
import com.android.jinvovocni.widget.PictureDialog;
import com.android.jinvovocni.widget.XCRoundImageView;
import com.bumptech.glide.Glide;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * description:个人信息页面
 */
public class PersonInfoActivity extends BaseActivity {
    private String TAG = PersonInfoActivity.class.getSimpleName();
    @BindView(R.id.txt_nice_name)
    EditText txtNiceName;
    @BindView(R.id.img_photo)
    XCRoundImageView imgPhoto;
    @BindView(R.id.txt_sex)
    TextView txtSex;
    @BindView(R.id.txt_age)
    TextView txtAge;
    @BindView(R.id.layout_setting_return)
    ImageView layoutSettingReturn;
    @BindView(R.id.text_join_one_title)
    TextView textJoinOneTitle;
    @BindView(R.id.save)
    TextView save;
    @BindView(R.id.rl_photo)
    RelativeLayout rlPhoto;
    @BindView(R.id.rl_nice_name)
    RelativeLayout rlNiceName;
    @BindView(R.id.rl_sex)
    RelativeLayout rlSex;
    @BindView(R.id.rl_age)
    RelativeLayout rlAge;

    /**
     * Request codes given to startActivityForResult and matched in onActivityResult to tell an
     * album pick (1) from a camera shot (2).
     */
    private static final int ALBUM_REQUEST_CODE = 1;
    private static final int CAMERA_REQUEST_CODE = 2;
    /**
     * Plain file Uri of output, set just before the camera starts; onActivityResult falls back to
     * it when the camera returns no file Uri.
     */
    private Uri imageUri;
    /**
     * Empty timestamped jpg created in initView in the 拍照 folder of external storage; the camera
     * is told to write its photo here.
     */
    private File output;

    /**
     * Set to this in initView and used for toasts and for the isDestroy check before Glide loads
     * the avatar.
     */
    private PersonInfoActivity context;
    /**
     * sex holds the code sent to the server ("1" male, "0" female) and birthday a millisecond
     * timestamp as text; both start from the stored profile and are replaced by the popup and the
     * date picker.
     */
    private String sex, birthday;
    /**
     * Scaled avatar written by showImageView and uploaded as the avatar part; it stays null until
     * a picture is chosen, and getPost deletes and nulls it when the upload fails or succeeds.
     */
    private File cacheFile;
    /**
     * Root of external storage when it is mounted, otherwise the fixed /mnt/sdcard path;
     * SAVE_REAL_PATH appends a subfolder to it.
     */
    private String SAVE_PIC_PATH = Environment.getExternalStorageState().equalsIgnoreCase(Environment.MEDIA_MOUNTED)
            ? Environment.getExternalStorageDirectory().getAbsolutePath()
            : "/mnt/sdcard"; // 保存到SD卡
    private String SAVE_REAL_PATH = SAVE_PIC_PATH + "/good/savePic";//保存的确切位置
    /**
     * Kept in a field so each button listener inside showPopwindow can dismiss the popup.
     */
    private PopupWindow popupWindow;
    /**
     * Picture-source dialog, created on first use in startProgressDialog and reused on later taps.
     */
    private PictureDialog progressDialog;


    @Override
    protected int getLayoutId() {
        return R.layout.person_info_activity;
    }

    @Override
    protected void requestPermissions() {

    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        // context must be set before userinfo runs, because userinfo passes it to isDestroy before
        // loading the avatar.
        context = this;
        userinfo();
        //创建一个拍照文件夹
        File outputImage = new File(Environment.getExternalStorageDirectory(), "拍照");
        if (!outputImage.exists()) {
            outputImage.mkdir();
        }
        //拍照输出文件
        output = new File(outputImage, System.currentTimeMillis() + ".jpg");
        try {
            // A file already at the same millisecond name is removed so createNewFile starts from
            // an empty file; failures are only printed, leaving output pointing at a path that may
            // not exist.
            if (output.exists()) {
                output.delete();
            }
            //在拍照文件夹中创建这个文件
            output.createNewFile();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void userinfo() {
        String userinfo = SharedPrefData.getString("UserInfo", "");
        // getString throws when a key is missing, so when the stored text is not a JSON object or
        // lacks a key, the exception is caught and printed and the fields after the failing one
        // are left as they were.
        try {
            JSONObject jsonObject = new JSONObject(userinfo);
            String nickName = jsonObject.getString("nickName");
            String imgurl = jsonObject.getString("imgurl");
            sex = jsonObject.getString("sex");
            birthday = jsonObject.getString("birthday");
            if (!TextUtils.isEmpty(nickName)) {
                txtNiceName.setText(nickName);
            }
            // Glide is started only while the activity is not destroyed, as judged by isDestroy.
            if (!TextUtils.isEmpty(imgurl) && !isDestroy(context)) {
                Glide.with(this).load(imgurl).into(imgPhoto);
            }
            if (!TextUtils.isEmpty(sex)) {
                // Any non-empty code other than "1" shows 女, matching the 0/1 codes used when
                // sending.
                if (TextUtils.equals(sex, "1")) {
                    txtSex.setText("男");
                } else {
                    txtSex.setText("女");
                }
            }
            if (!TextUtils.isEmpty(birthday)) {
                // birthday is a millisecond timestamp; it is formatted to a date without time, and
                // TimeUtils turns that date into the age shown.
                String showTime = TimeUtils.showTime(Long.parseLong(birthday), false);
                txtAge.setText("" + TimeUtils.getCurrentAgeByBirthdate(showTime));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 把bitmap对象保存为jpg图片
     */
    public void saveImageToGallery(Bitmap bmp) {
        if (bmp == null) {
            Log.e(TAG, "bitmap---为空");
            return;
        }
        //CompressFormat存储图片的格式,这里用jpg
        File appDir = new File(Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DCIM + File.separator + "Camera" + File.separator);
        String filename = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, filename);
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            // JPEG at quality 60; the return value only picks which log line is written, the media
            // scan is requested either way.
            boolean compress = bmp.compress(Bitmap.CompressFormat.JPEG, 60, fileOutputStream);

            fileOutputStream.flush();
            fileOutputStream.close();
            Uri uri = Uri.fromFile(file);
            // The media scanner broadcast makes the new file visible to gallery apps.
            mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            if (compress) {
                Log.e(TAG, "图片保存成功 保存在:" + file.getPath());
            } else {
                Log.e(TAG, "图片保存失败");
            }
        } catch (IOException e) {
            Log.e(TAG, "保存图片找不到文件夹");

            e.printStackTrace();
        }
    }

    /**
     * 通过url将网络上的图片转化为bitmap
     *
     * @param url 图片的url
     * @return 图片bitmap，失败时返回null
     */
    public Bitmap getBitmap(String url) {
        // Both streams are closed in the finally block, whichever path the method leaves by.
        InputStream is = null;
        ByteArrayOutputStream baos = null;
        try {
            URL uri = new URL(url);
            HttpURLConnection conn = (HttpURLConnection) uri.openConnection();
            conn.setRequestMethod("GET");
            // Only the read timeout is set, to 2000 ms; the connect step keeps its default
            // timeout.
            conn.setReadTimeout(2000);
            conn.connect();
            // Any status other than 200 logs the code and returns null before a stream is opened.
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                is = conn.getInputStream();
            } else {
                Log.d(TAG, "网络连接失败----" + conn.getResponseCode());
                return null;
            }
            baos = new ByteArrayOutputStream();
            int len = -1;
            byte[] buf = new byte[8192];
            // Copies the body in 8 KB chunks into memory so the whole image is decoded at once;
            // decodeByteArray returns null when the bytes are not an image.
            while ((len = is.read(buf)) != -1) {
                baos.write(buf, 0, len);
            }
            buf = baos.toByteArray();
            return BitmapFactory.decodeByteArray(buf, 0, buf.length);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (baos != null) {
                try {
                    baos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * Builds the form fields and uploads them together with cacheFile as the multipart part named
     * avatar; both callbacks first close the progress dialog opened by the save click.
     */
    private void getPost(String nickName, String sex, String date) {
        HashMap<String, String> param = new HashMap<>();
        //sex: 0为女 1为男；birthday: 出生日期时间戳；头像作为avatar文件上传
        param.put("nick_name", nickName);
        param.put("sex", sex);
        param.put("birthday", date);

        OkhttpUtil.okHttpUploadFile(HttpAPI.MODIFY_USERINFO, cacheFile, "avatar", "file", param, getHeaderMap(), new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                stopProgressDialog();
                // The scaled avatar is deleted on failure as well, so a retry without picking a
                // new picture passes null as the file.
                if (cacheFile != null && cacheFile.isFile()) {
                    cacheFile.delete();
                    cacheFile = null;
                    Log.d(TAG, "getfile==删除本地缓存");
                }
            }

            @Override
            public void onResponse(String response) {
                stopProgressDialog();
                if (response != null) {
                    Log.d(TAG, "onResponse==" + response);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // Success is code "200" compared as text; any other code shows the server
                        // message and keeps the activity open with cacheFile in place for another
                        // attempt.
                        if (TextUtils.equals(jsonObject.getString("code"), "200")) {
                            ToastUtil.showToast(PersonInfoActivity.this, "保存成功");
                            if (cacheFile != null && cacheFile.isFile()) {
                                cacheFile.delete();
                                cacheFile = null;
                                Log.d(TAG, "getfile==删除本地缓存");
                            }
                            finish();
                        } else {
                            ToastUtil.showToast(PersonInfoActivity.this, jsonObject.getString("message"));
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.d(TAG, "解析异常=====修改用户信息" + e.toString());
                    }
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick handler to the listed views.
        ButterKnife.bind(this);
    }

    protected void showPopwindow(String fromCamera, String fromAlbm, String cancel, final OnPopWindowClickLisenter onPopWindowClickLisenter) {
        final String cameralabel = TextUtils.isEmpty(fromCamera) ? "" : fromCamera;
        final String photoslabel = TextUtils.isEmpty(fromCamera) ? "" : fromAlbm;
        final String canclelabel = TextUtils.isEmpty(fromCamera) ? "" : cancel;
        DialogUtil.showPopupWindow(this, R.layout.layout_photo_camera, new DialogUtil.OnEventListener() {
            @Override
            public void eventListener(final View view, Object object) {
                // The PopupWindow arrives as the listener's object argument and is stored so the
                // three buttons can close it.
                popupWindow = (PopupWindow) object;
                TextView tvcamera = (TextView) view.findViewById(R.id.tv_from_camera);
                TextView tvphoto = (TextView) view.findViewById(R.id.tv_from_photos);
                TextView tvcancel = (TextView) view.findViewById(R.id.tv_cancel);
                tvcamera.setText(cameralabel);
                tvphoto.setText(photoslabel);
                tvcancel.setText(canclelabel);
                // The first two buttons dismiss the popup before calling onButtonOne or
                // onButtonTwo, so the callbacks run with it already closed; cancel only dismisses.
                tvcamera.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        popupWindow.dismiss();
                        if (onPopWindowClickLisenter != null) {
                            onPopWindowClickLisenter.onButtonOne();
                        }
                    }
                });
                tvphoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        popupWindow.dismiss();
                        if (onPopWindowClickLisenter != null) {
                            onPopWindowClickLisenter.onButtonTwo();
                        }
                    }
                });
                tvcancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (popupWindow != null) {
                            popupWindow.dismiss();
                        }
                    }
                });

            }
        });
    }

    @OnClick({R.id.layout_setting_return, R.id.rl_photo, R.id.save, R.id.rl_sex, R.id.rl_age})
    public void onViewClicked(View view) {
        // rl_nice_name is not in the click list; the nickname is edited directly in its EditText.
        switch (view.getId()) {
            case R.id.layout_setting_return:
                finishActivity();
                break;
            case R.id.rl_photo:
                // Opens the picture-source dialog, not a loading indicator; the chosen picture
                // comes back through onActivityResult.
                startProgressDialog();
                break;
            case R.id.rl_sex:
                // Button one is 男 and button two 女; each sets both the visible label and the code
                // that getPost sends.
                showPopwindow("男", "女", "取消", new OnPopWindowClickLisenter() {
                    @Override
                    public void onButtonOne() {
                        txtSex.setText("男");
                        sex = "1";//0为女 1为男
                    }

                    @Override
                    public void onButtonTwo() {
                        txtSex.setText("女");
                        sex = "0";//0为女 1为男

                    }
                });
                break;
            case R.id.rl_age:
                //时间选择器
                showDatePicker();
                break;
            case R.id.save:
                // Validation reads the sex label, while the request sends the sex field set by
                // userinfo or the popup; the local sex hides that field, hence this.sex below.
                String niceName = txtNiceName.getText().toString();
                String sex = txtSex.getText().toString();
                if (TextUtils.isEmpty(niceName)) {
                    ToastUtil.showToast(context, "昵称不能为空");
                    return;
                }
                if (TextUtils.isEmpty(sex)) {
                    ToastUtil.showToast(context, "性别不能为空");
                    return;
                }
                // String.valueOf on a null birthday gives the text "null", so the null check is
                // made separately.
                String s = String.valueOf(birthday);
                if (birthday == null || TextUtils.isEmpty(s)) {
                    ToastUtil.showToast(context, "年龄不能为空");
                    return;
                }
                // stopProgressDialog in both getPost callbacks closes this dialog.
                startProgressDialog("加载中...");
                getPost(niceName, this.sex, String.valueOf(birthday));
                break;
        }
    }

    /**
     * Callback for the two action buttons of showPopwindow; the cancel button has no callback.
     */
    public interface OnPopWindowClickLisenter {
        void onButtonOne();

        void onButtonTwo();
    }

    public void startProgressDialog() {
        // Posted to the main looper so callers on any thread can use it; the dialog and its
        // listener are built once and then reused.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (progressDialog == null) {
                    progressDialog = PictureDialog.createDialog(PersonInfoActivity.this);
                    progressDialog.setOnItemClickListener(new PictureDialog.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, PictureDialog.ViewName viewName) {
                            switch (view.getId()) {
                                case R.id.choosing_Photograph:
                                    getPicFromCamera();
                                    // Each choice starts its picker and then closes the dialog;
                                    // the result arrives in onActivityResult.
                                    progressDialog.dismiss();
                                    break;
                                case R.id.choosing_albums:
                                    getPicFromAlbm();
                                    progressDialog.dismiss();
                                    break;
                                case R.id.cancle:
                                    progressDialog.dismiss();
                                    break;
                                default:
                                    ToastUtil.showToast(PersonInfoActivity.this, "onItemClick==");
                                    break;
                            }
                        }

                        @Override
                        public void onItemLongClick(View view) {

                        }
                    });
                }
                try {
                    // A dialog still showing is cancelled before being shown again, and any
                    // exception from show is ignored.
                    if (progressDialog.isShowing()) {
                        progressDialog.cancel();
                    }
                    progressDialog.show();
                } catch (Exception e) {
                }
            }
        });
    }

    private void getPicFromAlbm() {
        // The picked image's Uri is read in onActivityResult under ALBUM_REQUEST_CODE.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        startActivityForResult(intent, ALBUM_REQUEST_CODE);
    }

    private void getPicFromCamera() {
        // imageUri keeps the file Uri used later to read the photo back, while the camera receives
        // the Uri from getUriForFile.
        imageUri = Uri.fromFile(output);
        //创建照相机intent对象
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        //存放照片的文件uri
        intent.putExtra(MediaStore.EXTRA_OUTPUT, getUriForFile(this, output));
        startActivityForResult(intent, CAMERA_REQUEST_CODE);
    }

    /**
     * 获得适配Android N以上版本的文件真实Uri
     *
     * @param context
     * @param file
     * @return
     */
    private static Uri getUriForFile(Context context, File file) {
        // Null arguments are rejected before any Uri is built.
        if (context == null || file == null) {
            throw new NullPointerException();
        }
        Uri uri = null;

        // From Android N, file Uris may not be passed to other apps, so a content Uri from the
        // FileProvider with this authority is used; the authority must match the provider the app
        // declares, and earlier versions use the file Uri directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context.getApplicationContext(), "com.android.jinvovocni.fileProvider", file);
        } else {
            uri = Uri.fromFile(file);
        }

        return uri;
    }

    public void showDatePicker() {
        // curTime is today's date as text; its year, month and day parts build the picker's range.
        String curTime = TimeUtils.getDate(System.currentTimeMillis());
        //可选的最早年份为当前年份往前100年
        String yearFromStr = "" + (Long.valueOf(TimeUtils.getYearFromStr(curTime)) - 100L);
        // The range runs from the same month and day one hundred years back at 00:00 up to today
        // at 00:00; for today in year Y, the earliest choice is the same day in year Y minus 100.
        String startTime = yearFromStr + "-" + TimeUtils.getMonthFromStr(curTime) + "-" + TimeUtils.getDayFromStr(curTime) + " 00:00";
        BirthDatePicker startDate = new BirthDatePicker(this, new BirthDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                // time has the form "date HH:mm"; the date part alone goes to the age calculation,
                // while ":00" is appended so strToMillis receives seconds, and its result becomes
                // the birthday timestamp.
                String[] split = time.split(" ");
                String yearF = split[0];
                long millis = TimeUtils.strToMillis(time + ":00");
                birthday = String.valueOf(millis);
                txtAge.setText("" + TimeUtils.getCurrentAgeByBirthdate(yearF));
            }
        }, startTime, curTime + " 00:00");
        startDate.setTopTile("出生日期");
        startDate.setIsLoop(true);
        startDate.showSpecificTime(false); // 不显示时间
        // The picker opens with today preselected.
        startDate.show(curTime);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case ALBUM_REQUEST_CODE:
                //选择相册
                if (resultCode == Activity.RESULT_OK) {
                    Uri selectedImage = data.getData(); //获取系统返回的照片的Uri
                    try {
                        // Decoding throws IOException for an unreadable Uri, which jumps to the
                        // catch and leaves the avatar unchanged.
                        Bitmap bmp = MediaStore.Images.Media.getBitmap(getContentResolver(), selectedImage);
                        //获得图片的uri
                        Uri originalUri = selectedImage;
                        // The file path comes from the DATA column of the first row; with a null
                        // or empty cursor img_path stays null and myHandler ignores the message,
                        // and a missing column throws IllegalArgumentException, caught below.
                        Cursor cursor = getContentResolver().query(originalUri, null, null, null, null);
                        String img_path = null;
                        try {
                            if (cursor != null && cursor.moveToFirst()) {
                                //根据索引值获取图片路径
                                img_path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                            }
                        } finally {
                            if (cursor != null) {
                                cursor.close();
                            }
                        }

                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = img_path;
                        // handleMessage is called directly, so scaling and display run at once on
                        // this thread instead of being queued.
                        myHandler.handleMessage(msg);
                    } catch (IOException | IllegalArgumentException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case CAMERA_REQUEST_CODE:
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        Uri uri = null;
                        String path = null;
                        // Some camera apps return a file data Uri. Otherwise the photo is in output,
                        // which EXTRA_OUTPUT pointed the camera to.
                        if (data != null && data.getData() != null && "file".equals(data.getData().getScheme())) {
                            uri = data.getData();
                            path = uri.getPath();
                        }
                        if (uri == null) {
                            if (imageUri != null) {
                                uri = imageUri;
                                // Reading the photo back through imageUri throws when the file
                                // cannot be opened, and the catch below then only shows a toast.
                                InputStream in = getContentResolver().openInputStream(uri);
                                try {
                                    Bitmap bitmap = BitmapFactory.decodeStream(in);
                                } finally {
                                    in.close();
                                }
                                // The path of output is what the camera wrote to through
                                // EXTRA_OUTPUT, and it is what gets scaled and shown.
                                path = output.getPath();
                            }
                        }
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = path;
                        // A null path, when neither a file Uri nor imageUri is available, is
                        // ignored by myHandler.
                        myHandler.handleMessage(msg);
                    } catch (Exception e) {
                        Log.i("tag", "程序崩溃");
                        Toast.makeText(this, "程序崩溃", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                // Reached only when the camera result is not RESULT_OK; the album case ignores
                // other result codes without logging.
                Log.i("tag", "失败");
                break;
        }
    }

    private void showImageView(ImageView imageView, String picPathStr, int outWidth, int outHeight) {
        //先把图片转为规定的尺寸
        Bitmap bitmap = BitmapUtils.getSmallBitmap(picPathStr, outWidth, outHeight);
        //再缩放到指定宽高
        Bitmap output = BitmapUtils.zoomBitmap(bitmap, outWidth, outHeight);
        // The scaled bitmap, not the original picture, is written to a file and becomes the avatar
        // that getPost uploads.
        cacheFile = GetFileUtile.getFile(output);
        imageView.setImageBitmap(output);
    }

    @SuppressLint("HandlerLeak")
    Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0 && msg.obj != null) {
                String imgPath = msg.obj.toString();
                showImageView(imgPhoto, imgPath, 200, 200);
            }
        }
    };
}
