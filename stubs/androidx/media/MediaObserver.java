// Replacement for the lifecycle observer of a media2 player that the app imports under this name
// (media2 is not served by the registries here): pauses the player when its owner stops and closes
// it when its owner is destroyed.
package androidx.media;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.media2.player.MediaPlayer;

public class MediaObserver implements DefaultLifecycleObserver {
    private final MediaPlayer player;

    public MediaObserver(MediaPlayer player) {
        this.player = player;
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        player.pause();
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        player.close();
    }
}
