/*
 * Connects CashActivity's annotated fields and its click handler to the view tree. The constructor
 * finds each view by id in source and assigns it to the matching field, failing with the quoted
 * field description when the view is absent or of the wrong type. The four clickable views get
 * listeners that forward to onViewClicked and are kept so unbind can detach them. unbind nulls
 * every bound field, and a second call throws.
 */
package com.android.jinvovocni.ui.store;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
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
import com.android.jinvovocni.widget.passexit.PasswordEditText;

public class CashActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a repeated unbind is detected.
   */
  private CashActivity target;

  /**
   * Kept only so unbind can remove the listener set in the constructor; the three fields below
   * serve the same role.
   */
  private View rlMessageView;

  private View btnCashView;

  private View btnCommitView;

  private View llKaihuhangView;

  @UiThread
  public CashActivity_ViewBinding(CashActivity target) {
    // Searches from the activity window's decor view, so any view in the window's hierarchy can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashActivity_ViewBinding(final CashActivity target, View source) {
    this.target = target;

    View view;
    target.passwordEditText = Utils.findRequiredViewAsType(source, R.id.password_edit_text, "field 'passwordEditText'", PasswordEditText.class);
    target.ivMessage = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    target.tvMessageNumber = Utils.findRequiredViewAsType(source, R.id.tv_message_number, "field 'tvMessageNumber'", TextView.class);
    // For views that need both a field and a click handler, the view is found once and then cast,
    // with a description naming both.
    view = Utils.findRequiredView(source, R.id.rl_message, "field 'rlMessage' and method 'onViewClicked'");
    target.rlMessage = Utils.castView(view, R.id.rl_message, "field 'rlMessage'", RelativeLayout.class);
    rlMessageView = view;
    // DebouncingOnClickListener ignores clicks that come in right after one it has just handled,
    // so rapid repeated taps are not all passed to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvShoppingNumber = Utils.findRequiredViewAsType(source, R.id.tv_shopping_number, "field 'tvShoppingNumber'", TextView.class);
    target.rlHeadshoppingcar = Utils.findRequiredViewAsType(source, R.id.rl_headshoppingcar, "field 'rlHeadshoppingcar'", RelativeLayout.class);
    target.rlTabtitle = Utils.findRequiredViewAsType(source, R.id.rl_tabtitle, "field 'rlTabtitle'", RelativeLayout.class);
    target.tvJine = Utils.findRequiredViewAsType(source, R.id.tv_jine, "field 'tvJine'", TextView.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", LinearLayout.class);
    target.etCash = Utils.findRequiredViewAsType(source, R.id.et_cash, "field 'etCash'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_cash, "field 'btnCash' and method 'onViewClicked'");
    target.btnCash = Utils.castView(view, R.id.btn_cash, "field 'btnCash'", Button.class);
    btnCashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCarid = Utils.findRequiredViewAsType(source, R.id.tv_carid, "field 'tvCarid'", TextView.class);
    target.etChoice = Utils.findRequiredViewAsType(source, R.id.et_choice, "field 'etChoice'", EditText.class);
    target.etKhwangdian = Utils.findRequiredViewAsType(source, R.id.et_khwangdian, "field 'etKhwangdian'", EditText.class);
    target.etYinghkh = Utils.findRequiredViewAsType(source, R.id.et_yinghkh, "field 'etYinghkh'", EditText.class);
    target.cbCheck = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'cbCheck'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_kaihuhang, "field 'llKaihuhang' and method 'onViewClicked'");
    target.llKaihuhang = Utils.castView(view, R.id.ll_kaihuhang, "field 'llKaihuhang'", LinearLayout.class);
    llKaihuhangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Found in the same source tree; if the ll_daikou id is absent, the whole binding fails with
    // an exception.
    target.ll_daikou = Utils.findRequiredViewAsType(source, R.id.ll_daikou, "field 'll_daikou'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CashActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running the cleanup again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, any use of these fields in CashActivity finds null.
    target.passwordEditText = null;
    target.ivMessage = null;
    target.tvMessageNumber = null;
    target.rlMessage = null;
    target.tvTitle = null;
    target.tvShoppingNumber = null;
    target.rlHeadshoppingcar = null;
    target.rlTabtitle = null;
    target.tvJine = null;
    target.rlHead = null;
    target.etCash = null;
    target.btnCash = null;
    target.tvName = null;
    target.tvCarid = null;
    target.etChoice = null;
    target.etKhwangdian = null;
    target.etYinghkh = null;
    target.cbCheck = null;
    target.btnCommit = null;
    target.llKaihuhang = null;
    target.ll_daikou = null;

    // Listeners are removed from the kept views as well, because each listener holds a reference
    // to the activity.
    rlMessageView.setOnClickListener(null);
    rlMessageView = null;
    btnCashView.setOnClickListener(null);
    btnCashView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
    llKaihuhangView.setOnClickListener(null);
    llKaihuhangView = null;
  }
}
