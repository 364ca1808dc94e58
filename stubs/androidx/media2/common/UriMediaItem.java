// Small working replacement for androidx.media2's UriMediaItem (media2 is not served by the
// registries here): a media item played from a uri.
package androidx.media2.common;

import android.net.Uri;

public final class UriMediaItem {
    private final Uri uri;
    private final MediaMetadata metadata;

    private UriMediaItem(Uri uri, MediaMetadata metadata) {
        this.uri = uri;
        this.metadata = metadata;
    }

    public Uri getUri() {
        return uri;
    }

    public MediaMetadata getMetadata() {
        return metadata;
    }

    public static final class Builder {
        private final Uri uri;
        private MediaMetadata metadata;

        public Builder(Uri uri) {
            this.uri = uri;
        }

        public Builder setMetadata(MediaMetadata metadata) {
            this.metadata = metadata;
            return this;
        }

        public UriMediaItem build() {
            return new UriMediaItem(uri, metadata);
        }
    }
}
