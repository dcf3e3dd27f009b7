/*
 * Hosts the mall's web pages in a ProgressWebView and connects them to native screens for sharing,
 * payment, login, real-name checks, image viewing, app updates and file uploads. indata loads the
 * start address with a Referer header, and MyWebViewClient routes every later navigation the same
 * way. After each page finishes, a delayed script sends the page's head through the "um" bridge to
 * a Handler, and initPageSate reads its meta tags into the back, share and save-image state that
 * onClick and onKeyDownChild use. A WebChromeClient file request opens a gallery-or-camera dialog,
 * and onActivityResult answers it with the chosen file. The static mWebView, headMap, successUrl
 * and cancelUrl let payUrl and the static reload change the page after a WeChat payment.
 */
package com.android.jinvovocni.WebView;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Rect;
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.android.jinvovocni.MainActivity;
import com.android.jinvovocni.R;
import com.android.jinvovocni.api.HttpConstant;
import com.android.jinvovocni.manager.ActivitysManager;
import com.android.jinvovocni.ui.LoginActivity;
import com.android.jinvovocni.ui.certification.CertificationActivity;
import com.android.jinvovocni.ui.certification.CertificationInterfaceActivity;
import com.android.jinvovocni.ui.certification.CertificationSuccessActivity;
import com.android.jinvovocni.ui.set.ModifyLoginPwdActivity;
import com.android.jinvovocni.ui.store.StoreManagementAct;
import com.android.jinvovocni.utils.AppUtil;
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
import org.jsoup.select.Elements;

/**
 * Implements OpenFileChooserCallBack so that MyWebChomeClient can pass the page's file-input
 * requests here. Also the click listener for its own header buttons.
 */
public class ShopWebViewFragment extends Fragment implements View.OnClickListener, MyWebChomeClient.OpenFileChooserCallBack {
    private View rootView;
    private View back_bu;
    private RelativeLayout rl_onclick;
    private PopupWindow popupWindow;
    /**
     * Start address of the page. It is also the base for the Referer header on every navigation
     * that MyWebViewClient intercepts, and the address the retry button reloads.
     */
    private String currentUrl;

    /**
     * Both request codes lead to the same branch of onActivityResult, which fills whichever upload
     * callback is pending.
     */
    private static final int REQUEST_CODE_IMAGE_CAPTURE = 1;//打开相机
    private static final int REQUEST_CODE_PICK_IMAGE = 0;//打开相册
    private static final int P_CODE_PERMISSIONS = 101;//android 6.0权限Code
    /**
     * Kept so that ImageUtil.retrievePath can combine it with the returned Intent to find the
     * picked or captured file.
     */
    private Intent mSourceIntent;//打开相册或者打开相机intent
    /**
     * Each file request sets only one of the two callbacks, depending on which chooser hook fired.
     * The callback is answered once, with a file or null, and then cleared.
     */
    public ValueCallback<Uri[]> mUploadMsgForAndroid5;
    private ValueCallback<Uri> mUploadMsg;


    /**
     * Static and public, so every instance and the static reload share it. onResume points it back
     * at this fragment's view, and onDestroy clears it only if it still refers to that view.
     */
    public static ProgressWebView mWebView;
    private TextView title;
    private TextView other;
    private TextView close;
    private LinearLayout layoutLoadFail;
    private TextView textBtnOverLoaded;
    private NewVersion newVersion;

    private LinearLayout shop_web_other_lay;


    /**
     * Starts ShopWebViewActivity and passes the address under the "url" extra.
     */
    public static void toMyActivity(Context context, String url) {
        Intent mainAct = new Intent(context, ShopWebViewActivity.class);
        mainAct.putExtra("url", url);
        context.startActivity(mainAct);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is cached across view recreation. A view can have only one parent, so it
        // is detached from the old one before being returned again. init and indata run only on
        // the first inflate, so the page is not reloaded.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {
            rootView = inflater.inflate(R.layout.shop_webview_bu, null, false);
            init(rootView);
            indata();
        }
        return rootView;
    }


    // 权限请求
    private void checkPermission() {
        // On Android 6.0 and later, the request goes through the activity with request code 1, so
        // the answer reaches the activity's callback, not this fragment. Earlier versions only
        // call VersionManager.getDeviceInfo.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {    //6.0才用动态权限
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            }
        } else {        //6.0以下不用动态权限
            VersionManager.getDeviceInfo(getActivity().getApplicationContext());
        }
    }

    /**
     * webView内容
     */
    private static Map<String, String> headMap = new HashMap<String, String>();
    private String goBackUrl;
    /**
     * successUrl and cancelUrl are written by the JS-facing orderWeChatPay and read later by
     * payUrl and the static reload once the payment result arrives.
     */
    private static String successUrl = null;
    private static String cancelUrl;
    private static String failedUrl;

    /**
     * Taken from the page's saveImgUrl meta tag and reset on each page start. When set, the share
     * flow's callback loads it into the hidden WebView so it can be saved as an image.
     */
    private String saveImgUrl = null;
    ProgressBar progressBar;

    /**
     * 详情
     */
    String s_name;
    /**
     * The s_ fields hold the product details from shareGoods, which runs on the JS bridge thread.
     * The share click passes them to ShareWebUtil.setNewShareShopInfo, and initPageSate pushes
     * s_target_id back to the page.
     */
    String s_summary;
    String s_salePrice;
    String s_marketPrice;
    String s_discount;
    String s_image;
    String s_qrUrl;
    String s_bu;
    String s_target_id;


    /**
     * Sets up and loads the main page once per fragment. It reads the start address and header
     * flag from preferences, configures the WebView, adds the "um" JS bridge, and loads the page
     * with the Referer header.
     */
    private void indata() {
        Intent intent = getActivity().getIntent();
        // The start address and the visibility of rl_onclick both come from SharedPrefData. A
        // missing flag defaults to false, which hides rl_onclick.
        currentUrl = SharedPrefData.getString("integral_buindex", "");
        if (SharedPrefData.getBoolean("integral_buindexstate", false)) {
            rl_onclick.setVisibility(View.VISIBLE);
        } else {
            rl_onclick.setVisibility(View.GONE);
        }
        // Runs before loadUrl, so whatever cookie it stores is already in place for the first
        // request.
        new AtTheFirstTime().setCookie(getActivity(), currentUrl);

        System.out.println("地址是：" + currentUrl);
        // An empty stored address falls back to the mall's home address.
        if (TextUtils.isEmpty(currentUrl)) {
            currentUrl = "https://mall.example";
        }
        //允许执行JavaScript
        mWebView.getSettings().setJavaScriptEnabled(true);
        //  不允许WebView加载本地文件
        mWebView.getSettings().setAllowFileAccess(false);
        //  允许WebCiew通过URI访问资源（file:answer）
        mWebView.getSettings().setAllowContentAccess(true);
        //  使WebView具有缓存能力
        mWebView.getSettings().setAppCacheEnabled(true);
        //  加载H5秀场,代码中配置localstorage
        mWebView.getSettings().setDomStorageEnabled(true);
        //  H5本地缓存存放
        mWebView.getSettings().setDatabaseEnabled(true);
        //  此时H5中通过um.xxxx就可以实现相关功能了
        mWebView.addJavascriptInterface(new InJavaScriptLocalObj(), "um");
        //不使用缓存
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // MyWebViewClient takes over every navigation so that each link is sent with the Referer
        // header. The "um" interface registered above is the one the page's head-reading script
        // calls.
        mWebView.setWebViewClient(new MyWebViewClient());
        //是否开启定位功能
        mWebView.getSettings().setGeolocationEnabled(true);

        // On Lollipop and later, WebView blocks mixed content by default. Compatibility mode
        // allows some http subresources on an https page.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        final String url = currentUrl;
        String referer = url;
        //先截取到第9位之后第一个 / 之前，再截取到其后第一个 ? 之前，得到 Referer
        int slashIndex = referer.indexOf("/", 9);
        if (slashIndex > 0) {
            referer = referer.substring(0, slashIndex);
        }
        int queryIndex = referer.indexOf("?", 9);
        if (queryIndex > 0) {
            referer = referer.substring(0, queryIndex);
        }
        //在请求头上添加Referer字段
        headMap.put("Referer", referer);
        // The header goes only with this request. Later link clicks pass through
        // shouldOverrideUrlLoading, which rebuilds the Referer from currentUrl.
        mWebView.loadUrl(url, headMap);

    }

    /**
     * A second, hidden WebView used only to render a page to an image. loadSaveImgUrl sets it and
     * onPageStarted clears it, so the share actions use it only on the page that created it.
     */
    WebView webSaveImg;

    /**
     * 跳转到保存图片的url
     */
    private void loadSaveImgUrl(final String url) {
        // Renders the given address in the hidden WebView. When loading finishes, it captures the
        // whole page as a bitmap and saves it to the gallery. Its progress drives the same
        // progressBar as the main page.
        webSaveImg = rootView.findViewById(R.id.web_view_save_img);
        //允许执行JavaScript
        webSaveImg.getSettings().setJavaScriptEnabled(true);
        //  允许使用WebView加载开发者本地资源文件
        webSaveImg.getSettings().setAllowFileAccess(true);
        //  允许WebCiew通过URI访问资源（file:answer）
        webSaveImg.getSettings().setAllowContentAccess(true);
        //不使用缓存
        webSaveImg.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        //是否开启定位功能
        webSaveImg.getSettings().setGeolocationEnabled(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSaveImg.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webSaveImg.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // Captures the full document, not just the visible area, and saves it into the
                // device gallery through ImageUtils.
                Bitmap bitmap = ShareWebUtil.getFullWebViewSnapshot(webSaveImg);
                ImageUtils.saveImageToGallery(getActivity(), bitmap);

            }
        });
        webSaveImg.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);

                // At 100 the bar is hidden. Any lower value shows the bar if it was hidden and
                // sets its progress.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);//加载完网页进度条消失
                } else {
                    if (progressBar.getVisibility() == View.GONE) {
                        progressBar.setVisibility(View.VISIBLE);//开始加载网页时显示进度条
                    }
                    progressBar.setProgress(newProgress);//设置进度值
                }
            }
        });

        webSaveImg.loadUrl(url);
    }

    /**
     * showShare and saveImg are set to 1 only by a "yes" meta tag in initPageSate. They are reset
     * to 0 at every page start and at every head scan.
     */
    private int showShare = 0;//判断显示分享还是保存图片
    private int saveImg = 0;//判断显示分享还是保存图片
    /**
     * Selects where payUrl sends the page after a WeChat payment. orderWeChatPay sets it to "",
     * and the other branches in payUrl match "1", "2" and "4".
     */
    private String typePay = null;//判断后台哪种请求，然后才能正确跳转回去


    @Override
    public void onResume() {
        // Another shop page may have replaced the static mWebView, so it is pointed back at this
        // fragment's own view before anything uses it.
        super.onResume();
        //另一个商城页可能已取走并在销毁时释放了共用的 mWebView
        mWebView = (ProgressWebView) rootView.findViewById(R.id.live_web_view);
        // ShimingRZ sets isBreak before opening the certification screens. Reloading on return
        // lets the page show the new state, and the flag is cleared so this happens once.
        if (isBreak) {
            mWebView.reload();
            isBreak = false;
        }
        // With no network the failure layout replaces the WebView. Both helpers post to the main
        // looper.
        if (IsNetwork.isNetworkAvailable(getActivity())) {
            hideErrorPage();
        } else {
            showErrorPage();
        }
    }

    /**
     * isBack is set when the header back button is pressed and is read by onPageStarted. isBreak
     * asks onResume for one reload.
     */
    private boolean isBack = false;
    private boolean isBreak = false;

    /**
     * Shows the WeChat result toast, then picks the page to load. An empty typePay loads
     * successUrl with headers if it was set. "1" and "4" load order lists. "2" loads the success
     * page when errCode is 0 and the failure page otherwise. Any other value loads the recharge
     * list. Exceptions are logged and the page is left unchanged.
     */
    public void payUrl(BaseResp resp) {

        try {
            DialogTip.ToastPayWX(getActivity(), resp.errCode);
            if (TextUtils.isEmpty(ShopWebViewFragment.this.typePay)) {//为空走公共success页面
                if (!TextUtils.isEmpty(successUrl)) {
                    mWebView.loadUrl(successUrl, headMap);
                }
            } else if (typePay.equals("1")) {
                //回到订单列表页面
                mWebView.loadUrl("http://192.168.1.8/wap/tmpl/member/order_list.html");
            } else {
                if ("4".equals(typePay)) {
                    mWebView.loadUrl("http://192.168.1.8/wap/tmpl/cz/cz_order_list.html");
                } else {
                    if ("2".equals(typePay)) {
                        if (resp.errCode == 0) {
                            mWebView.loadUrl("http://192.168.1.8/duobao/wap/tmpl/duobao/db_order_pay_succ.html");
                        } else {
                            mWebView.loadUrl("http://192.168.1.8/duobao/wap/tmpl/duobao/db_order_pay_fail.html");
                        }
                    } else {
                        mWebView.loadUrl("http://192.168.1.8/duobao/wap/tmpl/member/member_recharge_list.html");
                    }
                }
            }
        } catch (Exception e) {
            LogUtils.epn(e);
        }
    }

    /**
     * Binds the views, styles the progress bar, turns off zoom, installs the chrome client and
     * wires the click listeners. updateView calls it again, which rebinds the fields and replaces
     * the chrome client.
     */
    public void init(View rootView) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets WebView draw the whole document rather than only the visible part, so captures
            // can include content that is off screen.
            WebView.enableSlowWholeDocumentDraw();
        }
        rl_onclick = (RelativeLayout) rootView.findViewById(R.id.rl_onclick);
        mWebView = (ProgressWebView) rootView.findViewById(R.id.live_web_view);
        progressBar = rootView.findViewById(R.id.progress_bar);
        // The new drawable copies the current drawable's bounds so the bar keeps its size when the
        // drawable is swapped.
        Drawable drawbale = getResources().getDrawable(R.drawable.progressbar_color);
        Rect rect = progressBar.getProgressDrawable().getBounds();
        drawbale.setBounds(rect);
        progressBar.setProgressDrawable(drawbale);

        mWebView.getSettings().setBuiltInZoomControls(false);
        mWebView.getSettings().setSupportZoom(false);

        back_bu = rootView.findViewById(R.id.back_bu);
        title = (TextView) rootView.findViewById(R.id.title);
        other = (TextView) rootView.findViewById(R.id.other);

        shop_web_other_lay = (LinearLayout) rootView.findViewById(R.id.shop_web_other_lay);

        close = (TextView) rootView.findViewById(R.id.close);
        layoutLoadFail = (LinearLayout) rootView.findViewById(R.id.load_fail_view);
        textBtnOverLoaded = (TextView) rootView.findViewById(R.id.textBtn_overLoaded);
        close.setVisibility(View.GONE);
        // The chrome client gets this fragment as its file-chooser callback and the shared
        // progressBar for load progress.
        MyWebChomeClient webChromeClient = new MyWebChomeClient(this, progressBar);
        mWebView.setWebChromeClient(webChromeClient);

        listener();
    }

    public void listener() {
        back_bu.setOnClickListener(this);
        shop_web_other_lay.setOnClickListener(this);

        close.setOnClickListener(this);
        rootView.findViewById(R.id.tolive).setOnClickListener(this);

        rootView.findViewById(R.id.toset).setOnClickListener(this);
        rootView.findViewById(R.id.saveview).setOnClickListener(this);
    }



    @Override
    public void openFileChooserCallBack(ValueCallback<Uri> uploadMsg, String acceptType) {
        mUploadMsg = uploadMsg;
        showOptions();
    }

    @Override
    public boolean openFileChooserCallBackAndroid5(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        mUploadMsgForAndroid5 = filePathCallback;
        showOptions();
        return true;
    }

    /**
     * 弹出框提示用户是要从相册获取图片还是要拍照
     */
    public void showOptions() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Dismissing with back also answers the callback with null. Without this, the WebView
        // would keep waiting for that file request.
        builder.setOnCancelListener(new DialogOnCancelListener());
        builder.setTitle("请选择操作");
        builder.setItems(new String[]{"相册", "拍照"}, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // 相册
                if (which == 0) {
                    // Without read access, the upload is cancelled and all three permissions are
                    // requested together. The user must tap the file input again after granting
                    // them.
                    if (PermissionUtil.isOverMarshmallow()) {
                        if (!PermissionUtil.isPermissionValid(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)) {//判断是否有6.0权限
                            Toast.makeText(getActivity(), "请去\"设置\"中开启本应用的图片媒体访问权限", Toast.LENGTH_SHORT).show();
                            restoreUploadMsg();
                            requestPermissionsAndroidM();
                            return;
                        }
                    }
                    try {
                        // If no activity can handle the picker Intent, the request is cancelled in
                        // the same way as a missing permission.
                        mSourceIntent = ImageUtil.choosePicture();
                        startActivityForResult(mSourceIntent, REQUEST_CODE_PICK_IMAGE);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(getActivity(), "请去\"设置\"中开启本应用的图片媒体访问权限", Toast.LENGTH_SHORT).show();
                        restoreUploadMsg();
                    }
                } else {

                    // The camera path needs both write access and camera access. Whichever is
                    // missing is reported, and the same three-permission request follows.
                    if (PermissionUtil.isOverMarshmallow()) {
                        if (!PermissionUtil.isPermissionValid(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {//是否有读写SD卡权限
                            Toast.makeText(getActivity(), "请去\"设置\"中开启本应用的图片媒体访问权限", Toast.LENGTH_SHORT).show();
                            restoreUploadMsg();
                            requestPermissionsAndroidM();
                            return;
                        } else if (!PermissionUtil.isPermissionValid(getActivity(), Manifest.permission.CAMERA)) {//是否有拍照权限
                            Toast.makeText(getActivity(), "请去\"设置\"中开启本应用的相机权限", Toast.LENGTH_SHORT).show();
                            restoreUploadMsg();
                            requestPermissionsAndroidM();
                            return;
                        }
                    }

                    try {
                        mSourceIntent = ImageUtil.takeBigPicture(getActivity());
                        startActivityForResult(mSourceIntent, REQUEST_CODE_IMAGE_CAPTURE);
                    } catch (Exception e) {
                        e.printStackTrace();

                        Toast.makeText(getActivity(), "请去\"设置\"中开启本应用的相机和图片媒体访问权限", Toast.LENGTH_SHORT).show();

                        restoreUploadMsg();
                    }
                }
            }
        });
        builder.show();
    }

    /**
     * JavascriptInterface methods run on a background thread. showSource and shareGoods post here
     * so that initPageSate, which touches views, runs on the looper of the thread that built the
     * fragment.
     */
    android.os.Handler handler = new android.os.Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // msg.obj is either the page's head HTML or the "share" marker sent by shareGoods.
            initPageSate(msg.obj.toString());

        }
    };

    /**
     * 恢复UploadMsg
     */
    private void restoreUploadMsg() {
        if (null != mUploadMsg) {
            mUploadMsg.onReceiveValue(null);
            mUploadMsg = null;

        } else if (null != mUploadMsgForAndroid5) {
            mUploadMsgForAndroid5.onReceiveValue(null);
            mUploadMsgForAndroid5 = null;
        }
    }

    /**
     * 这种方式是点击返回按钮之后被系统回调
     */
    private class DialogOnCancelListener implements DialogInterface.OnCancelListener {
        @Override
        public void onCancel(DialogInterface dialog) {
            restoreUploadMsg();
        }
    }


    /**
     * Requests write, read and camera permissions at once with code 101. Before Android 6.0 these
     * are granted at install, so nothing is requested.
     */
    private void requestPermissionsAndroidM() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> list = new ArrayList<>();
            list.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            list.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            list.add(Manifest.permission.CAMERA);
            PermissionUtil.requestPermissions(getActivity(), P_CODE_PERMISSIONS, list);
        } else {
            return;
        }
    }

    /**
     * Share data read from meta tags. The share actions fall back to them, and shareGoods and
     * onPageFinished also write to them.
     */
    private String dshareUrl = null;
    private String dstitle = null;
    private String dscontent = null;
    private String dslogoUrl = null;
    private String needLogin = null;

    /**
     * Applies per-page settings. It pushes any stored product id to the page, then either shows
     * the share button for the "share" marker or parses the head HTML with Jsoup and walks its
     * meta tags by name.
     */
    private void initPageSate(String htmlStr) {
        // Once shareGoods has supplied a target id, every later call sends it to the page and
        // records it, with type "3", as the current tracking product.
        if (!TextUtils.isEmpty(s_target_id)){
            //注意调用的JS方法名要对应上
            // 调用javascript的pushShareData(JSON)方法
            mWebView.loadUrl("javascript:window.Android.pushShareData(" + s_target_id + ");");
            SharedPrefData.putString("tjproduct_id",s_target_id);
            SharedPrefData.putString("tjtype","3");
        }

        // The "share" marker from shareGoods only shows the share button and skips the meta scan.
        if (htmlStr == "share") {
            shop_web_other_lay.setVisibility(View.VISIBLE);
            return;

        } else {
            shop_web_other_lay.setVisibility(View.GONE);
        }
        try {

            // The flags are cleared before scanning, so a page without the matching tags ends with
            // them off.
            showShare = 0;
            saveImg = 0;
            org.jsoup.nodes.Document doc = Jsoup.parse(htmlStr);
            Elements element = doc.select("meta");
            // The back button is shown unless a showBack meta tag says "no".
            int showBack = 1;

            for (int i = 0; i < element.size(); i++) {
                String val = element.get(i).attr("name");
                String content = element.get(i).attr("content");
                // The backTo value is kept in account. onClick finishes the activity directly when
                // it equals "account".
                if (val.equals("backTo")) {
                    // 账户专属跳转
                    account = content;
                }
                // A page's type and product_id tags replace the tracking values saved from
                // shareGoods.
                if (val.equals("type")) {
                    SharedPrefData.putString("tjtype", content);
                }
                if (val.equals("product_id")) {
                    SharedPrefData.putString("tjproduct_id", content);
                }
                if (val.equals("showBack")) {
                    if ("no".equals(content)) {
                        showBack = 0;
                    }
                }
                // showShare is checked on its own, while the later names form one else-if chain.
                // The last matching tag decides the button's visibility.
                if (val.equals("showShare")) {
                    if ("yes".equals(content)) {
                        shop_web_other_lay.setVisibility(View.VISIBLE);
                        showShare = 1;
                    } else {
                        shop_web_other_lay.setVisibility(View.GONE);
                        showShare = 0;
                    }
                } else if (val.equals("shareUrl")) {
                    dshareUrl = content;

                } else if (val.equals("stitle")) {
                    dstitle = content;
                } else if (val.equals("scontent")) {
                    dscontent = content;

                } else if (val.equals("slogoUrl") || val.equals("simage")) {
                    // slogoUrl and simage both fill the logo field, so whichever tag appears later
                    // in the head wins.
                    dslogoUrl = content;
                } else if (val.equals("saveImg")) {
                    if ("yes".equals(content)) {
                        saveImg = 1;
                    } else {
                        saveImg = 0;
                    }
                } else if (val.equals("sneedLogin")) {
                    needLogin = content;
                } else if (val.equals("goBack")) {
                    goBackUrl = content;
                } else if (val.equals("saveImgUrl")) {
                    saveImgUrl = content;
                }

            }
            // INVISIBLE, not GONE, is what onKeyDownChild checks to decide whether the back key
            // leaves for the home screen.
            if (showBack != 0) {
                back_bu.setVisibility(View.VISIBLE);
            } else {
                back_bu.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 当title 等于http 开头替换title
    private void setTtile(final WebView view) {
        if (view == null)
            return;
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

    private String account = "";

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_bu:
            	isBack = true;
                if (TextUtils.equals(account, "account")) {
                    backLast();
                } else {
                    if (!TextUtils.isEmpty(goBackUrl)) {
                        goback();
                    } else if (mWebView.canGoBack()) {
                        goback();
                    } else {
                        backLast();
                    }
                }
                break;

            case R.id.close:
                //清除历史记录
                mWebView.goBackOrForward(-mWebView.copyBackForwardList().getCurrentIndex());
                close.setVisibility(View.GONE);
                break;
            case R.id.saveview:
                saveImage2("https://mall.example/images/bj1.png");

                break;
            case R.id.shop_web_other_lay:
                // Shares from the hidden save-image WebView when one exists for this page,
                // otherwise from the main one. The product fields from shareGoods are attached.
                WebView webViewS = mWebView;
                if (webSaveImg != null) {
                    webViewS = webSaveImg;
                }
                ShareWebUtil shareWebUtil = new ShareWebUtil(getActivity(), s_qrUrl, dstitle, dscontent, dslogoUrl,
                        webViewS, 4, layoutLoadFail, textBtnOverLoaded, currentUrl, "1");
                if ("yes".equals(needLogin)) {
                    shareWebUtil.setNeedLogin(true);
                }

                shareWebUtil.setNewShareShopInfo(s_name, s_summary, s_salePrice, s_marketPrice, s_discount, s_image, s_qrUrl, s_bu, currentUrl);//设置分享商品详情
                shareWebUtil.setNeedLogin(true);
                shareWebUtil.setSaveImageView(webViewS, mWebView);
                // Only pages that declared saveImgUrl get the callback. A callback value of 1
                // renders that address off screen and saves it as an image.
                if (!TextUtils.isEmpty(saveImgUrl)) {
                    shareWebUtil.setCallback(new AbstractCallback() {
                        @Override
                        public void callback(int nums) {
                            super.callback(nums);
                            if (nums == 1) {
                                loadSaveImgUrl(saveImgUrl);
                            }

                        }
                    });
                }
                shareWebUtil.share();

                break;
            case R.id.tolive:
                toLive("http://www.baidu.com");
                break;

            default:
                break;
        }
    }

    /**
     * 保存图片到本地相册
     */
    public void saveImage2(final String url) {

        // The snapshot of mWebView and the gallery write run on a new thread, so the click returns
        // at once.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = ShareWebUtil.getBitmapFromView(mWebView);
                ImageUtils.saveImageToGallery(getActivity(), bitmap);
            }
        }).start();
    }


    public void backLast() {
        getActivity().finish();
    }

    /**
     * Can be reached from WebView callbacks and onResume, so the view changes are posted to the
     * main looper. Retry reloads currentUrl with the Referer header and shows the WebView again.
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
                        mWebView.loadUrl(currentUrl, headMap);
                        layoutLoadFail.setVisibility(View.GONE);
                        mWebView.setVisibility(View.VISIBLE);
                    }
                });
            }
        });
    }

    /**
     * Also posted to the main looper for the same reason as showErrorPage.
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


    RotateAnimation rotateAnimation;

    /**
     * Spins the "other" view around its centre, one turn every 500 ms, until stopRefreshAnima
     * cancels it. The animation object is created once and reused.
     */
    private void startRefreshAnima() {
        if (rotateAnimation == null) {
            rotateAnimation = new RotateAnimation(0.0F, 359.0F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF,
                    0.5F);
        }
        rotateAnimation.setDuration(500L);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        other.startAnimation(rotateAnimation);
    }

    private void stopRefreshAnima() {
        if (rotateAnimation != null) {
            rotateAnimation.cancel();
        }
    }


    /**
     * Back-key handling. If the header back button is INVISIBLE, as on the home address or a page
     * with showBack "no", the user is sent to the home screen. Otherwise the WebView goes back or
     * the activity finishes.
     */
    public void onKeyDownChild(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (back_bu.getVisibility() == View.INVISIBLE) {

                Intent home = new Intent(Intent.ACTION_MAIN);

                // A HOME-category ACTION_MAIN Intent brings up the launcher while leaving this
                // activity alive.
                home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                home.addCategory(Intent.CATEGORY_HOME);

                startActivity(home);
            } else {
                if (mWebView.canGoBack()) {
                    goback();
                } else {
                    backLast();
                }

            }
        }
    }


    /**
     * A goBackUrl set by the page, through setGoBack or a goBack meta tag, takes priority over
     * history and is loaded with the Referer header.
     */
    private void goback() {
        if (TextUtils.isEmpty(goBackUrl)) {
            mWebView.goBack();
        } else {
            mWebView.loadUrl(goBackUrl, headMap);
        }
    }

    /**
     * Called statically after payment. payType 1 loads successUrl and 2 loads cancelUrl, only if
     * the WebView exists and the address is set. Other values do nothing.
     */
    public static void reload(int payType) {
        if (payType == 1) {
            if (mWebView != null) {
                if (!TextUtils.isEmpty(successUrl)) {
                    mWebView.loadUrl(successUrl, headMap);
                }
            }
        } else if (payType == 2) {
            if (mWebView != null) {
                if (!TextUtils.isEmpty(cancelUrl)) {
                    mWebView.loadUrl(cancelUrl, headMap);
                }
            }
        }
    }


    @Override
    public void onDestroy() {
        ProgressWebView webView = (ProgressWebView) rootView.findViewById(R.id.live_web_view);
        webView.clearCache(true);
        // Pending head-parse messages are dropped so that initPageSate cannot run after the views
        // are gone.
        handler.removeCallbacksAndMessages(null);
        // The static field is cleared only if it still refers to this fragment's view, so another
        // live fragment keeps its WebView.
        if (mWebView == webView) {
            mWebView = null;
        }
        // Removed from its parent before destroy so the layout no longer holds the destroyed view.
        if (webView.getParent() != null) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        webView.destroy();
        super.onDestroy();
    }

    // 实时设置刷新时间的格式
    private SimpleDateFormat mDateFormat = new SimpleDateFormat("MM-dd HH:mm");

    private void setLastUpdateTime() {
        String text = formatDateTime(System.currentTimeMillis());
        updateView();
    }

    /**
     * A time of 0 gives an empty string. Any other value is formatted as month-day hour:minute
     * with the field's pattern.
     */
    private String formatDateTime(long time) {
        if (0 == time) {
            return "";
        }

        return mDateFormat.format(new Date(time));
    }

    /**
     * Waits about half a second on a worker thread, then calls setLastUpdateTime on the UI thread,
     * which refreshes through updateView.
     */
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

    // 刷新操作
    private void updateView() {
        // Re-running init rebinds every view and installs a fresh chrome client before the reload
        // or the failure layout.
        init(rootView);
        if (IsNetwork.isNetworkAvailable(getActivity())) {
            layoutLoadFail.setVisibility(View.GONE);
            mWebView.reload();
        } else {
            layoutLoadFail.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    	
    	if(requestCode == 101||requestCode == 102) {
    		if (resultCode == 1) {
    			mWebView.reload();
    		}
    		return;
    	}
    	
        // A cancelled or failed pick still answers both callbacks with null and clears them, so
        // the page's file input can be used again.
        if (resultCode != Activity.RESULT_OK) {
            if (null != mUploadMsg) {
                mUploadMsg.onReceiveValue(null);
            }
            if (null != mUploadMsgForAndroid5) {
                mUploadMsgForAndroid5.onReceiveValue(null);
            }
            mUploadMsg = null;
            mUploadMsgForAndroid5 = null;
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_IMAGE_CAPTURE:
            case REQUEST_CODE_PICK_IMAGE:
                try {
                    // Below Lollipop the single-Uri callback gets one Uri; on Lollipop and later
                    // the array callback gets a one-item array. A path that is empty or missing on
                    // disk is reported as null.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                        if (null == mUploadMsg) {
                            return;
                        }
                        String sourcePath = ImageUtil.retrievePath(getActivity(), mSourceIntent, data);
                        if (!TextUtils.isEmpty(sourcePath) && new File(sourcePath).exists()) {
                            Uri uri = Uri.fromFile(new File(sourcePath));
                            mUploadMsg.onReceiveValue(uri);
                        } else {
                            mUploadMsg.onReceiveValue(null);
                        }
                        mUploadMsg = null;
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        if (null == mUploadMsgForAndroid5) {
                            return;
                        }
                        String sourcePath = ImageUtil.retrievePath(getActivity(), mSourceIntent, data);
                        if (!TextUtils.isEmpty(sourcePath) && new File(sourcePath).exists()) {
                            Uri uri = Uri.fromFile(new File(sourcePath));
                            mUploadMsgForAndroid5.onReceiveValue(new Uri[]{uri});
                        } else {
                            mUploadMsgForAndroid5.onReceiveValue(null);
                        }
                        mUploadMsgForAndroid5 = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any failure while resolving the file cancels the pending upload instead of
                    // leaving it open.
                    restoreUploadMsg();
                }
                break;
            default:
                break;
        }
    }


    /**
     * Methods exposed to page scripts as window.um. They run on a WebView background thread, so
     * view work is posted through handler or AppUtil.runOnUiThread.
     */
    class InJavaScriptLocalObj {
        String s;

        @JavascriptInterface
        public String getVersionInfo() {
            try {
                String versionName = VersionManager.getVersionName(getActivity());
                // 当前版本
                int codeVersion = VersionManager.getVersionCode(getActivity());
                // 最新版本
                int maxVersionCode = SharedPrefData.getInt("android_code", 0);

                JSONObject json = new JSONObject();
                json.put("versionName", versionName);
                json.put("canUpdate", codeVersion < maxVersionCode ? 1 : 0);
                System.out.println("获取的json" + json.toString());
                return json.toString();
            } catch (Exception e) {
                return "";
            }
        }

        @JavascriptInterface
        public void checkUpdate() {
            doUpdate();
        }

        @JavascriptInterface
        public void showSource(String html) {
            Message message = new Message();
            message.obj = html;
            handler.sendMessage(message);
        }

        @JavascriptInterface
        public void toLiveVideo() {
            toLive("type_app_live");
            BaiduMtj.startPage(getActivity(), "窝现场");

        }

        @JavascriptInterface
        public void OpenNewWebView(String json) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                String link = jsonObject.getString("href");
              
                if(jsonObject.has("tjname")) {
                	BaiduMtj.startPage(getActivity(), jsonObject.getString("tjname"));
                }
                  
                 toLive(link);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

       

        /**
         * 保存图片
         */
        @JavascriptInterface
        public void saveImage(String Shareurl) {
            // Asks for storage permission, then captures and saves the main WebView. The
            // permission request is asynchronous, so the save starts before any answer arrives.
            try {
                checkPermission();
            	saveImage2("");
            } catch (Exception e) {
                e.printStackTrace();
            }


        }

        /**
         * 设置返回地址
         */
        @JavascriptInterface
        public void setGoBack(String url) {
            // The address lasts only until the next page starts, because onPageStarted resets
            // goBackUrl.
            try {
                goBackUrl = url;
                Log.d("", "goBackUrl===" + goBackUrl);
            } catch (Exception e) {

            }
        }


        @JavascriptInterface
        public void weixinPay(final String prepayId, final String orderId, final String successUrl, final String cancelUrl) {
            try {
                LogUtils.e("tag", "prepayId" + prepayId + "userid " + orderId);
                orderWeChatPay(prepayId, orderId, successUrl, cancelUrl);

            } catch (Exception e) {
                ToastUtil.showToast(getActivity(), "Json解析失败", Toast.LENGTH_SHORT);
            }
        }
        /**
         * 微信支付
         *
         * @param prepayId
         */
        public void orderWeChatPay(String prepayId, String orderId, String successUrl, String cancelUrl) {
            // Does nothing for an empty prepayId. Otherwise it stores the result addresses in the
            // static fields that payUrl and reload read, and sets typePay to "" so payUrl later
            // takes the successUrl branch.
            if (!TextUtils.isEmpty(prepayId)) {
                // 微信支付
                ShopWebViewFragment.successUrl = successUrl;
                ShopWebViewFragment.cancelUrl = cancelUrl;
                typePay = "";


                WXPayUtils.payWithWeixin(getActivity(), prepayId, new WXPayUtils.CallBack() {
                    @Override
                    public void success() {
						// PAYWXACTIVITY records that this screen started the payment, and a
						// failure clears it.
						HttpConstant.PAYWXACTIVITY = "VOLIVE";
                    }

                    @Override
                    public void onFail(String msg) {
						HttpConstant.PAYWXACTIVITY = "";
                        ToastUtil.showToast(getActivity(), msg);
                    }
                });
            }
        }

        @JavascriptInterface
        public void orderWeChatPay(String prepayId, String orderId) {
            if (!TextUtils.isEmpty(prepayId)) {
                // 微信支付
                WXPayUtils.payWithWeixin(getActivity(), prepayId, new WXPayUtils.CallBack() {
                    @Override
                    public void success() {
						HttpConstant.PAYWXACTIVITY = "VOLIVE";
                    }

                    @Override
                    public void onFail(String msg) {
						HttpConstant.PAYWXACTIVITY = "";
                        ToastUtil.showToast(getActivity(), msg);

                    }
                });
            }
        }

        @JavascriptInterface
        public void foundPayPwd() {
            DialogTip.showTradePwdDialog(getActivity());
        }


        @JavascriptInterface
        public void customerService(
                final String targetURL,
                final String toURL,
                final String state) {
            // Opens the Unicorn customer service screen titled 客服中心, with the page's source,
            // target and state.
            ConsultSource source = new ConsultSource(targetURL, toURL, state);
            Unicorn.openServiceActivity(getActivity(), "客服中心", source);
        }

        @JavascriptInterface
        public void resetpp() {
            // Opens the password change screen in "loginpw" mode and finishes this activity.
            Intent intent = new Intent(getActivity(), ModifyLoginPwdActivity.class);
            intent.putExtra("content", "loginpw");
            startActivity(intent);
            getActivity().finish();
        }
        @JavascriptInterface
        public void toStore() {
            Intent intent = new Intent(getActivity(), StoreManagementAct.class);
            startActivity(intent);
            getActivity().finish();
        }

        @JavascriptInterface
        public void ShimingRZ() {
            // Chooses a certification screen from realNameState in the cached UserInfo JSON: under
            // review, failed, or not started. isBreak is set first so the page reloads on return.
            // Missing or invalid JSON throws JSONException and nothing opens.
            isBreak = true;
            String UserInfo = SharedPrefData.getString("UserInfo", "");

            try {
                JSONObject jsonObject = new JSONObject(UserInfo);
                String realNameState = jsonObject.getString("realNameState");

                if ("ing_validate".equals(realNameState)) { //审核中
                    Intent intent = new Intent(getActivity(), CertificationSuccessActivity.class);
                    startActivity(intent);
                    return;
                } else if ("fail_validate".equals(realNameState)) {//审核失败
                    Intent intent = new Intent(getActivity(), CertificationInterfaceActivity.class);
                    startActivity(intent);
                    return;
                } else {
                    Intent intent = new Intent(getActivity(), CertificationActivity.class);
                    // Only the start-certification screen is opened for a result.
                    startActivityForResult(intent, 0);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void closeBrowserOnClick() {
            getActivity().finish();
        }

        @JavascriptInterface
        public void browserTome() {
            // Stores 11 under "jstome" for other screens to read.
            SharedPrefData.putInt("jstome", 11);

        }

        @JavascriptInterface
        public void webLogin() {
            Log.d("", "webLogin====webLogin" + 2);

            // Clears the activity stack through ActivitysManager before opening login, then
            // finishes this activity.
            ActivitysManager.getInstance().cleerall();
            startActivity(new Intent(getActivity(), LoginActivity.class));
            getActivity().finish();

        }

        @JavascriptInterface
        public void toIndex() {
            // Same stack clearing as webLogin, but returns to MainActivity.
            ActivitysManager.getInstance().cleerall();
            startActivity(new Intent(getActivity(), MainActivity.class));
            getActivity().finish();

        }

        @JavascriptInterface
        public void showImgs(String o2olist) {
            try {
                // Expects JSON with an "imgs" string array and an optional "position", which
                // defaults to 0. An empty array does nothing. Malformed input shows a toast.
                JSONObject jsonObject = new JSONObject(o2olist);

                int position = 0;
                if (jsonObject.has("position")) {
                    position = jsonObject.getInt("position");
                }

                JSONArray jsonArray = jsonObject.getJSONArray("imgs");
                if (jsonArray.length() == 0) {
                    return;
                }
                List<String> list = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    String url = jsonArray.getString(i);
                    list.add(url);
                }
                Intent intent = new Intent(getActivity(), ImgCirclePagerActivity.class);
                // ArrayList implements Serializable, so the list can go through the Intent extra,
                // with the download button turned off.
                intent.putExtra("o2olist", (Serializable) list);
                intent.putExtra("showDownBtn", false);
                intent.putExtra("position", position);
                startActivity(intent);

            } catch (Exception e) {
                ToastUtil.showToast(getActivity(), "参数格式错误", Toast.LENGTH_SHORT);

            }

        }

        @JavascriptInterface
        public void share(String stitle, String scontent, String slogoUrl, String simage) {

            WebView webViewSave = mWebView;
            if (webSaveImg != null) {
                webViewSave = webSaveImg;
            }
        }

        /**
         * 接收商品分享信息
         */
        @JavascriptInterface
        public void shareGoods(String s_name, String s_summary, String s_salePrice, String s_marketPrice, String s_discount, String s_image, String s_qrUrl, String s_bu, String s_target_id) {
            Log.i("shareGoods", "shareGoods: "+s_name);

            // Runs on the bridge thread. The fields are written before the message is sent, so
            // initPageSate sees s_target_id when it handles "share".
            ShopWebViewFragment.this.s_name = s_name;
            ShopWebViewFragment.this.s_summary = s_summary;
            ShopWebViewFragment.this.s_salePrice = s_salePrice;
            ShopWebViewFragment.this.s_marketPrice = s_marketPrice;
            ShopWebViewFragment.this.s_discount = s_discount;
            ShopWebViewFragment.this.s_image = s_image;
            ShopWebViewFragment.this.s_qrUrl = s_qrUrl;
            ShopWebViewFragment.this.s_bu = s_bu;
            ShopWebViewFragment.this.s_target_id = s_target_id;
            Message message = new Message();
            message.obj = "share";
            handler.sendMessage(message);

            // Also fills the share title, text and logo so the share button uses the product's
            // data.
            dslogoUrl =s_image ;
            dstitle =s_name;
            dscontent = s_summary;
        }

        @JavascriptInterface
        public void goodfriend(String slogoUrl, String stitle, String scontent, String simage) {
            // Shares through WeChat, passing 0 to shareWXFriend. circlefriends passes 1. The call
            // runs on the UI thread because it shows interface elements.
            WebView webViewSave = mWebView;
            if (webSaveImg != null) {
                webViewSave = webSaveImg;
            }
            final ShareWebUtil shareUtil = new ShareWebUtil(getActivity(), slogoUrl, stitle, scontent, simage,
                    webViewSave, 3, layoutLoadFail, textBtnOverLoaded, currentUrl, "1");
            AppUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    shareUtil.shareWXFriend(0);
                }
            });

        }

        @JavascriptInterface
        public void circlefriends(String slogoUrl, String stitle, String scontent, String simage) {
            // Same as goodfriend except that it passes 1 to shareWXFriend.
            WebView webViewSave = mWebView;
            if (webSaveImg != null) {
                webViewSave = webSaveImg;
            }
            final ShareWebUtil shareUtil = new ShareWebUtil(getActivity(), slogoUrl, stitle, scontent, simage,
                    webViewSave, 3, layoutLoadFail, textBtnOverLoaded, currentUrl, "1");
            AppUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    shareUtil.shareWXFriend(1);
                }
            });

        }
    }

    /**
     * Intercepts navigation, resets per-page state, and starts the head parse after each page
     * loads.
     */
    final class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            final Activity activity = getActivity();
            // Payment and WeChat schemes go to external apps and are never loaded in the WebView.
            // If the app is missing, a dialog or toast appears instead.
            if (url.startsWith("alipays:") || url.startsWith("alipay")) {
                // 交给支付宝客户端处理
                try {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception e) {
                    // The dialog offers to open the payment app's download page in a browser.
                    new AlertDialog.Builder(activity)
                            .setMessage("未检测到支付宝客户端，请安装后重试。")
                            .setPositiveButton("立即安装", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Uri alipayUrl = Uri.parse("https://d.alipay.com");
                                    activity.startActivity(new Intent(Intent.ACTION_VIEW, alipayUrl));
                                }
                            }).setNegativeButton("取消", null).show();
                }
                return true;
            }
            if (url.startsWith("weixin://")) {
                try {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception e) {
                    ToastUtil.showToast(activity, "未安装微信", Toast.LENGTH_SHORT);
                }
                return true;
            }
            // Returning true without loading drops navigation to this login page.
            if (url.contains("/wap/tmpl/member/login.html")) {
                return true;
            }
            // 外部页面交给系统浏览器打开
            if (ShopWebViewActivity.openOutside(activity, view, currentUrl, url)) {
                return true;
            }
            // The Referer comes from currentUrl, the page's start address, not the link being
            // opened. Returning true stops WebView from loading the address a second time without
            // headers.
            String referer = currentUrl;
            int slashIndex = referer.indexOf("/", 9);
            if (slashIndex > 0) {
                referer = referer.substring(0, slashIndex);
            }
            int queryIndex = referer.indexOf("?", 9);
            if (queryIndex > 0) {
                referer = referer.substring(0, queryIndex);
            }
            //在请求头上添加Referer字段
            headMap.put("Referer", referer);
            view.loadUrl(url, headMap);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            LogUtils.i("WebView", "onPageStarted" + url);
            // Resets the per-page state that a previous page's meta tags or bridge calls may have
            // set. The back button is hidden only on the exact home address.
            if (isBack) {
                close.setVisibility(View.GONE);
            } else {
                close.setVisibility(View.GONE);
            }
            url.contains("wx/shop/wechatpay/unifiedorder");
            if (url.equals("https://mall.example")) {
                back_bu.setVisibility(View.INVISIBLE);
            } else {
                back_bu.setVisibility(View.VISIBLE);
            }
            showShare = 0;
            saveImg = 0;
            goBackUrl = "";
            webSaveImg = null;
            saveImgUrl = null;
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            LogUtils.i("WebView", "onPageFinished" + url);
            // Shows the page title, starts the delayed head parse, asks the payment page for its
            // prepay id, stops the refresh spin and records the final address as the share
            // address.
            title.setText(view.getTitle());
            setTitle(view);
            if (url.contains("wx/shop/wechatpay/unifiedorder")) {
                view.loadUrl("javascript:window.Android.showPrepay(document.getElementById('prepayId').value);");
            }
            stopRefreshAnima();
            dshareUrl = mWebView.getUrl();
            // Opening the business card page triggers the storage permission request.
            if (url.equals("https://mall.example/home/businessCard")) {
                checkPermission();
            }
        }

        // 设置标题，并延时读取页面head交给showSource解析
        private void setTitle(final WebView view) {
            // Waits 1150 ms so the page's head is in place, then injects a script that sends the
            // head HTML to um.showSource.
            if (view == null) {
                return;
            }
            title.setText(view.getTitle());
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.loadUrl("javascript:window.um.showSource(''+document.getElementsByTagName('head')[0].innerHTML+'');");
                }
            }, 1150);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Swaps in the failure layout and stops the refresh animation.
            LogUtils.i("WebView", "onReceivedError" + failingUrl);
            showErrorPage();
            stopRefreshAnima();
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            LogUtils.i("WebView", "onReceivedSslError" + handler.toString() + " _ " + error.toString());
            // Cancelling the handler stops the load of a page whose certificate failed
            // verification.
            handler.cancel();
        }
    }

    public void toLive(String link) {

    }

    /**
     * Compares the installed version code with the stored android_code. A newer stored code opens
     * VersionUpdateActivity; otherwise a toast says the app is current. Errors are logged only.
     */
    public void doUpdate() {
        try {
            int codeVersion = VersionManager.getVersionCode(getActivity());
            if (SharedPrefData.getInt("android_code", 0) > codeVersion) {
                ToolUtlis.startActivityAnimSerializableObject(getActivity(), VersionUpdateActivity.class);

            } else {
                ToastUtil.showToast(getActivity(), "已是最新版本");
                return;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

}
