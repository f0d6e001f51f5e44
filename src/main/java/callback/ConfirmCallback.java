/*
 * Declares a one-method callback with no arguments and no result, so a lambda can implement it.
 */
package callback;

public interface ConfirmCallback {
    void onConfirm();
}
