/*
 * Shows a list of bank names fetched from the server and returns the one the user taps to the
 * calling screen. initView reads the stored token, makes the window draw under the status bar,
 * sets the title, wires up the list, adapter and pull-to-refresh, and sends the first request. The
 * callback in httpGet rebuilds xsGoodsInfoslst from the response's data array of strings, wrapping
 * each name in an XsGoodsInfo, then tells the adapter and the list that loading has ended. Tapping
 * a row puts that name in the result and closes the activity.
 */
package com.android.jinvovocni.ui.store;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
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
import com.android.jinvovocni.bean.XsGoodsInfo;
import com.android.jinvovocni.http.okhttp.CallBackUtil;
import com.android.jinvovocni.http.okhttp.OkhttpUtil;
import com.android.jinvovocni.ui.store.adapter.OpeningAdapter;
import com.android.jinvovocni.utils.SharedPrefData;
import com.android.jinvovocni.utils.ToastUtil;
import com.android.jinvovocni.widget.xrecycleview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 选择开户行
 */

public class OpeningbankActivity extends BaseActivity {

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
    /**
     * Pull-to-refresh list; onLoad checks it for null before touching it.
     */
    @BindView(R.id.index_bottom_list)
    XRecyclerView indexBottomList;
    private String token;
    private String TAG = OpeningbankActivity.class.getSimpleName();

    /**
     * Click handler passed to OpeningAdapter that branches on the clicked view's id: a tap on
     * ic_shoppnp does nothing, a tap on rl_onclick returns that bank, and a tap on any other view
     * shows a toast with the position.
     */
    private OpeningAdapter.OnItemClickListener itemClickListener = new OpeningAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, OpeningAdapter.ViewName viewName, int postion) {
            switch (view.getId()) {
                case R.id.ic_shoppnp:
                    break;
                case R.id.rl_onclick:
                    // postion indexes xsGoodsInfoslst, the same list the adapter displays, so the
                    // row's name is read from there.
                    String bankName = xsGoodsInfoslst.get(postion).getProduct_name();
                    Intent intent = new Intent(new Intent(OpeningbankActivity.this, CashActivity.class));
                    intent.putExtra("state", bankName);
                    // The caller receives result code 1001 with the bank name in the extra named
                    // state; a row showing A, for example, yields state = A.
                    setResult(1001, intent);
                    finish();
                    break;
                default:
                    ToastUtil.showToast(OpeningbankActivity.this, "onItemClick==" + postion);
            }
        }

        @Override
        public void onItemLongClick(View view) {
        }
    };

    /**
     * Backing list shared with the adapter by reference; httpGet clears and refills it in place,
     * and the adapter shows the change after notifyDataSetChanged.
     */
    private List<XsGoodsInfo> xsGoodsInfoslst = new ArrayList<>();
    private OpeningAdapter newProductAdapter;
    private StaggeredGridLayoutManager mLayoutManager;
    /**
     * Page counter that is reset to 1 on pull-to-refresh and incremented on each load-more.
     */
    private int pageNo = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_blance;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Falls back to an empty string when no token is stored.
        token = SharedPrefData.getString("token", "");
        //1.设置全屏
        fullScreen(this);
        setTile();
        //2.设置布局模式
        onRefreshListener();
        //3.获取开户行列表数据
        startProgressDialog("加载中...");
        // The progress dialog shown here is closed in the failure callback, or once a response's
        // code field has been parsed or failed to parse.
        httpGet();

    }

    @Override
    protected void requestPermissions() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and hooks the rl_message click to onViewClicked, using this
        // activity's decor view as the root.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 设置全屏，以及状态栏字体颜色
     *
     * @param activity
     */
    private void fullScreen(Activity activity) {
        // Below KitKat nothing in this block runs, so the status bar keeps its default look.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                View decorView = window.getDecorView();
                // LAYOUT_FULLSCREEN lets content draw behind the status bar, and LAYOUT_STABLE
                // keeps the insets steady as the system bars show or hide.
                int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
                decorView.setSystemUiVisibility(option);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                // A transparent color together with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS lets the
                // layout show through the status bar.
                window.setStatusBarColor(Color.TRANSPARENT);
            } else {
                Window window = activity.getWindow();
                WindowManager.LayoutParams attributes = window.getAttributes();
                int flagTranslucentStatus = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
                int flagTranslucentNavigation = WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;
                // On KitKat the same effect comes from translucent status and navigation flags
                // ORed into the window attributes.
                attributes.flags |= flagTranslucentStatus;
                attributes.flags |= flagTranslucentNavigation;
                window.setAttributes(attributes);
            }
        }
        // On Marshmallow and later this call replaces the visibility flags set above:
        // LIGHT_STATUS_BAR gives dark status icons, LAYOUT_FULLSCREEN is kept and LAYOUT_STABLE is
        // dropped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    /*
    *设置标题
    * */
    private void setTile() {
        tvTitle.setText("开户行");
        // Hides the rl_headshoppingcar block of the shared header on this screen.
        rlHeadshoppingcar.setVisibility(View.GONE);

    }

    /*
    * 设置列表及刷新监听
    * */
    @SuppressLint("ClickableViewAccessibility")
    private void onRefreshListener() {
        // A single-column vertical staggered grid lays out the rows like a plain list.
        mLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        indexBottomList.setLayoutManager(mLayoutManager);
        newProductAdapter = new OpeningAdapter(this, xsGoodsInfoslst);
        indexBottomList.setAdapter(newProductAdapter);
        newProductAdapter.setOnItemClickListener(itemClickListener);
        // Pull-down refresh and bottom load-more are both enabled, and both end up calling
        // httpGet.
        indexBottomList.setPullRefreshEnabled(true);
        indexBottomList.setLoadingMoreEnabled(true);
        indexBottomList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                // Only a refresh shows the progress dialog; load-more does not open one.
                startProgressDialog("加载中...");
                httpGet();
            }

            @Override
            public void onLoadMore() {
                pageNo += 1;
                httpGet();
            }
        });
    }

    /*获取数据*/
    private void httpGet() {
        // Requests the bank list with no query parameters and the headers from getHeaderMap; the
        // callbacks decide when loading ends.
        OkhttpUtil.okHttpGet(HttpAPI.GETBANK_LIST, null, getHeaderMap(), new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                // On a network failure the list keeps its old contents, while the dialog is closed
                // and the refresh and load-more states are ended.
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
                        // getString throws a JSONException if code is absent, which sends control
                        // to the catch branch.
                        String code = object.getString("code");
                        stopProgressDialog();
                        // Only code 200 changes the list; any other code just ends loading and
                        // keeps the current rows.
                        if (TextUtils.equals(code, "200")) {
                            // The list is cleared before it is refilled, so each successful
                            // response replaces every row instead of appending.
                            if (xsGoodsInfoslst.size() > 0) {
                                xsGoodsInfoslst.clear();
                            }
                            JSONArray array = object.getJSONArray("data");
                            if (array != null && array.length() > 0) {
                                for (int i = 0; i < array.length(); i++) {
                                    // Each element is read as a string; data ["A","B"], for
                                    // example, yields two rows named A and B.
                                    String bankName = array.getString(i);
                                    XsGoodsInfo goodsInfo = new XsGoodsInfo();
                                    goodsInfo.setProduct_name(bankName);
                                    xsGoodsInfoslst.add(goodsInfo);
                                }
                            } else {
                                // An empty data array calls loadMoreComplete with true, unlike the
                                // plain call made in onLoad.
                                indexBottomList.loadMoreComplete(true);
                            }
                            // The adapter is notified even when the list has ended up empty, so
                            // the old rows disappear.
                            newProductAdapter.notifyDataSetChanged();
                            onLoad();

                        } else {
                            onLoad();
                        }
                    } catch (JSONException e) {
                        // A malformed body also closes the dialog and ends loading.
                        e.printStackTrace();
                        Log.d(TAG, "解析异常====新手专区" + e.toString());
                        stopProgressDialog();
                        onLoad();
                    }
                }
            }
        });
    }

    /**
     * Ends both the pull-to-refresh and load-more indicators, and returns early if indexBottomList
     * is null, for example after the bindings have been cleared.
     */
    public void onLoad() {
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
        // Posts a scroll to the top followed by startRefresh on the list, 200 ms later on the
        // calling thread's looper.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                indexBottomList.getLayoutManager().smoothScrollToPosition(indexBottomList, null, 0);
                indexBottomList.startRefresh();
            }
        }, 200);
    }

    /**
     * rl_message acts as the back control here: a tap closes the screen without setting a result.
     */
    @OnClick(R.id.rl_message)
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.rl_message:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
