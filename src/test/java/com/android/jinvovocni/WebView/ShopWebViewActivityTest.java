/*
 * Tests the in-app browser by building it with url and tracking extras, then driving its
 * WebViewClient, WebChromeClient and the um JavaScript interface directly through Robolectric's
 * ShadowWebView. The page is reached through the static ShopWebViewActivity.mWebView, so helpers
 * always see the browser built last. started pops the next activity the application launched:
 * assertions read launches in order, and null means none is left. A server is obtained before each
 * test, some tests log a user in first, and work that finishes later is awaited with
 * AppServer.waitUntil or by idling the main looper.
 */
package com.android.jinvovocni.WebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.jinvovocni.AppServer;
import com.android.jinvovocni.GalleryShadow;
import com.android.jinvovocni.MainActivity;
import com.android.jinvovocni.R;
import com.android.jinvovocni.api.HttpAPI;
import com.android.jinvovocni.api.HttpConstant;
import com.android.jinvovocni.ui.LoginActivity;
import com.android.jinvovocni.ui.certification.CertificationActivity;
import com.android.jinvovocni.ui.certification.CertificationInterfaceActivity;
import com.android.jinvovocni.ui.certification.CertificationSuccessActivity;
import com.android.jinvovocni.ui.set.ModifyLoginPwdActivity;
import com.android.jinvovocni.ui.store.StoreInformationActivity;
import com.android.jinvovocni.utils.SharedPrefData;
import com.android.jinvovocni.wxapi.WXEntryActivity;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXImageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import shopserver.ShopServer;

/**
 * The in-app browser: the page, its head, back, and the bridge "um" that the page calls. The
 * WebView loads no page here: the tests call the bridge and the WebView's clients as the page and
 * the WebView would.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class ShopWebViewActivityTest {
    /**
     * Kept so tests can build picture addresses from its base URL and read back the requests it
     * received.
     */
    private ShopServer server;

    @Before
    public void startServer() {
        server = AppServer.server();
    }

    /**
     * Builds the browser through setup, so it is created, started and resumed. Null tracking
     * extras model an opener that passes no tracking values.
     */
    private static ShopWebViewActivity open(String url, String tjtype, String tjproductId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopWebViewActivity.class)
                .putExtra("url", url).putExtra("tjtype", tjtype).putExtra("tjproduct_id", tjproductId);
        return Robolectric.buildActivity(ShopWebViewActivity.class, intent).setup().get();
    }

    private static ShopWebViewActivity open(String url) {
        return open(url, null, null);
    }

    /**
     * mWebView is static, so this is the WebView of whichever browser was opened last. Tests that
     * open a second browser see only that one.
     */
    private static ShadowWebView page() {
        return shadowOf(ShopWebViewActivity.mWebView);
    }

    /**
     * The object registered under the name um is the bridge the page's script calls. The cast
     * fails if something else is registered there.
     */
    private static ShopWebViewActivity.InJavaScriptLocalObj um() {
        return (ShopWebViewActivity.InJavaScriptLocalObj) page().getJavascriptInterface("um");
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Each call removes the intent it returns, so the next call sees the following launch, or
     * null.
     */
    private static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Checks only the component class name, so both explicit intents and a missing launch give
     * readable failures.
     */
    private static void assertStarted(Class<?> screen, Intent intent) {
        assertNotNull("nothing started, expected " + screen.getSimpleName(), intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    /** WeChat's answer as the stand-in delivers it: WXEntryActivity opens with it. */
    private static WXEntryActivity answerFromWeChat() {
        // Fails unless the next launch is WXEntryActivity, then builds and resumes that activity
        // from the very intent that was started.
        Intent answer = started();
        assertStarted(WXEntryActivity.class, answer);
        return Robolectric.buildActivity(WXEntryActivity.class, answer).setup().get();
    }

    @Test
    public void opensThePageWithTheUsersTokenCookiesAndReferer() {
        // Logging in first leaves a stored token, which the browser must write into the shop's
        // cookies.
        AppServer.logIn("13800000002");
        open("https://shop.example/goods/7?from=home");

        assertEquals("https://shop.example/goods/7?from=home", page().getLastLoadedUrl());
        // The Referer is only the page's scheme and host, without path or query.
        assertEquals("https://shop.example", page().getLastAdditionalHttpHeaders().get("Referer"));
        // Each expected cookie must be among those CookieManager returns for the page's origin.
        // The user-name cookie holds a JSON fragment.
        String cookies = CookieManager.getInstance().getCookie("https://shop.example");
        assertTrue(cookies, cookies.contains("token=token-13800000002"));
        assertTrue(cookies, cookies.contains("spa_token=token-13800000002"));
        assertTrue(cookies, cookies.contains("app_name=ohmyjvv_logintokenCq"));
        assertTrue(cookies, cookies.contains("\"userName\":\"13800000002\""));
        assertNotNull(um());
    }

    @Test
    public void linksToOtherAppsOpenThemOrSayTheyAreMissingAndTheOldLoginPageIsSkipped() {
        ShopWebViewActivity web = open("https://shop.example/pay");
        android.webkit.WebViewClient client = page().getWebViewClient();

        // A weixin-scheme link is handled by the app, not loaded: it starts ACTION_VIEW with
        // exactly that address.
        assertTrue(client.shouldOverrideUrlLoading(ShopWebViewActivity.mWebView, "weixin://wap/pay?prepayid=1"));
        Intent wechat = started();
        assertEquals(Intent.ACTION_VIEW, wechat.getAction());
        assertEquals("weixin://wap/pay?prepayid=1", wechat.getDataString());
        // The shop's old login page is swallowed. Nothing is launched, and the page keeps the
        // address it last loaded.
        assertTrue(client.shouldOverrideUrlLoading(ShopWebViewActivity.mWebView, "https://shop.example/wap/tmpl/member/login.html"));
        assertNull(started());
        assertEquals("https://shop.example/pay", page().getLastLoadedUrl());

        // From here Robolectric starts only activities that resolve, and no payment app is
        // installed. Both schemes take their missing-app branch: an alert for Alipay, a toast for
        // WeChat. The browser stays open.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertTrue(client.shouldOverrideUrlLoading(ShopWebViewActivity.mWebView, "alipays://platformapi/startapp?appId=1"));
        AlertDialog noAlipay = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("未检测到支付宝客户端，请安装后重试。", shadowOf(noAlipay).getMessage().toString());
        assertTrue(client.shouldOverrideUrlLoading(ShopWebViewActivity.mWebView, "weixin://wap/pay?prepayid=2"));
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
        assertFalse(web.isFinishing());
    }

    @Test
    public void aLinkToAnOutsidePageOpensTheBrowserWhileTheShopsOtherHostsStayInThePage() {
        SharedPrefData.putString("h5_url", "https://h5.shop.example");
        open("https://spa.shop.example/#/new_member/goods_list/");
        android.webkit.WebViewClient client = page().getWebViewClient();

        // The h5_url stored before opening makes that host count as the shop's own, so the link
        // loads in place and nothing is launched.
        assertTrue(client.shouldOverrideUrlLoading(ShopWebViewActivity.mWebView, "https://h5.shop.example/home/integral/cart"));
        assertNull(started());
        assertEquals("https://h5.shop.example/home/integral/cart", page().getLastLoadedUrl());

        // Any other host goes to the system browser as ACTION_VIEW, and the WebView keeps its last
        // address.
        assertTrue(client.shouldOverrideUrlLoading(ShopWebViewActivity.mWebView, "https://news.example/article/1"));
        Intent browser = started();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://news.example/article/1", browser.getDataString());
        assertEquals("https://h5.shop.example/home/integral/cart", page().getLastLoadedUrl());
    }

    @Test
    public void aFinishedPageIsAskedForItsHeadWhoseMetaSetShareBackAndTheShareTracking() {
        ShopWebViewActivity web = open("https://shop.example/home", "1", "8");
        // This runs the page-started and page-finished callbacks the way a successful load would.
        page().performSuccessfulPageLoadClientCallbacks();
        // a link in the page
        page().getWebViewClient().shouldOverrideUrlLoading(ShopWebViewActivity.mWebView, "https://shop.example/goods/9");
        // A link within the shop loads in the WebView after the looper runs, again with the
        // host-only Referer.
        idle();
        assertEquals("https://shop.example/goods/9", page().getLastLoadedUrl());
        assertEquals("https://shop.example", page().getLastAdditionalHttpHeaders().get("Referer"));
        assertEquals("", ((TextView) web.findViewById(R.id.title)).getText().toString());
        // The head is not read at once: just after the link the title is still empty. Only after
        // 1150 ms more of looper time has the page been sent a script that calls showSource.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1150));
        assertTrue(page().getLastLoadedUrl().startsWith("javascript:window.um.showSource("));

        // The page answers showSource with its HTML. The title, showShare yes, showBack no, and
        // the type and product_id metas replace the stored tracking values.
        um().showSource("<title>好物</title><meta name=\"showShare\" content=\"yes\"><meta name=\"showBack\" content=\"no\">"
                + "<meta name=\"type\" content=\"2\"><meta name=\"product_id\" content=\"55\">");
        idle();
        // shop_web_other_lay is the share button. Back is GONE because showBack is no.
        assertEquals(View.VISIBLE, web.findViewById(R.id.shop_web_other_lay).getVisibility());
        assertEquals(View.GONE, web.findViewById(R.id.back).getVisibility());
        assertEquals("2", SharedPrefData.getString("tjtype", ""));
        assertEquals("55", SharedPrefData.getString("tjproduct_id", ""));

        // a page without them: the share button goes, back comes, the tracking is the opener's
        um().showSource("<meta name=\"viewport\" content=\"width=device-width\">");
        idle();
        assertEquals(View.GONE, web.findViewById(R.id.shop_web_other_lay).getVisibility());
        assertEquals(View.VISIBLE, web.findViewById(R.id.back).getVisibility());
        // Without type and product_id metas, the tracking returns to the extras the browser was
        // opened with: 1 and 8.
        assertEquals("1", SharedPrefData.getString("tjtype", ""));
        assertEquals("8", SharedPrefData.getString("tjproduct_id", ""));
    }

    @Test
    public void aLoadErrorOrNoNetworkShowsTheFailViewWhoseRetryLoadsTheStartPageAgain() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopWebViewActivity.class).putExtra("url", "https://shop.example/list");
        // The controller is kept so the activity can later be paused and resumed through its
        // lifecycle.
        ActivityController<ShopWebViewActivity> controller = Robolectric.buildActivity(ShopWebViewActivity.class, intent).setup();
        ShopWebViewActivity web = controller.get();
        // until a load fails the page holds the screen below its bar, and the retry is not shown
        assertFalse(web.findViewById(R.id.textBtn_overLoaded).isShown());
        // measured: Robolectric's WebView never takes the frame it is laid out in
        assertTrue(ShopWebViewActivity.mWebView.getMeasuredHeight() > web.getWindow().getDecorView().getHeight() * 3 / 4);
        page().getWebViewClient().shouldOverrideUrlLoading(ShopWebViewActivity.mWebView, "https://shop.example/list/2");
        // A failed load of a later page reports error -2 with description offline. The fail view
        // then replaces the WebView.
        page().getWebViewClient().onReceivedError(ShopWebViewActivity.mWebView, -2, "offline", "https://shop.example/list/2");
        idle();
        assertEquals(View.VISIBLE, web.findViewById(R.id.load_fail_view).getVisibility());
        assertEquals(View.GONE, ShopWebViewActivity.mWebView.getVisibility());
        assertTrue(web.findViewById(R.id.textBtn_overLoaded).isShown());
        // Retry loads the address the browser was opened with, not the one that failed, and swaps
        // the two views back.
        web.findViewById(R.id.textBtn_overLoaded).performClick();
        assertEquals("https://shop.example/list", page().getLastLoadedUrl());
        assertEquals(View.GONE, web.findViewById(R.id.load_fail_view).getVisibility());
        assertEquals(View.VISIBLE, ShopWebViewActivity.mWebView.getVisibility());

        ConnectivityManager network = (ConnectivityManager) web.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, a pause and resume alone bring the fail view back; no load error
        // is needed.
        shadowOf(network).setActiveNetworkInfo(null);
        controller.pause().resume();
        idle();
        assertEquals(View.VISIBLE, web.findViewById(R.id.load_fail_view).getVisibility());
    }

    @Test
    public void backGoesToThePagesBackAddressThenThroughTheHistoryThenCloses() {
        ShopWebViewActivity web = open("https://shop.example/a");
        // Two history entries give goBack somewhere to go.
        page().pushEntryToHistory("https://shop.example/a");
        page().pushEntryToHistory("https://shop.example/b");
        // A back address set by the page wins over history: back loads it and never calls goBack.
        um().setGoBack("https://shop.example/cart");
        web.findViewById(R.id.back).performClick();
        assertEquals("https://shop.example/cart", page().getLastLoadedUrl());
        assertEquals(0, page().getGoBackInvocations());

        // a new page forgets the back address: back walks the history, then closes
        page().getWebViewClient().onPageStarted(ShopWebViewActivity.mWebView, "https://shop.example/b", null);
        idle();
        // onPageStarted cleared the back address, so this back calls goBack once and the browser
        // stays. The next back finishes it.
        web.findViewById(R.id.back).performClick();
        assertEquals(1, page().getGoBackInvocations());
        assertFalse(web.isFinishing());
        idle();
        web.findViewById(R.id.back).performClick();
        assertTrue(web.isFinishing());

        // a page that belongs to the account closes at once
        ShopWebViewActivity account = open("https://shop.example/account/bu");
        page().pushEntryToHistory("https://shop.example/account/bu/list");
        // A backTo meta of account makes back finish at once, even though the history has an entry
        // to go to.
        um().showSource("<meta name=\"backTo\" content=\"account\">");
        idle();
        account.findViewById(R.id.back).performClick();
        assertTrue(account.isFinishing());
        assertEquals(0, page().getGoBackInvocations());
    }

    @Test
    public void onTheShopsRootBackLeavesForTheLauncher() {
        ShopWebViewActivity web = open("https://shop.example");
        // On the shop's root the back button becomes INVISIBLE, keeping its space, not GONE.
        page().getWebViewClient().onPageStarted(ShopWebViewActivity.mWebView, "https://shop.example", null);
        assertEquals(View.INVISIBLE, web.findViewById(R.id.back).getVisibility());

        // The back key is consumed there and starts a HOME intent. The app goes to the launcher
        // without finishing the browser.
        assertTrue(web.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        Intent home = started();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertFalse(web.isFinishing());
    }

    @Test
    public void sharedGoodsShowTheShareButtonWhoseCardSharesTheLinkToWeChatAndTheShareIsReported() throws Exception {
        AppServer.logIn("13800000002");
        ShopWebViewActivity web = open("https://shop.example/goods/9105");
        // Arguments in order: name, summary, price, market price, discount, picture address, share
        // link, the amount shown as +10BU, and goods id. The picture is served by the server.
        um().shareGoods("山楂糕", "酸甜开胃", "99", "129", "8.5", server.baseUrl() + "/files/goods/9105.png",
                "https://shop.example/goods/9105?inviter=1002", "10", "9105");
        idle();
        assertEquals(View.VISIBLE, web.findViewById(R.id.shop_web_other_lay).getVisibility());
        // The bridge calls the page's pushShareData with the goods id, and stores share type 3 and
        // that id as tracking.
        assertEquals("javascript:window.Android.pushShareData(9105);", page().getLastLoadedUrl());
        assertEquals("3", SharedPrefData.getString("tjtype", ""));
        assertEquals("9105", SharedPrefData.getString("tjproduct_id", ""));

        // The share button opens a popup sheet holding the card. The headline is fixed text;
        // price, discount, market price and title come from the shareGoods arguments.
        web.findViewById(R.id.shop_web_other_lay).performClick();
        idle();
        PopupWindow sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(sheet.isShowing());
        View card = sheet.getContentView();
        assertEquals("【小萌】种草好物，推荐给你！", ((TextView) card.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("¥99+10BU", ((TextView) card.findViewById(R.id.tv_salePrice)).getText().toString());
        assertEquals("8.5折", ((TextView) card.findViewById(R.id.tv_discount)).getText().toString());
        assertEquals("市场价:129", ((TextView) card.findViewById(R.id.tv_marketPrice)).getText().toString());
        assertEquals("山楂糕", ((TextView) card.findViewById(R.id.tv_shop_title)).getText().toString());

        // Sharing the link to friends closes the sheet and leads to a WXEntryActivity launch. The
        // share report reaches the server later, matched by target_id, and carries type 3 and the
        // user's mobile and token.
        card.findViewById(R.id.tv_lianjie_f).performClick();
        assertFalse(sheet.isShowing());
        WXEntryActivity entry = answerFromWeChat();
        AppServer.waitUntil("the share report", () -> report("9105") != null);
        ShopServer.Request report = report("9105");
        assertEquals("3", report.param("type"));
        assertEquals("13800000002", report.param("mobile"));
        assertEquals("token-13800000002", report.param("token"));
        AppServer.waitUntil("the answer closes WeChat's screen", entry::isFinishing);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void onAPhoneTheShareCardIsOpaqueItsButtonsShowAndItsPictureHoldsTheWholeCard() {
        AppServer.logIn("13800000002");
        ShopWebViewActivity web = open("https://shop.example/goods/9105");
        um().shareGoods("山楂糕", "酸甜开胃", "99", "129", "8.5", server.baseUrl() + "/files/goods/9105.png",
                "https://shop.example/goods/9105?inviter=1002", "10", "9105");
        idle();
        web.findViewById(R.id.shop_web_other_lay).performClick();
        idle();
        View card = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The card's background colour must be fully opaque: alpha 255 of 255.
        assertEquals(255, Color.alpha(((ColorDrawable) card.getBackground()).getColor()));
        // At xhdpi a 640dp-tall screen is 1280 pixels. Each button's bottom on screen must not
        // pass that.
        int screen = web.getResources().getDisplayMetrics().heightPixels;
        for (int id : new int[]{R.id.iv_save, R.id.tv_lianjie_f, R.id.tv_lianjie_p, R.id.tv_pic_f, R.id.tv_pic_p, R.id.dialog_cancel_lay}) {
            int[] at = new int[2];
            card.findViewById(id).getLocationOnScreen(at);
            assertTrue(at[1] + card.findViewById(id).getHeight() <= screen);
        }
        // the card is laid out whole in its scroll, its goods' name, prices and QR code in it
        ViewGroup lay = card.findViewById(R.id.ll_lay);
        // Each part's bounds are moved into ll_lay's coordinates. They must have height and end
        // within ll_lay, so the card is laid out in full even where its scroll shows only part.
        for (int id : new int[]{R.id.tv_name, R.id.tv_salePrice, R.id.tv_marketPrice, R.id.tv_price, R.id.iv_qrcode}) {
            Rect part = new Rect(0, 0, lay.findViewById(id).getWidth(), lay.findViewById(id).getHeight());
            lay.offsetDescendantRectToMyCoords(lay.findViewById(id), part);
            assertTrue(part.height() > 0 && part.bottom <= lay.getHeight());
        }

        // The static wxApi is wrapped in a dynamic proxy. It records the request passed to sendReq
        // and forwards every call to the original object, so the real send still happens.
        IWXAPI weChat = ShareWebUtil.wxApi;
        BaseReq[] sent = new BaseReq[1];
        ShareWebUtil.wxApi = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class},
                (proxy, method, args) -> {
                    if ("sendReq".equals(method.getName())) {
                        sent[0] = (BaseReq) args[0];
                    }
                    return method.invoke(weChat, args);
                });
        card.findViewById(R.id.tv_pic_f).performClick();
        // The friends-picture share sends a WXImageObject. Its bytes decode to a bitmap as tall as
        // ll_lay, so the whole card is drawn, not just its visible part.
        byte[] png = ((WXImageObject) ((SendMessageToWX.Req) sent[0]).message.mediaObject).imageData;
        Bitmap picture = BitmapFactory.decodeByteArray(png, 0, png.length);
        // the picture sent is the card whole
        assertEquals(lay.getHeight(), picture.getHeight());
    }

    private ShopServer.Request report(String targetId) {
        // First request to the share-report endpoint whose target_id matches, or null if none has
        // arrived yet. waitUntil polls this until it is not null.
        for (ShopServer.Request request : server.requestsTo(HttpAPI.PUSHSHARE_DATA)) {
            if (targetId.equals(request.param("target_id"))) {
                return request;
            }
        }
        return null;
    }

    @Test
    @Config(shadows = GalleryShadow.class)
    public void theShareCardIsSavedAndSentAsAPictureAndAUserWithoutTokenIsSentToLogIn() {
        AppServer.logIn("13800000002");
        ShopWebViewActivity web = open("https://shop.example/goods/3");
        // Summary is the literal text null; market price, discount, picture and BU amount are
        // empty. The card then hides summary and market price and shows only ¥5.
        um().shareGoods("茶", "null", "5", "", "", "", "https://shop.example/goods/3", "", "3");
        idle();
        web.findViewById(R.id.shop_web_other_lay).performClick();
        idle();
        PopupWindow sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View card = sheet.getContentView();
        assertEquals("¥5", ((TextView) card.findViewById(R.id.tv_price)).getText().toString());
        assertEquals(View.GONE, card.findViewById(R.id.tv_summary).getVisibility());
        assertEquals(View.GONE, card.findViewById(R.id.tv_marketPrice).getVisibility());

        // GalleryShadow lets the card's picture be inserted into the gallery under Robolectric.
        // Saving finishes later, so the toast is awaited.
        card.findViewById(R.id.iv_save).performClick();
        AppServer.waitUntil("the card saved", () -> "图片已保存到相册".equals(ShadowToast.getTextOfLatestToast()));
        card.findViewById(R.id.tv_pic_f).performClick();
        assertFalse(sheet.isShowing());
        // Sharing the picture to friends closes the sheet and launches WXEntryActivity.
        assertStarted(WXEntryActivity.class, started());

        // With the stored token emptied, a link share opens LoginActivity instead, and nothing
        // else is launched.
        SharedPrefData.putString("token", "");
        web.findViewById(R.id.shop_web_other_lay).performClick();
        idle();
        card = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        card.findViewById(R.id.tv_lianjie_p).performClick();
        assertStarted(LoginActivity.class, started());
        assertNull(started());
    }

    @Test
    @Config(shadows = GalleryShadow.class)
    public void saveImageSavesThePageAsAPictureInTheGallery() {
        ShopWebViewActivity web = open("https://shop.example/poster/2");
        // Robolectric's WebView takes no frame from layout: it gets the size a device gives it.
        ShopWebViewActivity.mWebView.setRight(320);
        ShopWebViewActivity.mWebView.setBottom(240);
        // The address argument is not what gets saved: the file comes from the page, named with an
        // img_ prefix in the app's external pictures folder.
        um().saveImage("https://shop.example/ignored.png");
        AppServer.waitUntil("the page saved", () -> "图片已保存到相册".equals(ShadowToast.getTextOfLatestToast()));
        File[] saved = web.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES).listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().startsWith("img_") && saved[0].length() > 0);
    }

    @Test
    public void goodsFriendShareSendsThePageToWeChat() {
        open("https://shop.example/news/4");
        // Arguments are link, title, text and picture address. The picture is fetched from the
        // server, so the answer's launch is polled for.
        um().goodfriend("https://shop.example/news/4", "新品", "上新了", server.baseUrl() + "/files/news/4.png");
        Intent[] answer = new Intent[1];
        AppServer.waitUntil("WeChat's answer", () -> (answer[0] = started()) != null);
        assertStarted(WXEntryActivity.class, answer[0]);
        // The answer carries the value 2 under BaseResp.KEY_TYPE.
        assertEquals(2, answer[0].getIntExtra(com.tencent.mm.sdk.modelbase.BaseResp.KEY_TYPE, 0));
    }

    @Test
    public void payFromThePageIsAnsweredUnpaidAndTheUserIsToldSo() {
        open("https://shop.example/order/pay");
        // An empty prepay id starts nothing.
        um().weixinPay("", "order-1", "https://shop.example/paid", "https://shop.example/cancelled");
        assertNull(started());

        HttpConstant.PAYWXACTIVITY = "VOLIVE";
        // The static PAYWXACTIVITY is set before paying. It must be empty again once the answer
        // has been handled, and the answer's activity finishes after a cancel toast.
        um().weixinPay("wx-prepay-771", "order-771", "https://shop.example/paid", "https://shop.example/cancelled");
        WXEntryActivity entry = answerFromWeChat();
        idle();
        assertEquals("支付已取消", ShadowToast.getTextOfLatestToast());
        assertEquals("", HttpConstant.PAYWXACTIVITY);
        assertTrue(entry.isFinishing());
    }

    @Test
    public void versionInfoAndTheUpdateCheckFollowTheStoredConfig() throws Exception {
        ShopWebViewActivity web = open("https://shop.example/set");
        // With a stored android_code of 1, canUpdate is 0 and checkUpdate only toasts. At 2,
        // canUpdate is 1 and checkUpdate opens VersionUpdateActivity over the still-open browser.
        SharedPrefData.putInt("android_code", 1);
        JSONObject info = new JSONObject(um().getVersionInfo());
        assertEquals("1.0", info.getString("versionName"));
        assertEquals(0, info.getInt("canUpdate"));
        um().checkUpdate();
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());
        assertNull(started());

        SharedPrefData.putInt("android_code", 2);
        assertEquals(1, new JSONObject(um().getVersionInfo()).getInt("canUpdate"));
        um().checkUpdate();
        assertStarted(VersionUpdateActivity.class, started());
        assertFalse(web.isFinishing());
    }

    @Test
    public void showImgsOpensTheViewerAtThePositionAndBadDataIsRefused() {
        open("https://shop.example/comments");
        // Takes JSON with an imgs array and a position. The viewer gets them as o2olist and
        // position, and showDownBtn is set false.
        um().showImgs("{\"imgs\":[\"https://img.example/1.png\",\"https://img.example/2.png\"],\"position\":1}");
        Intent viewer = started();
        assertStarted(ImgCirclePagerActivity.class, viewer);
        assertEquals(2, ((List<?>) viewer.getSerializableExtra("o2olist")).size());
        assertEquals(1, viewer.getIntExtra("position", 0));
        assertFalse(viewer.getBooleanExtra("showDownBtn", true));

        // Text that is not JSON gives a format toast. An empty imgs array opens nothing and shows
        // no viewer.
        um().showImgs("imgs: 1.png");
        assertEquals("参数格式错误", ShadowToast.getTextOfLatestToast());
        um().showImgs("{\"imgs\":[]}");
        assertNull(started());
    }

    @Test
    public void aFileInputAsksForAlbumOrCameraAndHandsThePickedFileToThePage() throws Exception {
        ShopWebViewActivity web = open("https://shop.example/upload");
        Uri[][] given = new Uri[1][];
        ValueCallback<Uri[]> toPage = value -> given[0] = value;

        // without the storage permission the page gets nothing and the permission is asked for
        page().getWebChromeClient().onShowFileChooser(ShopWebViewActivity.mWebView, toPage, null);
        // The chooser is an alert list. Item 0 is the album choice, which later leads to
        // ACTION_PICK.
        AlertDialog choice = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("请选择操作", shadowOf(choice).getTitle().toString());
        // Without READ_EXTERNAL_STORAGE, the album choice toasts and requests the permission. The
        // page's callback is not called, so given stays null.
        shadowOf(choice).clickOnItem(0);
        assertEquals("请去\"设置\"中开启本应用的图片媒体访问权限", ShadowToast.getTextOfLatestToast());
        assertNull(given[0]);
        assertNotNull(shadowOf(web).getLastRequestedPermission());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        given[0] = new Uri[0];
        page().getWebChromeClient().onShowFileChooser(ShopWebViewActivity.mWebView, toPage, null);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent album = shadowOf(web).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, album.getAction());
        File picked = new File(web.getCacheDir(), "picked.jpg");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            out.write(new byte[]{1, 2, 3});
        }
        // A picked file URI reaches the page as a one-element array with the same path.
        shadowOf(web).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        assertEquals(1, given[0].length);
        assertEquals(picked.getAbsolutePath(), given[0][0].getPath());
    }

    @Test
    public void theFileInputIsAnsweredOnceAndWithNoFileWhenThePictureCannotBeHad() {
        ShopWebViewActivity web = open("https://shop.example/upload");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        List<Uri[]> given = new ArrayList<>();
        page().getWebChromeClient().onShowFileChooser(ShopWebViewActivity.mWebView, given::add, null);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent album = shadowOf(web).getNextStartedActivityForResult().intent;
        // a cloud picture that has no file here
        shadowOf(web).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://cloud.example/photos/7")));
        assertEquals(1, given.size());
        assertNull(given.get(0));

        // a later screen's cancel (the real-name certification) does not answer it again
        SharedPrefData.putString("UserInfo", "{\"realNameState\":\"\"}");
        um().ShimingRZ();
        Intent certification = shadowOf(web).getNextStartedActivityForResult().intent;
        shadowOf(web).receiveResult(certification, Activity.RESULT_CANCELED, null);
        assertEquals(1, given.size());
    }

    @Test
    public void customerServiceOpensTheServiceChatWithThePagesGoods() {
        open("https://shop.example/goods/12");
        um().customerService("https://shop.example/goods/12", "山楂糕", "goods-12");
        // The service call is checked through the first log line under tag Unicorn. It holds the
        // page address, title and custom value.
        assertTrue(ShadowLog.getLogsForTag("Unicorn").get(0).msg.contains("客服中心 ConsultSource{uri=https://shop.example/goods/12, title=山楂糕, custom=goods-12}"));
    }

    @Test
    public void aForgottenPayPasswordOffersToSetItAgain() {
        ShopWebViewActivity web = open("https://shop.example/order/pay");
        // foundPayPwd shows a dialog. Its confirm opens ModifySofeActivity with content
        // safetycode, and the browser stays open.
        um().foundPayPwd();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("忘记交易密码", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        dialog.findViewById(R.id.tv_sure).performClick();
        Intent set = started();
        assertEquals("com.android.jinvovocni.ui.set.ModifySofeActivity", set.getComponent().getClassName());
        assertEquals("safetycode", set.getStringExtra("content"));
        assertFalse(web.isFinishing());
    }

    @Test
    public void theBridgeOpensTheAppsScreensAndClosesTheBrowser() {
        ShopWebViewActivity web = open("https://shop.example/set");
        // Each of these bridge calls finishes the browser. A fresh browser is opened before each,
        // so finishing is checked on its own instance.
        um().resetpp();
        Intent pwd = started();
        assertStarted(ModifyLoginPwdActivity.class, pwd);
        assertEquals("loginpw", pwd.getStringExtra("content"));
        assertTrue(web.isFinishing());

        web = open("https://shop.example/store");
        um().toStore();
        assertStarted(StoreInformationActivity.class, started());
        assertTrue(web.isFinishing());

        web = open("https://shop.example/result");
        um().closeBrowserOnClick();
        assertTrue(web.isFinishing());

        web = open("https://shop.example/result");
        // browserTome stores 11 under jstome before finishing.
        um().browserTome();
        assertEquals(11, SharedPrefData.getInt("jstome", 0));
        assertTrue(web.isFinishing());

        web = open("https://shop.example/cart");
        um().webLogin();
        assertStarted(LoginActivity.class, started());
        assertTrue(web.isFinishing());

        web = open("https://shop.example/cart");
        um().toIndex();
        assertStarted(MainActivity.class, started());
        assertTrue(web.isFinishing());
    }

    @Test
    public void realNameCertificationOpensTheScreenOfTheUsersStateAndThePageReloadsAfter() {
        ShopWebViewActivity web = open("https://shop.example/account");
        // ing_validate leads to CertificationSuccessActivity, fail_validate to
        // CertificationInterfaceActivity, and an empty state to CertificationActivity.
        SharedPrefData.putString("UserInfo", "{\"realNameState\":\"ing_validate\"}");
        um().ShimingRZ();
        assertStarted(CertificationSuccessActivity.class, started());
        SharedPrefData.putString("UserInfo", "{\"realNameState\":\"fail_validate\"}");
        um().ShimingRZ();
        assertStarted(CertificationInterfaceActivity.class, started());
        SharedPrefData.putString("UserInfo", "{\"realNameState\":\"\"}");
        um().ShimingRZ();
        // That last launch is seen both as a for-result start with request code 0 and as the
        // application's next started activity.
        assertEquals(0, shadowOf(web).getNextStartedActivityForResult().requestCode);
        assertStarted(CertificationActivity.class, started());

        int reloads = page().getReloadInvocations();
        // Resuming after certification reloads the page exactly once.
        web.onResume();
        assertEquals(reloads + 1, page().getReloadInvocations());

        // UserInfo without a realNameState key starts nothing.
        SharedPrefData.putString("UserInfo", "{}");
        um().ShimingRZ();
        assertNull(started());
    }
}
