// Working replacement for the preview library's image loader interface: loads a path into a view.
package com.previewlibrary.loader;

import android.content.Context;
import android.widget.ImageView;

public interface IZoomMediaLoader {

    /** Loads the image at path (a URL or a file path) into imageView. */
    void displayImage(Context context, String path, ImageView imageView);
}
