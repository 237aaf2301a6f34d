/*
 * The grid cell's layout is a single TextView, which serves as both the root and the name field.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import io.legado.app.R;

/** Binds a cell of the bookshelf grid: the book's name. */
public final class ItemBookshelfGridBinding implements ViewBinding {
  @NonNull
  public final TextView tvName;

  private ItemBookshelfGridBinding(@NonNull TextView tvName) {
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return tvName;
  }

  @NonNull
  public static ItemBookshelfGridBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The cast holds while the layout's root is a TextView. With attachToParent true the inflater
    // would return the parent, a ViewGroup, and the cast would throw.
    return new ItemBookshelfGridBinding((TextView) inflater.inflate(R.layout.item_bookshelf_grid, parent, attachToParent));
  }
}
