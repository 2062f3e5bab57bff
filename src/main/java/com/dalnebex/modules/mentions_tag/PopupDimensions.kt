package com.dalnebex.modules.mentions_tag

import android.view.ViewGroup

/**
 * Size of the suggestion popup, in pixels or ViewGroup.LayoutParams.WRAP_CONTENT /
 * MATCH_PARENT. Both default to WRAP_CONTENT.
 */
class PopupDimensions {
    var width: Int = ViewGroup.LayoutParams.WRAP_CONTENT
    var height: Int = ViewGroup.LayoutParams.WRAP_CONTENT
}
