/*
 * A hand-built bound mutable reference to HomeActivity's profileFragment. Owner, name and
 * signature describe the property for Kotlin reflection.
 */
package com.dalnebex.modules.home

import com.dalnebex.modules.profile.ProfileFragment

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/**
 * The activity becomes the bound receiver, so an instance only reads and writes that one activity.
 */
internal class NavToProfileReference(activity: HomeActivity) : MutablePropertyReference0(activity) {
    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(HomeActivity::class.java)
    }

    override val name: String
        get() = "profileFragment"

    override fun getSignature(): String {
        return "getProfileFragment()Lcom/dalnebex/modules/profile/ProfileFragment;"
    }

    /**
     * Reads the live field on every call, returning null when it holds none.
     */
    override fun get(): ProfileFragment? {
        return (receiver as HomeActivity).profileFragment
    }

    /**
     * A value that is not a ProfileFragment, null included, throws.
     */
    override fun set(value: Any?) {
        (receiver as HomeActivity).profileFragment = value as ProfileFragment
    }

}
