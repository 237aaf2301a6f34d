package io.legado.app.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Has no bound views; getRoot always returns null.
 */
public final class TemplateTextSuggestionsBinding implements ViewBinding {
    @Override
    public final View getRoot() {
        return null;
    }
}
