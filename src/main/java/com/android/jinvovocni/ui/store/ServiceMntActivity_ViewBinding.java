/*
 * Connects a ServiceMntActivity to the views of its layout. The two-argument constructor looks up
 * each required view by id, casts it and stores it in the activity's fields. It also attaches
 * debounced click listeners to the back view and the right-hand text, and both forward to the
 * activity's onViewClicked. Those two views are kept here so that unbind, which may run only once,
 * can detach their listeners and drop every reference to the activity.
 */
package com.android.jinvovocni.ui.store;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.jinvovocni.R;
import com.android.jinvovocni.widget.xrecycleview.XRecyclerView;

public class ServiceMntActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private ServiceMntActivity target;

    /**
     * Held only so unbind can remove the back view's click listener; view7f09043b does the same
     * for the right-hand text.
     */
    private View view7f090156;
    private View view7f09043b;

    @UiThread
    public ServiceMntActivity_ViewBinding(ServiceMntActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ServiceMntActivity_ViewBinding(final ServiceMntActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view is not of the given
        // class, so a layout mismatch fails here rather than later on a null field.
        target.lv_menu = Utils.findRequiredViewAsType(source, R.id.recycler_classification, "field 'lv_menu'", ListView.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.recycler_store_seivice, "field 'listView'", XRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClicked'");
        target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", LinearLayout.class);
        view7f090156 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", ImageView.class);
        target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_right_text, "field 'tvRightText' and method 'onViewClicked'");
        target.tvRightText = Utils.castView(view, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
        view7f09043b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvServicetotal = Utils.findRequiredViewAsType(source, R.id.tv_servicetotal, "field 'tvServicetotal'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ServiceMntActivity target = this.target;
        // A second call fails fast instead of touching fields already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lv_menu = null;
        target.listView = null;
        target.ivTitleBack = null;
        target.tvLeftText = null;
        target.tvTitle = null;
        target.tvSearch = null;
        target.tvAdd = null;
        target.tvRightText = null;
        target.tvServicetotal = null;

        // Listeners are removed as well as the references, because each anonymous listener holds
        // the activity.
        view7f090156.setOnClickListener(null);
        view7f090156 = null;
        view7f09043b.setOnClickListener(null);
        view7f09043b = null;
    }
}
