/*
 * Runs a withdrawal screen. initView reads the token, phone, name and ID number from
 * SharedPrefData and the balance and full-withdrawal amount from the launching Intent, then fills
 * the header. Completing the password widget stores the code in softcode and restyles the submit
 * button by weekday and phone. Pressing submit rechecks weekday and phone, validates the bank
 * fields, code, amount range and checkbox, then posts through httpGet. Its callback stops the
 * progress dialog and shows the outcome through startTips. The bank name can also be filled from
 * OpeningbankActivity through onActivityResult with request code 1001.
 */
package com.android.jinvovocni.ui.store;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.jinvovocni.MachineApplication;
import com.android.jinvovocni.R;
import com.android.jinvovocni.api.HttpAPI;
import com.android.jinvovocni.base.BaseActivity;
import com.android.jinvovocni.http.okhttp.CallBackUtil;
import com.android.jinvovocni.http.okhttp.OkhttpUtil;
import com.android.jinvovocni.utils.SharedPrefData;
import com.android.jinvovocni.utils.ToastUtil;
import com.android.jinvovocni.widget.PublicDialog;
import com.android.jinvovocni.widget.passexit.PasswordEditText;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/*
提现页面
 */
public class CashActivity extends BaseActivity {
    @BindView(R.id.password_edit_text)
    PasswordEditText passwordEditText;
    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.tv_message_number)
    TextView tvMessageNumber;
    @BindView(R.id.rl_message)
    RelativeLayout rlMessage;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_shopping_number)
    TextView tvShoppingNumber;
    @BindView(R.id.rl_headshoppingcar)
    RelativeLayout rlHeadshoppingcar;
    @BindView(R.id.rl_tabtitle)
    RelativeLayout rlTabtitle;
    @BindView(R.id.tv_jine)
    TextView tvJine;
    @BindView(R.id.rl_head)
    LinearLayout rlHead;
    @BindView(R.id.et_cash)
    EditText etCash;
    @BindView(R.id.btn_cash)
    Button btnCash;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_carid)
    TextView tvCarid;
    @BindView(R.id.et_choice)
    EditText etChoice;
    @BindView(R.id.et_khwangdian)
    EditText etKhwangdian;
    @BindView(R.id.et_yinghkh)
    EditText etYinghkh;
    @BindView(R.id.cb_check)
    CheckBox cbCheck;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.ll_kaihuhang)
    LinearLayout llKaihuhang;
    /**
     * Set only by the password widget's completion callback, so it stays null until the user
     * finishes entering the code; the submit branch rejects that null as empty.
     */
    private String softcode;
    /**
     * Replaced on every startTips call: the previous dialog is dismissed and a new one is built.
     */
    private PublicDialog tipsDialog;
    @BindView(R.id.ll_daikou)
    LinearLayout ll_daikou;
    private String balance;
    private String token;
    private String phone;
    /**
     * Taken from the launching Intent's pvMoney_int extra and copied into the amount field by the
     * full-withdrawal button; getStringExtra gives null when the extra is absent.
     */
    private String pvMoney_int;
    private String realName;
    private String idcard;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cash;
    }

    /**
     * Handles the four clicks bound by CashActivity_ViewBinding. The submit branch stops at the
     * first failed check and shows it as a toast, so a request is sent only when every check
     * passes.
     */
    @OnClick({R.id.rl_message, R.id.btn_cash, R.id.btn_commit, R.id.ll_kaihuhang})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_message:/*返回*/
                finish();
                break;
            case R.id.btn_cash:/*全额提现*/
                etCash.setText(pvMoney_int);
                break;
            case R.id.btn_commit:/*申请提现*/
                // Submission is allowed only when getWeek returns Tuesday or Wednesday, judged by
                // the device's default calendar.
                if (!TextUtils.equals(getWeek(), "星期二") && !TextUtils.equals(getWeek(), "星期三")) {
                    ToastUtil.showToast(this, "请在规定时间内操作此项功能");
                    return;
                }
                // A dash in the stored phone number blocks submission. The same test picks the
                // button label in initView.
                if (phone.contains("-")) {
                    ToastUtil.showToast(this, "国际号暂未开通此功能");
                    return;
                }
                String etCash = this.etCash.getText().toString();
                String etChoice = this.etChoice.getText().toString();
                String etKhwangdian = this.etKhwangdian.getText().toString();
                String etYinghkh = this.etYinghkh.getText().toString();
                // Bank name, branch and card number are checked only for emptiness, in that order,
                // so input made only of spaces passes.
                if (TextUtils.isEmpty(etChoice)) {
                    ToastUtil.showToast(this, "银行名称不能为空");
                    return;
                }
                if (TextUtils.isEmpty(etKhwangdian)) {
                    ToastUtil.showToast(this, "网点不能为空");
                    return;
                }
                if (TextUtils.isEmpty(etYinghkh)) {
                    ToastUtil.showToast(this, "银行卡号不能为空");
                    return;
                }
                // TextUtils.isEmpty treats the initial null softcode as empty, so this also
                // catches a code that was never completed.
                if (TextUtils.isEmpty(softcode)) {
                    ToastUtil.showToast(this, "安全码不能为空");
                    return;
                }
                // The amount must satisfy 100 <= amount < 50000. For example, 100 and 49999.99
                // pass, while 99.99 and 50000 fail. compareTo ignores scale, so "100.00" counts
                // the same as 100. An amount that is not a number counts as 0.
                BigDecimal amount = new BigDecimal(etCash.matches("\\d+(\\.\\d+)?") ? etCash : "0");
                BigDecimal minAmount = new BigDecimal("100");
                BigDecimal maxAmount = new BigDecimal("50000");
                int compareMin = amount.compareTo(minAmount);
                int compareMax = amount.compareTo(maxAmount);
                // BigDecimal.compareTo returns exactly -1, 0 or 1. So compareMin == -1 means below
                // 100, and compareMax != -1 means 50000 or more.
                if (compareMin == -1 || compareMax != -1) {
                    ToastUtil.showToast(this, "提现金额，必须大于等于100，小于5万");
                    return;
                }
                if (!cbCheck.isChecked()) {
                    ToastUtil.showToast(this, "请选择公司代扣税费");
                    return;
                }
                // The progress dialog is stopped in onFailure, after the response code is read, or
                // when the response cannot be parsed.
                startProgressDialog("加载中...");
                // Bank name and branch are joined with a dash, so the inputs A and B are sent as
                // bankName A-B. The card number is sent alone as bankCard.
                String bankaddress = etChoice + "-" + etKhwangdian;
                String bankcode = etYinghkh;
                httpGet(etCash, bankaddress, bankcode);
                break;
            case R.id.ll_kaihuhang:/*开户行*/
                // Request code 1001 ties this launch to the branch in onActivityResult that fills
                // etChoice.
                startActivityForResult(new Intent(new Intent(this, OpeningbankActivity.class)), 1001);
                break;

        }
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {

        // A stored isNewMember value of 1 hides the ll_daikou section; with the default 0 it stays
        // visible.
        if (SharedPrefData.getInt("isNewMember", 0) == 1) {
            ll_daikou.setVisibility(View.GONE);
        }
        token = SharedPrefData.getString("token", "");
        phone = SharedPrefData.getString("userphone", "");
        balance = getIntent().getStringExtra("balance");
        pvMoney_int = getIntent().getStringExtra("pvMoney_int");
        realName = SharedPrefData.getString("realName", "");
        idcard = SharedPrefData.getString("idcard", "");
        setTile();
        // Each time the code is fully entered, it is kept in softcode and the submit button is
        // restyled. Outside Tuesday and Wednesday, and on those days when the phone has a dash,
        // the button shows the withdrawal-day label, each case with its own background. Otherwise
        // it reads 提交.
        passwordEditText.setOnCompleteListener(new PasswordEditText.onCompletionListener() {
            @Override
            public void onCompletion(String passWord) {
                softcode = passWord;
                if (!TextUtils.equals(getWeek(), "星期二") && !TextUtils.equals(getWeek(), "星期三")) {
                    btnCommit.setBackground(getResources().getDrawable(R.drawable.store_buy_grad));
                    btnCommit.setText("每周二、三为提现日");
                } else {
                    if (phone.contains("-")) {
                        btnCommit.setBackground(getResources().getDrawable(R.drawable.store_btn_grad));
                        btnCommit.setText("每周二、三为提现日");

                    } else {
                        btnCommit.setBackground(getResources().getDrawable(R.drawable.store_sell));
                        btnCommit.setText("提交");
                    }
                }
                Log.d(TAG, "onCompletion==");
            }
        });
    }

    /*
      获取当前星期几
     */
    public static String getWeek() {
        String week = "";
        Calendar cal = Calendar.getInstance();
        int mwek = cal.get(Calendar.DAY_OF_WEEK);
        switch (mwek) {
            case Calendar.SUNDAY:
                week = "星期日";
                break;
            case Calendar.MONDAY:
                week = "星期一";
                break;
            case Calendar.TUESDAY:
                week = "星期二";
                break;
            case Calendar.WEDNESDAY:
                week = "星期三";
                break;
            case Calendar.THURSDAY:
                week = "星期四";
                break;
            case Calendar.FRIDAY:
                week = "星期五";
                break;
            case Calendar.SATURDAY:
                week = "星期六";
                break;
        }
        return week;
    }

    /**
     * Shows balance, realName and idcard, so it runs after initView assigns them; it also hides
     * the shopping-cart header.
     */
    private void setTile() {
        tvTitle.setText("提现");
        tvJine.setText(balance);
        tvName.setText(realName);
        tvCarid.setText(idcard);
        rlHeadshoppingcar.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and click handlers to this activity once the base class's
        // onCreate has returned.
        ButterKnife.bind(this);
    }

    /**
     * Instance field used as the log tag. It is set during construction, before any lifecycle
     * method or callback uses it.
     */
    private String TAG = CashActivity.class.getSimpleName();

    @Override
    protected void requestPermissions() {

    }

    /*
   申请提现　网络请求
   */
    private void httpGet(String applyMoney, String bankName, String bankCard) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("token", token);
        map.put("app_name", "ohmyjvv_logintokenCq");
        map.put("paypassword", softcode);
        map.put("applyMoney", applyMoney);
        map.put("bankName", bankName);
        map.put("bankCard", bankCard);
        OkhttpUtil.okHttpPost(HttpAPI.COMMISSION_TXDO, map, getHeaderMap(), new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                Log.d(TAG, "加载失败");
                stopProgressDialog();
            }

            @Override
            public void onResponse(String response) {
                if (response != null) {
                    Log.d(TAG, "onResponse==" + response);
                    JSONObject object = null;
                    try {
                        object = new JSONObject(response);
                        // A missing code key throws JSONException, so control goes to the catch,
                        // which still stops the progress dialog.
                        String code = object.getString("code");
                        stopProgressDialog();
                        // The code is compared as text. org.json's getString turns a numeric 200
                        // into "200", so both forms match.
                        if (TextUtils.equals(code, "200")) {//申请成功
                            startTips("您的提现申请已成功提交", "提现申请通过后T+12（工作日）到账,若遇国家法定节假日则顺延");
                        } else {
                            // A missing message key throws JSONException here, which leads to the
                            // catch, and no tips dialog is shown.
                            String message = object.getString("message");
                            startTips("您的提现申请失败", message);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.d(TAG, "解析异常====新手专区" + e.toString());
                        stopProgressDialog();
                    }
                }
            }
        });
    }

    /*
   提示弹窗
    */
    public void startTips(String title, String message) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // A dialog of an earlier result is closed; each result gets its own.
                if (tipsDialog != null) {
                    tipsDialog.dismiss();
                    tipsDialog = null;
                }
                // Always true after the block above, so a fresh dialog is built every time.
                if (tipsDialog == null) {
                    tipsDialog = PublicDialog.createDialog(CashActivity.this, title, message, "",
                            "我知道了", 1);
                    tipsDialog.setOnItemClickListener(new PublicDialog.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, PublicDialog.ViewName viewName) {
                            switch (view.getId()) {
                                case R.id.tv_sure:/*确定*/
                                    tipsDialog.dismiss();
                                    break;
                                case R.id.tv_cancel:/*取消*/
                                    tipsDialog.dismiss();
                                    break;
                                default:
                                    ToastUtil.showToast(MachineApplication.mContext, "onItemClick==");
                                    break;
                            }
                        }

                        @Override
                        public void onItemLongClick(View view) {

                        }
                    });
                    tipsDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            // Any way of closing the dialog, by button or otherwise, sets the
                            // stored message_dl flag to false.
                            SharedPrefData.putBoolean("message_dl", false);
                        }
                    });
                }
                // Any exception from cancel or show is caught and ignored; the dialog then just
                // does not appear.
                try {
                    if (tipsDialog.isShowing()) {

                        tipsDialog.cancel();
                    }
                    tipsDialog.show();
                } catch (Exception e) {

                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1001 is handled. A null data or null extras throws inside the try and
        // leaves etChoice unchanged.
        switch (requestCode) {
            case 1001:
                try {
                    Bundle bundle = data.getExtras();
                    String state = bundle.getString("state");
                    etChoice.setText(state);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
        }
    }
}
