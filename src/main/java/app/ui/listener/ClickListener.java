/*
 * Pairs a callback with a fixed source id; each click calls the callback with that id and the
 * clicked view.
 */
package app.ui.listener;

import android.view.View;

/**
 * A click listener for bindings: it hands the click on to the binding together with the id the
 * binding gave it, so one callback can serve several views.
 */
public final class ClickListener implements View.OnClickListener {

    public final ClickCallback callback;
    public final int sourceId;

    public ClickListener(ClickCallback callback, int sourceId) {
        this.callback = callback;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        // The callback given at construction must not be null, since it is called without a check.
        callback.onItemClick(sourceId, view);
    }

    /**
     * Receives the clicks of every ClickListener made with it.
     */
    public interface ClickCallback {
        void onItemClick(int sourceId, View view);
    }
}
