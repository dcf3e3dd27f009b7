/*
 * Fills the three Button fields of a PictureDialog.ViewHolder from the inflated picture dialog
 * view, and empties them again on unbind.
 */
package com.android.jinvovocni.widget;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.jinvovocni.R;

public class PictureDialog$ViewHolder_ViewBinding implements Unbinder {
  private PictureDialog.ViewHolder target;

  @UiThread
  public PictureDialog$ViewHolder_ViewBinding(PictureDialog.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent from source or the view is not a Button, and puts the
    // quoted field name in the message, so a layout without these ids fails while the holder is
    // being built.
    target.choosingAlbums = Utils.findRequiredViewAsType(source, R.id.choosing_albums, "field 'choosingAlbums'", Button.class);
    target.choosingPhotograph = Utils.findRequiredViewAsType(source, R.id.choosing_Photograph, "field 'choosingPhotograph'", Button.class);
    target.cancle = Utils.findRequiredViewAsType(source, R.id.cancle, "field 'cancle'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PictureDialog.ViewHolder target = this.target;
    // The first unbind sets target to null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.choosingAlbums = null;
    target.choosingPhotograph = null;
    target.cancle = null;
  }
}
