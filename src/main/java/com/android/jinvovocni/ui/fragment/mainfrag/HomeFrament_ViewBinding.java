/*
 * Looks up the views of a HomeFrament layout by id, casts each to its declared widget type and
 * stores it in the fragment's fields. Six of these views are wired to the fragment's
 * onViewClicked. The constructor does all binding at once against the given root view. unbind
 * reverses it: it clears the fragment's fields, detaches the click listeners and drops its own
 * references, and it can run only once.
 */
package com.android.jinvovocni.ui.fragment.mainfrag;

import android.view.View;
import android.widget.FrameLayout;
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
import com.google.android.material.tabs.TabLayout;

public class HomeFrament_ViewBinding implements Unbinder {
  /**
   * Fragment being filled. unbind sets it to null, and that is how a second unbind call is
   * detected.
   */
  private HomeFrament target;

  /**
   * Clickable views are kept here as well, so unbind can still remove their listeners after the
   * fragment's fields are nulled.
   */
  private View ivZhidingView;

  private View rlMessageView;

  private View rlHeadshoppingcarView;

  private View rlSearchView;

  private View iconCloseView;

  private View rlHeadCloseView;

  /**
   * Must run on the UI thread. The findRequiredView and cast helpers throw if an id is missing
   * from source or has another widget type, so the layout and these field types must stay in step.
   * The description strings only feed those error messages.
   */
  @UiThread
  public HomeFrament_ViewBinding(final HomeFrament target, View source) {
    this.target = target;

    View view;
    // Each clickable view is fetched untyped first, so the same instance can be cast into the
    // field, remembered for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_zhiding, "field 'ivZhiding' and method 'onViewClicked'");
    target.ivZhiding = Utils.castView(view, R.id.iv_zhiding, "field 'ivZhiding'", ImageView.class);
    ivZhidingView = view;
    // The debouncing listener filters rapid repeated clicks. Every clickable view forwards to the
    // same onViewClicked, which must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tablayoutDibu = Utils.findRequiredViewAsType(source, R.id.tablayout_dibu, "field 'tablayoutDibu'", TabLayout.class);
    target.mweb = Utils.findRequiredViewAsType(source, R.id.mweb, "field 'mweb'", FrameLayout.class);
    target.ivMessage = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    target.tvMessageNumber = Utils.findRequiredViewAsType(source, R.id.tv_message_number, "field 'tvMessageNumber'", TextView.class);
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
    // The field listView takes the view with id index_bottom_list; field names and ids need not
    // match.
    target.listView = Utils.findRequiredViewAsType(source, R.id.index_bottom_list, "field 'listView'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.icon_close, "field 'iconClose' and method 'onViewClicked'");
    target.iconClose = Utils.castView(view, R.id.icon_close, "field 'iconClose'", LinearLayout.class);
    iconCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_head_close, "field 'rlHeadClose' and method 'onViewClicked'");
    target.rlHeadClose = Utils.castView(view, R.id.rl_head_close, "field 'rlHeadClose'", RelativeLayout.class);
    rlHeadCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFrament target = this.target;
    // A second unbind fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields lets the views be collected once the fragment's view is gone,
    // even if the fragment object lives on.
    target.ivZhiding = null;
    target.tablayoutDibu = null;
    target.mweb = null;
    target.ivMessage = null;
    target.tvMessageNumber = null;
    target.rlMessage = null;
    target.tvTitle = null;
    target.tvShoppingNumber = null;
    target.rlHeadshoppingcar = null;
    target.rlSearch = null;
    target.rlTabtitle = null;
    target.tablayout = null;
    target.listView = null;
    target.iconClose = null;
    target.rlHeadClose = null;

    // The anonymous listeners capture target, so clearing them stops the views from keeping the
    // fragment reachable.
    ivZhidingView.setOnClickListener(null);
    ivZhidingView = null;
    rlMessageView.setOnClickListener(null);
    rlMessageView = null;
    rlHeadshoppingcarView.setOnClickListener(null);
    rlHeadshoppingcarView = null;
    rlSearchView.setOnClickListener(null);
    rlSearchView = null;
    iconCloseView.setOnClickListener(null);
    iconCloseView = null;
    rlHeadCloseView.setOnClickListener(null);
    rlHeadCloseView = null;
  }
}
