/*
 * Shows a store's sales statistics screen: it inflates one root view and reuses it, binds its
 * widgets with ButterKnife, fills four count labels from values stored in SharedPrefData, and then
 * asks the server for two top-three lists. onCreateView builds the view once and keeps it in
 * mView. initView reads the stored store id and counts, hides the consultation and find rows, and
 * calls gethttp. gethttp sends two separate GET requests keyed by store_id, and each callback
 * writes up to three names into its own row of text views, so the two rows can fill in either
 * order.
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

/**
 * Holds four statistic rows (fans, commodity, consultation, find), each made of an icon, two
 * labels, three ranked entries and a container layout; initView leaves only the fans and commodity
 * rows visible.
 */
public class SellFragment extends BaseFragment {
    private String TAG = SellFragment.class.getSimpleName();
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
    Unbinder unbinder;
    /**
     * Store id read from preferences in initView and sent as the store_id query parameter of both
     * requests; it is an empty string when nothing was stored.
     */
    private String storeid;
    /**
     * These counts are read from preferences with a default of 0 and shown as plain text in the
     * "a" label of their row.
     */
    private int fans_number;
    private int goods_number;
    private int discovery_number;
    private int news_number;
    /**
     * Root view kept across calls to onCreateView, so the same view tree and the widgets bound to
     * it are reused instead of inflated again.
     */
    private View mView;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        //判断已经赋值到View上的mView是否为空，如果不为空就证明之前已经赋值过了
        if (mView != null) {
            //把mView从它的父组件中移除，
            ViewGroup parent = (ViewGroup) mView.getParent();
            // A cached view may still be attached to its old parent, and Android throws
            // IllegalStateException when a view that already has a parent is added to another one,
            // so it is detached first.
            if (parent != null) {
                parent.removeView(mView);
            }
            //设置返回之前的值
            return mView;
        }
        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself.
        View inflate = inflater.inflate(getLayoutId(), container, false);
        mView = inflate;
        // Binding happens only on this first inflation; the reuse path returns before reaching it,
        // so the fields keep pointing into the same tree.
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }
    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // When no view is supplied, a detached copy of the layout is inflated into mView.
        if (view == null) {
            mView = LayoutInflater.from(getActivity()).inflate(getLayoutId(), null, false);
        }
        storeid = SharedPrefData.getString("store_id", "");
        fans_number = SharedPrefData.getInt("fans_number", 0);
        goods_number = SharedPrefData.getInt("goods_number", 0);
        discovery_number = SharedPrefData.getInt("discovery_number", 0);
        news_number = SharedPrefData.getInt("news_number", 0);
        // Appending "" turns the int into its decimal text, so 12 becomes "12"; passing the bare
        // int to setText would be read as a string resource id.
        tvFansa.setText(fans_number + "");
        tvCommoditya.setText(goods_number + "");
        tvConsultationa.setText(news_number + "");
        tvFinda.setText(discovery_number + "");
        // The consultation and find rows are hidden, so their counts are written but not seen.
        rlConsultation.setVisibility(View.GONE);
        rlFind.setVisibility(View.GONE);
        // The fetch starts only after storeid has been read, because both requests send it.
        gethttp();
    }
    /**
     * Sends the fans request and the commodity request one after the other without waiting;
     * neither depends on the other's result.
     */
    private void gethttp() {
        HashMap<String, String> stringHashMap = new HashMap<>();
        stringHashMap.put("store_id", storeid);
        // Fans request: a failure is only logged, and the three fan entries keep whatever state
        // the layout gave them.
        OkhttpUtil.okHttpGet(HttpAPI.FANS_BUYTOP3, stringHashMap, getHeaderMap(), new CallBackUtil.CallBackString() {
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
                        // The code is compared as text, and any value other than "200" leaves the
                        // row untouched.
                        if (TextUtils.equals(code, "200")) {
                            JSONArray data = jsonObject.getJSONArray("data");
                            String jww_nickname;
                            // Entries map by position: indexes 0, 1 and 2 go to tvFans1, tvFans2
                            // and tvFans3 and make them visible, and later entries are read but
                            // ignored. For example, a two-name array shows tvFans1 and tvFans2,
                            // tvFans3 stays as the layout set it, and an empty array changes
                            // nothing.
                            if (data.length() > 0) {
                                for (int j = 0; j < data.length(); j++) {
                                    JSONObject jsonObjectTeam = data.getJSONObject(j);
                                    jww_nickname = jsonObjectTeam.getString("jww_nickname");
                                    if (j == 0) {
                                        tvFans1.setText(jww_nickname);
                                        tvFans1.setVisibility(View.VISIBLE);
                                    }
                                    if (j == 1) {
                                        tvFans2.setText(jww_nickname);
                                        tvFans2.setVisibility(View.VISIBLE);
                                    }
                                    if (j == 2) {
                                        tvFans3.setText(jww_nickname);
                                        tvFans3.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        }
                    } catch (JSONException e) {
                        // A missing key or a data field that is not an array throws here; names
                        // already written for earlier entries stay on screen.
                        e.printStackTrace();
                        Log.d(TAG, "解析异常====粉丝购买商品统计=" + e.toString());
                    } catch (NullPointerException e) {
                        // A NullPointerException from parsing or from the view updates is only
                        // printed.
                        e.printStackTrace();
                    }
                }
            }
        });
        HashMap<String, String> stringHashMap2 = new HashMap<>();
        stringHashMap2.put("store_id", storeid);
        // Commodity request follows the same steps as the fans request, but reads product_name
        // into tvCommodity1 to tvCommodity3.
        OkhttpUtil.okHttpGet(HttpAPI.BUY_GOODSTOP3, stringHashMap2, getHeaderMap(), new CallBackUtil.CallBackString() {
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
                        if (TextUtils.equals(code, "200")) {
                            JSONArray data = jsonObject.getJSONArray("data");
                            String product_name;
                            if (data.length() > 0) {
                                for (int j = 0; j < data.length(); j++) {
                                    JSONObject jsonObjectTeam = data.getJSONObject(j);
                                    product_name = jsonObjectTeam.getString("product_name");
                                    if (j == 0) {
                                        tvCommodity1.setText(product_name);
                                        tvCommodity1.setVisibility(View.VISIBLE);
                                    }
                                    if (j == 1) {
                                        tvCommodity2.setText(product_name);
                                        tvCommodity2.setVisibility(View.VISIBLE);
                                    }
                                    if (j == 2) {
                                        tvCommodity3.setText(product_name);
                                        tvCommodity3.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.d(TAG, "解析异常====商品购买最多统计=" + e.toString());
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }
    @Override
    public void onDestroyView() {
        // Only delegates to super; unbinder is not called here, so the bound fields and mView stay
        // referenced and a later onCreateView can return the same tree.
        super.onDestroyView();
    }
    @Override
    protected int getLayoutId() {
        // The same layout serves the first inflation in onCreateView and the fallback inflation in
        // initView.
        return R.layout.fragment_statisticcs;
    }
}
