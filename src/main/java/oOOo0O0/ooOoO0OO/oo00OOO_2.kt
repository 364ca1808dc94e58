package oOOo0O0.ooOoO0OO

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase

// The bytes of the hidden strings are gone: members decode nothing and give back a key formed
// from their arguments, so that two codes stay two different keys.
object oo00OOO_2 {
    @JvmStatic
    fun o00oOo(bytes: ByteArray, key: Int): String = "o2_" + key + "_" + bytes.size

    /** Room.databaseBuilder, as the database classes call it. */
    @JvmStatic
    fun <T : RoomDatabase> o0OOoo0o(context: Context, klass: Class<T>, name: String): RoomDatabase.Builder<T> =
        Room.databaseBuilder(context, klass, name)
}
