/*
 * Connects LanguageSelectionActivity's tvSelectLanguage and rvLanguage fields to the views with
 * those ids, failing at once if either is missing or of the wrong type. The one-argument
 * constructor uses the window's decor view as the root to search. Unbind sets both fields to null
 * and may run only once; a second call throws IllegalStateException.
 */
package com.elrotix.fooddeliverypatner.view.LanguageSelection;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotix.fooddeliverypatner.R;

public class LanguageSelectionActivity_ViewBinding implements Unbinder {
  private LanguageSelectionActivity target;

  @UiThread
  public LanguageSelectionActivity_ViewBinding(LanguageSelectionActivity target) {
    // The activity's whole window is the search root, so the ids can be anywhere in its content
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LanguageSelectionActivity_ViewBinding(LanguageSelectionActivity target, View source) {
    this.target = target;

    target.tvSelectLanguage = Utils.findRequiredViewAsType(source, R.id.tvSelectLanguage, "field 'tvSelectLanguage'", TextView.class);
    target.rvLanguage = Utils.findRequiredViewAsType(source, R.id.rvLanguage, "field 'rvLanguage'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LanguageSelectionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSelectLanguage = null;
    target.rvLanguage = null;
  }
}
