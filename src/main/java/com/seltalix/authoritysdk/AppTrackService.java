/*
 * Reports app usage to the backend once a minute while this app's task is on top. start(pageName,
 * cxt) stops any running loop, builds a fresh instance through getInstant, stores the context and
 * page tag, and runs track. track checks the foreground, posts, and reschedules itself on a
 * Handler until the stop flag is set. The context and lastPostTime are static, so they outlive
 * each instance. doPostData throttles each kind of post and hands it to AuthorityUtils, and the
 * class also offers MD5 request signing and second timestamps.
 */
package com.seltalix.authoritysdk;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppTrackService {

    /**
     * 60000 ms is one minute, far longer than the 30 s throttle in doPostData, so each run
     * normally posts.
     */
    private final int INTERVAL_MILLISECOND = 60000;
    /**
     * Static, so setContext on any instance replaces it for all; start(pageName) relies on the
     * last one set.
     */
    private static Context context;
    private static AppTrackService appTrackService;
    /**
     * Checked at the start of every run; once true, the pending delayed run returns without
     * posting or rescheduling, which ends the loop.
     */
    private boolean stop = false;
    public String tag;
    public static Map<Integer, Integer> lastPostTime = new HashMap<>();//记录每种统计上次提交时间
    private int getAuthMesTime = 0;
    public static String secretkey = "SIGN_SECRET_PLACEHOLDER";
    public static final String FIRST_JOIN_LIVE = "firstjoinLive";

    private AppTrackService() {
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * Sets the old instance's stop flag before replacing it, so its queued run ends instead of
     * posting beside the new one.
     */
    public static synchronized AppTrackService getInstant() {
        if (appTrackService != null) {
            appTrackService.stop();
        }
        appTrackService = new AppTrackService();
        return appTrackService;
    }

    /**
     * Runs the current static instance's track, and does nothing if stop() has already cleared it.
     */
    private void startService() {
        if (null != appTrackService)
            appTrackService.track();
    }

    private void stopService() {
        stop = true;
    }

    /**
     * new Handler() binds to the calling thread's Looper, so the first call needs a thread that
     * has one, and later runs stay on that thread.
     */
    private void track() {
        Log.e("aaa", " AppTrackService  track  " + tag);

        String expireTime = AuthSharedPrefData.getString(AuthConstant.EXPIRE_TIME, "");

        if (stop)
            return;

        try {
            // Inner catch so a failing foreground check or post still reaches the rescheduling
            // below.
            try {
                if (isAppTop(context)) {
                    postData();
                }
            } catch (Exception e) {
                Log.e("aaa", " AppTrackService  track error  " + e.toString());
            }

            new Handler().postDelayed(new Runnable() {
                public void run() {
                    //execute the task
                    track();
                }
            }, INTERVAL_MILLISECOND);
        } catch (Exception e) {
            Log.e("aaa", " AppTrackService  schedule error  " + e.toString());
        }
    }

    public static void start(String pageName) {
        start(pageName, context);
    }

    public static void start(String pageName, Context cxt) {
        Log.e("aaa", " AppTrackService  start  " + pageName);
        stop();
        AppTrackService app = AppTrackService.getInstant();
        app.setContext(cxt);
        app.setTag(pageName);
        app.startService();
    }

    /**
     * Sets the flag before dropping the reference, so the run already queued on the Handler sees
     * it and stops.
     */
    public static void stop() {
        Log.e("aaa", " AppTrackService  stop  666");
        try {
            if (appTrackService != null)
                appTrackService.stopService();
            appTrackService = null;
        } catch (Exception error) {
            appTrackService = null;
        }
    }

    /**
     * 请求后台API统计用户使用情况
     */
    private void postData() {
        Log.d(tag, "-----开始统计" + tag + "  " + context);
        // A tag containing the live player name sends 20100 and then 20000; any other tag sends
        // only 20000. A null tag throws here and is only logged.
        try {
            //如果页面是直播间
            if (tag.contains("TCLivePlayerActivity")) {
                doPostData(20100);
            }
            doPostData(20000);
        } catch (Exception e) {
            Log.d(tag, "-----开始统计出错： " + e.toString());
        }
    }

    private void doPostData(int time) {
        // lastPostTime is static and shared by every instance, and kept per kind of post, so the
        // live room's 20100 post does not drop the 20000 post after it. A call within 30 s of the
        // last post of its kind is dropped; for example, a last post at 1000 and a call at 1029 is
        // skipped.
        Integer last = lastPostTime.get(time);
        // The first call for a kind finds no entry and always posts.
        if (last != null && getSecondTimestamp() - last < 30) {
            return;
        }
        lastPostTime.put(time, getSecondTimestamp());

        AuthorityUtils.getInstance().doPostData(time);

    }

    /***
     * 接口参数签名
     *
     * **/
    public String sign(Map<String, Object> params) {
        // The caller's map must be mutable. It gets "secret" only for the hash, and any own
        // "secret" entry is overwritten and then removed; for example, {b=2, a=1} hashes
        // "a=1&b=2&secret=" plus the key, and null values print as "null".
        if (params == null) {
            return null;
        }
        //添加secret
        params.put("secret", secretkey);
        //参数名按照ASCII码表升序排序
        List<String> keys = new ArrayList<String>(params.keySet());
        // String order compares UTF-16 units, which for ASCII names is ASCII order.
        Collections.sort(keys);
        //按照排序拼接参数名与参数值
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < keys.size(); i++) {
            String key = keys.get(i);
            sb.append(key + "=" + params.get(key) + "&");
        }
        //去掉末尾的&
        String result = sb.substring(0, sb.length() - 1);
        //删除secret
        params.remove("secret");

        //对上述得到的字符串做MD5运算得到签名sign的值
        String sign = MD532(result);
        System.out.println("after sign: " + sign);
        return sign;
    }

    /**
     * Hashes the bytes in the platform default charset and writes 16 bytes as 32 lowercase hex
     * digits; the zero pad keeps 0x0a as "0a", not "a".
     */
    public static String MD532(String string) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bs = digest.digest(string.getBytes());
            StringBuffer hexString = new StringBuffer();
            for (int j = 0; j < bs.length; j++) {
                int bt = bs[j] & 0xff;
                if (bt < 16) {
                    hexString.append("0");
                }
                hexString.append(Integer.toHexString(bt));
            }
            return hexString.toString();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 判断本app的界面是否在栈顶
     *
     * @param context
     * @return
     */
    public static boolean isAppTop(Context context) {
        boolean result = false;

        // Asks only for the topmost task; an empty list gives false.
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> info = am.getRunningTasks(1);
        if (!info.isEmpty()) {
            ComponentName top = info.get(0).topActivity;
            if (top.getPackageName().equals(context.getPackageName())) {
                result = true;
            }
        }
        return result;
    }


    //以秒为单位的时间戳
    public static int getSecondTimestamp() {
        // Milliseconds are divided down to whole seconds, so 5999 ms gives 5.
        Date date = new Date();
        String timestamp = String.valueOf(date.getTime() / 1000);
        return Integer.valueOf(timestamp);
    }
}
