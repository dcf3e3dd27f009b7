package com.android.jinvovocni.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.android.jinvovocni.R;

/**
 * Shows or clears the "load failed" page in a screen's status container (a RelativeLayout laid
 * over the content). A tap on the failure page calls LoadListener.onclick(), where the screen
 * loads again.
 */
public class PageStatusUtil {
    private final Context context;

    /**
     * Reports a tap on the failure page.
     */
    public interface LoadListener {
        void onclick();
    }

    public PageStatusUtil(Context context) {
        this.context = context;
    }

    /**
     * Fills the container with the failure page and shows it.
     */
    public void showLoadFail(RelativeLayout container, final LoadListener listener) {
        if (container == null) {
            return;
        }
        container.removeAllViews();
        View failView = LayoutInflater.from(context).inflate(R.layout.page_load_fail, container, false);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        container.addView(failView, lp);
        failView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onclick();
                }
            }
        });
        container.setVisibility(View.VISIBLE);
    }

    /**
     * Empties the container and hides it, so the content shows.
     */
    public void showLoadViewClose(RelativeLayout container) {
        if (container == null) {
            return;
        }
        container.removeAllViews();
        container.setVisibility(View.GONE);
    }
}
