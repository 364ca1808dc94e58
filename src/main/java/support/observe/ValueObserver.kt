package support.observe

/** Observes the values of a live value. */
typealias ValueObserver<T> = androidx.lifecycle.Observer<T>
