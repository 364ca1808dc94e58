/*
 * Gives Gson the JSON name for each field: a field carrying a Keyed annotation is named by looking
 * up the annotation value in several key tables, and any other field keeps its own field name.
 */
package app.ads.config.model

import app.ads.config.BaseKeyNames
import app.config.Defaults
import app.ads.config.ExtraKeyNames
import app.config.NullHolderA
import app.config.NullHolderB
import com.google.gson.FieldNamingStrategy
import java.lang.reflect.Field
import kotlin.collections.asIterable

class AnnotatedFieldNamer : FieldNamingStrategy {
    override fun translateName(field: Field): String {
        for (a in field.declaredAnnotations.asIterable()) {
            if (a is Keyed) {
                // the key tables are asked in turn; the first one that knows the key gives the name
                val s: String = BaseKeyNames.getStringValue(a.value)
                    ?: Defaults.getStringValue(a.value)
                    ?: NullHolderB.getStringValue(a.value)
                    ?: NullHolderA.getStringValue(a.value)
                    ?: ExtraKeyNames.getStringValue(a.value)
                    ?: continue
                return s
            }
        }
        // Also reached when no table knows a Keyed value, since continue skips to the next
        // annotation rather than returning.
        return field.name
    }
}
