package app.data;

/**
 * TextSizeAttrs — attribute array holding android:textSize.
 */
public final class TextSizeAttrs {
    public static final int[] attrs = {android.R.attr.textSize};
}
