package app.core.ids;

/**
 * Attribute resource ids of a styleable.
 */
public final class StyleIds {
    public static final int[] ids = {2130968959, 2130968988, 2130969327};
}
