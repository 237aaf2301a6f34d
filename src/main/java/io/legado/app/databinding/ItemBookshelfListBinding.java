/*
 * Inflates one bookshelf list row and looks up its four text fields by id once, in the
 * constructor, so an adapter can fill them without searching again.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import io.legado.app.R;

/** Binds a row of the bookshelf list: name, author, latest chapter and when it was updated. */
public final class ItemBookshelfListBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvLast;

  @NonNull
  public final TextView tvLastUpdateTime;

  private ItemBookshelfListBinding(@NonNull View rootView) {
    this.rootView = rootView;
    this.tvName = rootView.findViewById(R.id.tv_name);
    this.tvAuthor = rootView.findViewById(R.id.tv_author);
    this.tvLast = rootView.findViewById(R.id.tv_last);
    this.tvLastUpdateTime = rootView.findViewById(R.id.tv_last_update_time);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookshelfListBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The root is kept as a plain View, so any root type works. With attachToParent true the
    // inflater returns the parent, and the ids are then looked up under the parent rather than
    // under the new row.
    return new ItemBookshelfListBinding(inflater.inflate(R.layout.item_bookshelf_list, parent, attachToParent));
  }
}
