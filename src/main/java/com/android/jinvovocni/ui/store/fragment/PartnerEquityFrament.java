/*
 * Shows the partner account and asks the server once per view creation for the partner status.
 * initView puts the cached login phone in the account line, or the user name when no phone is
 * stored. It then sets a loading message and starts the request. The callback replaces that
 * message with an opened, pending, server or failure text. The status view is bound to the
 * fragment's view, so the callbacks check it for null before writing to it.
 */
package com.android.jinvovocni.ui.store.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.android.jinvovocni.R;
import com.android.jinvovocni.api.HttpAPI;
import com.android.jinvovocni.base.BaseFragment;
import com.android.jinvovocni.http.okhttp.CallBackUtil;
import com.android.jinvovocni.http.okhttp.OkhttpUtil;
import com.android.jinvovocni.utils.SharedPrefData;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 合伙人权益：终端服务商开通后的页面。显示服务商账号（登录手机号），并向后台查询 i生活 合伙人状态，
 * 把结果写在 id_tv_loadingmsg 上。PartnerActivity（type≠0）和 ApplyPartnerFrament 开通成功后显示它。
 */
public class PartnerEquityFrament extends BaseFragment {
    @BindView(R.id.txt_phone)
    TextView mTxtPhone;
    @BindView(R.id.id_tv_loadingmsg)
    TextView idTvLoadingmsg;

    private String TAG = PartnerEquityFrament.class.getSimpleName();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_partner_equity;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // 服务商账号就是当前登录的手机号，没有时退回用户名
        String phone = SharedPrefData.getString("userphone", "");
        if (TextUtils.isEmpty(phone)) {
            phone = SharedPrefData.getString("userName", "");
        }
        mTxtPhone.setText(phone);
        idTvLoadingmsg.setText("加载中...");
        getPartnerState();
    }

    /**
     * 查询合伙人（i生活）状态：isIlilfe 为 1 表示已开通终端服务商权益。
     */
    private void getPartnerState() {
        // No query parameters are sent; the request is identified only by the headers from
        // getHeaderMap.
        OkhttpUtil.okHttpGet(HttpAPI.ISVALIDI_LIFE, null, getHeaderMap(), new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                Log.d(TAG, "加载失败");
                if (idTvLoadingmsg != null) {
                    idTvLoadingmsg.setText("加载失败，请稍后重试");
                }
            }

            @Override
            public void onResponse(String response) {
                // The views are cleared when the view is destroyed; a late answer is dropped.
                if (response == null || idTvLoadingmsg == null) {
                    return;
                }
                Log.d(TAG, "onResponse==" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String code = jsonObject.getString("code");
                    // Only code "200" counts as success. Any other code shows the server's message
                    // field, or a generic failure text when that field is absent.
                    if (TextUtils.equals(code, "200")) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        // getInt throws JSONException when data or isIlilfe is missing, and the
                        // catch below then leaves the loading text on screen. Any value other than
                        // 1, such as 0 or 2, is shown as still pending.
                        int isIlilfe = data.getInt("isIlilfe");
                        if (isIlilfe == 1) {
                            idTvLoadingmsg.setText("您已开通终端服务商权益");
                        } else {
                            idTvLoadingmsg.setText("终端服务商权益开通中，请耐心等待");
                        }
                    } else {
                        // optString falls back to the given text only when message is absent.
                        idTvLoadingmsg.setText(jsonObject.optString("message", "加载失败"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.d(TAG, "解析异常====合伙人权益=" + e.toString());
                }
            }
        });
    }
}
