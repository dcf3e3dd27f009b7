/*
 * Connects a ServiceMntAndActivity to its layout. The constructor finds each required view by id
 * and casts it into the matching activity field, including both menu and item ListViews. It routes
 * clicks on the back view and the right-hand text through debounced listeners into onViewClicked,
 * and keeps both views. unbind may run only once: it clears every view field on the activity and
 * removes the two listeners.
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

public class ServiceMntAndActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the bindings are already gone.
   */
  private ServiceMntAndActivity target;

  /**
   * Kept so unbind can detach the back view's listener; view7f09043b serves the right-hand text.
   */
  private View view7f090156;

  private View view7f09043b;

  @UiThread
  public ServiceMntAndActivity_ViewBinding(ServiceMntAndActivity target) {
    // Searches from the decor view, so setContentView must already have run for the ids to be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceMntAndActivity_ViewBinding(final ServiceMntAndActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view class throws at once instead of leaving a null field.
    target.lv_menu = Utils.findRequiredViewAsType(source, R.id.recycler_classification, "field 'lv_menu'", ListView.class);
    target.lv_home = Utils.findRequiredViewAsType(source, R.id.recycler_commodity, "field 'lv_home'", ListView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClicked'");
    target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", LinearLayout.class);
    view7f090156 = view;
    // Rapid repeat taps are debounced before reaching onViewClicked.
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
    ServiceMntAndActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_menu = null;
    target.lv_home = null;
    target.ivTitleBack = null;
    target.tvLeftText = null;
    target.tvTitle = null;
    target.tvSearch = null;
    target.tvAdd = null;
    target.tvRightText = null;
    target.tvServicetotal = null;

    // Removing the listeners drops their hold on the activity as well.
    view7f090156.setOnClickListener(null);
    view7f090156 = null;
    view7f09043b.setOnClickListener(null);
    view7f09043b = null;
  }
}
