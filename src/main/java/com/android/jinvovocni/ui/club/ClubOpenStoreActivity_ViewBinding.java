/*
 * Binds the views and the back-button click for ClubOpenStoreActivity and clears them again. The
 * constructor looks up each view by id under a root view and stores it in the activity's fields.
 * It wraps the back button's click in a debouncing listener that calls onViewClicked. unbind nulls
 * those fields, removes that listener, and throws if it is called a second time.
 */
package com.android.jinvovocni.ui.club;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.jinvovocni.R;
import com.android.jinvovocni.widget.xrecycleview.XRecyclerView;

public class ClubOpenStoreActivity_ViewBinding implements Unbinder {
  private ClubOpenStoreActivity target;

  private View ivTitleBackView;

  @UiThread
  public ClubOpenStoreActivity_ViewBinding(ClubOpenStoreActivity target) {
    // Uses the activity's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClubOpenStoreActivity_ViewBinding(final ClubOpenStoreActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the message
    // names the field.
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClicked'");
    target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", LinearLayout.class);
    // Kept so unbind can remove the click listener.
    ivTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", ImageView.class);
    target.llSsearch = Utils.findRequiredViewAsType(source, R.id.ll_ssearch, "field 'llSsearch'", LinearLayout.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", ImageView.class);
    target.llAdd = Utils.findRequiredViewAsType(source, R.id.ll_add, "field 'llAdd'", LinearLayout.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    target.rlTabtitle = Utils.findRequiredViewAsType(source, R.id.rl_tabtitle, "field 'rlTabtitle'", RelativeLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.openstore_order, "field 'listView'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClubOpenStoreActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, which is why onLoad checks listView before
    // using it.
    target.llNoData = null;
    target.ivTitleBack = null;
    target.tvLeftText = null;
    target.tvTitle = null;
    target.tvSearch = null;
    target.llSsearch = null;
    target.tvAdd = null;
    target.llAdd = null;
    target.tvRightText = null;
    target.rlTabtitle = null;
    target.listView = null;

    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
  }
}
