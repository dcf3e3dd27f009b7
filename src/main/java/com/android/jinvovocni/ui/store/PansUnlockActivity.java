/*
 * Shows a paged list of fans, requested with is_lock set to "1" for the store id saved in shared
 * preferences, and lets the button on a row send an unlock request for that fan. initView sets up
 * the title bar and the XRecyclerView. onResume, pull-to-refresh, load-more, a successful unlock
 * and a 1002 activity result all reset or advance pageNo and then call getFanslist. getFanslist
 * parses the JSON reply into FanslistInfo items and merges them into fanslistInfoslst. The adapter
 * holds that same list object, so each change to it is followed by notifyDataSetChanged. onLoad
 * then ends the list's refresh and load-more indicators.
 */
package com.android.jinvovocni.ui.store;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.jinvovocni.R;
import com.android.jinvovocni.api.HttpAPI;
import com.android.jinvovocni.base.BaseActivity;
import com.android.jinvovocni.bean.FanslistInfo;
import com.android.jinvovocni.http.okhttp.CallBackUtil;
import com.android.jinvovocni.http.okhttp.OkhttpUtil;
import com.android.jinvovocni.utils.SharedPrefData;
import com.android.jinvovocni.widget.RecyclerViewAdapter;
import com.android.jinvovocni.widget.xrecycleview.GridSpacingItemDecoration;
import com.android.jinvovocni.widget.xrecycleview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Title:PansUnlockActivity
 * 注释：粉丝黑名单
 */
public class PansUnlockActivity extends BaseActivity implements RecyclerViewAdapter.onSlidingViewClickListener {
    /**
     * Tag used for every Log.d call in this activity.
     */
    private String TAG = PansUnlockActivity.class.getSimpleName();

    @BindView(R.id.iv_title_back)
    LinearLayout ivTitleBack;
    @BindView(R.id.tv_left_text)
    TextView tvLeftText;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_search)
    ImageView tvSearch;
    @BindView(R.id.tv_add)
    ImageView tvAdd;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.recycler)
    XRecyclerView listView;
    @BindView(R.id.ll_add)
    LinearLayout llAdd;

    /**
     * Backing list shared with the adapter by reference; it is only cleared and refilled in place,
     * so the adapter always sees the current rows without being given a new list.
     */
    private List<FanslistInfo> fanslistInfoslst = new ArrayList<FanslistInfo>();
    //控制recycleview
    private RecyclerViewAdapter shopkeeperAdapter;

    private boolean lststate = true;
    /**
     * Sent unchanged as the is_lock query parameter on every list request.
     */
    private String is_lock="1";
    /**
     * Page number sent as page, starting at 1; it is reset to 1 before a full reload, incremented
     * for load-more, and stepped back when a load-more request fails.
     */
    private int pageNo=1;
    private int total;

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        setTile();
        onRefreshListener();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_panslst;
    }


    /**
     * Configures the list and routes its pull-to-refresh and load-more gestures to getFanslist
     * through pageNo.
     */
    private void onRefreshListener() {
        //设置上拉下拉加载更多
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        listView.setLayoutManager(layoutManager);
        //添加分割线
        listView.addItemDecoration(new GridSpacingItemDecoration(getResources().getDimensionPixelSize(R.dimen.dip_size)));
        //设置适配器
        shopkeeperAdapter = new RecyclerViewAdapter(this, fanslistInfoslst);
        listView.setAdapter(shopkeeperAdapter);
        listView.setItemAnimator(new DefaultItemAnimator());
        // Row button clicks come back to onDeleteBtnCilck and onItemClick in this activity.
        shopkeeperAdapter.setOnSlidListener(this);
        listView.setPullRefreshEnabled(true);
        listView.setLoadingMoreEnabled(true);
        listView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Going back to page 1 makes the reply replace the rows instead of appending to
                // them.
                pageNo=1;
                startProgressDialog("加载中...");
                getFanslist();
            }

            @Override
            public void onLoadMore() {
                // The increment happens before the request; onFailure undoes it, so a failed
                // load-more is retried with the same page.
                pageNo++;
                getFanslist();
            }
        });
    }



    /**
     * 获取粉丝列表
     */
    private void getFanslist() {
        // Falls back to an empty string when no store id has been saved.
        String store_id = SharedPrefData.getString("store_id", "");
        HashMap<String, String> parms = new HashMap<>();
        parms.put("store_id", store_id);
        parms.put("is_lock", is_lock);
        parms.put("page", String.valueOf(pageNo));
        parms.put("page_size", "10");
        OkhttpUtil.okHttpGet(HttpAPI.FANS_LIST, parms, getHeaderMap(), new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                Log.d(TAG, "加载失败");
                // Undoes the load-more increment so the next attempt asks for the same page. For
                // example, if page 3 fails, pageNo goes back to 2 and the next load-more asks for
                // 3 again. Page 1 is left as is so it never drops to 0.
                if (pageNo > 1) {
                    pageNo--;
                }
                onLoad();
                stopProgressDialog();
            }

            @Override
            public void onResponse(String response) {
                if (response != null) {
                    Log.d(TAG, "onResponse==" + response);
                    JSONObject obj = null;
                    try {

                        obj = new JSONObject(response);
                        // getString throws JSONException when "code" is absent, which sends
                        // control to the catch block.
                        String code = obj.getString("code");
                        // The dialog closes as soon as the code is read, before it is checked, so
                        // replies that are not 200 close it too.
                        stopProgressDialog();
                        // Rows are collected here first. A missing key in any row throws before
                        // the merge below, so a page is either added whole or not at all.
                        List<FanslistInfo> mFanslistInfos = new ArrayList<FanslistInfo>();

                        // Only code "200" touches the list; other codes skip straight to onLoad.
                        if (TextUtils.equals(code, "200")) {
                            JSONObject jsonObject = obj.getJSONObject("data");
                            // The rows sit in a "data" array nested inside the top-level "data"
                            // object.
                            JSONArray jsonary = jsonObject.getJSONArray("data");
                            if (jsonary.length() > 0) {
                                for (int i = 0; i < jsonary.length(); i++) {
                                    JSONObject objary = jsonary.getJSONObject(i);
                                    int id = objary.getInt("id");
                                    String user_id = objary.getString("user_id");
                                    int store_id = objary.getInt("store_id");
                                    String remark = objary.getString("remark");
                                    String jww_nickname = objary.getString("jww_nickname");
                                    String jww_head_img = objary.getString("jww_head_img");
                                    String jww_address = objary.getString("jww_address");
                                    String userName = objary.getString("userName");
                                    FanslistInfo fansinfo = new FanslistInfo();
                                    fansinfo.setId(id);
                                    fansinfo.setUser_id(user_id);
                                    fansinfo.setStore_id(store_id);
                                    fansinfo.setRemark(remark);
                                    fansinfo.setJww_nickname(jww_nickname);
                                    fansinfo.setJww_head_img(jww_head_img);
                                    fansinfo.setJww_address(jww_address);
                                    fansinfo.setUserName(userName);
                                    mFanslistInfos.add(fansinfo);
                                }
                                // With pageNo 1 the old rows are dropped first, so the list holds
                                // only the first page. With pageNo 2 the new rows are appended
                                // after the ten already shown.
                                if (pageNo == 1) {
                                    fanslistInfoslst.clear();
                                }
                                fanslistInfoslst.addAll(mFanslistInfos);
                                shopkeeperAdapter.notifyDataSetChanged();
                            } else {
                                // An empty first page clears any stale rows. An empty later page
                                // leaves the rows already loaded in place.
                                if (pageNo == 1 && fanslistInfoslst.size() > 0) {
                                    fanslistInfoslst.clear();
                                    shopkeeperAdapter.notifyDataSetChanged();
                                }
                                //设置为true，代表已到达尽头
                                listView.loadMoreComplete(true);
                            }
                            // Read after the list has already been updated; if "total" is missing,
                            // the JSONException is caught, but the new rows stay.
                            total = jsonObject.getInt("total");
                        }
                        // Runs for every reply that parses, whatever its code, so the refresh and
                        // load-more indicators are always stopped.
                        onLoad();

                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.d(TAG, "解析异常====获取BANNER="+ e.toString());
                        stopProgressDialog();
                        onLoad();

                    }
                }

            }
        });

    }

    //刷新
    public void onLoad() {
        // listView is set to null by the view binding's unbind, so a reply that arrives afterwards
        // must not touch it.
        if(listView == null){
            Log.d(TAG,"listView=="+listView);
            return;
        }
        listView.refreshComplete();
        listView.loadMoreComplete();
    }

    @Override
    public void refresh() {
        super.refresh();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                listView.getLayoutManager().smoothScrollToPosition(listView,null,0);
                listView.startRefresh();
            }
        },200);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the screen starts again from page 1 with the list emptied, so the rows
        // shown before the reply arrives are never stale.
        pageNo=1;
        if (fanslistInfoslst.size() > 0) {
            fanslistInfoslst.clear();
            shopkeeperAdapter.notifyDataSetChanged();
        }
        startProgressDialog("加载中...");
        getFanslist();

    }


    /**
     * Sets the fixed title text and hides the title-bar parts and the add row that this screen
     * does not use.
     */
    private void setTile() {
        tvTitle.setText("黑名单");
        tvLeftText.setVisibility(View.GONE);
        tvSearch.setVisibility(View.GONE);
        tvRightText.setVisibility(View.GONE);

        llAdd.setVisibility(View.GONE);


    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and click handlers; the binding looks views up under the
        // window's decor view.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_title_back, R.id.ll_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.ll_add:
                Intent intent = new Intent(this, PansLstActivity.class);
                startActivity(intent);
                finish();
                break;
        }
    }

    @Override
    protected void requestPermissions() {

    }

    @Override
    public void onItemClick(View v, int position, int status) {
        v.getId();
    }

    @Override
    public void onDeleteBtnCilck(View v, int position, int id) {
        switch (v.getId()) {
            case R.id.backlst:
                String lockid = ""+String.valueOf(id);
                unlockFans(lockid);
                break;
        }
    }

    /**
     * 解除黑名单
     */
    private void unlockFans(String id) {
        HashMap<String, String> parms = new HashMap<>();
        parms.put("id", id);
        OkhttpUtil.okHttpPost(HttpAPI.FANS_UNLOCK, parms, getHeaderMap(), new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                Log.d(TAG, "加载失败");
            }

            @Override
            public void onResponse(String response) {
                if (response != null) {
                    Log.d(TAG, "onResponse==" + response);
                    JSONObject obj = null;
                    try {
                        obj = new JSONObject(response);
                        String code = obj.getString("code");
                        if (TextUtils.equals(code, "200")) {
                            Log.d(TAG,"粉丝解除锁定");
                            if (fanslistInfoslst.size() > 0) {
                                // Emptying the list now removes the rows at once instead of
                                // keeping them until the reload reply arrives.
                                fanslistInfoslst.clear();
                                shopkeeperAdapter.notifyDataSetChanged();
                            }
                            pageNo = 1;
                            getFanslist();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.d(TAG, "解析异常====粉丝解除锁定="+ e.toString());
                    }
                }

            }
        });

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1002) {
            try {
                Bundle b = data.getExtras();
                String state = b.getString("state");
                if (TextUtils.equals(state, "1")) {
                    pageNo=1;
                    if (fanslistInfoslst.size() > 0) {
                        fanslistInfoslst.clear();
                        shopkeeperAdapter.notifyDataSetChanged();
                    }
                    startProgressDialog("加载中...");
                    getFanslist();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
