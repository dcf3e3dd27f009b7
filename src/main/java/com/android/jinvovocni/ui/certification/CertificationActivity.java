/*
 * Collects a mobile number, a name and an ID number, checks them, and posts them to the
 * HttpAPI.REALNAMEAUTHEN_TICATION endpoint. initView fills the mobile field from the saved
 * "userphone" preference and attaches two text watchers. The watchers set the mark icons beside
 * the name and ID fields and enable the submit layout only while both values pass the StrUtils
 * checks. A submit click checks the input again with TextUtils and Validate, opens a progress
 * dialog and calls gethttp. The response then either finishes the screen, shows a toast, or shows
 * one of three TipsDialogs chosen by data.type, and onDestroy cancels whichever dialogs exist.
 */
package com.android.jinvovocni.ui.certification;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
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
import com.android.jinvovocni.utils.SharedPrefData;
import com.android.jinvovocni.utils.StrUtils;
import com.android.jinvovocni.utils.ToastUtil;
import com.android.jinvovocni.utils.Validate;
import com.android.jinvovocni.widget.TipsDialog;

import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class CertificationActivity extends BaseActivity {

    /**
     * Used only as the log tag in the gethttp callbacks.
     */
    private String TAG = CertificationActivity.class.getSimpleName();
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
    @BindView(R.id.text_tp_1)
    TextView textTp1;
    @BindView(R.id.edit_ren_mobile)
    EditText editRenMobile;
    @BindView(R.id.image_login_clean_mobile)
    ImageView imageLoginCleanMobile;
    @BindView(R.id.text_tp_2)
    TextView textTp2;
    @BindView(R.id.edit_ren_name)
    EditText editRenName;
    @BindView(R.id.edit_ren_name_img)
    ImageView editRenNameImg;
    @BindView(R.id.shenfen)
    TextView shenfen;
    @BindView(R.id.edit_ren_name_number)
    EditText editRenNameNumber;
    @BindView(R.id.edit_ren_name_number_img)
    ImageView editRenNameNumberImg;
    @BindView(R.id.renzheng_tijiao)
    RelativeLayout renzhengTijiao;
    private Intent intent;
    /**
     * userName holds the value read from the "userphone" preference and is used only to seed the
     * mobile field.
     */
    private String realNameState, userName;
    /**
     * tipsDialog is built once on first use and then reused. tsDialog is replaced on every
     * startTsDialog or startTs6Dialog call, so it always refers to the last one built.
     */
    private TipsDialog tipsDialog,tsDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.renzheng_acrivity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires onViewClicked through
        // CertificationActivity_ViewBinding, which looks each view up under the window's decor
        // view.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        setTile();
        // With no stored phone the default "" leaves the mobile field empty, and submit then stops
        // at the Validate.isMobile check until a number is typed.
        userName = SharedPrefData.getString("userphone", "");
        editRenMobile.setText(userName);
        // Each watcher recomputes the submit state from both fields, so editing either field keeps
        // the button in step with the other.
        editRenName.addTextChangedListener(textWatcher);
        editRenNameNumber.addTextChangedListener(mtextWatcher);


    }

    private void setTile() {
        tvTitle.setText(R.string.shiming_renzheng);
        tvLeftText.setVisibility(View.GONE);
        tvSearch.setVisibility(View.GONE);
        tvAdd.setVisibility(View.GONE);
        tvRightText.setVisibility(View.GONE);
    }

    @Override
    protected void requestPermissions() {

    }


    /**
     * Only the back and submit ids act; the three icon ids are bound here but their cases do
     * nothing.
     */
    @OnClick({R.id.iv_title_back, R.id.image_login_clean_mobile, R.id.edit_ren_name_img, R.id.edit_ren_name_number_img, R.id.renzheng_tijiao})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.image_login_clean_mobile:
                break;
            case R.id.edit_ren_name_img:
                break;
            case R.id.edit_ren_name_number_img:
                break;
            case R.id.renzheng_tijiao:
                String mobile = editRenMobile.getText().toString();
                String name = editRenName.getText().toString();
                String id = editRenNameNumber.getText().toString();
                // The checks run in the order name, mobile, ID, and the first failure toasts and
                // returns, so only one message shows at a time.
                if (TextUtils.isEmpty(name)) {
                    ToastUtil.showToast(CertificationActivity.this, "请输入姓名");
                    return;
                }
                if (!Validate.isMobile(mobile)) {
                    ToastUtil.showToast(CertificationActivity.this, "请输入合法手机号码");
                    return;
                }
                if (!Validate.isLegalId(id)) {
                    ToastUtil.showToast(CertificationActivity.this, "请输入合法身份证号码");
                    return;
                }
                // The progress dialog opened here is closed by onFailure or as soon as onResponse
                // is called.
                startProgressDialog("加载中...");
                // gethttp reads the three fields again rather than taking these locals, so it
                // sends the values as they are at the moment of the call.
                gethttp();
                break;
        }
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The length window is 2 to 12 inclusive. For example, a one-character name skips
            // isName and gets icon_zcts_srk, while a three-character name that passes isName gets
            // icon_cwts_srk.
            if (editRenName.getText().toString().length() >= 2 && editRenName.getText().toString().length() <= 12) {
                if (StrUtils.isName(editRenName.getText().toString())) {       // 正则判断汉字
                    //汉字
                    editRenNameImg.setVisibility(View.VISIBLE);
                    editRenNameImg.setBackgroundResource(R.mipmap.icon_cwts_srk);
                } else {
                    //非汉字
                    editRenNameImg.setVisibility(View.VISIBLE);
                    editRenNameImg.setBackgroundResource(R.mipmap.icon_zcts_srk);
                }
            } else {
                editRenNameImg.setVisibility(View.VISIBLE);
                editRenNameImg.setBackgroundResource(R.mipmap.icon_zcts_srk);
            }


            // This runs after the branches above, so an empty field hides the icon that they just
            // made visible.
            if (editRenName.getText().toString().equals("")) {
                editRenNameImg.setVisibility(View.INVISIBLE);
            }
            // Both watchers share this rule. For example, an ID that passes isIDCard together with
            // a name that fails isName leaves the layout gray and disabled.
            if (StrUtils.isIDCard(editRenNameNumber.getText().toString()) && StrUtils.isName(editRenName.getText().toString())) {
                renzhengTijiao.setBackgroundResource(R.drawable.btn_bg_red);
                renzhengTijiao.setEnabled(true);
            }else {
                renzhengTijiao.setBackgroundResource(R.drawable.btn_bg_gray);
                renzhengTijiao.setEnabled(false);
            }

        }
    };

    private TextWatcher mtextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Unlike the name watcher, this one applies no length window and picks the icon from
            // isIDCard alone.
            if (StrUtils.isIDCard(editRenNameNumber.getText().toString())) {
                editRenNameNumberImg.setVisibility(View.VISIBLE);
                editRenNameNumberImg.setBackgroundResource(R.mipmap.icon_cwts_srk);
            } else {
                editRenNameNumberImg.setVisibility(View.VISIBLE);
                editRenNameNumberImg.setBackgroundResource(R.mipmap.icon_zcts_srk);
            }
            if (editRenNameNumber.getText().toString().equals("")) {
                editRenNameNumberImg.setVisibility(View.INVISIBLE);
            }
            if (StrUtils.isIDCard(editRenNameNumber.getText().toString()) && StrUtils.isName(editRenName.getText().toString())) {
                renzhengTijiao.setBackgroundResource(R.drawable.btn_bg_red);
                renzhengTijiao.setEnabled(true);
            }else {
                renzhengTijiao.setBackgroundResource(R.drawable.btn_bg_gray);
                renzhengTijiao.setEnabled(false);
            }
        }
    };

    /**
     * Posts mobile, real_name and id_card as form values with the headers from getHeaderMap. The
     * callback below is the only place the progress dialog from onViewClicked is closed.
     */
    private void gethttp() {
        HashMap<String, String> param = new HashMap<>();
        param.put("mobile", editRenMobile.getText().toString());
        param.put("real_name", editRenName.getText().toString());
        param.put("id_card", editRenNameNumber.getText().toString());
        OkhttpUtil.okHttpPost(HttpAPI.REALNAMEAUTHEN_TICATION, param, getHeaderMap(), new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                Log.d(TAG, "加载失败");
                stopProgressDialog();
                ToastUtil.showToast(CertificationActivity.this, "认证失败");
            }

            @Override
            public void onResponse(String response) {
                // The dialog is closed before any parsing, so every branch below, including the
                // catch, leaves it closed.
                stopProgressDialog();
                // A null response skips the parsing below and only shows a failure toast.
                if (response != null) {
                    Log.d(TAG, "onResponse==" + response);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // A missing "code" or a body that is not JSON jumps to the catch, which
                        // shows a failure toast.
                        String code = jsonObject.getString("code");
                        // The code is compared as a string. org.json's getString turns a numeric
                        // 200 into "200", so both {"code":200} and {"code":"200"} take this
                        // branch.
                        if (TextUtils.equals(code, "200")) {
                            JSONObject object = jsonObject.getJSONObject("data");
                            // message is read before the type branch so every branch can use it. A
                            // missing data object or message throws into the catch.
                            String message = object.getString("message");
                            // Without a type field the server message is toasted and the screen
                            // closes.
                            if (!object.has("type")) {
                                ToastUtil.showToast(CertificationActivity.this, message);
                                finish();
                            }else {
                                // Type 4 shows the fixed tipsDialog, 5 the fixed tsDialog, and 6 a
                                // tsDialog carrying the server message. Any other number only
                                // toasts and keeps the screen open, and a non-numeric type throws
                                // into the catch.
                                int type = object.getInt("type");
                                if (type == 4) {
                                    startTipsDialog();
                                }else if (type == 5) {
                                    startTsDialog();
                                }else if (type == 6) {
                                    startTs6Dialog(message);
                                }else {
                                    ToastUtil.showToast(CertificationActivity.this, message);
                                }
                            }
                        }else {
                            // Any code other than "200" shows the top-level message. If that
                            // message is absent, the JSONException lands in the catch and shows
                            // the generic failure toast instead.
                            ToastUtil.showToast(CertificationActivity.this, jsonObject.getString("message"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.d(TAG, "解析异常=====" + "实名认证" + e.toString());
                        ToastUtil.showToast(CertificationActivity.this, "认证失败");
                    }
                } else {
                    ToastUtil.showToast(CertificationActivity.this, "认证失败");
                }
            }
        });
    }


    /**
     * Posts to the main looper so the dialog is built and shown on the main thread whatever thread
     * calls this. Confirm opens ArtificialCertActivity and dismisses, cancel only dismisses, and
     * any other id toasts.
     */
    public void startTs6Dialog(final String content) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // tsDialog is shared with startTsDialog, so it is made anew with this call's text.
                {
                    tsDialog = TipsDialog.createDialog(CertificationActivity.this, "", content);
                    tsDialog.setOnItemClickListener(new TipsDialog.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, TipsDialog.ViewName viewName) {
                            switch (view.getId()) {
                                case R.id.tv_sure:
                                    Intent intent = new Intent(CertificationActivity.this, ArtificialCertActivity.class);
                                    startActivity(intent);
                                    tsDialog.dismiss();
                                    break;
                                case R.id.tv_cancel:    //关闭 模态对话框
                                    tsDialog.dismiss();
                                    break;

                                default:
                                    ToastUtil.showToast(CertificationActivity.this, "onItemClick==");
                                    break;
                            }
                        }

                        @Override
                        public void onItemLongClick(View view) {
                        }
                    });
                }
                // Any exception from cancel or show is swallowed, so a dialog that cannot be shown
                // fails silently.
                try {
                    if (tsDialog.isShowing()) {
                        tsDialog.cancel();
                    }
                    tsDialog.show();
                } catch (Exception e) {

                }
            }
        });

    }

    /**
     * The dialog is built only when tipsDialog is null, so its text and listener are set once and
     * later calls reshow the same instance. Both buttons only dismiss it.
     */
    public void startTipsDialog() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (tipsDialog == null) {
                    tipsDialog = TipsDialog.createDialog(CertificationActivity.this, "此身份证已实名认证", "如需申述请致电客服\n400-000-0000");
                    tipsDialog.setOnItemClickListener(new TipsDialog.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, TipsDialog.ViewName viewName) {
                            switch (view.getId()) {
                                case R.id.tv_sure:
                                    tipsDialog.dismiss();
                                    break;
                                case R.id.tv_cancel:    //关闭 模态对话框
                                    tipsDialog.dismiss();
                                    break;

                                default:
                                    ToastUtil.showToast(CertificationActivity.this, "onItemClick==");
                                    break;
                            }
                        }

                        @Override
                        public void onItemLongClick(View view) {
                        }
                    });
                }
                try {
                    // If the reused dialog is still up from an earlier call, it is cancelled and
                    // shown again, which keeps a single instance on screen.
                    if (tipsDialog.isShowing()) {
                        tipsDialog.cancel();
                    }
                    tipsDialog.show();
                } catch (Exception e) {

                }
            }
        });

    }

    /**
     * Same flow as startTs6Dialog but with fixed title and text. Confirm leads to
     * ArtificialCertActivity and cancel only dismisses.
     */
    public void startTsDialog() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                {
                    // Made anew: startTs6Dialog may have left its own text in tsDialog.
                    tsDialog = TipsDialog.createDialog(CertificationActivity.this, "你已多次审核失败", "建议选择人工审核实名认证流程");
                    tsDialog.setOnItemClickListener(new TipsDialog.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, TipsDialog.ViewName viewName) {
                            switch (view.getId()) {
                                case R.id.tv_sure:
                                    Intent intent = new Intent(CertificationActivity.this, ArtificialCertActivity.class);
                                    startActivity(intent);
                                    tsDialog.dismiss();
                                    break;
                                case R.id.tv_cancel:    //关闭 模态对话框
                                    tsDialog.dismiss();
                                    break;

                                default:
                                    ToastUtil.showToast(CertificationActivity.this, "onItemClick==");
                                    break;
                            }
                        }

                        @Override
                        public void onItemLongClick(View view) {
                        }
                    });
                }
                try {
                    if (tsDialog.isShowing()) {
                        tsDialog.cancel();
                    }
                    tsDialog.show();
                } catch (Exception e) {

                }
            }
        });

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any dialog still held so none is left open after the activity is destroyed. The
        // fields themselves are not cleared.
        if (tipsDialog != null) {
            tipsDialog.cancel();
        }
        if (tsDialog != null) {
            tsDialog.cancel();
        }
    }
}
