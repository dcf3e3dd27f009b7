/*
 * Lists the user's followed stores in a vertical list and lets each row be unfollowed. initView
 * sets up the title bar, creates FollowAdapter over followStoreInfoslst, then issues a GET for the
 * list; the response fills that same list and the adapter is told to redraw. A tap on a row's
 * tv_cancle view posts an unfollow request, and on success the row with that store_id is taken out
 * of the list. Both requests send getHeaderMap() as headers and treat only a code of "200" as
 * success.
 */
package com.android.jinvovocni.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.jinvovocni.R;
import com.android.jinvovocni.api.HttpAPI;
import com.android.jinvovocni.base.BaseActivity;
import com.android.jinvovocni.bean.FollowStoreInfo;
import com.android.jinvovocni.http.okhttp.CallBackUtil;
import com.android.jinvovocni.http.okhttp.OkhttpUtil;
import com.android.jinvovocni.ui.store.adapter.FollowAdapter;
import com.android.jinvovocni.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyFollowActivity extends BaseActivity {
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
    @BindView(R.id.recycler_statisticcs)
    RecyclerView recyclerStatisticcs;
    /**
     * Log tag, taken from the class name.
     */
    private String TAG = MyFollowActivity.class.getSimpleName();
    /**
     * Shared with FollowAdapter and changed in place by both network callbacks; each change is
     * followed by notifyDataSetChanged so that the rows match the list.
     */
    private List<FollowStoreInfo> followStoreInfoslst = new ArrayList<>();
    private FollowAdapter followAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_myfollow;
    }

    @Override
    protected void requestPermissions() {
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // The adapter is attached before the request starts, so the response's
        // notifyDataSetChanged always has an adapter to reach.
        setTile();
        onAdapter();
        gethttp();
    }

    /**
     * 我的关注
     */
    private void gethttp() {
        // Sends no query parameters. For a non-null body with code "200", each item of data gives
        // store_id from its top level, and store_name and store_headimg from its nested store
        // object; for example, two items become two FollowStoreInfo rows appended to the list.
        OkhttpUtil.okHttpGet(HttpAPI.FOOLOW_STORE, null, getHeaderMap(), new CallBackUtil.CallBackString() {


            @Override
            public void onFailure(Call call, Exception e) {
                // A network failure is only logged, and the list keeps whatever it already held.
                Log.d(TAG, "加载失败");
            }

            @Override
            public void onResponse(String respons) {
                if (respons != null) {
                    Log.d(TAG, "onResponse==" + respons);
                    try {
                        JSONObject object = new JSONObject(respons);
                        // getString throws JSONException when code is missing, which drops to the
                        // catch below before the list is touched.
                        String code = object.getString("code");
                        if (TextUtils.equals(code, "200")) {
                            JSONArray jsonArray = object.getJSONArray("data");
                            // An empty data array skips the loop but still notifies the adapter.
                            if (jsonArray.length() > 0) {
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    String store_id = jsonObject.getString("store_id");
                                    // A missing store object or a missing field inside it throws,
                                    // and parsing stops at that item through the catch below.
                                    JSONObject jsonObject1 = jsonObject.getJSONObject("store");
                                    String store_name = jsonObject1.getString("store_name");
                                    String store_headimg = jsonObject1.getString("store_headimg");
                                    FollowStoreInfo storeInfo = new FollowStoreInfo();
                                    storeInfo.setStore_id(store_id);
                                    storeInfo.setStore_name(store_name);
                                    storeInfo.setStore_headimg(store_headimg);
                                    followStoreInfoslst.add(storeInfo);
                                }
                            }
                            followAdapter.notifyDataSetChanged();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.d(TAG, "解析异常=====我的关注" + e.toString());
                    }
                }
            }
        });
    }

    private void onAdapter() {
        followAdapter = new FollowAdapter(this, followStoreInfoslst);
        recyclerStatisticcs.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerStatisticcs.setAdapter(followAdapter);
        // Turns off nested scrolling, so an enclosing scrolling parent handles the list's scroll.
        recyclerStatisticcs.setNestedScrollingEnabled(false);
        // Row taps arrive in itemClickListener with the tapped view and the row's position.
        followAdapter.setOnItemClickListener(itemClickListener);
    }

    /**
     * Sets the title text and hides four of the header's optional views.
     */
    private void setTile() {
        tvTitle.setText(R.string.action_myfollow);
        tvLeftText.setVisibility(View.GONE);
        tvSearch.setVisibility(View.GONE);
        tvAdd.setVisibility(View.GONE);
        tvRightText.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and hooks iv_title_back to onViewClicked once the base
        // class's onCreate has run.
        ButterKnife.bind(this);
    }


    /**
     * Bound by ButterKnife to the back container, and closes this screen.
     */
    @OnClick(R.id.iv_title_back)
    public void onViewClicked() {
        finish();
    }

    private FollowAdapter.OnItemClickListener itemClickListener = new FollowAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, FollowAdapter.ViewName viewName, int position) {
            // Dispatch uses the id of the tapped child view rather than the row, so one row can
            // hold several tap targets.
            switch (view.getId()) {
                case R.id.tv_cancle:
                    // position indexes followStoreInfoslst directly, so it must match the
                    // adapter's current order; for example, tapping cancel on the third row sends
                    // the store_id of element 2.
                    String store_id = followStoreInfoslst.get(position).getStore_id();
                    delete(store_id);
                    break;
                default:
                    // Any other view id only shows a toast with the position, such as
                    // "onItemClick==2".
                    ToastUtil.showToast(MyFollowActivity.this, "onItemClick==" + position);
                    break;
            }
        }

        @Override
        public void onItemLongClick(View view) {

        }
    };

    /**
     * 取消店铺关注
     */
    private void delete(final String store_id) {
        // The row is found again by store_id after the response arrives.
        HashMap<String, String> params = new HashMap<>();
        // The server identifies the store to unfollow by the store_id form field alone.
        params.put("store_id", store_id);
        OkhttpUtil.okHttpPost(HttpAPI.UNFOLLOW, params, getHeaderMap(), new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                Log.d(TAG, "加载失败");
            }

            @Override
            public void onResponse(String respons) {
                if (respons != null) {
                    Log.d(TAG, "onResponse==" + respons);
                    try {
                        JSONObject object = new JSONObject(respons);
                        String code = object.getString("code");
                        if (TextUtils.equals(code, "200")) {
                            // Removes the row whose store_id matches, since the list may have
                            // shifted while the request was pending. Nothing is removed if it is
                            // already gone.
                            for (int i = 0; i < followStoreInfoslst.size(); i++) {
                                if (TextUtils.equals(followStoreInfoslst.get(i).getStore_id(), store_id)) {
                                    followStoreInfoslst.remove(i);
                                    break;
                                }
                            }
                            followAdapter.notifyDataSetChanged();
                            ToastUtil.showToast(MyFollowActivity.this, "取消成功");
                        } else {
                            // On a non-200 code the server's message text is shown, and the list
                            // is left as it is.
                            ToastUtil.showToast(MyFollowActivity.this, object.getString("message"));
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.d(TAG, "解析异常=====取消店铺关注" + e.toString());
                    }
                }
            }
        });
    }
}
