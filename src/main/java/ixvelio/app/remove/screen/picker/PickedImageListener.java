/*
 * Callback pair for a picker: dismissal, or a picked image Uri with a flag.
 */
package ixvelio.app.remove.screen.picker;

import android.net.Uri;

public interface PickedImageListener {
    void onDismiss();

    void onImagePicked(Uri uri, boolean flag);
}
