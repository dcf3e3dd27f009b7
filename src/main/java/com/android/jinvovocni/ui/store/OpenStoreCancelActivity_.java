/*
 * Extends OpenStoreCancelActivity to bind its views and its order extra at runtime. During
 * onCreate, a notifier owned by this activity is swapped in so that init_ registers this activity
 * as listener and reads the "vkorderlist" extra before the superclass runs. Every setContentView
 * overload then fires the notifier, which calls onViewChanged to look up the widgets and attach
 * click handlers. The nested IntentBuilder_ builds the launching intent, carries the order as an
 * extra and starts this screen from a context, a platform fragment or a support fragment.
 */
package com.android.jinvovocni.ui.store;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.android.jinvovocni.R;
import com.android.jinvovocni.bean.Vkorderlist;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class OpenStoreCancelActivity_
  extends OpenStoreCancelActivity
  implements HasViews, OnViewChangedListener
{

  /**
   * Bundle key used by injectExtras_ when reading and by IntentBuilder_.vkorderlist when writing;
   * both sides must use this constant.
   */
  public static final String VKORDERLIST_EXTRA = "vkorderlist";
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The static current notifier is replaced only for the span of this call, so the registration
    // in init_ lands on this activity's own notifier. Extras are read before super.onCreate, so
    // the superclass already sees vkorderlist set.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    return findViewById(id);
  }

  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    injectExtras_();
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    // Views exist only once a layout is set, so view lookup waits until here; the other two
    // overloads do the same.
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params) {
    super.setContentView(view, params);
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view) {
    super.setContentView(view);
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  /**
   * A static helper to start this activity with an {@link Intent}.
   * Mainly syntactic sugar to avoid creating an {@link Intent} yourself.
   */
  public static IntentBuilder_ intent(Context context) {
    return new IntentBuilder_(context);
  }

  public static IntentBuilder_ intent(android.app.Fragment fragment) {
    return new IntentBuilder_(fragment);
  }

  public static IntentBuilder_ intent(androidx.fragment.app.Fragment fragment) {
    return new IntentBuilder_(fragment);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // These casts throw ClassCastException if the layout uses another widget type for an id; an id
    // absent from the layout leaves the field null.
    recycler_commodity = ((RecyclerView) hasViews.internalFindViewById(R.id.recycler_commodity));
    btn_cancel = ((Button) hasViews.internalFindViewById(R.id.btn_cancel));
    tv_chose = ((TextView) hasViews.internalFindViewById(R.id.tv_chose));
    {
      View view = hasViews.internalFindViewById(R.id.btn_cancel);
      // The null check lets a layout leave out a clickable view without a crash; both handlers
      // forward to the same onViewClick.
      if (view!= null) {
        view.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            onViewClick(view);
          }
        });
      }
    }
    {
      View view = hasViews.internalFindViewById(R.id.tv_chose);
      if (view!= null) {
        view.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            onViewClick(view);
          }
        });
      }
    }
  }

  private void injectExtras_() {
    Bundle extras_ = getIntent().getExtras();
    // With no extras or no such key, vkorderlist keeps whatever value it already had.
    if (extras_!= null) {
      if (extras_.containsKey(VKORDERLIST_EXTRA)) {
        vkorderlist = ((Vkorderlist)(extras_.getSerializable(VKORDERLIST_EXTRA)));
      }
    }
  }

  @Override
  public void setIntent(Intent newIntent) {
    // Reading extras again keeps vkorderlist in step with the replacing intent.
    super.setIntent(newIntent);
    injectExtras_();
  }

  /**
   * The class that helps to create an intent to start this activity.
   */
  public static class IntentBuilder_
      extends ActivityIntentBuilder<OpenStoreCancelActivity_.IntentBuilder_>
  {

    /**
     * At most one of these is set, by the matching constructor; startForResult uses them to decide
     * which component starts the activity.
     */
    private android.app.Fragment fragment_;
    private androidx.fragment.app.Fragment fragmentSupport_;

    public IntentBuilder_(Context context) {
      super(context, OpenStoreCancelActivity_.class);
    }

    public IntentBuilder_(android.app.Fragment fragment) {
      super(fragment.getActivity(), OpenStoreCancelActivity_.class);
      fragment_ = fragment;
    }

    public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
      super(fragment.getActivity(), OpenStoreCancelActivity_.class);
      fragmentSupport_ = fragment;
    }

    @Override
    public PostActivityStarter startForResult(int requestCode) {
      // Order of choice is support fragment, then platform fragment, then an Activity context. A
      // context that is not an Activity cannot receive a result, so it falls back to plain
      // startActivity and requestCode is not used.
      if (fragmentSupport_!= null) {
        fragmentSupport_.startActivityForResult(intent, requestCode);
      } else {
        if (fragment_ == null) {
          if (context instanceof Activity) {
            Activity activity = ((Activity) context);
            ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
          } else {
            context.startActivity(intent, lastOptions);
          }
        } else {
          fragment_.startActivityForResult(intent, requestCode, lastOptions);
        }
      }
      return new PostActivityStarter(context);
    }

    public OpenStoreCancelActivity_.IntentBuilder_ vkorderlist(Vkorderlist vkorderlist) {
      return super.extra(VKORDERLIST_EXTRA, vkorderlist);
    }

  }

}
