package app.auth.result;

/**
 * Receives two values at once, e.g. the fragment that finished and whether it succeeded,
 * or an ad status and its message.
 */
public interface Callback<T, R> {
    void onResult(T first, R second);
}
