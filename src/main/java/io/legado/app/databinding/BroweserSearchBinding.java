/*
 * Declares a ViewBinding type that holds no views; its getRoot returns null.
 */
package io.legado.app.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class BroweserSearchBinding implements ViewBinding {
    @Override
    public final View getRoot() {
        return null;
    }
}
