// Stand-in for SqlBrite 3 (com.squareup.sqlbrite3, not in the Maven repositories served here): only the
// defaults the city picker's RecordRepository hands to BriteDatabase. The logger logs nothing; the query
// transformer passes queries on unchanged.
package com.squareup.sqlbrite3;

import io.reactivex.rxjava3.core.ObservableTransformer;

public final class SqlBrite {
    /** A query that a BriteDatabase hands to its transformer. */
    public abstract static class Query {
    }

    public interface Logger {
        void log(String message);
    }

    public static final Logger DEFAULT_LOGGER = message -> { };

    public static final ObservableTransformer<Query, Query> DEFAULT_TRANSFORMER = upstream -> upstream;

    private SqlBrite() {
    }
}
