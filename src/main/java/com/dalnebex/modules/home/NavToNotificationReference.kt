/*
 * A hand-built bound mutable reference to HomeActivity's notificationFragment. Owner, name and
 * signature describe the property to Kotlin reflection, and get and set access it on one activity.
 */
package com.dalnebex.modules.home

import com.dalnebex.modules.notification.NotificationsFragment

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class NavToNotificationReference(activity: HomeActivity) : MutablePropertyReference0(activity) {
    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(HomeActivity::class.java)
    }

    override val name: String
        get() = "notificationFragment"

    /**
     * Gives the JVM getter name and descriptor, whose return type matches the
     * NotificationsFragment that get returns.
     */
    override fun getSignature(): String {
        return "getNotificationFragment()Lcom/dalnebex/modules/notification/NotificationsFragment;"
    }

    override fun get(): NotificationsFragment? {
        return (receiver as HomeActivity).notificationFragment
    }

    /**
     * A value that is not a NotificationsFragment, null included, throws.
     */
    override fun set(value: Any?) {
        (receiver as HomeActivity).notificationFragment = value as NotificationsFragment
    }

}
