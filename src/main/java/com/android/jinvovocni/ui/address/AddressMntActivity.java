/*
 * Shows the user's delivery address list from the server and lets each row be edited, deleted or
 * made the default. onResume calls httpget every time the screen comes back, so changes made in
 * AddressEditMntActivity appear; httpget parses the JSON into addresslst, the list shared with
 * AddresslstAdapter, and then notifies the adapter. Row clicks go through itemnewClickListener,
 * which opens the edit screen or posts a delete or set-default request. A successful set-default
 * reloads the whole list, while a successful delete only drops the matching row locally. Every
 * network callback notifies addresslstAdapter, which onAdater creates.
 */
package com.android.jinvovocni.ui.address;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.jinvovocni.R;
import com.android.jinvovocni.api.HttpAPI;
import com.android.jinvovocni.base.BaseActivity;
import com.android.jinvovocni.bean.AddressLstInfo;
import com.android.jinvovocni.http.okhttp.CallBackUtil;
import com.android.jinvovocni.http.okhttp.OkhttpUtil;
import com.android.jinvovocni.ui.adapter.AddresslstAdapter;
import com.android.jinvovocni.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddressMntActivity extends BaseActivity {

    private String TAG = AddressMntActivity.class.getSimpleName();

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
    @BindView(R.id.recycler_itemlst)
    RecyclerView recyclerItemlst;
    @BindView(R.id.ll_address_kb)
    LinearLayout llAddressKb;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    /**
     * The one list instance handed to the adapter; it is cleared and refilled in place, never
     * replaced, so the adapter always reads the current rows.
     */
    private List<AddressLstInfo> addresslst = new ArrayList<>();
    private AddresslstAdapter addresslstAdapter;
    /**
     * Dispatches on the id of the clicked child view, not on the name argument; position indexes
     * addresslst, so it must match the rows the adapter is showing.
     */
    private AddresslstAdapter.OnItemClickListener itemnewClickListener=new AddresslstAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, AddresslstAdapter.ViewName name, int position) {
            int id = view.getId();
            switch (id){
                case R.id.ll_bianji://选择编辑按钮
                    int id1 = addresslst.get(position).getId();
                    Intent intentEdit =new Intent(new Intent(AddressMntActivity.this, AddressEditMntActivity.class));
                    // The row id goes across as text, e.g. id 12 becomes the extra "12".
                    intentEdit.putExtra("id",String.valueOf(id1));
                    startActivity(intentEdit);
                    break;
                case R.id.ll_delete://提交删除操作
                    int id2 = addresslst.get(position).getId();
                    delete(id2);
                    break;
                // A click on the row body itself is deliberately ignored.
                case R.id.rl_onclick:
                    break;
                case R.id.ll_moren://默认收货地址操作
                    int idmoren = addresslst.get(position).getId();
                    moren(idmoren);
                    break;
                // Any other child view id only shows a toast with the row position.
                default:
                    //其他参数
                    ToastUtil.showToast(AddressMntActivity.this, "onItemClick==" + position);

            }

        }

        @Override
        public void onItemLongClick(View view) {
        }
    };
    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // The title bar is set up before the list, and both rely on the views bound in onCreate.
        setTile();
        onAdater();
    }

    private void onAdater() {
        addresslstAdapter = new AddresslstAdapter( this,addresslst);
        recyclerItemlst.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerItemlst.setAdapter(addresslstAdapter);
        recyclerItemlst.setNestedScrollingEnabled(false);
        // The listener is attached after the adapter exists, so every row click reaches
        // itemnewClickListener.
        addresslstAdapter.setOnItemClickListener(itemnewClickListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and hooks up the @OnClick handler for this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address;
    }

    @Override
    protected void requestPermissions() {

    }
    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here covers both the first display and each return from the edit screen, at
        // the cost of a request on every resume.
        httpget();

    }

    /**
     * Sends a GET with the fixed query pair test=1 plus the headers from getHeaderMap. Only a
     * "code" of "200" touches the list; a network failure, a null body or any other code leaves
     * the current rows as they are. A missing "code" or "data" key throws JSONException, which is
     * caught and logged.
     */
    private void httpget() {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("test","1");
        OkhttpUtil.okHttpGet(HttpAPI.GET_ADDRESSLIST, map, getHeaderMap(), new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {

                Log.d(TAG, "加载失败");
            }
            @Override
            public void onResponse(String response) {

                if (response != null) {
                    Log.d(TAG, "onResponse==" + response);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // getString also turns a numeric 200 in the JSON into "200", so both forms
                        // pass the check below.
                        String code = jsonObject.getString("code");
                        if (TextUtils.equals(code, "200")){//请求成功
                            JSONArray data = jsonObject.getJSONArray("data");
                            // Only a non-empty array replaces the rows and switches from
                            // llAddressKb to the list; an empty array clears the rows and shows
                            // llAddressKb.
                            if (data != null && data.length() > 0) {
                                // The visibility is switched only when the list is currently
                                // hidden, so repeated loads don't reset it.
                                if (recyclerItemlst.getVisibility() == View.GONE){
                                    recyclerItemlst.setVisibility(View.VISIBLE);
                                    llAddressKb.setVisibility(View.GONE);
                                }
                                // Clearing before the refill keeps a reload from appending
                                // duplicate rows.
                                if (addresslst.size() > 0){
                                    addresslst.clear();
                                }
                                for (int i = 0; i < data.length(); i++) {
                                    // Every key is required: if any element lacks one, getInt or
                                    // getString throws, the loop stops partway and the notify
                                    // below is skipped.
                                    JSONObject data1 = data.getJSONObject(i);
                                    int id=data1.getInt("id");
                                    String member_id=data1.getString("member_id");
                                    String true_name=data1.getString("true_name");
                                    int area_id=data1.getInt("area_id");
                                    int city_id=data1.getInt("city_id");
                                    String area_info=data1.getString("area_info");
                                    String address=data1.getString("address");
                                    String tel_phone=data1.getString("tel_phone");
                                    String mob_phone=data1.getString("mob_phone");
                                    // is_default is kept as the string the server sends, not
                                    // turned into a boolean.
                                    String is_default=data1.getString("is_default");
                                    AddressLstInfo addrInfo=new AddressLstInfo();
                                    addrInfo.setId(id);
                                    addrInfo.setMember_id(member_id);
                                    addrInfo.setTrue_name(true_name);
                                    addrInfo.setArea_id(area_id);
                                    addrInfo.setCity_id(city_id);
                                    addrInfo.setArea_info(area_info);
                                    addrInfo.setAddress(address);
                                    addrInfo.setTel_phone(tel_phone);
                                    addrInfo.setMob_phone(mob_phone);
                                    addrInfo.setIs_default(is_default);
                                    addresslst.add(addrInfo);
                                }

                            } else {
                                addresslst.clear();
                                recyclerItemlst.setVisibility(View.GONE);
                                llAddressKb.setVisibility(View.VISIBLE);
                            }
                            // Runs for both the filled and the empty case, so the adapter always
                            // matches addresslst after a 200 response.
                            addresslstAdapter.notifyDataSetChanged();

                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.d(TAG, "解析异常====获取收货地址列表=" + e.toString());
                    }
                }

            }
        });
    }

    /**
     * Sets the title text and hides the left text, search icon, add icon and right text; the
     * llSsearch and llAdd containers keep whatever visibility the layout gives them.
     */
    private void setTile() {
        tvTitle.setText(R.string.action_address);
        tvLeftText.setVisibility(View.GONE);
        tvSearch.setVisibility(View.GONE);
        tvAdd.setVisibility(View.GONE);
        tvRightText.setVisibility(View.GONE);

    }

    /**
     * Both ids are bound to this one method through the view binding; the switch tells them apart.
     */
    @OnClick({R.id.iv_title_back, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:

                Intent intent =new Intent(new Intent(AddressMntActivity.this, AddressEditMntActivity.class));
                // The new-address path passes the fixed text "axid" as the id extra instead of a
                // row id, which the edit screen receives in the same "id" key.
                intent.putExtra("id","axid");
                startActivity(intent);
                break;

            case R.id.iv_title_back:
                finish();
                break;
        }
    }

    /**
     * Posts the row id to mark it as the default; on "200" it calls httpget again so every row's
     * is_default comes fresh from the server. Any other code is ignored without a message.
     */
    private void moren(int id) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("id",String.valueOf(id));
        OkhttpUtil.okHttpPost(HttpAPI.SET_DEFAULTADDRESS, map, getHeaderMap(), new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                Log.d(TAG, "加载失败");
            }

            @Override
            public void onResponse(String response) {
                if (response != null) {
                    Log.d(TAG, "onResponse==" + response);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String code = jsonObject.getString("code");
                        if (TextUtils.equals(code, "200")){//操作成功，刷新界面
                            httpget();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.d(TAG, "解析异常====设置默认收货地址=" + e.toString());
                    }
                }
            }
        });
    }

    /**
     * The row is removed locally only after the server answers 200, with no reload; the row is
     * looked up by its id when the response arrives, since addresslst may have changed meanwhile.
     */
    private void delete(int id) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("id",String.valueOf(id));
        OkhttpUtil.okHttpPost(HttpAPI.DEL_ADDRESS, map, getHeaderMap(), new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                Log.d(TAG, "加载失败");
            }

            @Override
            public void onResponse(String response) {
                if (response != null) {
                    Log.d(TAG, "onResponse==" + response);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String code = jsonObject.getString("code");
                        if (TextUtils.equals(code, "200")){//删除成功从列表中移除数据
                            // Linear search by id that removes only the first match; if no row has
                            // that id, nothing is removed but the adapter is still notified.
                            for (int i = 0; i < addresslst.size(); i++) {
                                if (addresslst.get(i).getId() == id) {
                                    addresslst.remove(i);
                                    break;
                                }
                            }
                            addresslstAdapter.notifyDataSetChanged();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.d(TAG, "解析异常====删除收货地址=" + e.toString());
                    }
                }
            }
        });
    }

}
