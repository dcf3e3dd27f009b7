/*
 * Subclass of QrcodeActivity that carries out its @Background and @UiThread methods and gives
 * callers a way to start the screen. getBitmap is overridden to run the parent method on
 * BackgroundExecutor, so the parent's blocking Glide wait stays off the main thread. setBitmap is
 * overridden to post the parent method to the main thread through UiThreadExecutor. onCreate
 * installs this instance's OnViewChangedNotifier around the parent onCreate, and every
 * setContentView variant notifies it once the layout is in place. IntentBuilder_ builds an Intent
 * for this class and starts it from a Context, a platform Fragment or an androidx Fragment.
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

public final class QrcodeActivity_
  extends QrcodeActivity
  implements HasViews
{

  /**
   * Notifier for this instance; each setContentView variant notifies it once the new layout is
   * set.
   */
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Installs this instance's notifier for the duration of init_ and the parent onCreate, then
    // restores the one that was there before.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Lets the notifier's listeners find views through this activity.
        return findViewById(id);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifies only after the layout is set, so listeners see the new views; each
        // setContentView variant does the same.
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

    public static QrcodeActivity_.IntentBuilder_ intent(Context context) {
        return new QrcodeActivity_.IntentBuilder_(context);
    }

    public static QrcodeActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new QrcodeActivity_.IntentBuilder_(fragment);
    }

    public static QrcodeActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment fragment) {
        return new QrcodeActivity_.IntentBuilder_(fragment);
    }

    @Override
    void setBitmap() {
        // Posts with zero delay, so the parent setBitmap runs later on the main thread rather than
        // before this call returns.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                QrcodeActivity_.super.setBitmap();
            }
        }, 0L);
    }

    @Override
    public void getBitmap() {
        // Queues the parent getBitmap on the background executor with zero delay and returns at
        // once, so initView does not wait for the QR code.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    QrcodeActivity_.super.getBitmap();
                } catch (Throwable e) {
                    // Any throwable escaping the parent method is passed to the default uncaught
                    // exception handler rather than being lost on the worker thread.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    private void init_(Bundle savedInstanceState) {
    }

    public static class IntentBuilder_
            extends ActivityIntentBuilder<QrcodeActivity_.IntentBuilder_> {

        /**
         * At most one of these is set, by whichever constructor was used; startForResult checks
         * them in a fixed order.
         */
        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, QrcodeActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), QrcodeActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), QrcodeActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Order: androidx Fragment first, then platform Fragment, then an Activity context
            // through ActivityCompat; any other Context gets a plain startActivity, where
            // requestCode has no effect.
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
