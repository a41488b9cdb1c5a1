/*
 * A single-method callback, so Java and Kotlin can pass it as a lambda.
 */
package app.view.callback;

/**
 * A step finished, with nothing to report.
 */
public interface SimpleCallback {
    void onComplete();
}
