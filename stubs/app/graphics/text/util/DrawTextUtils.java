// Stands in for the DP content SDK's decoder of its encoded configuration text: it decodes nothing and gives the
// text back as it came.
package app.graphics.text.util;

public final class DrawTextUtils {
    private DrawTextUtils() {
    }

    public static String decode(String text) {
        return text;
    }
}
