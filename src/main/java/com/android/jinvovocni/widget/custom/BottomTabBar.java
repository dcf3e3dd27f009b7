package com.android.jinvovocni.widget.custom;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.jinvovocni.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom tab bar with its content area: a vertical LinearLayout holding the content frame, a
 * divider line and a row of tabs (icon over text). Selecting a tab shows its fragment, created
 * once from its class and then shown/hidden, and gives the tab its "on" icon and text colour.
 * Set up with the builder chain init(FragmentManager).setImgSize(..)...addTabItem(..)...
 */
public class BottomTabBar extends LinearLayout {
    private final FrameLayout contentLayout;
    private final View dividerView;
    private final LinearLayout tabLayout;
    private final List<TabItem> tabs = new ArrayList<>();

    private FragmentManager fragmentManager;
    private OnTabChangeListener onTabChangeListener;
    private int currentTab = -1;

    private int imgWidth;
    private int imgHeight;
    private float fontSize = 12;
    private int paddingTop;
    private int imgTextMargin;
    private int paddingBottom;
    private int selectColor = Color.parseColor("#F1453B");
    private int unSelectColor = Color.parseColor("#626262");

    public BottomTabBar(Context context) {
        this(context, null);
    }

    public BottomTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        imgWidth = dp(24);
        imgHeight = dp(24);
        paddingTop = dp(4);
        imgTextMargin = dp(2);
        paddingBottom = dp(4);

        contentLayout = new FrameLayout(context);
        contentLayout.setId(R.id.bottom_tab_bar_content);
        addView(contentLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        dividerView = new View(context);
        dividerView.setBackgroundColor(Color.parseColor("#CCCCCC"));
        addView(dividerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        tabLayout = new LinearLayout(context);
        tabLayout.setOrientation(HORIZONTAL);
        tabLayout.setBackgroundColor(Color.WHITE);
        addView(tabLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    /**
     * Starts the set-up; the tab fragments are added to this manager.
     */
    public BottomTabBar init(FragmentManager manager) {
        fragmentManager = manager;
        return this;
    }

    /**
     * Icon size in pixels (an icon wider than its tab is scaled down to fit).
     */
    public BottomTabBar setImgSize(float width, float height) {
        imgWidth = (int) width;
        imgHeight = (int) height;
        for (TabItem tab : tabs) {
            styleTab(tab);
        }
        return this;
    }

    /**
     * Text size in sp; 0 hides the texts (icons that carry their own text).
     */
    public BottomTabBar setFontSize(float size) {
        fontSize = size;
        for (TabItem tab : tabs) {
            styleTab(tab);
        }
        return this;
    }

    /**
     * Tab paddings in dp: above the icon, between icon and text, below the text.
     */
    public BottomTabBar setTabPadding(float top, float middle, float bottom) {
        paddingTop = dp(top);
        imgTextMargin = dp(middle);
        paddingBottom = dp(bottom);
        for (TabItem tab : tabs) {
            styleTab(tab);
        }
        return this;
    }

    /**
     * Text colours of the selected and the other tabs.
     */
    public BottomTabBar setChangeColor(int selectColor, int unSelectColor) {
        this.selectColor = selectColor;
        this.unSelectColor = unSelectColor;
        updateTabs();
        return this;
    }

    /**
     * Adds a tab; the first tab added is selected at once.
     *
     * @param name          the tab's text, also handed to the listener
     * @param selectIcon    icon of the selected tab
     * @param unSelectIcon  icon of the other tabs
     * @param fragmentClass the fragment shown while the tab is selected
     */
    public BottomTabBar addTabItem(String name, int selectIcon, int unSelectIcon, Class<? extends Fragment> fragmentClass) {
        final TabItem tab = new TabItem();
        tab.position = tabs.size();
        tab.name = name;
        tab.selectIcon = selectIcon;
        tab.unSelectIcon = unSelectIcon;
        tab.fragmentClass = fragmentClass;

        tab.view = new LinearLayout(getContext());
        tab.view.setOrientation(VERTICAL);
        tab.view.setGravity(Gravity.CENTER);
        tab.icon = new ImageView(getContext());
        tab.icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
        tab.icon.setAdjustViewBounds(true);
        tab.view.addView(tab.icon);
        tab.text = new TextView(getContext());
        tab.text.setGravity(Gravity.CENTER);
        tab.text.setText(name);
        tab.view.addView(tab.text, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        tab.view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(tab.position, true);
            }
        });
        tabLayout.addView(tab.view, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        tabs.add(tab);
        styleTab(tab);
        if (currentTab == -1) {
            selectTab(0, false);
        } else {
            updateTabs();
        }
        return this;
    }

    /**
     * Shows or hides the line between the content and the tabs.
     */
    public BottomTabBar isShowDivider(boolean showDivider) {
        dividerView.setVisibility(showDivider ? VISIBLE : GONE);
        return this;
    }

    public BottomTabBar setTabBarBackgroundColor(int color) {
        tabLayout.setBackgroundColor(color);
        return this;
    }

    public BottomTabBar setDividerColor(int color) {
        dividerView.setBackgroundColor(color);
        return this;
    }

    public BottomTabBar setOnTabChangeListener(OnTabChangeListener listener) {
        onTabChangeListener = listener;
        return this;
    }

    /**
     * Selects a tab. The listener hears of it only when the selection changes.
     */
    public BottomTabBar setCurrentTab(int index) {
        selectTab(index, true);
        return this;
    }

    private void selectTab(int index, boolean notify) {
        if (index < 0 || index >= tabs.size() || index == currentTab) {
            return;
        }
        currentTab = index;
        showFragment(tabs.get(index));
        updateTabs();
        if (notify && onTabChangeListener != null) {
            TabItem tab = tabs.get(index);
            onTabChangeListener.onTabChange(index, tab.name, tab.view);
        }
    }

    private void showFragment(TabItem selected) {
        if (fragmentManager == null || fragmentManager.isDestroyed()) {
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (TabItem tab : tabs) {
            Fragment fragment = tab.fragment != null ? tab.fragment
                    : fragmentManager.findFragmentByTag(tag(tab));
            if (tab == selected) {
                if (fragment == null) {
                    fragment = fragmentManager.getFragmentFactory().instantiate(
                            getContext().getClassLoader(), tab.fragmentClass.getName());
                    transaction.add(contentLayout.getId(), fragment, tag(tab));
                } else {
                    transaction.show(fragment);
                }
            } else if (fragment != null) {
                transaction.hide(fragment);
            }
            tab.fragment = fragment;
        }
        if (fragmentManager.isStateSaved()) {
            transaction.commitAllowingStateLoss();
        } else {
            transaction.commit();
        }
    }

    private String tag(TabItem tab) {
        return "BottomTabBar:" + tab.position + ":" + tab.fragmentClass.getName();
    }

    private void styleTab(TabItem tab) {
        tab.view.setPadding(0, paddingTop, 0, paddingBottom);
        LayoutParams iconParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, imgHeight);
        tab.icon.setMaxWidth(imgWidth);
        tab.icon.setLayoutParams(iconParams);
        if (fontSize > 0) {
            tab.text.setVisibility(VISIBLE);
            tab.text.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
            LayoutParams textParams = (LayoutParams) tab.text.getLayoutParams();
            textParams.topMargin = imgTextMargin;
            tab.text.setLayoutParams(textParams);
        } else {
            tab.text.setVisibility(GONE);
        }
    }

    private void updateTabs() {
        for (TabItem tab : tabs) {
            boolean selected = tab.position == currentTab;
            tab.icon.setImageResource(selected ? tab.selectIcon : tab.unSelectIcon);
            tab.text.setTextColor(selected ? selectColor : unSelectColor);
            tab.view.setSelected(selected);
        }
    }

    /**
     * Told the position, the text and the view of a newly selected tab.
     */
    public interface OnTabChangeListener {
        void onTabChange(int position, String name, View tabView);
    }

    private static class TabItem {
        int position;
        String name;
        int selectIcon;
        int unSelectIcon;
        Class<? extends Fragment> fragmentClass;
        Fragment fragment;
        LinearLayout view;
        ImageView icon;
        TextView text;
    }
}
