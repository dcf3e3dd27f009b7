/*
 * Cancels one order that arrives as an AndroidAnnotations @Extra, which OpenStoreActivity sets
 * through OpenStoreCancelActivity_.intent. initView lists that order's products. Tapping tv_chose
 * opens a bottom dialog, and picking a reason there writes it into tv_chose and enables
 * btn_cancel. btn_cancel sends the order id and that text to HttpAPI.CANCEL_ORDER and closes the
 * screen when the response code is 200. tv_chose's text is the only place the chosen reason is
 * kept between the two steps.
 */
package com.android.jinvovocni.ui.store;

import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.jinvovocni.R;
import com.android.jinvovocni.api.HttpAPI;
import com.android.jinvovocni.base.BaseActivity;
import com.android.jinvovocni.bean.Vkorderlist;
import com.android.jinvovocni.http.okhttp.CallBackUtil;
import com.android.jinvovocni.http.okhttp.OkhttpUtil;
import com.android.jinvovocni.ui.store.adapter.OpenStoreOrderItemAdapter;
import com.android.jinvovocni.utils.ToastUtil;
import com.android.jinvovocni.widget.CustomDialog;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import org.json.JSONObject;

@EActivity
public class OpenStoreCancelActivity extends BaseActivity {
    @ViewById(R.id.tv_chose)
    TextView tv_chose;
    @ViewById(R.id.btn_cancel)
    Button btn_cancel;
    @ViewById(R.id.recycler_commodity)
    RecyclerView recycler_commodity;
    @Extra
    Vkorderlist vkorderlist;
    OpenStoreOrderItemAdapter commodityAdapter;


    @Override
    protected void requestPermissions() {

    }

    @Override
    protected void initView(View view, Bundle saveInstanceState) {
        findViewById(R.id.iv_title_back_commen).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity();
            }
        });
        ((TextView)findViewById(R.id.tv_title)).setText("取消订单");
        recycler_commodity.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recycler_commodity.setNestedScrollingEnabled(false);
        // Without the order extra, no adapter is set and the product list stays empty.
        if(vkorderlist!=null){
            commodityAdapter = new OpenStoreOrderItemAdapter(this, vkorderlist.getProduct());
            recycler_commodity.setAdapter(commodityAdapter);
            commodityAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_open_store_pay;
    }

    @Click({R.id.btn_cancel, R.id.tv_chose})
    void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_chose:
                showCauseDailog();
                break;
            case R.id.btn_cancel:
                // The reason sent is whatever tv_chose currently shows; showCauseDailog sets that
                // text and enables the button.
                cancelOrder(tv_chose.getText().toString());
                break;
        }

    }

    private void cancelOrder(String cause) {
        Map<String, String> params = new HashMap<>();
        // The numeric id is sent as a string query parameter.
        params.put("orderId", "" + vkorderlist.getId());
        params.put("reason", cause);
        OkhttpUtil.okHttpGet(HttpAPI.CANCEL_ORDER, params, getHeaderMap(), new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                Log.e("cancelOrder  ", e.toString());
                stopProgressDialog();
            }

            @Override
            public void onResponse(String result) {
                Log.e("cancelOrder  ", result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // getInt throws when "code" is missing or not a number, and that lands in the
                    // catch below as a failure toast.
                    int code = jsonObject.getInt("code");
                    if (code == 200) {
                        ToastUtil.showToast(OpenStoreCancelActivity.this, "取消成功");
                        // Closing here returns to OpenStoreActivity, whose onResume reloads page 1
                        // and so shows the new order state.
                        finishActivity();
                    } else {
                        ToastUtil.showToast(OpenStoreCancelActivity.this, "取消失败");
                    }
                } catch (Exception e) {
                    ToastUtil.showToast(OpenStoreCancelActivity.this, "取消失败");
                    Log.e("cancelOrderException ", e.toString());
                }
            }
        });

    }

    private void showCauseDailog() {
        // A new dialog is built on each tap and is dismissed as soon as a reason is picked.
        CustomDialog dialog = new CustomDialog(this, R.style.customDialog, R.layout.dialog_order_cancel);
        dialog.show();
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
        // The dialog sits at the bottom of the screen. Its attributes are read and then written
        // back unchanged.
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setAttributes(p);
        RadioGroup radioGroup = (RadioGroup) dialog.getCustomView().findViewById(R.id.rg_cancel);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each of the three radio ids writes a fixed reason text. Any other id leaves the
                // text as it was but still enables the button and closes the dialog.
                switch (checkedId) {
                    case R.id.rb_1:
                        tv_chose.setText("买错了");
                        break;
                    case R.id.rb_2:
                        tv_chose.setText("不喜欢了");
                        break;
                    case R.id.rb_3:
                        tv_chose.setText("其他原因");
                        break;
                }
                btn_cancel.setEnabled(true);
                dialog.dismiss();
            }
        });


    }
}
