/*
 * Connects a ShopingFrament to its inflated layout. The constructor fills the fragment's view
 * fields from source by id, and clicks on three of those views go to the fragment's
 * onViewClicked(View). unbind() nulls those fields and detaches the listeners. It must be called
 * once, after construction, and a second call throws IllegalStateException.
 */
package com.android.jinvovocni.ui.fragment.mainfrag;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.jinvovocni.R;
import com.android.jinvovocni.widget.xrecycleview.XRecyclerView;

public class ShopingFrament_ViewBinding implements Unbinder {
  /**
   * This field becomes null after unbind(), and unbind() checks it to reject a repeated call.
   */
  private ShopingFrament target;

  /**
   * These references to the clickable views let unbind() remove listeners after it has cleared the
   * fragment's own fields.
   */
  private View viewIvZhiding;

  private View viewRlMessage;

  private View viewRlHeadshoppingcar;

  /**
   * Each lookup throws IllegalStateException as soon as an id is absent or its view has the wrong
   * class; the fields assigned before that point keep their values.
   */
  @UiThread
  public ShopingFrament_ViewBinding(final ShopingFrament target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_zhiding, "field 'ivZhiding' and method 'onViewClicked'");
    target.ivZhiding = Utils.castView(view, R.id.iv_zhiding, "field 'ivZhiding'", ImageView.class);
    viewIvZhiding = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The three clickable views share this handler, which has only v to tell which view was
        // clicked.
        target.onViewClicked(v);
      }
    });
    // ivMessage and tvMessageNumber get no listener; the tap target is the enclosing rlMessage
    // bound below.
    target.ivMessage = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    target.tvMessageNumber = Utils.findRequiredViewAsType(source, R.id.tv_message_number, "field 'tvMessageNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_message, "field 'rlMessage' and method 'onViewClicked'");
    target.rlMessage = Utils.castView(view, R.id.rl_message, "field 'rlMessage'", RelativeLayout.class);
    viewRlMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvShoppingNumber = Utils.findRequiredViewAsType(source, R.id.tv_shopping_number, "field 'tvShoppingNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_headshoppingcar, "field 'rlHeadshoppingcar' and method 'onViewClicked'");
    target.rlHeadshoppingcar = Utils.castView(view, R.id.rl_headshoppingcar, "field 'rlHeadshoppingcar'", RelativeLayout.class);
    viewRlHeadshoppingcar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlTabtitle = Utils.findRequiredViewAsType(source, R.id.rl_tabtitle, "field 'rlTabtitle'", RelativeLayout.class);
    // The fragment's listView is bound to the id index_bottom_list.
    target.listView = Utils.findRequiredViewAsType(source, R.id.index_bottom_list, "field 'listView'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopingFrament target = this.target;
    // Nulling this.target first makes any later unbind() throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivZhiding = null;
    target.ivMessage = null;
    target.tvMessageNumber = null;
    target.rlMessage = null;
    target.tvTitle = null;
    target.tvShoppingNumber = null;
    target.rlHeadshoppingcar = null;
    target.rlTabtitle = null;
    target.listView = null;

    // Removing the listeners releases the closures over target, so the views no longer keep the
    // fragment alive.
    viewIvZhiding.setOnClickListener(null);
    viewIvZhiding = null;
    viewRlMessage.setOnClickListener(null);
    viewRlMessage = null;
    viewRlHeadshoppingcar.setOnClickListener(null);
    viewRlHeadshoppingcar = null;
  }
}
