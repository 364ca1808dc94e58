package app.tables.reflect;

import app.diagnostics.reporting.log.internal.tracker.ErrorTracker;

import app.strings.lookup.codes.decoder.StringDecoder;

public class ClassLookup {

    public static ErrorTracker.Logger helper = ErrorTracker.getLogger(StringDecoder.decode(new byte[]{}, 65));

    public static int counter;

}
