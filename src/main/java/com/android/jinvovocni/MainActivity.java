package com.android.jinvovocni;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.android.jinvovocni.WebView.ShopWebViewFragment;
import com.android.jinvovocni.base.BaseActivity;
import com.android.jinvovocni.ui.fragment.mainfrag.BuFrament;
import com.android.jinvovocni.ui.fragment.mainfrag.CommunityFrament;
import com.android.jinvovocni.ui.fragment.mainfrag.HomeMainFrament;
import com.android.jinvovocni.ui.fragment.mainfrag.MyFrament;
import com.android.jinvovocni.ui.fragment.mainfrag.ShopingXinFrament;
import com.android.jinvovocni.utils.SharedPrefData;
import com.android.jinvovocni.widget.custom.BottomTabBar;

import butterknife.BindView;

/**
 * 主页: the bottom tab bar with the five main tabs, home, 萌主专区, the web shop (BU), community
 * and my account. Back goes to the tab's own back handling where it has one.
 */
public class MainActivity extends BaseActivity {
    public static final int TAB_HOME = 0;
    public static final int TAB_COMMUNITY = 3;
    public static final int TAB_MY = 4;

    /** The running main screen, which logout and account cancellation close. */
    public static MainActivity context;

    @BindView(R.id.bottom_tab_bar)
    BottomTabBar bottomTabBar;

    private OnButtonClickedListener buttonClickedListener;

    /** Told when the home tab is selected again, so that home goes back to its first category. */
    public interface OnButtonClickedListener {
        void onclicked(String runItems);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        context = this;
        // The web shop tab shows the BU address of the app config.
        String buUrl = SharedPrefData.getString("bu_url", "");
        if (!TextUtils.isEmpty(buUrl)) {
            SharedPrefData.putString("integral_buindex", buUrl);
        }
        bottomTabBar.init(getSupportFragmentManager())
                .setChangeColor(getResources().getColor(R.color.red), getResources().getColor(R.color.text_gray_c))
                .addTabItem("首页", R.mipmap.icon_tab_home, R.mipmap.icon_tab_home_false, HomeMainFrament.class)
                .addTabItem("萌主专区", R.mipmap.icon_tab_shop, R.mipmap.icon_tab_shop_false, ShopingXinFrament.class)
                .addTabItem("商城", R.mipmap.icon_tab_bu, R.mipmap.icon_tab_bu_false, BuFrament.class)
                .addTabItem("社区", R.mipmap.icon_tab_community, R.mipmap.icon_tab_community_false, CommunityFrament.class)
                .addTabItem("我的", R.mipmap.icon_tab_my, R.mipmap.icon_tab_my_false, MyFrament.class)
                .isShowDivider(true)
                .setDividerColor(getResources().getColor(R.color.line_color))
                .setOnTabChangeListener(new BottomTabBar.OnTabChangeListener() {
                    @Override
                    public void onTabChange(int position, String name, View tabView) {
                        if (position == TAB_HOME && buttonClickedListener != null) {
                            buttonClickedListener.onclicked(name);
                        }
                    }
                });
    }

    @Override
    protected void requestPermissions() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The web page's browserTome asks for the my tab.
        if (SharedPrefData.getInt("jstome", 0) == 11) {
            SharedPrefData.putInt("jstome", 0);
            bottomTabBar.setCurrentTab(TAB_MY);
        }
    }

    public void setButtonClickedListener(OnButtonClickedListener listener) {
        buttonClickedListener = listener;
    }

    /**
     * An in-app jump from an ad: "faxian", "zixun" or "ulife" opens that page of the community tab.
     */
    public void sentNotification(String target) {
        if (!"faxian".equals(target) && !"zixun".equals(target) && !"ulife".equals(target)) {
            return;
        }
        // A community tab made now reads the page from the prefs when it resumes.
        SharedPrefData.putString("faxian_zixun_ulife", target);
        bottomTabBar.setCurrentTab(TAB_COMMUNITY);
        Fragment shown = currentFragment();
        if (shown instanceof CommunityFrament && shown.isResumed()) {
            SharedPrefData.putString("faxian_zixun_ulife", "");
            ((CommunityFrament) shown).updateGridview(target);
        }
    }

    private Fragment currentFragment() {
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment.getId() == R.id.bottom_tab_bar_content && !fragment.isHidden()) {
                return fragment;
            }
        }
        return null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Fragment shown = currentFragment();
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (shown instanceof ShopWebViewFragment) {
                ((ShopWebViewFragment) shown).onKeyDownChild(keyCode, event);
                return true;
            }
            if (shown instanceof CommunityFrament) {
                ((CommunityFrament) shown).onKeyDownChild(keyCode, event);
            } else if (shown instanceof MyFrament) {
                ((MyFrament) shown).onKeyDownChild(keyCode, event);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        if (context == this) {
            context = null;
        }
        super.onDestroy();
    }
}
