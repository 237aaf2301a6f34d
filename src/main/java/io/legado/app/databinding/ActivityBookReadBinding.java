/*
 * Holds the reader's views, found by id once in the private constructor. inflate is the only way
 * to build the binding. It inflates activity_book_read with no parent, so the inflater ignores the
 * root's layout attributes in the XML.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import io.legado.app.R;
import io.legado.app.ui.book.read.page.PageView;

/** Binds the reader: the chapter's name, its page, the loading mark, the chapter buttons, the font button and the refresh button. */
public final class ActivityBookReadBinding implements ViewBinding {
  @NonNull private final View rootView;
  @NonNull public final TextView tvChapterName;
  @NonNull public final PageView readView;
  @NonNull public final ProgressBar loading;
  @NonNull public final Button tvPre;
  @NonNull public final Button tvNext;
  @NonNull public final Button tvFont;
  @NonNull public final Button tvRefresh;

  /**
   * findViewById searches the whole tree under the root, so each id may sit at any depth but must
   * exist for its non-null field to hold a view.
   */
  private ActivityBookReadBinding(@NonNull View rootView) {
    this.rootView = rootView;
    this.tvChapterName = rootView.findViewById(R.id.tv_chapter_name);
    this.readView = rootView.findViewById(R.id.read_view);
    this.loading = rootView.findViewById(R.id.loading);
    this.tvPre = rootView.findViewById(R.id.tv_pre);
    this.tvNext = rootView.findViewById(R.id.tv_next);
    this.tvFont = rootView.findViewById(R.id.tv_font);
    this.tvRefresh = rootView.findViewById(R.id.tv_refresh);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookReadBinding inflate(@NonNull LayoutInflater inflater) {
    return new ActivityBookReadBinding(inflater.inflate(R.layout.activity_book_read, null, false));
  }
}
