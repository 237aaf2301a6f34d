/*
 * Wraps a view that is already inflated and looks up its image by id. bind is the only way to
 * build the binding, and it never inflates.
 */
package io.legado.app.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import io.legado.app.R;

/** Binds the verification code dialog: its image. */
public final class DialogVerificationCodeBinding implements ViewBinding {
  @NonNull private final View rootView;
  @NonNull public final ImageView imageView;

  private DialogVerificationCodeBinding(@NonNull View rootView) {
    this.rootView = rootView;
    // findViewById searches the whole tree under the root, so image_view may be nested at any
    // depth.
    this.imageView = rootView.findViewById(R.id.image_view);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVerificationCodeBinding bind(@NonNull View rootView) {
    return new DialogVerificationCodeBinding(rootView);
  }
}
