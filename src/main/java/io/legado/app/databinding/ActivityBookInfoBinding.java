package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import io.legado.app.R;
import io.legado.app.ui.widget.LabelsBar;

/**
 * Binds the book info page. Its fields are named as its readers name them: q the name, k the
 * author, r the source, p the latest chapter, n the group, f the kinds, o the intro and h the
 * actions, which an audio book does not show.
 */
public final class ActivityBookInfoBinding implements ViewBinding {
  @NonNull private final View rootView;
  @NonNull public final TextView q;
  @NonNull public final TextView k;
  @NonNull public final TextView r;
  @NonNull public final TextView p;
  @NonNull public final TextView n;
  @NonNull public final LabelsBar f;
  @NonNull public final TextView o;
  @Nullable public final View h;
  @NonNull public final TextView tvToc;
  @NonNull public final Button tvShelf;
  @NonNull public final Button tvRefresh;
  @NonNull public final Button tvRead;

  private ActivityBookInfoBinding(@NonNull View rootView) {
    this.rootView = rootView;
    this.q = rootView.findViewById(R.id.q);
    this.k = rootView.findViewById(R.id.k);
    this.r = rootView.findViewById(R.id.r);
    this.p = rootView.findViewById(R.id.p);
    this.n = rootView.findViewById(R.id.n);
    this.f = rootView.findViewById(R.id.f);
    this.o = rootView.findViewById(R.id.o);
    this.h = rootView.findViewById(R.id.h);
    this.tvToc = rootView.findViewById(R.id.tv_toc);
    this.tvShelf = rootView.findViewById(R.id.tv_shelf);
    this.tvRefresh = rootView.findViewById(R.id.tv_refresh);
    this.tvRead = rootView.findViewById(R.id.tv_read);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return new ActivityBookInfoBinding(inflater.inflate(R.layout.activity_book_info, null, false));
  }
}
