/*
 * Runs a manual identity-check form: name, mobile and ID number fields prefilled from
 * SharedPrefData, plus three photo slots. Tapping a slot records its index in msgstyte and opens a
 * camera/album chooser. The chosen image comes back in onActivityResult and passes through
 * myHandler to showImageView, which compresses it, uploads it at once and previews it. Each
 * successful upload stores the server's "image" string in imagedata1, imagedata2 or imagedata3.
 * The submit button, enabled by the two text watchers, posts the fields and the three strings and
 * opens CertificationSuccessActivity when the server answers code "200".
 */
package com.android.jinvovocni.ui.certification;

import android.annotation.SuppressLint;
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
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.android.jinvovocni.utils.StrUtils;
import com.android.jinvovocni.utils.ToastUtil;
import com.android.jinvovocni.utils.Validate;
import com.android.jinvovocni.widget.PictureDialog;
import com.android.jinvovocni.widget.ProcessImageView;
import com.android.jinvovocni.widget.ShareimageDialog;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class ArtificialCertActivity extends BaseActivity {
    /**
     * The two request codes differ so onActivityResult can tell a camera result from an album
     * result; any new source needs its own distinct value.
     */
    private final static int CAMERA_REQUEST_CODE = 0x0002;
    private final static int ALBUM_REQUEST_CODE = 0x0001;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_search)
    ImageView tvSearch;
    @BindView(R.id.ll_ssearch)
    LinearLayout llSsearch;
    @BindView(R.id.tv_add)
    ImageView tvAdd;
    @BindView(R.id.ll_add)
    LinearLayout llAdd;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.rl_tabtitle)
    RelativeLayout rlTabtitle;
    @BindView(R.id.iv_title_back)
    LinearLayout ivTitleBack;
    @BindView(R.id.shenfen)
    TextView shenfen;
    @BindView(R.id.edit_ren_name)
    EditText editRenName;
    @BindView(R.id.edit_ren_name_img)
    ImageView editRenNameImg;
    @BindView(R.id.edit_ren_mobile)
    EditText editRenMobile;
    @BindView(R.id.image_login_clean_mobile)
    ImageView imageLoginCleanMobile;
    @BindView(R.id.edit_ren_name_number)
    EditText editRenNameNumber;
    @BindView(R.id.edit_ren_name_number_img)
    ImageView editRenNameNumberImg;
    @BindView(R.id.text_tp_1)
    TextView textTp1;
    @BindView(R.id.artificial_image1)
    ProcessImageView artificialImage1;
    @BindView(R.id.artificial_txt1)
    TextView artificialTxt1;
    @BindView(R.id.text_tp_2)
    TextView textTp2;
    @BindView(R.id.artificial_image2)
    ProcessImageView artificialImage2;
    @BindView(R.id.artificial_txt2)
    TextView artificialTxt2;
    @BindView(R.id.artificial_image3)
    ProcessImageView artificialImage3;
    @BindView(R.id.artificial_txt3)
    TextView artificialTxt3;
    @BindView(R.id.artificial_txt4)
    TextView artificialTxt4;
    @BindView(R.id.rengong_renzheng)
    RelativeLayout rengongRenzheng;
    @BindView(R.id.tv_left_text)
    TextView tvLeftText;
    private int width;
    private int height;
    /**
     * Chooser with camera, album and cancel items. startProgressDialog creates it once and then
     * reuses the same instance and listener.
     */
    private PictureDialog progressDialog;
    // 拍照输出文件
    private File output;
    private Uri imageUri;
    /**
     * Slot of the photo being picked: 0, 1 or 2 for artificialImage1..3. It is read again when the
     * pick returns and when the upload starts, so each upload fills the slot chosen for its pick.
     */
    private int msgstyte;
    /**
     * Compressed file of the latest pick. Each new pick overwrites it, and each upload's callbacks
     * delete the file that upload sent.
     */
    private File getfile;
    private ShareimageDialog shareimageDialog;
    /**
     * Server-side image strings, one per slot 0, 1 and 2. Submit is refused while any is empty,
     * and a later successful upload to the same slot replaces the earlier value.
     */
    private String imagedata1;
    private String imagedata2;
    private String imagedata3;
    private String userName;
    /**
     * Saved real name and ID number, read in initView only to prefill the form.
     */
    private String REAL_NAME;
    private String ID_CARD;
    private String TAG = ArtificialCertActivity.class.getSimpleName();
    // 姓名输入监听
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable edit) {
            // The icon depends on a length of 2 to 12 characters inclusive and StrUtils.isName.
            // For example, a one-character name fails the length test and takes the else icon,
            // whatever isName returns.
            if (editRenName.getText().toString().length() >= 2 &&
                    editRenName.getText().toString().length() <= 12 &&
                    StrUtils.isName(editRenName.getText().toString())) {

                editRenNameImg.setVisibility(View.VISIBLE);
                editRenNameImg.setBackgroundResource(R.mipmap.icon_cwts_srk);

            } else {

                editRenNameImg.setVisibility(View.VISIBLE);
                editRenNameImg.setBackgroundResource(R.mipmap.icon_zcts_srk);
            }

            // Runs after the icon choice, so an empty field always ends with the icon hidden,
            // whichever branch ran.
            if (editRenName.getText().toString().equals("")) {
                editRenNameImg.setVisibility(View.INVISIBLE);
            }

            // The submit gate checks both fields with StrUtils.isName and isIDCard only, without
            // the length bound above. It is recomputed here so that editing the name alone can
            // enable or disable the button.
            if (StrUtils.isIDCard(editRenNameNumber.getText().toString())
                    && StrUtils.isName(editRenName.getText().toString())) {
                rengongRenzheng.setBackgroundResource(R.drawable.btn_bg_red);
                rengongRenzheng.setEnabled(true);
            } else {
                rengongRenzheng.setBackgroundResource(R.drawable.btn_bg_gray);
                rengongRenzheng.setEnabled(false);
            }
        }
    };
    // 身份证号输入监听
    private TextWatcher mtextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable edit) {
            // A failing isIDCard shows icon_zcts_srk and a passing one icon_cwts_srk, the same
            // pass/fail pairing as the name watcher.
            if (!StrUtils.isIDCard(editRenNameNumber.getText().toString())) {

                editRenNameNumberImg.setVisibility(View.VISIBLE);
                editRenNameNumberImg.setBackgroundResource(R.mipmap.icon_zcts_srk);

            } else {

                editRenNameNumberImg.setVisibility(View.VISIBLE);
                editRenNameNumberImg.setBackgroundResource(R.mipmap.icon_cwts_srk);
            }

            // Checked last, so an empty ID field hides its icon even though isIDCard failed above.
            if (editRenNameNumber.getText().toString().equals("")) {
                editRenNameNumberImg.setVisibility(View.INVISIBLE);
            }

            // Same gate as in the name watcher, so whichever field changed last leaves the button
            // state current.
            if (StrUtils.isIDCard(editRenNameNumber.getText().toString())
                    && StrUtils.isName(editRenName.getText().toString())) {
                rengongRenzheng.setBackgroundResource(R.drawable.btn_bg_red);
                rengongRenzheng.setEnabled(true);
            } else {
                rengongRenzheng.setBackgroundResource(R.drawable.btn_bg_gray);
                rengongRenzheng.setEnabled(false);
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.artificial_cert_activity_layout;
    }

    @Override
    protected void requestPermissions() {

    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        setTile();
        DisplayMetrics dm = getResources().getDisplayMetrics();
        float density = dm.density;
        width = dm.widthPixels;
        height = dm.heightPixels;

        // Stored phone, name and ID number, each defaulting to an empty string when absent.
        userName = SharedPrefData.getString("userphone", "");
        REAL_NAME = SharedPrefData.getString("realName", "");
        ID_CARD = SharedPrefData.getString("idcard", "");
        // 姓名输入监听
        editRenName.addTextChangedListener(textWatcher);
        // 身份证号输入监听
        editRenNameNumber.addTextChangedListener(mtextWatcher);
        // Called after both watchers are attached. setText on the prefilled values therefore fires
        // afterTextChanged, which sets the icons and the submit button for saved data without any
        // typing.
        setInitView(REAL_NAME, ID_CARD, userName);

    }

    /**
     * 展示已保存的姓名、身份证号和手机号
     */
    private void setInitView(String realName, String idCard, String mobile) {
        // Empty saved values leave the fields as the layout defines them. A null mobile shows
        // placeholder text instead of an empty field.
        if (!TextUtils.isEmpty(realName)) {
            editRenName.setText(realName);
        }
        if (!TextUtils.isEmpty(idCard)) {
            editRenNameNumber.setText(idCard);
        }
        if (mobile != null) {
            editRenMobile.setText(mobile);
        } else {
            editRenMobile.setText("未注册手机号");
        }
    }

    /**
     * Sets the title text and hides the title bar items this screen does not use.
     */
    private void setTile() {
        tvTitle.setText(R.string.rengong_shenhe);
        tvLeftText.setVisibility(View.GONE);
        tvSearch.setVisibility(View.GONE);
        tvAdd.setVisibility(View.GONE);
        tvRightText.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }


    @OnClick({2131296598, 2131296297, 2131296501, 2131296418, 2131296420, 2131296291, 2131296292, 2131296293,
            2131296951})
    public void onViewClicked(View view) {
        // Image taps store their slot index before the chooser opens. The value must stay in
        // msgstyte until the picked image returns, because onActivityResult reads it then.
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.artificial_image1:
                msgstyte = 0;
                //下方弹出选择框
                startProgressDialog();
                break;
            case R.id.artificial_image2:
                msgstyte = 1;
                //下方弹出选择框
                startProgressDialog();
                break;
            case R.id.artificial_image3:
                msgstyte = 2;
                //下方弹出选择框
                startProgressDialog();
                break;
            // Checks run in order: name not empty, Validate.isMobile, Validate.isLegalId, then the
            // three uploaded images. The first failure shows its toast and returns, so only one
            // message appears per tap. These checks use Validate, not the StrUtils tests the
            // watchers use.
            case R.id.rengong_renzheng:
                String mobile = this.editRenMobile.getText().toString();
                String name = this.editRenName.getText().toString();
                String cardId = this.editRenNameNumber.getText().toString();
                if (TextUtils.isEmpty(name)) {
                    ToastUtil.showToast(this, "请输入姓名");
                    return;
                }
                if (!Validate.isMobile(mobile)) {
                    ToastUtil.showToast(this, "请输入合法手机号码");
                    return;
                }
                if (!Validate.isLegalId(cardId)) {
                    ToastUtil.showToast(this, "请输入合法身份证号码");
                    return;
                }
                if (TextUtils.isEmpty(imagedata1)) {
                    ToastUtil.showToast(this, "请上传证件1");
                    return;
                }
                if (TextUtils.isEmpty(imagedata2)) {
                    ToastUtil.showToast(this, "请上传证件2");
                    return;
                }
                if (TextUtils.isEmpty(imagedata3)) {
                    ToastUtil.showToast(this, "请上传证件3");
                    return;
                }
                postcommit(mobile, name, cardId, imagedata1, imagedata2, imagedata3);
                break;
            case R.id.artificial_txt4:
                ShareimageDialog();
                break;
        }
    }

    /**
     * 显示示例图片弹框
     */
    public void ShareimageDialog() {
        // Posting to the main looper keeps dialog work on the UI thread from any caller. The
        // dialog is built once, cancelled if already showing and then shown again, and any
        // exception from show is swallowed.
        new Handler(Looper.getMainLooper()).post(new Runnable() {//主线程Handler
            @Override
            public void run() {
                if (shareimageDialog == null) {
                    shareimageDialog = ShareimageDialog.createDialog(ArtificialCertActivity.this);
                }
                try {
                    if (shareimageDialog.isShowing()) {
                        shareimageDialog.cancel();
                    }
                    shareimageDialog.show();
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * The three card values are the strings returned by earlier uploads, not files. The request
     * sends only text fields together with the headers from getHeaderMap.
     */
    private void postcommit(String mobile, String realName, String idCard, String card_front, String card_verso, String card_hand) {
        HashMap<String, String> postparams = new HashMap<>();
        postparams.put("mobile", mobile);
        postparams.put("real_name", realName);//姓名
        postparams.put("id_card", idCard);//身份证
        postparams.put("card_front", card_front);//正面
        postparams.put("card_verso", card_verso);//反面
        postparams.put("card_hand", card_hand);//手持
        OkhttpUtil.okHttpPost(HttpAPI.CHECK_REALNAME, postparams, getHeaderMap(), new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                // A transport failure only logs and shows a toast, leaving the form as it was so
                // the user can submit again.
                Log.d(TAG, "加载失败");
                ToastUtil.showToast(ArtificialCertActivity.this, "提交失败");
            }

            @Override
            public void onResponse(String response) {
                if (response != null) {
                    Log.d(TAG, "onResponse==" + response);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String code = jsonObject.getString("code");
                        // The returned value is discarded, but getString throws JSONException when
                        // "data" is missing. Such a reply goes to the catch block and never
                        // reaches the success branch, even with code "200".
                        jsonObject.getString("data");
                        // Only the exact string "200" counts as success. Any other code gives no
                        // toast and keeps the user on this screen.
                        if (TextUtils.equals(code, "200")) {
                            ToastUtil.showToast(ArtificialCertActivity.this, "提交成功");
                            startActivity(new Intent(ArtificialCertActivity.this, CertificationSuccessActivity.class));
                            finish();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.d(TAG, "解析异常====提交人工实名=" + e.toString());
                    }
                }
            }
        });
    }

    public void startProgressDialog() {
        //主线程Handler
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // The listener is attached only when the dialog is first created, so the camera,
                // album and cancel handling is set up once for the activity's lifetime.
                if (progressDialog == null) {
                    progressDialog = PictureDialog.createDialog(ArtificialCertActivity.this);
                    progressDialog.setOnItemClickListener(new PictureDialog.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, PictureDialog.ViewName viewName) {
                            switch (view.getId()) {

                                case R.id.cancle:
                                    progressDialog.dismiss();
                                    break;
                                case R.id.choosing_Photograph:
                                    // The picker is launched before the dialog is dismissed. Its
                                    // result arrives later in onActivityResult, still tagged by
                                    // the msgstyte set on the tap.
                                    getPicFromCamera();
                                    progressDialog.dismiss();

                                    break;
                                case R.id.choosing_albums:
                                    getPicFromAlbm();
                                    progressDialog.dismiss();

                                    break;
                                default:
                                    ToastUtil.showToast(ArtificialCertActivity.this, "onItemClick==");
                                    break;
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
     * ############## 相册 ，拍照上传图片。。。。。。
     */
    private void getPicFromAlbm() {
        /**
         * 系统自带的一个选择图片的intent
         */
        Intent intent = new Intent(Intent.ACTION_PICK,
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI);
        // Narrows the pick to image types. The result comes back with ALBUM_REQUEST_CODE.
        intent.setType("image/*");
        /**
         * 结果在onActivityResult()回调
         */
        startActivityForResult(intent, ALBUM_REQUEST_CODE);
    }

    /**
     * 通过调用相机拍照，获取照片
     */
    private void getPicFromCamera() {
        // The folder sits directly under external storage. mkdir creates only this one level, and
        // its result is not checked.
        File destDir = new File(Environment.getExternalStorageDirectory(),
                "拍照");
        if (!destDir.exists()) {
            destDir.mkdir();
        }
        // 创建一个以当前时间为名称的文件
        output = new File(destDir, System.currentTimeMillis() + ".jpg");
        try {
            // Removing any same-named file and then creating a fresh one leaves an empty target
            // for the camera. Failures are only printed, and the camera is still launched.
            if (output.exists()) {
                output.delete();
            }
            output.createNewFile();
        } catch (Exception e) {
            e.printStackTrace();
        }
        imageUri = Uri.fromFile(output);
        /******启动相机*****/
        Intent getImageByCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, getUriForFile(this, output));
        /******相机获取值****/
        startActivityForResult(getImageByCamera, CAMERA_REQUEST_CODE);
    }

    /**
     * 解决谷歌7.0预览问题
     *
     * @param context 上下文
     * @param file    文件
     * @return 文件Uri
     */
    private static Uri getUriForFile(Context context, File file) {
        if (context == null || file == null) {
            throw new NullPointerException();
        }
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context.getApplicationContext(), "com.android.jinvovocni.fileProvider", file);
        } else {
            uri = Uri.fromFile(file);
        }
        return uri;
    }

    /**
     * 回调函数
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Stays null unless a source yields a path. The album branch stops early on null, so
        // nothing is previewed or uploaded.
        String picturePath = null;
        switch (requestCode) {
            case ALBUM_REQUEST_CODE:
                if (resultCode == RESULT_OK) {
                    // 获取相册
                    Uri selectedImage = data.getData();
                    try {
                        // The bitmap is discarded. The call opens the image, so an unreadable
                        // selection throws IOException and skips the upload through the catch
                        // block.
                        MediaStore.Images.Media.getBitmap(getContentResolver(), selectedImage);
                        // The file path comes from the DATA column. A cursor with no rows, or one
                        // without that column, leaves picturePath null.
                        Cursor cursor = getContentResolver().query(selectedImage, null, null, null, null);
                        if (cursor != null && cursor.moveToFirst()) {
                            int columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                            if (columnIndex >= 0) {
                                picturePath = cursor.getString(columnIndex);
                            }
                        }
                        if (cursor != null) {
                            cursor.close();
                        }
                        if (picturePath == null) {
                            break;
                        }
                        Message message = new Message();
                        message.obj = picturePath;
                        message.what = msgstyte;
                        // handleMessage is called directly rather than sent, so the preview and
                        // upload start synchronously inside this callback, using the slot in
                        // msgstyte.
                        myHandler.handleMessage(message);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }
                break;
            case CAMERA_REQUEST_CODE:
                if (resultCode == RESULT_OK) {
                    try {
                        Uri uri = null;
                        // Some camera apps return a file URI in data; otherwise the file prepared
                        // before launch is used.
                        if (data != null && data.getData() != null
                                && "file".equals(data.getData().getScheme())) {
                            uri = data.getData();
                            picturePath = uri.getPath();
                        }
                        // 未返回data时，使用拍照前创建的文件
                        if (uri == null && imageUri != null) {
                            uri = imageUri;
                            // Opening and decoding the prepared file checks that it can be read. A
                            // missing file throws and reaches the catch, which shows a toast. The
                            // decoded bitmap itself is not kept.
                            InputStream in = getContentResolver().openInputStream(uri);
                            try {
                                BitmapFactory.decodeStream(in);
                            } finally {
                                if (in != null) {
                                    in.close();
                                }
                            }
                            // The path used is that of output, the File behind imageUri, so the
                            // handler reads the file the camera wrote.
                            picturePath = output.getPath();
                        }
                        Message message = new Message();
                        message.obj = picturePath;
                        message.what = msgstyte;
                        myHandler.handleMessage(message);
                    } catch (Exception e) {
                        Log.i("tag", "程序崩溃");
                        Toast.makeText(this, "程序崩溃", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Log.i("tag", "失败");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Maps msg.what 0, 1 and 2 to the three image views and ignores any other value. Each case
     * passes 1920 by 1080 as the bounds for compression.
     */
    @SuppressLint("HandlerLeak")
    Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    String Img1 = msg.obj.toString();
                    showImageView(artificialImage1, Img1, 1920, 1080);
                    break;
                case 1:
                    String Img2 = msg.obj.toString();
                    showImageView(artificialImage2, Img2, 1920, 1080);
                    break;
                case 2:
                    String Img3 = msg.obj.toString();
                    showImageView(artificialImage3, Img3, 1920, 1080);
                    break;
            }
        }
    };

    /**
     * • 根据文件路径显示图片
     */
    private void showImageView(ImageView iv, String Imgurl, int w, int h) {
        //• 根据路径获得图片并压缩，返回bitmap用于显示
        Bitmap smallBitmap = BitmapUtils.getSmallBitmap(Imgurl, w, h); //按比例返回最终图片
        // The bitmap from BitmapUtils, bounded by w and h, is both written to a file for upload
        // and set as the preview, so the user sees the same image the server receives.
        Bitmap zoomBitmap = BitmapUtils.zoomBitmap(smallBitmap, w, h);
        // Overwrites getfile with this pick's file. Earlier uploads are unaffected because
        // getpostfile copies the reference when each upload starts.
        getfile = GetFileUtile.getFile(zoomBitmap);
        // The upload starts before the preview is set. Its callbacks arrive later and use the slot
        // and file captured when it started.
        getpostfile();
        iv.setImageBitmap(zoomBitmap);
    }

    private void getpostfile() {
        // Copies taken at upload start. For example, if slot 0 is picked and slot 1 is picked
        // before the first reply, the first reply still fills imagedata1 and deletes the first
        // file.
        final int slot = msgstyte;
        final File file = getfile;
        // Only logs; the upload below runs whatever this test finds.
        if (getfile.isFile() && getfile != null) {
            Log.d(TAG, "getfile==文件存在且不为空");
        }
        HashMap<String, String> postparams = new HashMap<>();
        // A fixed "sex" value of "1" goes with every photo upload.
        postparams.put("sex", "1");
        OkhttpUtil.okHttpUploadFile(HttpAPI.UPLOAD_AUTHPHOTO, getfile,
                "photo", "file", postparams, getHeaderMap(), new CallBackUtil.CallBackString() {

                    @Override
                    public String onParseResponse(Call call, Response response) {

                        // Delegates to the base parsing unchanged; the String result then reaches
                        // onResponse.
                        return super.onParseResponse(call, response);

                    }

                    @Override
                    public void onFailure(Call call, Exception e) {
                        //失败
                        ToastUtil.showToast(ArtificialCertActivity.this, "上传失败");
                        // On failure the slot's image string is left unchanged, and the local copy
                        // is deleted if it is still a file.
                        if (file.isFile()) {
                            file.delete();
                            Log.d(TAG, "getfile==删除本地缓存");
                        }
                    }

                    @Override
                    public void onResponse(String response) {
                        if (response != null) {
                            Log.d(TAG, "onResponse==" + response);
                            try {
                                /**
                                 * 将最外层的{}变为JSONObject对象
                                 */
                                JSONObject jsonObject = new JSONObject(response);
                                //返回的code==200 代表上传成功
                                String status = jsonObject.getString("code");
                                // Only code "200" stores a result. The "image" string inside
                                // "data" goes to the slot captured at start, and a slot outside 0
                                // to 2 stores nothing.
                                if (TextUtils.equals(status, "200")) {
                                    /**
                                     * 取出data对象
                                     */
                                    JSONObject json = jsonObject.getJSONObject("data");
                                    if (slot == 0) {
                                        imagedata1 = json.getString("image");
                                    }
                                    if (slot == 1) {
                                        imagedata2 = json.getString("image");

                                    }
                                    if (slot == 2) {
                                        imagedata3 = json.getString("image");

                                    }
                                    ToastUtil.showToast(ArtificialCertActivity.this, "上传成功");

                                    //上传成功后,要删除本地的缓存
                                    if (file.isFile()) {
                                        file.delete();
                                        Log.d(TAG, "getfile==删除本地缓存");
                                    }
                                }
                            } catch (JSONException e) {
                                // A malformed reply is only logged. The slot keeps its previous
                                // value and shows no toast, so submit may still report it as
                                // missing.
                                e.printStackTrace();
                                Log.d(TAG, "解析异常" + "=====人气商品" + e.toString());
                            }
                        }

                    }
                });
    }
}
