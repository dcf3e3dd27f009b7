/*
 * Shows a form for a shipping address and sends it to the server, either as a new address or as a
 * change to an existing one. The intent's "id" extra picks the mode. The value "axid" means add,
 * and any other value, including none, means edit, which also retitles the screen. Tapping the
 * region row opens a bottom dialog, and its selection callback fills the region text and the area
 * and city ids. Tapping commit validates the fields in order and posts them, and the activity
 * finishes only when the server answers with code 200.
 */
package com.android.jinvovocni.ui.address;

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
import com.android.jinvovocni.utils.ToastUtil;
import com.android.jinvovocni.utils.Validate;
import com.android.jinvovocni.widget.library.bean.City;
import com.android.jinvovocni.widget.library.bean.County;
import com.android.jinvovocni.widget.library.bean.Province;
import com.android.jinvovocni.widget.library.utils.LogUtil;
import com.android.jinvovocni.widget.library.widget.AddressSelector;
import com.android.jinvovocni.widget.library.widget.BottomDialog;
import com.android.jinvovocni.widget.library.widget.OnAddressSelectedListener;

import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements all three dialog callbacks, so the activity itself is registered as the dialog's
 * selection, close and position listener in startProgressDialog.
 */
public class AddressEditMntActivity extends BaseActivity implements OnAddressSelectedListener, AddressSelector.OnDialogCloseListener, AddressSelector.onSelectorAreaPositionListener {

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
    @BindView(R.id.tv_name)
    EditText tvName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.iv_guid)
    ImageView ivGuid;
    @BindView(R.id.et_address_xxi)
    EditText etAddressXxi;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    /**
     * Region codes from the last selection; a level the dialog passed as null is stored as an
     * empty string.
     */
    private String provinceCode;
    private String cityCode;
    private String countyCode;
    private BottomDialog dialog;
    /**
     * Row indices of the last selection at each level, set by selectorAreaPosition and only logged
     * here.
     */
    private int provincePosition;
    private int cityPosition;
    private int countyPosition;
    private String TAG = AddressEditMntActivity.class.getSimpleName();
    /**
     * Ids sent to the server, where 0 means that level was not chosen; commit refuses to send only
     * when both are 0 and the region text is also empty.
     */
    private int area_id;
    private int city_id;
    /**
     * Mode flag read from the intent: "axid" selects the add request, and any other value is sent
     * as the id of the address to edit.
     */
    private String id;

    @Override
    protected void requestPermissions() {

    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        //设置标题
        setTile();
        AddressSelector addressSelector = new AddressSelector(this);
        addressSelector.setTextSize(14);
        addressSelector.setIndicatorBackgroundColor(android.R.color.holo_orange_light);
        addressSelector.setTextSelectedColor(android.R.color.holo_orange_light);
        addressSelector.setTextUnSelectedColor(android.R.color.holo_blue_light);

        id = getIntent().getStringExtra("id");
        // TextUtils.equals treats a null id as different from "axid", so a missing extra leads to
        // the edit title and later to editAddress with a null id.
        if (!TextUtils.equals(id,"axid")){
            tvTitle.setText("编辑收货地址");
        }

    }

    /**
     * 编辑收货地址
     */
    private void editAddress(String name, String mobile, String area_info, String address, int area_id, int city_id, String id) {

        // Same fields as the add request plus the address id; ints are sent as decimal strings, so
        // an unchosen area_id goes out as "0".
        HashMap<String, String> map = new HashMap<>();
        map.put("name",name);
        map.put("mobile",mobile);
        map.put("area_info",area_info);
        map.put("address",address);
        map.put("area_id",String.valueOf(area_id));
        map.put("city_id",String.valueOf(city_id));
        map.put("id",id);

        OkhttpUtil.okHttpPost(HttpAPI.EDIT_ADDRESS, map, getHeaderMap(), new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                // Failure is only logged, so a network error leaves the form open with no message
                // to the user.
                Log.d(TAG, "加载失败");
            }

            @Override
            public void onResponse(String response) {
                if (response != null) {
                    Log.d(TAG, "onResponse==" + response);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // org.json's getString also turns a numeric code into text, so 200 and
                        // "200" both match; any other code leaves the screen open without
                        // feedback.
                        String code = jsonObject.getString("code");
                        if (TextUtils.equals(code, "200")) {
                            ToastUtil.showToast(AddressEditMntActivity.this, "保存成功");
                            finish();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.d(TAG, "解析异常====编辑收货地址信息=" + e.toString());
                    }
                }
            }
        });
    }

    /**
     * Applies the default title and hides the header widgets this screen does not use; initView
     * may then replace the title for edit mode.
     */
    private void setTile() {
        tvTitle.setText(R.string.action_editaddress);
        tvLeftText.setVisibility(View.GONE);
        tvSearch.setVisibility(View.GONE);
        tvAdd.setVisibility(View.GONE);
        tvRightText.setVisibility(View.GONE);
    }

    @Override
    public void onAddressSelected(Province province, City city, County county) {
        // Each level may be null, which happens when the user stops before the county, and is then
        // recorded as an empty code.
        provinceCode = province == null ? "" : province.code;
        cityCode = city == null ? "" : city.code;
        countyCode = county == null ? "" : county.code;

        LogUtil.d("数据", "省份id=" + provinceCode);
        LogUtil.d("数据", "城市id=" + cityCode);
        LogUtil.d("数据", "乡镇id=" + countyCode);

        // Example: province "P", city "C" with id 12 and county null gives area_id 0 and city_id
        // 12, and the text below becomes "PC" with no separator.
        area_id = county == null ? 0 : county.getId();
        city_id = city == null ? 0 : city.getId();

        String address = "";
        address += province == null ? "" : province.getName();
        address += city == null ? "" : city.getName();
        address += county == null ? "" : county.getName();

        tvAddress.setText(address);
        // Closes the picker once a choice arrives; the null check covers a callback before
        // startProgressDialog has created it.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void dialogclose() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void selectorAreaPosition(int provincePosition, int cityPosition, int countyPosition) {
        this.provincePosition = provincePosition;
        this.cityPosition = cityPosition;
        this.countyPosition = countyPosition;
        LogUtil.d("数据", "省份位置=" + provincePosition);
        LogUtil.d("数据", "城市位置=" + cityPosition);
        LogUtil.d("数据", "乡镇位置=" + countyPosition);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_editddress;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields and click handlers against this activity's window decor
        // view, so every use of those fields must follow this call.
        ButterKnife.bind(this);
    }

    /**
     * Builds the region dialog on the first tap and wires this activity as its listener; later
     * taps show the same instance again.
     */
    public void startProgressDialog() {
        if (dialog != null) {
            dialog.show();
        } else {
            dialog = new BottomDialog(this);
            dialog.setOnAddressSelectedListener(this);
            dialog.setDialogDismisListener(this);
            dialog.setTextSize(14);
            dialog.setIndicatorBackgroundColor(android.R.color.holo_orange_light);
            dialog.setTextSelectedColor(android.R.color.holo_orange_light);
            dialog.setTextUnSelectedColor(android.R.color.holo_blue_light);
            dialog.setSelectorAreaPositionListener(this);
            dialog.show();
        }
    }

    @OnClick({R.id.iv_title_back, R.id.btn_commit, R.id.rl_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.btn_commit:
                // The region text comes from the dialog's selection, not from typing, and is later
                // sent as area_info.
                String name = tvName.getText().toString();
                String phone = etPhone.getText().toString();
                String address = tvAddress.getText().toString();
                String address_xxi = etAddressXxi.getText().toString();
                // Checks run in a fixed order and stop at the first failure, so only one toast
                // shows: name, region, detailed address, then phone format.
                if (TextUtils.isEmpty(name)) {
                    ToastUtil.showToast(this, "请输入您的姓名");
                    return;
                }
                // Passes when any one of the three is set; with only a city chosen, area_id is 0
                // but city_id and the text are not, so the form is accepted.
                if (TextUtils.isEmpty(address) && area_id == 0 && city_id == 0) {
                    ToastUtil.showToast(this, "请选择收货地区");
                    return;
                }
                if (TextUtils.isEmpty(address_xxi)) {
                    ToastUtil.showToast(this, "请输入详细地址");
                    return;
                }
                if (!Validate.isMobile(phone)) {
                    ToastUtil.showToast(AddressEditMntActivity.this, "请输入正确的手机号码");
                    return;
                }

                // Add mode sends no id, and edit mode passes the id taken from the intent.
                if (TextUtils.equals(id,"axid")){
                    httpPost( name, phone, address, address_xxi,area_id,city_id);
                }else {
                    editAddress( name, phone, address, address_xxi,area_id,city_id,id);
                }

                break;
            case R.id.rl_address:
                startProgressDialog();
                break;
        }
    }

    /**
     * Posts a new address to ADD_ADDRESS using the same fields as editAddress except the id.
     */
    private void httpPost(String name, String mobile, String area_info, String address,int area_id, int city_id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("name",name);
        map.put("mobile",mobile);
        map.put("area_info",area_info);
        map.put("address",address);
        map.put("area_id",String.valueOf(area_id));
        map.put("city_id",String.valueOf(city_id));

        OkhttpUtil.okHttpPost(HttpAPI.ADD_ADDRESS, map, getHeaderMap(), new CallBackUtil.CallBackString() {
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
                        // The data key must be present: getString throws when it is missing, and
                        // the catch then skips the toast and finish even on code 200.
                        String data = jsonObject.getString("data");
                        if (TextUtils.equals(code,"200")){
                            ToastUtil.showToast(AddressEditMntActivity.this, "保存成功");
                            finish();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.d(TAG, "解析异常====添加收货地址信息=" + e.toString());
                    }
                }
            }
        });
    }
}
