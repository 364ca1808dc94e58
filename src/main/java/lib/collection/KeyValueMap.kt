package lib.collection

/** The event-parameter map of the reporting code: an ArrayMap. */
typealias KeyValueMap<K, V> = androidx.collection.ArrayMap<K, V>
