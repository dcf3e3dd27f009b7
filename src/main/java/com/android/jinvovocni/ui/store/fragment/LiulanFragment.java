/*
 * Shows a store's browsing statistics in four sections: fans, commodities, consultations and
 * finds. Each section shows a count read from SharedPrefData and up to three names supplied by the
 * server. initView loads the store id and the four counts and writes the counts into the "a" text
 * views. It then calls gethttp, which sends one GET for the fans list and three GETs to a second
 * endpoint that differ only in a type parameter. Every response handler parses the same envelope
 * (code plus a data array) and writes at most three strings into its section's numbered text
 * views, making each one visible.
 */
package com.android.jinvovocni.ui.store.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.jinvovocni.R;
import com.android.jinvovocni.api.HttpAPI;
import com.android.jinvovocni.base.BaseFragment;
import com.android.jinvovocni.http.okhttp.CallBackUtil;
import com.android.jinvovocni.http.okhttp.OkhttpUtil;
import com.android.jinvovocni.utils.SharedPrefData;
import com.android.jinvovocni.widget.XCRoundImageView;

import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LiulanFragment extends BaseFragment {
    private String TAG = PinglFragment.class.getSimpleName();
    /**
     * Sent as store_id on all four requests; read in initView with "" as the default, so it must
     * be set before gethttp runs.
     */
    private String storeid;
    /**
     * Loaded in initView with 0 when a preference is missing; each is shown by appending it to "",
     * so 12 becomes the text "12".
     */
    private int fans_number, goods_number, discovery_number, news_number;//粉丝数、商品数量、咨询数量、发现问答数量
    /**
     * Fans section: tvFansa holds fans_number, and tvFans1 to tvFans3 receive the first three
     * jww_nickname values from the BROWE_TOP3 response; all fields are assigned by
     * LiulanFragment_ViewBinding.
     */
    @BindView(R.id.iv_fans)
    XCRoundImageView ivFans;
    @BindView(R.id.tv_fansa)
    TextView tvFansa;
    @BindView(R.id.tv_fansb)
    TextView tvFansb;
    @BindView(R.id.tv_fans1)
    TextView tvFans1;
    @BindView(R.id.tv_fans2)
    TextView tvFans2;
    @BindView(R.id.tv_fans3)
    TextView tvFans3;
    @BindView(R.id.rl_fans)
    RelativeLayout rlFans;
    /**
     * Commodity section: tvCommoditya holds goods_number, and tvCommodity1 to tvCommodity3 receive
     * product_name from the type 3 request.
     */
    @BindView(R.id.iv_commodity)
    XCRoundImageView ivCommodity;
    @BindView(R.id.tv_commoditya)
    TextView tvCommoditya;
    @BindView(R.id.tv_commodityb)
    TextView tvCommodityb;
    @BindView(R.id.tv_commodity1)
    TextView tvCommodity1;
    @BindView(R.id.tv_commodity2)
    TextView tvCommodity2;
    @BindView(R.id.tv_commodity3)
    TextView tvCommodity3;
    @BindView(R.id.rl_commodity)
    RelativeLayout rlCommodity;
    /**
     * Consultation section: tvConsultationa holds news_number (not discovery_number), and its
     * three rows receive title from the type 2 request.
     */
    @BindView(R.id.iv_consultation)
    XCRoundImageView ivConsultation;
    @BindView(R.id.tv_consultationa)
    TextView tvConsultationa;
    @BindView(R.id.tv_consultationb)
    TextView tvConsultationb;
    @BindView(R.id.tv_consultation1)
    TextView tvConsultation1;
    @BindView(R.id.tv_consultation2)
    TextView tvConsultation2;
    @BindView(R.id.tv_consultation3)
    TextView tvConsultation3;
    @BindView(R.id.rl_consultation)
    RelativeLayout rlConsultation;
    /**
     * Find section: tvFinda holds discovery_number, and its three rows receive title from the type
     * 1 request.
     */
    @BindView(R.id.iv_find)
    XCRoundImageView ivFind;
    @BindView(R.id.tv_finda)
    TextView tvFinda;
    @BindView(R.id.tv_findb)
    TextView tvFindb;
    @BindView(R.id.tv_find1)
    TextView tvFind1;
    @BindView(R.id.tv_find2)
    TextView tvFind2;
    @BindView(R.id.tv_find3)
    TextView tvFind3;
    @BindView(R.id.rl_find)
    RelativeLayout rlFind;
    /**
     * Root view cached across onCreateView calls, so the same hierarchy and its bound fields are
     * reused instead of inflated again.
     */
    private View mView;
    Unbinder unbinder;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_statisticcs;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // An Android view can have only one parent, so the cached view is detached from its old
        // container before it is returned; handing it back still attached would make the
        // framework's addView throw.
        if (mView != null) {
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) {
                parent.removeView(mView);
            }
            return mView;
        }
        // First creation: inflate without attaching (the container attaches it later), cache the
        // result, then bind the @BindView fields to it.
        View view = inflater.inflate(getLayoutId(), container, false);
        mView = view;
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initView(View v, Bundle savedInstanceState) {
        if (v == null) {
            mView = LayoutInflater.from(getActivity()).inflate(getLayoutId(), null, false);
        }
        // These reads must come before gethttp below, because the requests use storeid.
        storeid = SharedPrefData.getString("store_id", "");
        fans_number = SharedPrefData.getInt("fans_number", 0);
        goods_number = SharedPrefData.getInt("goods_number", 0);
        discovery_number = SharedPrefData.getInt("discovery_number", 0);
        news_number = SharedPrefData.getInt("news_number", 0);
        // The consultation text shows news_number and the find text shows discovery_number,
        // matching the order of the counts in the field comment above.
        tvFansa.setText(fans_number + "");
        tvCommoditya.setText(goods_number + "");
        tvConsultationa.setText(news_number + "");
        tvFinda.setText(discovery_number + "");
        gethttp();
    }

    /**
     * Starts four independent requests, each with its own callback that fills one section; no
     * callback depends on another, so the sections are filled in whatever order the responses are
     * delivered.
     */
    private void gethttp() {
        HashMap<String, String> map = new HashMap<>();
        map.put("store_id", storeid);
        // Sends only store_id; the response's data entries supply the fans names under
        // jww_nickname.
        OkhttpUtil.okHttpGet(HttpAPI.BROWE_TOP3, map, getHeaderMap(), new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                Log.d(TAG, "加载失败");
            }

            @Override
            public void onResponse(String response) {
                // A null response does nothing, so the rows keep their current text and
                // visibility.
                if (response != null) {
                    Log.d(TAG, "onResponse==" + response);
                    try {
                        JSONObject object = new JSONObject(response);
                        // getString turns a numeric code into text, so both 200 and "200" pass;
                        // any other code, or an empty data array, leaves the rows unchanged.
                        if (TextUtils.equals(object.getString("code"), "200")) {
                            JSONArray jsonArr = object.getJSONArray("data");
                            if (jsonArr.length() > 0) {
                                // Every entry is read, but only indices 0 to 2 are shown; with
                                // five entries, rows 1 to 3 get entries 0 to 2 and entries 3 and 4
                                // are read and dropped.
                                for (int i = 0; i < jsonArr.length(); i++) {
                                    JSONObject obj = jsonArr.getJSONObject(i);
                                    String str = obj.getString("jww_nickname");
                                    if (i == 0) {
                                        tvFans1.setText(str);
                                        tvFans1.setVisibility(View.VISIBLE);
                                    }
                                    if (i == 1) {
                                        tvFans2.setText(str);
                                        tvFans2.setVisibility(View.VISIBLE);
                                    }
                                    if (i == 2) {
                                        tvFans3.setText(str);
                                        tvFans3.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        }
                    } catch (JSONException e) {
                        // A missing key or a non-object entry stops the loop at that entry; rows
                        // filled before it keep their new text, and rows after it keep their old
                        // text.
                        e.printStackTrace();
                        Log.d(TAG, "解析异常====浏览统计=" + e.toString());
                    } catch (NullPointerException e) {
                        // Also catches a NullPointerException, such as one from a view field that
                        // is null when the callback runs, and logs it as well.
                        e.printStackTrace();
                        Log.d(TAG, "解析异常====浏览统计=" + e.toString());
                    }
                }
            }
        });
        //浏览top3分1
        browseTop3ByTypeFind(1);
        // Type 2 fills the consultation rows and type 3 the commodity rows, after type 1 for finds
        // on the line above; none of these waits for the fans request.
        browseTop3ByTypeConsultation(2);
        browseTop3ByTypeCommodity(3);
    }

    /**
     * Fills the find rows from the typed endpoint; gethttp passes 1, and the type argument is sent
     * as its decimal string.
     */
    private void browseTop3ByTypeFind(int type) {
        HashMap<String, String> map = new HashMap<>();
        map.put("store_id", storeid);
        map.put("type", String.valueOf(type));
        OkhttpUtil.okHttpGet(HttpAPI.BROW_SETOP3BYTYPE, map, getHeaderMap(), new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                Log.d(TAG, "加载失败");
            }

            @Override
            public void onResponse(String response) {
                if (response != null) {
                    Log.d(TAG, "onResponse==" + response);
                    try {
                        JSONObject object = new JSONObject(response);
                        if (TextUtils.equals(object.getString("code"), "200")) {
                            JSONArray jsonArr = object.getJSONArray("data");
                            if (jsonArr.length() > 0) {
                                for (int i = 0; i < jsonArr.length(); i++) {
                                    JSONObject obj = jsonArr.getJSONObject(i);
                                    // Entries of this type carry their text under title; an entry
                                    // without it stops the loop through the JSONException path.
                                    String str = obj.getString("title");
                                    if (i == 0) {
                                        tvFind1.setText(str);
                                        tvFind1.setVisibility(View.VISIBLE);
                                    }
                                    if (i == 1) {
                                        tvFind2.setText(str);
                                        tvFind2.setVisibility(View.VISIBLE);
                                    }
                                    if (i == 2) {
                                        tvFind3.setText(str);
                                        tvFind3.setVisibility(View.VISIBLE);
                                    }
                                }

                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.d(TAG, "解析异常====浏览统计(区分类型)1=" + e.toString());
                    } catch (NullPointerException e) {
                        // Unlike the JSON branch, a NullPointerException here only prints its
                        // stack trace and writes nothing to the log.
                        e.printStackTrace();
                    }
                }
            }
        });

    }

    /**
     * Same flow as browseTop3ByTypeFind, with the rows going to the consultation section; gethttp
     * passes 2.
     */
    private void browseTop3ByTypeConsultation(int type) {
        HashMap<String, String> map = new HashMap<>();
        map.put("store_id", storeid);
        map.put("type", String.valueOf(type));
        OkhttpUtil.okHttpGet(HttpAPI.BROW_SETOP3BYTYPE, map, getHeaderMap(), new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                Log.d(TAG, "加载失败");
            }

            @Override
            public void onResponse(String response) {
                if (response != null) {
                    Log.d(TAG, "onResponse==" + response);
                    try {
                        JSONObject object = new JSONObject(response);
                        if (TextUtils.equals(object.getString("code"), "200")) {
                            JSONArray jsonArr = object.getJSONArray("data");
                            if (jsonArr.length() > 0) {
                                for (int i = 0; i < jsonArr.length(); i++) {
                                    JSONObject obj = jsonArr.getJSONObject(i);
                                    String str = obj.getString("title");
                                    if (i == 0) {
                                        tvConsultation1.setText(str);
                                        tvConsultation1.setVisibility(View.VISIBLE);
                                    }
                                    if (i == 1) {
                                        tvConsultation2.setText(str);
                                        tvConsultation2.setVisibility(View.VISIBLE);
                                    }
                                    if (i == 2) {
                                        tvConsultation3.setText(str);
                                        tvConsultation3.setVisibility(View.VISIBLE);
                                    }
                                }

                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.d(TAG, "解析异常====浏览统计(区分类型)2=" + e.toString());
                    } catch (NullPointerException e) {
                        e.printStackTrace();

                    }
                }
            }
        });

    }

    /**
     * Same flow again, with type 3, filling the commodity rows from product_name instead of title.
     */
    private void browseTop3ByTypeCommodity(int type) {
        HashMap<String, String> map = new HashMap<>();
        map.put("store_id", storeid);
        map.put("type", String.valueOf(type));
        OkhttpUtil.okHttpGet(HttpAPI.BROW_SETOP3BYTYPE, map, getHeaderMap(), new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                Log.d(TAG, "加载失败");
            }

            @Override
            public void onResponse(String response) {
                if (response != null) {
                    Log.d(TAG, "onResponse==" + response);
                    try {
                        JSONObject object = new JSONObject(response);
                        if (TextUtils.equals(object.getString("code"), "200")) {
                            JSONArray jsonArr = object.getJSONArray("data");
                            if (jsonArr.length() > 0) {
                                for (int i = 0; i < jsonArr.length(); i++) {
                                    JSONObject obj = jsonArr.getJSONObject(i);
                                    String str = obj.getString("product_name");
                                    if (i == 0) {
                                        tvCommodity1.setText(str);
                                        tvCommodity1.setVisibility(View.VISIBLE);
                                    }
                                    if (i == 1) {
                                        tvCommodity2.setText(str);
                                        tvCommodity2.setVisibility(View.VISIBLE);
                                    }
                                    if (i == 2) {
                                        tvCommodity3.setText(str);
                                        tvCommodity3.setVisibility(View.VISIBLE);
                                    }
                                }

                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.d(TAG, "解析异常====浏览统计(区分类型)3=" + e.toString());
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
