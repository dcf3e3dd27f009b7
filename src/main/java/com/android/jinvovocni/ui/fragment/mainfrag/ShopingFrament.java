/*
 * Shows a shopping page as a two-column staggered product list whose header carries an image
 * banner, two entry rows and two advert images, plus a cart badge, a message entry and a
 * back-to-top button. initView reads the stored phone, token and member flag, builds the list and
 * its header, then fires the banner, product and advert requests; the header holder must exist
 * before their callbacks run because each writes into it. Products load ten per page, and pageNo
 * and xsGoodsInfoslst are shared by pull-to-refresh, load-more and the adapter. Most taps open
 * ShopWebViewActivity with the stored token appended, or show a tips dialog whose confirm button
 * opens the OPEN_STORE page.
 */
package com.android.jinvovocni.ui.fragment.mainfrag;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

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
import com.android.jinvovocni.ui.LoginActivity;
import com.android.jinvovocni.ui.NewProductAreaActivity;
import com.android.jinvovocni.ui.adapter.ShopkeeperAdapter;
import com.android.jinvovocni.utils.SharedPrefData;
import com.android.jinvovocni.utils.ToastUtil;
import com.android.jinvovocni.view.cptr.recyclerview.RecyclerAdapterWithHF;
import com.android.jinvovocni.widget.TipsDialog;
import com.android.jinvovocni.widget.xrecycleview.GridSpacingItemDecoration;
import com.android.jinvovocni.widget.xrecycleview.XRecyclerView;
import com.bumptech.glide.Glide;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also acts as the banner's click listener, so OnBannerClick receives taps on the header banner
 * once onBanner registers this fragment.
 */
public class ShopingFrament extends BaseFragment implements OnBannerListener {
    @BindView(R.id.iv_zhiding)
    ImageView ivZhiding;
    @BindView(R.id.tv_shopping_number)
    TextView tvShoppingNumber;
    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.tv_message_number)
    TextView tvMessageNumber;
    @BindView(R.id.rl_headshoppingcar)
    RelativeLayout rlHeadshoppingcar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_message)
    RelativeLayout rlMessage;
    @BindView(R.id.rl_tabtitle)
    RelativeLayout rlTabtitle;
    @BindView(R.id.index_bottom_list)
    XRecyclerView listView;
    private RecyclerAdapterWithHF mAdapter;
    /**
     * Built over xsGoodsInfoslst itself, so rows appended to that list by the product request are
     * the rows this adapter holds.
     */
    private ShopkeeperAdapter shopkeeperAdapter;
    private View header;
    /**
     * Created on the first startTips call and reused afterwards, keeping the title and content
     * from that first call.
     */
    private TipsDialog tipsDialog;
    /**
     * Read from stored prefs in initView; the item click handler treats any value above 0 as a
     * member and 0 or less as a non-member.
     */
    private int IS_VUSER;
    /**
     * token is appended as a query parameter to most web view addresses; url holds the last
     * product link built by the item click handler.
     */
    private String phone, token, url;
    private String TAG = ShopingFrament.class.getSimpleName();
    /**
     * Banner entries in server order; OnBannerClick indexes this list by the clicked position, and
     * list_path holds the matching image addresses in the same order for the banner view.
     */
    private List<GetBannersInfo> getBannersInfos = new ArrayList<>();
    /**
     * Set by getHeadView during onRefreshListener, then read by the banner and advert callbacks,
     * so those requests must start after the header is built.
     */
    private ViewHolder holder;
    /**
     * Product rows accumulated across pages; only pull-to-refresh clears it.
     */
    private List<XsGoodsInfo> xsGoodsInfoslst = new ArrayList<>();
    private List<XsGoodsInfo> vkgslst = new ArrayList<>();
    private ArrayList<String> list_path = new ArrayList<>();
    /**
     * Kept across onCreateView calls so the fragment reuses one inflated and bound layout.
     */
    private View mView;
    Unbinder unbinder;
    Handler handler = new Handler();
    private Handler mHandler = new Handler();
    /**
     * Page number sent to the product request; starts at 1, rises on load-more and steps back by
     * one when a later page fails.
     */
    private int pageNo = 1;
    /**
     * onResume clears this before fetching and each cart-count callback sets it again, so onResume
     * starts no new count request until the previous one has answered or failed.
     */
    private boolean internet = true; //为true时onResume重新加载购物车数量
    /**
     * Running vertical scroll totals for the back-to-top button; after each scroll event only one
     * of the up and down fields is non-zero and scrollOffset holds their sum.
     */
    private int scrollUpOffset = 0;
    private int scrollDownOffset = 0;
    private int scrollOffset = 0;

    /**
     * The first call inflates and binds the layout; later calls return the same view after
     * detaching it from its old parent, because a view that still has a parent cannot be added to
     * another container.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mView != null) {
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) {
                parent.removeView(mView);
            }
        } else {
            mView = inflater.inflate(getLayoutId(), container, false);
            unbinder = ButterKnife.bind(this, mView);
        }
        return mView;
    }

    /**
     * Order matters: onRefreshListener builds the header and its holder before the three requests
     * start, since their callbacks write the banner, advert images and row visibility into that
     * holder.
     */
    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        if (view == null) {
            mView = LayoutInflater.from(getActivity()).inflate(getLayoutId(), null, false);
        }
        // Credentials and the member flag are read once here, so changes to the stored values are
        // not seen until initView runs again.
        phone = SharedPrefData.getString("userphone", "");
        token = SharedPrefData.getString("token", "");
        IS_VUSER = SharedPrefData.getInt("isVuser", 0);
        setTitle();
        onRefreshListener();
        // httpGet also starts the cart-count request, so this one call fills both the banner and
        // the cart badge.
        httpGet();
        // Loads with the current pageNo, which is 1 on the first load.
        gethttpxsgooods();
        getadlist();
    }

    /**
     * Advert entries from the advert request; entries 0 and 1 drive the two header images and
     * their taps, and each new response appends to this list.
     */
    private List<PingdaoItem.InfoItem> adItems = new ArrayList<>();

    /*
    adlocation = 2
     */
    private void getadlist() {
        String url = HttpAPI.GETTAB_LIST;
        Log.d(TAG, "getadlist ==" + url);
        HashMap<String, String> params = new HashMap<>();
        // Asks for advert location 2; the response is read as data.datas[], each holding an info[]
        // of img, opentype and url.
        params.put("adlocation", "2");
        OkhttpUtil.okHttpGet(url, params, getHeaderMap(), new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                Log.d(TAG, "加载失败");
            }

            @Override
            public void onResponse(String response) {
                if (response != null) {
                    Log.d(TAG, "onResponse==" + response);
                    try {
                        JSONObject object = new JSONObject(response);
                        String code = object.getString("code");
                        if (TextUtils.equals(code, "200")) {
                            JSONObject data = object.getJSONObject("data");
                            JSONArray dat = data.getJSONArray("datas");
                            if (dat.length() > 0) {
                                for (int i = 0; i < dat.length(); i++) {
                                    // The info entries of each datas element are appended, then
                                    // the header images are refreshed from the first two entries
                                    // of the whole list, not of this element.
                                    JSONArray info = dat.getJSONObject(i).getJSONArray("info");
                                    if (info.length() > 0) {
                                        for (int j = 0; j < info.length(); j++) {
                                            JSONObject o = info.getJSONObject(j);
                                            String img = o.getString("img");
                                            String opentype = o.getString("opentype");
                                            String url = o.getString("url");
                                            PingdaoItem.InfoItem infoItem = new PingdaoItem.InfoItem();
                                            infoItem.setImg(img);
                                            infoItem.setUrl(url);
                                            infoItem.setOpentype(opentype);
                                            adItems.add(infoItem);
                                        }
                                        // Image 0 goes to ivShopingCwmz and image 1, when present,
                                        // to ivShopingXinmz; an empty img leaves that view
                                        // unchanged.
                                        if (!TextUtils.isEmpty(adItems.get(0).getImg()))
                                            Glide.with(getActivity()).load(adItems.get(0).getImg()).into(holder.ivShopingCwmz);
                                        if (adItems.size() > 1 && !TextUtils.isEmpty(adItems.get(1).getImg()))
                                            Glide.with(getActivity()).load(adItems.get(1).getImg()).into(holder.ivShopingXinmz);
                                        // The advert row is shown when this element had info and
                                        // hidden when it had none; with several datas elements the
                                        // last one decides.
                                        holder.llShoping.setVisibility(View.VISIBLE);
                                    } else {
                                        holder.llShoping.setVisibility(View.GONE);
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

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        System.out.print("onAttach");
    }

    /**
     * Inflates the list header and binds its holder; the click handlers read adItems at tap time,
     * so they act on whatever adverts have loaded by then.
     */
    private View getHeadView() {
        header = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_shoping_header, null);
        holder = new ViewHolder(header);
        holder.llUmeng.setOnClickListener(new View.OnClickListener() {//开店
            @Override
            public void onClick(View v) {
                String url = WebViewAPI.OPEN_STORE;
                Log.d(TAG, "开店 == " + url);
                showWebView(url);
            }
        });
        holder.llXinmeng.setOnClickListener(new View.OnClickListener() {//萌新专区
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), NewProductAreaActivity.class);
                startActivity(intent);
            }
        });

        // Opentype "2" opens the advert's url in the web view with the token appended; opentype
        // "1" passes the url text to MainActivity.sentNotification when the host is a
        // MainActivity; any other value does nothing. Taps before any advert loads are ignored by
        // the size check.
        holder.ivShopingCwmz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adItems.size() > 0) {
                    if (TextUtils.equals(adItems.get(0).getOpentype(), "2")) {
                        String url = adItems.get(0).getUrl() + "?token=" + token + "&app_name=ohmyjvv_logintokenCq";
                        showWebView(url);
                    } else if (TextUtils.equals(adItems.get(0).getOpentype(), "1")) {
                        String text = adItems.get(0).getUrl();
                        if (getActivity() instanceof MainActivity) {
                            ((MainActivity) getActivity()).sentNotification(text);
                        }
                    }
                }
            }
        });
        // Same rules as the first image, applied to advert entry 1, which needs at least two
        // entries.
        holder.ivShopingXinmz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adItems.size() > 1) {
                    if (TextUtils.equals(adItems.get(1).getOpentype(), "2")) {
                        String url = adItems.get(1).getUrl() + "?token=" + token + "&app_name=ohmyjvv_logintokenCq";
                        showWebView(url);
                    } else if (TextUtils.equals(adItems.get(1).getOpentype(), "1")) {
                        String text = adItems.get(1).getUrl();
                        if (getActivity() instanceof MainActivity) {
                            ((MainActivity) getActivity()).sentNotification(text);
                        }
                    }
                }
            }
        });


        return header;
    }

    /**
     * Handles the back-to-top button and the cart and message entries; the cart and message pages
     * receive the token as a query parameter.
     */
    @OnClick({R.id.iv_zhiding, R.id.rl_headshoppingcar, R.id.rl_message})
    public void onViewClicked(View view) {
        String url = "";
        switch (view.getId()) {
            case R.id.iv_zhiding://置顶
                // Resetting the totals measures the next scroll from the top again, so the button
                // stays hidden until the user scrolls past 1100 pixels once more.
                scrollUpOffset = 0;
                scrollDownOffset = 0;
                scrollOffset = 0;
                ivZhiding.setVisibility(View.GONE);
                listView.scrollToPosition(0);
                break;
            case R.id.rl_headshoppingcar://购物车
                url = WebViewH5API.APP_CART + "?token=" + token + "&app_name=ohmyjvv_logintokenCq";
                Log.d(TAG, "购物车 == " + WebViewH5API.APP_CART);
                showWebView(url);
                break;
            case R.id.rl_message://消息
                url = WebViewH5API.APP_CANEWS + "?token=" + token + "&app_name=ohmyjvv_logintokenCq";
                Log.d(TAG, "消息 == " + WebViewH5API.APP_CANEWS);
                showWebView(url);
                break;
        }
    }

    /**
     * Opens ShopWebViewActivity with the address in the "url" extra; the header, the toolbar and
     * the tips dialog all route web pages through here.
     */
    private void showWebView(String url) {
        Intent intent = new Intent(getActivity(), ShopWebViewActivity.class);
        intent.putExtra("url", url);
        startActivity(intent);
    }

    private void setTitle() {
        tvTitle.setText("萌主专区");
    }

    /**
     * Sets up the product list: a two-column staggered grid, spacing, the adapter, the header,
     * pull-to-refresh, load-more and the scroll tracker for the back-to-top button.
     */
    private void onRefreshListener() {
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        listView.setLayoutManager(staggeredGridLayoutManager);
        listView.addItemDecoration(new GridSpacingItemDecoration(getResources().getDimensionPixelSize(R.dimen.dip_size)));
        shopkeeperAdapter = new ShopkeeperAdapter(getContext(), xsGoodsInfoslst);
        listView.setAdapter(shopkeeperAdapter);
        shopkeeperAdapter.setOnItemClickListener(itemClickListener);
        // getHeadView also creates holder, which the request callbacks depend on.
        listView.addHeaderView(getHeadView());
        listView.setPullRefreshEnabled(true);
        listView.setLoadingMoreEnabled(true);
        listView.setLoadingListener(new XRecyclerView.LoadingListener() {

            @Override
            public void onRefresh() {
                // A refresh restarts at page 1 and empties the shared list before the request, so
                // the first page replaces the old rows.
                pageNo = 1;
                xsGoodsInfoslst.clear();
                startProgressDialog("加载中...");
                gethttpxsgooods();
            }

            @Override
            public void onLoadMore() {
                // Advances before the request; the failure callback steps it back, so the next
                // load-more asks for the same page again.
                pageNo++;
                gethttpxsgooods();
            }
        });
        //RecyclerView 滚动监听
        listView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                /*
                 * 累计纵向滚动距离
                 */
                if (dy < 0) {
                    scrollUpOffset+=dy;
                }else if (dy>0){
                    scrollDownOffset+=dy;
                }
                // The two totals amount to a running sum of dy. Example: scrolling down 600 and
                // then 600 gives 1200 and shows the button; a later scroll of -300 leaves 900,
                // which hides it again.
                scrollOffset=scrollUpOffset+scrollDownOffset;
                // The sign of the sum decides which field keeps it and the other is zeroed, so the
                // two fields never grow together.
                if (scrollOffset > 0) {
                    scrollDownOffset = scrollOffset;
                    scrollUpOffset = 0;
                } else {
                    scrollUpOffset = scrollOffset;
                    scrollDownOffset = 0;
                }
                /**
                 * 滚动超过1100时显示置顶按钮
                 */
                Log.d(TAG, "onScrolled ==" + scrollOffset);
                if (scrollOffset > 1100) {
                    ivZhiding.setVisibility(View.VISIBLE);
                } else {
                    ivZhiding.setVisibility(View.GONE);
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });

    }

    /**
     * 获取banner
     */
    private void httpGet() {
        // Clears the earlier banners before asking again so a repeated call does not duplicate
        // slides; list_path is cleared with them to keep both lists aligned by index.
        if (getBannersInfos.size() > 0) {
            getBannersInfos.clear();
            list_path.clear();
        }
        String url = HttpAPI.GEB_BANNER;
        HashMap<String, String> params = new HashMap<>();
        // Asks for banner location 9; each datas item supplies banner_pic, banner_url and
        // banner_type.
        params.put("banner_location", "9");
        OkhttpUtil.okHttpGet(url, params, getHeaderMap(), new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                Log.d(TAG, "加载失败");
            }

            @Override
            public void onResponse(String response) {
                if (response != null) {
                    Log.d(TAG, "onResponse==" + response);
                    try {
                        JSONObject resData = new JSONObject(response);
                        String code = resData.getString("code");
                        String data = resData.getString("data");
                        // Only a "200" code fills the lists; any other code leaves them empty
                        // after the earlier clear.
                        if (TextUtils.equals(code, "200")) {
                            JSONObject daobj = new JSONObject(data);
                            JSONArray datas = daobj.getJSONArray("datas");
                            if (datas != null && datas.length() > 0) {
                                for (int j = 0; j < datas.length(); j++) {
                                    JSONObject datasobj = datas.getJSONObject(j);
                                    String banner_pic = datasobj.getString("banner_pic");
                                    String banner_url = datasobj.getString("banner_url");
                                    String banner_type = datasobj.getString("banner_type");
                                    GetBannersInfo getBannersInfo = new GetBannersInfo();
                                    getBannersInfo.setBanner_pic(banner_pic);
                                    getBannersInfo.setBanner_url(banner_url);
                                    getBannersInfo.setBanner_type(banner_type);
                                    getBannersInfos.add(getBannersInfo);
                                    list_path.add(banner_pic);
                                }
                            }
                        }
                        Log.d(TAG, "onResponse==" + getBannersInfos.toString());
                        // Runs for any code that parses, starting the banner with the lists as
                        // they now stand.
                        onBanner(holder.banner, list_path);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.d(TAG, "解析异常====" + "获取BANNER=" + e.toString());
                    }
                }
            }
        });
        // Sent right after the banner request is queued, without waiting for its answer.
        getcartnums();
    }

    /**
     * Fetches the cart item count for the stored userId, cart type 1, and shows it on the badge.
     */
    private void getcartnums() {  //购物车数量
        String url = HttpAPI.GET_CARTNUMS;
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", SharedPrefData.getString("userId", ""));
        params.put("cart_type", "1");
        OkhttpUtil.okHttpGet(url, params, getHeaderMap(), new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                Log.d(TAG, "加载失败");
                // Set back to true on failure as well, so the next onResume tries again.
                internet = true;
            }

            @Override
            public void onResponse(String response) {
                if (response != null) {
                    Log.d(TAG, "onResponse==" + response);
                    try {
                        JSONObject object = new JSONObject(response);
                        String code = object.getString("code");
                        internet = true;
                        if (TextUtils.equals(code, "200")) {
                            JSONObject data = object.getJSONObject("data");
                            String datas = data.getString("datas");
                            // A count of "0" or an empty string hides the badge; any other text is
                            // shown as it is, e.g. "3".
                            if (TextUtils.equals(datas, "0") || TextUtils.equals(datas, "")) {
                                tvShoppingNumber.setVisibility(View.GONE);
                            } else {
                                tvShoppingNumber.setVisibility(View.VISIBLE);
                            }
                            // The text is set even when the badge is hidden.
                            tvShoppingNumber.setText(datas);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        internet = true;
                        Log.d(TAG, "解析异常=====" + "频道，页签,广告接口" + e.toString());
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @SuppressLint("HandlerLeak")
    Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

                default:
                    break;
            }

        }
    };

    /**
     * 新手专区
     */
    private void gethttpxsgooods() {
        // Asks for one page of type-2 products, ten per page, filtered by the stored vk_type.
        String vkType = SharedPrefData.getString("vk_type", "");
        String url = HttpAPI.XS_GOODS;
        HashMap<String, String> params = new HashMap<>();
        params.put("type", "2");
        params.put("category_id", "");
        params.put("page", String.valueOf(pageNo));
        params.put("page_size", "10");
        params.put("orderby", "");
        params.put("vktype", vkType);
        Log.d(TAG, "vktype" + params.toString());
        OkhttpUtil.okHttpGet(url, params, getHeaderMap(), new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                Log.d(TAG, "加载失败");
                // Undoes the load-more increment so the failed page is requested again; page 1
                // stays at 1.
                if (pageNo > 1) {
                    pageNo--;
                }
                stopProgressDialog();
                onLoad();
            }

            @Override
            public void onResponse(String response) {
                if (response != null) {
                    Log.d(TAG, "onResponse==" + response);
                    try {
                        JSONObject resData = new JSONObject(response);
                        String code = resData.getString("code");
                        String data = resData.getString("data");
                        // The progress dialog closes as soon as the body parses, whatever the
                        // code.
                        stopProgressDialog();
                        if (TextUtils.equals(code, "200")) {
                            JSONObject daobj = new JSONObject(data);
                            JSONArray datas = daobj.getJSONArray("datas");
                            // Rows are appended to the list the adapter holds; an empty page
                            // passes true to loadMoreComplete, and onLoad below then calls the
                            // completion methods again.
                            if (datas != null && datas.length() > 0) {
                                for (int j = 0; j < datas.length(); j++) {
                                    JSONObject datasobj = datas.getJSONObject(j);
                                    String product_name = datasobj.getString("product_name");//名称
                                    String product_id = datasobj.getString("product_id");//id
                                    String product_sku = datasobj.getString("product_sku");//编码
                                    String selling_price = datasobj.getString("selling_price");//单价
                                    String pv = datasobj.getString("pv");//pv
                                    String bu = datasobj.getString("bu");//bu
                                    String product_pic = datasobj.getString("product_pic");//图片
                                    String link_url = datasobj.getString("link_url");//商品跳转链接
                                    String jf = datasobj.getString("jf");//商品积分
                                    String saveMoney = datasobj.getString("saveMoney");//商品省钱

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
                            } else {
                                listView.loadMoreComplete(true);
                            }
                        }
                        Log.d(TAG, "onResponse==" + getBannersInfos.toString());
                        // Ends the refresh and load-more indicators on success, on a non-200 code
                        // and on a parse error alike.
                        onLoad();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.d(TAG, "解析异常====" + "新手专区，店主自选，店主专区商品列表接口=" + e.toString());
                        stopProgressDialog();
                        onLoad();
                    }
                }
            }
        });
    }


    /**
     * Banner设置
     *
     * @param banner
     * @param list
     */
    private void onBanner(Banner banner, ArrayList<String> list) {
        //设置banner样式
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        //设置图片加载器
        banner.setImageLoader(new MyLoader());
        //设置图片集合
        banner.setImages(list_path);
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.Default);
        //设置自动轮播
        banner.isAutoPlay(true);
        //设置轮播时间
        banner.setDelayTime(3000);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(BannerConfig.CENTER)
                //设置点击监听
                .setOnBannerListener(this)
                //banner设置方法全部调用完毕时最后调用
                .start();
    }

    /**
     * Finds the banner entry at the clicked position and opens its banner_url, except for type
     * "3", which opens nothing; a position outside the list matches no entry.
     */
    @Override
    public void OnBannerClick(int position) {
        Log.i("tag", "你点了第" + position + "张轮播图");
        for (int i = 0; i < getBannersInfos.size(); i++) {
            if (position == i) {
                String banner_url = getBannersInfos.get(i).getBanner_url();
                if (!TextUtils.equals(getBannersInfos.get(i).getBanner_type(), "3")) {
                    //跳转商品详情
                    startWebView(banner_url);
                }

            }
        }
    }

    /**
     * Opens the address like showWebView and always returns false.
     */
    private boolean startWebView(String url) {
        Intent intent = new Intent(getActivity(), ShopWebViewActivity.class);
        intent.putExtra("url", url);
        startActivity(intent);
        return false;
    }

    /**
     * Dispatches taps inside a product row by the tapped view's id, using position as the index
     * into xsGoodsInfoslst.
     */
    private ShopkeeperAdapter.OnItemClickListener itemClickListener = new ShopkeeperAdapter.OnItemClickListener() {

        @Override
        public void onItemClick(View view, ShopkeeperAdapter.ViewName viewName, int position) {

            switch (view.getId()) {
                case R.id.rl_onclick:
                    // Members open the product link, with the token added when one is stored;
                    // non-members get the tips dialog.
                    if (IS_VUSER > 0) {
                        if (TextUtils.isEmpty(token)) {
                            url = xsGoodsInfoslst.get(position).getLink_url();
                        } else {
                            //跳转商品详情
                            url = xsGoodsInfoslst.get(position).getLink_url();
                            // Picks the separator so the result stays one query string: a link
                            // like p?id=5 becomes p?id=5&token=…, while a link like p becomes
                            // p?token=….
                            if (url.contains("?")) {
                                url = url + "&token=" + token + "&app_name=ohmyjvv_logintokenCq";
                            } else {
                                url = url + "?token=" + token + "&app_name=ohmyjvv_logintokenCq";
                            }
                        }
                        Log.d(TAG, "SHOPURL==" + xsGoodsInfoslst.get(position).getLink_url());
                        startWebView(url);
                    } else {
                        startTips("", "成为萌主才能享受更多购买优惠！\n");
                    }
                    break;
                case R.id.ic_shopingcars://新手专区购物车
                    // Without a token the user is sent to LoginActivity and the host activity is
                    // finished; with one, members add the product to the cart and non-members see
                    // the tips dialog.
                    if (TextUtils.isEmpty(token)) {
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                        getActivity().finish();
                    } else {
                        if (IS_VUSER > 0) {
                            String product_id = xsGoodsInfoslst.get(position).getProduct_id();
                            gethttp(product_id);

                        } else {
                            startTips("", "成为萌主才能享受更多购买优惠！\n");
                        }
                    }
                    break;
                case R.id.btn_sell:
                    if (TextUtils.isEmpty(token)) {
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                        getActivity().finish();
                    } else {
                        String product_id = xsGoodsInfoslst.get(position).getProduct_id();
                        String url = WebViewAPI.STORE_PROTOCOL + product_id;
                        // Here the member check works the other way round: members only get a
                        // toast, while non-members open the STORE_PROTOCOL page for this product.
                        if (IS_VUSER > 0) {
                            ToastUtil.showToast(getActivity(), "您已经是萌主了");
                        } else {
                            startWebView(url);
                        }
                    }
                    break;
                default:
                    ToastUtil.showToast(getActivity(), "onItemClick==" + position);
                    break;
            }
        }

        @Override
        public void onItemLongClick(View view) {
        }
    };

    /**
     * Holds the header views; the constructor binds them through
     * ShopingFrament$ViewHolder_ViewBinding.
     */
    static class ViewHolder {
        @BindView(R.id.banner)
        Banner banner;
        @BindView(R.id.ll_umeng)
        LinearLayout llUmeng;
        @BindView(R.id.ll_xinmeng)
        LinearLayout llXinmeng;
        @BindView(R.id.iv_shoping_cwmz)
        ImageView ivShopingCwmz;
        @BindView(R.id.iv_shoping_xinmz)
        ImageView ivShopingXinmz;
        @BindView(R.id.ll_shoping)
        LinearLayout llShoping;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 自定义图片加载器
     */
    private class MyLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // Casts the banner's context to Activity and skips loading when isDestroy reports it
            // destroyed, so no image request starts for a finished activity.
            if (!isDestroy((Activity) context)) {
                Glide.with(context).load((String) path).into(imageView);
            }

        }
    }


    /**
     * Posts its work to the main looper, so it can be called from any thread.
     */
    public void startTips(final String title, final String content) {
        Handler mHandler = new Handler(Looper.getMainLooper());
        mHandler.post(new Runnable() {
            @Override
            public void run() {

                // The dialog is built once on the current activity from ActivitysManager; later
                // calls reuse it, so their title and content are not applied.
                if (tipsDialog == null) {
                    tipsDialog = TipsDialog.createDialog(ActivitysManager.getInstance().currentActivity(), title, content);
                    // Cancel only dismisses; confirm opens the OPEN_STORE page and then dismisses.
                    tipsDialog.setOnItemClickListener(new TipsDialog.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, TipsDialog.ViewName viewName) {
                            switch (view.getId()) {
                                case R.id.tv_cancel:
                                    tipsDialog.dismiss();
                                    break;

                                case R.id.tv_sure:
                                    String url = WebViewAPI.OPEN_STORE;
                                    Log.d(TAG, "开店 == " + url);
                                    showWebView(url);
                                    tipsDialog.dismiss();
                                    break;

                                default:
                                    break;
                            }
                        }

                        @Override
                        public void onItemLongClick(View v) {

                        }
                    });
                }
                try {
                    // Cancels the dialog if it is already open before showing it again; any
                    // exception from showing is swallowed.
                    if (tipsDialog.isShowing()) {
                        tipsDialog.cancel();
                    }
                    tipsDialog.show();
                } catch (Exception e) {
                }
            }
        });

    }

    //新人专区购物车
    private void gethttp(String product_id) {
        // Adds one unit of the product to cart type 1, group 1.
        String url = HttpAPI.ADDINTE_GRALCART;
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("gid", product_id);
        params.put("cart_type", "1");
        params.put("num", "1");
        params.put("group", "1");
        OkhttpUtil.okHttpGet(url, params, getHeaderMap(), new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                Log.d(TAG, "加载失败");
            }

            @Override
            public void onResponse(String response) {
                if (response != null) {
                    Log.d(TAG, "onResponse==" + response);

                    try {
                        JSONObject object = new JSONObject(response);
                        String code = object.getString("code");
                        // On success the cart badge is refreshed and a toast shown; otherwise the
                        // server's message becomes the toast.
                        if (TextUtils.equals(code, "200")) {
                            getcartnums();
                            ToastUtil.showToast(getActivity(), "加入成功");


                        } else {
                            ToastUtil.showToast(getActivity(), object.getString("message"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.d(TAG, "解析异常====" + "加入购物车接口=" + e.toString());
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

    @Override
    public void onResume() {
        // Fetches the cart count on resume only after the last count request has answered or
        // failed; the flag is cleared first so quick repeat resumes start no further request.
        if (internet) {
            internet = false;
            getcartnums();
        }

        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shopping;
    }

    public void onKeyDownChild(int keyCode, KeyEvent event) {

    }


    /**
     * Ends both the pull-to-refresh and load-more indicators; returns early when listView is null.
     */
    public void onLoad() {
        if (listView == null) {
            Log.d(TAG, "listView==" + listView);
            return;
        }
        listView.refreshComplete();
        listView.loadMoreComplete();
    }

    @Override
    public void refresh() {
        super.refresh();
        // After 200 ms, scrolls the list smoothly to the top and starts the list's refresh.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                listView.getLayoutManager().smoothScrollToPosition(listView, null, 0);
                listView.startRefresh();
            }
        }, 200);
    }
}
