/*
 * Binds the title-bar views, the list and the add row of a ClubPansLstActivity to its fields when
 * constructed, and sets them back to null on unbind. The back button is the only view given a
 * click listener, and it passes each click on to the activity's onViewClicked with the clicked
 * view. One binding serves one activity and can be unbound only once.
 */
package com.android.jinvovocni.ui.club;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.jinvovocni.R;
import com.android.jinvovocni.widget.xrecycleview.XRecyclerView;

/**
 * Binds ClubPansLstActivity's title bar, list and the (hidden) blacklist row; only the back button
 * is wired to onViewClicked.
 */
public class ClubPansLstActivity_ViewBinding implements Unbinder {
  private ClubPansLstActivity target;

  /**
   * Kept so that unbind can take the click listener off the back button.
   */
  private View titleBackView;

  @UiThread
  public ClubPansLstActivity_ViewBinding(ClubPansLstActivity target) {
    // With only an activity given, the window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClubPansLstActivity_ViewBinding(final ClubPansLstActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if its id is not in the layout, so all eight ids must be
    // present.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClicked'");
    target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", LinearLayout.class);
    titleBackView = view;
    // The debouncing listener ignores repeated clicks that come in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", ImageView.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", ImageView.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'listView'", XRecyclerView.class);
    target.llAdd = Utils.findRequiredViewAsType(source, R.id.ll_add, "field 'llAdd'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClubPansLstActivity target = this.target;
    // target is cleared right after this check, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleBack = null;
    target.tvLeftText = null;
    target.tvTitle = null;
    target.tvSearch = null;
    target.tvAdd = null;
    target.tvRightText = null;
    target.listView = null;
    target.llAdd = null;

    // Removing the listener drops its reference to the activity.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
