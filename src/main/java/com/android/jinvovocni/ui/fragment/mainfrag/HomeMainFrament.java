/*
 * Builds the home screen's category tabs. It fetches a category list from the server, puts a fixed
 * entry in front of it and makes one tab and one pager page per entry. A header holds message,
 * cart and search buttons that open web pages. initView starts the progress dialog and the
 * category request; the response callback fills selfList, and addTabs turns that list into tab
 * titles, an adapter and a tab-pager link before closing the dialog. Each onResume refreshes the
 * cart count badge, and the header buttons reuse the token read in initView to build their URLs.
 */
package com.android.jinvovocni.ui.fragment.mainfrag;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.jinvovocni.MainActivity;
import com.android.jinvovocni.R;
import com.android.jinvovocni.WebView.ShopWebViewActivity;
import com.android.jinvovocni.api.HttpAPI;
import com.android.jinvovocni.api.WebViewH5API;
import com.android.jinvovocni.base.BaseFragment;
import com.android.jinvovocni.bean.CatelistInfo;
import com.android.jinvovocni.http.okhttp.CallBackUtil;
import com.android.jinvovocni.http.okhttp.OkhttpUtil;
import com.android.jinvovocni.ui.LoginActivity;
import com.android.jinvovocni.utils.SharedPrefData;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeMainFrament extends BaseFragment implements TabLayout.BaseOnTabSelectedListener {

    private String TAG = HomeMainFrament.class.getSimpleName();
    /**
     * Last fragment handed out by the adapter's getItem; each call overwrites it.
     */
    private Fragment classFrament;

    /**
     * Every fragment created by getItem is appended here.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private View mView;
    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.tv_message_number)
    TextView tvMessageNumber;
    @BindView(R.id.rl_message)
    RelativeLayout rlMessage;
    @BindView(R.id.tv_title)
    ImageView tvTitle;
    @BindView(R.id.tv_shopping_number)
    TextView tvShoppingNumber;
    @BindView(R.id.rl_headshoppingcar)
    RelativeLayout rlHeadshoppingcar;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.rl_tabtitle)
    RelativeLayout rlTabtitle;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.home_viewPager)
    ViewPager viewPager;
    /**
     * Tab titles, kept index-aligned with selfList; the adapter's getPageTitle reads them.
     */
    private List<String> datas = new ArrayList<>();
    /**
     * Category entries for the pages. Position 0 is the fixed entry that httpGet adds before the
     * request, and server categories follow in response order.
     */
    private List<CatelistInfo.Self> selfList = new ArrayList<>();
    /**
     * Login token from shared preferences, empty when absent. onViewClicked uses that emptiness to
     * decide whether the cart needs a login.
     */
    private String token;
    /**
     * Holds the binding made on the first inflate in onCreateView.
     */
    Unbinder unbinder;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        System.out.print("onAttach");
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_homemain;
    }

    /**
     * When the fragment's view is recreated, the cached mView is detached from its old parent and
     * returned, since a view can have only one parent. ButterKnife binding therefore happens only
     * on the first inflate, and the bound fields keep pointing at the cached views.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //提高fragment的加载速度:将变量设置为全局变量，先判断该变量，
        if (mView != null) {
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) {
                parent.removeView(mView);
            }
            return mView;
        }

        mView = inflater.inflate(getLayoutId(), container, false);
        unbinder=ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // When no view is passed, a fresh layout is inflated into mView without ButterKnife
        // binding.
        if (view == null) {
            mView = LayoutInflater.from(getActivity()).inflate(getLayoutId(), null, false);
        }
        token = SharedPrefData.getString("token", "");
        // The dialog is closed by httpGet's failure and error branches, or by addTabs after its
        // delay.
        startProgressDialog("加载中...");
        httpGet();
        // When MainActivity fires this listener, the first tab is selected. getTabAt returns null
        // while no tabs exist, and that ends in the caught NullPointerException.
        getMainActivity().setButtonClickedListener(new MainActivity.OnButtonClickedListener() {
                @Override
                public void onclicked(String runItems) {
                    try {
                        tablayout.getTabAt(0).select();
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                }
           });
    }

    /**
     * Adds the fixed first entry with id 0 to selfList, then requests the category list with id 0.
     * The response must have code "200" and data holding a datas array; each item has a self
     * object (id, category_title) and a child array. Example: a datas array of three items leaves
     * selfList with four entries and yields four tabs.
     */
    private void httpGet() {
         /*查询分类数据，获取集合*/
        CatelistInfo.Self self1 = new CatelistInfo.Self();
        self1.setId(0);
        self1.setCategory_title("今日精选");
        selfList.add(self1);
        final HashMap<String, String> params = new HashMap<String, String>();
        params.put("id", "0");
        OkhttpUtil.okHttpGet(HttpAPI.CATE_LIST, params, getHeaderMap(),new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                Log.d(TAG, "加载失败");
                stopProgressDialog();
            }
            @Override
            public void onResponse(String response) {
                if (response != null) {
                    Log.d(TAG, "onResponse==" + response);
                    try {
                        /*解析json*/
                        JSONObject json = new JSONObject(response);
                        // getString coerces a numeric code to text, so both 200 and "200" pass the
                        // check below. data is read as text and parsed again as an object.
                        String code = json.getString("code");
                        String data = json.getString("data");
                        if (TextUtils.equals(code, "200")) {

                            JSONObject jsonObj = new JSONObject(data);
                            // getJSONArray throws when datas is absent, which lands in the
                            // JSONException handler.
                            JSONArray jsonArry2 = jsonObj.getJSONArray("datas");
                            if (jsonArry2 != null && jsonArry2.length() > 0) {

                                for (int i = 0; i < jsonArry2.length(); i++) {
                                    JSONObject selfJson = jsonArry2.getJSONObject(i);
                                    JSONObject selfjson = selfJson.getJSONObject("self");
                                    Integer id = selfjson.getInt("id");
                                    String category_title = selfjson.getString("category_title");

                                    CatelistInfo.Self self = new CatelistInfo.Self();
                                    self.setId(id);
                                    self.setCategory_title(category_title);
                                    // The child array is kept as its JSON text so it can travel as
                                    // a Bundle string to the category page.
                                    String child= selfJson.getJSONArray("child").toString();
                                    self.setChild(child);
                                    selfList.add(self);
                                }
                                // Only this success path leaves closing the dialog to addTabs.
                                tablayout.setVisibility(View.VISIBLE);
                                addTabs(selfList);
                            } else {
                                // An empty category array hides the tab bar and closes the dialog
                                // here, since addTabs is never reached.
                                stopProgressDialog();
                                tablayout.setVisibility(View.GONE);
                            }

                        } else {
                            stopProgressDialog();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.d(TAG, "解析异常=====商品分类接口" + e.toString());
                        stopProgressDialog();
                    }catch (NullPointerException e) {
                        e.printStackTrace();
                        stopProgressDialog();
                    }
                }
            }
        });
    }

    /**
     * 添加Tab
     */

    public void addTabs(final List<CatelistInfo.Self> selfList) {
        // Does nothing for an empty list. Otherwise it copies titles into datas, adds a tab per
        // title and attaches a FragmentPagerAdapter with one page per selfList entry. Because the
        // parameter is final, the adapter's methods keep reading this same list.
        if (selfList.size() > 0) {
            /*添加Tabs*/
            for (int i = 0; i < selfList.size(); i++) {
                datas.add(selfList.get(i).getCategory_title());
            }
            for (String data : datas) {
                tablayout.addTab(tablayout.newTab().setText(data));
            }
            tablayout.addOnTabSelectedListener(this);
            // The offscreen limit equals the page count, so with four entries every page stays
            // alive and none is rebuilt when switching tabs.
            viewPager.setOffscreenPageLimit(selfList.size());//预加载全部页面
            viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {

                @Override
                public CharSequence getPageTitle(int position) {
                    // Titles come from datas. This matters because setupWithViewPager below
                    // rebuilds the tab bar from the adapter's page titles.
                    return datas.get(position);
                }

                // Position 0 gets FirstFrament with no arguments. Every other position gets
                // OtherFrament with its entry's id, title and child JSON as strings. Example: an
                // entry with id 15 at position 2 yields an "id" argument of "15".
                @Override
                public Fragment getItem(int position) {
                    //创建fargment
                    if (position == 0) {//判断数组下标
                        classFrament = new FirstFrament();
                    } else {//非首页，传给他们参数
                        classFrament = new OtherFrament();
                        Bundle bundle = new Bundle();
                        String catid = String.valueOf(selfList.get(position).getId());
                        String child = selfList.get(position).getChild();
                        String title = selfList.get(position).getCategory_title();
                        bundle.putString("id", catid);
                        bundle.putString("title", title);
                        bundle.putString("child", child);
                        classFrament.setArguments(bundle);
                    }
                    fragments.add(classFrament);
                    return classFrament;
                }

                @Override
                public int getCount() {
                    // The page count equals the size of selfList, so the fixed first entry counts
                    // as a page.
                    return selfList.size();
                }
            });
            // Replaces the tabs added above with tabs built from the adapter's page titles and
            // keeps tabs and pager in sync.
            tablayout.setupWithViewPager(viewPager);
            //关闭动画
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    //关闭动画
                    stopProgressDialog();
                }
            }, 800);


        }

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Moves the pager to the chosen tab's index. Tab positions match page positions because
        // both come from selfList.
        viewPager.setCurrentItem(tab.getPosition());
        Log.d("onTabSelected", "OK" + tab.getPosition());

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {


    }

    @Override
    public void onResume() {
        // Refreshes the cart badge on every resume, so changes made in other screens show on
        // return.
        super.onResume();
        getcartnums();
    }

    /**
     * 查询购物车商品数量
     */
    private void getcartnums() {
        // Sends the stored userId (empty if none) with cart_type 1. The response's data.datas
        // holds the count as text.
        final HashMap<String, String> params = new HashMap<String, String>();
        params.put("userId", SharedPrefData.getString("userId", ""));
        params.put("cart_type", "1");
        OkhttpUtil.okHttpGet(HttpAPI.GET_CARTNUMS, params, getHeaderMap(),new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                Log.d(TAG, "加载失败");
            }

            @Override
            public void onResponse(String response) {
                if (response != null) {
                    Log.d(TAG, "onResponse==" + response);
                    try {
                        /*解析json*/
                        JSONObject json = new JSONObject(response);
                        String code = json.getString("code");
                        if (TextUtils.equals(code, "200")) {
                            JSONObject job = json.getJSONObject("data");
                            String datas = job.getString("datas");
                            // The badge is shown unless the count is "0" or empty; for example "3"
                            // shows 3 and "0" hides it. The text is set either way.
                            if (!TextUtils.equals(datas, "0")&&!TextUtils.equals(datas, "")) {
                                tvShoppingNumber.setVisibility(View.VISIBLE);
                            } else {
                                tvShoppingNumber.setVisibility(View.GONE);
                            }
                            tvShoppingNumber.setText(datas);

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.d(TAG, "解析异常=====频道，页签,广告接口" + e.toString());
                    }
                }
            }
        });
    }

    /**
     * The generated binding wires these three ids to this method, and the switch below dispatches
     * on the clicked view's id.
     */
    @OnClick({R.id.rl_message, R.id.rl_headshoppingcar, R.id.rl_search})
    public void onViewClicked(View view) {
        String url;
        switch (view.getId()) {
            case R.id.rl_message:
                 // Message and search pages open whether or not a token exists; the token and app
                 // name go into the query string.
                 url = WebViewH5API.APP_CANEWS + "?token=" + token + "&app_name=ohmyjvv_logintokenCq";
                Log.d(TAG, "消息 == " + WebViewH5API.APP_CANEWS);
                showWebView(url);
                break;
            case R.id.rl_headshoppingcar:
                // With no token, the cart button opens the login screen and finishes the hosting
                // activity instead.
                if (TextUtils.isEmpty(token)) {
                    Intent loginIntent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(loginIntent);
                    getActivity().finish();
                } else {
                     url= WebViewH5API.APP_CART + "?token=" + token + "&app_name=ohmyjvv_logintokenCq";
                    Log.d(TAG, "购物车 == " + WebViewH5API.APP_CART);
                    showWebView(url);
                }

                break;
            case R.id.rl_search:
                  // Here the token is joined with & rather than ?, unlike the other two URLs.
                  url= WebViewH5API.APP_SEARCH + "&token=" + token + "&app_name=ohmyjvv_logintokenCq";
                Log.d(TAG, "搜索 == " + WebViewH5API.APP_SEARCH);
                showWebView(url);
                break;
        }
    }


    /**
     * 打开网页
     */
    private void showWebView(String url2) {
        // ShopWebViewActivity receives the full URL in the "url" extra.
        Intent intentCart = new Intent(getActivity(), ShopWebViewActivity.class);
        intentCart.putExtra("url", url2);
        startActivity(intentCart);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
