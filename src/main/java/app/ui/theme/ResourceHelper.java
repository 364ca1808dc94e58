/*
 * Fetches drawables and colors by id from the Context's Resources, using the lookups that take no
 * theme; an unknown id throws Resources.NotFoundException.
 */
package app.ui.theme;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class ResourceHelper {

    public static Drawable getDrawable2(Context context, int id) {
        return context.getResources().getDrawable(id);
    }

    public static int getColor2(Context context, int id) {
        return context.getResources().getColor(id);
    }

}
