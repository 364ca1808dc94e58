package common.collection

/**
 * A plain key-to-value map.
 */
class SimpleMap<K, V> : LinkedHashMap<K, V>()
