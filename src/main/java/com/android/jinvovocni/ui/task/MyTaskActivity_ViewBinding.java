/*
 * Links MyTaskActivity's annotated fields to the views in its layout and routes taps on the back
 * control and the sign-in button to onViewClicked. The constructor looks up each view by id,
 * checks its type, and stores it in the matching field. For the two clickable views it also keeps
 * the view in a field of its own so that unbind can detach the listener later. unbind clears every
 * field and both listeners, and may be called only once.
 */
package com.android.jinvovocni.ui.task;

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

public class MyTaskActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private MyTaskActivity target;

  /**
   * Kept only so that unbind can remove the click listener from this view.
   */
  private View ivTitleBackView;

  /**
   * Kept only so that unbind can remove the click listener from the sign-in button.
   */
  private View tvCommitView;

  @UiThread
  public MyTaskActivity_ViewBinding(MyTaskActivity target) {
    // Uses the window's decor view as the root, so every id is looked up across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyTaskActivity_ViewBinding(final MyTaskActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception carrying the given description when the id is
    // absent under source or the view has a different type, so a layout change that drops or
    // retypes one of these views stops binding here.
    target.tvTaskcontent = Utils.findRequiredViewAsType(source, R.id.tv_taskcontent, "field 'tvTaskcontent'", TextView.class);
    // Lookup and cast are split for clickable views, because the untyped view is also needed to
    // attach and later remove the listener.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClicked'");
    target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", LinearLayout.class);
    ivTitleBackView = view;
    // The debouncing listener briefly ignores further clicks after one is delivered, so a quick
    // double tap on back or sign-in reaches onViewClicked once.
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
    target.tvPttask = Utils.findRequiredViewAsType(source, R.id.tv_pttask, "field 'tvPttask'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // The sign-in button is bound the same way as the back control, with its own listener.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The remaining views are only stored; none of them get a listener.
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.ivImage1 = Utils.findRequiredViewAsType(source, R.id.iv_image1, "field 'ivImage1'", ImageView.class);
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tvTitle1'", TextView.class);
    target.tvContent1 = Utils.findRequiredViewAsType(source, R.id.tv_content1, "field 'tvContent1'", TextView.class);
    target.tvCommit1 = Utils.findRequiredViewAsType(source, R.id.tv_commit1, "field 'tvCommit1'", TextView.class);
    target.tvState1 = Utils.findRequiredViewAsType(source, R.id.tv_state1, "field 'tvState1'", TextView.class);
    target.ivImage2 = Utils.findRequiredViewAsType(source, R.id.iv_image2, "field 'ivImage2'", ImageView.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tvTitle2'", TextView.class);
    target.tvContent2 = Utils.findRequiredViewAsType(source, R.id.tv_content2, "field 'tvContent2'", TextView.class);
    target.tvCommit2 = Utils.findRequiredViewAsType(source, R.id.tv_commit2, "field 'tvCommit2'", TextView.class);
    target.tvState2 = Utils.findRequiredViewAsType(source, R.id.tv_state2, "field 'tvState2'", TextView.class);
    target.ivImage3 = Utils.findRequiredViewAsType(source, R.id.iv_image3, "field 'ivImage3'", ImageView.class);
    target.tvTitle3 = Utils.findRequiredViewAsType(source, R.id.tv_title3, "field 'tvTitle3'", TextView.class);
    target.tvContent3 = Utils.findRequiredViewAsType(source, R.id.tv_content3, "field 'tvContent3'", TextView.class);
    target.tvCommit3 = Utils.findRequiredViewAsType(source, R.id.tv_commit3, "field 'tvCommit3'", TextView.class);
    target.tvState3 = Utils.findRequiredViewAsType(source, R.id.tv_state3, "field 'tvState3'", TextView.class);
    target.tvSktask = Utils.findRequiredViewAsType(source, R.id.tv_sktask, "field 'tvSktask'", TextView.class);
    target.tvMs = Utils.findRequiredViewAsType(source, R.id.tv_ms, "field 'tvMs'", TextView.class);
    target.ivFl = Utils.findRequiredViewAsType(source, R.id.iv_fl, "field 'ivFl'", ImageView.class);
    target.tvFenliul = Utils.findRequiredViewAsType(source, R.id.tv_fenliul, "field 'tvFenliul'", TextView.class);
    target.fllState = Utils.findRequiredViewAsType(source, R.id.fll_state, "field 'fllState'", TextView.class);
    target.tvTaskone = Utils.findRequiredViewAsType(source, R.id.tv_taskone, "field 'tvTaskone'", TextView.class);
    target.tvTaskoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_taskone_number, "field 'tvTaskoneNumber'", TextView.class);
    target.tvTasktwo = Utils.findRequiredViewAsType(source, R.id.tv_tasktwo, "field 'tvTasktwo'", TextView.class);
    target.tvTasktwoNumber = Utils.findRequiredViewAsType(source, R.id.tv_tasktwo_number, "field 'tvTasktwoNumber'", TextView.class);
    target.tvTaskthree = Utils.findRequiredViewAsType(source, R.id.tv_taskthree, "field 'tvTaskthree'", TextView.class);
    target.tvTaskthreeNumber = Utils.findRequiredViewAsType(source, R.id.tv_taskthree_number, "field 'tvTaskthreeNumber'", TextView.class);
    target.tvQdtitle = Utils.findRequiredViewAsType(source, R.id.tv_qdtitle, "field 'tvQdtitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTaskActivity target = this.target;
    // A second call throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views, so a later call fails at the check above even if
    // clearing the views throws.
    this.target = null;

    // Nulling every bound field lets the activity drop its references to the view tree.
    target.tvTaskcontent = null;
    target.ivTitleBack = null;
    target.tvLeftText = null;
    target.tvTitle = null;
    target.tvSearch = null;
    target.llSsearch = null;
    target.tvAdd = null;
    target.llAdd = null;
    target.tvRightText = null;
    target.rlTabtitle = null;
    target.tvPttask = null;
    target.ivImage = null;
    target.tvContent = null;
    target.tvCommit = null;
    target.tvState = null;
    target.ivImage1 = null;
    target.tvTitle1 = null;
    target.tvContent1 = null;
    target.tvCommit1 = null;
    target.tvState1 = null;
    target.ivImage2 = null;
    target.tvTitle2 = null;
    target.tvContent2 = null;
    target.tvCommit2 = null;
    target.tvState2 = null;
    target.ivImage3 = null;
    target.tvTitle3 = null;
    target.tvContent3 = null;
    target.tvCommit3 = null;
    target.tvState3 = null;
    target.tvSktask = null;
    target.tvMs = null;
    target.ivFl = null;
    target.tvFenliul = null;
    target.fllState = null;
    target.tvTaskone = null;
    target.tvTaskoneNumber = null;
    target.tvTasktwo = null;
    target.tvTasktwoNumber = null;
    target.tvTaskthree = null;
    target.tvTaskthreeNumber = null;
    target.tvQdtitle = null;

    // Both listeners capture the activity, so they are removed from the views before the saved
    // view references are dropped.
    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
