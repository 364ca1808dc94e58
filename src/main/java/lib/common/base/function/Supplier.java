package lib.common.base.function;

/**
 * Makes a value when it is asked for, e.g. a tab's fragment.
 */
public interface Supplier<T> {
    T get();
}
