/*
 * Drives once-a-second countdown text on registered TextViews. start() schedules a Timer whose
 * task posts an empty message every second, and the handler then walks cdList. For each entry it
 * writes either a formatted date (a day or more left) or a zero-padded countdown, and passes
 * expired entries to the callback. addView and removeView change the same list the tick reads, and
 * stop or clearAll cancel the timer.
 */
package com.android.jinvovocni.live.widget;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.TextView;

import com.android.jinvovocni.MachineApplication;
import com.android.jinvovocni.R;
import com.android.jinvovocni.WebView.AbstractCallback;
import com.android.jinvovocni.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * <p>描述：倒计时</p>
 * 使用addView(),添加控件
 * removeView()，移除控件
 */
public class CountdownUtil {
    private List<CountdownBean> cdList = new ArrayList<>();
    private Timer timer;
    private TimerTask task;
    private int normalColor;//倒计时普通颜色
    private int countdownColor;//倒计时颜色
    private AbstractCallback callback;

    public CountdownUtil(AbstractCallback callback, int normalColor, int countdownColor) {
        this.callback = callback;
        // Values below 1 count as unset, so a zero argument falls back to a default color resource
        // ID.
        if (countdownColor < 1) {
            countdownColor = R.color.red;
        }
        if (normalColor < 1) {
            normalColor = R.color.albumback;
        }
        this.normalColor = normalColor;
        this.countdownColor = countdownColor;
    }

    /**
     * Timer ticks arrive on the timer's thread, so they are posted here and the views are updated
     * on this handler's looper instead.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            workCDList();
        }
    };

    private void workCDList() {
        long now = System.currentTimeMillis();
        if (cdList.size() == 0) {
            return;
        }
        Log.e("workCDList", cdList.size() + "");
        for (CountdownBean cd : cdList) {
            // The remaining time is the target minus the current clock, so the stored time must be
            // absolute epoch milliseconds.
            long l = cd.time - now;
            if (l > 0) {
                // Example: 3725000 ms left gives d=0, h=1, m=2, s=5, which is displayed as
                // 倒计时：01:02:05 in the countdown color.
                int s = (int) (l / 1000) % 60;
                int m = (int) (l / 1000 / 60 % 60);
                int h = (int) (l / 1000 / 60 / 60 % 24);
                int d = (int) (l / 1000 / 60 / 60 / 24);
                StringBuilder stringBuilders = new StringBuilder();
                // With a day or more left, the target date is shown in the normal color instead of
                // hours, minutes and seconds.
                if (d != 0) {
                    stringBuilders.append(TimeUtils.getSimpleTime2(cd.time));
                    cd.view.setTextColor(MachineApplication.mContext.getResources().getColor(normalColor));
                } else {
                    stringBuilders.append("倒计时：");
                    if (h < 10) {
                        stringBuilders.append("0");
                    }
                    stringBuilders.append(h).append(":");
                    if (m < 10) {
                        stringBuilders.append("0");
                    }
                    stringBuilders.append(m).append(":");
                    if (s < 10) {
                        stringBuilders.append("0");
                    }
                    stringBuilders.append(s);
                    cd.view.setTextColor(MachineApplication.mContext.getResources().getColor(countdownColor));
                }
                cd.view.setText(stringBuilders.toString());
            } else {
                // An expired entry stays in the list, so the callback fires again on every tick
                // until the entry is removed.
                cd.view.setText("");
                if (callback != null) {
                    callback.callback(cd);
                }
            }
        }
    }

    /**
     * 添加控件
     *
     * @param v    TextView控件
     * @param time 倒计时目标时间
     */
    public synchronized void addView(String id, TextView v, long time) {
        // The view must carry a tag, because its toString() is logged before anything else.
        Log.e("workCDList_addView", id + " : " + v.getTag().toString() + " : " + time);
        boolean found = false;
        // Matching by id updates the existing entry in place, so each id has at most one entry.
        for (CountdownBean bean : cdList) {
            if (bean.id != null && bean.id.equals(id)) {
                bean.time = time;
                bean.view = v;
                found = true;
                break;
            }
        }
        if (!found) {
            cdList.add(new CountdownBean(id, v, time));
        }
    }

    /**
     * 移除控件
     */
    public void removeView(String id) {
        for (CountdownBean bean : cdList) {
            if (bean.id != null && bean.id.equals(id)) {
                Log.e("workCDList_removeView", id + " : ");
                bean.view.setTextColor(MachineApplication.mContext.getResources().getColor(normalColor));
                // The loop breaks right after removal so that iteration does not continue over the
                // changed list.
                cdList.remove(bean);
                break;
            }
        }
    }

    /**
     * 停止倒计时
     */
    public void stop() {
        if (task != null) {
            task.cancel();
        }
        if (timer != null) {
            timer.cancel();
        }
        task = null;
        timer = null;

    }

    /**
     * 开始倒计时
     */
    public void start() {
        // Stopping first ensures that repeated start() calls never leave two timers ticking.
        stop();
        timer = new Timer();
        task = new TimerTask() {
            @Override
            public void run() {
                handler.sendEmptyMessage(0);
            }
        };
        // The first tick runs at once, then every 1000 ms.
        timer.schedule(task, 0, 1000);
    }

    /**
     * 清除所有控件
     */
    public void clearAll() {
        stop();
        cdList.clear();
    }

    public void checkServiceTime(long serviceTime) {
    }


}
