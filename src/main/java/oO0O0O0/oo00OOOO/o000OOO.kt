package oO0O0O0.oo00OOOO

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase

// The bytes of the hidden strings are gone: members decode nothing and give back a key formed
// from their arguments, so that two codes stay two different keys.
object o000OOO {
    @JvmStatic
    fun oOooo0O(bytes: ByteArray, key: Int): String = "o3_" + key + "_" + bytes.size

    /** Room.databaseBuilder, as the repositories call it. */
    @JvmStatic
    fun <T : RoomDatabase> o0o00o(context: Context, klass: Class<T>, name: String): RoomDatabase.Builder<T> =
        Room.databaseBuilder(context, klass, name)
}
