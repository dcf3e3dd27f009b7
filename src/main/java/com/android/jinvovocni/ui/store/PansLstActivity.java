/*
 * Shows one store's fan list in a single-column pull-to-refresh list, loaded from the server ten
 * entries per page, and lets the user open a remark screen for a fan or delete one. The shared
 * pageNo field drives every fetch: refresh, resume, a remark result and a successful delete reset
 * it to 1, and load-more advances it. Each server reply is parsed in getFanslist. Page 1 replaces
 * the in-memory list and later pages append to it, and onLoad then ends the list's refresh and
 * load-more indicators.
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
 * 粉丝列表
 */
public class PansLstActivity extends BaseActivity implements RecyclerViewAdapter.onSlidingViewClickListener {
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
     * Log tag used by every Log.d call in the class.
     */
    private String TAG = PansLstActivity.class.getSimpleName();
    /**
     * The adapter is built with this list, and the class afterwards only clears, appends to and
     * notifies it in place.
     */
    private List<FanslistInfo> fanslistInfoslst = new ArrayList<>();
    private RecyclerViewAdapter shopkeeperAdapter;
    private boolean lststate = true;
    /**
     * Sent unchanged as the is_lock query parameter on every fan-list request.
     */
    private String is_lock = "0";
    /**
     * Page number for the next fan-list request, starting at 1. Load-more increments it before the
     * request, and a failed request rolls it back.
     */
    private int pageNo = 1;
    private int total;

    @Override
    protected void requestPermissions() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_panslst;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        //设置标题
        setTile();
        onRefreshListener();
    }

    /**
     * Builds the list once: a one-span vertical staggered grid, spacing decoration, the adapter
     * over fanslistInfoslst, and pull and load-more listeners.
     */
    private void onRefreshListener() {
        //设置layoutManager
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);//网格布局管理器
        listView.setLayoutManager(layoutManager);
        //设置下划分割线
        listView.addItemDecoration(new GridSpacingItemDecoration(getResources()
                .getDimensionPixelSize(R.dimen.dip_size)));
        shopkeeperAdapter = new RecyclerViewAdapter(PansLstActivity.this, fanslistInfoslst);
        //设置Adapter
        listView.setAdapter(shopkeeperAdapter);
        //设置Item增加、移除动画
        listView.setItemAnimator(new DefaultItemAnimator());
        // Routes remark and delete taps from list rows to onItemClick and onDeleteBtnCilck.
        shopkeeperAdapter.setOnSlidListener(this);

        // 设置下拉刷新是否可用
        listView.setPullRefreshEnabled(true);
        // 设置上拉加载是否可用
        listView.setLoadingMoreEnabled(true);
        listView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh restarts at page 1, so the reply replaces the current entries
                // instead of appending to them.
                pageNo = 1;
                startProgressDialog("加载中...");
                getFanslist();
            }

            @Override
            public void onLoadMore() {
                // The page is advanced before the request. For example, with 20 entries shown,
                // pageNo goes from 2 to 3 and the reply appends up to 10 more.
                pageNo++;
                getFanslist();
            }
        });
    }

    /**
     * Runs on every return to the foreground, so the list is emptied and reloaded from page 1 each
     * time, not only on first display.
     */
    @Override
    protected void onResume() {
        super.onResume();

        pageNo = 1;
        if (fanslistInfoslst.size() > 0) {
            fanslistInfoslst.clear();
            shopkeeperAdapter.notifyDataSetChanged();
        }
        startProgressDialog("加载中...");
        getFanslist();
    }

    /**
     * 获取粉丝列表
     */
    private void getFanslist() {
        // An unset store id is sent as an empty string.
        String store_id= SharedPrefData.getString("store_id", "");
        HashMap<String,String> params = new HashMap<>();
        params.put("store_id",store_id);
        params.put("is_lock",is_lock);
        params.put("page",String.valueOf(pageNo));
        params.put("page_size","10");

        OkhttpUtil.okHttpGet(HttpAPI.FANS_LIST, params, getHeaderMap(), new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                Log.d(TAG, "加载失败");
                // Undoes the load-more increment so the next load-more asks for the same page
                // again. Page 1 is never decremented.
                if (pageNo > 1) pageNo--;
                onLoad();
                stopProgressDialog();
            }

            @Override
            public void onResponse(String response) {
                if (response != null) {
                    Log.d(TAG, "onResponse=="+response);
                    try {
                        JSONObject object=new JSONObject(response);
                        String code=object.getString("code");
                        // The progress dialog is closed only once the code field has been read. A
                        // reply without code jumps to the catch block, which closes it instead.
                        stopProgressDialog();
                        List<FanslistInfo> list=new ArrayList<>();
                        // Any other code leaves the shown list unchanged and only stops the
                        // loading indicators.
                        if (TextUtils.equals(code,"200")){

                            JSONObject paobject=object.getJSONObject("data");
                            JSONArray array=paobject.getJSONArray("data");

                            if (array.length()>0) {

                                // Every listed field must be present. One missing key throws
                                // before addAll, so a bad entry discards the whole page.
                                for (int i = 0; i < array.length(); i++) {

                                    JSONObject object1 = array.getJSONObject(i);

                                    int id = object1.getInt("id");
                                    String user_id = object1.getString("user_id");
                                    int store_id = object1.getInt("store_id");
                                    String remark = object1.getString("remark");
                                    String jww_nickname = object1.getString("jww_nickname");
                                    String jww_head_img = object1.getString("jww_head_img");
                                    String jww_address = object1.getString("jww_address");
                                    String userName = object1.getString("userName");

                                    FanslistInfo fanslistInfo=new FanslistInfo();
                                    fanslistInfo.setId(id);
                                    fanslistInfo.setUser_id(user_id);
                                    fanslistInfo.setStore_id(store_id);
                                    fanslistInfo.setRemark(remark);
                                    fanslistInfo.setJww_nickname(jww_nickname);
                                    fanslistInfo.setJww_head_img(jww_head_img);
                                    fanslistInfo.setJww_address(jww_address);
                                    fanslistInfo.setUserName(userName);

                                    list.add(fanslistInfo);
                                }
                                // Clearing here and not before the request keeps the old entries
                                // visible until the new page 1 arrives.
                                if (pageNo == 1) fanslistInfoslst.clear();
                                fanslistInfoslst.addAll(list);
                                shopkeeperAdapter.notifyDataSetChanged();
                            }else {
                                // An empty page appends nothing and calls loadMoreComplete(true).
                                // An empty page 1 also empties the shown list.
                                if (pageNo == 1) {
                                    fanslistInfoslst.clear();
                                    shopkeeperAdapter.notifyDataSetChanged();
                                }
                                listView.loadMoreComplete(true);
                            }

                            // A missing total throws after the list has already been updated, so
                            // the catch block still ends the indicators.
                            total=paobject.getInt("total");
                        }
                        onLoad();
                    } catch (JSONException je) {
                        je.printStackTrace();
                        Log.d(TAG, "解析异常====获取BANNER=" + je.toString());
                        onLoad();
                        stopProgressDialog();
                    }
                }
            }
        });
    }

    /**
     * 设置标题
     */
    private void setTile() {
        tvTitle.setText(R.string.action_fansmnt);
        tvLeftText.setVisibility(View.GONE);
        tvSearch.setVisibility(View.GONE);
        tvRightText.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_title_back, R.id.ll_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.ll_add:
                startActivity(new Intent(PansLstActivity.this,PansUnlockActivity.class));
                break;
        }
    }

    @Override
    public void onItemClick(View view, int postion, int fansid) {
        switch (view.getId()) {
            //点击备注按钮
            case R.id.other:
                Intent it = new Intent(new Intent(PansLstActivity.this, RemarksActivity.class));
                // The fan id is passed as a string extra named id.
                it.putExtra("id", String.valueOf(fansid));
                startActivityForResult(it, 1002);
                break;
        }
    }

    @Override
    public void onDeleteBtnCilck(View view, int postion, int fansid) {
        switch (view.getId()) {
            //删除该条信息
            case R.id.delete:
                deleteFans(""+fansid);
                break;
        }
    }

    /**
     * Asks the server to remove one fan by id. A failure or a non-200 code only logs, and the list
     * stays as shown.
     */
    private void deleteFans(String fanid) {
        HashMap<String,String> params = new HashMap<>();
        params.put("id",fanid);

        OkhttpUtil.okHttpGet(HttpAPI.FANS_DESTORE, params, getHeaderMap(), new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                Log.d(TAG, "加载失败");
            }

            @Override
            public void onResponse(String response) {
                if (response != null) {
                    Log.d(TAG, "onResponse=="+response);
                    try {
                        JSONObject object=new JSONObject(response);
                        String code=object.getString("code");

                        // On code 200 the list is emptied and loaded again from page 1.
                        if (TextUtils.equals(code,"200")){
                            Log.d(TAG, "删除粉丝");
                            if (fanslistInfoslst.size() > 0) {
                                fanslistInfoslst.clear();
                                shopkeeperAdapter.notifyDataSetChanged();
                            }
                            pageNo = 1;
                            // This reload does not open a progress dialog, unlike refresh and
                            // resume.
                            getFanslist();
                        }
                    } catch (JSONException je) {
                        je.printStackTrace();
                        Log.d(TAG, "解析异常====删除粉丝=" + je.toString());
                    }
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A reload happens only when the remark screen returns extras with state "1". A null
        // Intent or null extras throws and is swallowed by the catch, leaving the list as is.
        if (requestCode == 1002) {
            try {
                Bundle bundle = data.getExtras();
                String state = bundle.getString("state");
                if (TextUtils.equals(state, "1")) {
                    pageNo = 1;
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

    /**
     * Ends both the pull-refresh and load-more indicators. It is called after every reply or
     * failure of a fan-list request.
     */
    public void onLoad() {

        // A reply can arrive after unbind has set listView to null, so the method returns instead
        // of touching it.
        if(listView==null){
            Log.d(TAG,"listView=="+listView);
            return;
        }
        listView.refreshComplete();
        listView.loadMoreComplete();
    }

    @Override
    public void refresh() {
        super.refresh();
        //点击刷新效果 手动实现下拉刷新
        Handler handler = new Handler();
        // After 200 ms, scrolls to the top and then starts the list's refresh animation.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                listView.getLayoutManager().smoothScrollToPosition(listView, null,0);
                listView.startRefresh();
            }
        },200);
    }
}
