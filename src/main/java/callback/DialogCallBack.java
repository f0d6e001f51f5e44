package callback;

public interface DialogCallBack {
    void onConfirm();
}
