package app.cache.asset;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * Opens a database that is copied from the assets when it is missing.
 */
public class DatabaseHelper {
    public static String DATABASE_PATH;
    public SupportSQLiteOpenHelper openHelper;
    public String assetName;
    public int version;

    public Context context;


    public DatabaseHelper(Context context, String databaseName, int databaseVersion) {
        this.context = context.getApplicationContext();
        assetName = databaseName;
        version = databaseVersion;
        DATABASE_PATH = this.context.getDatabasePath(assetName).getAbsolutePath();
        SupportSQLiteOpenHelper.Callback dbCallback = new SupportSQLiteOpenHelper.Callback(version) {
            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                // do nothing - database already exist
            }

            @Override
            public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
                // do nothing - database already exist
            }
        };
        SupportSQLiteOpenHelper.Configuration configuration = SupportSQLiteOpenHelper.Configuration.builder(context).name(assetName).callback(dbCallback).build();

        openHelper = new androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory().create(configuration);

        try {
            // Copy the database from the assets if it is not there yet
            copyDatabaseIfMissing();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * sqlite file copy to android device.
     *
     * @throws IOException
     */
    public void copyDatabaseIfMissing() throws IOException {
        SQLiteDatabase checkDb = null;
        try {
            // check the database exists in the databases folder
            checkDb = SQLiteDatabase.openDatabase(DATABASE_PATH,
                    null, SQLiteDatabase.OPEN_READONLY);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        if (checkDb != null) {
            checkDb.close();
        }
        boolean dbExists = checkDb != null;
        if (dbExists) {
            return;
        }
        InputStream mInput = context.getAssets().open(assetName);
        String outFileName = DATABASE_PATH;
        File file = new File(DATABASE_PATH);
        // Create missing folder path
        final File parentFile = file.getParentFile();
        if (!parentFile.exists()) {
            parentFile.mkdirs();
        }

        // db does not exist, database will be copied
        OutputStream mOutput = new FileOutputStream(outFileName);
        byte[] mBuffer = new byte[4 * 1024];
        int mLength;
        while ((mLength = mInput.read(mBuffer)) > 0) {
            mOutput.write(mBuffer, 0, mLength);
        }
        mOutput.flush();
        // Close the streams
        mOutput.close();
        mInput.close();

    }
}
