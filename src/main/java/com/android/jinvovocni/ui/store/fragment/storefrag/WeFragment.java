/*
 * Shows the signed-in user's store profile: store name, invite code, keeper name, masked phone and
 * avatar. userinfo reads the JSON cached under "UserInfo" in SharedPrefData and fills the bound
 * views. initView shows the cached copy, and each onResume calls getUserInfo, which fetches fresh
 * data, rewrites the cache when the code is "200" and then calls userinfo again. The views are
 * bound in onCreateView and released in onDestroyView.
 */
package com.android.jinvovocni.ui.store.fragment.storefrag;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.jinvovocni.R;
import com.android.jinvovocni.api.HttpAPI;
import com.android.jinvovocni.base.BaseFragment;
import com.android.jinvovocni.http.okhttp.CallBackUtil;
import com.android.jinvovocni.http.okhttp.OkhttpUtil;
import com.android.jinvovocni.utils.DigitUtil;
import com.android.jinvovocni.utils.SharedPrefData;
import com.bumptech.glide.Glide;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class WeFragment extends BaseFragment {


    @BindView(R.id.iv_store_title)
    ImageView ivStoreTitle;
    @BindView(R.id.iv_store_head)
    ImageView ivStoreHead;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.tv_store_id)
    TextView tvStoreId;
    @BindView(R.id.hopkeepers_name)
    TextView hopkeepersName;
    @BindView(R.id.tv_hopkeepersname)
    TextView tvHopkeepersname;
    @BindView(R.id.hopkeepers_phone)
    TextView hopkeepersPhone;

        @BindView(R.id.tv_hopkeepersphone)
        TextView tvHopkeepersphone;
        Unbinder unbinder;
    /**
     * Log tag, equal to "WeFragment".
     */
    private String TAG =WeFragment.class.getSimpleName();


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_store_we;
    }

    @Override
    protected void initView(View view, @Nullable Bundle savedInstanceState) {
        userinfo();
    }

    private void userinfo() {
        // With no cache the default "" makes the JSONObject constructor throw a JSONException,
        // which is caught, and the views keep their layout text.
        String data = SharedPrefData.getString("UserInfo", "");

        JSONObject param = null;
        try {
            param = new JSONObject(data);
            // getString throws if store_info or nickName is absent, so a cache without either key
            // shows nothing.
            String store_info = param.getString("store_info");
            String nickName = param.getString("nickName");
            // An empty store_info string stops here before any view is written.
            if (TextUtils.isEmpty(store_info)) return;
            JSONObject storeobj=param.getJSONObject("store_info");
            String store_name = storeobj.getString("store_name");
            String id = storeobj.getString("id");
            String store_headimg = storeobj.getString("store_headimg");
            String store_realname = storeobj.getString("store_realname");
            String store_phone= storeobj.getString("store_phone");
            String store_invite_code = storeobj.getString("store_invite_code");

            // An empty store name falls back to the nickname plus a fixed suffix.
            if(TextUtils.isEmpty(store_name)){
                tvStoreName.setText(nickName+"的店铺");
            }else{
                tvStoreName.setText(""+store_name);
            }

            tvStoreId.setText("店铺ID："+store_invite_code);
            tvHopkeepersname.setText(""+store_realname);
            tvHopkeepersphone.setText(""+ DigitUtil.phoneHide(store_phone));
            //头像
            if(!(TextUtils.isEmpty(store_headimg))){
                // The Glide load is skipped when isDestroy reports the activity as gone.
                if(!isDestroy(getActivity())){
                    Glide.with(getActivity()).load(store_headimg).into(ivStoreHead);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }catch (NullPointerException e){
            e.printStackTrace();
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = super.onCreateView(inflater,container,savedInstanceState);
        unbinder = ButterKnife.bind(this,v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches on every resume, so returning to the fragment refreshes the cache and the
        // views.
        getUserInfo();
    }

    private void getUserInfo() {
        // Sends no query parameters; the headers come from getHeaderMap.
        OkhttpUtil.okHttpGet(HttpAPI.GET_USERINFO, null, getHeaderMap(),new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                Log.d(TAG,"加载失败");
            }

            @Override
            public void onResponse(String response) {
                if(null==response) return;
                //保存用户信息到本地sp
                Log.d(TAG, "onResponse==" + response);
                try {
                    JSONObject param = new JSONObject(response);
                    String code = param.getString("code");
                    // The code is compared as a string: only "200" updates anything, and any other
                    // code leaves the cache as it was.
                    if (TextUtils.equals(code,"200")){
                        JSONObject data = param.getJSONObject("data");
                        String isVuser = data.getString("isVuser");
                        String store_info = data.getString("store_info");
                        // store_id is rewritten only when store_info is non-empty and isVuser is
                        // "1"; with isVuser "0" the earlier store_id stays.
                        if (!TextUtils.isEmpty(store_info) && TextUtils.equals(isVuser,"1")){
                            SharedPrefData.putString("store_id", data.getJSONObject("store_info").getString("id"));
                        }
                        // The cache is written before userinfo runs, so the refresh reads the new
                        // data instead of the old copy.
                        SharedPrefData.putString("UserInfo",data.toString());
                        userinfo();
                    }
                } catch (JSONException jsone) {
                    // A parse failure before the write above leaves the old cache in place and is
                    // only logged.
                    jsone.printStackTrace();
                    Log.d(TAG, "解析异常=====验证码登陆接口" + jsone.toString());
                }

            }
        });
    }
}
