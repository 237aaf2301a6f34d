/*
 * Long-press handler for a grid book item that forwards its stored position to the adapter's
 * callBack, cast to MyBookshelfFragment2, and consumes the event.
 */
package io.legado.app.ui.ibrowser.bookshelf.style2;

import android.view.View;

public final class GridBookLongClickListener implements View.OnLongClickListener {
    public final int mode;
    public final MyBooksAdapterGrid adapter;
    public final int position;

    public GridBookLongClickListener(MyBooksAdapterGrid adapter, int position, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final boolean onLongClick(View view) {
        // Mode 0 and every other mode take the same action, calling onBookLongClick(position) and
        // returning true; a callBack of any other type throws ClassCastException.
        switch (this.mode) {
            case 0:
                ((MyBookshelfFragment2) this.adapter.callBack).onBookLongClick(this.position);
                return true;
            default:
                ((MyBookshelfFragment2) this.adapter.callBack).onBookLongClick(this.position);
                return true;
        }
    }
}
