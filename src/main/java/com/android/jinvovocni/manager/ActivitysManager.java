package com.android.jinvovocni.manager;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Stack;

/**
 * The stack of open activities: BaseActivity adds each one and removes it when it goes;
 * cleerall closes the screens that were open before the newest one (login, logout),
 * currentActivity is the top one.
 */
public class ActivitysManager {
    private static ActivitysManager instance;
    private final Stack<Activity> activityStack = new Stack<>();

    private ActivitysManager() {
    }

    public static synchronized ActivitysManager getInstance() {
        if (instance == null) {
            instance = new ActivitysManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public Activity currentActivity() {
        return activityStack.isEmpty() ? null : activityStack.lastElement();
    }

    /** Removes the activity from the stack and finishes it if it is still running. */
    public void finishActivity(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * Finishes every activity on the stack but the newest: the screen that the caller has just
     * started, or the caller itself, which finishes on its own.
     */
    public void cleerall() {
        Activity newest = currentActivity();
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (activity != newest && !activity.isFinishing()) {
                activity.finish();
            }
        }
        activityStack.clear();
        if (newest != null) {
            activityStack.add(newest);
        }
    }
}
