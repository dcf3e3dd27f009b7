/*
 * Lets the user set a remark on a fan whose id comes in the "id" extra, and sends it to the
 * server. Submitting reads the remark field, rejects an empty value and calls posthttp; a "200"
 * reply returns to the caller with extra state "1" and closes the screen. The title-bar back
 * button and the hardware back key both return with state "0" instead. Every exit uses result code
 * 1002, so the caller can tell a saved remark from a cancel only by the "state" extra.
 */
package com.android.jinvovocni.ui.store;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.jinvovocni.R;
import com.android.jinvovocni.api.HttpAPI;
import com.android.jinvovocni.base.BaseActivity;
import com.android.jinvovocni.http.okhttp.CallBackUtil;
import com.android.jinvovocni.http.okhttp.OkhttpUtil;
import com.android.jinvovocni.utils.ToastUtil;

import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * 粉丝信息备注
 * */

public class RemarksActivity extends BaseActivity {
    private String TAG = RemarksActivity.class.getSimpleName();
    private boolean state = false;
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
    @BindView(R.id.et_renarks_name)
    EditText etRenarksName;
    @BindView(R.id.et_label)
    EditText etLabel;
    @BindView(R.id.tv_range)
    TextView tvRange;
    @BindView(R.id.recycler_rangelst)
    RecyclerView recyclerRangelst;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * Fan id from the launching intent, sent unchanged; it is null when the extra is absent.
     */
    private String id;
    @BindView(R.id.btn_temarkscommit)
    Button btnTemarkscommit;

    @Override
    protected int getLayoutId() {
        return R.layout.activitwy_remarks;
    }

    @Override
    protected void requestPermissions() {

    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        setTile();
        id = getIntent().getStringExtra("id");
    }

    /**
     * Sends the fan id and the remark text. No progress dialog is shown; failures are logged and
     * shown as a toast.
     */
    private void posthttp(String remark) {
        // Both values go in as form fields; id is the value read in initView.
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("remark", remark);
        OkhttpUtil.okHttpPost(HttpAPI.FANS_SETREMARK, params, getHeaderMap(), new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                Log.d(TAG, "加载失败");
                // A network failure leaves the screen open so the user can try again.
                ToastUtil.showToast(RemarksActivity.this, "提交失败");
            }

            @Override
            public void onResponse(String response) {
                if (response != null) {
                    Log.d(TAG, "onResponse==" + response);
                    try {
                        JSONObject object = new JSONObject(response);
                        // A missing "code" throws and is caught below; getString also turns a
                        // numeric 200 into "200".
                        String code = object.getString("code");
                        if (TextUtils.equals(code, "200")) {
                            ToastUtil.showToast(RemarksActivity.this, "备注成功");
                            // The inner intent is copied into a new one, which only carries the
                            // state extra back through setResult.
                            Intent intent = new Intent(new Intent(RemarksActivity.this, ServiceMntActivity.class));
                            intent.putExtra("state", "1");
                            setResult(1002, intent);
                            finish();
                        } else {
                            // Any code other than "200" keeps the screen open and shows a generic
                            // message; the server's own text is not shown.
                            ToastUtil.showToast(RemarksActivity.this, "提交失败");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // A parse error is only logged: no toast appears and the screen stays
                        // open.
                        Log.d(TAG, "解析异常====获取BANNER=" + e.toString());
                    }
                }
            }
        });
    }

    private void setTile() {
        tvTitle.setText(R.string.action_remarks);
        tvLeftText.setVisibility(View.GONE);
        tvSearch.setVisibility(View.GONE);
        tvAdd.setVisibility(View.GONE);
        tvRightText.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the default finish is replaced by one that
        // first sets the cancel result.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent(new Intent(RemarksActivity.this, ServiceMntActivity.class));
            intent.putExtra("state", "0");
            setResult(1002, intent);
            this.finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @OnClick({R.id.iv_title_back, R.id.btn_temarkscommit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                Intent intent = new Intent(new Intent(RemarksActivity.this, ServiceMntActivity.class));
                intent.putExtra("state", "0");
                setResult(1002, intent);
                finish();
                break;
            case R.id.btn_temarkscommit:
                // Only the remark name field is sent; text made only of spaces passes the empty
                // check because it is not trimmed.
                String name = etRenarksName.getText().toString();
                if (TextUtils.isEmpty(name)) {
                    ToastUtil.showToast(RemarksActivity.this, "备注不能为空");
                    return;
                }
                posthttp(name);
                break;
        }
    }
}
