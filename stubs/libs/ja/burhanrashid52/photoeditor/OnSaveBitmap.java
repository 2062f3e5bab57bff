// Stand-in for the PhotoEditor library (not served): callback of PhotoEditor.saveAsBitmap.
package ja.burhanrashid52.photoeditor;

import android.graphics.Bitmap;

public interface OnSaveBitmap {
    void onBitmapReady(Bitmap saveBitmap);

    void onFailure(Exception e);
}
