package app.auth.result;

/**
 * Answers for one value, e.g. whether an ad slot is blocked.
 */
public interface Filter2<T, R> {
    R apply(T value);
}
