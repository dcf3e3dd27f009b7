/*
 * Shows a store's comment statistics in four categories: fans, commodity, consultation and find.
 * initView first fills the four count labels from values cached in SharedPrefData and reads the
 * store id. It then calls gethttp, which sends one top-three request with only store_id and three
 * by-type requests with type 1, 2 and 3. Each response callback parses a JSON body with code and
 * data, and writes up to three entries into its own category's numbered rows. The counts are never
 * refreshed from the network, and each request writes only its own rows, so the order in which
 * responses arrive does not change the result.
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

public class PinglFragment extends BaseFragment {

    /**
     * Tag for every Log.d call in the four response callbacks.
     */
    private String TAG = PinglFragment.class.getSimpleName();
    /**
     * Read in initView before gethttp runs, and sent as the store_id parameter on all four
     * requests; it is an empty string when no store_id is saved.
     */
    private String storeid;
    /**
     * This and the next three counts come only from SharedPrefData, defaulting to 0 when the key
     * is absent; nothing in this class writes them back or updates them from a response.
     */
    private int fans_number;
    private int goods_number;
    private int discovery_number;
    private int news_number;
    /**
     * Holds the first inflated root so later onCreateView calls return the same view instead of
     * inflating and binding again.
     */
    private View mView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_statisticcs;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A View may have only one parent, and the fragment machinery adds the returned view to a
        // container, so a root still attached to its old container must be detached before it is
        // returned.
        if (mView != null) {//先判断当前试图控件是否被移除，如果没有被移除就先移除
            ViewGroup viewGroup = (ViewGroup) mView.getParent();
            if (viewGroup != null) {
                viewGroup.removeView(mView);
            }
            return mView;
        }
        // attachToRoot is false because the caller adds the returned view to the container itself;
        // passing container still supplies the layout params.
        View view = inflater.inflate(getLayoutId(),container,false);
        mView = view;
        // Fills every @BindView field through PinglFragment_ViewBinding and keeps the returned
        // Unbinder; on the reuse path above this is skipped, so the fields keep pointing at the
        // cached view.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        //当初始加载前，判断试图控件是否为null
        if (view == null) {
            // Stores a root inflated with no parent into mView; nothing is bound to it in this
            // method.
            mView = LayoutInflater.from(getActivity()).inflate(getLayoutId(),null,false);
        }
        // Must be read before gethttp below, because every request copies storeid into its query
        // map at the moment it is built.
        storeid = SharedPrefData.getString("store_id", "");
        fans_number = SharedPrefData.getInt("fans_number", 0);
        goods_number = SharedPrefData.getInt("goods_number", 0);
        discovery_number = SharedPrefData.getInt("discovery_number", 0);
        news_number = SharedPrefData.getInt("news_number", 0);
        //设置数值
        tvFansa.setText("" + fans_number);
        // Concatenating with an empty string turns the int into its decimal text, so a missing key
        // shows "0" and a stored 12 shows "12".
        tvCommoditya.setText("" + goods_number);
        tvConsultationa.setText("" + news_number);
        tvFinda.setText("" + discovery_number);

        //获取网络数据
        gethttp();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Each category has an icon, a and b labels, rows 1 to 3 and a container; this class writes
     * only the a labels and rows 1 to 3.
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
    /**
     * Set from ButterKnife.bind on the first onCreateView.
     */
    Unbinder unbinder;

    /**
     * 评论前三名   不分类型
     */
    private void gethttp() {
        // The top-three request carries only store_id, with no type parameter.
        HashMap<String, String> map = new HashMap<>();
        map.put("store_id", storeid);

        // The three typed requests in the block below start right after this call without waiting
        // for its response.
        OkhttpUtil.okHttpGet(HttpAPI.COMMENT_TOP3, map, getHeaderMap(),new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                Log.d(TAG, "加载失败");
            }

            @Override
            public void onResponse(String json) {
                // A null body skips parsing, so the rows keep whatever they showed before.
                if (json != null) {
                    Log.d(TAG, "onResponse==" + json);
                    try {
                        JSONObject jsonR = new JSONObject(json);
                        // Only code "200" fills rows. Android's getString converts a numeric 200
                        // into "200" as well, and a missing code key throws JSONException, which
                        // is caught below.
                        if (TextUtils.equals(jsonR.getString("code"), "200")) {
                            JSONArray array = jsonR.getJSONArray("data");
                            if (array.length() > 0) {
                                // Every entry is parsed, but only indices 0 to 2 map to rows. With
                                // two entries, rows 1 and 2 get names and row 3 is left untouched.
                                // With five entries, rows 1 to 3 are filled and entries 3 and 4
                                // are read and ignored.
                                for (int i = 0; i < array.length(); i++) {
                                    JSONObject object = array.getJSONObject(i);
                                    // getString throws JSONException when jww_nickname is missing.
                                    // That ends the loop, and rows already set stay set.
                                    String jww_nickname = object.getString("jww_nickname");
                                    //粉丝
                                    if (i == 0) {
                                        tvFans1.setText(jww_nickname);
                                        tvFans1.setVisibility(View.VISIBLE);
                                    }
                                    if (i == 1) {
                                        tvFans2.setText(jww_nickname);
                                        tvFans2.setVisibility(View.VISIBLE);
                                    }
                                    if (i == 2) {
                                        tvFans3.setText(jww_nickname);
                                        tvFans3.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.d(TAG, "解析异常====评论统计=" + e.toString());
                    }catch (NullPointerException e){
                        e.printStackTrace();
                    }
                }
            }
        });

        //拿到发现类型
        topbytepeFind(1);
        //拿到咨询类型
        topbytepeConsultation(2);
        //拿到商品类型
        topbytepeCommodity(3);
    }

    /**
     * 根据类型查询
     * 发现
     */
    private void topbytepeFind(int type) {
        // Sends type as its decimal text, for example 1 becomes "1"; gethttp passes 1 for this
        // category.
        HashMap<String, String> map = new HashMap<>();
        map.put("store_id", storeid);
        map.put("type", String.valueOf(type));
        OkhttpUtil.okHttpGet(HttpAPI.COMMENT_TOP3BYTEPE, map, getHeaderMap(),new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                Log.d(TAG, "加载失败");
            }

            @Override
            public void onResponse(String json) {
                if (json != null) {
                    Log.d(TAG, "onResponse==" + json);
                    try {
                        JSONObject jsonR = new JSONObject(json);
                        // The same code check as in gethttp applies: anything but "200" leaves the
                        // find rows unchanged.
                        if (TextUtils.equals(jsonR.getString("code"), "200")) {
                            JSONArray array = jsonR.getJSONArray("data");
                            if (array.length() > 0) {
                                // Entries are read by their title key rather than jww_nickname. As
                                // in gethttp, only indices 0 to 2 reach rows, for example one
                                // entry fills and shows only tvFind1.
                                for (int i = 0; i < array.length(); i++) {
                                    JSONObject object = array.getJSONObject(i);
                                    String title = object.getString("title");
                                    if (i == 0) {
                                        tvFind1.setText(title);
                                        tvFind1.setVisibility(View.VISIBLE);
                                    }
                                    if (i == 1) {
                                        tvFind2.setText(title);
                                        tvFind2.setVisibility(View.VISIBLE);
                                    }
                                    if (i == 2) {
                                        tvFind3.setText(title);
                                        tvFind3.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // The parse failure is logged with the exception text, alongside the
                        // printed stack trace.
                        Log.d(TAG, "解析异常====评论统计(区分类型)=" + e.toString());
                    }catch (NullPointerException e){
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * 根据类型查询
     * 咨询
     */
    private void topbytepeConsultation(int type) {
        // Same request as topbytepeFind, called with type 2. The results always go to the
        // consultation rows.
        HashMap<String, String> map = new HashMap<>();
        // storeid is read at call time, so it must already be set by initView.
        map.put("store_id", storeid);
        map.put("type", String.valueOf(type));
        OkhttpUtil.okHttpGet(HttpAPI.COMMENT_TOP3BYTEPE, map, getHeaderMap(),new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                Log.d(TAG, "加载失败");
            }

            @Override
            public void onResponse(String json) {
                if (json != null) {
                    Log.d(TAG, "onResponse==" + json);
                    try {
                        JSONObject jsonR = new JSONObject(json);
                        // Any code other than "200" leaves the consultation rows as they were.
                        if (TextUtils.equals(jsonR.getString("code"), "200")) {
                            JSONArray array = jsonR.getJSONArray("data");
                            if (array.length() > 0) {
                                // Only indices 0 to 2 are shown. An entry without title throws
                                // JSONException, which stops the loop after the rows already
                                // written.
                                for (int i = 0; i < array.length(); i++) {
                                    JSONObject object = array.getJSONObject(i);
                                    String title = object.getString("title");
                                    if (i == 0) {
                                        tvConsultation1.setText(title);
                                        tvConsultation1.setVisibility(View.VISIBLE);
                                    }
                                    if (i == 1) {
                                        tvConsultation2.setText(title);
                                        tvConsultation2.setVisibility(View.VISIBLE);
                                    }
                                    if (i == 2) {
                                        tvConsultation3.setText(title);
                                        tvConsultation3.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.d(TAG, "解析异常====评论统计(区分类型)=" + e.toString());
                    } catch (NullPointerException e){
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * 根据类型查询
     * 商品
     */
    private void topbytepeCommodity(int type) {
        // Same request as topbytepeFind, called with type 3. The results always go to the commodity
        // rows.
        HashMap<String, String> map = new HashMap<>();
        // The query uses the same two keys as the other typed requests: store_id and type.
        map.put("store_id", storeid);
        map.put("type", String.valueOf(type));
        OkhttpUtil.okHttpGet(HttpAPI.COMMENT_TOP3BYTEPE, map, getHeaderMap(),new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                Log.d(TAG, "加载失败");
            }

            @Override
            public void onResponse(String json) {
                if (json != null) {
                    Log.d(TAG, "onResponse==" + json);
                    try {
                        JSONObject jsonR = new JSONObject(json);
                        // Any code other than "200" leaves the commodity rows as they were.
                        if (TextUtils.equals(jsonR.getString("code"), "200")) {
                            JSONArray array = jsonR.getJSONArray("data");
                            if (array.length() > 0) {
                                // With three or more entries, rows 1 to 3 get the first three
                                // titles. With zero entries, the length check skips the loop
                                // entirely.
                                for (int i = 0; i < array.length(); i++) {
                                    JSONObject object = array.getJSONObject(i);
                                    String title = object.getString("title");
                                    if (i == 0) {
                                        tvCommodity1.setText(title);
                                        tvCommodity1.setVisibility(View.VISIBLE);
                                    }
                                    if (i == 1) {
                                        tvCommodity2.setText(title);
                                        tvCommodity2.setVisibility(View.VISIBLE);
                                    }
                                    if (i == 2) {
                                        tvCommodity3.setText(title);
                                        tvCommodity3.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.d(TAG, "解析异常====评论统计(区分类型)=" + e.toString());
                    }catch (NullPointerException e){
                        e.printStackTrace();
                    }
                }
            }
        });
    }
}
