package app.ui.listener;

import android.view.View;

/**
 * Forwards a click to the callback together with the fixed id given at construction.
 */
public final class ClickListener implements android.view.View.OnClickListener {

    public final ClickCallback callback;
    public final int position;

    public ClickListener(ClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // callback must be non-null; a null one throws here on the first click.
        this.callback.onClick2(this.position, view);
    }

    public interface ClickCallback {
        /**
         * @param position identifier of the listener that received the click.
         * @param view     The view that was clicked.
         */
        void onClick2(int position, View view);
    }
}
