// Stand-in for the Pangrowth DP content SDK's image request (returned by s_2.load), which the code
// imports under this name. Nothing is downloaded: into() shows the placeholder, if one was set.
package app.ad.image;

import android.widget.ImageView;

public class ImageRequest {
    private final String url;
    private int placeholderResId;
    private int width;
    private int height;

    public ImageRequest(String url) {
        this.url = url;
    }

    public ImageRequest placeholder(int resId) {
        this.placeholderResId = resId;
        return this;
    }

    public ImageRequest resize(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    public ImageRequest prepare() {
        return this;
    }

    public ImageRequest apply() {
        return this;
    }

    public void into(ImageView view, Object callback) {
        if (view != null && placeholderResId != 0) {
            view.setImageResource(placeholderResId);
        }
    }
}
