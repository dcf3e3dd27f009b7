/*
 * Connects SeachActivity's @BindView fields and @OnClick method to its views. The constructor
 * finds each view by id under source, checks its type, stores it in the target's field, and sends
 * rl_message and tv_cancel clicks to onViewClicked through debouncing listeners. unbind reverses
 * this by clearing every field and removing both listeners, and it can be called only once.
 */
package com.android.jinvovocni.ui.store;

import android.view.View;
import android.widget.EditText;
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

public class SeachActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private SeachActivity target;

  /**
   * The two clickable views are kept so unbind can detach their listeners.
   */
  private View rlMessageClickView;
  private View tvCancelClickView;

  @UiThread
  public SeachActivity_ViewBinding(SeachActivity target) {
    // Uses the window's decor view as the root, so every id must be found in the activity's view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SeachActivity_ViewBinding(final SeachActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view is of another type. The quoted text names the field
    // in that error.
    target.ivMessage = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    target.tvMessageNumber = Utils.findRequiredViewAsType(source, R.id.tv_message_number, "field 'tvMessageNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_message, "field 'rlMessage' and method 'onViewClicked'");
    target.rlMessage = Utils.castView(view, R.id.rl_message, "field 'rlMessage'", RelativeLayout.class);
    rlMessageClickView = view;
    // DebouncingOnClickListener filters out rapid repeated clicks before forwarding to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvShoppingNumber = Utils.findRequiredViewAsType(source, R.id.tv_shopping_number, "field 'tvShoppingNumber'", TextView.class);
    target.rlHeadshoppingcar = Utils.findRequiredViewAsType(source, R.id.rl_headshoppingcar, "field 'rlHeadshoppingcar'", RelativeLayout.class);
    target.rlTabtitle = Utils.findRequiredViewAsType(source, R.id.rl_tabtitle, "field 'rlTabtitle'", RelativeLayout.class);
    target.etSeach = Utils.findRequiredViewAsType(source, R.id.et_seach, "field 'etSeach'", EditText.class);
    target.llSeach = Utils.findRequiredViewAsType(source, R.id.ll_seach, "field 'llSeach'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.searchCode = Utils.findRequiredViewAsType(source, R.id.search_code, "field 'searchCode'", LinearLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.index_bottom_list, "field 'listView'", XRecyclerView.class);
    target.rlHomeQrcode = Utils.findRequiredViewAsType(source, R.id.rl_home_qrcode, "field 'rlHomeQrcode'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeachActivity target = this.target;
    // A second call to unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMessage = null;
    target.tvMessageNumber = null;
    target.rlMessage = null;
    target.tvTitle = null;
    target.tvShoppingNumber = null;
    target.rlHeadshoppingcar = null;
    target.rlTabtitle = null;
    target.etSeach = null;
    target.llSeach = null;
    target.tvCancel = null;
    target.searchCode = null;
    target.listView = null;
    target.rlHomeQrcode = null;

    // Removing the listeners keeps the views from holding on to the activity through the click
    // callbacks.
    rlMessageClickView.setOnClickListener(null);
    rlMessageClickView = null;
    tvCancelClickView.setOnClickListener(null);
    tvCancelClickView = null;
  }
}
