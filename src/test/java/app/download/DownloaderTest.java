package app.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import app.strings.lookup.codes.decoder.StringDecoder;
import com.alibaba.android.arouter.launcher.ARouter;
import com.xd.run.app.AppStartRunner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;

/**
 * The downloader, got by its route as the web page's download handler gets it: a download goes to the
 * DownloadManager once, a repeat of it is skipped (another URL is not), and the end the DownloadManager reports reaches its
 * completion receiver.
 */
@RunWith(AppStartRunner.class)
public class DownloaderTest {

    @Test
    public void aDownloadIsEnqueuedOnceAndItsEndIsSeen() {
        Application app = RuntimeEnvironment.getApplication();
        DownloaderImpl downloader = (DownloaderImpl) ARouter.getInstance().build("/extsrv/downloader").navigation();
        String url = "https://example.com/files/game.apk?from=web";

        downloader.download(url);
        shadowOf(Looper.getMainLooper()).idle();
        DownloadManager manager = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager shadowManager = shadowOf(manager);
        assertEquals(1, shadowManager.getRequestCount());
        long id;
        try (Cursor cursor = manager.query(new DownloadManager.Query())) {
            assertTrue(cursor.moveToFirst());
            id = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_ID));
        }
        DownloadManager.Request request = shadowManager.getRequest(id);
        assertEquals(url, shadowOf(request).getUri().toString());
        assertTrue(shadowOf(request).getDestination().toString().endsWith("/game.apk"));

        downloader.download(url);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, shadowManager.getRequestCount());

        // the device ends the download and says so, under the action the downloader's receiver registered
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        app.sendBroadcast(new Intent(StringDecoder.decode(new byte[0], 19)).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, downloader.receiver.getCompleted().size());
        assertEquals(Long.valueOf(id), downloader.receiver.getCompleted().get(0));

        // the repeat key is made from the URL: another file is downloaded too, not taken for a repeat
        downloader.download("https://example.com/files/other.apk");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, shadowManager.getRequestCount());
    }
}
