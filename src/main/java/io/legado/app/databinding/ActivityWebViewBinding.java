/*
 * Inflates the web view screen and collects its five required child views into final fields. A
 * screen can then use the title bar, progress bar, web view and both container layouts directly.
 * inflate looks up each child in a fixed order and throws a NullPointerException naming the first
 * id it cannot find.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.legado.app.R;
import io.legado.app.ui.rss.read.VisibleWebView;
import io.legado.app.ui.widget.TitleBar;
import io.legado.app.ui.widget.anima.RefreshProgressBar;

public final class ActivityWebViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout customWebView;

  @NonNull
  public final ConstraintLayout llView;

  @NonNull
  public final RefreshProgressBar progressBar;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final VisibleWebView webView;

  public ActivityWebViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout customWebView, @NonNull ConstraintLayout llView,
      @NonNull RefreshProgressBar progressBar, @NonNull TitleBar titleBar,
      @NonNull VisibleWebView webView) {
    this.rootView = rootView;
    this.customWebView = customWebView;
    this.llView = llView;
    this.progressBar = progressBar;
    this.titleBar = titleBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach false leaves the root detached, so the caller must add getRoot to
    // a window or parent.
    View rootView = inflater.inflate(R.layout.activity_web_view, null, false);
    int id;
    // The labeled block lets any failed lookup jump to the shared error path below. id is set
    // before each lookup, so after a break it holds the id of the view that was not found.
    missingId: {
      id = R.id.custom_web_view;
      FrameLayout customWebView = ViewBindings.findChildViewById(rootView, id);
      if (customWebView == null) {
        break missingId;
      }

      id = R.id.ll_view;
      ConstraintLayout llView = ViewBindings.findChildViewById(rootView, id);
      if (llView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      RefreshProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.web_view;
      VisibleWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // This is reached only when all five lookups succeed. The cast throws ClassCastException if
      // the layout root is not a FrameLayout.
      return new ActivityWebViewBinding((FrameLayout) rootView, customWebView, llView, progressBar,
          titleBar, webView);
    }
    // For example, if custom_web_view and ll_view are found but progress_bar is not, id is
    // R.id.progress_bar here and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
