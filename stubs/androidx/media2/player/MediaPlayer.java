// Small working replacement for androidx.media2's MediaPlayer (media2 is not served by the
// registries here): plays its item in the platform VideoView that a media2 VideoView binds to it.
package androidx.media2.player;

import android.content.Context;

import androidx.media2.common.UriMediaItem;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class MediaPlayer {

    /** What prepare() returns: runs its listeners once the player is prepared. */
    public static final class PrepareResult {
        private final List<Runnable> pending = new ArrayList<>();
        private boolean done;

        public void addListener(Runnable listener, Executor executor) {
            Runnable task = () -> executor.execute(listener);
            if (done) {
                task.run();
            } else {
                pending.add(task);
            }
        }

        void complete() {
            done = true;
            for (Runnable task : pending) {
                task.run();
            }
            pending.clear();
        }
    }

    private final Context context;
    private UriMediaItem item;
    private android.widget.VideoView surface;

    public MediaPlayer(Context context) {
        this.context = context;
    }

    public void setMediaItem(UriMediaItem item) {
        this.item = item;
        bind();
    }

    /** Called by the media2 VideoView that shows this player. */
    public void setSurface(android.widget.VideoView surface) {
        this.surface = surface;
        bind();
    }

    private void bind() {
        if (surface != null && item != null) {
            surface.setVideoURI(item.getUri());
        }
    }

    public PrepareResult prepare() {
        PrepareResult result = new PrepareResult();
        result.complete();
        return result;
    }

    public void play() {
        if (surface != null) {
            surface.start();
        }
    }

    public void pause() {
        if (surface != null) {
            surface.pause();
        }
    }

    public void close() {
        if (surface != null) {
            surface.stopPlayback();
        }
        surface = null;
    }
}
