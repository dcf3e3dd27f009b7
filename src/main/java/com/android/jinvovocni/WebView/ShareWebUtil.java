/*
 * Builds a share menu over a WebView page and sends the page as a link card to a WeChat chat or
 * timeline, to QQ or to Qzone, or saves page and poster snapshots to the gallery. The constructor
 * records the page's link, title, text and logo and starts loading a thumbnail. share() must run
 * before any menu click, because it creates the WeChat and QQ API objects the click handler uses.
 * The thumb field is shared state: the constructor's image load, networkTask and the JavaScript
 * bridge all write it, and the WeChat senders read it, falling back to the bundled logo when it is
 * null. The static helpers snapshot views into bitmaps and rely on the static activity and wxApi
 * fields.
 */
package com.android.jinvovocni.WebView;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebBackForwardList;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.android.jinvovocni.R;
import com.android.jinvovocni.ui.LoginActivity;
import com.android.jinvovocni.utils.BitmapUtils;
import com.android.jinvovocni.utils.ImageUtils;
import com.android.jinvovocni.utils.IsNetwork;
import com.android.jinvovocni.utils.SharedPrefData;
import com.android.jinvovocni.utils.ToastUtil;
import com.android.jinvovocni.widget.CustomProgressDialog;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXImageObject;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class ShareWebUtil {

    /**
     * Static, so each constructor call overwrites it, and the static helpers such as
     * sharePictureToTimeLine use whichever activity was constructed last.
     */
    private static Activity activity;
    public String urlDis;
    private Tencent mTencent;
    private String mUserId;
    public String title;
    public  String content="";
    public WebView webView;
    public WebView saveImageView;
    /**
     * Chooses the popup in share(): 4 shows the shop poster popup, and any other value shows the
     * plain share menu.
     */
    public int types;
    public String urlType;
    /**
     * Thumbnail attached to WeChat link cards. It is written by the constructor's image load,
     * networkTask and the JavaScript bridge, and the senders replace it with the bundled logo when
     * it is null.
     */
    private Bitmap thumb;
    private boolean needLogin;
    /**
     * Created in share() and shareWXFriend(). The click handler and both static picture senders
     * call it, so one of those two methods must run first.
     */
    public static IWXAPI wxApi;
    public static Bitmap httpbitMap;
    public LinearLayout layoutLoadFail;
    public TextView textBtnOverLoaded;
    public String currentUrl;
    /**
     * Set from the fifth colon-separated field the page passes to InJavaScriptLocalObj.showToast;
     * it stays "true" otherwise.
     */
    public String isShare = "true";
    public String logoUrl;

    private SelectWebPicPopupWindow menuWindow;

    public static CustomProgressDialog progressDialog;

    private static SelectWebPicPopupWindow2 menuWindow2;
    /**
     * Shop poster fields filled by setNewShareShopInfo and passed to the second popup only when
     * share() takes the types == 4 branch.
     */
    String name,summary,salePrice,marketPrice,discount,image,qrUrl,buPrice,webUrl;
    /**
     * When set, the save_img click calls it with 1 instead of saving the WebView snapshot here.
     */
    private AbstractCallback saveImageCallback;
    public static File picFile;

    /**
     * Both webView and saveImageView start as the given view, and setSaveImageView can separate
     * them. A null or empty title leaves the title field null, which later makes the WeChat
     * senders use their default title and description.
     */
    public ShareWebUtil(Activity activity, String urlDis, String title, String content, String logoUrl, WebView view, int type, LinearLayout layoutLoadFail, TextView textBtnOverLoaded, String currentUrl, String types) {
        this.activity = activity;
        this.urlDis = urlDis;
        this.content = content;
        this.webView = view;
        this.saveImageView = view;
        this.types = type;
        this.layoutLoadFail = layoutLoadFail;
        this.textBtnOverLoaded = textBtnOverLoaded;
        this.currentUrl = currentUrl;
        this.urlType = types;
        // Only the field gets the query suffix; the image load below uses the raw parameter.
        if (TextUtils.isEmpty(logoUrl)) {
            this.logoUrl = "https://assets.example/logo.png";
        } else {
            this.logoUrl = logoUrl + "?x-oss-process=image/resize,h_100"; // 缩略图
        }
        if (!TextUtils.isEmpty(title)) {
            this.title = title;
        }
        // The bundled logo is set first, so a share started before the download finishes still has
        // a thumbnail.
        thumb = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.app_share_logo);
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(activity));
        // On success the loaded bitmap is scaled to 100 by 100 and replaces the bundled logo.
        // Failure or cancellation leaves the bundled logo in place.
        ImageLoader.getInstance().loadImage(logoUrl, ConfigUtils.getImageOptions(), new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String s, View view) {

            }

            @Override
            public void onLoadingFailed(String s, View view, FailReason failReason) {

            }

            @Override
            public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                if(bitmap!=null){
                    thumb = BitmapUtils.resizeImage(bitmap, 100,100);
                }
            }

            @Override
            public void onLoadingCancelled(String s, View view) {

            }
        });
    }


    /**
     * When true, each share and save item in the click handler first checks for a stored token and
     * opens LoginActivity instead if the token is empty.
     */
    public void setNeedLogin(boolean needLogin) {
        this.needLogin = needLogin;
    }

    /**
     *  设置分享页面店铺信息
     */
    public void setNewShareShopInfo(String name, String summary, String salePrice, String marketPrice,String discount,String image,String qrUrl,String buPrice,String webUrl) {
        this.name = name;
        this.summary = summary;
        this.salePrice = salePrice;
        this.marketPrice = marketPrice;
        this.discount = discount;
        this.image = image;
        this.qrUrl = qrUrl;
        this.buPrice = buPrice;
        this.webUrl = webUrl;
        System.out.println("setNewShareShopInfo" + name + "  " + summary +"  "+salePrice+"  "+marketPrice+"  "+discount+"  "+image+"  "+qrUrl+"  "+buPrice+"  "+webUrl);
    }

    public void setCallback(AbstractCallback callback){
        this.saveImageCallback=callback;
    }

    /**
     * Lets the snapshot for save_img come from a different WebView than the one used for
     * back_home, refresh and the error page.
     */
    public void setSaveImageView(WebView saveImageView,WebView view){
        this.saveImageView = saveImageView;
        this.webView = view;
    }

    /**
     * Creates the WeChat and QQ API objects and reads the stored user id before showing the menu,
     * so they exist when the popup's click handler runs. For the poster popup, call
     * setNewShareShopInfo first, or its fields are passed as null.
     */
    public void share() {
        Log.i("shareutle", "share:types  ."+types);
        wxApi = WXAPIFactory.createWXAPI(activity, "YOUR_WX_APP_ID", true);
        wxApi.registerApp("YOUR_WX_APP_ID");// 将应用注册到微信
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", activity);
        mUserId = SharedPrefData.getString("userId", "");
        if(types != 4){
            menuWindow = new SelectWebPicPopupWindow(activity, itemsOnClick, types);
            // The inflated view serves only as the anchor argument for showAtLocation at the
            // bottom centre.
            View rootView = LayoutInflater.from(activity).inflate(R.layout.web_share_popuowindow, null);
            menuWindow.showAtLocation(rootView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }else{
            menuWindow2 = new SelectWebPicPopupWindow2(activity, itemsOnClick, types);
            menuWindow2.setShopInfo(name,summary,salePrice,
                    marketPrice,discount,image,qrUrl,buPrice);
            View rootView = LayoutInflater.from(activity).inflate(R.layout.dailog_share_new, null);
            menuWindow2.showAtLocation(rootView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            // Dims the activity to half opacity while the poster popup is open; the dismiss
            // listener restores full opacity.
            setBackgroundAlpha(0.5f);
            menuWindow2.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    setBackgroundAlpha(1f);
                }
            });
        }
    }

    //设置屏幕透明背景
    public void setBackgroundAlpha(float f){
        // Writes the window's alpha, which runs from 0 for fully transparent to 1 for opaque.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = f;
        activity.getWindow().setAttributes(lp);
    }


    /**
     * Scene used by handler once networkTask finishes: 0 sends to a WeChat chat, and any other
     * value sends to the timeline.
     */
    int nextShareType = 0;

    /**
     * Downloads the logo off the main thread before sending, so the thumbnail reflects logoUrl at
     * the time of the call. If WeChat is not installed it only shows a toast and never starts the
     * thread.
     */
    public void shareWXFriend(int shareType) {
        nextShareType = shareType;
        wxApi = WXAPIFactory.createWXAPI(activity, "YOUR_WX_APP_ID", true);
        wxApi.registerApp("YOUR_WX_APP_ID");// 将应用注册到微信
        if (!wxApi.isWXAppInstalled()) {
            ToastUtil.showToast(activity, "沒有安裝微信", 2000);
        } else {
            new Thread(networkTask).start();
        }

    }

    /**
     * If anything here throws, the message is still sent and the share uses the current thumbnail. A null result from
     * returnBitMaps still sends one, and wechatShare then falls back to the bundled logo.
     */
    Runnable networkTask = new Runnable() {
        @Override
        public void run() {
            // The message is created outside the try block so the catch block can still send it
            // and the share goes ahead.
            Message msg = new Message();
            try {
                Bundle bundle = new Bundle();
                bundle.putString("value", "请求结果");
                thumb = returnBitMaps(logoUrl);
                msg.setData(bundle);
                handler.sendMessage(msg);
            } catch (Exception e) {
                e.printStackTrace();
                handler.sendMessage(msg);
            }
        }
    };

    /**
     * Created with no Looper argument, so it binds to the thread that constructs this object and
     * runs wechatShare there. Android's Handler() throws if that thread has no Looper.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Bundle bundle = msg.getData();
            String value = bundle.getString("value");
            if (nextShareType == 0) {
                wechatShare(0);
            } else {
                wechatShare(1);
            }
        }
    };

    /**
     * Opens a plain connection, decodes the whole response with BitmapFactory, and returns null
     * when the read fails or the data is not an image. A malformed URL leaves myFileUrl null; the
     * resulting NullPointerException escapes this method and is absorbed by networkTask's catch.
     */
    public static Bitmap returnBitMaps(String urls) {
        URL myFileUrl = null;
        Bitmap bitmap = null;
        try {
            myFileUrl = new URL(urls);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        try {
            HttpURLConnection conn = (HttpURLConnection) myFileUrl.openConnection();
            conn.setDoInput(true);
            conn.connect();
            InputStream is = conn.getInputStream();
            bitmap = BitmapFactory.decodeStream(is);
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Shared across clicks: the QQ and Qzone branches write into the same Bundle. Each put
     * replaces the earlier value for that key, and keys set by earlier clicks stay in the Bundle.
     */
    final Bundle params = new Bundle();

    private Handler handlers = new Handler();

    /**
     * Builds a link card for urlDis with title and content, or with fixed default text when title
     * is null, plus the current thumb. The transaction id is the current time in milliseconds, so
     * each request gets its own id; flag 0 targets a chat and any other value the timeline.
     */
    private void wechatShare(int flag) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = urlDis;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        if (title == null) {
            msg.title = "示例";
            msg.description = "最新活动";
        } else {
            msg.title = title;
            msg.description = content;
        }
        if (thumb == null) {
            thumb = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.app_share_logo);
        }
        msg.setThumbImage(thumb);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = flag == 0 ?SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        wxApi.sendReq(req);
    }

    /**
     *  分享图片到微信好友或朋友圈
     *
     * @param con
     * @param view
     * @param flag 0是微信，1是微信朋友圈
     */
    public static void sharePictureToWechatFriend(Context con,ViewGroup view,final int flag){
        // Closes any progress dialog left open by the caller before the snapshot is taken.
        stopProgressDialog();
        Bitmap bmp = getBitmapFromView(view);
        WXImageObject imgObj = new WXImageObject(bmp);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;
        //设置缩略图
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 120, 150, true);
        bmp.recycle();
        msg.thumbData = bitmapToByteArray(thumbBmp, true);
        //构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = flag == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        wxApi.sendReq(req);
    }

    /**
     * Instead of sending an SDK request, saves the snapshot to a gallery file and sends it with an
     * explicit ACTION_SEND intent to WeChat's timeline screen. It does nothing when WeChat is
     * missing. Any failure shows a toast and dismisses the poster popup, so share() must already
     * have created menuWindow2.
     */
    public static void sharePictureToTimeLine(Context con,ViewGroup view){
        if (wxApi.isWXAppInstalled()) {
            stopProgressDialog();
            try{
                Bitmap bmp = getBitmapFromView(view);
                System.out.println("获取的bitmap值是:"+bmp.toString());
                picFile = ImageUtils.saveImageToGalleryss(activity,bmp);
                bmp.recycle();
                Intent shareToWx = new Intent();
                ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI");
                shareToWx.setComponent(comp);
                shareToWx.setAction(Intent.ACTION_SEND);
                shareToWx.setType("image/*");
                shareToWx.putExtra(Intent.EXTRA_STREAM,Uri .fromFile(picFile));
                shareToWx.putExtra("Kdescription", "sharePictureToTimeLine");
                // NEW_TASK is set because con may be a context that is not an activity.
                shareToWx.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                con.startActivity(shareToWx);
            }catch (Exception e){
                ToastUtil.showToast(activity,"图片加载失败，请稍后重试");
                System.out.println("错误信息是:" + e.toString());
                menuWindow2.dismiss();
            }
        }
    }

    /**
     * Dismiss errors are caught and printed, and the static reference is cleared either way, so
     * the next caller starts with no dialog.
     */
    public static void stopProgressDialog(){
        if(progressDialog!=null){
            if(progressDialog.isShowing()){
                try{
                    progressDialog.dismiss();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            progressDialog=null;
        }
    }

    public void setShareInfo() {
    }


    /**
     * 分享成功回调
     */
    private void completeTask() {
    }


    //region 各种分享平台回调
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // menuWindow is null when share() took the poster branch, hence the check; the poster
            // items dismiss menuWindow2 themselves.
            if (menuWindow != null){
                menuWindow.dismiss();
            }
            switch (v.getId()) {
                //微信
                case R.id.dialog_weixin:
                    // The same login gate opens every branch except back_home and web_shuxin: with
                    // needLogin set and no stored token, it opens LoginActivity and returns
                    // without sharing.
                    if (needLogin && TextUtils.isEmpty(SharedPrefData
                            .getString("token", ""))) {
                        activity.startActivity(new Intent(activity, LoginActivity.class));
                        return;
                    }
                    if (!wxApi.isWXAppInstalled()) {
                        ToastUtil.showToast(activity, "沒有安裝微信", 2000);
                        return;
                    }
                    wechatShare(0);
                    break;
                //微信朋友圈
                case R.id.dialog_weixinmoments:
                    if (needLogin && TextUtils.isEmpty(SharedPrefData
                            .getString("token", ""))) {
                        activity.startActivity(new Intent(activity, LoginActivity.class));
                        return;
                    }
                    if (!wxApi.isWXAppInstalled()) {
                        ToastUtil.showToast(activity, "沒有安裝微信", 2000);
                        return;
                    }
                    wechatShare(1);
                    break;
                //QQ
                case R.id.dialog_qq:
                    if (needLogin && TextUtils.isEmpty(SharedPrefData
                            .getString("token", ""))) {
                        activity.startActivity(new Intent(activity, LoginActivity.class));
                        return;
                    }
                    // QQ receives the remote logoUrl string and fetches the image itself, so thumb
                    // is not used here.
                    params.putInt("req_type", 1);
                    params.putString("title", title);
                    params.putString("summary", content);
                    params.putString("targetUrl", urlDis);
                    params.putString("imageUrl", logoUrl);
                    params.putString("appName", "示例");
                    mTencent.shareToQQ(activity, params, new BaseUiListener());
                    break;
                //空间
                case R.id.dialog_qone:
                    if (needLogin && TextUtils.isEmpty(SharedPrefData
                            .getString("token", ""))) {
                        activity.startActivity(new Intent(activity, LoginActivity.class));
                        return;
                    }
                    params.putInt("req_type", 1);
                    params.putString("title", title);
                    params.putString("summary", content);
                    params.putString("targetUrl", urlDis);
                    // Qzone expects a list under imageUrl, which replaces any string the QQ branch
                    // stored under that key.
                    ArrayList<String> imageUrls = new ArrayList<String>();
                    imageUrls.add(logoUrl);
                    params.putStringArrayList("imageUrl", imageUrls);
                    mTencent.shareToQzone(activity, params, new BaseUiListener());
                    break;
                case R.id.dialog_sinaweibo:
                    if (needLogin && TextUtils.isEmpty(SharedPrefData
                            .getString("token", ""))) {
                        activity.startActivity(new Intent(activity, LoginActivity.class));
                        return;
                    }
                    break;
                case R.id.iv_save:
                    if (needLogin && TextUtils.isEmpty(SharedPrefData
                            .getString("token", ""))) {
                        activity.startActivity(new Intent(activity, LoginActivity.class));
                        return;
                    }
                    // Snapshots the poster layout as drawn in the popup. The layout must already
                    // be laid out, or getBitmapFromView fails on a zero size.
                    Bitmap bitmap = getBitmapFromView(menuWindow2.getLay());
                    ImageUtils.saveImageToGallerys(activity, bitmap);
                    break;
                case R.id.save_img:
                    if (needLogin && TextUtils.isEmpty(SharedPrefData
                            .getString("token", ""))) {
                        activity.startActivity(new Intent(activity, LoginActivity.class));
                        return;
                    }
                    if(saveImageCallback==null) {
                        Bitmap bitmaps = getFullWebViewSnapshot(saveImageView);
                        ImageUtils.saveImageToGallery(activity, bitmaps);
                    }else{
                        saveImageCallback.callback(1);
                    }
                    break;
                case R.id.back_home:
                    WebBackForwardList mWebBackForwardList = webView.copyBackForwardList();
                    // Steps back by the current index to reach the first history entry; at index 3
                    // the call is goBackOrForward(-3), which lands on index 0.
                    webView.goBackOrForward(0 - mWebBackForwardList.getCurrentIndex()); // 回退到首页
                    break;
                case R.id.web_shuxin:
                    // With a connection the page reloads and the error layout is hidden; without
                    // one, the error layout replaces the WebView.
                    if (IsNetwork.isNetworkAvailable(activity)) {
                        webView.reload();
                        hideErrorPage();
                    } else {
                        showErrorPage();
                    }
                    break;
                case R.id.tv_lianjie_p:
                    // The poster items dismiss the popup before the login and install checks, so
                    // the popup closes even when the share is refused.
                    menuWindow2.dismiss();
                    if (needLogin && TextUtils.isEmpty(SharedPrefData
                            .getString("token", ""))) {
                        activity.startActivity(new Intent(activity, LoginActivity.class));
                        return;
                    }
                    if (!wxApi.isWXAppInstalled()) {
                        ToastUtil.showToast(activity, "沒有安裝微信", 2000);
                        return;
                    }
                    // tv_lianjie_p maps to 1, the timeline, and tv_lianjie_f maps to 0, a chat;
                    // the picture items below follow the same pairing.
                    wechatShareUrl(1);
                    break;
                case R.id.tv_lianjie_f:
                    menuWindow2.dismiss();
                    if (needLogin && TextUtils.isEmpty(SharedPrefData
                            .getString("token", ""))) {
                        activity.startActivity(new Intent(activity, LoginActivity.class));
                        return;
                    }
                    if (!wxApi.isWXAppInstalled()) {
                        ToastUtil.showToast(activity, "沒有安裝微信", 2000);
                        return;
                    }
                    wechatShareUrl(0);
                    break;
                case R.id.tv_pic_p:
                    menuWindow2.dismiss();
                    if (needLogin && TextUtils.isEmpty(SharedPrefData
                            .getString("token", ""))) {
                        activity.startActivity(new Intent(activity, LoginActivity.class));
                        return;
                    }
                    if (!wxApi.isWXAppInstalled()) {
                        ToastUtil.showToast(activity, "沒有安裝微信", 2000);
                        return;
                    }
                    sharePictureToWechatFriend(activity,menuWindow2.getLay(),1);
                    break;
                case R.id.tv_pic_f:
                    menuWindow2.dismiss();
                    if (needLogin && TextUtils.isEmpty(SharedPrefData
                            .getString("token", ""))) {
                        activity.startActivity(new Intent(activity, LoginActivity.class));
                        return;
                    }
                    if (!wxApi.isWXAppInstalled()) {
                        ToastUtil.showToast(activity, "沒有安裝微信", 2000);
                        return;
                    }
                    sharePictureToWechatFriend(activity,menuWindow2.getLay(),0);
                    break;
            }
        }
    };

    /**
     * 微信分享网址
     *
     * @param i 0是好友，1是朋友圈
     */
    private void wechatShareUrl(int i) {
        // Builds the same link card as wechatShare and is reached from the poster popup's link
        // items; i of 0 targets a chat and 1 targets the timeline.
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = urlDis;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        if (title == null) {
            msg.title = "示例";
            msg.description = "最新活动";
        } else {
            msg.title = title;
            msg.description = content;
        }
        if (thumb == null) {
            thumb = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.app_share_logo);
        }
        msg.setThumbImage(thumb);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = i == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        wxApi.sendReq(req);
    }

    /**
     * JavaScript bridge through which the page passes share data as one colon-separated string.
     * Methods marked JavascriptInterface run on a WebView background thread, not on the main
     * thread.
     */
    final class InJavaScriptLocalObj {
        @JavascriptInterface
        public void showToast(String message) {
            if (!message.equals("")) {
                String[] parts = message.split(":");
                if (parts.length < 4) {
                    return;
                }
                title = parts[0];
                content = parts[1];
                logoUrl = parts[2] + ":" + parts[3];
                try {
                    // With exactly four parts the index is out of range; the exception is caught,
                    // and isShare keeps its previous value.
                    isShare = parts[4];
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Thumb becomes the bundled logo as soon as loading starts and again on failure,
                // so a share made during the load uses the logo. On success thumb is replaced by a
                // synchronous load of the same URL.
                ImageLoader.getInstance().loadImage(logoUrl, new ImageLoadingListener() {

                    @Override
                    public void onLoadingStarted(String imageUri, View view) {
                        thumb = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.app_share_logo);
                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                        thumb = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.app_share_logo);
                    }

                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        if (loadedImage != null) {
                            thumb = ImageLoader.getInstance().loadImageSync(logoUrl);
                        } else {
                            thumb = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.app_share_logo);
                        }
                    }

                    @Override
                    public void onLoadingCancelled(String imageUri, View view) {

                    }
                });
            }
        }
    }


    /**
     * Reports QQ and Qzone share outcomes with a toast; only success calls completeTask.
     */
    private class BaseUiListener implements IUiListener {

        @Override
        public void onComplete(Object response) {
            Toast.makeText(activity, "分享成功！！", Toast.LENGTH_LONG).show();
            completeTask();
        }

        @Override
        public void onError(UiError e) {
            Toast.makeText(activity, "分享失败！！", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel() {
            Toast.makeText(activity, "取消分享！！", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * This class is not an Activity, so this method runs only if the host activity forwards its
     * own onActivityResult here. Without that, the QQ listener never hears the result.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Tencent.onActivityResultData(requestCode, resultCode, data, new BaseUiListener());
    }

    /**
     * A null title replaces content with the default text, and the change stays in the field. A
     * newline separates title and content, but nothing separates content from urlDis; title "T",
     * content "C " and urlDis "u" give "T\nC u".
     */
    private String getTextObj() {
        if (title == null) {
            content = "最新活动";
        }
        return title + "\n" + content + urlDis;
    }

    /**
     * Walks every installed package the package manager returns and compares names
     * case-insensitively, returning on the first match.
     */
    public boolean isAvilible(String packageName) {
        // 获取所有已安装程序的包信息
        List<PackageInfo> packageInfos = activity.getPackageManager().getInstalledPackages(0);
        // 判断是否有目标程序的包名，有TRUE，没有FALSE
        for (int i = 0; i < packageInfos.size(); i++) {
            if (packageInfos.get(i).packageName.equalsIgnoreCase(packageName)) {
                return true;
            }
        }
        return false;
    }

    public void sendSMS(String smsBody) {
        // smsBody becomes the recipient in the smsto: URI; the message text is built from title,
        // content and urlDis.
        Uri smsToUri = Uri.parse("smsto:"
                + smsBody);
        Intent intent = new Intent(
                android.content.Intent.ACTION_SENDTO, smsToUri);
        // A null title is replaced with an empty string and content with the default text, and
        // these values stay in the fields for later shares.
        if (title == null) {
            content = "最新活动";
            title = "";
        }
        intent.putExtra("sms_body", title + "\n" + content + urlDis);
        activity.startActivity(intent);
    }

    /**
     * 隐藏网页异常页面
     */
    public void hideErrorPage() {
        // Posted to the main looper so the method can be called from any thread, such as a WebView
        // client callback.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                layoutLoadFail.setVisibility(View.GONE);
                webView.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * 显示网页异常页面
     */
    public void showErrorPage() {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                layoutLoadFail.setVisibility(View.VISIBLE);
                webView.setVisibility(View.GONE);
                // Each call installs a fresh retry listener that reloads currentUrl and shows the
                // WebView again without checking the network.
                textBtnOverLoaded.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        webView.loadUrl(currentUrl);
                        layoutLoadFail.setVisibility(View.GONE);
                        webView.setVisibility(View.VISIBLE);
                    }
                });
            }
        });
    }



    /**
     * Compresses before recycling, because the pixels are gone once recycled. PNG is lossless, so
     * the quality argument of 100 has no effect, and close failures are only printed.
     */
    private static byte[] bitmapToByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }


    public static Bitmap getBitmapFromView(View view) {
        // The view must already have a non-zero width and height, because createBitmap rejects a
        // zero dimension. A missing background is replaced by a white fill, so transparent areas
        // come out white.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Drawable bgDrawable = view.getBackground();
        if (bgDrawable != null) {
            bgDrawable.draw(canvas);
        } else {
            canvas.drawColor(Color.WHITE);
        }
        view.draw(canvas);
        return bitmap;
    }

    public static Bitmap getFullWebViewSnapshot(WebView webView) {
        // Measures with UNSPECIFIED specs so the WebView reports its unconstrained size, then lays
        // the live view out at that size, which changes its on-screen layout, and draws into a
        // bitmap of the same size.
        webView.measure(View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        webView.layout(0, 0, webView.getMeasuredWidth(), webView.getMeasuredHeight());
        webView.setDrawingCacheEnabled(true);
        webView.buildDrawingCache();
        Bitmap bitmap = Bitmap.createBitmap(webView.getMeasuredWidth(),
                webView.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        int height = bitmap.getHeight();
        canvas.drawBitmap(bitmap, 0, height, paint);
        webView.draw(canvas);
        return bitmap;
    }

    /**
     * 隐藏沉浸式
     */
    public static void hideBottomUIMenu(Activity mActivity) {
        // Both API branches set only the hide-navigation flag; on HONEYCOMB and below nothing
        // changes.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // lower api
            View v = mActivity.getWindow().getDecorView();
            v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            View decorView = mActivity.getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            decorView.setSystemUiVisibility(uiOptions);
        }
    }


}
