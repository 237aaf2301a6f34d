/*
 * The kind button's layout is a single TextView, kept as the root. getRoot returns it with its own
 * type, so callers can set its text directly.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import io.legado.app.R;

/** Binds a kind button: the layout is one TextView. */
public final class ItemFilletTextBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemFilletTextBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilletTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the inflater returns the parent rather than the TextView, and the
    // cast would fail for a ViewGroup parent.
    return new ItemFilletTextBinding((TextView) inflater.inflate(R.layout.item_fillet_text, parent, attachToParent));
  }
}
