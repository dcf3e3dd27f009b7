/*
 * Shows a wallet top-up screen: it displays the balance passed in the "balance" extra, takes an
 * amount typed by the user and posts it to the transfer endpoint. ButterKnife binds the views in
 * onCreate, and setTile fills the header from initView, so setTile needs the bound fields. A tap
 * on the commit button stores the raw text in money, rejects an empty value, opens a progress
 * dialog and calls getpost, which reads money. A "200" code closes the screen; any other code
 * shows the server's message.
 */
package com.android.jinvovocni.ui.store;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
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
import com.android.jinvovocni.utils.ToastUtil;

import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * 钱包充值界面
 * */

public class RechargeActivity extends BaseActivity {

    private String TAG = RechargeActivity.class.getSimpleName();
    private String token;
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
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.et_khwangdian)
    EditText etKhwangdian;
    @BindView(R.id.ll_jine)
    LinearLayout llJine;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    /**
     * Balance text from the launching intent, shown as given with no formatting; it is null when
     * the extra is absent.
     */
    private String balance;
    /**
     * Set by the commit click just before getpost runs. It holds the input text untrimmed and
     * unparsed, so only the empty string is rejected, while "  " or "abc" are sent as they are.
     */
    private String money;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge;
    }

    @Override
    protected void requestPermissions() {

    }

    @Override
    protected void initView(View rootView,  Bundle savedInstanceState ) {
        token = SharedPrefData.getString("token", "");
        balance = getIntent().getStringExtra("balance");
        setTile();
    }

    /**
     * Posts money under the key "money" with the shared header map. The caller opens the progress
     * dialog, and the failure, result and parse-error paths each close it.
     */
    private void getpost() {

        HashMap<String, String> prams = new HashMap<>();
        prams.put("money", money);
        OkhttpUtil.okHttpPost(HttpAPI.PVTRANSFER_TOWALLET, prams, getHeaderMap(), new CallBackUtil.CallBackString() {
            @Override
            public void onFailure( Call call, Exception e) {
                Log.d(TAG, "加载失败");
                stopProgressDialog();

            }

            @Override
            public void onResponse(String response) {
                if (response != null) {
                    Log.d(TAG, "onResponse==" + response);
                    try {
                        JSONObject object = new JSONObject(response);
                        // getString also returns numbers as text, so a numeric 200 matches too; a
                        // missing "code" throws and lands in the catch block.
                        String code = object.getString("code");
                        stopProgressDialog();
                        if (TextUtils.equals(code, "200")) {
                            ToastUtil.showToast(RechargeActivity.this, "充值成功");
                            RechargeActivity.this.finish();
                        } else {
                            // A missing "message" field throws here and goes to the catch block,
                            // which only logs it and closes the dialog.
                            ToastUtil.showToast(RechargeActivity.this, object.getString("message"));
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


    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    private void setTile() {
        tvJine.setText(balance);
        tvTitle.setText("星禾钱包充值");
        rlHeadshoppingcar.setVisibility(View.GONE);
    }


    @OnClick({R.id.rl_message, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_message:
                this.finish();
                break;
            case R.id.btn_commit:
                // Stored in the field rather than passed as an argument, since getpost reads the
                // field when it builds the request.
                money = etKhwangdian.getText().toString();
                if (TextUtils.isEmpty(money)) {
                    ToastUtil.showToast(RechargeActivity.this, "请输入充值金额");
                    return;
                }
                startProgressDialog("加载中...");
                getpost();
                break;
        }
    }
}
