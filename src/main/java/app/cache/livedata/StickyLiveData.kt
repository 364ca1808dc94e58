/*
 * Extends MutableLiveData so that each new observer gets one of its internal fields overwritten
 * through reflection. The value comes from a field of the LiveData itself, and the overwrite
 * happens straight after registration. Every reflective lookup uses a decoded field or method
 * name, and any failure is silently ignored.
 */
package app.cache.livedata

import androidx.lifecycle.LiveData
import app.crypto.base64.Base64Decryptor
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.strings.lookup.codes.decoder.StringDecoder
import java.lang.reflect.Field

class StickyLiveData<T> : MutableLiveData<T>() {
    /**
     * 通过反射把LiveData上一个字段的值写入该观察者包装对象父类的字段
     */
    fun resetVersion(observer: Observer<in T>) {
        try {
            // The field is looked up on LiveData itself rather than on this subclass, because
            // getDeclaredField does not search superclasses.
            val mapField = LiveData::class.java.getDeclaredField(StringDecoder.decode(byteArrayOf(), 169))
            mapField.isAccessible = true
            val observerMap = mapField.get(this)
            val entryMethod = observerMap.javaClass.getDeclaredMethod(StringDecoder.decode(byteArrayOf(), 38), Any::class.java)
            entryMethod.isAccessible = true
            val entry = entryMethod.invoke(observerMap, observer) as? Map.Entry<*, *>
            // A missing entry throws here, and the catch below swallows it like every other
            // reflection failure, leaving the observer as super.observe registered it.
            val o = entry?.value ?: throw NullPointerException(Base64Decryptor.decodeBase64(byteArrayOf(), 200))
            // The field is taken from the wrapper's superclass because getDeclaredField ignores
            // inherited fields, and a missing superclass throws, which is also swallowed.
            val observerField: Field = o.javaClass.superclass!!.getDeclaredField(StringDecoder.decode(byteArrayOf(), 176))
            observerField.isAccessible = true
            val liveClass = LiveData::class.java

            val valueField = liveClass.getDeclaredField(StringDecoder.decode(byteArrayOf(), 218))
            valueField.isAccessible = true
            val value = valueField.get(this)
            observerField[o] = value
        } catch (e: Exception) {

        }
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner, observer)
        // This must run after super.observe, since only then does the observer map hold a wrapper
        // for this observer.
        resetVersion(observer)
    }
}
