package callback;

/**
 * A dialog's or a permission request's answer: 0 yes/granted, 2 refused, 3 denied. Dialogs call
 * onChoice, which hands the code to onResult, so one lambda serves both.
 */
public interface DialogCallback {
    void onResult(int code);

    /**
     * Dialogs call this, so an override that skips onResult changes what dialog answers reach it.
     */
    default void onChoice(int code) {
        onResult(code);
    }
}
