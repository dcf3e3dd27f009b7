/*
 * Holds static helpers that start an activity with the slide-in-from-right transition, either
 * carrying "url" and "param" extras or with FLAG_ACTIVITY_CLEAR_TOP. When the calling activity is
 * embedded in a parent, the transition is applied to the parent instead.
 */
package com.android.jinvovocni.WebView;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.android.jinvovocni.R;

public class ToolUtlis {

    public static boolean isFlage = false;

    public static String className = "";
    
    private static long mLastClickTime;
    /**
     * Activity跳转
     * @param activity 上下文
     * @param targetClass 将要跳转的Activity
     * @param url 传递的值
     * @param param
     */
    public static void startActivity(Activity activity, Class targetClass, String url, String param) {
            // The target reads the two values back under the keys "url" and "param"; null values
            // are stored as given.
            Intent intent = new Intent(activity, targetClass);
            intent.putExtra("url",url);
            intent.putExtra("param",param);
        activity.startActivity(intent);


            // getParent() is non-null only for an embedded child activity, and there the parent
            // window has to run the transition. overridePendingTransition takes effect only when
            // it is called right after startActivity.
            if (activity.getParent() != null) {
                activity.getParent().overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
            } else {
                activity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);


        }


    }

    /**
     * Activity跳转
     *
     * @param activity    上下文
     * @param targetClass 将要跳转的Activity
     */
    public static void startActivityAnimSerializableObject(Activity activity, Class targetClass) {
        Intent intent = new Intent(activity, targetClass);
        // If the target is already in the task, the activities above it are finished and the
        // existing instance is brought to the front, instead of a new copy being stacked on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The bundle is empty, so no extras reach the target.
        Bundle bundle = new Bundle();
        intent.putExtras(bundle);
        activity.startActivity(intent);
        if (activity.getParent() != null) {
            activity.getParent().overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
        } else {
            activity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
        }
    }

}
