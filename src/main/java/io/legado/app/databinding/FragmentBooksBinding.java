/*
 * Wraps a fragment's view that is already inflated, through bind. It looks up the bookshelf list
 * and the empty message once, in the constructor, so callers reach them without searching again.
 */
package io.legado.app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import io.legado.app.R;
import io.legado.app.ui.widget.recycler.RecyclerViewAtPager2;

/** Binds the book list of a bookshelf page and its empty message. */
public final class FragmentBooksBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerViewAtPager2 rvBookshelf;

  @NonNull
  public final TextView tvEmptyMsg;

  private FragmentBooksBinding(@NonNull View rootView) {
    this.rootView = rootView;
    // findViewById returns the first match under the root, so each id must be unique in this
    // layout to give the intended view.
    this.rvBookshelf = rootView.findViewById(R.id.rv_bookshelf);
    this.tvEmptyMsg = rootView.findViewById(R.id.tv_empty_msg);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBooksBinding bind(@NonNull View rootView) {
    return new FragmentBooksBinding(rootView);
  }
}
