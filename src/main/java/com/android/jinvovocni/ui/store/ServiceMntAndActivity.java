/*
 * Shows one store's published news items in two lists: a fixed left menu with two categories, and
 * a right list filled from the server for the selected category. Each row in the right list can be
 * opened as a web page or taken off the store. initView sets up the header, creates both adapters,
 * fills the menu and then requests the list for categoryid, whose starting value matches the first
 * menu entry. Tapping a menu entry changes categoryid and reloads, while scrolling the right list
 * moves the menu highlight. A take-down sets state, which the back view and the back key both
 * report to the caller as result code 1001 with a "state" extra.
 */
package com.android.jinvovocni.ui.store;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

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
import com.android.jinvovocni.bean.NewsStoreFindInfo;
import com.android.jinvovocni.bean.StoreClassInfo;
import com.android.jinvovocni.http.okhttp.CallBackUtil;
import com.android.jinvovocni.http.okhttp.OkhttpUtil;
import com.android.jinvovocni.ui.store.adapter.ServiceAndMenuAdapter;
import com.android.jinvovocni.utils.SharedPrefData;
import com.android.jinvovocni.utils.ToastUtil;
import com.android.jinvovocni.widget.LoginDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @描述：发现、资讯上架
 */
public class ServiceMntAndActivity extends BaseActivity {
    private String TAG = ServiceMntAndActivity.class.getSimpleName();
    private ServiceAndMenuAdapter serviceAndMenuAdapter;
    private ServiceAndHomeAdapter commodityAdapter;
    private LoginDialog progressDialog;
    /**
     * Menu labels, paired by index with id: entry 0 sends type 2 and entry 1 sends type 1.
     */
    private String[] findStr = {"资讯", "发现"};
    private int[] id = {2, 1};
    @BindView(R.id.recycler_classification)
    ListView lv_menu;
    private List<CatelistInfo.Self> selfList = new ArrayList<>();
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.tv_servicetotal)
    TextView tvServicetotal;
    @BindView(R.id.recycler_commodity)
    ListView lv_home;
    private List<NewsStoreFindInfo> newsFindInfoslst = new ArrayList<>();
    /**
     * Row of the right list where each menu entry starts; getcatelist fills it with 0 and 1, and
     * both the menu click and the scroll listener rely on it.
     */
    private List<Integer> showTitle = new ArrayList<>();
    @BindView(R.id.iv_title_back)
    LinearLayout ivTitleBack;
    Unbinder unbinder;
    @BindView(R.id.tv_left_text)
    TextView tvLeftText;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_search)
    ImageView tvSearch;
    @BindView(R.id.tv_add)
    ImageView tvAdd;
    /**
     * Menu index last highlighted by scrolling; starts at 0.
     */
    private int currentItem;

    /**
     * Type sent by gethttp; "2" equals id[0], so the first load lists the first menu entry.
     */
    private String categoryid = "2";
    /**
     * Banner chosen for the row being parsed; as a field, it keeps its last value between rows and
     * between responses.
     */
    private String link_url;//商品图
    private int template_type;
    /**
     * Set when any take-down request is sent and never reset; reported as "1" when leaving.
     */
    private boolean state = false;
    /**
     * Position of the last row whose take-down was sent.
     */
    private int pos;//点击下架位置

    @Override
    protected int getLayoutId() {
        return R.layout.activity_servicemnt;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Order matters: getcatelist notifies serviceAndMenuAdapter, which onAdapter creates, and
        // gethttp's callback notifies commodityAdapter.
        setTile();
        onAdapter();
        getcatelist();
        gethttp();
    }

    @Override
    protected void requestPermissions() {

    }

    private void onAdapter() {
        serviceAndMenuAdapter = new ServiceAndMenuAdapter(this, selfList);
        lv_menu.setAdapter(serviceAndMenuAdapter);
        commodityAdapter = new ServiceAndHomeAdapter(this, newsFindInfoslst);
        lv_home.setAdapter(commodityAdapter);
        commodityAdapter.setOnItemClickListener(itemClickListener);
        lv_menu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Highlights the tapped entry and scrolls the right list to that entry's first
                // row, e.g. position 1 goes to row 1. It then reloads with that entry's type, e.g.
                // id 1 gives categoryid "1".
                serviceAndMenuAdapter.setSelectItem(position);
                serviceAndMenuAdapter.notifyDataSetInvalidated();
                lv_home.setSelection(showTitle.get(position));

                categoryid = String.valueOf((selfList.get(position)).getId());
                gethttp();
            }
        });
        //右侧滑动
        lv_home.setOnScrollListener(new AbsListView.OnScrollListener() {
            private int scrollState;

            // Remembers the state so onScroll can tell a user scroll apart from other scroll
            // callbacks.
            public void onScrollStateChanged(AbsListView view, int scrollState) {

                this.scrollState = scrollState;
            }

            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                // scrollState starts at 0, which is SCROLL_STATE_IDLE, so callbacks before the
                // first scroll gesture and after it stops never move the highlight.
                if (scrollState == SCROLL_STATE_IDLE)
                    return;
                // Maps the top row back to a menu entry: with showTitle {0, 1}, row 0 gives entry
                // 0, row 1 gives entry 1, and rows from 2 on give -1 and leave the highlight
                // unchanged.
                int index = showTitle.indexOf(firstVisibleItem);
                if (currentItem != index && index >= 0) {
                    currentItem = index;
                    serviceAndMenuAdapter.setSelectItem(currentItem);
                    serviceAndMenuAdapter.notifyDataSetInvalidated();
                }
            }
        });
    }

    private ServiceAndHomeAdapter.OnItemClickListener itemClickListener = new ServiceAndHomeAdapter.OnItemClickListener() {

        @Override
        public void onItemClick(View view, ServiceAndHomeAdapter.ViewName viewName, int position) {

            // The tapped child is told apart by its view id; position indexes newsFindInfoslst.
            switch (view.getId()) {
                case R.id.btn_share://下架

                    // The success callback removes the row by the id sent; state records that a
                    // take-down was sent.
                    int delnewsid = newsFindInfoslst.get(position).getId();
                    state = true;
                    pos = position;
                    getsavelst(delnewsid);
                    break;

                case R.id.rl_item://跳转web

                    // The page is the item's page on this store, as in ServiceMntActivity.
                    int newsid = newsFindInfoslst.get(position).getId();
                    String url = WebViewAPI.STORE_SERVICE + SharedPrefData.getString("store_id", "") + "/service/" + newsid;
                    showWebView(url);
                    break;

                // Any other child only shows its position in a toast.
                default:
                    ToastUtil.showToast(ServiceMntAndActivity.this, "onItemClick==" + position);
                    break;
            }
        }

        @Override
        public void onItemLongClick(View v) {

        }
    };

    /**
     * 请求 界面数据
     */
    private void gethttp() {
        // The store id comes from shared preferences; if none is stored, the default value is
        // sent.
        String off_id = SharedPrefData.getString("store_id", "");
        HashMap<String, String> map = new HashMap<>();
        map.put("store_id", off_id);
        map.put("type", categoryid);
        OkhttpUtil.okHttpGet(HttpAPI.NEWS_LIST, map, getHeaderMap(), new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                Log.d(TAG, "加载失败");
            }

            @Override
            public void onResponse(String response) {
                // A null response, a code other than "200" or a failed request leave the current
                // list unchanged; failures are only logged.
                if (response != null) {
                    Log.d(TAG, "onResponse==" + response);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String code = jsonObject.getString("code");
                        if (TextUtils.equals(code, "200")) {

                            // The list is cleared before parsing. A parse error part way through
                            // therefore leaves only the rows added so far, which the catch block
                            // then shows.
                            if (newsFindInfoslst.size() > 0) {
                                newsFindInfoslst.clear();
                            }
                            JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                            JSONArray jsonArray = jsonObject1.getJSONArray("data");
                            if (jsonArray != null && jsonArray.length() > 0) {
                                for (int y = 0; y < jsonArray.length(); y++) {
                                    JSONObject jsonObject2 = jsonArray.getJSONObject(y);
                                    int id = jsonObject2.getInt("id");
                                    int type = jsonObject2.getInt("type");
                                    String title = jsonObject2.getString("title");
                                    int pv = jsonObject2.getInt("pv");
                                    String created_at = jsonObject2.getString("created_at");
                                    String updated_at = jsonObject2.getString("updated_at");
                                    // Banner choice: type 2 uses top_banner. Type 1 uses
                                    // top_banner when template_type is 1 and otherwise the first
                                    // entry of content. Any other type reuses link_url from the
                                    // previous row.
                                    if (type == 2) {
                                        link_url = jsonObject2.getString("top_banner");
                                    } else if (type == 1) {
                                        template_type = jsonObject2.getInt("template_type");
                                        if (template_type == 1) {
                                            link_url = jsonObject2.getString("top_banner");
                                        } else {
                                            JSONArray jsonArray1 = jsonObject2.getJSONArray("content");
                                            // getString(0) throws JSONException when content is
                                            // empty, which stops the loop and goes to the catch
                                            // block.
                                            link_url = jsonArray1.getString(0);
                                        }
                                    }
                                    NewsStoreFindInfo newsFindInfo = new NewsStoreFindInfo();
                                    newsFindInfo.setPv(pv);
                                    newsFindInfo.setId(id);
                                    newsFindInfo.setCreated_at(created_at);
                                    newsFindInfo.setUpdated_at(updated_at);
                                    newsFindInfo.setTitle(title);
                                    newsFindInfo.setTop_banner(link_url);
                                    newsFindInfoslst.add(newsFindInfo);
                                }
                            }
                            // Runs even when data.data is empty, so the list then shows no rows.
                            commodityAdapter.notifyDataSetChanged();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.d(TAG, "解析异常=====店铺发现、资讯列表" + e.toString());
                        commodityAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    /**
     * 填充左侧分类列表
     */
    private void getcatelist() {
        // Builds one menu entry per label: i = 0 gives id 2 with the first label, and i = 1 gives
        // id 1 with the second. Each pass also records row i in showTitle, and a second call would
        // add the entries again.
        for (int i = 0; i < findStr.length; i++) {
            showTitle.add(i);
            CatelistInfo.Self self = new CatelistInfo.Self();
            self.setId(id[i]);
            self.setCategory_title(findStr[i]);
            selfList.add(self);
        }
        serviceAndMenuAdapter.notifyDataSetChanged();
    }

    /**
     * Hides the left text, search, add, right text and total views, leaving the title and back
     * view visible.
     */
    private void setTile() {
        tvTitle.setText(R.string.action_servicemnt);
        tvLeftText.setVisibility(View.GONE);
        tvSearch.setVisibility(View.GONE);
        tvAdd.setVisibility(View.GONE);
        tvRightText.setVisibility(View.GONE);
        tvServicetotal.setVisibility(View.GONE);
    }

    /**
     * Starts from the first element and keeps the largest, e.g. {2, 1} gives 2; an empty array
     * throws ArrayIndexOutOfBoundsException.
     */
    private int findMax(int[] array) {
        int max = array[0];
        for (int i : array) {
            if (i > max) {
                max = i;
            }
        }
        return max;
    }

    public void startProgressDialog() {
        // Posted to the main looper so it can be called from any thread; the dialog is created on
        // first use and reused afterwards.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (progressDialog == null) {
                    progressDialog = LoginDialog.createDialog(ServiceMntAndActivity.this);
                }
                try {
                    // A dialog that is already showing is cancelled before being shown again; any
                    // exception from showing it is ignored.
                    if (progressDialog.isShowing()) {
                        progressDialog.cancel();
                    }
                    progressDialog.show();
                } catch (Exception e) {
                }
            }
        });
    }

    private List<StoreClassInfo> mDatas;

    /**
     * Runs the base initData, then fills a new mDatas with 15 unchecked entries named item0 to
     * item14 and returns it; each call replaces the previous list.
     */
    protected List<StoreClassInfo> addData() {
        super.initData();
        mDatas = new ArrayList<StoreClassInfo>();

        for (int i = 0; i < 15; i++) {
            StoreClassInfo d = new StoreClassInfo();
            d.setContent("item" + i);
            d.setIscheck(false);
            mDatas.add(d);
        }
        return mDatas;
    }

    /**
     * 下架 or 上架
     */
    private void getsavelst(final int delnewsid) {
        // Sends store_id and news_id; delnewsid is final so the callback can use it to find the
        // row to remove.
        String off_id = SharedPrefData.getString("store_id", "");
        HashMap<String, String> map = new HashMap<>();
        map.put("store_id", off_id);
        map.put("news_id", String.valueOf(delnewsid));
        OkhttpUtil.okHttpPost(HttpAPI.PUT_AWAYFORSTORE, map, getHeaderMap(), new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                Log.d(TAG, "加载失败");
                // A network failure and a non-200 code both show the same failure toast; a parse
                // error is only logged.
                ToastUtil.showToast(ServiceMntAndActivity.this, "上架失败");
            }

            @Override
            public void onResponse(String response) {
                if (response != null) {
                    Log.d(TAG, "onResponse==" + response);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String code = jsonObject.getString("code");
                        if (TextUtils.equals(code, "200")) {
                            ToastUtil.showToast(ServiceMntAndActivity.this, "上架成功");
                            // The row is found by the id that was sent, so a later tap or a
                            // reload does not change which item is removed.
                            for (int i = 0; i < newsFindInfoslst.size(); i++) {
                                if (newsFindInfoslst.get(i).getId() == delnewsid) {
                                    newsFindInfoslst.remove(i);
                                    break;
                                }
                            }
                            // If no row matches, for example after a reload that no longer
                            // contains the item, nothing is removed and the list is only redrawn.
                            commodityAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtil.showToast(ServiceMntAndActivity.this, "上架失败");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.d(TAG, "解析异常====发现、资讯上架店铺=" + e.toString());
                    }
                }
            }
        });
    }

    private void showWebView(String url) {
        // The web activity reads the address from the "url" extra.
        Intent intent = new Intent(this, ShopWebViewActivity.class);
        intent.putExtra("url", url);
        this.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick method to this activity's views after the
        // base onCreate has run.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_title_back, R.id.tv_right_text})
    public void onViewClicked(View view) {
        // Only the back view is handled here; any other id does nothing.
        switch (view.getId()) {
            case R.id.iv_title_back://返回
                // Reports through result code 1001 whether any take-down was sent ("1") or not
                // ("0"), then closes the activity.
                Intent intent = new Intent(new Intent(ServiceMntAndActivity.this, ServiceMntActivity.class));
                if (state) {
                    intent.putExtra("state", "1");
                } else {
                    intent.putExtra("state", "0");
                }
                ServiceMntAndActivity.this.setResult(1001, intent);
                ServiceMntAndActivity.this.finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reads "state" from a result with request code 1001; a missing intent or missing extras
        // throws, and the exception is caught and printed.
        if (requestCode == 1001) {
            try {
                Bundle bundle = data.getExtras(); //得到传过来的bundle
                bundle.getString("state");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Treats the back key like the back view and returns true, so the default back handling
        // does not also run; other keys go to the base class.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent(new Intent(ServiceMntAndActivity.this, ServiceMntActivity.class));
            if (state) {
                intent.putExtra("state", "1");
            } else {
                intent.putExtra("state", "0");
            }
            ServiceMntAndActivity.this.setResult(1001, intent);
            ServiceMntAndActivity.this.finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
