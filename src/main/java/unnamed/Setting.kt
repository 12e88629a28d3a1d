/*
 * Property delegate over KeyValueStore. getValue picks the typed getter from the type of default,
 * and setValue picks the setter from the type of the written value. Any other type, including a
 * null default, is stored and read as a string through toString.
 */
package unnamed

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A property kept in KeyValueStore under key, read with default when unset; the type of default
 * (String, Int, Long or Boolean) chooses how the value is stored.
 */
class Setting<T>(val key: String, val default: T) : ReadWriteProperty<Any?, T> {
    /**
     * The cast back to T is unchecked; for example, Setting("k", 0) reads through getIntValue and
     * returns an Int.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T = when (default) {
        is Int -> KeyValueStore.getIntValue(key, default) as T
        is Long -> KeyValueStore.getLongValue(key, default) as T
        is Boolean -> KeyValueStore.getBooleanValue(key, default) as T
        else -> KeyValueStore.getStringValue(key, default?.toString()) as T
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        when (value) {
            is Int -> KeyValueStore.setIntValue(key, value)
            is Long -> KeyValueStore.setLongValue(key, value)
            is Boolean -> KeyValueStore.setBooleanValue(key, value)
            else -> KeyValueStore.setStringValue(key, value?.toString())
        }
    }
}
