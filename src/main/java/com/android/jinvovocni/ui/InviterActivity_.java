/*
 * Extends InviterActivity with AndroidAnnotations wiring: it fills the @ViewById fields, attaches
 * the two click listeners, and builds intents that open the screen. onCreate installs this
 * instance's notifier and registers the activity with it, then super.onCreate sets the content
 * view. Each setContentView overload calls notifyViewChanged, which leads to onViewChanged doing
 * the lookups. IntentBuilder_ chooses what launches the activity, so a result goes back to a
 * fragment when one was given.
 */
package com.android.jinvovocni.ui;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.android.jinvovocni.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class InviterActivity_ extends com.android.jinvovocni.ui.InviterActivity
        implements HasViews, OnViewChangedListener {

    /**
     * One notifier per instance; the listener registered on it in init_ is this activity.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This instance's notifier is in place while super.onCreate runs, so the setContentView
        // made inside it binds this activity's views.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ must come before super.onCreate. In the reverse order, the setContentView inside
        // super.onCreate would notify nobody, leaving the fields null and the clicks unset.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restoring the previous notifier keeps later registrations off this activity's notifier.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null when the id is not in the content view.
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    /**
     * Used as InviterActivity_.intent(context).start(); the Fragment overloads let a result go
     * back to that fragment.
     */
    public static InviterActivity_.IntentBuilder_ intent(Context context) {
        return new InviterActivity_.IntentBuilder_(context);
    }

    public static InviterActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment fragment) {
        return new InviterActivity_.IntentBuilder_(fragment);
    }

    public static InviterActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new InviterActivity_.IntentBuilder_(fragment);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Notifying after the content is set means a second setContentView rebinds every field to
        // the new views.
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

    /**
     * Runs after each setContentView: binds the fields and sends both clicks to onViewClick.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        // These casts are not checked for null: a missing id leaves the field null, and a view of
        // another type throws ClassCastException.
        et_phone = ((EditText) hasViews.internalFindViewById(R.id.et_phone));
        tv_commit = ((TextView) hasViews.internalFindViewById(R.id.tv_commit));
        View view_iv_back = hasViews.internalFindViewById(R.id.iv_back);
        View view_tv_commit = hasViews.internalFindViewById(R.id.tv_commit);
        // A missing view simply gets no listener instead of causing a throw.
        if (view_iv_back != null) {
            view_iv_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    InviterActivity_.this.onViewClick(view);
                }
            });
        }
        if (view_tv_commit != null) {
            view_tv_commit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    InviterActivity_.this.onViewClick(view);
                }
            });
        }
    }

    public static class IntentBuilder_ extends ActivityIntentBuilder<InviterActivity_.IntentBuilder_> {

        /**
         * At most one of the two fragments is set, depending on which constructor was used;
         * startForResult checks them before the context.
         */
        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, InviterActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment must be attached, since its activity serves as the context.
            super(fragment.getActivity(), InviterActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), InviterActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    // A context that is not an Activity cannot receive a result, so requestCode is
                    // dropped and the activity is simply started.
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
