/*
 * Inflates one explore-list row and keeps its title line, name, status icon, loading spinner and
 * flexbox, found once by id. inflate passes parent and attachToParent straight to LayoutInflater.
 * With false, a list adapter gets a row carrying its parent's layout parameters but not yet added
 * to it.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.google.android.flexbox.FlexboxLayout;
import io.legado.app.R;
import io.legado.app.ui.widget.anima.RotateLoading;

/** Binds a row of the explore list: the title line and the flexbox of its kinds. */
public final class IbrowserItemFindBookBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final RotateLoading rotateLoading;

  @NonNull
  public final FlexboxLayout flexbox;

  private IbrowserItemFindBookBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.llTitle = rootView.findViewById(R.id.ll_title);
    this.tvName = rootView.findViewById(R.id.tv_name);
    this.ivStatus = rootView.findViewById(R.id.iv_status);
    this.rotateLoading = rootView.findViewById(R.id.rotate_loading);
    this.flexbox = rootView.findViewById(R.id.flexbox);
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static IbrowserItemFindBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the inflater returns the parent instead of the row. This binding
    // therefore expects false, so the cast and the id lookups apply to the row itself.
    View root = inflater.inflate(R.layout.ibrowser_item_find_book, parent, attachToParent);
    return new IbrowserItemFindBookBinding((LinearLayout) root);
  }
}
