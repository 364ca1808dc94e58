// Small working replacement for androidx.media2's VideoView (media2 is not served by the
// registries here): a frame holding the platform VideoView that its player plays into.
package androidx.media2.widget;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.media2.player.MediaPlayer;

public class VideoView extends FrameLayout {
    private final android.widget.VideoView surface;

    public VideoView(Context context) {
        super(context);
        surface = new android.widget.VideoView(context);
        addView(surface, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setPlayer(MediaPlayer player) {
        player.setSurface(surface);
    }
}
