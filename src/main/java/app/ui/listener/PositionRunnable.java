/*
 * Pairs a callback with a fixed position, so a plain Runnable can report which position it was
 * made for.
 */
package app.ui.listener;

/**
 * A runnable for bindings: when run, it calls back with the position the binding gave it.
 */
public final class PositionRunnable implements Runnable {

    public final PositionCallback callback;
    public final int position;

    public PositionRunnable(PositionCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void run() {
        // Runs on whichever thread runs this Runnable; the position never changes.
        callback.onPositionRun(position);
    }

    /**
     * Receives the runs of every PositionRunnable made with it.
     */
    public interface PositionCallback {
        void onPositionRun(int position);
    }
}
