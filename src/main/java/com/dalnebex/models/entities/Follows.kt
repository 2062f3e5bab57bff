/*
 * Pairs nullable followers and following strings, with no JSON or parcel mapping.
 */
package com.dalnebex.models.entities

data class Follows(
        var followers: String?,
        var following: String?) {

}
