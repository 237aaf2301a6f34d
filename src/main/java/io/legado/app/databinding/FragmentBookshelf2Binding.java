/*
 * Binds an already inflated bookshelf layout, finding the refresh layout, book list, title bar and
 * empty message text under a ConstraintLayout root. The caller inflates the view and passes it to
 * bind. bind checks each child in turn and throws a NullPointerException naming the first id it
 * cannot find.
 */
package io.legado.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.legado.app.R;
import io.legado.app.ui.widget.TitleBar;
import io.legado.app.ui.widget.recycler.RecyclerViewAtPager2;

public final class FragmentBookshelf2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerViewAtPager2 bookshelfList;

  @NonNull
  public final TextView emptyMessage;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TitleBar titleBar;

  /**
   * The parameter order is root, refreshLayout, bookshelfList, titleBar, emptyMessage, which
   * differs from the field order, so positional callers must follow the parameters.
   */
  public FragmentBookshelf2Binding(@NonNull ConstraintLayout rootView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerViewAtPager2 bookshelfList,
      @NonNull TitleBar titleBar, @NonNull TextView emptyMessage) {
    this.rootView = rootView;
    this.bookshelfList = bookshelfList;
    this.emptyMessage = emptyMessage;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookshelf2Binding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup, so a break leaves id pointing at the view that was
    // not found. For example, a layout lacking tv_empty_msg passes three checks and reports
    // tv_empty_msg.
    missingId: {
      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_bookshelf;
      RecyclerViewAtPager2 bookshelfList = ViewBindings.findChildViewById(rootView, id);
      if (bookshelfList == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_empty_msg;
      TextView emptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyMessage == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new FragmentBookshelf2Binding((ConstraintLayout) rootView, refreshLayout, bookshelfList,
          titleBar, emptyMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
