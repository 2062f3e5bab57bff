/*
 * Pairs each request code with a fixed Int in rawValue, independent of ordinal.
 */
package com.dalnebex.modules.imagepicker.helper

enum class RequestCode(val rawValue: Int) {
    PICK_IMAGE(900), ACCESS_LOCATION(901)
}
