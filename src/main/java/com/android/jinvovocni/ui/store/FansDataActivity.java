/*
 * Shows one fan's profile screen. initView reads a fan id and a tostate flag from the launching
 * Intent, sets up the title bar, and requests the fan's details over HTTP. A successful reply
 * fills in the name and remark, loads the avatar with Glide, and starts a worker thread. That
 * thread downloads the same image and hands it to a Handler, which shows a blurred copy as the
 * header backdrop. The blacklist and delete buttons each send one request keyed by id, and a reply
 * with code "200" closes the screen. The fields jww_head_img and headBitmap carry data from the
 * response callback to the thread, and from the thread to the Handler.
 */
package com.android.jinvovocni.ui.store;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.jinvovocni.R;
import com.android.jinvovocni.api.HttpAPI;
import com.android.jinvovocni.base.BaseActivity;
import com.android.jinvovocni.http.okhttp.CallBackUtil;
import com.android.jinvovocni.http.okhttp.OkhttpUtil;
import com.android.jinvovocni.utils.ToastUtil;
import com.android.jinvovocni.widget.FastBlurUtil;
import com.android.jinvovocni.widget.XCRoundImageView;
import com.bumptech.glide.Glide;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 粉丝数据
 */
public class FansDataActivity extends BaseActivity
{
    @BindView(R.id.iv_imagem)
    ImageView ivImagem;
    @BindView(R.id.iv_title_back)
    LinearLayout ivTitleBack;
    @BindView(R.id.tv_left_text)
    TextView tvLeftText;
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
    @BindView(R.id.tv_remarks)
    TextView tvRemarks;
    @BindView(R.id.ll_remarks)
    LinearLayout llRemarks;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.tv_browse_volume)
    TextView tvBrowseVolume;
    @BindView(R.id.ll_browse_volume)
    LinearLayout llBrowseVolume;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.ll_buy)
    LinearLayout llBuy;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;
    @BindView(R.id.ll_number)
    LinearLayout llNumber;
    @BindView(R.id.ll_fansdata)
    RelativeLayout llFansdata;
    @BindView(R.id.btn_addblacklst)
    Button btnAddblacklst;
    @BindView(R.id.btn_deletefans)
    Button btnDeletefans;
    @BindView(R.id.fans_head)
    XCRoundImageView fansHead;
    @BindView(R.id.set_remarks)
    TextView setRemarks;
    @BindView(R.id.fans_name)
    TextView fansName;
    /**
     * Holds the tostate Intent extra; "1" picks the add label and the lock request, and any other
     * value, including null when the extra is absent, picks the removal label and the unlock
     * request.
     */
    private String tostate;
    private String TAG = FansDataActivity.class.getSimpleName();

    @Override
    protected void initView(View view, Bundle bundle) {
        // Both extras are read first because setTile branches on tostate and gethttp sends id;
        // getStringExtra yields null for a missing key.
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        tostate = intent.getStringExtra("tostate");
        setTile();
        gethttp();
        Bitmap bgBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.a1);
    }

    /**
     * Written by the info response callback and read by runnable on its worker thread; it holds
     * the avatar URL with the resize query already appended.
     */
    private String jww_head_img;

    private void gethttp() {
        final HashMap<String, String> parmas = new HashMap<>();
        parmas.put("id", id);
        // Sends a GET with the single id parameter plus the shared headers from getHeaderMap.
        OkhttpUtil.okHttpGet(HttpAPI.FANS_USERINFO, parmas, getHeaderMap(), new CallBackUtil.CallBackString() {
            // A network failure is only logged, so the name, remark and images keep whatever the
            // layout shows by default.
            @Override
            public void onFailure(Call call, Exception e) {
                //粉丝信息
                Log.d(TAG, "加载失败");
            }

            @Override
            public void onResponse(String response) {
                if (response != null) {
                    Log.d(TAG, "onResponse==" + response);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // getString coerces a numeric code, so 200 and "200" both pass; a missing
                        // "code", "data", "jww_head_img", "jww_nickname" or "remark" key throws
                        // JSONException, which the catch logs, and the views are left unchanged.
                        String code = jsonObject.getString("code");
                        if (TextUtils.equals(code, "200")) {
                            //获取成功
                            JSONObject jsondata = jsonObject.getJSONObject("data");
                            //jww_head_img
                            jww_head_img = jsondata.getString("jww_head_img") + "?x-oss-process=image/resize,h_100";
                            String nickname = jsondata.getString("jww_nickname");
                            String remark = jsondata.getString("remark");
                            //使用glide简单设置圆形图片
                            if (!TextUtils.isEmpty(jww_head_img)) {
                                // The Glide load is skipped when isDestroy reports the activity
                                // gone, but the blur thread below is still started.
                                if (!isDestroy(FansDataActivity.this)) {
                                    Glide.with(FansDataActivity.this).load(jww_head_img).into(fansHead);
                                }
                                // jww_head_img is assigned above before this start, so the thread
                                // downloads the same suffixed URL that Glide loads.
                                new Thread(runnable).start();
                            }
                            fansName.setText(nickname);
                            tvRemarks.setText(remark);
                        } else {
                            ToastUtil.showToast(FansDataActivity.this, "提交失败");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.d(TAG, "解析异常====粉丝详细资料=" + e.toString());
                    }
                }
            }
        });
    }

    /**
     * 通过网络连接得到的图片的Bitmap对象
     */
    public static Bitmap returnBitMaps(String url) {
        // This is a blocking download, so it must run off the main thread, as runnable does; it
        // returns null for a malformed URL, for an IOException, or for bytes BitmapFactory cannot
        // decode.
        URL myFileUrl;
        try {
            myFileUrl = new URL(url);
        } catch (MalformedURLException e) {
            e.printStackTrace();
            myFileUrl = null;
        }
        Bitmap bitmap = null;
        if (myFileUrl == null) {
            return bitmap;
        }
        HttpURLConnection conn;
        try {
            conn = (HttpURLConnection) myFileUrl.openConnection();
            conn.setDoInput(true);
            conn.connect();
            InputStream is = conn.getInputStream();
            //InputStream是字节流，通过BitmapFactory.decodeStream将字节流转化为Bitmap对象
            bitmap = BitmapFactory.decodeStream(is);
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Set on the worker thread and read in handleMessage only after the message arrives; it is
     * null when returnBitMaps failed.
     */
    private Bitmap headBitmap;

    /**
     * Each successful info response starts this once on a new Thread, so two responses would mean
     * two downloads writing the same field.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            //耗时的操作,获取图片
            headBitmap = returnBitMaps(jww_head_img);
            // The message carries nothing. The handler reacts to any message by blurring
            // headBitmap.
            Message message = new Message();
            handler.sendMessage(message);
        }
    };
    /**
     * A Handler built with no argument binds to the looper of the thread that builds it; as a
     * field initializer that is the thread constructing the activity, so handleMessage runs there
     * and may update views.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Bitmap blurBitmap = FastBlurUtil.toBlur(headBitmap, 24);
            // CENTER_CROP scales the blurred image to cover the whole header view, cropping what
            // overflows instead of leaving empty bands.
            ivImagem.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ivImagem.setImageBitmap(blurBitmap);
        }
    };


    private void setTile() {
        // The left text, search icon, add icon and right text are hidden; the back control and the
        // containers around the icons are not touched.
        tvTitle.setText(R.string.action_fansdata);
        tvLeftText.setVisibility(View.GONE);
        tvSearch.setVisibility(View.GONE);
        tvAdd.setVisibility(View.GONE);
        tvRightText.setVisibility(View.GONE);
        // The label must agree with onViewClicked, which uses the same test; for example a launch
        // with no tostate extra shows the removal label and sends FANS_UNLOCK.
        if (TextUtils.equals(tostate, "1")) {
            btnAddblacklst.setText("加入黑名单");
        } else {
            btnAddblacklst.setText("移除黑名单");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fansdata;
    }

    @Override
    protected void requestPermissions() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding after super.onCreate fills every @BindView field and wires the @OnClick handler
        // through FansDataActivity_ViewBinding; the view fields stay null until this runs.
        ButterKnife.bind(this);
    }

    /**
     * The fan id from the Intent, sent unchanged by the info, delete, lock and unlock requests and
     * passed on to RemarksActivity.
     */
    private String id;

    /**
     * 删除粉丝
     *
     * @param id
     */
    private void deleteFans(String id) {
        HashMap<String, String> parmas = new HashMap<>();
        parmas.put("id", id);
        // Uses the same id parameter and headers as gethttp, sent as a GET to FANS_DESTORE.
        OkhttpUtil.okHttpGet(HttpAPI.FANS_DESTORE, parmas, getHeaderMap(), new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                //粉丝删除
                Log.d(TAG, "加载失败");
            }

            @Override
            public void onResponse(String response) {
                if (response != null) {
                    Log.d(TAG, "onResponse==" + response);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String code = jsonObject.getString("code");
                        // The server's message is toasted before the code check, so failures show
                        // it too; a missing "message" key throws here and skips finish.
                        ToastUtil.showToast(FansDataActivity.this, jsonObject.getString("message"));
                        // Only code "200" closes the screen; any other code leaves it open so the
                        // user can try again.
                        if (TextUtils.equals(code, "200")) {
                            Log.d(TAG, "删除粉丝");
                            finish();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.d(TAG, "解析异常====删除粉丝=" + e.toString());
                    }
                }
            }
        });
    }

    /**
     * One handler serves four views; the binding class routes each click here through a debouncing
     * listener.
     */
    @OnClick({R.id.iv_title_back, R.id.ll_remarks, R.id.btn_addblacklst, R.id.btn_deletefans})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.ll_remarks:
                // RemarksActivity receives the same fan id under the key "id".
                startActivity(new Intent(FansDataActivity.this, RemarksActivity.class).putExtra("id", id));
                break;
            case R.id.btn_deletefans:
                //删除粉丝
                deleteFans(id);
                break;
            case R.id.btn_addblacklst:
                //移除黑名单 / 加入黑名单
                if (TextUtils.equals(tostate, "1")) {
                    // tostate "1" posts FANS_LOCK through lockFans, and any other value posts
                    // FANS_UNLOCK through unlockFans.
                    lockFans(id);
                } else {
                    unlockFans(id);
                }
                break;
        }
    }

    /**
     * 解锁粉丝
     *
     * @param id
     */
    private void unlockFans(String id) {
        HashMap<String, String> parmas = new HashMap<>();
        parmas.put("id", id);
        // This is a POST rather than a GET, with the same id and headers; a success toasts the
        // message and closes the screen, as deleteFans does.
        OkhttpUtil.okHttpPost(HttpAPI.FANS_UNLOCK, parmas, getHeaderMap(), new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                //粉丝解除锁定
                Log.d(TAG, "加载失败");
            }

            @Override
            public void onResponse(String response) {
                if (response != null) {
                    Log.d(TAG, "onResponse==" + response);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String code = jsonObject.getString("code");
                        ToastUtil.showToast(FansDataActivity.this, jsonObject.getString("message"));
                        if (TextUtils.equals(code, "200")) {
                            Log.d(TAG, "粉丝解除锁定");
                            finish();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.d(TAG, "解析异常====粉丝解除锁定=" + e.toString());
                    }
                }
            }
        });
    }

    /**
     * 锁住粉丝
     *
     * @param id
     */
    private void lockFans(String id) {

        HashMap<String, String> parmas = new HashMap<>();
        parmas.put("id", id);
        // POST to FANS_LOCK. The toast and finish rules match unlockFans and deleteFans.
        OkhttpUtil.okHttpPost(HttpAPI.FANS_LOCK, parmas, getHeaderMap(), new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                //粉丝锁定
                Log.d(TAG, "加载失败");
            }

            @Override
            public void onResponse(String response) {
                if (response != null) {
                    Log.d(TAG, "onResponse==" + response);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String code = jsonObject.getString("code");
                        ToastUtil.showToast(FansDataActivity.this, jsonObject.getString("message"));
                        if (TextUtils.equals(code, "200")) {
                            Log.d(TAG, "粉丝锁定");
                            finish();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.d(TAG, "解析异常====粉丝锁定=" + e.toString());
                    }
                }
            }
        });
    }
}
