/*
 * Connects CertificationSuccessActivity's annotated fields to the views of its layout, and later
 * disconnects them. Construction finds each view by id under a root view, checks that it has the
 * field's type and stores it in the activity. The back control also gets a click listener that
 * calls onViewClicked. unbind clears every field and that listener, and it may run only once per
 * instance.
 */
package com.android.jinvovocni.ui.certification;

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

public class CertificationSuccessActivity_ViewBinding implements Unbinder {
  private CertificationSuccessActivity target;

  /**
   * Kept separately so that unbind can still detach the click listener after the activity's field
   * has been set to null.
   */
  private View ivTitleBackView;

  @UiThread
  public CertificationSuccessActivity_ViewBinding(CertificationSuccessActivity target) {
    // Uses the window's decor view as the search root, so a view anywhere in the activity's window
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CertificationSuccessActivity_ViewBinding(final CertificationSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws with the field and method names if the id is absent, so a layout change fails at bind
    // time rather than as a later null.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClicked'");
    target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", LinearLayout.class);
    ivTitleBackView = view;
    // Debouncing drops clicks that arrive in quick succession, so repeated taps do not call
    // onViewClicked several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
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
  }

  @Override
  @CallSuper
  public void unbind() {
    CertificationSuccessActivity target = this.target;
    // A second unbind throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleBack = null;
    target.tvLeftText = null;
    target.tvTitle = null;
    target.tvSearch = null;
    target.llSsearch = null;
    target.tvAdd = null;
    target.llAdd = null;
    target.tvRightText = null;
    target.rlTabtitle = null;

    // Removes the anonymous listener, which captures the activity, so the view no longer refers
    // back to it.
    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
  }
}
