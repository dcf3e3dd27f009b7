/*
 * Shows one level of product categories as swipeable tabs, each page a TwoOtherFrament for one
 * category id. initView reads the id, title and position extras, sets the header title and calls
 * httpGet, which fetches the category list for that id. The response callback fills selfList and
 * hands it to addTabs. addTabs builds the tab titles and a pager adapter, then selects the
 * starting tab from position. Tabs and pages stay linked through setupWithViewPager and through
 * this class's own onTabSelected. Tapping rl_message closes the screen.
 */
package com.android.jinvovocni.ui;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.jinvovocni.R;
import com.android.jinvovocni.api.HttpAPI;
import com.android.jinvovocni.base.BaseActivity;
import com.android.jinvovocni.bean.CatelistInfo;
import com.android.jinvovocni.http.okhttp.CallBackUtil;
import com.android.jinvovocni.http.okhttp.OkhttpUtil;
import com.android.jinvovocni.ui.fragment.TwoOtherFrament;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TwoLevelClassActivity extends BaseActivity implements TabLayout.BaseOnTabSelectedListener {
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
    @BindView(R.id.table_layout)
    TabLayout tablayout;
    @BindView(R.id.home_viewPager)
    ViewPager viewPager;

    private String TAG = TwoLevelClassActivity.class.getSimpleName();
    private String id;
    private String title;
    /**
     * Starting tab index as a decimal string. addTabs parses it, so it must be numeric and smaller
     * than the number of categories returned.
     */
    private String position;
    /**
     * Filled in server order from the response; an item's index is its tab and page index.
     */
    private List<CatelistInfo.Self> selfList = new ArrayList<>();
    /**
     * Tab titles in the same order as selfList; getPageTitle reads them back by position.
     */
    private List<String> datas = new ArrayList<>();
    private List<Fragment> fragments=new ArrayList<>();
    @Override
    protected int getLayoutId() {
        return R.layout.acitivity_twolevelclass;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        fullScreen(this);
        id = getIntent().getStringExtra("id");
        title = getIntent().getStringExtra("title");
        position = getIntent().getStringExtra("position");
        // setTile needs title and httpGet needs id, so both calls come after the extras are read.
        setTile();
        httpGet();
    }

    private void httpGet() {
        HashMap<String, String> paHttp = new HashMap<>();
        paHttp.put("id", id);
        // Sends id as the only query parameter, together with the header map from getHeaderMap.
        OkhttpUtil.okHttpGet(HttpAPI.CATE_LIST, paHttp, getHeaderMap(), new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, java.lang.Exception e) {
                // A network failure only writes a log line, so the screen stays without tabs.
                Log.d(TAG, "加载失败");
            }
            @Override
            public void onResponse(String response) {
                if (response != null) {
                    Log.d(TAG, "onResponse==" + response);
                    try {
                        JSONObject jsonAll = new JSONObject(response);
                        String code = jsonAll.getString("code");
                        String data = jsonAll.getString("data");
                        // Categories are read only when code is the string 200; any other code
                        // leaves selfList unchanged.
                        if (TextUtils.equals(code, "200")) {
                            // getString returns the nested data object as text, so it is parsed
                            // again here.
                            JSONObject jsonData = new JSONObject(data);
                            JSONArray datasArray = jsonData.getJSONArray("datas");
                            if (datasArray != null && datasArray.length() > 0) {
                                for (int i = 0; i < datasArray.length(); i++) {
                                    JSONObject datasObject = datasArray.getJSONObject(i);
                                    // Each entry needs a self object with id and category_title,
                                    // plus a child array. A missing key throws JSONException,
                                    // which skips the rest of this response, including addTabs.
                                    JSONObject selfobject = datasObject.getJSONObject("self");
                                    Integer id = selfobject.getInt("id");
                                    String title = selfobject.getString("category_title");
                                    CatelistInfo.Self category = new CatelistInfo.Self();
                                    category.setId(id);
                                    category.setCategory_title(title);
                                    // The child array is stored as raw JSON text, not parsed here.
                                    category.setChild(datasObject.getJSONArray("child").toString());
                                    selfList.add(category);
                                }

                            }
                        }
                        // Called whatever the code was; addTabs does nothing for an empty list.
                        addTabs(selfList);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.d(TAG, "解析异常=====商品分类接口" + e.toString());
                    }
                }
            }
        });

    }

    //添加tablayout和左右滑动监听事件
    public void addTabs(final List<CatelistInfo.Self> selfList) {
        // An empty list leaves the tab layout and the pager untouched.
        if (selfList.size() > 0) {
            for (int i = 0; i < selfList.size(); i++) {
                datas.add(selfList.get(i).getCategory_title());
            }
            for (String tabTitle : datas) {
                tablayout.addTab(tablayout.newTab().setText(tabTitle));
            }
            tablayout.addOnTabSelectedListener(this);
        // A limit equal to the page count keeps every created category page alive, so swiping back
        // does not rebuild it.
        viewPager.setOffscreenPageLimit(selfList.size());
            viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
                @Override
                public CharSequence getPageTitle(int position) {
                    // Reads datas by pager position; this gives the right title because datas and
                    // selfList were filled in the same order.
                    return datas.get(position);
                }

                @Override
                public Fragment getItem(int position) {
                    // FragmentPagerAdapter calls getItem only for a position its fragment manager
                    // has no fragment for. Each page gets its category id as a string under the
                    // key id; for example, category id 12 becomes "12".
                    TwoOtherFrament fragment = new TwoOtherFrament();
                    Bundle bundle=new Bundle();
                    bundle.putString("id",String.valueOf(selfList.get(position).getId()));
                    fragment.setArguments(bundle);
                    fragments.add(fragment);
                    return fragment;
                }

                @Override
                public int getCount() {
                    return selfList.size();
                }
            });
            // setupWithViewPager rebuilds the tabs from getPageTitle and ties swiping to tab
            // selection; the titles match the ones added above.
            tablayout.setupWithViewPager(viewPager);
            // Example: with three categories and position "2", the third tab is selected and
            // onTabSelected moves the pager to page 2. A non-numeric position throws
            // NumberFormatException, and an index outside the tabs makes getTabAt return null.
            int index = Integer.parseInt(position);
            tablayout.getTabAt(index).select();

        }

    }

    private void fullScreen(Activity activity) {
        // On KitKat the status and navigation bars become translucent. On Lollipop and later the
        // layout instead extends under a transparent status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                window.getDecorView()
                        .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
            } else {
                Window window = activity.getWindow();
                WindowManager.LayoutParams attributes = window.getAttributes();
                int flagTranslucentStatus = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
                int flagTranslucentNavigation = WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;
                attributes.flags |= flagTranslucentStatus;
                attributes.flags |= flagTranslucentNavigation;
                window.setAttributes(attributes);
            }
        }
        // On Marshmallow and later this replaces the visibility flags set above with a fullscreen
        // layout and dark status bar icons, which drops LAYOUT_STABLE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
    private void setTile() {
        tvTitle.setText(title);
        // The cart part of the header is hidden on this screen.
        rlHeadshoppingcar.setVisibility(View.GONE);
    }

    @Override
    protected void requestPermissions() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.rl_message)
    public void onViewClicked(View view) {
        // rl_message is the only view bound to this handler; tapping it closes the screen.
        if (view.getId() == R.id.rl_message) {
            finish();
        }
    }
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Moves the pager to the tab the user picks.
        viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab){

    }
}
