/*
 * Connects the four views of a country row to the adapter's ViewHolder. The constructor stores the
 * letter header, the clickable row, the country name and the area code found under the source view
 * in the holder's fields. unbind drops the holder and nulls those fields.
 */
package com.android.jinvovocni.widget.areacode.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.jinvovocni.R;

/**
 * Binds the country row's views to the ViewHolder fields.
 */
public class MyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyAdapter.ViewHolder target;

  @UiThread
  public MyAdapter$ViewHolder_ViewBinding(MyAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup throw, naming the field in the
    // message.
    target.tvLetter = Utils.findRequiredViewAsType(source, R.id.tv_letter, "field 'tvLetter'", TextView.class);
    target.rlOnclick = Utils.findRequiredViewAsType(source, R.id.rl_onclick, "field 'rlOnclick'", RelativeLayout.class);
    target.tvCountryName = Utils.findRequiredViewAsType(source, R.id.tv_country_name, "field 'tvCountryName'", TextView.class);
    target.tvAreaCode = Utils.findRequiredViewAsType(source, R.id.tv_area_code, "field 'tvAreaCode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind throw at the check above.
    this.target = null;

    target.tvLetter = null;
    target.rlOnclick = null;
    target.tvCountryName = null;
    target.tvAreaCode = null;
  }
}
