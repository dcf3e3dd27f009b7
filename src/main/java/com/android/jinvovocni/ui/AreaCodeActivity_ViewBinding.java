/*
 * Connects AreaCodeActivity's annotated fields and click handler to views found under a root view,
 * and releases them in unbind. The one-argument constructor uses the window's decor view as that
 * root. The two-argument constructor looks up each id, casts it to the field's type and stores it
 * in the activity. For the back and clear buttons it also installs a click listener that forwards
 * to onViewClicked. Those two views are kept so unbind can detach their listeners; unbind works
 * once and throws IllegalStateException on a second call.
 */
package com.android.jinvovocni.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.jinvovocni.R;
import com.android.jinvovocni.widget.areacode.view.WordsNavigation;

public class AreaCodeActivity_ViewBinding implements Unbinder {
  /**
   * Set until unbind; a null value marks the bindings as already cleared.
   */
  private AreaCodeActivity target;

  /**
   * Kept only so unbind can remove the click listener from the back button.
   */
  private View titleBackView;

  private View clearView;

  @UiThread
  public AreaCodeActivity_ViewBinding(AreaCodeActivity target) {
    // The decor view is the root of the whole window, so every id in the activity layout can be
    // found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AreaCodeActivity_ViewBinding(final AreaCodeActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent, using the description string to name the field and method in the
    // error; castView then checks the view's type.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClicked'");
    target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", LinearLayout.class);
    titleBackView = view;
    // The debouncing listener filters rapid repeated clicks before calling the activity's handler.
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
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ListView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.words = Utils.findRequiredViewAsType(source, R.id.words, "field 'words'", WordsNavigation.class);
    target.etSeach = Utils.findRequiredViewAsType(source, R.id.et_seach, "field 'etSeach'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_clenr, "field 'tvClenr' and method 'onViewClicked'");
    target.tvClenr = Utils.castView(view, R.id.tv_clenr, "field 'tvClenr'", TextView.class);
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets the activity's fields be cleared after this.target has been set to null.
    AreaCodeActivity target = this.target;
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
    target.list = null;
    target.tv = null;
    target.words = null;
    target.etSeach = null;
    target.tvClenr = null;

    // Removing the listeners stops the views from keeping a reference to the activity through the
    // anonymous classes.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    clearView.setOnClickListener(null);
    clearView = null;
  }
}
