/*
 * Callback for a Firebase Dynamic Link Android-parameters builder; invoking it sets no values on
 * the builder.
 */
package com.dalnebex.modules.profile

import com.google.firebase.dynamiclinks.DynamicLink

object AndroidParametersConfig : (DynamicLink.AndroidParameters.Builder) -> Unit {
    override fun invoke(builder: DynamicLink.AndroidParameters.Builder) {
    }
}
