package com.dalnebex.modules.dashboard

import com.google.firebase.dynamiclinks.DynamicLink

internal object DynamicLinkAndroidInit :
    Function1<DynamicLink.AndroidParameters.Builder, Unit> {
    /**
     * Sets no Android parameters, so the builder keeps its existing values.
     */
    public override fun invoke(it: DynamicLink.AndroidParameters.Builder) {
    }
}
