/*
 * Inflates one app log row and binds its message and time text views, so a list can fill a row
 * without repeated lookups. inflate looks up text_message and then text_time, and throws a
 * NullPointerException naming whichever id is missing first.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.legado.app.R;

public final class ItemAppLogBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView messageText;
    public final TextView timeText;

    public ItemAppLogBinding(LinearLayout root, TextView messageText, TextView timeText) {
        this.root = root;
        this.messageText = messageText;
        this.timeText = timeText;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static ItemAppLogBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent) {
        // Passing parent with attach false lets the row take layout params from the parent without
        // being added to it. parent may be null.
        View root = inflater.inflate(R.layout.item_app_log, parent, false);
        int id = R.id.text_message;
        TextView messageText = ViewBindings.findChildViewById(root, id);
        if (messageText != null) {
            // id changes only after text_message is found, so the error below names text_time only
            // when the second lookup fails.
            id = R.id.text_time;
            TextView timeText = ViewBindings.findChildViewById(root, id);
            if (timeText != null) {
                return new ItemAppLogBinding((LinearLayout) root, messageText, timeText);
            }
        }
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
