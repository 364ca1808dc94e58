/*
 * Exposes DEFAULT_VALUE, which is set to 0 when the class is first initialized.
 */
package app.util;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;

public class TraceUtils {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        // Separator lookups whose results are not kept.
        char separatorChar = File.separatorChar;
        StringWriter writer = new StringWriter(4);
        new PrintWriter(writer).println();
        writer.toString();
    }
}
