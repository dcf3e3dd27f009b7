/*
 * Hosts the shop's web pages in one ProgressWebView and ties them to native screens, payments,
 * sharing and image uploads. onCreate configures the view, exposes InJavaScriptLocalObj to script
 * as um, and loads the start url with a Referer header built from that url's scheme and host.
 * MyWebViewClient handles every later navigation: it hands payment schemes and links to other
 * hosts to other apps, and reloads the rest with the same header. When a page finishes, a delayed
 * script sends the page's head HTML back through um.showSource, and the handler passes it to
 * initPageSate on the main thread, where meta tags set the back button, the share layout, the
 * goBack url and the statistics values. The web view is held in a static field so the static
 * reload can open the stored payment success or cancel page. Each file-chooser callback from the
 * web view is held until the gallery or camera activity returns, and must be answered once, with a
 * Uri or with null.
 */
package com.android.jinvovocni.WebView;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.android.jinvovocni.MainActivity;
import com.android.jinvovocni.R;
import com.android.jinvovocni.WebView.ui.BaseActivity;
import com.android.jinvovocni.api.HttpConstant;
import com.android.jinvovocni.manager.ActivitysManager;
import com.android.jinvovocni.ui.LoginActivity;
import com.android.jinvovocni.ui.certification.CertificationActivity;
import com.android.jinvovocni.ui.certification.CertificationInterfaceActivity;
import com.android.jinvovocni.ui.certification.CertificationSuccessActivity;
import com.android.jinvovocni.ui.set.ModifyLoginPwdActivity;
import com.android.jinvovocni.ui.store.StoreInformationActivity;
import com.android.jinvovocni.utils.DialogTip;
import com.android.jinvovocni.utils.ImageUtils;
import com.android.jinvovocni.utils.IsNetwork;
import com.android.jinvovocni.utils.LogUtils;
import com.android.jinvovocni.utils.SharedPrefData;
import com.android.jinvovocni.utils.ToastUtil;
import com.android.jinvovocni.utils.VersionManager;
import com.android.jinvovocni.wxapi.payorlogin.WXPayUtils;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;
import com.tencent.mm.sdk.modelbase.BaseResp;

import java.io.File;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

/**
 * Implements OpenFileChooserCallBack so that MyWebChomeClient, which init creates with this
 * activity, can pass file-chooser requests from pages to showOptions.
 */
public class ShopWebViewActivity extends BaseActivity
        implements View.OnClickListener, MyWebChomeClient.OpenFileChooserCallBack {
    /**
     * Static so that the static reload(int) can reach it; each instance rebinds it in init and
     * onResume, and onDestroy clears it only while it still points at this instance's view, so
     * code that reads it must allow for null.
     */
    public static ProgressWebView mWebView;
    private View back;
    private TextView title;
    private TextView close;


    /**
     * Page flags, set to 1 when the page's showShare or saveImg meta says yes, and reset to 0 by
     * initPageSate and when a new page starts loading.
     */
    private int showShare = 0;
    private int saveImg = 0;
    private TextView other;
    ProgressBar progressBar;
    private boolean isBack = false;
    private Intent mSourceIntent;
    /**
     * Pending file-chooser callbacks: mUploadMsg is the single-Uri form used before Lollipop,
     * mUploadMsgForAndroid5 the array form. Each one, once stored, is answered and cleared by
     * onActivityResult or restoreUploadMsg.
     */
    private ValueCallback<Uri> mUploadMsg;
    public ValueCallback<Uri[]> mUploadMsgForAndroid5;
    /**
     * Request codes for the gallery and camera activities; onActivityResult treats both the same
     * way, because ImageUtil.retrievePath gets the picture path in either case.
     */
    private static final int REQUEST_CODE_PICK_IMAGE = 0;
    private static final int REQUEST_CODE_IMAGE_CAPTURE = 1;
    /**
     * Request code passed with the storage and camera permission request in
     * requestPermissionsAndroidM.
     */
    private static final int P_CODE_PERMISSIONS = 101;

    /**
     * Static so that the static reload(int) can read them; orderWeChatPay with four arguments sets
     * successUrl and cancelUrl from the page, and payUrl or reload loads one of them once the
     * payment result is known.
     */
    private static String successUrl = null;
    private static String failedUrl;
    private static String cancelUrl;
    /**
     * Url of a page that is loaded into the hidden webSaveImg view and captured; it comes from the
     * saveImgUrl meta and is cleared at every page start.
     */
    private String saveImgUrl = null;

    /**
     * Set when the verification bridge opens another screen, so that onResume reloads the page
     * once on return and then clears the flag.
     */
    private boolean isBreak = false;
    /**
     * Statistics type and product id from the launching intent; initPageSate writes them to shared
     * preferences for each meta that comes before the page's own type or product_id meta.
     */
    private String tjtype;
    private String tjproduct_id;

    /**
     * Share data read from the page's meta tags and partly replaced by shareGoods; onPageFinished
     * overwrites dshareUrl, and the share button passes title, content and logo to ShareWebUtil.
     */
    private String dshareUrl = null;
    private String dstitle = null;
    private String dscontent = null;
    private String dslogoUrl = null;
    private NewVersion newVersion;
    /**
     * Extra headers sent with loads of the main view. The map is shared by all instances and holds
     * only Referer, which is rewritten before each navigation.
     */
    private static Map<String, String> headMap = new HashMap<>();
    /**
     * Value of the sneedLogin meta; a value of yes makes the share button ask ShareWebUtil for
     * login.
     */
    private String needLogin = null;
    /**
     * Start url from the intent. It stays fixed while the user navigates, so the Referer, the
     * retry button and the host match in openOutside are all based on it, not on the page being
     * shown.
     */
    private String currentUrl;
    private LinearLayout layoutLoadFail;
    private TextView textBtnOverLoaded;
    private PopupWindow popupWindow;
    /**
     * Value of the backTo meta; when it is account, the back button finishes the activity instead
     * of navigating.
     */
    private String account = "";
    private String Tag = "88988";

    /**
     * Goods data stored by shareGoods and passed to ShareWebUtil when the share button is tapped;
     * initPageSate also pushes s_target_id back to the page.
     */
    String s_name;
    String s_summary;
    String s_salePrice;
    String s_marketPrice;
    String s_discount;
    String s_image;
    String s_qrUrl;
    String s_bu;
    String s_target_id;

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        currentUrl = intent.getStringExtra("url");
        tjtype = intent.getStringExtra("tjtype");
        tjproduct_id = intent.getStringExtra("tjproduct_id");
        new AtTheFirstTime().setCookie(this, currentUrl);
        System.out.println("地址是：" + currentUrl);
        // An empty or missing url falls back to the shop home. onPageStarted hides the back button
        // on that same url.
        if (TextUtils.isEmpty(currentUrl)) {
            currentUrl = "https://shop.example";
        }

        // mWebView must already be bound at this point, which init does. JavaScript has to be on
        // for the um bridge registered below and for the scripts that setTitle and initPageSate
        // run.
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setAllowFileAccess(true);
        mWebView.getSettings().setAllowContentAccess(true);
        mWebView.getSettings().setAppCacheEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setDatabaseEnabled(true);
        // Pages see InJavaScriptLocalObj as window.um. Script can call only the methods marked
        // @JavascriptInterface, and those calls run on a WebView thread, not on the main thread.
        mWebView.addJavascriptInterface(new InJavaScriptLocalObj(), "um");
        // Pages are always fetched from the network rather than from the cache.
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebView.setWebViewClient(new MyWebViewClient());
        mWebView.getSettings().setGeolocationEnabled(true);

        // From Lollipop on, http resources are allowed inside https pages; older versions have no
        // such setting.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        // Referer is the start url cut after its host
        String referer=currentUrl;
        int slashIndex=referer.indexOf("/", 9);
        if (slashIndex>0){
            referer = referer.substring(0, slashIndex);
        }
        int queryIndex=referer.indexOf("?", 9);
        if (queryIndex>0){
            referer = referer.substring(0, queryIndex);
        }
        // Later loads reuse the same map, so this Referer stays until MyWebViewClient rebuilds it
        // for the next navigation.
        headMap.put("Referer",referer);
        mWebView.loadUrl(currentUrl,headMap);

    }

    /**
     * Loads href into the hidden web_view_save_img view and saves a full snapshot of it to the
     * gallery when that page finishes; the share dialog's callback calls it. webSaveImg stays set
     * until the main view starts another page, so share actions until then capture this view
     * instead of mWebView.
     */
    private void loadSaveImgUrl(String href) {
        webSaveImg = (WebView)findViewById(R.id.web_view_save_img);
        webSaveImg.getSettings().setJavaScriptEnabled(true);
        webSaveImg.getSettings().setAllowFileAccess(true);
        webSaveImg.getSettings().setAllowContentAccess(true);
        webSaveImg.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSaveImg.getSettings().setGeolocationEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSaveImg.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webSaveImg.setWebViewClient(new WebViewClient(){

            // Keeps every link inside the hidden view, so that redirects also end in
            // onPageFinished and produce a snapshot.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // getFullWebViewSnapshot can capture the whole document because init turns on
                // whole-document drawing before any WebView exists.
                Bitmap b = ShareWebUtil.getFullWebViewSnapshot(webSaveImg);
                ImageUtils.saveImageToGallery(ShopWebViewActivity.this,b);
            }


        });
        // Drives the same progress bar as the main view: at 100 the bar is hidden; any lower value
        // shows it and sets its progress.
        webSaveImg.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    if (progressBar.getVisibility() == View.GONE)
                        progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }

            }
        });
        webSaveImg.loadUrl(href);

    }



    /**
     * Starts this activity with url as the start page. onCreate reads the url back, and a null or
     * empty url opens the shop home.
     */
    public static void toMyActivity(Context mContext, String url) {
        Intent intent = new Intent(mContext, ShopWebViewActivity.class);
        intent.putExtra("url", url);
        mContext.startActivity(intent);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // another web screen on top may have taken the shared field and released it at its end
        mWebView = (ProgressWebView) findViewById(R.id.live_web_view);
        // The verification bridge sets isBreak; reloading once here lets the page show what
        // changed in the screens it opened.
        if (isBreak){
            mWebView.reload();
            isBreak=false;
        }
        // Shows the fail view when there is no network. Both calls post to the main looper, so the
        // change takes effect after onResume returns.
        if (IsNetwork.isNetworkAvailable(this)) {
            hideErrorPage();
        } else {
            showErrorPage();
        }

        // Deletes the image file that a previous share left in ShareWebUtil.picFile, if that file
        // is still on disk.
        if (ShareWebUtil.picFile != null && ShareWebUtil.picFile.isFile() && ShareWebUtil.picFile.exists()) {
            ShareWebUtil.picFile.delete();
        }

    }

    /**
     * Loads the page that matches a payment result. A null or empty typePay, which the
     * four-argument orderWeChatPay sets, loads the stored successUrl regardless of resp.errCode.
     * typePay 1 and 4 open order lists, 2 picks a success or fail page by errCode (0 is success),
     * and any other value opens a recharge list. Exceptions are only logged.
     */
    public void payUrl(BaseResp resp) {

        try {
            // The result is shown to the user before any page is loaded.
            DialogTip.ToastPayWX(this,resp.errCode);

            if (TextUtils.isEmpty(typePay)) {
                if (!TextUtils.isEmpty(successUrl)) {
                    mWebView.loadUrl(successUrl,headMap);
                }
            } else {
                if (typePay.equals("1")) {

                    mWebView.loadUrl("http://192.168.1.8/wap/tmpl/member/order_list.html");
                } else if ("4".equals(typePay)) {
                    mWebView.loadUrl("http://192.168.1.8/wap/tmpl/cz/cz_order_list.html");

                } else if ("2".equals(typePay)) {
                    if (resp.errCode == 0) {
                        mWebView.loadUrl("http://192.168.1.8/duobao/wap/tmpl/duobao/db_order_pay_succ.html");
                    } else {
                        mWebView.loadUrl("http://192.168.1.8/duobao/wap/tmpl/duobao/db_order_pay_fail.html");
                    }

                } else {
                    mWebView.loadUrl("http://192.168.1.8/duobao/wap/tmpl/member/member_recharge_list.html");

                }
            }
        } catch (Exception e) {
            LogUtils.epn(e);
        }

    }

    /**
     * Binds the views and sets the chrome client. onCreate's body and listener use the fields set
     * here, so this must run before them.
     */
    @Override
    public void init() {
        // enableSlowWholeDocumentDraw has to run before any WebView is created, and so before
        // setContentView inflates the layout. It lets the snapshot helpers draw the whole page,
        // not just the part on screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            WebView.enableSlowWholeDocumentDraw();
        }
        setContentView(R.layout.shop_webview);
        mWebView = (ProgressWebView) findViewById(R.id.live_web_view);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        // The new drawable takes the old drawable's bounds so the bar keeps its size.
        Drawable drawable = getResources().getDrawable(
                R.drawable.progressbar_color);
        drawable.setBounds(progressBar.getProgressDrawable().getBounds());
        progressBar.setProgressDrawable(drawable);

        mWebView.getSettings().setBuiltInZoomControls(false);
        mWebView.getSettings().setSupportZoom(false);


        back = findViewById(R.id.back);

        title = (TextView) findViewById(R.id.title);
        other = (TextView) findViewById(R.id.other);
        shop_web_other_lay = (LinearLayout) findViewById(R.id.shop_web_other_lay);
        close = (TextView) findViewById(R.id.close);
        layoutLoadFail = LinearLayout.class.cast(findViewById(R.id.load_fail_view));
        textBtnOverLoaded = TextView.class.cast(findViewById(R.id.textBtn_overLoaded));
        // The close button starts hidden, and onPageStarted hides it again on every page.
        close.setVisibility(View.GONE);
        // The chrome client gets this activity as its file-chooser callback, and the progress bar
        // to update.
        mWebView.setWebChromeClient(new MyWebChomeClient(this,progressBar));

    }
    RotateAnimation rotateAnimation;

    /**
     * Sends toolbar clicks to onClick, which switches on the view id.
     */
    @Override
    public void listener() {
        back.setOnClickListener(this);
        shop_web_other_lay.setOnClickListener(this);
        close.setOnClickListener(this);
        findViewById(R.id.tolive).setOnClickListener(this);
        findViewById(R.id.toset).setOnClickListener(this);
        findViewById(R.id.saveview).setOnClickListener(this);
    }

    /**
     * Old-style file chooser request: stores the single-Uri callback and lets the user pick
     * gallery or camera.
     */
    @Override
        public void openFileChooserCallBack(ValueCallback<Uri> uploadMsg, String acceptType) {
            mUploadMsg = uploadMsg;
            showOptions();
        }

        /**
         * File chooser request on Lollipop and later. Returning true tells the WebView that the
         * callback will be answered here, which onActivityResult or restoreUploadMsg must then do
         * exactly once.
         */
        @Override
        public boolean openFileChooserCallBackAndroid5(WebView webView, ValueCallback<Uri[]> uploadMsg,
                                                       WebChromeClient.FileChooserParams fileChooserParams) {
            mUploadMsgForAndroid5 = uploadMsg;
            showOptions();
            return true;
        }

        /**
         * Answers the pending callback with null when the dialog is dismissed without a choice, so
         * the page is not left waiting for a file.
         */
        private class DialogOnCancelListener implements DialogInterface.OnCancelListener {
            @Override
            public void onCancel(DialogInterface dialog) {
                restoreUploadMsg();
            }
        }

        /**
         * Offers the gallery (item 0) or the camera (item 1). From Marshmallow on, a missing
         * permission answers the callback with null and then asks for all three permissions, so
         * the user has to start the upload again once they are granted.
         */
        public void showOptions() {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setOnCancelListener(new DialogOnCancelListener());
            builder.setTitle("请选择操作");
            builder.setItems(new String[]{"相册", "拍照"}, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (which == 0) {
                        if (PermissionUtil.isOverMarshmallow()) {
                            if (!PermissionUtil.isPermissionValid(ShopWebViewActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                                Toast.makeText(ShopWebViewActivity.this, "请去\"设置\"中开启本应用的图片媒体访问权限", Toast.LENGTH_SHORT).show();
                                restoreUploadMsg();
                                requestPermissionsAndroidM();
                                return;
                            }
                        }
                        try {
                            // If the picker cannot be started, the callback is also answered with
                            // null, so it is not left pending.
                            mSourceIntent = ImageUtil.choosePicture();
                            startActivityForResult(mSourceIntent, REQUEST_CODE_PICK_IMAGE);
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(ShopWebViewActivity.this, "请去\"设置\"中开启本应用的图片媒体访问权限", Toast.LENGTH_SHORT).show();
                            restoreUploadMsg();
                        }
                    } else {
                        // The camera path checks write storage first and then the camera
                        // permission; the first one missing ends the attempt.
                        if (PermissionUtil.isOverMarshmallow()) {
                            if (!PermissionUtil.isPermissionValid(ShopWebViewActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                Toast.makeText(ShopWebViewActivity.this, "请去\"设置\"中开启本应用的图片媒体访问权限", Toast.LENGTH_SHORT).show();
                                restoreUploadMsg();
                                requestPermissionsAndroidM();
                                return;
                            }
                            if (!PermissionUtil.isPermissionValid(ShopWebViewActivity.this, Manifest.permission.CAMERA)) {
                                Toast.makeText(ShopWebViewActivity.this, "请去\"设置\"中开启本应用的相机权限", Toast.LENGTH_SHORT).show();
                                restoreUploadMsg();
                                requestPermissionsAndroidM();
                                return;
                            }
                        }
                        try {
                            mSourceIntent = ImageUtil.takeBigPicture(ShopWebViewActivity.this);
                            startActivityForResult(mSourceIntent, REQUEST_CODE_IMAGE_CAPTURE);
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(ShopWebViewActivity.this, "请去\"设置\"中开启本应用的相机和图片媒体访问权限", Toast.LENGTH_SHORT).show();
                            restoreUploadMsg();
                        }
                    }
                }
            });
            builder.show();
        }


    /**
     * Asks for write storage with request code 1 when it is not yet granted. Below Marshmallow,
     * where permissions are granted at install, it calls VersionManager.getDeviceInfo instead.
     */
    private void checkPermission(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            }
        } else {
            VersionManager.getDeviceInfo(getApplicationContext());
        }
    }
    WebView webSaveImg;
    /**
     * Created on the main thread, so handleMessage runs there. showSource and shareGoods are
     * called on a WebView thread, and they post here because initPageSate changes views. msg.obj
     * is either page head HTML or the text share.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            initPageSate(msg.obj.toString());
        }

    };
    private LinearLayout shop_web_other_lay;

    /**
     * Applies a page's settings. The share text from shareGoods shows the share layout and stops.
     * Head HTML is parsed with Jsoup, and its meta tags set the back button, the share flags and
     * data, the goBack and saveImgUrl values, and the statistics type and product id. Parse errors
     * are only printed, and any values already set are kept.
     */
    private void initPageSate(String source) {
        // Goods shared through shareGoods are sent back to the page with the id inserted unquoted,
        // so an id of 57 becomes pushShareData(57). The meta loops below may overwrite the tjtype
        // and product id stored here.
        if (!TextUtils.isEmpty(s_target_id)) {
            mWebView.loadUrl("javascript:window.Android.pushShareData(" + s_target_id + ");");
            SharedPrefData.putString("tjproduct_id", s_target_id);
            SharedPrefData.putString("tjtype", "3");
        }

        // Only the share text posted by shareGoods takes this branch; it leaves meta parsing and
        // the back button as they are.
        if (source == "share") {
            shop_web_other_lay.setVisibility(View.VISIBLE);
            return;
        } else {
            shop_web_other_lay.setVisibility(View.GONE);
        }

        try {
            // showBack defaults to true and the share flags to 0, so a page without these metas
            // shows the back button and no share or save option.
            boolean showBack = true;
            showShare = 0;
            saveImg = 0;
            Document doc = Jsoup.parse(source);
            Elements metas = doc.select("meta");
            // Names are matched exactly. Jsoup's attr returns an empty string when an attribute is
            // missing, so a meta with no name matches no branch.
            for (int i = 0; i < metas.size(); i++) {
                String name = metas.get(i).attr("name");
                String content = metas.get(i).attr("content");

                // backTo and showBack are checked on their own; the chain that starts at showShare
                // takes at most one branch per meta.
                if (name.equals("backTo")) {
                    account = content;
                }
                if (name.equals("showBack")) {
                    if ("no".equals(content))
                        showBack = false;
                }
                if (name.equals("showShare")) {
                    if ("yes".equals(content)) {
                        shop_web_other_lay.setVisibility(View.VISIBLE);
                        showShare = 1;
                    } else {
                        shop_web_other_lay.setVisibility(View.GONE);
                        showShare = 0;
                    }

                } else if (name.equals("shareUrl")) {
                    dshareUrl = content;

                } else if (name.equals("stitle")) {
                    dstitle = content;

                } else if (name.equals("scontent")) {
                    dscontent = content;

                } else if (name.equals("slogoUrl") || name.equals("simage")) {
                    // slogoUrl and simage both set the logo, so the last such meta in the head
                    // wins.
                    dslogoUrl = content;

                } else if (name.equals("saveImg")) {
                    if ("yes".equals(content))
                        saveImg = 1;
                    else
                        saveImg = 0;
                } else if (name.equals("sneedLogin")) {
                    needLogin = content;
                } else if (name.equals("goBack")) {
                    // A goBack meta makes the back button and the back key load this url rather
                    // than step through history.
                    goBackUrl = content;
                } else if (name.equals("saveImgUrl")) {
                    saveImgUrl = content;
                }


            }
            if (showBack) {
                back.setVisibility(View.VISIBLE);
            } else {
                back.setVisibility(View.GONE);
            }


            // Writes the intent's tjtype once for each meta before the first type meta, then
            // writes that meta's content and stops. Example: metas [charset, type=2] write the
            // intent value, then 2. With no type meta the intent value is what remains; with no
            // metas at all nothing is written.
            for (int i = 0; i < metas.size(); i++) {
                String name = metas.get(i).attr("name");
                String content = metas.get(i).attr("content");
                if (name.equals("type")) {
                    SharedPrefData.putString("tjtype", content);
                    break;
                } else {
                    SharedPrefData.putString("tjtype", tjtype);
                }
            }

            // Same rule for product_id, against the intent's tjproduct_id.
            for (int i = 0; i < metas.size(); i++) {
                String name = metas.get(i).attr("name");
                String content = metas.get(i).attr("content");
                if (name.equals("product_id")) {

                    SharedPrefData.putString("tjproduct_id", content);

                    break;
                } else {
                    SharedPrefData.putString("tjproduct_id", tjproduct_id);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void setTtile(WebView view) {
        if (view == null) {
            return;
        }
        if (view.getTitle().startsWith("http")) {
            title.setText("加载中");
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    setTtile(view);
                }
            }, 1000);
        }
    }





    /**
     * Picks the page that payUrl opens: null or empty means the stored successUrl, and the
     * four-argument orderWeChatPay sets it to empty.
     */
    private String typePay = null;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // Jumps back to the first history entry: at index 3 it moves -3 steps, to index 0.
            case R.id.close:
                WebBackForwardList history = mWebView.copyBackForwardList();
                int currentIndex = history.getCurrentIndex();
                mWebView.goBackOrForward(-currentIndex);
                close.setVisibility(View.GONE);
                break;

            // The order matters: a backTo of account finishes first, then a goBack url is loaded,
            // then history is used, and the activity finishes only when there is no history.
            case R.id.back:
                isBack = true;
                if (TextUtils.equals(account, "account")) {
                    backLast();
                } else if (!TextUtils.isEmpty(goBackUrl)) {
                    goback();
                } else if (mWebView.canGoBack())
                {
                    goback();
                    break;
                } else
                {
                    backLast();
                }
                break;
            // Saves a bitmap of the main web view to the gallery through saveImage2.
            case R.id.saveview:
                saveImage2("https://shop.example/images/bj1.png");
                break;
            // Share uses the hidden snapshot view if one was loaded for this page, otherwise the
            // main view. ShareWebUtil gets type 4 and the goods data stored by shareGoods.
            case R.id.shop_web_other_lay:
                WebView web = mWebView;
                if (webSaveImg!=null) {
                    web = webSaveImg;
                }
                ShareWebUtil shareWebUtil = new ShareWebUtil(this, s_qrUrl, dstitle, dscontent, dslogoUrl, web
                        , 4, layoutLoadFail, textBtnOverLoaded, currentUrl, "1");
                if ("yes".equals(needLogin)) {
                    shareWebUtil.setNeedLogin(true);
                }
                shareWebUtil.setNewShareShopInfo(s_name, s_summary, s_salePrice, s_marketPrice, s_discount, s_image, s_qrUrl,s_bu,currentUrl);

                shareWebUtil.setNeedLogin(true);
                shareWebUtil.setSaveImageView(web,mWebView);
                // With a saveImgUrl meta, the share dialog's callback value 1 loads that url into
                // the hidden view, which saves its snapshot once loaded.
                if (!TextUtils.isEmpty(saveImgUrl)) {
                    shareWebUtil.setCallback(new AbstractCallback() {
                        @Override
                        public void callback(int i) {
                            super.callback(i);
                            if (i == 1)
                            loadSaveImgUrl(saveImgUrl);
                        }
                    });
                }
                shareWebUtil.share();
                break;
            case R.id.tolive:
                toLive("http://www.baidu.com");

                break;

        }
    }

    /**
     * Draws mWebView into a bitmap on a new thread and saves it to the gallery, so the caller,
     * including a bridge call, returns at once.
     */
    public void saveImage2(final String imgUrl) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap b = ShareWebUtil.getBitmapFromView(mWebView);
                ImageUtils.saveImageToGallery(ShopWebViewActivity.this,b);

            }
        }).start();

    }


    /**
     * Ends the activity; the back button and the back key use it when there is nowhere left to go.
     */
    public void backLast() {
        finish();
    }


    /**
     * Posts to the main looper, so WebView callbacks or any thread can call it. The retry button
     * reloads the start url, not the page that failed, and shows the web view again.
     */
    protected void showErrorPage() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                layoutLoadFail.setVisibility(View.VISIBLE);
                mWebView.setVisibility(View.GONE);
                textBtnOverLoaded.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                            mWebView.loadUrl(currentUrl,headMap);
                        layoutLoadFail.setVisibility(View.GONE);
                        mWebView.setVisibility(View.VISIBLE);
                    }
                });
            }
        });
    }

    /**
     * Posted to the main looper in the same way, so when it follows showErrorPage the fail view is
     * hidden after it was shown.
     */
    protected void hideErrorPage() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                layoutLoadFail.setVisibility(View.GONE);
                mWebView.setVisibility(View.VISIBLE);
            }
        });
    }

    private void startRefreshAnima() {
        if (rotateAnimation == null) {
            rotateAnimation = new RotateAnimation(0, 359,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
        }
        rotateAnimation.setDuration(500);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        other.startAnimation(rotateAnimation);
    }

    /**
     * Stops the spinning refresh icon; it does nothing until startRefreshAnima has created the
     * animation.
     */
    private void stopRefreshAnima() {
        if (rotateAnimation != null) {
            rotateAnimation.cancel();
        }
    }




    @Override
    protected void onPause() {
        super.onPause();

    }

    /**
     * Back key: on the home page, where onPageStarted made the back view INVISIBLE, it opens the
     * launcher home screen and keeps this activity. Elsewhere it goes back in the web view or
     * finishes. Returning true stops the default back handling; other keys pass through.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        isBack = true;
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (back.getVisibility() == View.INVISIBLE) {
                Intent backhome = new Intent(Intent.ACTION_MAIN);
                backhome.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                backhome.addCategory(Intent.CATEGORY_HOME);
                startActivity(backhome);
            } else if (mWebView.canGoBack()) {
                goback();
            } else
            {
                backLast();
            }
            return true;

        }
        return super.onKeyDown(keyCode, event);
    }

    private String goBackUrl = null;

    /**
     * goBackUrl is cleared at every page start, so it applies only when the current page has set
     * it, through its meta or through setGoBack.
     */
    private void goback() {
        if (TextUtils.isEmpty(goBackUrl))
            mWebView.goBack();
        else
            mWebView.loadUrl(goBackUrl,headMap);

    }

    /**
     * Methods that page script calls as window.um.name(...). Calls arrive on a WebView background
     * thread, so showSource, shareGoods, goodfriend and circlefriends pass their view work on to
     * the main thread.
     */
    class InJavaScriptLocalObj {
        /**
         * Returns JSON with versionName and canUpdate, which is 1 when the stored android_code is
         * above the installed version code. Example: stored 12 and installed 10 give canUpdate 1;
         * with no stored code the value reads as 0, giving 0. Any error returns an empty string.
         */
        @JavascriptInterface
        public String getVersionInfo() {
            try {
                int newCode = SharedPrefData.getInt("android_code", 0);
                String versionName = VersionManager.getVersionName(ShopWebViewActivity.this);
                int versionCode = VersionManager.getVersionCode(ShopWebViewActivity.this);
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("versionName", versionName);
                jsonObject.put("canUpdate", versionCode < newCode ? 1 : 0);
                System.out.println("获取的json" + jsonObject.toString());
                return jsonObject.toString();
            } catch (Exception e) {

            }
            return "";
        }

        /**
         * Runs the same check as doUpdate: it opens the update screen or reports that the app is
         * current.
         */
        @JavascriptInterface
        public void checkUpdate() {
            doUpdate();
        }

        /**
         * Receives the head HTML sent by the script that setTitle runs, and passes it to handler
         * so that initPageSate runs on the main thread.
         */
        @JavascriptInterface
        public void showSource(String html) {
            android.os.Message msg = new android.os.Message();
            msg.obj = html;
            handler.sendMessage(msg);

        }

        @JavascriptInterface
        public void toLiveVideo() {
            toLive("type_app_live");
            BaiduMtj.startPage(ShopWebViewActivity.this, "窝现场");
        }


        /**
         * Expects a JSON object with href and, optionally, tjname. tjname is logged as a page
         * start before toLive gets the href; a missing href or bad JSON only prints the error.
         */
        @JavascriptInterface
        public void OpenNewWebView(String data) {
            try {
                JSONObject jsonObject = new JSONObject(data);
                String href = jsonObject.getString("href");
                if (jsonObject.has("tjname")) {
                    BaiduMtj.startPage(ShopWebViewActivity.this, jsonObject.getString("tjname"));
                }
                toLive(href);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        /**
         * Asks for storage permission, then saves a bitmap of the main view through saveImage2.
         */
        @JavascriptInterface
        public void saveImage(String url) {
            try {
                checkPermission();
                saveImage2("");
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        /**
         * Lets script set the url that the back button and the back key load; it lasts until the
         * next page starts.
         */
        @JavascriptInterface
        public void setGoBack(String data) {
            try {
                goBackUrl = data;
                Log.d("", "goBackUrl===" + goBackUrl);
            } catch (Exception e) {
            }

        }


        /**
         * Payment entry for pages that supply result urls. prepayId is passed on as the order id
         * along with the two urls, which are stored there; an empty prepayId does nothing.
         */
        @JavascriptInterface
        public void weixinPay(String prepayId, String userId, String successJson, String failedJson) {
            try {
                LogUtils.e("tag", "prepayId" + prepayId + "userid " + userId);
                orderWeChatPay(prepayId, userId, successJson, failedJson);
            } catch (Exception e) {
                ToastUtil.showToast(ShopWebViewActivity.this, "Json解析失败", Toast.LENGTH_SHORT);
            }

        }


        /**
         * Stores the success and failure urls in the static fields that payUrl and reload read,
         * and sets typePay to empty so that payUrl loads successUrl. In the callback, success
         * marks HttpConstant.PAYWXACTIVITY, and onFail clears it and shows the error.
         */
        public void orderWeChatPay(String orederid, String ordersn, String successJson, String failedJson) {
            if (TextUtils.isEmpty(orederid))
                return;
            successUrl = successJson;
            cancelUrl = failedJson;
            typePay = "";

            WXPayUtils.payWithWeixin(ShopWebViewActivity.this, orederid, new WXPayUtils.CallBack() {
                @Override
                public void success() {
                    HttpConstant.PAYWXACTIVITY = "VOLIVE";
                }

                @Override
                public void onFail(String error) {
                    HttpConstant.PAYWXACTIVITY = "";
                    ToastUtil.showToast(ShopWebViewActivity.this, error);
                }
            });
        }
	/**
	 * Starts the same payment without storing result urls or changing typePay, so payUrl and
	 * reload use whatever was stored before.
	 */
	@JavascriptInterface
        public void orderWeChatPay(String orederid, String ordersn) {
            if (TextUtils.isEmpty(orederid))
                return;
            WXPayUtils.payWithWeixin(ShopWebViewActivity.this, orederid, new WXPayUtils.CallBack() {
                @Override
                public void success() {
                    HttpConstant.PAYWXACTIVITY = "VOLIVE";
                }

                @Override
                public void onFail(String error) {
                    HttpConstant.PAYWXACTIVITY = "";
                    ToastUtil.showToast(ShopWebViewActivity.this, error);
                }
            });
        }
        @JavascriptInterface
        public void foundPayPwd() {
            DialogTip.showTradePwdDialog(ShopWebViewActivity.this);
        }

        /**
         * Opens the customer-service screen with the page's id, title and picture as the
         * consultation source.
         */
        @JavascriptInterface
        public void customerService(String id, String title, String pic) {
            ConsultSource source = new ConsultSource(id, title, pic);
            Unicorn.openServiceActivity(ShopWebViewActivity.this, "客服中心", source);

        }

        /**
         * Opens the login password change screen and closes this page; toStore below does the same
         * with the store information screen.
         */
        @JavascriptInterface
        public void resetpp() {
            Intent intent = new Intent(ShopWebViewActivity.this, ModifyLoginPwdActivity.class);
            intent.putExtra("content", "loginpw");
            startActivity(intent);
            finish();
        }

        @JavascriptInterface
        public void toStore() {
            Intent intent = new Intent(ShopWebViewActivity.this, StoreInformationActivity.class);
            startActivity(intent);
            finish();
        }

        /**
         * Opens the screen that matches realNameState in the stored UserInfo JSON: ing_validate,
         * fail_validate, or any other value, which opens the start screen for a result. isBreak is
         * set first, so onResume reloads on return even when the key is missing and nothing opens.
         */
        @JavascriptInterface
        public void ShimingRZ(){
            isBreak = true;
            String userInfo = SharedPrefData.getString("UserInfo", "");
            try {
                String realNameState = new JSONObject(userInfo).getString("realNameState");
                if ("ing_validate".equals(realNameState)) {
                   Intent intent = new Intent(ShopWebViewActivity.this, CertificationSuccessActivity.class);
                   startActivity(intent);
                } else if ("fail_validate".equals(realNameState)) {
                    Intent intent = new Intent(ShopWebViewActivity.this, CertificationInterfaceActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(ShopWebViewActivity.this, CertificationActivity.class);
                    startActivityForResult(intent,0);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void closeBrowserOnClick(){
            finish();
        }


        @JavascriptInterface
        public void browserTome() {
            SharedPrefData.putInt("jstome", 11);
            finish();
        }
        /**
         * Calls ActivitysManager.cleerall, opens the login screen and closes this page; toIndex
         * below does the same with the main screen.
         */
        @JavascriptInterface
        public void webLogin() {
            Log.d("", "webLogin====webLogin");
            ActivitysManager.getInstance().cleerall();
            startActivity(new Intent(ShopWebViewActivity.this, LoginActivity.class));
            finish();
        }

        @JavascriptInterface
        public void toIndex() {
            ActivitysManager.getInstance().cleerall();
            startActivity(new Intent(ShopWebViewActivity.this, MainActivity.class));
            finish();
        }

        /**
         * Expects a JSON object with position and imgs. position defaults to 0, an empty imgs
         * array does nothing, and a missing imgs or bad JSON shows the format error toast. The url
         * list is an ArrayList, so it can be sent as a Serializable extra.
         */
        @JavascriptInterface
        public void showImgs(String jsonData) {
            try {
                JSONObject jsonObject = new JSONObject(jsonData);
                int index = 0;
                if (jsonObject.has("position"))
                    index = jsonObject.getInt("position");
                JSONArray imgs = jsonObject.getJSONArray("imgs");
                if (imgs.length() == 0)
                    return;
                List<String> urls = new ArrayList<String>();
                for (int k = 0; k < imgs.length(); k++) {
                    urls.add(imgs.getString(k));
                }
                Intent intent = new Intent(ShopWebViewActivity.this, ImgCirclePagerActivity.class);
                intent.putExtra("o2olist", (Serializable) urls);
                intent.putExtra("showDownBtn", false);
                intent.putExtra("position", index);
                startActivity(intent);
            } catch (Exception e) {
                ToastUtil.showToast(ShopWebViewActivity.this, "参数格式错误", Toast.LENGTH_SHORT);
            }
        }

        @JavascriptInterface
        public void share(String shareUrl, String title, String content, String logoUrl) {
            Log.d("dfd", "shareUrl ==" + shareUrl);
            WebView web = mWebView;
            if (webSaveImg!=null) {
                web = webSaveImg;
            }
        }

        /**
         * Stores the goods data for the share button, then posts share to handler so that the main
         * thread shows the share layout and pushes target_id to the page. The title, content and
         * logo also replace the values taken from the meta tags.
         */
        @JavascriptInterface
        public void shareGoods(String name, String summary, String salePrice, String marketPrice,
                               String discount, String image, String qrUrl, String bu,
                               String target_id) {
            Log.i("shareGoods", "shareGoods: "+name);
            s_name = name;
            s_summary = summary;
            s_salePrice = salePrice;
            s_marketPrice = marketPrice;
            s_discount = discount;
            s_image = image;
            s_qrUrl = qrUrl;
            s_bu = bu;
            s_target_id = target_id;
            android.os.Message msg = new android.os.Message();
            msg.obj = "share";
            handler.sendMessage(msg);

            dslogoUrl = s_image;
            dstitle = name;
            dscontent = summary;

        }
        /**
         * Shares through ShareWebUtil with type 3 and shareWXFriend(0); circlefriends below does
         * the same with 1. The share runs on the UI thread because bridge calls arrive on another
         * thread.
         */
        @JavascriptInterface
        public void goodfriend(String qrUrl, String name, String summary, String image) {
            WebView web = mWebView;
            if (webSaveImg!=null) {
                web = webSaveImg;
            }
            final ShareWebUtil shareWebUtil = new ShareWebUtil(ShopWebViewActivity.this, qrUrl, name, summary, image, web
                    , 3, layoutLoadFail, textBtnOverLoaded, currentUrl, "1");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    shareWebUtil.shareWXFriend(0);
                }
            });
        }
        @JavascriptInterface
        public void circlefriends(String qrUrl, String name, String summary, String image) {
            WebView web = mWebView;
            if (webSaveImg!=null) {
                web = webSaveImg;
            }
            final ShareWebUtil shareWebUtil = new ShareWebUtil(ShopWebViewActivity.this, qrUrl, name, summary, image, web
                    , 3, layoutLoadFail, textBtnOverLoaded, currentUrl, "1");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    shareWebUtil.shareWXFriend(1);
                }
            });
        }

    }
    /**
     * Handles navigation, page start and finish, and load errors for the main view.
     */
    final class MyWebViewClient extends WebViewClient {
        /**
         * Returns true in every case, so the WebView never loads a url on its own. The url is
         * either handed to another app, dropped, or loaded here with the Referer header. The
         * checks run in this order: payment schemes, other hosts, the login page, then the normal
         * load.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Activity act = ShopWebViewActivity.this;
            // Urls starting with alipays: or alipay go to the app that handles them; if none can,
            // a dialog offers the install page.
            if (url.startsWith("alipays:") || url.startsWith("alipay")){
                try {
                    act.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                }
                catch (Exception e){
                    new AlertDialog.Builder(ShopWebViewActivity.this)
                            .setMessage("未检测到支付宝客户端，请安装后重试。")
                            .setPositiveButton("立即安装", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Uri alipayUrl = Uri.parse("https://d.alipay.com");
                                    act.startActivity(new Intent(Intent.ACTION_VIEW, alipayUrl));
                                }
                            }).setNegativeButton("取消", null).show();
                }
                return true;
            }
            else if (url.startsWith("weixin://")){
                try {
                    act.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                }catch (Exception e){
                    ToastUtil.showToast(act, "未安装微信", Toast.LENGTH_SHORT);
                }
                return true;
            }
            if (openOutside(act, view, currentUrl, url)) {
                return true;
            }
            // Links to the login page are consumed without loading, so the current page stays.
            if (url.contains("/wap/tmpl/member/login.html")) {



                return true;
            }
            // The Referer is rebuilt from the start url, not from the clicked url, with the same
            // cut as in onCreate.
            String referer=currentUrl;
            int slashIndex=referer.indexOf("/", 9);
            if (slashIndex>0){
                referer = referer.substring(0, slashIndex);
            }
            int queryIndex=referer.indexOf("?", 9);
            if (queryIndex>0){
                referer = referer.substring(0, queryIndex);
            }
            headMap.put("Referer",referer);
            view.loadUrl(url,headMap);


            return true;
        }

        /**
         * Resets per-page state so that values from the previous page do not carry over: the
         * goBack url, the share and save flags, and the hidden snapshot view and its url. The back
         * view becomes INVISIBLE only on the exact home url, and onKeyDown relies on that to send
         * the back key home.
         */
        @Override
    	public void onPageStarted(WebView view, String url, Bitmap favicon) {
            LogUtils.i("WebView", "onPageStarted" + url);

            if (isBack) {
                close.setVisibility(View.GONE);
            } else {
                close.setVisibility(View.GONE);
            }
            if (url.equals("https://shop.example")) {
                ShopWebViewActivity.this.back.setVisibility(View.INVISIBLE);
            } else {
                ShopWebViewActivity.this.back.setVisibility(View.VISIBLE);
            }
            showShare = 0;
            saveImg = 0;
            goBackUrl="";
            webSaveImg=null;
            saveImgUrl = null;


            super.onPageStarted(view, url, favicon);

        }

        /**
         * Sets the title and asks for the head HTML after a delay; on the unified order page it
         * also runs the page's prepay script.
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            LogUtils.i("WebView", "onPageFinished" + url);
            if (view.getTitle().length() < 15) {
                title.setText(view.getTitle());
            }

            setTitle(view);
            if (url.contains("wx/shop/wechatpay/unifiedorder")) {
                // Reads the prepayId field of the page and passes it to window.Android.showPrepay.
                view.loadUrl("javascript:window.Android.showPrepay(document.getElementById('prepayId').value);");
            }

            stopRefreshAnima();
            String postfix = "?phone=";
            // The share url becomes the current url with ?phone= appended.
            dshareUrl = ShopWebViewActivity.mWebView.getUrl() + postfix ;
            // The business card page asks for storage permission as soon as it has loaded.
            if (url.equals("https://shop.example/home/businessCard")) {
                checkPermission();
            }

        }

        /**
         * Shows the page title, or an empty title when it contains a slash or 192. After 1150 ms
         * it runs a script that sends the head HTML to um.showSource, which leads to initPageSate.
         */
        private void setTitle(final WebView view) {
            if (view == null) {
                return;
            }
            title.setText(view.getTitle());
            if (view.getTitle().contains("/") || view.getTitle().contains("192")) {
                title.setText("");
            }
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.loadUrl("javascript:window.um.showSource(''+document.getElementsByTagName('head')[0].innerHTML+'');");
                }
            }, 1150);
        }

        /**
         * Shows the fail view over the whole screen for every error reported through this
         * callback.
         */
        @Override
    	public void onReceivedError(WebView view, int errorCode,
    								String description, String failingUrl) {
            LogUtils.i("WebView", "onReceivedError" + failingUrl);
            showErrorPage();
            stopRefreshAnima();
            super.onReceivedError(view, errorCode, description, failingUrl);

        }
        /**
         * Cancels on every certificate error, so such a page is not loaded, and no fail view is
         * shown.
         */
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            LogUtils.i("WebView", "onReceivedSslError"+handler.toString()+" _ "+error.toString());
            handler.cancel();
        }
    }

    /**
     * Opens a link to an outside page in the browser and returns true; an http(s) link stays in
     * the web view, with its bridge, on the start page's host, on the host of the page shown, and
     * on the hosts of the shop's own configured pages (spa_url, h5_url, bu_url).
     */
    static boolean openOutside(Activity act, WebView view, String startUrl, String url) {
        Uri target = Uri.parse(url);
        String scheme = target.getScheme();
        // Urls that are not http or https return false, and the caller loads them in the web view.
        // An https link to a host that matches neither the start url, the stored urls nor the page
        // shown opens in the browser.
        if ((!"http".equals(scheme) && !"https".equals(scheme)) || isTrustedHost(view, startUrl, target.getHost())) {
            return false;
        }
        try {
            act.startActivity(new Intent(Intent.ACTION_VIEW, target));
        } catch (Exception e) {
            LogUtils.epn(e);
        }
        return true;
    }

    /**
     * Compares host, ignoring case, with the start url's host, then with the hosts of the urls
     * stored under spa_url, h5_url and bu_url, then with the host of the page shown. A null host,
     * as in a url without one, matches nothing.
     */
    private static boolean isTrustedHost(WebView view, String startUrl, String host) {
        if (host == null) {
            return false;
        }
        if (host.equalsIgnoreCase(Uri.parse(startUrl).getHost())) {
            return true;
        }
        for (String key : new String[]{"spa_url", "h5_url", "bu_url"}) {
            if (host.equalsIgnoreCase(Uri.parse(SharedPrefData.getString(key, "")).getHost())) {
                return true;
            }
        }
        String pageUrl = view.getUrl();
        return pageUrl != null && host.equalsIgnoreCase(Uri.parse(pageUrl).getHost());
    }

    /**
     * Finds this instance's view by id rather than through the static field, which another
     * instance may hold. Pending handler messages are dropped so that initPageSate does not run on
     * a destroyed view, and the static field is cleared only if it holds this view.
     */
    @Override
    protected void onDestroy() {
        ProgressWebView webView = (ProgressWebView) findViewById(R.id.live_web_view);
        webView.clearCache(true);
        handler.removeCallbacksAndMessages(null);
        if (mWebView == webView) {
            mWebView = null;
        }
        webView.destroy();
        super.onDestroy();
    }

    private class GetDataTask extends AsyncTask<Void, Void, String[]> {
        @Override
        protected String[] doInBackground(Void... params) {

            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
            }
            return null;
        }

        @Override
        protected void onPostExecute(String[] result) {

            setLastUpdateTime();
            super.onPostExecute(result);

        }
    }

    private SimpleDateFormat mDateFormat = new SimpleDateFormat("MM-dd HH:mm");

    private void setLastUpdateTime() {
        formatDateTime(System.currentTimeMillis());
        updateView();
    }

    private String formatDateTime(long time) {
        if (0 == time) {
            return "";
        }
        return mDateFormat.format(new Date(time));
    }

    private void updateView() {
        init();
        if (IsNetwork.isNetworkAvailable(ShopWebViewActivity.this)) {

            layoutLoadFail.setVisibility(View.GONE);
            mWebView.reload();
        } else {
            layoutLoadFail.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Results with code 101 or 102 reload the page when resultCode is 1, and never touch the
     * upload callbacks. Any other result that is not OK answers each pending callback with null.
     * An OK gallery or camera result becomes a file Uri when the path exists, or null otherwise,
     * and then the callback is cleared.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == 101 || requestCode == 102) {
            if (resultCode == 1) {
                mWebView.reload();
            }
            return;
        }
        if (resultCode != RESULT_OK) {

            if (mUploadMsg != null)
                mUploadMsg.onReceiveValue(null);
            if (mUploadMsgForAndroid5 != null)
                mUploadMsgForAndroid5.onReceiveValue(null);
            mUploadMsg = null;
            mUploadMsgForAndroid5 = null;
            return;
        }

        switch (requestCode) {
            case REQUEST_CODE_PICK_IMAGE:
            case REQUEST_CODE_IMAGE_CAPTURE:
                try {
                    // Before Lollipop only the single-Uri callback is used; from Lollipop on, the
                    // array form is used.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                        if (null == mUploadMsg) {
                            return;
                        }
                        String picturePath = ImageUtil.retrievePath(this, mSourceIntent, intent);


                        if (!TextUtils.isEmpty(picturePath) && new File(picturePath).exists()) {
                            Uri uri = Uri.fromFile(new File(picturePath));
                            mUploadMsg.onReceiveValue(uri);
                        } else {
                            mUploadMsg.onReceiveValue(null);
                        }
                        mUploadMsg = null;
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        if (null == mUploadMsgForAndroid5) {
                            return;
                        }
                        String picturePath = ImageUtil.retrievePath(this, mSourceIntent, intent);
                        if (!TextUtils.isEmpty(picturePath) && new File(picturePath).exists()) {
                            Uri uri = Uri.fromFile(new File(picturePath));
                            mUploadMsgForAndroid5.onReceiveValue(new Uri[]{uri});
                        } else {
                            mUploadMsgForAndroid5.onReceiveValue(null);
                        }
                        mUploadMsgForAndroid5 = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }


    }

    /**
     * Answers the pending chooser callback with null and clears it, checking the old-style one
     * first; it runs whenever the chooser ends without a picture.
     */
    private void restoreUploadMsg() {
        if (mUploadMsg != null) {
            mUploadMsg.onReceiveValue(null);
            mUploadMsg = null;

        } else if (mUploadMsgForAndroid5 != null) {
            mUploadMsgForAndroid5.onReceiveValue(null);
            mUploadMsgForAndroid5 = null;
        }
    }


    /**
     * From Marshmallow on, asks for the storage and camera permissions together under
     * P_CODE_PERMISSIONS; earlier versions grant them at install.
     */
    private void requestPermissionsAndroidM() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            List<String> needRequestPermissonList = new ArrayList<>();
            needRequestPermissonList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            needRequestPermissonList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            needRequestPermissonList.add(Manifest.permission.CAMERA);
            PermissionUtil.requestPermissions(this, P_CODE_PERMISSIONS, needRequestPermissonList);
        }

    }

    public void toLive(String url){

    }

    /**
     * Opens the update screen only when the stored android_code is greater than the installed
     * version code. An equal or lower value, including a missing one read as 0, shows the
     * already-latest toast.
     */
    public void doUpdate() {

        try {
            int newCode = SharedPrefData.getInt("android_code", 0);
            int versionCode = VersionManager.getVersionCode(this);
            if (newCode > versionCode) {
                ToolUtlis.startActivityAnimSerializableObject(ShopWebViewActivity.this
                        , VersionUpdateActivity.class);
            } else {
                ToastUtil.showToast(this, "已是最新版本");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Static entry for other code: 1 loads the stored successUrl, 2 loads cancelUrl, and any other
     * value does nothing. Both need a live mWebView, which is null after the instance holding it
     * is destroyed.
     */
    public static void reload(int okbtn_pay1_cancelbtn_pay0) {
        if (okbtn_pay1_cancelbtn_pay0 == 1) {
            if (mWebView!=null&&!TextUtils.isEmpty(successUrl))
            mWebView.loadUrl(successUrl,headMap);

        } else if (okbtn_pay1_cancelbtn_pay0 == 2) {
            if (mWebView!=null&&!TextUtils.isEmpty(cancelUrl))
            mWebView.loadUrl(cancelUrl,headMap);
        }
    }
}
