/*
 * Shows a paged list of balance entries, using the "m_type_id" intent extra to choose between two
 * server requests. initView reads the token and the extras, sets up the window, title and list,
 * then makes the first request. Pull-to-refresh resets pageNo to 1 and load-more increments it,
 * and both call httpGet. httpGet builds the parameters for the chosen type, parses each response
 * into BalancedetailInfo rows in the list the adapter shares, and ends the refresh state through
 * onLoad. Clicking the message area closes the screen.
 */
package com.android.jinvovocni.ui.store;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.jinvovocni.R;
import com.android.jinvovocni.api.HttpAPI;
import com.android.jinvovocni.base.BaseActivity;
import com.android.jinvovocni.bean.BalancedetailInfo;
import com.android.jinvovocni.bean.CatelistInfo;
import com.android.jinvovocni.http.okhttp.CallBackUtil;
import com.android.jinvovocni.http.okhttp.OkhttpUtil;
import com.android.jinvovocni.ui.store.adapter.BalanceDetailAdapter;
import com.android.jinvovocni.utils.AppUtil;
import com.android.jinvovocni.utils.SharedPrefData;
import com.android.jinvovocni.utils.ToastUtil;
import com.android.jinvovocni.widget.xrecycleview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 余额
 */
public class BalanceDetailActivity extends BaseActivity {
    private String TAG = BalanceDetailActivity.class.getSimpleName();
    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.tv_message_number)
    TextView tvMessageNumber;
    @BindView(R.id.rl_message)
    RelativeLayout rlMessage;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_shopping_number)
    TextView tvShoppingNumber;
    @BindView(R.id.rl_headshoppingcar)
    RelativeLayout rlHeadshoppingcar;
    @BindView(R.id.rl_tabtitle)
    RelativeLayout rlTabtitle;
    @BindView(R.id.index_bottom_list)
    XRecyclerView indexBottomList;

    /**
     * Read once in initView from shared preferences and sent as the "token" parameter with every
     * request.
     */
    private String token;
    private StaggeredGridLayoutManager mLayoutManager;
    /**
     * Each row is built from one JSON entry in httpGet.
     */
    private List<BalancedetailInfo> xsGoodsInfoslst = new ArrayList<BalancedetailInfo>();
    private BalanceDetailAdapter newProductAdapter;
    private List<CatelistInfo.Self> selfList = new ArrayList<CatelistInfo.Self>();
    private List<CatelistInfo.Self> ziselfList = new ArrayList<CatelistInfo.Self>();
    /**
     * Page sent with the next request, starting at 1. The response handler also reads it to decide
     * whether to clear the list, so it must already hold the page being fetched when httpGet runs.
     */
    private int pageNo = 1;
    /**
     * Intent extra that picks both the endpoint and the response layout in httpGet: "110" or
     * "120". Any other value matches neither branch.
     */
    private String m_type_id;
    /**
     * Used only on the "110" path, as the "date" parameter and as the date of every row that
     * request returns.
     */
    private String m_date;
    /**
     * Used only on the "120" path, as the "id" parameter.
     */
    private String id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_blance;
    }


    @Override
    protected void requestPermissions() {

    }

    /**
     * The extras must be read before httpGet, which builds its parameters from them.
     * onRefreshListener must run first as well, so the adapter exists before a response calls
     * notifyDataSetChanged.
     */
    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        token = SharedPrefData.getString("token", "");
        id = getIntent().getStringExtra("id");
        m_type_id = getIntent().getStringExtra("m_type_id");
        m_date = getIntent().getStringExtra("m_date");

        fullScreen(BalanceDetailActivity.this);
        setTile();
        onRefreshListener();
        startProgressDialog("加载中...");
        httpGet();
    }

    /**
     * @param activity 用以配置沉浸式状态栏颜色
     */
    private void fullScreen(Activity activity) {
        // From Lollipop on, content is laid out under a transparent status bar. On KitKat alone,
        // the translucent status and navigation flags are used instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                View decorView = window.getDecorView();
                int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
                decorView.setSystemUiVisibility(option);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
            } else {
                Window window = activity.getWindow();
                WindowManager.LayoutParams attributes = window.getAttributes();
                int flagTranslucentStatus = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
                attributes.flags |= flagTranslucentStatus;
                int flagTranslucentNavigation = WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;
                attributes.flags |= flagTranslucentNavigation;
                window.setAttributes(attributes);
            }
        }

        // setSystemUiVisibility replaces the whole value set above, so on M and later the window
        // keeps only dark status bar icons plus the fullscreen layout flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    private void setTile() {
        tvTitle.setText("余额");
        // This screen has no use for the shopping-car header, so it is hidden.
        rlHeadshoppingcar.setVisibility(View.GONE);
    }

    //设置监听
    @SuppressLint("ClickableViewAccessibility")
    private void onRefreshListener() {
        // A staggered grid with one vertical span lays the rows out as a plain vertical list.
        mLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        indexBottomList.setLayoutManager(mLayoutManager);
        // The adapter holds the same list object that httpGet clears on page 1 and fills, so only
        // notifyDataSetChanged is needed afterwards.
        newProductAdapter = new BalanceDetailAdapter(this, xsGoodsInfoslst);
        indexBottomList.setAdapter(newProductAdapter);
        newProductAdapter.setOnItemClickListener(itemClickListener);
        //是否刷新
        indexBottomList.setPullRefreshEnabled(true);
        //是否加载
        indexBottomList.setLoadingMoreEnabled(true);

        //刷新加载
        indexBottomList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Going back to page 1 makes the next successful response replace the list instead
                // of appending to it.
                pageNo = 1;
                startProgressDialog("加载中...");
                httpGet();
            }

            @Override
            public void onLoadMore() {
                // pageNo is incremented before the request, so a failed load-more leaves it on the
                // page that failed.
                pageNo++;
                httpGet();
            }
        });
    }

    /**
     * Shared by every call to httpGet. It is only reassigned when m_type_id matches one of the two
     * branches.
     */
    String url;

    HashMap<String, String> paramsMap;

    private void httpGet() {
        // A new map is built on each call, so no parameters carry over from the previous page.
        paramsMap = new HashMap<>();
        if (TextUtils.equals(m_type_id, "110")) {
            paramsMap.put("token", token);
            paramsMap.put("app_name", "your_app_name");
            paramsMap.put("date", m_date);
            // For example, after two load-mores pageNo is 3 and "page" is sent as "3".
            paramsMap.put("page", String.valueOf(pageNo));
            url = HttpAPI.FIND_COMMISSIONBYUSERIDNEW;
        } else if (TextUtils.equals(m_type_id, "120")) {
            paramsMap.put("token", token);
            paramsMap.put("app_name", "your_app_name");
            paramsMap.put("id", id);
            paramsMap.put("page", String.valueOf(pageNo));
            url = HttpAPI.GET_VKDAYMONEYLIST;
        }
        OkhttpUtil.okHttpGet(url, paramsMap, getHeaderMap(), new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                // On failure nothing is cleared or added. Only the dialog and the refresh states
                // are ended.
                Log.d(TAG, "加载失败");
                stopProgressDialog();
                onLoad();
            }

            @Override
            public void onResponse(String response) {
                if (response != null) {
                    Log.d(TAG, "onResponse==" + response);
                    try {
                        JSONObject object = new JSONObject(response);
                        String code = object.getString("code");
                        // The dialog is closed before the code is checked, so it closes for any
                        // response that parses and has a "code".
                        stopProgressDialog();
                        if (TextUtils.equals(code, "200")) {
                            // Page 1 replaces the whole list; any other page is appended to it.
                            if (pageNo == 1 && xsGoodsInfoslst.size() > 0) {
                                xsGoodsInfoslst.clear();
                            }
                            // The "110" payload keeps "data" as a string, which is parsed again;
                            // its rows sit under data.db.list and carry only typeName and money.
                            if (TextUtils.equals(m_type_id, "110")) {
                                String data = object.getString("data");
                                JSONObject object1 = new JSONObject(data);
                                JSONObject db = object1.getJSONObject("db");
                                JSONArray list = db.getJSONArray("list");
                                if (list != null && list.length() > 0) {
                                    for (int i = 0; i < list.length(); i++) {
                                        JSONObject subObject = list.getJSONObject(i);
                                        String typeName = subObject.getString("typeName");
                                        String money = subObject.getString("money");

                                        BalancedetailInfo info = new BalancedetailInfo();
                                        info.setTypeName(typeName);
                                        info.setMoney(money);
                                        info.setDate(m_date);
                                        xsGoodsInfoslst.add(info);
                                    }
                                } else {
                                    // An empty page is reported to the list with
                                    // loadMoreComplete(true); onLoad then calls loadMoreComplete()
                                    // without the flag.
                                    indexBottomList.loadMoreComplete(true);
                                }

                            } else if (TextUtils.equals(m_type_id, "120")) {
                                // The "120" payload has the row array directly under "data".
                                // pvdate is parsed as a long and turned into display text by
                                // AppUtil.getDate.
                                JSONArray data = object.getJSONArray("data");
                                if (data != null && data.length() > 0) {
                                    for (int i = 0; i < data.length(); i++) {
                                        JSONObject subObject = data.getJSONObject(i);
                                        String pvdate = subObject.getString("pvdate");
                                        String type_name = subObject.getString("type_name");
                                        String pv_money = subObject.getString("pv_money");

                                        BalancedetailInfo info = new BalancedetailInfo();
                                        info.setTypeName(type_name);
                                        info.setMoney(pv_money);
                                        info.setDate(AppUtil.getDate(Long.valueOf(pvdate)));
                                        xsGoodsInfoslst.add(info);
                                    }
                                } else {
                                    indexBottomList.loadMoreComplete(true);
                                }
                            }

                            // Reached only on code "200"; any other code leaves the list as it was
                            // and only ends the refresh states below.
                            newProductAdapter.notifyDataSetChanged();
                            onLoad();
                        } else {
                            onLoad();
                        }
                    } catch (JSONException e) {
                        // Raised when the text is not JSON or a required key is missing. The
                        // dialog and refresh states are still ended, so the list is not left in a
                        // loading state.
                        e.printStackTrace();
                        Log.d(TAG, "解析异常====新手专区" + e.toString());
                        stopProgressDialog();
                        onLoad();
                    }
                }
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Ends both the pull-refresh and load-more indicators after every response path.
     */
    public void onLoad() {

        // indexBottomList is null before the views are bound or after the binding's unbind clears
        // it. A network callback that arrives then only logs.
        if (indexBottomList == null) {
            Log.d(TAG, "listView==" + indexBottomList);
            return;
        }

        indexBottomList.refreshComplete();
        indexBottomList.loadMoreComplete();
    }

    @Override
    public void refresh() {
        super.refresh();
        // The Handler is created on the calling thread and runs the scroll-to-top and startRefresh
        // after 200 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //加载屏幕顶部
                indexBottomList.getLayoutManager().smoothScrollToPosition(indexBottomList, null, 0);
                indexBottomList.startRefresh();
            }
        }, 200);
    }

    /**
     * Wired by the generated binding class. Tapping the message area closes this screen.
     */
    @OnClick({R.id.rl_message})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_message:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Clicks on ic_shoppnp and rl_onclick are received but do nothing. Any other view shows a
     * toast with the row position.
     */
    private BalanceDetailAdapter.OnItemClickListener itemClickListener = new BalanceDetailAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View v, BalanceDetailAdapter.ViewName viewName, int pos) {
            final int id = v.getId();
            switch (id) {
                case R.id.ic_shoppnp:

                    break;
                case R.id.rl_onclick:

                    break;
                default:
                    ToastUtil.showToast(BalanceDetailActivity.this, "onItemClick==" + pos);
                    break;
            }
        }

        @Override
        public void onItemLongClick(View v) {

        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
