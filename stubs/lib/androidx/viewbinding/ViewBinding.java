/* Stand-in for androidx.databinding:viewbinding (served only by Google's Maven): the interface that
   generated view binding classes implement. */
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
