/*
 * Binds the views of the HomeMainFrament layout into the fragment's fields by id and routes clicks
 * on the message, cart and search containers to its onViewClicked. The constructor performs all
 * lookups against the root view and fails if an id is missing or has another widget type. unbind
 * clears the fields and listeners and can run only once.
 */
package com.android.jinvovocni.ui.fragment.mainfrag;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.jinvovocni.R;
import com.google.android.material.tabs.TabLayout;

public class HomeMainFrament_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled. unbind nulls it to mark the bindings as cleared.
   */
  private HomeMainFrament target;

  /**
   * The three clickable views are kept so unbind can detach their listeners.
   */
  private View rlMessageView;

  private View rlHeadshoppingcarView;

  private View rlSearchView;

  @UiThread
  public HomeMainFrament_ViewBinding(final HomeMainFrament target, View source) {
    this.target = target;

    View view;
    target.ivMessage = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    target.tvMessageNumber = Utils.findRequiredViewAsType(source, R.id.tv_message_number, "field 'tvMessageNumber'", TextView.class);
    // Fetched untyped first, so the same view can be cast into the field, remembered and given a
    // debouncing listener that forwards to onViewClicked.
    view = Utils.findRequiredView(source, R.id.rl_message, "field 'rlMessage' and method 'onViewClicked'");
    target.rlMessage = Utils.castView(view, R.id.rl_message, "field 'rlMessage'", RelativeLayout.class);
    rlMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The tv_title id is bound as an ImageView, so the layout must declare it as one.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", ImageView.class);
    target.tvShoppingNumber = Utils.findRequiredViewAsType(source, R.id.tv_shopping_number, "field 'tvShoppingNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_headshoppingcar, "field 'rlHeadshoppingcar' and method 'onViewClicked'");
    target.rlHeadshoppingcar = Utils.castView(view, R.id.rl_headshoppingcar, "field 'rlHeadshoppingcar'", RelativeLayout.class);
    rlHeadshoppingcarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_search, "field 'rlSearch' and method 'onViewClicked'");
    target.rlSearch = Utils.castView(view, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    rlSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlTabtitle = Utils.findRequiredViewAsType(source, R.id.rl_tabtitle, "field 'rlTabtitle'", RelativeLayout.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    // The pager comes from home_viewPager; the fragment's addTabs attaches its adapter later.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.home_viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeMainFrament target = this.target;
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMessage = null;
    target.tvMessageNumber = null;
    target.rlMessage = null;
    target.tvTitle = null;
    target.tvShoppingNumber = null;
    target.rlHeadshoppingcar = null;
    target.rlSearch = null;
    target.rlTabtitle = null;
    target.tablayout = null;
    target.viewPager = null;

    // The listeners capture target, so detaching them stops the views from keeping the fragment
    // reachable.
    rlMessageView.setOnClickListener(null);
    rlMessageView = null;
    rlHeadshoppingcarView.setOnClickListener(null);
    rlHeadshoppingcarView = null;
    rlSearchView.setOnClickListener(null);
    rlSearchView = null;
  }
}
