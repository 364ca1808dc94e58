package app.toast.api;

/**
 * Contract for something that can be shown and later dismissed.
 */
public interface Toaster {

    void dismiss();

    void show();
}
