/*
 * Connects the views of a PersonInfoActivity layout to the activity's fields and sends their
 * clicks back to it. The constructor finds each view by resource id under a root view, casts it to
 * the field's type and stores it on the target. Five of the views also get a debouncing click
 * listener that calls target.onViewClicked, and those five are remembered in the ...ClickView
 * fields. unbind may be called at most once: it nulls the target's fields and detaches those
 * listeners.
 */
package com.android.jinvovocni.ui.set;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.jinvovocni.R;
import com.android.jinvovocni.widget.XCRoundImageView;

public class PersonInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private PersonInfoActivity target;

  /**
   * The ...ClickView fields hold the same view objects that received listeners, so unbind can
   * still reach them after the target's fields are nulled.
   */
  private View layoutSettingReturnClickView;

  private View saveClickView;

  private View rlPhotoClickView;

  private View rlSexClickView;

  private View rlAgeClickView;

  @UiThread
  public PersonInfoActivity_ViewBinding(PersonInfoActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole window
    // content, which must already be in place or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonInfoActivity_ViewBinding(final PersonInfoActivity target, View source) {
    this.target = target;

    View view;
    // The description string only appears in the exception message when the id is missing or the
    // view has the wrong type; a required view that is not found throws instead of leaving the
    // field null.
    view = Utils.findRequiredView(source, R.id.layout_setting_return, "field 'layoutSettingReturn' and method 'onViewClicked'");
    target.layoutSettingReturn = Utils.castView(view, R.id.layout_setting_return, "field 'layoutSettingReturn'", ImageView.class);
    layoutSettingReturnClickView = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled. All five listeners call the same onViewClicked, passing the clicked view so its id
    // tells them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.textJoinOneTitle = Utils.findRequiredViewAsType(source, R.id.text_join_one_title, "field 'textJoinOneTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'onViewClicked'");
    target.save = Utils.castView(view, R.id.save, "field 'save'", TextView.class);
    saveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.imgPhoto = Utils.findRequiredViewAsType(source, R.id.img_photo, "field 'imgPhoto'", XCRoundImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_photo, "field 'rlPhoto' and method 'onViewClicked'");
    target.rlPhoto = Utils.castView(view, R.id.rl_photo, "field 'rlPhoto'", RelativeLayout.class);
    rlPhotoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // txtNiceName is cast to EditText, so the layout must have an EditText at this id or castView
    // throws.
    target.txtNiceName = Utils.findRequiredViewAsType(source, R.id.txt_nice_name, "field 'txtNiceName'", EditText.class);
    target.rlNiceName = Utils.findRequiredViewAsType(source, R.id.rl_nice_name, "field 'rlNiceName'", RelativeLayout.class);
    target.txtSex = Utils.findRequiredViewAsType(source, R.id.txt_sex, "field 'txtSex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_sex, "field 'rlSex' and method 'onViewClicked'");
    target.rlSex = Utils.castView(view, R.id.rl_sex, "field 'rlSex'", RelativeLayout.class);
    rlSexClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.txtAge = Utils.findRequiredViewAsType(source, R.id.txt_age, "field 'txtAge'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_age, "field 'rlAge' and method 'onViewClicked'");
    target.rlAge = Utils.castView(view, R.id.rl_age, "field 'rlAge'", RelativeLayout.class);
    rlAgeClickView = view;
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
    PersonInfoActivity target = this.target;
    // Calling unbind again on the same instance throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the other steps means a later call fails the check above even if a
    // step below throws.
    this.target = null;

    target.layoutSettingReturn = null;
    target.textJoinOneTitle = null;
    target.save = null;
    target.imgPhoto = null;
    target.rlPhoto = null;
    target.txtNiceName = null;
    target.rlNiceName = null;
    target.txtSex = null;
    target.rlSex = null;
    target.txtAge = null;
    target.rlAge = null;

    // Each anonymous listener captures the activity, so removing them means the views no longer
    // keep it reachable through those listeners.
    layoutSettingReturnClickView.setOnClickListener(null);
    layoutSettingReturnClickView = null;
    saveClickView.setOnClickListener(null);
    saveClickView = null;
    rlPhotoClickView.setOnClickListener(null);
    rlPhotoClickView = null;
    rlSexClickView.setOnClickListener(null);
    rlSexClickView = null;
    rlAgeClickView.setOnClickListener(null);
    rlAgeClickView = null;
  }
}
