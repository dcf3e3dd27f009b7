/*
 * Subclass of CancellationActivity that fills its @ViewById fields and wires its @Click handler.
 * During onCreate it installs its own OnViewChangedNotifier, registers itself as listener, and
 * restores the previous notifier afterwards. Each setContentView overload then notifies that
 * listener, so onViewChanged looks up the views, assigns the fields and routes clicks from five
 * views to onViewClick. IntentBuilder_ builds intents that target this subclass from a Context, a
 * platform Fragment or an AndroidX Fragment, and chooses how to start it for a result.
 */
package com.android.jinvovocni.ui;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.android.jinvovocni.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CancellationActivity_ extends com.android.jinvovocni.ui.CancellationActivity
        implements HasViews, OnViewChangedListener {

    /**
     * One notifier per activity instance; only listeners registered while it is the current
     * notifier receive its view-changed calls.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installing this activity's notifier before init_ makes the static register call in init_
        // attach to it; the previous notifier is restored after super.onCreate so the swap stays
        // local to this call.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Serves onViewChanged through HasViews as a plain findViewById on this activity.
     */
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    /**
     * Static entry points that return an IntentBuilder_ aimed at this subclass rather than
     * CancellationActivity, so the bound version is the one started.
     */
    public static CancellationActivity_.IntentBuilder_ intent(Context context) {
        return new CancellationActivity_.IntentBuilder_(context);
    }

    public static CancellationActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment fragment) {
        return new CancellationActivity_.IntentBuilder_(fragment);
    }

    public static CancellationActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new CancellationActivity_.IntentBuilder_(fragment);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Notifying only after the content is set means the views exist when onViewChanged looks
        // them up.
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Fields are assigned without null checks, so an id absent from the layout leaves its
        // field null.
        ll_first = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_first));
        ll_second = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_second));
        tv_next = ((TextView) hasViews.internalFindViewById(R.id.tv_next));
        tv_code = ((TextView) hasViews.internalFindViewById(R.id.tv_code));
        tv_me = ((TextView) hasViews.internalFindViewById(R.id.tv_me));
        tv_cancellation = ((TextView) hasViews.internalFindViewById(R.id.tv_cancellation));
        et_code = ((EditText) hasViews.internalFindViewById(R.id.et_code));
        iv_state = ((ImageView) hasViews.internalFindViewById(R.id.iv_state));
        // Clickable views are looked up again separately, and each gets a listener only if
        // present, so an absent view is skipped.
        View view_tv_next = hasViews.internalFindViewById(R.id.tv_next);
        View view_tv_code = hasViews.internalFindViewById(R.id.tv_code);
        View view_ll_state = hasViews.internalFindViewById(R.id.ll_state);
        View view_tv_cancellation = hasViews.internalFindViewById(R.id.tv_cancellation);
        View view_iv_back = hasViews.internalFindViewById(R.id.iv_back);
        if (view_tv_next != null) {
            // Every listener forwards to onViewClick, whose switch separates the five ids.
            view_tv_next.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CancellationActivity_.this.onViewClick(view);
                }
            });
        }
        if (view_tv_code != null) {
            view_tv_code.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CancellationActivity_.this.onViewClick(view);
                }
            });
        }
        if (view_ll_state != null) {
            view_ll_state.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CancellationActivity_.this.onViewClick(view);
                }
            });
        }
        if (view_tv_cancellation != null) {
            view_tv_cancellation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CancellationActivity_.this.onViewClick(view);
                }
            });
        }
        if (view_iv_back != null) {
            view_iv_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CancellationActivity_.this.onViewClick(view);
                }
            });
        }
    }

    /**
     * Remembers which fragment, if any, it was built from, so a result can be returned to that
     * fragment.
     */
    public static class IntentBuilder_ extends ActivityIntentBuilder<CancellationActivity_.IntentBuilder_> {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, CancellationActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's host activity supplies the context for the intent.
            super(fragment.getActivity(), CancellationActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), CancellationActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Tries the AndroidX fragment first, then the platform fragment, then an Activity
            // context; any other context starts the activity plainly, with no result and
            // requestCode unused.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
