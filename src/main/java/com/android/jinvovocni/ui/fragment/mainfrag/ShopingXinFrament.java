/*
 * Builds a shop home screen with a banner carousel, four promo image slots and a three-column grid
 * of at most six goods, each filled by its own HTTP GET whose JSON reply is parsed into list
 * fields and then pushed to the views. initView reads user data from SharedPrefData, wires the
 * grid and pull-to-refresh, and fires the banner, goods and ad requests; the refresh handler and
 * onResume also fetch the cart count. Taps on banners, promo slots, grid items and header icons
 * either open ShopWebViewActivity with a URL, usually carrying the stored token as a query
 * parameter, or pass a value to MainActivity. The parsed lists are the state that the click
 * handlers read later, so every click acts on data from the last parsed reply.
 */
package com.android.jinvovocni.ui.fragment.mainfrag;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.jinvovocni.MainActivity;
import com.android.jinvovocni.R;
import com.android.jinvovocni.WebView.ShopWebViewActivity;
import com.android.jinvovocni.api.HttpAPI;
import com.android.jinvovocni.api.WebViewAPI;
import com.android.jinvovocni.api.WebViewH5API;
import com.android.jinvovocni.base.BaseFragment;
import com.android.jinvovocni.bean.GetBannersInfo;
import com.android.jinvovocni.bean.PingdaoItem;
import com.android.jinvovocni.bean.XsGoodsInfo;
import com.android.jinvovocni.http.okhttp.CallBackUtil;
import com.android.jinvovocni.http.okhttp.OkhttpUtil;
import com.android.jinvovocni.manager.ActivitysManager;
import com.android.jinvovocni.ui.SproutOwnerActivity;
import com.android.jinvovocni.ui.adapter.ShopkeeperXinAdapter;
import com.android.jinvovocni.utils.SharedPrefData;
import com.android.jinvovocni.utils.ToastUtil;
import com.android.jinvovocni.view.cptr.recyclerview.RecyclerAdapterWithHF;
import com.android.jinvovocni.widget.DialogUtil;
import com.android.jinvovocni.widget.TipsDialog;
import com.bumptech.glide.Glide;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnBannerListener so that taps on the carousel arrive in OnBannerClick with the index
 * of the tapped image.
 */
public class ShopingXinFrament extends BaseFragment implements OnBannerListener {
    @BindView(R.id.banner)
    Banner banner;

    /**
     * Holds the ButterKnife binding made in onCreateView; it is only set when the layout is first
     * inflated.
     */
    Unbinder unbinder;
    @BindView(R.id.fragment_header_frame)
    PtrClassicFrameLayout ptrFrame;
    @BindView(R.id.index_uxiang_list)
    RecyclerView listView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_headshoppingcar)
    RelativeLayout rlHeadshoppingcar;
    @BindView(R.id.tv_shopping_number)
    TextView tvShoppingNumber;
    @BindView(R.id.rl_message)
    RelativeLayout rlMessage;
    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.tv_message_number)
    TextView tvMessageNumber;
    @BindView(R.id.rl_tabtitle)
    RelativeLayout rlTabtitle;
    @BindView(R.id.iv_sellteq)
    ImageView ivSellteq;
    @BindView(R.id.iv_qsruz)
    ImageView ivQsruz;
    @BindView(R.id.iv_mengzux)
    ImageView ivMengzux;
    @BindView(R.id.iv_lijiumeng)
    ImageView ivLijiumeng;
    @BindView(R.id.iv_shdabz)
    ImageView ivShdabz;
    /**
     * One dialog instance that startTips dismisses, replaces and shows on each call.
     */
    private TipsDialog tipsDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shopingxin_header;
    }


    /**
     * Image loader handed to the Banner; each path it gets is one String URL from list_path, and
     * the context is cast to Activity so that a destroyed host skips the Glide load.
     */
    private class MyLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            if (!isDestroy((Activity) context)) {
                Glide.with(context).load((String) path).into(imageView);
            }
        }

    }

    private RecyclerAdapterWithHF mAdapter;

    /**
     * Caches the inflated root so that onCreateView can hand back the same view, with its bound
     * children, when the fragment's view is created again.
     */
    private View mView;
    private ShopkeeperXinAdapter shopkeeperAdapter;


    /**
     * Log tag used by every Log call in this class.
     */
    private String TAG = ShopingXinFrament.class.getSimpleName();
    /**
     * Session token from SharedPrefData; it is appended to most web view URLs and is only read
     * again when initView runs.
     */
    private String token;
    private String phone;
    /**
     * Read from SharedPrefData under "isVuser" with a default of 0.
     */
    private int IS_VUSER;
    /**
     * Kept parallel to list_path: index i in both lists is the same banner, and OnBannerClick
     * relies on this when it maps a carousel position to its link.
     */
    private List<GetBannersInfo> getBannersInfos = new ArrayList<>();
    /**
     * Shared by reference with ShopkeeperXinAdapter, so it is cleared and refilled in place rather
     * than replaced; otherwise the adapter would keep showing the old list.
     */
    private List<XsGoodsInfo> xsGoodsInfoslst = new ArrayList<>();
    /**
     * Image URLs fed to the Banner, in the same order as getBannersInfos.
     */
    private ArrayList<String> list_path = new ArrayList<>();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view can have only one parent, so the cached view is detached from its old container
        // before it is returned again.
        if (mView != null) {
            ViewGroup vg = (ViewGroup) mView.getParent();
            if (vg != null) {
                vg.removeView(mView);
            }
            return mView;
        }
        View view = inflater.inflate(getLayoutId(), container, false);
        mView = view;
        // Binding only happens on the first inflation, so the annotated fields keep pointing into
        // the cached view.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    /**
     * Sent as the "page" parameter of the goods request; nothing in this class changes it from 1.
     */
    private int pageNo = 1;

    @Override
    protected void initView(View mView, Bundle savedInstanceState) {
        // When no view is passed in, a detached copy of the layout is inflated and stored in the
        // field.
        if (mView == null) {
            this.mView = LayoutInflater.from(getActivity()).inflate(getLayoutId(), null, false);
        }
        // Preferences are read before any request or click handler needs token or phone.
        phone = SharedPrefData.getString("userphone", "");
        token = SharedPrefData.getString("token", "");
        IS_VUSER = SharedPrefData.getInt("isVuser", 0);
        setTitle();
        // Must run before the goods request, because that request's reply calls
        // notifyDataSetChanged on the adapter created here.
        onRefreshListener();
        httpGet();
        gethttpxsgooods();
        getadlist();

    }


    private void onRefreshListener() {
        // With three columns, the six goods kept by gethttpxsgooods fill two rows.
        GridLayoutManager layoutManager1 = new GridLayoutManager(getActivity(), 3);
        layoutManager1.setOrientation(GridLayoutManager.VERTICAL);
        listView.setLayoutManager(layoutManager1);
        shopkeeperAdapter = new ShopkeeperXinAdapter(this.getContext(), xsGoodsInfoslst);
        // Nested scrolling is off so the grid scrolls together with the enclosing ScrollView
        // rather than on its own.
        listView.setNestedScrollingEnabled(false);
        listView.setAdapter(shopkeeperAdapter);
        shopkeeperAdapter.setOnItemClickListener(itemClickListener);
        ptrFrame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                // After the pull gesture the work waits 1000 ms, then shows a progress dialog and
                // fires four requests. refreshComplete runs right after they are sent, not after
                // they answer, and only the goods request's callbacks stop the dialog.
                ptrFrame.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startProgressDialog("加载中...");
                        getcartnums();
                        httpGet();
                        getadlist();
                        gethttpxsgooods();
                        frame.refreshComplete();
                    }
                }, 1000);
            }
        });
    }

    /**
     * Promo items for the four image slots; index 0 to 3 map to ivImage1 to ivImage4 and to the
     * matching cases in onViewClicked.
     */
    private List<PingdaoItem.InfoItem> ad1 = new ArrayList<>();

    /**
     * Requests promo ads for location "3". On code "200" it walks data.datas and, for each entry
     * with a non-empty info array, clears ad1 and refills it, so the last such entry wins.
     * Example: entries with 2 and 3 info items leave ad1 holding the second entry's 3 items, which
     * fill slots 1 to 3 while ivImage4 keeps whatever it showed before.
     */
    private void getadlist() {
        Log.d(TAG, "getadlist ==" + HttpAPI.GETTAB_LIST);
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("adlocation", "3");
        OkhttpUtil.okHttpGet(HttpAPI.GETTAB_LIST, map, getHeaderMap(), new CallBackUtil.CallBackString() {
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
                            JSONObject datas = jsonObject.getJSONObject("data");
                            JSONArray jsonArray = datas.getJSONArray("datas");
                            if (jsonArray.length() > 0) {
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonTjObject = jsonArray.getJSONObject(i);
                                    JSONArray jsonArray1 = jsonTjObject.getJSONArray("info");
                                    // An empty info array leaves ad1 and the slots as they were
                                    // from earlier data.
                                    if (jsonArray1.length() > 0) {
                                        if (ad1.size() > 0) {
                                            ad1.clear();
                                        }
                                        for (int j = 0; j < jsonArray1.length(); j++) {
                                            JSONObject jsonObject1 = jsonArray1.getJSONObject(j);
                                            // getString throws JSONException when a key is
                                            // missing, which ends parsing with ad1 holding only
                                            // the items added so far.
                                            String img = jsonObject1.getString("img");
                                            String opentype = jsonObject1.getString("opentype");//打开类型
                                            String url = jsonObject1.getString("url");//链接URL

                                            PingdaoItem.InfoItem info = new PingdaoItem.InfoItem();
                                            info.setImg(img);
                                            info.setUrl(url);
                                            info.setOpentype(opentype);
                                            ad1.add(info);
                                        }

                                        // Each size check keeps the index in range, and an empty
                                        // img string skips that slot so it keeps its previous
                                        // picture.
                                        if (ad1.size() > 0) {
                                            if (!TextUtils.isEmpty(ad1.get(0).getImg())) {
                                                Glide.with(getActivity()).load(ad1.get(0).getImg()).into(ivImage1);
                                            }
                                        }
                                        if (ad1.size() > 1) {
                                            if (!TextUtils.isEmpty(ad1.get(1).getImg())) {
                                                Glide.with(getActivity()).load(ad1.get(1).getImg()).into(ivImage2);
                                            }
                                        }
                                        if (ad1.size() > 2) {
                                            if (!TextUtils.isEmpty(ad1.get(2).getImg())) {
                                                Glide.with(getActivity()).load(ad1.get(2).getImg()).into(ivImage3);
                                            }
                                        }
                                        if (ad1.size() > 3) {
                                            if (!TextUtils.isEmpty(ad1.get(3).getImg())) {
                                                Glide.with(getActivity()).load(ad1.get(3).getImg()).into(ivImage4);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * The four promo slots that getadlist fills and onViewClicked reacts to.
     */
    @BindView(R.id.iv_image1)
    ImageView ivImage1;
    @BindView(R.id.iv_image2)
    ImageView ivImage2;
    @BindView(R.id.iv_image3)
    ImageView ivImage3;
    @BindView(R.id.iv_image4)
    ImageView ivImage4;
    /**
     * Outer scroll container that scrollToTop resets to the top.
     */
    @BindView(R.id.sv_parent)
    ScrollView sv_parent;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        System.out.print("onAttach");
    }

    @OnClick({R.id.rl_headshoppingcar, R.id.iv_lijiumeng, R.id.iv_image1, R.id.iv_image2, R.id.iv_image3, R.id.iv_image4, R.id.rl_message, R.id.ll_meng, R.id.ll_newMeng, R.id.ll_gd})
    public void onViewClicked(View view) {
        // For promo slot k the size check avoids an out-of-range index before any ad data has
        // arrived. Opentype "2" opens the URL in the web view with the token appended, opentype
        // "1" passes the URL value to MainActivity.sentNotification when that is the host, and any
        // other opentype does nothing.
        switch (view.getId()) {
            case R.id.iv_image1:
                if (ad1.size() > 0) {
                    if (TextUtils.equals(ad1.get(0).getOpentype(), "2")) {
                        showWebView(ad1.get(0).getUrl() + "?token=" + token + "&app_name=ohmyjvv_logintokenCq");
                    } else if (TextUtils.equals(ad1.get(0).getOpentype(), "1")) {
                        String paneltype = ad1.get(0).getUrl();//详情页面****
                        if (getActivity() instanceof MainActivity) {
                            ((MainActivity) getActivity()).sentNotification(paneltype);
                        }
                    }
                }
                break;
            case R.id.iv_image2:
                if (ad1.size() > 1) {
                    if (TextUtils.equals(ad1.get(1).getOpentype(), "2")) {
                        showWebView(ad1.get(1).getUrl() + "?token=" + token + "&app_name=ohmyjvv_logintokenCq");
                    } else if (TextUtils.equals(ad1.get(1).getOpentype(), "1")) {
                        String paneltype = ad1.get(1).getUrl();//详情页面****
                        if (getActivity() instanceof MainActivity) {
                            ((MainActivity) getActivity()).sentNotification(paneltype);
                        }
                    }
                }
                break;
            case R.id.iv_image3:
                if (ad1.size() > 2) {
                    if (TextUtils.equals(ad1.get(2).getOpentype(), "2")) {
                        showWebView(ad1.get(2).getUrl() + "?token=" + token + "&app_name=ohmyjvv_logintokenCq");
                    } else if (TextUtils.equals(ad1.get(2).getOpentype(), "1")) {
                        String paneltype = ad1.get(2).getUrl();//详情页面****
                        if (getActivity() instanceof MainActivity) {
                            ((MainActivity) getActivity()).sentNotification(paneltype);
                        }
                    }
                }
                break;
            case R.id.iv_image4:
                if (ad1.size() > 3) {
                    if (TextUtils.equals(ad1.get(3).getOpentype(), "2")) {
                        showWebView(ad1.get(3).getUrl() + "?token=" + token + "&app_name=ohmyjvv_logintokenCq");
                    } else if (TextUtils.equals(ad1.get(3).getOpentype(), "1")) {
                        String paneltype = ad1.get(3).getUrl();//详情页面****
                        if (getActivity() instanceof MainActivity) {
                            ((MainActivity) getActivity()).sentNotification(paneltype);
                        }
                    }
                }
                break;
            // Both of these entries only show a toast and start no navigation.
            case R.id.ll_meng:
                ToastUtil.showToast(getContext(), "系统维护中");
                break;
            case R.id.ll_newMeng:
                ToastUtil.showToast(getContext(), "系统维护中");
                break;
            case R.id.ll_gd:
                // Started for a result with request code 0; onActivityResult scrolls the page to
                // the top when RESULT_OK comes back.
                startActivityForResult(new Intent(getActivity(), SproutOwnerActivity.class), 0);

                break;
            case R.id.rl_message:
                String message = WebViewH5API.APP_CANEWS + "?token=" + token + "&app_name=ohmyjvv_logintokenCq";
                Log.d(TAG, "消息 == " + message);
                showWebView(message);

                break;
            case R.id.iv_lijiumeng:
                // The store URL is opened as it is, with no token added.
                String openurl = WebViewAPI.OPEN_STORE;
                Log.d(TAG, "开店 == " + openurl);
                showWebView(openurl);
                break;
            case R.id.rl_headshoppingcar:
                String gouwuche = WebViewH5API.APP_CART + "?token=" + token + "&app_name=ohmyjvv_logintokenCq";
                Log.d(TAG, "购物车 == " + gouwuche);
                showWebView(gouwuche);
                break;
            default:
                break;
        }

    }

    /**
     * Starts ShopWebViewActivity with the address in the "url" extra, the same way startWebView
     * does.
     */
    private void showWebView(String url) {
        Intent intent = new Intent(getActivity(), ShopWebViewActivity.class);//跳转到H5界面
        intent.putExtra("url", url);
        startActivity(intent);

    }

    private void setTitle() {
        // The title is fixed text and does not come from any request.
        tvTitle.setText("萌主专区");
    }

    /**
     * Requests carousel images for banner_location "9". "data" is read before the code check, so a
     * reply without it throws and skips onBanner. On code "200" with a non-empty datas array, both
     * lists are cleared together and refilled in order. Example: 3 items give 3 URLs and carousel
     * positions 0 to 2.
     */
    private void httpGet() {

        HashMap<String, String> map = new HashMap<String, String>();
        map.put("banner_location", "9");
        OkhttpUtil.okHttpGet(HttpAPI.GEB_BANNER, map, getHeaderMap(), new CallBackUtil.CallBackString() {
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
                        String data = jsonObject.getString("data");
                        if (TextUtils.equals(code, "200")) {
                            JSONObject jsonObject1 = new JSONObject(data);
                            JSONArray jsonArray = jsonObject1.getJSONArray("datas");
                            if (jsonArray != null) {
                                if (jsonArray.length() > 0) {
                                    // Clearing only when new items arrived means an empty reply
                                    // keeps the previous banners.
                                    if (getBannersInfos.size() > 0) {
                                        getBannersInfos.clear();
                                        list_path.clear();
                                    }
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jsonObject2 = jsonArray.getJSONObject(i);
                                        String banner_pic = jsonObject2.getString("banner_pic");//图片地址
                                        String banner_url = jsonObject2.getString("banner_url");//链接URL
                                        String banner_type = jsonObject2.getString("banner_type");//链接类型
                                        GetBannersInfo getBannersInfo1 = new GetBannersInfo();
                                        getBannersInfo1.setBanner_pic(banner_pic);
                                        getBannersInfo1.setBanner_url(banner_url);
                                        getBannersInfo1.setBanner_type(banner_type);
                                        getBannersInfos.add(getBannersInfo1);
                                        list_path.add(banner_pic);

                                    }

                                }
                            }
                        }
                        Log.d(TAG, "onResponse==" + getBannersInfos.toString());
                        //添加banner资源
                        onBanner(banner, list_path);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.d(TAG, "解析异常====获取BANNER=" + e.toString());
                    }
                }

            }
        });
    }

    /**
     * Fetches the cart count for the stored userId with cart_type "1" and sets the header badge. A
     * "datas" value of "0" or "" hides the badge, any other value shows it, and the text is set
     * either way. Example: "5" shows a visible badge reading 5.
     */
    private void getcartnums() {
        HashMap<String, String> map = new HashMap<String, String>();
        String userId = SharedPrefData.getString("userId", "");
        map.put("userId", userId);
        map.put("cart_type", "1");
        OkhttpUtil.okHttpGet(HttpAPI.GET_CARTNUMS, map, getHeaderMap(), new CallBackUtil.CallBackString() {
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
                            JSONObject datas = jsonObject.getJSONObject("data");
                            String carts = datas.getString("datas");
                            if (TextUtils.equals(carts, "0") || TextUtils.equals(carts, "")) {
                                tvShoppingNumber.setVisibility(View.GONE);
                            } else {
                                tvShoppingNumber.setVisibility(View.VISIBLE);
                            }

                            tvShoppingNumber.setText(carts);

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.d(TAG, "解析异常=====频道，页签,广告接口" + e.toString());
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

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Re-reads the cart count on every resume, so returning from the web view or another screen
     * updates the badge.
     */
    @Override
    public void onResume() {
        getcartnums();
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Any request code that comes back with RESULT_OK scrolls to the top; in this class only the
     * ll_gd tap starts an activity for a result.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Activity activity = getActivity();
        if (resultCode == activity.RESULT_OK) {
            scrollToTop();
        }
    }

    /**
     * Requests goods with type "2", page pageNo, a page size of 10, empty category and order, and
     * vktype from preferences. Both callbacks stop the progress dialog, so the refresh dialog
     * closes when this request ends even if the others are still pending.
     */
    private void gethttpxsgooods() {
        String vk_type = SharedPrefData.getString("vk_type", "");
        HashMap<String, String> map = new HashMap<>();
        map.put("type", "2");
        map.put("category_id", "");
        map.put("page", String.valueOf(pageNo));
        map.put("page_size", "10");
        map.put("orderby", "");
        map.put("vktype", vk_type);
        Log.d(TAG, "vktype" + map.toString());
        OkhttpUtil.okHttpGet(HttpAPI.XS_GOODS, map, getHeaderMap(), new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                Log.d(TAG, "加载失败");
                stopProgressDialog();

            }

            @Override
            public void onResponse(String response) {
                stopProgressDialog();
                if (response != null) {
                    Log.d(TAG, "onResponse==" + response);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String code = jsonObject.getString("code");
                        String data = jsonObject.getString("data");
                        if (TextUtils.equals(code, "200")) {
                            JSONObject jsonObject1 = new JSONObject(data);
                            JSONArray arr = jsonObject1.getJSONArray("datas");
                            if (arr != null) {
                                if (arr.length() > 0) {
                                    // Only a non-empty reply clears the list, so an empty page
                                    // keeps the goods already shown.
                                    if (xsGoodsInfoslst.size() > 0) {
                                        xsGoodsInfoslst.clear();
                                    }
                                    // Example: a reply of 10 items leaves 6 in the list, which the
                                    // three-column grid shows as two rows.
                                    for (int i = 0; i < arr.length(); i++) {
                                        // only the first six goods are shown
                                        if (i < 6) {
                                            JSONObject jsonObject2 = arr.getJSONObject(i);
                                            String product_name = jsonObject2.getString("product_name");
                                            String product_id = jsonObject2.getString("product_id");
                                            String product_sku = jsonObject2.getString("product_sku");
                                            String selling_price = jsonObject2.getString("selling_price");
                                            String pv = jsonObject2.getString("pv");
                                            String bu = jsonObject2.getString("bu");
                                            String product_pic = jsonObject2.getString("product_pic");
                                            String link_url = jsonObject2.getString("link_url");
                                            String jf = jsonObject2.getString("jf");
                                            String saveMoney = jsonObject2.getString("saveMoney");
                                            XsGoodsInfo goodsInfo = new XsGoodsInfo();
                                            goodsInfo.setProduct_name(product_name);
                                            goodsInfo.setProduct_id(product_id);
                                            goodsInfo.setProduct_sku(product_sku);
                                            goodsInfo.setSelling_price(selling_price);
                                            goodsInfo.setProduct_pic(product_pic);
                                            goodsInfo.setLink_url(link_url);
                                            goodsInfo.setPv(pv);
                                            goodsInfo.setBu(bu);
                                            goodsInfo.setSaveMoney(saveMoney);
                                            goodsInfo.setJf(jf);
                                            xsGoodsInfoslst.add(goodsInfo);

                                        }

                                    }

                                }
                            }
                        }
                        // Called for any code that parses, so a reply without code "200" redraws
                        // the existing list.
                        shopkeeperAdapter.notifyDataSetChanged();
                        Log.d(TAG, "onResponse==" + getBannersInfos.toString());

                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.d(TAG, "解析异常====新手专区，店主自选，店主专区商品列表接口=" + e.toString());

                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                }

            }
        });
    }


    /**
     * Handles taps on a grid item's rl_onclick view. IdentityCategory 1, 2 or 4 opens the item's
     * link_url, and any other value, including the default -1, shows the prompt dialog. The
     * position indexes xsGoodsInfoslst directly, so it must match the adapter's order.
     */
    private ShopkeeperXinAdapter.OnItemClickListener itemClickListener = new ShopkeeperXinAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, ShopkeeperXinAdapter.ViewName viewName, int postion) {
            switch (view.getId()) {
                case R.id.rl_onclick:

                    int IdentityCategory = SharedPrefData.getInt("IdentityCategory", -1);
                    if (IdentityCategory == 1 || IdentityCategory == 2 || IdentityCategory == 4) {
                        if (TextUtils.isEmpty(token)) {
                            url = xsGoodsInfoslst.get(postion).getLink_url();
                        } else {
                            url = xsGoodsInfoslst.get(postion).getLink_url();
                            // A URL that already has a query gets the token joined with '&',
                            // otherwise with '?'. Example: "p?id=7" becomes
                            // "p?id=7&token=T&app_name=…" and "p" becomes "p?token=T&app_name=…".
                            // An empty token leaves the link unchanged.
                            if (url.contains("?")) {
                                url = url + "&token=" + token + "&app_name=ohmyjvv_logintokenCq";
                            } else {
                                url = url + "?token=" + token + "&app_name=ohmyjvv_logintokenCq";
                            }
                        }
                        Log.d(TAG, "SHOPURL==" + url);
                        startWebView(url);
                    } else {//非店主
                        showConfigationDailog();
                    }
                    break;
                default:
                    // Taps on any other child view only show a toast with the position.
                    ToastUtil.showToast(getActivity(), "onItemClick==" + postion);
                    break;
            }
        }

        @Override
        public void onItemLongClick(View v) {
        }
    };
    /**
     * Holds the last URL built by the item click listener; it is overwritten on every qualifying
     * tap.
     */
    private String url;

    /**
     * 首页轮播图事件
     *
     * @param banner
     * @param list
     */
    private void onBanner(Banner banner, ArrayList<String> list) {
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);  //设置banner样式（显示圆形指示器）
        //设置图片加载器
        banner.setImageLoader(new MyLoader());
        //设置图片集合
        banner.setImages(list_path);
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.Default);
        // Images change every 3000 ms while auto-play is on.
        banner.setDelayTime(3000);  //设置轮播时间
        //设置自动轮播
        banner.isAutoPlay(true);
        //设置指示器位置（当banner模式中有指示器时），banner设置方法全部调用完毕时最后调用
        banner.setIndicatorGravity(BannerConfig.CENTER)
                .setOnBannerListener(this)//设置轮播点击事件
                .start();
    }

    /**
     * Looks up the tapped position in getBannersInfos; a position beyond the list matches nothing
     * and is ignored. A banner_type of "3" opens nothing, and any other type opens banner_url.
     * Example: position 1 with type "1" opens the second banner's URL.
     */
    @Override
    public void OnBannerClick(int position) {
        Log.i("tag", "你点了第" + position + "张轮播图");
        for (int i = 0; i < getBannersInfos.size(); i++) {
            if (position == i) {
                String url = getBannersInfos.get(i).getBanner_url();
                String not_Link = "3";
                if (!TextUtils.equals(getBannersInfos.get(i).getBanner_type(), not_Link)) {
                    startWebView(url);

                }
            }
        }
    }

    /**
     * Same navigation as showWebView; the returned false is not used by any caller here.
     */
    private boolean startWebView(String url) {

        Intent intent = new Intent(getActivity(), ShopWebViewActivity.class);//跳转到H5界面
        intent.putExtra("url", url);
        startActivity(intent);
        return false;

    }

    /**
     * Prompt shown to users outside the allowed identity categories; only the centre button does
     * anything, and it scrolls the page to the top.
     */
    private void showConfigationDailog() {
        DialogUtil.showPromptDialog(getActivity(), "", "成为萌主才能享受更多购买优惠！", null, "确认",
                null, new DialogUtil.OnMenuClick() {
                    @Override
                    public void onLeftMenuClick() {

                    }

                    @Override
                    public void onRightMenuClick() {

                    }

                    @Override
                    public void onCenterMenuClick() {
                        scrollToTop();
                    }
                }, null);

    }

    private void scrollToTop() {
        // Resets the outer ScrollView to its top edge.
        sv_parent.scrollTo(0, 0);
    }

    /**
     * Public entry point that posts its work to the main looper, so it can be called from any
     * thread while the dialog is still built and shown on the UI thread.
     */
    public void startTips(String title, String content) {

        Handler mHandler = new Handler(Looper.getMainLooper());

        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Any earlier dialog is dismissed and dropped before a new one is made; an
                // exception from the dismiss is ignored.
                if (tipsDialog != null) {
                    try {
                        if (tipsDialog.isShowing()) {
                            tipsDialog.dismiss();
                        }
                    } catch (Exception e) {

                    }
                    tipsDialog = null;
                }
                // tipsDialog is always null at this point, so each call builds a new dialog on the
                // activity that ActivitysManager reports as current.
                if (tipsDialog == null) {
                    tipsDialog = TipsDialog.createDialog(ActivitysManager.getInstance().currentActivity(), title, content);
                    tipsDialog.setOnItemClickListener(new TipsDialog.OnItemClickListener() {
                        @Override
                        public void onItemClick(View v, TipsDialog.ViewName viewName) {
                            switch (v.getId()) {
                                // The confirm button opens the store URL without a token and
                                // closes the dialog; the cancel button only closes it.
                                case R.id.tv_sure:
                                    String openurl = WebViewAPI.OPEN_STORE;
                                    Log.d(TAG, "开店 == " + openurl);
                                    showWebView(openurl);
                                    tipsDialog.dismiss();
                                    break;
                                case R.id.tv_cancel:
                                    tipsDialog.dismiss();
                                    break;
                            }
                        }

                        @Override
                        public void onItemLongClick(View v) {

                        }
                    });
                }
                try {
                    // A dialog that is already showing is cancelled first; the show call is
                    // wrapped so that an exception from it does not escape the posted task.
                    if (tipsDialog.isShowing()) {
                        tipsDialog.cancel();
                    }
                    tipsDialog.show();
                } catch (Exception e) {

                }
            }
        });

    }
}
