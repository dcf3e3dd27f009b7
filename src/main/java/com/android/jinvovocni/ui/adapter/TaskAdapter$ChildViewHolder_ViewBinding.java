/*
 * Binds the six view fields of a TaskAdapter row holder to views found by id in an inflated row,
 * and clears them in unbind. Every lookup throws if its id is missing or its view is of another
 * class, so the item_task layout must contain all six ids.
 */
package com.android.jinvovocni.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.jinvovocni.R;

public class TaskAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, so a second unbind throws instead of clearing the fields twice.
   */
  private TaskAdapter.ChildViewHolder target;

  @UiThread
  public TaskAdapter$ChildViewHolder_ViewBinding(TaskAdapter.ChildViewHolder target, View source) {
    this.target = target;

    // The quoted field name appears in the exception message when a lookup fails.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.rlOnclick = Utils.findRequiredViewAsType(source, R.id.rl_onclick, "field 'rlOnclick'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskAdapter.ChildViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.tvCommit = null;
    target.tvState = null;
    target.rlOnclick = null;
  }
}
