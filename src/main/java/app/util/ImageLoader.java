/*
 * Wraps Glide behind one shared instance: each loadImage call builds a drawable request for the
 * url, then either puts it into a view or only warms the cache.
 */
package app.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

/**
 * Loads images by URL through Glide.
 */
public final class ImageLoader {
    private static final ImageLoader instance = new ImageLoader();

    private ImageLoader() {
    }

    public static ImageLoader getInstance() {
        return instance;
    }

    /**
     * Shows url in imageView. With a null imageView the image is only fetched into Glide's caches,
     * so a later load of the same url is served from there.
     */
    public void loadImage(Context context, String url, ImageView imageView) {
        RequestBuilder<Drawable> request = Glide.with(context).load(url);
        if (imageView == null) {
            request.preload();
        } else {
            // Glide first drops any earlier request on the same view, so a recycled row never ends
            // up showing an older url.
            request.into(imageView);
        }
    }
}
