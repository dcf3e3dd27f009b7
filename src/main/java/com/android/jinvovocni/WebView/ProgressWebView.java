package com.android.jinvovocni.WebView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.android.jinvovocni.R;

/**
 * A WebView with a thin progress bar across its top. Its own chrome client moves the bar while a
 * page loads and hides it at 100. A screen that sets a chrome client of its own (such as
 * MyWebChomeClient with the layout's progress_bar) takes the progress over, and this bar stays
 * hidden so that only one bar shows.
 */
public class ProgressWebView extends WebView {

    private static final int BAR_HEIGHT_DP = 3;

    private ProgressBar progressbar;

    public ProgressWebView(Context context) {
        super(context);
        initProgressBar(context);
    }

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initProgressBar(context);
    }

    public ProgressWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initProgressBar(context);
    }

    private void initProgressBar(Context context) {
        progressbar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressbar.setMax(100);
        progressbar.setProgressDrawable(context.getResources().getDrawable(R.drawable.progressbar_color));
        int height = (int) (BAR_HEIGHT_DP * context.getResources().getDisplayMetrics().density + 0.5f);
        addView(progressbar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height, 0, 0));
        progressbar.setVisibility(GONE);
        super.setWebChromeClient(new ProgressChromeClient());
    }

    /** The bar across the top. */
    public ProgressBar getProgressBar() {
        return progressbar;
    }

    @Override
    public void setWebChromeClient(WebChromeClient client) {
        if (client == null) {
            client = new ProgressChromeClient();
        } else if (!(client instanceof ProgressChromeClient)) {
            progressbar.setVisibility(GONE);
        }
        super.setWebChromeClient(client);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The bar is a child of the WebView: keep it at the top of what is shown.
        LayoutParams lp = (LayoutParams) progressbar.getLayoutParams();
        lp.x = l;
        lp.y = t;
        progressbar.setLayoutParams(lp);
        super.onScrollChanged(l, t, oldl, oldt);
    }

    /** Moves the bar with the load progress. */
    private class ProgressChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (newProgress == 100) {
                progressbar.setVisibility(GONE);
            } else {
                if (progressbar.getVisibility() == GONE) {
                    progressbar.setVisibility(VISIBLE);
                }
                progressbar.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }
    }
}
