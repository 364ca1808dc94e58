package support.callbacks;

import io.reactivex.rxjava3.functions.Consumer;

/** A Consumer of a value that may be null (the URL filter's scheme check takes a parsed link). */
public interface ValueConsumer<T> extends Consumer<T> {
    @Override
    void accept(T value);
}
