/*
 * Action for the Android parameters of a dynamic link; it leaves the builder unchanged.
 */
package com.dalnebex.modules.dashboard

import com.google.firebase.dynamiclinks.DynamicLink

internal object DynamicLinkBuilderAction : (DynamicLink.AndroidParameters.Builder) -> Unit {
    override fun invoke(builder: DynamicLink.AndroidParameters.Builder) {

    }

}
