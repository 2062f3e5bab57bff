/*
 * Immutable holder for one image resource id and three text values.
 */
package com.dalnebex.modules.stories

class ModelClass(
    val imageResource: Int,
    val text1: String, val text2: String,
    val text3 :String) {
}
