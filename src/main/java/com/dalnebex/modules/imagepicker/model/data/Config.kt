package com.dalnebex.modules.imagepicker.model.data

import android.graphics.drawable.Drawable
import java.io.Serializable

/**
 * Settings of the in-app gallery (GalleryFragment), handed over as a Serializable argument. The
 * drawables are not serialized; a restored fragment falls back to the layout's own images.
 * packageName, when not empty, shows a button that opens that app's system settings (to grant the
 * storage permission).
 */
class Config : Serializable {
    var pickerAllItemTitle: String = "All"
    @Transient
    var noImage: Drawable? = null
    @Transient
    var noPermission: Drawable? = null
    var noPermissionText: String? = null
    var packageName: String? = null
}
