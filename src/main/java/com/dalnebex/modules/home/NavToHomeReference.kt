/*
 * A hand-built bound mutable reference to HomeActivity's dashboardFragment. Owner, name and
 * signature describe the property for Kotlin reflection, and get and set work on the activity
 * passed in.
 */
package com.dalnebex.modules.home

import com.dalnebex.modules.dashboard.PostsFragment

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class NavToHomeReference(activity: HomeActivity) : MutablePropertyReference0(activity) {
    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(HomeActivity::class.java)
    }

    override val name: String
        get() = "dashboardFragment"

    override fun getSignature(): String {
        return "getDashboardFragment()Lcom/dalnebex/modules/dashboard/PostsFragment;"
    }

    /**
     * Reads through the receiver on each call, so it returns the field's current value, null
     * included.
     */
    override fun get(): PostsFragment? {
        return (receiver as HomeActivity).dashboardFragment
    }

    /**
     * A value that is not a PostsFragment, null included, throws.
     */
    override fun set(value: Any?) {
        (receiver as HomeActivity).dashboardFragment = value as PostsFragment
    }

}
