/*
 * Shows the user's stored real-name verification data and lets it be submitted to the server.
 * initView reads the phone, name and ID number saved in SharedPrefData and fills the three fields;
 * the ID number is first passed through DigitUtil.idCardHide. It then attaches two TextWatchers
 * and makes every field non-focusable. The watchers reset the status icons and the submit view's
 * background and enabled state from the name and ID fields. A click on the submit view runs the
 * checks in onViewClicked, and when all pass, gethttp posts the three field values; a response
 * code of "200" opens ArtificialCertActivity with the name and ID number as extras.
 */
package com.android.jinvovocni.ui.certification;

import android.content.Intent;
import android.os.Bundle;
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
import com.android.jinvovocni.utils.DigitUtil;
import com.android.jinvovocni.utils.SharedPrefData;
import com.android.jinvovocni.utils.StrUtils;
import com.android.jinvovocni.utils.ToastUtil;
import com.android.jinvovocni.utils.Validate;

import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class CertificationDataActivity extends BaseActivity {
    @BindView(R.id.tv_content)
    TextView tvContent;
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

    /**
     * Log tag for the request and JSON-parsing messages written in gethttp.
     */
    private String TAG = CertificationDataActivity.class.getSimpleName();
    /**
     * Values cached from SharedPrefData in initView; a missing key gives an empty string because
     * of the "" defaults.
     */
    private String userName;
    private String REAL_NAME;
    private String ID_CARD;
    private Intent intent;
    private String realNameState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills every @BindView field and wires the @OnClick handler for the five listed ids.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        // Layout resource handed to BaseActivity.
        return R.layout.renzheng_acrivity;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        setTile();
        // The "" defaults make absent keys arrive as empty strings, so the isEmpty checks in
        // setInitView pick the placeholder or leave a field unchanged.
        userName = SharedPrefData.getString("userphone", "");
        REAL_NAME = SharedPrefData.getString("realName", "");
        ID_CARD = SharedPrefData.getString("idcard", "");
        editRenMobile.setText(userName);
        setInitView(REAL_NAME, ID_CARD, userName);
        // The listeners are added only after the fields are filled, so filling them does not run
        // the watchers; icon and button state change only on later text changes.
        editRenName.addTextChangedListener(textWatcher);
        editRenNameNumber.addTextChangedListener(mtextWatcher);
        // With focus disabled the fields cannot take keyboard input; the shared text_txetsf colour
        // below gives all three the same display style.
        editRenName.setFocusable(false);
        editRenNameNumber.setFocusable(false);
        editRenMobile.setFocusable(false);
        editRenName.setTextColor(getResources().getColor(R.color.text_txetsf));
        editRenNameNumber.setTextColor(getResources().getColor(R.color.text_txetsf));
        editRenMobile.setTextColor(getResources().getColor(R.color.text_txetsf));

    }

    /**
     * An empty name or ID leaves that field as it is. An empty phone is replaced by fixed
     * placeholder text. The ID field receives the masked form from DigitUtil.idCardHide, not the
     * stored value.
     */
    private void setInitView(String real_name, String id_card, String userName) {
        if (!TextUtils.isEmpty(real_name)) {
            editRenName.setText(real_name);
        }

        if (!TextUtils.isEmpty(id_card)) {
            editRenNameNumber.setText(DigitUtil.idCardHide(id_card));
        }

        if (!TextUtils.isEmpty(userName)) {
            editRenMobile.setText(userName);
        } else {
            editRenMobile.setText("未注册手机号");
        }
    }

    /**
     * Sets the header title and hides the unused header items. It also sets the submit view
     * renzhengTijiao to GONE; the watchers below change only its background and enabled state,
     * never its visibility.
     */
    private void setTile() {
        tvTitle.setText(R.string.shiming_renzheng);
        tvLeftText.setVisibility(View.GONE);
        tvSearch.setVisibility(View.GONE);
        tvAdd.setVisibility(View.GONE);
        tvRightText.setVisibility(View.GONE);
        tvContent.setVisibility(View.GONE);
        renzhengTijiao.setVisibility(View.GONE);
    }

    @Override
    protected void requestPermissions() {

    }

    /**
     * Dispatches on the clicked view's id. The two icon ids do nothing, and
     * image_login_clean_mobile falls through to default, so only back and submit have an effect.
     */
    @OnClick({R.id.iv_title_back, R.id.image_login_clean_mobile, R.id.edit_ren_name_img, R.id.edit_ren_name_number_img, R.id.renzheng_tijiao})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.edit_ren_name_img:
                break;
            case R.id.edit_ren_name_number_img:
                break;
            case R.id.renzheng_tijiao:

                // Text is read at click time, so it reflects whatever the fields hold now.
                String mobile = editRenMobile.getText().toString();
                String real = editRenName.getText().toString();
                String ID_card = editRenNameNumber.getText().toString();

                // Checks run in order: name, then mobile, then ID. The first failure shows its
                // toast and returns, so gethttp runs only when all three pass. For example, an
                // empty name with a valid phone shows only the name toast.
                if (TextUtils.isEmpty(real)) {
                    ToastUtil.showToast(this, "请输入姓名");
                    return;
                }

                if (!Validate.isMobile(mobile)) {
                    ToastUtil.showToast(this, "请输入合法手机号码");
                    return;
                }

                if (!Validate.isLegalId(ID_card)) {
                    ToastUtil.showToast(this, "请输入合法身份证号码");
                    return;
                }
                gethttp();
                break;
            default:
                break;
        }
    }

    /**
     * Builds the form parameters by reading the fields again rather than reusing the values
     * checked in onViewClicked. It posts them to HttpAPI.REALNAMEAUTHEN_TICATION with the headers
     * from getHeaderMap.
     */
    private void gethttp() {

        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", editRenMobile.getText().toString());
        params.put("real_name", editRenName.getText().toString());
        params.put("id_card", editRenNameNumber.getText().toString());
        OkhttpUtil.okHttpPost(HttpAPI.REALNAMEAUTHEN_TICATION, params, getHeaderMap(), new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                // A failed request is only logged; the user sees no message.
                Log.d(TAG, "加载失败");
            }

            @Override
            public void onResponse(String response) {
                // A null response is ignored without any log or message.
                if (response != null) {
                    Log.d(TAG, "onResponse==" + response);
                    try {
                        //创建json对象
                        JSONObject jsonObject = new JSONObject(response);

                        // JSONObject.getString turns a numeric code into its text, so 200 and
                        // "200" both match. A missing "code" key throws JSONException and goes to
                        // the catch below.
                        String code = jsonObject.getString("code");
                        // Any other code does nothing; only "200" moves on to the next screen.
                        if (TextUtils.equals(code, "200")) {
                            Intent intent = new Intent(CertificationDataActivity.this, ArtificialCertActivity.class);
                            intent.putExtra("real_name", editRenName.getText().toString());//真实姓名
                            intent.putExtra("id_card", editRenNameNumber.getText().toString());//身份证号
                            startActivity(intent);
                        }


                    } catch (JSONException e) {
                        // Malformed JSON or a missing code ends here and is logged only.
                        e.printStackTrace();
                        Log.d(TAG, "解析异常=====实名认证" + e.toString());
                    }

                }
            }
        });


    }

    /**
     * Watcher on the name field. Only afterTextChanged does work, and it reads both fields
     * directly instead of using the Editable it is given.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {


            // A length of 2 to 12 plus StrUtils.isName selects icon_cwts_srk; anything else
            // selects icon_zcts_srk. For example, a one-character name gets icon_zcts_srk.
            if (editRenName.getText().toString().length() >= 2 && editRenName.getText().toString().length() <= 12 &&
                    StrUtils.isName(editRenName.getText().toString())) {
                editRenNameImg.setVisibility(View.VISIBLE);
                editRenNameImg.setBackgroundResource(R.mipmap.icon_cwts_srk);
            } else {
                editRenNameImg.setVisibility(View.VISIBLE);
                editRenNameImg.setBackgroundResource(R.mipmap.icon_zcts_srk);
            }
            // Runs after the branch above, so empty text always ends with the icon hidden,
            // whichever image was just set.
            if (editRenName.getText().toString().equals("")) {
                editRenNameImg.setVisibility(View.INVISIBLE);
            }


            // The button turns red and enabled only when the ID passes isIDCard and the name
            // passes isName. The 2–12 length bound is not applied here, so a 13-character name
            // that passes isName can still enable it.
            if (StrUtils.isIDCard(editRenNameNumber.getText().toString())
                    && StrUtils.isName(editRenName.getText().toString())) {
                renzhengTijiao.setBackgroundResource(R.drawable.btn_bg_red);
                renzhengTijiao.setEnabled(true);
            } else {
                renzhengTijiao.setBackgroundResource(R.drawable.btn_bg_gray);
                renzhengTijiao.setEnabled(false);
            }
        }
    };

    /**
     * Watcher on the ID field, with the same structure as the name watcher.
     */
    private TextWatcher mtextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

            // A failing isIDCard gives icon_zcts_srk and a passing one gives icon_cwts_srk, the
            // same pairing the name watcher uses.
            if (!StrUtils.isIDCard(editRenNameNumber.getText().toString())) {
                editRenNameNumberImg.setVisibility(View.VISIBLE);
                editRenNameNumberImg.setBackgroundResource(R.mipmap.icon_zcts_srk);
            } else {
                editRenNameNumberImg.setVisibility(View.VISIBLE);
                editRenNameNumberImg.setBackgroundResource(R.mipmap.icon_cwts_srk);
            }
            if (editRenNameNumber.getText().toString().equals("")) {
                editRenNameNumberImg.setVisibility(View.INVISIBLE);
            }


            // Same rule as the name watcher, so the button state does not depend on which field
            // changed last.
            if (StrUtils.isIDCard(editRenNameNumber.getText().toString()) && StrUtils.isName(editRenName.getText().toString())) {
                renzhengTijiao.setBackgroundResource(R.drawable.btn_bg_red);
                renzhengTijiao.setEnabled(true);
            } else {
                renzhengTijiao.setBackgroundResource(R.drawable.btn_bg_gray);
                renzhengTijiao.setEnabled(false);
            }
        }
    };
}
