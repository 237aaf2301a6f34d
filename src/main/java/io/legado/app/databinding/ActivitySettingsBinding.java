/*
 * Wraps the inflated settings layout so callers reach its root LinearLayout and fragment holder
 * without their own lookups. inflate builds the view tree and passes it to bind, which does the
 * lookup and the null check.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import io.legado.app.R;

/**
 * Binds the settings screen layout: the root and the fragment container, found by id.
 */
public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  public ActivitySettingsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach false gives a detached root with no parent layout params, so the
    // caller must attach getRoot itself.
    return bind(inflater.inflate(R.layout.activity_settings, null, false));
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // The container field is filled from id settings, not from an id named container.
    FrameLayout container = ViewBindings.findChildViewById(rootView, R.id.settings);
    if (container == null) {
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(R.id.settings));
    }
    return new ActivitySettingsBinding((LinearLayout) rootView, container);
  }
}
