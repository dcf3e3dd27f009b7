/*
 * Fills eight view fields of TCLivePlayerActivity from its layout, hooks up the back arrow's tap,
 * and in unbind clears the fields and that listener. Every lookup throws when its id is missing or
 * has another type, so the layout must hold all eight views.
 */
package com.android.jinvovocni.live.ui;

import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.jinvovocni.R;

/**
 * Binds the live room's title bar and video views; the back button calls onViewClicked.
 */
public class TCLivePlayerActivity_ViewBinding implements Unbinder {
  private TCLivePlayerActivity target;

  private View ivLiveBackClickView;

  /**
   * Searches the whole window's decor view, so the activity's content view must already be set
   * when this runs.
   */
  @UiThread
  public TCLivePlayerActivity_ViewBinding(TCLivePlayerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TCLivePlayerActivity_ViewBinding(final TCLivePlayerActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_live_back, "field 'ivLiveBack' and method 'onViewClicked'");
    target.ivLiveBack = Utils.castView(view, R.id.iv_live_back, "field 'ivLiveBack'", ImageView.class);
    // Kept so that unbind can detach the listener, which holds a reference to the activity.
    ivLiveBackClickView = view;
    // The debouncing listener ignores further taps that arrive before the main thread has handled
    // the first one, so a double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.ivLiveAvatar = Utils.findRequiredViewAsType(source, R.id.iv_live_avatar, "field 'ivLiveAvatar'", ImageView.class);
    target.tvLiveTitle = Utils.findRequiredViewAsType(source, R.id.tv_live_title, "field 'tvLiveTitle'", TextView.class);
    target.tvLiveLooknum = Utils.findRequiredViewAsType(source, R.id.tv_live_looknum, "field 'tvLiveLooknum'", TextView.class);
    target.flLiveVideo = Utils.findRequiredViewAsType(source, R.id.fl_live_video, "field 'flLiveVideo'", FrameLayout.class);
    target.svLiveVideo = Utils.findRequiredViewAsType(source, R.id.sv_live_video, "field 'svLiveVideo'", SurfaceView.class);
    target.pbLiveLoading = Utils.findRequiredViewAsType(source, R.id.pb_live_loading, "field 'pbLiveLoading'", ProgressBar.class);
    target.tvLiveState = Utils.findRequiredViewAsType(source, R.id.tv_live_state, "field 'tvLiveState'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TCLivePlayerActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run, and a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLiveBack = null;
    target.ivLiveAvatar = null;
    target.tvLiveTitle = null;
    target.tvLiveLooknum = null;
    target.flLiveVideo = null;
    target.svLiveVideo = null;
    target.pbLiveLoading = null;
    target.tvLiveState = null;

    // Detaching the listener drops its reference to the activity.
    ivLiveBackClickView.setOnClickListener(null);
    ivLiveBackClickView = null;
  }
}
