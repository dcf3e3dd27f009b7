/*
 * Hosts a four-tab store screen with a share panel, and the launching intent's open_status and
 * store_status strings decide whether the header's right button and the incomplete-store banner
 * appear. The tab listener records the active tab in flg and resets sharePanelState. onViewClicked
 * reads both to decide whether the right button toggles the share panel or opens
 * StoreInformationActivity. The two share buttons fill the url, title and content fields and then
 * call startProgressDialog; its dialog reads those fields when an option is tapped and passes them
 * to goodfriend or circlefriends.
 */
package com.android.jinvovocni.ui.store;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.jinvovocni.R;
import com.android.jinvovocni.WebView.ShareWebUtil;
import com.android.jinvovocni.api.WebViewAPI;
import com.android.jinvovocni.base.BaseActivity;
import com.android.jinvovocni.ui.store.fragment.storefrag.ClassificationFrament;
import com.android.jinvovocni.ui.store.fragment.storefrag.HomeFragment;
import com.android.jinvovocni.ui.store.fragment.storefrag.ServiceFrament;
import com.android.jinvovocni.ui.store.fragment.storefrag.WeFragment;
import com.android.jinvovocni.utils.SharedPrefData;
import com.android.jinvovocni.utils.ToastUtil;
import com.android.jinvovocni.widget.ShareDialog;
import com.android.jinvovocni.widget.custom.BottomTabBar;

import java.util.ArrayList;
import java.util.List;

public class MyStoreActivity extends BaseActivity {
    @BindView(R.id.iv_title_back)
    LinearLayout ivTitleBack;
    @BindView(R.id.tv_left_text)
    TextView tvLeftText;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_search)
    ImageView tvSearch;
    @BindView(R.id.tv_add)
    ImageView tvAdd;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.bottom_tab_bar)
    BottomTabBar bottomTabBar;
    @BindView(R.id.div_tab_bar)
    View divTabBar;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.tv_sharet)
    TextView tvSharet;
    @BindView(R.id.rl_onclick_share)
    RelativeLayout rlOnclickShare;
    /**
     * Shown only while store_status equals "0" and the first tab is active; tapping it opens
     * StoreInformationActivity.
     */
    @BindView(R.id.rl_head_close)
    RelativeLayout rlHeadClose;        //店铺信息未完善
    private String open_status;     //开店状态
    private String store_status;   //店铺状态
    private ShareDialog progressDialog;//分享弹框
    private String store_headimg;
    private String storeheadimg;
    /**
     * Active tab as 1 to 4, set by the tab listener; only 1 and 4 give the right-hand header
     * button an action.
     */
    private int flg = 1;
    /**
     * 1 means the share panel is hidden and the button offers sharing, 0 means the panel is open
     * and the button reads as cancel; every tab change and both share actions reset it to 1.
     */
    private int sharePanelState = 1;    // 分享的显示隐藏

    /**
     * Payload of the next share, overwritten by each share button before the dialog opens; the
     * dialog listener reads these fields only when an option is tapped.
     */
    private String url;
    private String title;
    private String content;
    public List<Fragment> fragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_main;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Extras are read before setTile and scrollFragment because both compare them; a missing
        // extra gives null, which TextUtils.equals treats as unequal to "0" and "1", so the banner
        // and button stay hidden.
        Intent intent = getIntent();
        open_status = intent.getStringExtra("open_status");
        store_status = intent.getStringExtra("store_status");
        setTile();
        scrollFragment();
    }

    private void scrollFragment() {
        // Registers four tabs named "1" to "4", each with selected and unselected icons and a
        // fragment class, then selects tab 0; the listener maps positions 0 to 3 onto flg 1 to 4.
        bottomTabBar.init(getSupportFragmentManager())
                .setImgSize(279, 144)
                .setFontSize(0)
                .setTabPadding(4f, 6f, 10f)
                .setChangeColor(0, 0)
                .addTabItem("1", R.mipmap.icon_store_home, R.mipmap.icon_store_home_false, HomeFragment.class)
                .addTabItem("2", R.mipmap.icon_store_commodity, R.mipmap.icon_store_commodity_false, ClassificationFrament.class)
                .addTabItem("3", R.mipmap.icon_store_service, R.mipmap.icon_store_service_false, ServiceFrament.class)
                .addTabItem("4", R.mipmap.icon_store_we, R.mipmap.icon_store_we_false, WeFragment.class)
                // 是否显示底部分割线
                .isShowDivider(true)
                // 设置底部背景色
                .setTabBarBackgroundColor(Color.WHITE)
                // 设置分割线颜色
                .setDividerColor(getResources().getColor(R.color.line_color))
                .setOnTabChangeListener(new BottomTabBar.OnTabChangeListener() {
                    @Override
                    public void onTabChange(int position, String name, View tabView) {
                        // Every branch hides the share panel and resets sharePanelState to 1, so
                        // switching tabs while the panel is open closes it without a tap on
                        // cancel.
                        switch (position) {
                            case 0:
                                bottomTabBar.setCurrentTab(0);
                                flg = 1;
                                sharePanelState = 1;
                                rlOnclickShare.setVisibility(View.GONE);
                                // Same rules as setTile: the share button appears only when
                                // open_status is "1" and the banner only when store_status is "0";
                                // the label is reset because the panel toggle may have left it as
                                // cancel.
                                tvRightText.setVisibility(TextUtils.equals(open_status,"1") ? View.VISIBLE : View.GONE);
                                tvRightText.setText(R.string.action_sharestore);
                               if(TextUtils.equals(store_status,"0")){
                                   rlHeadClose.setVisibility(View.VISIBLE);
                               }else {
                  rlHeadClose.setVisibility(View.GONE);
                               }
                                break;
                            case 1:
                                bottomTabBar.setCurrentTab(1);
                                rlOnclickShare.setVisibility(View.GONE);
                                flg = 2;
                                sharePanelState = 1;
                                rlHeadClose.setVisibility(View.GONE);
                                tvRightText.setVisibility(View.GONE);
                                break;
                            case 2:
                                bottomTabBar.setCurrentTab(2);
                                rlOnclickShare.setVisibility(View.GONE);
                                flg = 3;
                                sharePanelState = 1;
                                rlHeadClose.setVisibility(View.GONE);
                                tvRightText.setVisibility(View.GONE);
                                System.out.println("切换3");
                                break;
                            case 3:
                                bottomTabBar.setCurrentTab(3);
                                rlOnclickShare.setVisibility(View.GONE);
                                flg = 4;
                                System.out.println("切换4");
                                sharePanelState = 1;
                                rlHeadClose.setVisibility(View.GONE);
                                // The fourth tab always shows the button, relabelled for editing,
                                // whatever open_status says; a tap then opens
                                // StoreInformationActivity through the flg 4 branch.
                                tvRightText.setVisibility(View.VISIBLE);
                                tvRightText.setText(R.string.action_editstore);
                                break;
                        }
                        Log.i("TGA", "位置：" + position + "      选项卡的文字内容：" + name);
                    }

                }).setCurrentTab(0);


    }

    /**
     * Fixes the header title, hides the left text, search and add controls, and applies the
     * initial banner and share-button visibility from the intent extras.
     */
    private void setTile() {
        tvTitle.setText(R.string.action_mystore);
        tvLeftText.setVisibility(View.GONE);
        tvSearch.setVisibility(View.GONE);
        tvAdd.setVisibility(View.GONE);

        if(TextUtils.equals(store_status,"0")){
         rlHeadClose.setVisibility(View.VISIBLE);
        }else {
            rlHeadClose.setVisibility(View.GONE);
        }
        if(TextUtils.equals(open_status,"1")){
            tvRightText.setVisibility(View.VISIBLE);
            tvRightText.setText(R.string.action_sharestore);
        }else {
            sharePanelState = 1;
            tvRightText.setVisibility(View.GONE);
        }
    }



    @Override
    protected void requestPermissions() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills every @BindView field and wires the @OnClick handler by looking views up in the
        // window's decor view; before this call those fields are null.
        ButterKnife.bind(this);
    }
    /**
     * Single handler for the five listed ids; the back button hides the share panel before
     * finishing.
     */
    @OnClick({R.id.iv_title_back,  R.id.tv_right_text, R.id.tv_share, R.id.tv_sharet, R.id.rl_head_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                rlOnclickShare.setVisibility(View.GONE);
                finish();
                break;
            case R.id.rl_head_close:
                //店铺信息未完善
                startActivity(new Intent(this, StoreInformationActivity.class));
                break;
            case R.id.tv_right_text:
                // 1 首页  4我的界面
                if (flg == 1) {
                    if (sharePanelState == 1) {
                        sharePanelState = 0;
                        rlOnclickShare.setVisibility(View.VISIBLE);
                        tvRightText.setText("取消");
                    } else {
                        sharePanelState = 1;
                        rlOnclickShare.setVisibility(View.GONE);
                        tvRightText.setText(R.string.action_sharestore);
                    }
                }
                if (flg == 4) {
                    startActivity(new Intent(this, StoreInformationActivity.class));
                }
                break;
            case R.id.tv_share://分享店铺
                rlOnclickShare.setVisibility(View.GONE);
                // Example: a store_id of "42" and a userphone of "555" give APP_STORE +
                // "/42?phone=555"; with no saved store_id the path becomes "/?phone=555".
                String  store_id = SharedPrefData.getString("store_id", "");
                url = WebViewAPI.APP_STORE + '/' + store_id + "?phone=" + SharedPrefData.getString("userphone", "");
                title = "邀请您参观我的店";
                content = "嗨！这是我的店铺，店里搜罗了全球海量优质商品，亲可随意挑选哦，有喜欢的就揣回家吧！";
                storeheadimg = store_headimg;
                sharePanelState = 1;
                tvRightText.setText(R.string.action_sharestore);
                startProgressDialog();
                break;
            case R.id.tv_sharet://分享开店
                //邀请码
                String invitecode = SharedPrefData.getString("store_invite_code", "");
                url = WebViewAPI.OPEN_STORE + '/' + invitecode;
                title = "跟我一起开店赚钱吧";
                content = "亲，一起来开店当萌主鸭！0元开店，无需囤货，自购省钱，分享赚钱，利用闲暇时间就能开店赚钱哦。";
                storeheadimg = store_headimg;
                // The dialog is posted rather than shown at once, so the resets below still run
                // before it appears.
                startProgressDialog();
                sharePanelState = 1;
                tvRightText.setText(R.string.action_sharestore);
                rlOnclickShare.setVisibility(View.GONE);
                break;

        }
    }

    /**
     * Posts to the main looper so it can be called from any thread. The dialog and its listener
     * are created once and reused, which is why the listener reads the url, title, content and
     * storeheadimg fields at tap time instead of capturing values.
     */
    public void startProgressDialog() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (progressDialog == null) {
                    progressDialog = ShareDialog.createDialog(MyStoreActivity.this);
                    progressDialog.setOnItemClickListener(new ShareDialog.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, ShareDialog.ViewName item) {
                            // Both share options hand over the current payload and then dismiss;
                            // btn_canel only dismisses, and any other id shows a toast.
                            switch (view.getId()) {
                                case R.id.ll_share_weix:
                                    Log.d("", "storeurl===" + url);
                                    System.out.print("storeurl===" + url);
                                    goodfriend(url, title, content, storeheadimg);
                                    progressDialog.dismiss();
                                    break;
                                case R.id.ll_share_circlefriends:
                                    Log.d("", "storeurl===" + url);
                                    System.out.print("storeurl===" + url);
                                    circlefriends(url, title, content, storeheadimg);
                                    progressDialog.dismiss();
                                    break;
                                case R.id.btn_canel:
                                    progressDialog.dismiss();
                                    break;
                                default:
                                    ToastUtil.showToast(MyStoreActivity.this, "onItemClick==");
                                    break;
                            }
                        }

                        @Override
                        public void onItemLongClick(View v) {

                        }
                    });
                }
                try {
                    // A dialog that is already showing is cancelled and shown again; exceptions
                    // from cancel or show are dropped.
                    if (progressDialog.isShowing()) {
                        progressDialog.cancel();
                    }
                    progressDialog.show();
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Builds a ShareWebUtil for the payload and calls shareWXFriend(0) on the UI thread.
     */
    public void goodfriend(final String url, final String title, final String content, final String storeheadimg) {
        final ShareWebUtil shareUtil = new ShareWebUtil(this, url, title, content, storeheadimg, null, 3, null, null, null, "1");
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                shareUtil.shareWXFriend(0);
            }
        });
    }

    /**
     * Same construction as goodfriend; only the shareWXFriend argument differs, 1 instead of 0.
     */
    public void circlefriends(final String url, final String title, final String content, final String storeheadimg) {
        final ShareWebUtil shareUtil = new ShareWebUtil(this, url, title, content, storeheadimg, null, 3, null, null, null, "1");
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                shareUtil.shareWXFriend(1);
            }
        });
    }

    /**
     * Appends the current time in milliseconds to type, e.g. "img" followed by the millisecond
     * count, or returns the count alone when type is null.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : (type + System.currentTimeMillis());
    }
}
