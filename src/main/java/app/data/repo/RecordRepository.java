/*
 * Builds Article objects from database rows and provides a lazily created reactive database over a
 * database file managed by DatabaseHelper. getDataSource creates the BriteDatabase on its first
 * call and caches it in dataSource, so later calls share one instance. readItems turns a query
 * Cursor into Articles, reading columns whose names come from StringDecoder.decode.
 */
package app.data.repo;

import com.squareup.sqlbrite3.SqlBrite;
import com.squareup.sqlbrite3.BriteDatabase;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import app.cache.asset.DatabaseHelper;
import app.model.Article;
import app.crypto.base64.Base64Decryptor;

import app.strings.lookup.codes.decoder.StringDecoder;

public class RecordRepository {

    public Context context;
    public String dbName;

    static {
        StringDecoder.decode(new byte[]{}, 112);
    }

    public BriteDatabase dataSource;

    /**
     * A null or empty dbName leaves the field null, because TextUtils.isEmpty is true for both.
     */
    public RecordRepository(Context context, String dbName) {
        this.context = context;
        if (!TextUtils.isEmpty(dbName)) {
            this.dbName = dbName;
        }
    }

    public final BriteDatabase getDataSource() {
        if (null != dataSource) return dataSource;
        // The database is opened at version 2 through DatabaseHelper's open helper, and query
        // notifications are delivered on the RxJava io scheduler.
        return dataSource = new BriteDatabase(new DatabaseHelper(context, dbName, 2).openHelper, SqlBrite.DEFAULT_LOGGER, io.reactivex.rxjava3.schedulers.Schedulers.io(), SqlBrite.DEFAULT_TRANSFORMER);
    }


    /**
     * Reads rows from the cursor's current position onward, because moveToNext advances before
     * each read; a cursor already on its last row gives an empty list. The list is presized to
     * getCount.
     */
    public final List<Article> readItems(Cursor data) {
        List<Article> articles = new ArrayList<>(data.getCount());
        while (data.moveToNext()) {
            String url = data.getString(data.getColumnIndex(StringDecoder.decode(new byte[]{}, 242)));
            String au = data.getString(data.getColumnIndex(StringDecoder.decode(new byte[]{}, 87)));
            String cate = data.getString(data.getColumnIndex(StringDecoder.decode(new byte[]{}, 20)));
            String id = data.getString(data.getColumnIndex(StringDecoder.decode(new byte[]{}, 231)));
            String title = data.getString(data.getColumnIndex(StringDecoder.decode(new byte[]{}, 156)));
            String summary = data.getString(data.getColumnIndex(StringDecoder.decode(new byte[]{}, 145)));
            String fav = data.getString(data.getColumnIndex(Base64Decryptor.decodeBase64(new byte[]{}, 139)));
            data.getString(data.getColumnIndex(Base64Decryptor.decodeBase64(new byte[]{}, 88)));
            Article article = new Article();
            article.url = url;
            article.author = au;
            article.category = cate;
            article.id = id;
            article.title = title;
            article.summary = summary;
            // equals is called on the decoded string, so a null column value gives false rather
            // than an exception.
            article.favorite = StringDecoder.decode(new byte[]{}, 101).equals(fav);
            articles.add(article);
        }
        return articles;
    }


}
