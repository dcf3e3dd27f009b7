/*
 * Lets a store owner browse items of two categories, page through them and request removal of
 * single items. The left ListView holds the category entries built by getcatelist. Picking one
 * sets categoryid, resets pageNo to 1 and calls gethttp. gethttp fetches a page of ten items for
 * the store, type and page, parses the JSON into newsFindInfoslst and feeds the XRecyclerView
 * through ServiceHomeAdapter. Clicks on that list either open the item in a web view or call
 * getsavelst, which posts to SOLDOUT_FORSTORE and drops the item on success. Pull-to-refresh,
 * load-more and category changes all share pageNo, categoryid and newsFindInfoslst.
 */
package com.android.jinvovocni.ui.store;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.jinvovocni.R;
import com.android.jinvovocni.WebView.ShopWebViewActivity;
import com.android.jinvovocni.api.HttpAPI;
import com.android.jinvovocni.api.WebViewAPI;
import com.android.jinvovocni.base.BaseActivity;
import com.android.jinvovocni.bean.CatelistInfo;
import com.android.jinvovocni.bean.NewsFindInfo;
import com.android.jinvovocni.bean.StoreClassInfo;
import com.android.jinvovocni.http.okhttp.CallBackUtil;
import com.android.jinvovocni.http.okhttp.OkhttpUtil;
import com.android.jinvovocni.ui.store.adapter.ServiceAndMenuAdapter;
import com.android.jinvovocni.ui.store.adapter.ServiceHomeAdapter;
import com.android.jinvovocni.utils.SharedPrefData;
import com.android.jinvovocni.utils.ToastUtil;
import com.android.jinvovocni.widget.LoginDialog;
import com.android.jinvovocni.widget.xrecycleview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ServiceMntActivity extends BaseActivity {
    @BindView(R.id.iv_title_back)
    LinearLayout ivTitleBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_left_text)
    TextView tvLeftText;
    @BindView(R.id.tv_search)
    ImageView tvSearch;
    @BindView(R.id.tv_add)
    ImageView tvAdd;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.tv_servicetotal)
    TextView tvServicetotal;
    @BindView(R.id.recycler_classification)
    ListView lv_menu;
    Unbinder unbinder;
    @BindView(R.id.recycler_store_seivice)
    XRecyclerView listView;

    private int currentItem;
    private String TAG = ServiceMntActivity.class.getSimpleName();
    private LoginDialog progressDialog;
    private ServiceHomeAdapter shopkeeperAdapter;
    private ServiceAndMenuAdapter serviceAndMenuAdapter;
    /**
     * findStr and id are paired by index: the first menu entry gets category id 2 and the second
     * gets id 1.
     */
    private String[] findStr = {"资讯", "发现"};
    private int[] id = {2, 1};
    private List<CatelistInfo.Self> selfList = new ArrayList<CatelistInfo.Self>();
    private List<StoreClassInfo> mDatas;
    private List<NewsFindInfo> newsFindInfoslst = new ArrayList<>();
    private List<Integer> showTitle = new ArrayList<Integer>();
    /**
     * Starts as "2", matching the first menu entry, so the first load shows that category.
     */
    private String categoryid = "2";
    private boolean state = false;
    /**
     * One-based page number. Refresh and category changes reset it to 1, and load-more increments
     * it.
     */
    private int pageNo = 1;
    /**
     * A scratch value reused across items while a page is parsed; each parsed item's banner is
     * copied from it.
     */
    private String link_url;
    private int pos;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_servicemnt;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    protected void initView(View view, Bundle savedInstanceState) {

        // Order matters here. onRefreshListener and onAdapter create the two adapters that
        // getcatelist and gethttp's callback notify, so those calls must come after them.
        setTile();
        onRefreshListener();
        onAdapter();
        getcatelist();
        startProgressDialog("加载中...");
        gethttp();
    }
    private void onRefreshListener(){
        // A vertical staggered grid with one column lays the items out as a plain list.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        listView.setLayoutManager(staggeredGridLayoutManager);
        shopkeeperAdapter = new ServiceHomeAdapter(this, newsFindInfoslst);
        listView.setAdapter(shopkeeperAdapter);
        shopkeeperAdapter.setOnItemClickListener(itemClickListener);
        //设置刷新样式
        listView.setPullRefreshEnabled(true);
        listView.setLoadingMoreEnabled(true);
        listView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh starts over at page 1, and the response handler then replaces the list
                // instead of appending to it.
                pageNo = 1;
                startProgressDialog("加载中...");
                gethttp();
            }

            @Override
            public void onLoadMore() {
                // Incremented before the request; if the request fails, gethttp's failure handler
                // steps it back.
                pageNo++;
                gethttp();
            }
        });
    }
    /**
     * Created at construction, so it already exists when onRefreshListener registers it.
     */
    private ServiceHomeAdapter.OnItemClickListener itemClickListener = new ServiceHomeAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, ServiceHomeAdapter.ViewName viewName, int position) {
            // Dispatch uses the clicked view's id; the viewName argument is not consulted.
            switch (view.getId()) {
                case R.id.btn_share: {
                    int newsid = newsFindInfoslst.get(position).getId();
                    state = true;
                    // pos keeps the row of the most recent share click. getsavelst removes the
                    // item with the matching id on success.
                    pos = position;
                    getsavelst(newsid);
                    break;
                }
                case R.id.rl_item: {
                    int id = newsFindInfoslst.get(position).getId();
                    String store_id = SharedPrefData.getString("store_id", "");
                    // Example: store_id "7" and item id 15 give STORE_SERVICE + "7/service/15".
                    String url = WebViewAPI.STORE_SERVICE + store_id + "/service/" + id;
                    // The current category and the item id are saved in shared preferences before
                    // the web view opens.
                    SharedPrefData.putString("tjtype", categoryid);
                    SharedPrefData.putString("tjproduct_id", id + "");
                    showWebView(url);
                    break;
                }
                default:
                    ToastUtil.showToast(ServiceMntActivity.this, "onItemClick==" + position);
                    break;
            }
        }

        @Override
        public void onItemLongClick(View view) {

        }
    };

    private void onAdapter() {
        serviceAndMenuAdapter = new ServiceAndMenuAdapter(this, selfList);
        lv_menu.setAdapter(serviceAndMenuAdapter);
        lv_menu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Highlights the chosen entry, then invalidates the menu so it redraws with the
                // new selection.
                serviceAndMenuAdapter.setSelectItem(position);
                serviceAndMenuAdapter.notifyDataSetInvalidated();
                // Example: the first entry has id 2, so categoryid becomes "2".
                categoryid = selfList.get(position).getId() + "";
                // Old rows are cleared at once so items of the previous category don't stay
                // visible while the new page loads.
                if (newsFindInfoslst.size() > 0) {
                    newsFindInfoslst.clear();
                    shopkeeperAdapter.notifyDataSetChanged();
                }
                pageNo = 1;
                startProgressDialog("加载中...");
                gethttp();
            }
        });
    }
    private void gethttp() {
        String store_id = SharedPrefData.getString("store_id", "");
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("store_id", store_id);
        params.put("type", categoryid);
        params.put("page", String.valueOf(pageNo));
        params.put("page_size", "10");
        // Page and type are captured at request time so the callbacks can tell whether the request
        // is still current after the user refreshes, scrolls further or switches category.
        final int requestPage = pageNo;
        final String requestType = categoryid;
        OkhttpUtil.okHttpGet(HttpAPI.LIST_FORSTORE, params, getHeaderMap(), new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                Log.d(TAG, "加载失败");
                // Only a failed load-more of the current request steps the page back, so the next
                // load-more asks for the same page again. For example, if page 3 fails, pageNo
                // returns to 2 and the next scroll requests 3. Page 1 is never decremented.
                if (requestPage > 1 && requestPage == pageNo && TextUtils.equals(requestType, categoryid)) {
                    pageNo--;
                }
                onLoad();
                stopProgressDialog();
            }

            @Override
            public void onResponse(String response) {
                if (response != null) {
                    // A stale response, from an older page or another category, is dropped without
                    // touching the list.
                    if (requestPage != pageNo || !TextUtils.equals(requestType, categoryid)) {
                        return;
                    }
                    Log.d(TAG, "onResponse==" + response);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String code = jsonObject.getString("code");
                        // The dialog is dismissed once "code" has been read. A JSONException
                        // before this point is handled by the catch below.
                        stopProgressDialog();
                        JSONObject jsonobjec_data = null;
                        final List<NewsFindInfo> buffer = new ArrayList<NewsFindInfo>();
                        // Any code other than "200" leaves the list and the total unchanged and
                        // only ends the refresh and load-more states.
                        if (TextUtils.equals(code, "200")) {
                            jsonobjec_data = jsonObject.getJSONObject("data");
                            JSONArray jsonArray_data = jsonobjec_data.getJSONArray("data");
                            int total = jsonobjec_data.getInt("total");
                            if (jsonArray_data != null && jsonArray_data.length() > 0) {
                                for (int i = 0; i < jsonArray_data.length(); i++) {
                                    // Every org.json get call here throws JSONException when its
                                    // key is missing or has the wrong type, so one bad item
                                    // discards the whole page in the catch below.
                                    JSONObject jsonObject_data = jsonArray_data.getJSONObject(i);
                                    int id = jsonObject_data.getInt("id");
                                    int type = jsonObject_data.getInt("type");
                                    String title = jsonObject_data.getString("title");
                                    int pv = jsonObject_data.getInt("pv");
                                    String created_at = jsonObject_data.getString("created_at");
                                    String updated_at = jsonObject_data.getString("updated_at");
                                    // The banner comes from top_banner for type 2, and for type 1
                                    // when template_type is 1. Other type 1 items use the first
                                    // entry of their content array.
                                    if (type == 2) {//资讯
                                        link_url = jsonObject_data.getString("top_banner");
                                    } else if (type == 1) {//发现
                                        int template = jsonObject_data.getInt("template_type");
                                        if (template == 1) {
                                            link_url = jsonObject_data.getString("top_banner");
                                        } else {
                                            JSONArray contentlist = jsonObject_data.getJSONArray("content");
                                            link_url = contentlist.getString(0);
                                        }
                                    }
                                    NewsFindInfo newsFindInfo = new NewsFindInfo();
                                    newsFindInfo.setPv(pv);
                                    newsFindInfo.setId(id);
                                    newsFindInfo.setCreated_at(created_at);
                                    newsFindInfo.setUpdated_at(updated_at);
                                    newsFindInfo.setTitle(title);
                                    newsFindInfo.setTop_banner(link_url);
                                    buffer.add(newsFindInfo);
                                }
                                // Page 1 replaces the list and later pages append to it. pageNo
                                // equals requestPage here because stale responses already
                                // returned.
                                if (pageNo == 1) {
                                    newsFindInfoslst.clear();
                                }
                                newsFindInfoslst.addAll(buffer);
                                shopkeeperAdapter.notifyDataSetChanged();
                            } else {
                                // An empty page leaves the existing rows in place and calls
                                // loadMoreComplete with true on the list.
                                listView.loadMoreComplete(true);
                            }
                            // The total comes from the server's data.total field, not from the
                            // number of rows loaded.
                            tvServicetotal.setText("已上架资讯：" + String.valueOf(total));
                        }
                        onLoad();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.d(TAG, "解析异常=====店铺发现、资讯列表" + e.toString());
                        onLoad();
                        stopProgressDialog();
                    }
                }
            }
        });
    }

    public void onLoad() {
        // Without a bound list there is nothing to finish, so callbacks that arrive then are
        // ignored.
        if (listView == null) {
            Log.d(TAG, "listView==" + listView);
            return;
        }else {
            // Both states are ended, whichever one started the request.
            listView.refreshComplete();
            listView.loadMoreComplete();
        }
    }

    private void getcatelist() {
        // Builds one menu entry per findStr element and also adds its index to showTitle.
        // serviceAndMenuAdapter must already exist before this runs.
        for (int i = 0; i < findStr.length; i++) {
            showTitle.add(i);
            CatelistInfo.Self self = new CatelistInfo.Self();
            self.setId(id[i]);
            self.setCategory_title(findStr[i]);
            selfList.add(self);
        }
        serviceAndMenuAdapter.notifyDataSetChanged();
    }

    private void setTile() {
        tvTitle.setText(R.string.action_servicemnt);
        tvLeftText.setVisibility(View.GONE);
        tvSearch.setVisibility(View.GONE);
        tvAdd.setVisibility(View.GONE);
        tvRightText.setVisibility(View.GONE);
        tvServicetotal.setVisibility(View.VISIBLE);
    }


    private int findMax(int[] source) {
        // Starts from the first element, so an empty array throws ArrayIndexOutOfBoundsException.
        // For example, {3, 9, 4} returns 9.
        int temp = source[0];
        for (int i = 0; i < source.length; i++)
            if (source[i] > temp)
                temp = source[i];
        return temp;
    }

    public void startProgressDialog() {
        // Posting to the main looper lets this be called from any thread; the dialog is created on
        // first use.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (progressDialog == null) {
                    progressDialog = LoginDialog.createDialog(ServiceMntActivity.this);
                }
                try {
                    // A dialog already on screen is cancelled and shown again, and any exception
                    // from cancel or show is ignored.
                    if (progressDialog.isShowing()) {
                        progressDialog.cancel();
                    }
                    progressDialog.show();
                } catch (Exception e) {

                }
            }
        });
    }

    protected List<StoreClassInfo> addData() {
        // Fills mDatas with 15 placeholder entries, "item0" through "item14", all unchecked, and
        // returns that same list.
        super.initData();
        mDatas = new ArrayList<>();
        for (int i = 0; i < 15; i++) {
            StoreClassInfo storeClassInfo = new StoreClassInfo();
            storeClassInfo.setContent("item" + i);
            storeClassInfo.setIscheck(false);
            mDatas.add(storeClassInfo);
        }
        return mDatas;
    }

    /**
     * 下架资讯
     *
     * @param id
     */
    private void getsavelst(final int id) {
        String store_id = SharedPrefData.getString("store_id", "");
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("store_id", store_id);
        params.put("news_id", String.valueOf(id));
        OkhttpUtil.okHttpPost(HttpAPI.SOLDOUT_FORSTORE, params, getHeaderMap(), new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                Log.d(TAG, "加载失败");
                ToastUtil.showToast(ServiceMntActivity.this, "下架失败");
            }

            @Override
            public void onResponse(String response) {
                if (response != null) {
                    Log.d(TAG, "onResponse==" + response);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String code = jsonObject.getString("code");
                        // Any code other than "200" shows the failure toast and leaves the list
                        // alone.
                        if (!TextUtils.equals(code, "200")) {
                            ToastUtil.showToast(ServiceMntActivity.this, "下架失败");
                            return;
                        }
                        ToastUtil.showToast(ServiceMntActivity.this, "下架成功");
                        // Removal goes by id rather than by the clicked row, so the matching item
                        // is removed even if rows moved meanwhile. If no row matches, nothing is
                        // removed, but the adapter is still notified.
                        for (int i = 0; i < newsFindInfoslst.size(); i++) {
                            if (newsFindInfoslst.get(i).getId() == id) {
                                newsFindInfoslst.remove(i);
                                break;
                            }
                        }
                        shopkeeperAdapter.notifyDataSetChanged();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.d(TAG, "解析异常====发现、资讯下架店铺=" + e.toString());
                    }
                }
            }
        });
    }
    private void showWebView(String url) {
        Intent intent = new Intent(this, ShopWebViewActivity.class);
        // The address travels to the web view activity in the "url" extra.
        intent.putExtra("url", url);
        startActivity(intent);
    }

    @Override
    protected void requestPermissions() {

    }

    /**
     * Bound to both the back and search views, but only back is handled; setTile hides the search
     * icon anyway.
     */
    @OnClick({R.id.iv_title_back, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
        }
    }
    @Override
    public void refresh() {
        super.refresh();
        // After a 200 ms delay the list scrolls back to the top and starts its own refresh.
        new Handler().postDelayed(new Runnable(){
            public void run() {
                listView.getLayoutManager().smoothScrollToPosition(listView, null, 0);
                listView.startRefresh();
            }
        }, 200);
    }
}
