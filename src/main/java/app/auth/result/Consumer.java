package app.auth.result;

/**
 * Receives one value: a result, a status or a flag that a task hands back to its caller.
 */
public interface Consumer<T> {
    void accept(T value);
}
