/*
 * Binds the views of a ShopOpeningAndActivity layout to that activity's fields, wires click
 * handlers on two of them, and undoes all of it in unbind. The one-argument constructor passes the
 * window's decor view to the two-argument one, so the content view must already be set when it
 * runs. Each lookup fails at once if its id is absent or its view has another class. The two
 * clickable views are also kept in this object's own fields so unbind can still detach their
 * listeners, and unbind may be called only once.
 */
package com.android.jinvovocni.ui.store;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.jinvovocni.R;
import com.android.jinvovocni.widget.xrecycleview.XRecyclerView;

public class ShopOpeningAndActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bound views; unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private ShopOpeningAndActivity target;

  /**
   * Kept apart from the activity's field so unbind can remove the listener after that field has
   * been cleared.
   */
  private View tvClenrView;

  private View ivTitleBackView;

  @UiThread
  public ShopOpeningAndActivity_ViewBinding(ShopOpeningAndActivity target) {
    // The decor view holds the whole window hierarchy, so every id below is searched from the top.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopOpeningAndActivity_ViewBinding(final ShopOpeningAndActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from source or the view is not of the given
    // class, and the quoted text names the field in that error.
    target.rbOpenstore = Utils.findRequiredViewAsType(source, R.id.rb_openstore, "field 'rbOpenstore'", RadioButton.class);
    target.rbUm = Utils.findRequiredViewAsType(source, R.id.rb_um, "field 'rbUm'", RadioButton.class);
    target.rgTabBar = Utils.findRequiredViewAsType(source, R.id.rg_tab_bar, "field 'rgTabBar'", RadioGroup.class);
    target.llFl = Utils.findRequiredViewAsType(source, R.id.ll_fl, "field 'llFl'", LinearLayout.class);
    target.llSsearch = Utils.findRequiredViewAsType(source, R.id.ll_ssearch, "field 'llSsearch'", LinearLayout.class);
    target.etSeach = Utils.findRequiredViewAsType(source, R.id.et_seach, "field 'etSeach'", EditText.class);
    target.searchCode = Utils.findRequiredViewAsType(source, R.id.search_code, "field 'searchCode'", LinearLayout.class);
    View view;
    // Lookup and cast are split here because the raw view is also needed to attach the listener
    // and to keep for unbind.
    view = Utils.findRequiredView(source, R.id.tv_clenr, "field 'tvClenr' and method 'onViewClicked'");
    target.tvClenr = Utils.castView(view, R.id.tv_clenr, "field 'tvClenr'", TextView.class);
    tvClenrView = view;
    // Both clickable views call the same onViewClicked, which must tell them apart by the view it
    // is passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.lv_menu = Utils.findRequiredViewAsType(source, R.id.recycler_classification, "field 'lv_menu'", ListView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.recycler_commodity, "field 'listView'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClicked'");
    target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", LinearLayout.class);
    ivTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", ImageView.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", ImageView.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    target.tvCdTotal = Utils.findRequiredViewAsType(source, R.id.tv_cdTotal, "field 'tvCdTotal'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopOpeningAndActivity target = this.target;
    // Guards against a double unbind: this.target is cleared just below, so a second call stops
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbOpenstore = null;
    target.rbUm = null;
    target.rgTabBar = null;
    target.llFl = null;
    target.llSsearch = null;
    target.etSeach = null;
    target.searchCode = null;
    target.tvClenr = null;
    target.lv_menu = null;
    target.listView = null;
    target.ivTitleBack = null;
    target.tvLeftText = null;
    target.tvTitle = null;
    target.tvSearch = null;
    target.tvAdd = null;
    target.tvRightText = null;
    target.tvCdTotal = null;

    // Each listener holds the activity through its captured target, so removing it releases the
    // activity along with the views.
    tvClenrView.setOnClickListener(null);
    tvClenrView = null;
    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
  }
}
