package app.tables.reflect;

import app.log.ErrorTracker;

import app.strings.lookup.codes.decoder.StringDecoder;

public class ClassLookup {

    public static ErrorTracker.Logger helper = ErrorTracker.getLogger(StringDecoder.decode(new byte[]{}, 65));

    public static int counter;

}
