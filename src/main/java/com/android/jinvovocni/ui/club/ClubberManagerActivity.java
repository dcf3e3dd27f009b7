/*
 * Shows the signed-in member's club page (name, avatar, invite code, growth value and progress
 * toward the next grade) and routes taps to other screens. initView first fills views from
 * SharedPrefData so the page is not blank. It then fires three independent GET requests for user
 * info, growth value and grade value, without waiting between them, so their callbacks can arrive
 * in any order. Each callback writes to different views and calls stopProgressDialog on both
 * success and failure. The stored newMemberType value picks the grade labels and icons, and
 * decides which sections stay visible.
 */
package com.android.jinvovocni.ui.club;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.jinvovocni.R;
import com.android.jinvovocni.WebView.ShopWebViewActivity;
import com.android.jinvovocni.api.HttpAPI;
import com.android.jinvovocni.base.BaseActivity;
import com.android.jinvovocni.http.beans.UseInfoBean;
import com.android.jinvovocni.http.okhttp.CallBackUtil;
import com.android.jinvovocni.http.okhttp.OkhttpUtil;
import com.android.jinvovocni.http.result.GrowValueResult;
import com.android.jinvovocni.http.result.PvGradeResult;
import com.android.jinvovocni.http.result.UseInfoResult;
import com.android.jinvovocni.ui.store.CustomermntActivity;
import com.android.jinvovocni.utils.SharedPrefData;
import com.android.jinvovocni.utils.ToastUtil;
import com.android.jinvovocni.widget.XCRoundImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;

import okhttp3.Call;

public class ClubberManagerActivity extends BaseActivity  {

    private String TAG = ClubberManagerActivity.class.getSimpleName();

    /**
     * The injected view fields are filled by ClubberManagerActivity_ViewBinding from
     * R.layout.activity_clubber_manager; they are null before binding and after unbind.
     */
    @BindView(R.id.iv_grade)
    ImageView iv_grade;
    @BindView(R.id.civ_head)
    XCRoundImageView civ_head;
    @BindView(R.id.tv_account)
    TextView tv_account;
    @BindView(R.id.tv_spend)
    TextView tv_spend;
    @BindView(R.id.iv_start)
    ImageView iv_start;
    @BindView(R.id.iv_end)
    ImageView iv_end;
    @BindView(R.id.tv_code)
    TextView tv_code;
    @BindView(R.id.ll_bar)
    LinearLayout ll_bar;
    @BindView(R.id.ll_group)
    LinearLayout ll_group;
    @BindView(R.id.pb_grade)
    ProgressBar pb_grade;
    @BindView(R.id.tv_cpv)
    TextView tv_cpv;
    @BindView(R.id.tv_n)
    TextView tv_n;
    @BindView(R.id.tv_c)
    TextView tv_c;

    /**
     * Member grade read from newMemberType, with 0 as the fallback; the switch in initView handles
     * 10, 20, 30 and 40.
     */
    int category;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_clubber_manager;
    }

    @Override
    protected void initView(View mView, Bundle savedInstanceState) {

        setTitle("会员管理");
        // Cached name shown at once; setData overwrites it with the server's name if getUseInfo
        // succeeds.
        tv_account.setText(SharedPrefData.getString("userName", ""));
        // The three requests are independent: user info touches tv_account and civ_head, growth
        // touches tv_spend and tv_isOk, and grade touches pb_grade and tv_cpv, so their order does
        // not matter.
        getUseInfo();

        getGrowValue();
        getGradeValue();

        tv_code.setText("邀请码：" + SharedPrefData.getString("member_Code", ""));
        category  = SharedPrefData.getInt("newMemberType",0);

        Log.e("getGradeValue", "category: " + category);
        // Any grade above 10 hides the upgrade entry, so ll_upClub stays reachable only for grades
        // 0 and 10.
        if (category > 10)
            findViewById(R.id.ll_upClub).setVisibility(View.GONE);

        // Sets the current grade label (tv_c) and the next one (tv_n) with matching icons; for
        // example, 20 shows the second set of labels and icons. Any other value, including 0,
        // keeps the layout defaults.
        switch (category) {
            case 0:

                break;

            case 10:
                tv_c.setText("萌主");
                tv_n.setText("萌导");
                iv_grade.setImageDrawable(getResources().getDrawable(R.mipmap.icon_megnzhu));
                iv_start.setImageDrawable(getResources().getDrawable(R.mipmap.icon_mengzhu_1));
                iv_end.setImageDrawable(getResources().getDrawable(R.mipmap.icon_mengdao_false));
                break;

            case 20:
                tv_c.setText("萌导");
                tv_n.setText("萌督");
                iv_grade.setImageDrawable(getResources().getDrawable(R.mipmap.icon_clubmengdao));

                iv_start.setImageDrawable(getResources().getDrawable(R.mipmap.icon_c_mengdao));
                iv_end.setImageDrawable(getResources().getDrawable(R.mipmap.icon_mengdu_false));
                break;

            case 30:
                tv_c.setText("萌督");
                tv_n.setText("联合创始人");
                iv_grade.setImageDrawable(getResources().getDrawable(R.mipmap.icon_clubmengdu));

                iv_start.setImageDrawable(getResources().getDrawable(R.mipmap.icon_c_mengdu));
                iv_end.setImageDrawable(getResources().getDrawable(R.mipmap.icon_club_lianhe_false));

                break;

            // Grade 40 gets no next label; the progress bar and group rows are hidden instead.
            case 40:
                ll_bar.setVisibility(View.GONE);
                ll_group.setVisibility(View.GONE);
                break;
        }
    }

    /**
     *   在网页页面中打开url
     */
    private void showWebView(String url) {

        // The target activity reads the address from the extra named url; the only caller here is
        // the ll_upClub tap.
        Intent intent = new Intent(ClubberManagerActivity.this, ShopWebViewActivity.class);
        intent.putExtra("url", url);
        startActivity(intent);
    }

    /**
     * Requests the grade thresholds and draws them on pb_grade: the next threshold npv becomes the
     * bar maximum and the current value cpv becomes its progress.
     */
    private void getGradeValue() {

        OkhttpUtil.okHttpGet(HttpAPI.GRADE_VALUE, null, getHeaderMap(), new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                stopProgressDialog();
            }

            @Override
            public void onResponse(String response) {
                stopProgressDialog();
                Log.d(TAG, "getGradeValue==" + response.toString());
                Log.e("getGradeValue", response);
                try {
                    PvGradeResult result = new Gson().fromJson(response, PvGradeResult.class);
                    // Only code 200 updates the views; other codes leave the layout defaults, and
                    // any parse or access exception is logged and dropped.
                    if (result.getCode() == 200) {

                        pb_grade.setMax(result.getData().getNpv());
                        pb_grade.setProgress(result.getData().getCpv());

                        // Example: npv 500 and cpv 320 give "还差180成长值". When cpv reaches npv,
                        // the text is replaced.
                        tv_cpv.setText("还差" + (result.getData().getNpv() - result.getData().getCpv()) + "成长值");
                        // Covers cpv equal to or above npv, where the subtraction above would show
                        // a zero or negative shortfall.
                        if (result.getData().getNpv() <= result.getData().getCpv()) {
                            tv_cpv.setText("成长值已达到");
                        }
                    }
                } catch (Exception e) {
                    Log.d(TAG, "onResponse==  Exception" + e.toString());
                }

            }
        });
    }

    /**
     * Fetches the growth value as a string and shows it against a fixed target of 100.
     */
    private void getGrowValue() {

        OkhttpUtil.okHttpGet(HttpAPI.NEW_GROW_VALUE, null, getHeaderMap(), new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                stopProgressDialog();
            }

            @Override
            public void onResponse(String response) {
                stopProgressDialog();
                Log.d(TAG, "onResponse==" + response.toString());
                Log.e("getGrowValue", response);
                try {
                    GrowValueResult result = new Gson().fromJson(response, GrowValueResult.class);
                    // Unlike getGradeValue, this checks only that data is present, not the
                    // response code.
                    if (result.getData() != null) {
                        tv_spend.setText(result.getData().getGrowValue() + "/100");

                        // The string is parsed as a double and truncated, so 99.9 becomes 99 and
                        // stays unfinished, while 100.0 sets tv_isOk; a non-numeric value throws
                        // and is caught below. tv_isOk has no bound field, so it is looked up
                        // here.
                        if ((int) Double.parseDouble(result.getData().getGrowValue()) >= 100)
                            ((TextView) findViewById(R.id.tv_isOk)).setText("已完成");
                    }
                } catch (Exception e) {
                    Log.d(TAG, "onResponse==  Exception" + e.toString());
                }

            }
        });
    }

    /**
     * 获取用户信息
     */
    private void getUseInfo() {

        // Passes the profile data to setData; if data is null or parsing fails, the exception is
        // swallowed and the cached name and placeholder avatar remain.
        OkhttpUtil.okHttpGet(HttpAPI.GET_USERINFO, null, getHeaderMap(), new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                stopProgressDialog();
            }

            @Override
            public void onResponse(String response) {
                stopProgressDialog();
                Log.d(TAG, "onResponse==" + response.toString());
                try {
                    UseInfoResult result = new Gson().fromJson(response, UseInfoResult.class);
                    setData(result.getData());

                } catch (Exception e) {
                }

            }
        });
    }

    /**
     * Replaces the cached name and loads the avatar with Glide; icon_headimg is shown while
     * loading and kept if the load fails.
     */
    private void setData(UseInfoBean userInfoBean) {

        tv_account.setText(userInfoBean.getUserName());

        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.icon_headimg).error(R.mipmap.icon_headimg);

        Glide.with(this)
                .load(userInfoBean.getImgurl())
                .apply(options)
                .into(civ_head);
    }

    /**
     * One handler serves six bound views; the binding wraps each in a debouncing listener, so
     * rapid repeat taps are dropped before reaching here.
     */
    @OnClick({R.id.iv_openOrder, R.id.ll_upClub, R.id.ll_fans, R.id.ll_qrcode, R.id.tv_copy, R.id.ll_customermt})
    void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ll_upClub:
                // The upgrade address is a hash route appended to the stored spa_url base.
                String url2 = SharedPrefData.getString("spa_url", "") + "/#/new_member/upgrade/goods_list";
                Log.e("showWebView", url2);
                showWebView(url2);
                break;

            case R.id.iv_openOrder:
                Intent intent = new Intent(this, ClubOpenStoreActivity.class);
                intent.putExtra("order_type",2);
                startActivity(intent);
                break;
            case R.id.ll_fans:
                startActivity(new Intent(this, ClubPansLstActivity.class));
                break;
            case R.id.ll_qrcode:
                // Starts QrcodeActivity_ through its intent builder instead of QrcodeActivity, so
                // the background and UI-thread overrides for getBitmap and setBitmap are the ones
                // that run.
                QrcodeActivity_.intent(this).start();
                break;
            case R.id.tv_copy:
                // Copies the same member_Code shown in tv_code; copy reports failure only if the
                // clipboard call throws.
                if (copy(SharedPrefData.getString("member_Code", ""))) {
                    ToastUtil.showToast(this, "复制成功");
                } else {
                    ToastUtil.showToast(this, "复制失败");
                }
                break;
            case R.id.ll_customermt:
                startActivity(new Intent(this,CustomermntActivity.class));
                break;
        }
    }

    /**
     * Puts the text on the system clipboard with the label Label, and returns false instead of
     * throwing if any step fails.
     */
    private boolean copy(String content) {
        // 得到剪贴板管理器
        try {
            ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setPrimaryClip(ClipData.newPlainText("Label", content));
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * This screen requests no permissions, so the override is empty.
     */
    @Override
    protected void requestPermissions() {

    }
}
