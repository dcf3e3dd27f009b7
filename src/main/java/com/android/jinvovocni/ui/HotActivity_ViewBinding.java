/*
 * Connects the views of HotActivity's layout to its fields, and sends taps on the message area and
 * the cart area to its onViewClicked. The constructor finds each view by id under a root view,
 * checks its type and assigns it. unbind nulls every bound field and removes the two listeners,
 * and it throws if called a second time.
 */
package com.android.jinvovocni.ui;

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

public class HotActivity_ViewBinding implements Unbinder {
  /**
   * unbind clears this field, so a null value means the bindings were already released.
   */
  private HotActivity target;

  /**
   * Kept so unbind can detach the listener after the activity's field has been cleared.
   */
  private View viewRlMessage;

  private View viewRlHeadshoppingcar;

  @UiThread
  public HotActivity_ViewBinding(HotActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotActivity_ViewBinding(final HotActivity target, View source) {
    this.target = target;

    View view;
    target.ivMessage = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    target.tvMessageNumber = Utils.findRequiredViewAsType(source, R.id.tv_message_number, "field 'tvMessageNumber'", TextView.class);
    // A missing id, or a view of another class, makes binding fail here with the field name in the
    // message.
    view = Utils.findRequiredView(source, R.id.rl_message, "field 'rlMessage' and method 'onViewClicked'");
    target.rlMessage = Utils.castView(view, R.id.rl_message, "field 'rlMessage'", RelativeLayout.class);
    viewRlMessage = view;
    // Debounced, so rapid repeated taps reach the activity once.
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
    // listView must be an XRecyclerView, because HotActivity calls its refresh and load-more
    // methods.
    target.listView = Utils.findRequiredViewAsType(source, R.id.index_bottom_list, "field 'listView'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMessage = null;
    target.tvMessageNumber = null;
    target.rlMessage = null;
    target.tvTitle = null;
    target.tvShoppingNumber = null;
    target.rlHeadshoppingcar = null;
    target.rlTabtitle = null;
    target.listView = null;

    // Removing the listeners drops the anonymous objects that reference the activity.
    viewRlMessage.setOnClickListener(null);
    viewRlMessage = null;
    viewRlHeadshoppingcar.setOnClickListener(null);
    viewRlHeadshoppingcar = null;
  }
}
