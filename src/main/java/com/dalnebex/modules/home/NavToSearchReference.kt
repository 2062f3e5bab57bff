/*
 * A hand-built bound mutable reference to HomeActivity's searchFragment. Owner, name and signature
 * serve Kotlin reflection.
 */
package com.dalnebex.modules.home

import com.dalnebex.modules.search.SearchFragment

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/**
 * The given activity is the bound receiver, so get and set always act on that instance.
 */
internal class NavToSearchReference(activity: HomeActivity) : MutablePropertyReference0(activity) {
    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(HomeActivity::class.java)
    }

    override val name: String
        get() = "searchFragment"

    override fun getSignature(): String {
        return "getSearchFragment()Lcom/dalnebex/modules/search/SearchFragment;"
    }

    /**
     * Returns the field's current value each call, possibly null.
     */
    override fun get(): SearchFragment? {
        return (receiver as HomeActivity).searchFragment
    }

    /**
     * A value that is not a SearchFragment, null included, throws.
     */
    override fun set(value: Any?) {
        (receiver as HomeActivity).searchFragment = value as SearchFragment
    }

}
