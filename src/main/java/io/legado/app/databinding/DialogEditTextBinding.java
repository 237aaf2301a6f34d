/*
 * Inflates dialog_edit_text with no parent, then finds the edit field among the root's descendants
 * and stops at once if it is absent. The public constructor also lets a caller pair views it
 * already has.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import io.legado.app.R;

/**
 * Binds the one-field dialog layout: the root and its edit field.
 */
public final class DialogEditTextBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final EditText editView;

  public DialogEditTextBinding(@NonNull FrameLayout rootView, @NonNull EditText editView) {
    this.rootView = rootView;
    this.editView = editView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.dialog_edit_text, null, false);
    EditText editView = ViewBindings.findChildViewById(rootView, R.id.edit_view);
    // A missing view throws here with the id's resource name, rather than leaving null in a
    // non-null field.
    if (editView == null) {
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(R.id.edit_view));
    }
    // The cast assumes the layout's root is a FrameLayout. Any other root type throws
    // ClassCastException.
    return new DialogEditTextBinding((FrameLayout) rootView, editView);
  }
}
