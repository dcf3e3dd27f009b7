/*
 * Subclass of QrcodeCommenActivity that supplies its threading and view hooks. getBitmap runs the
 * parent's body on BackgroundExecutor, and setBitmap runs the parent's body through
 * UiThreadExecutor, so the parent's getBitmap-then-setBitmap chain moves from a worker thread back
 * to the main thread. Each setContentView overload notifies the listeners on this activity's
 * OnViewChangedNotifier once the layout is in place. The static intent factories build an
 * IntentBuilder_ that targets this class, and the threading depends on that: starting
 * QrcodeCommenActivity itself runs both methods on the calling thread.
 */
package com.android.jinvovocni.ui.club;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class QrcodeCommenActivity_ extends QrcodeCommenActivity implements HasViews {
    /**
     * Becomes the current notifier only during onCreate, so registrations made in that window
     * attach to this activity.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public QrcodeCommenActivity_() {
    }

    public void onCreate(Bundle savedInstanceState) {
        // Swapping before init_ and super.onCreate sends anything that registers with the current
        // notifier during creation to this activity's notifier; the previous notifier is restored
        // afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        this.init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
    }

    public <T extends View> T internalFindViewById(int id) {
        return this.findViewById(id);
    }

    /**
     * Notifying after super.setContentView means the views exist when listeners look them up
     * through internalFindViewById.
     */
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    public void setContentView(View view) {
        super.setContentView(view);
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static QrcodeCommenActivity_.IntentBuilder_ intent(Context context) {
        return new QrcodeCommenActivity_.IntentBuilder_(context);
    }

    public static QrcodeCommenActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new QrcodeCommenActivity_.IntentBuilder_(fragment);
    }

    /**
     * Support-library overload; its fragment is kept apart so that startForResult can use the
     * fragment's own call.
     */
    public static QrcodeCommenActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new QrcodeCommenActivity_.IntentBuilder_(supportFragment);
    }

    void setBitmap() {
        // Posted with no delay, so the parent's call from the worker thread reaches iv_qrcode on
        // the main thread.
        UiThreadExecutor.runTask("", new Runnable() {
            public void run() {
                QrcodeCommenActivity_.super.setBitmap();
            }
        }, 0L);
    }

    public void getBitmap() {
        // Returns at once; the parent body, including the blocking Glide get(), runs on the
        // executor.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            public void execute() {
                try {
                    QrcodeCommenActivity_.super.getBitmap();
                } catch (Throwable e) {
                    // Errors from the parent body go to the default uncaught-exception handler
                    // instead of staying inside the task.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }

            }
        });
    }

    public static class IntentBuilder_ extends ActivityIntentBuilder<QrcodeCommenActivity_.IntentBuilder_> {
        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, QrcodeCommenActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), QrcodeCommenActivity_.class);
            this.fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), QrcodeCommenActivity_.class);
            this.fragmentSupport_ = fragment;
        }

        /**
         * Picks the launcher in this order: support fragment, platform fragment, Activity context,
         * then any other context. A result can return to the caller in the first three cases; the
         * last uses plain startActivity and ignores requestCode. The support-fragment path passes
         * no options bundle.
         */
        public PostActivityStarter startForResult(int requestCode) {
            if (this.fragmentSupport_ != null) {
                this.fragmentSupport_.startActivityForResult(this.intent, requestCode);
            } else if (this.fragment_ != null) {
                this.fragment_.startActivityForResult(this.intent, requestCode, this.lastOptions);
            } else if (this.context instanceof Activity) {
                ActivityCompat.startActivityForResult((Activity)this.context, this.intent, requestCode, this.lastOptions);
            } else {
                this.context.startActivity(this.intent, this.lastOptions);
            }

            // The returned starter wraps the builder's context.
            return new PostActivityStarter(this.context);
        }
    }
}
