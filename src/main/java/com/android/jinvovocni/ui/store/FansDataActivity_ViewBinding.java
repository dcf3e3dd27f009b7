/*
 * Connects FansDataActivity's annotated fields and its click handler to the views in its layout,
 * and can undo that link. The constructor looks up each required view under a source root and
 * stores it in the matching activity field. On the four clickable views it also attaches a
 * debouncing listener that forwards to onViewClicked, and it keeps those views so unbind can
 * detach them. unbind clears every field and listener and may be called only once.
 */
package com.android.jinvovocni.ui.store;

import android.view.View;
import android.widget.Button;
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
import com.android.jinvovocni.widget.XCRoundImageView;

public class FansDataActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a second unbind is detected.
   */
  private FansDataActivity target;

  /**
   * These four are kept only so unbind can remove their click listeners; they are the same views
   * stored in ivTitleBack, llRemarks, btnAddblacklst and btnDeletefans.
   */
  private View titleBackView;
  private View remarksView;
  private View addBlacklistView;
  private View deleteFansView;

  @UiThread
  public FansDataActivity_ViewBinding(FansDataActivity target) {
    // The window's decor view is the search root, so any id in the activity's whole window can be
    // found; the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FansDataActivity_ViewBinding(final FansDataActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id is
    // missing, and castView throws when the view has another type, so a layout mismatch fails at
    // bind time rather than at first use.
    target.ivImagem = Utils.findRequiredViewAsType(source, R.id.iv_imagem, "field 'ivImagem'", ImageView.class);
    View view;
    // The description names both the field and the method, so a missing id reports every binding
    // that depends on it.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClicked'");
    target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", LinearLayout.class);
    titleBackView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until it re-enables
    // itself on a later main-thread message, so taps arriving in that gap never reach
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", ImageView.class);
    target.llSsearch = Utils.findRequiredViewAsType(source, R.id.ll_ssearch, "field 'llSsearch'", LinearLayout.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", ImageView.class);
    target.llAdd = Utils.findRequiredViewAsType(source, R.id.ll_add, "field 'llAdd'", LinearLayout.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    target.fansName = Utils.findRequiredViewAsType(source, R.id.fans_name, "field 'fansName'", TextView.class);
    target.tvRemarks = Utils.findRequiredViewAsType(source, R.id.tv_remarks, "field 'tvRemarks'", TextView.class);
    target.setRemarks = Utils.findRequiredViewAsType(source, R.id.set_remarks, "field 'setRemarks'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_remarks, "field 'llRemarks' and method 'onViewClicked'");
    target.llRemarks = Utils.castView(view, R.id.ll_remarks, "field 'llRemarks'", LinearLayout.class);
    remarksView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // viewLine is declared as a plain View, so findRequiredView alone is enough and no cast check
    // is made.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.tvBrowseVolume = Utils.findRequiredViewAsType(source, R.id.tv_browse_volume, "field 'tvBrowseVolume'", TextView.class);
    target.llBrowseVolume = Utils.findRequiredViewAsType(source, R.id.ll_browse_volume, "field 'llBrowseVolume'", LinearLayout.class);
    target.tvBuy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    target.llBuy = Utils.findRequiredViewAsType(source, R.id.ll_buy, "field 'llBuy'", LinearLayout.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    target.llNumber = Utils.findRequiredViewAsType(source, R.id.ll_number, "field 'llNumber'", LinearLayout.class);
    target.llFansdata = Utils.findRequiredViewAsType(source, R.id.ll_fansdata, "field 'llFansdata'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_addblacklst, "field 'btnAddblacklst' and method 'onViewClicked'");
    target.btnAddblacklst = Utils.castView(view, R.id.btn_addblacklst, "field 'btnAddblacklst'", Button.class);
    addBlacklistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_deletefans, "field 'btnDeletefans' and method 'onViewClicked'");
    target.btnDeletefans = Utils.castView(view, R.id.btn_deletefans, "field 'btnDeletefans'", Button.class);
    deleteFansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The layout must hold an XCRoundImageView under fans_head, or castView throws during binding.
    target.fansHead = Utils.findRequiredViewAsType(source, R.id.fans_head, "field 'fansHead'", XCRoundImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The activity is copied to a local before the field is cleared, so the lines below can still
    // reach it.
    FansDataActivity target = this.target;
    // A second call fails here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, any code reading the activity's view fields gets null.
    target.ivImagem = null;
    target.ivTitleBack = null;
    target.tvLeftText = null;
    target.tvTitle = null;
    target.tvSearch = null;
    target.llSsearch = null;
    target.tvAdd = null;
    target.llAdd = null;
    target.tvRightText = null;
    target.fansName = null;
    target.tvRemarks = null;
    target.setRemarks = null;
    target.llRemarks = null;
    target.viewLine = null;
    target.tvBrowseVolume = null;
    target.llBrowseVolume = null;
    target.tvBuy = null;
    target.llBuy = null;
    target.tvComment = null;
    target.llComment = null;
    target.llNumber = null;
    target.llFansdata = null;
    target.btnAddblacklst = null;
    target.btnDeletefans = null;
    target.fansHead = null;

    // Removing the listeners drops each view's reference to its anonymous listener, which holds
    // the activity through target.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    remarksView.setOnClickListener(null);
    remarksView = null;
    addBlacklistView.setOnClickListener(null);
    addBlacklistView = null;
    deleteFansView.setOnClickListener(null);
    deleteFansView = null;
  }
}
