/*
 * Shows the user's task screen: a sign-in button, daily task rows, and, when isVuser is 1, a
 * storekeeper section. initView reads the two stored flags, then setTile lays out default texts,
 * colours and the sign-in button from them, and gethttp requests progress from the server and
 * overwrites rows with the returned numbers. A tap on the sign-in button calls signGetBu only
 * while isSigned is 0; a successful reply sets the field and the stored flag, so the button stays
 * in its signed state the next time the screen opens. The two request callbacks change views and
 * isSigned, and the click handler reads isSigned.
 */
package com.android.jinvovocni.ui.task;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.jinvovocni.R;
import com.android.jinvovocni.WebView.ShopWebViewActivity;
import com.android.jinvovocni.api.HttpAPI;
import com.android.jinvovocni.base.BaseActivity;
import com.android.jinvovocni.http.okhttp.CallBackUtil;
import com.android.jinvovocni.http.okhttp.OkhttpUtil;
import com.android.jinvovocni.utils.SharedPrefData;
import com.android.jinvovocni.utils.ToastUtil;

import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

//任务界面
public class MyTaskActivity extends BaseActivity {
    private String TAG = MyTaskActivity.class.getSimpleName();
    @BindView(R.id.tv_taskcontent)
    TextView tvTaskcontent;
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
    @BindView(R.id.rl_tabtitle)
    RelativeLayout rlTabtitle;
    @BindView(R.id.tv_pttask)
    TextView tvPttask;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.iv_image1)
    ImageView ivImage1;
    @BindView(R.id.tv_title1)
    TextView tvTitle1;
    @BindView(R.id.tv_content1)
    TextView tvContent1;
    @BindView(R.id.tv_commit1)
    TextView tvCommit1;
    @BindView(R.id.tv_state1)
    TextView tvState1;
    @BindView(R.id.iv_image2)
    ImageView ivImage2;
    @BindView(R.id.tv_title2)
    TextView tvTitle2;
    @BindView(R.id.tv_content2)
    TextView tvContent2;
    @BindView(R.id.tv_commit2)
    TextView tvCommit2;
    @BindView(R.id.tv_state2)
    TextView tvState2;
    @BindView(R.id.iv_image3)
    ImageView ivImage3;
    @BindView(R.id.tv_title3)
    TextView tvTitle3;
    @BindView(R.id.tv_content3)
    TextView tvContent3;
    @BindView(R.id.tv_commit3)
    TextView tvCommit3;
    @BindView(R.id.tv_state3)
    TextView tvState3;
    @BindView(R.id.tv_sktask)
    TextView tvSktask;
    @BindView(R.id.tv_ms)
    TextView tvMs;
    @BindView(R.id.iv_fl)
    ImageView ivFl;
    @BindView(R.id.tv_fenliul)
    TextView tvFenliul;
    @BindView(R.id.fll_state)
    TextView fllState;
    @BindView(R.id.tv_taskone)
    TextView tvTaskone;
    @BindView(R.id.tv_taskone_number)
    TextView tvTaskoneNumber;
    @BindView(R.id.tv_tasktwo)
    TextView tvTasktwo;
    @BindView(R.id.tv_tasktwo_number)
    TextView tvTasktwoNumber;
    @BindView(R.id.tv_taskthree)
    TextView tvTaskthree;
    @BindView(R.id.tv_taskthree_number)
    TextView tvTaskthreeNumber;
    @BindView(R.id.tv_qdtitle)
    TextView tvQdtitle;
    /**
     * Both flags are read once from shared preferences in initView. isVuser stays fixed while the
     * screen is open; isSigned becomes 1, and is stored, after a successful sign-in. isVuser 1
     * selects the storekeeper texts and colours; isSigned 0 means not yet signed in.
     */
    private int isVuser;
    private int isSigned;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        isVuser = SharedPrefData.getInt("isVuser", 0);
        isSigned = SharedPrefData.getInt("isSigned", 0);//0,没签到
        // setTile must run after both flags are read, because it chooses every text, colour and
        // button state from them; gethttp then replaces some of those defaults once its response
        // arrives.
        setTile();
        gethttp();

    }

    /**
     * Sends the stored store id to the task-info endpoint and fills the progress rows from the
     * JSON reply: data.normalData feeds rows 1 and 2, the state texts of rows 1 to 3 and the
     * target text, and data.storekeeper is read only when isVuser is 1. Views are set one after
     * another, so a parse error partway through leaves the earlier rows updated and the rest on
     * their setTile defaults.
     */
    private void gethttp() {
        String storeId = SharedPrefData.getString("store_id", "");
        HashMap<String,String> params = new HashMap<>();
        params.put("store_id", storeId);

        OkhttpUtil.okHttpGet(HttpAPI.TASK_INFO, params, getHeaderMap(), new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                // A failed request is only logged, so the screen keeps the defaults written by
                // setTile.
                Log.d(TAG, "加载失败");
            }

            @Override
            public void onResponse(String response) {
                if(response!=null) {
                    Log.d(TAG, "onResponse==" + response);
                    try {
                        JSONObject object = new JSONObject(response);
                        // Any code other than "200" leaves the screen unchanged and shows no
                        // message; a reply without a "code" key throws and lands in the
                        // JSONException handler below.
                        if (TextUtils.equals(object.getString("code"), "200")) {
                            JSONObject data = object.getJSONObject("data");
                            JSONObject normalData=data.getJSONObject("normalData");
                            JSONObject shareNum=normalData.getJSONObject("shareNum");
                            // current and aim are the share progress against its daily target;
                            // each getInt throws if its key is missing or not a number.
                            int current=shareNum.getInt("current");
                            String storeSendText=normalData.getString("storesendtext");
                            //目标信息文本
                            tvTaskcontent.setText(storeSendText);
                            int aim=shareNum.getInt("aim");
                            String targetTimes=shareNum.getString("targetTimes");
                            String bu=shareNum.getString("bu");
                            int liveOlineDateNum=normalData.getInt("liveOlineDateNum");
                            int appOlineDateNum=normalData.getInt("appOlineDateNum");
                            int targetOlineTimes=normalData.getInt("targetOlineTimes");
                            int targetOlineTimesBu=normalData.getInt("targetOlineTimesBu");
                            //分钟
                            String appOlineTimes=normalData.getString("appOlineTimes");
                            String liveOlineTimes=normalData.getString("liveOlineTimes");
                            // Row 1 shows the done text once current reaches aim, otherwise the
                            // fraction; for example current 2 and aim 3 give "2/3", while current
                            // 3 or 4 with aim 3 give the done text.
                            if(current>=aim){
                                tvState1.setText("已完成");
                            }else {
                                tvState1.setText(current+"/"+aim);
                            }
                            // A zero day count means the online target is not yet met, so the row
                            // shows the minutes string from the server followed by the minutes
                            // unit, for example "12" gives "12分钟"; any non-zero count shows the
                            // done text.
                            if(appOlineDateNum==0){
                                tvState2.setText(appOlineTimes+"分钟");
                            }else {
                                tvState2.setText("已完成");
                            }
                            if(liveOlineDateNum==0){
                                tvState3.setText(liveOlineTimes+"分钟");
                            }else {
                                tvState3.setText("已完成");
                            }
                            // These two lines replace the fixed texts set in setTile with server
                            // values, for example targetTimes "3" and bu "5" give "每天3次，每次5BU".
                            // tvContent3 is never replaced here, so it keeps its setTile text.
                            tvContent1.setText("每天"+targetTimes+"次，每次"+bu+"BU");
                            tvContent2.setText("每日持续在线"+targetOlineTimes+"分钟得"+targetOlineTimesBu+"BU");
                            // Only storekeepers read the storekeeper object; if it is missing,
                            // getJSONObject throws after all the normal rows have already been
                            // set.
                            if(isVuser==1){
                                JSONObject storekeeper=data.getJSONObject("storekeeper");
                                JSONObject shareAnyGoodsOrNewsData=storekeeper.getJSONObject("shareAnyGoodsOrNewsData");
                                int sharedCurrent=shareAnyGoodsOrNewsData.getInt("current");
                                int sharedAim=shareAnyGoodsOrNewsData.getInt("aim");

                                //任意商品分享进度，达到aim即完成
                                boolean putaway=storekeeper.getBoolean("putaway2GoodsOrNews");
                                //true，商品或原创信息上架达成目标

                                JSONObject browseByShare=storekeeper.getJSONObject("browseByShare");
                                int browseCurrent=browseByShare.getInt("current");
                                int browseAim=browseByShare.getInt("aim");

                                // Same rule as row 1: for example sharedCurrent 5 with sharedAim 5
                                // shows the done text, and 1 with 5 shows "1/5".
                                if(sharedCurrent>=sharedAim){
                                    tvTaskoneNumber.setText("已完成");
                                }else {
                                    tvTaskoneNumber.setText(sharedCurrent+"/"+sharedAim);
                                }
                                if(browseCurrent>=browseAim){
                                    tvTasktwoNumber.setText("已完成");
                                }else {
                                    tvTasktwoNumber.setText(browseCurrent+"/"+browseAim);
                                }
                                // This row has no count, only a flag, so it switches between the
                                // done and not-done texts.
                                if(putaway){
                                    tvTaskthreeNumber.setText("已完成");
                                }else {
                                    tvTaskthreeNumber.setText("未完成");
                                }

                            }
                        }


                    } catch (JSONException e) {
                        // Parse errors are logged and swallowed; views set before the failing key
                        // keep their new values.
                        e.printStackTrace();
                        Log.d(TAG, "解析异常====任务信息统计=" + e.toString());
                    }catch (NullPointerException e){
                        // A NullPointerException anywhere in the parsing block is also logged here
                        // instead of ending the callback with an exception.
                        e.printStackTrace();
                        Log.d(TAG, "解析异常====任务信息统计=" + "NullPointerException"+e.toString());
                    }
                }
            }
        });
    }

    /**
     * Hides the unused title-bar controls and applies the texts, colours and sign-in button look
     * chosen by isVuser and isSigned; both fields must already be set when this runs.
     */
    private void setTile() {
        tvTitle.setText(R.string.action_mytask);
        tvLeftText.setVisibility(View.GONE);
        tvSearch.setVisibility(View.GONE);
        tvAdd.setVisibility(View.GONE);
        tvRightText.setVisibility(View.GONE);

        // Storekeepers get the higher reward texts, a hidden tvMs and gray storekeeper rows; all
        // other users get the lower rewards, a visible tvMs, and the bg_code colour on the same
        // labels.
        if(isVuser==1){
            tvContent1.setText("每天3次，每次10BU");
            tvContent2.setText("每日持续在线15分钟得60BU");
            tvContent3.setText("每次持续在线30分钟得100BU");
            tvMs.setVisibility(View.GONE);
            tvFenliul.setTextColor(getResources().getColor(R.color.text_black));
            tvTaskone.setTextColor(getResources().getColor(R.color.text_gray_c));
            tvTaskoneNumber.setTextColor(getResources().getColor(R.color.text_gray_c));
            tvTasktwo.setTextColor(getResources().getColor(R.color.text_gray_c));
            tvTasktwoNumber.setTextColor(getResources().getColor(R.color.text_gray_c));
            tvTaskthree.setTextColor(getResources().getColor(R.color.text_gray_c));
            tvTaskthreeNumber.setTextColor(getResources().getColor(R.color.text_gray_c));

        }else {
            tvContent1.setText("每天3次，每次5BU");
            tvContent2.setText("每日持续在线15分钟得30BU");
            tvContent3.setText("每次持续在线30分钟得50BU");
            tvMs.setVisibility(View.VISIBLE);
            tvFenliul.setTextColor(getResources().getColor(R.color.bg_code));
            tvTaskone.setTextColor(getResources().getColor(R.color.bg_code));
            tvTaskoneNumber.setTextColor(getResources().getColor(R.color.bg_code));
            tvTasktwo.setTextColor(getResources().getColor(R.color.bg_code));
            tvTasktwoNumber.setTextColor(getResources().getColor(R.color.bg_code));
            tvTaskthree.setTextColor(getResources().getColor(R.color.bg_code));
            tvTaskthreeNumber.setTextColor(getResources().getColor(R.color.bg_code));
        }

       // Any non-zero isSigned counts as signed and shows the gray button; only 0 shows the yellow
       // sign-in button.
       if(isSigned==0){
           tvCommit.setText("立即签到");
           tvCommit.setBackground(getResources().getDrawable(R.drawable.btn_yellow_circle));
       }else {
           tvCommit.setText("已签到");
           tvCommit.setBackground(getResources().getDrawable(R.drawable.btn_gray_circle));
       }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Connects the @BindView fields and the @OnClick handler to this activity's views; until
        // this call those fields are null and taps are not routed to onViewClicked.
        ButterKnife.bind(this);
    }

    @Override
    protected void requestPermissions() {
    }

    @OnClick({R.id.iv_title_back, R.id.tv_commit})
    public void onViewClicked(View view) {
        // The back control closes the screen; the sign-in button is handled below.
        switch (view.getId()) {
            case R.id.iv_title_back:
             finish();
                break;
            case R.id.tv_commit:
                // Checks the isSigned value read in initView. signGetBu changes the button's
                // text and background and sets isSigned on success.
                if(isSigned==0){
                    //立即签到
                    signGetBu();
                }else {
                    ToastUtil.showToast(this, "你已经签过到了");
                }
                break;
        }
    }

    //立即签到
    private void signGetBu(){
        // Calls the sign-in endpoint with no query parameters and the shared headers; only a reply
        // with code "200" and data.sign equal to "1" changes any state.
        OkhttpUtil.okHttpGet(HttpAPI.SIGN_GETBU, null, getHeaderMap(), new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                Log.d(TAG, "加载失败");
            }

            @Override
            public void onResponse(String response) {
                if(response!=null) {
                    Log.d(TAG, "onResponse==" + response);
                    try {
                        JSONObject object = new JSONObject(response);
                        if (TextUtils.equals(object.getString("code"), "200")) {
                            JSONObject data = object.getJSONObject("data");
                            String sign=data.getString("sign");
                            // Any sign value other than "1" with code "200" changes nothing and
                            // shows no toast, so the user may tap again.
                            if(TextUtils.equals(sign,"1")){
                                // The field blocks a second request from this screen, and the
                                // stored flag makes initView read 1 the next time the screen
                                // opens.
                                isSigned = 1;
                                SharedPrefData.putInt("isSigned", 1);
                                tvCommit.setText("已签到");
                                tvCommit.setBackground(getResources().getDrawable(R.drawable.btn_gray_circle));
                                ToastUtil.showToast(MyTaskActivity.this, "签到成功");
                            }
                        }else {
                            // A non-200 reply shows the server's message; if that key is missing,
                            // getString throws and the JSONException below is logged instead.
                            ToastUtil.showToast(MyTaskActivity.this, object.getString("message"));
                        }


                    } catch (JSONException e) {
                        // Only JSONException is caught here.
                        e.printStackTrace();
                        Log.d(TAG, "解析异常=====频道，页签,广告接口" + e.toString());
                    }
                }
            }
        });
    }

    /**
     * Opens the shop web view screen and hands it the address under the "url" extra.
     */
    private void showWebView(String url) {
        Intent intent = new Intent(this, ShopWebViewActivity.class);
        intent.putExtra("url", url);
        startActivity(intent);
    }
}
