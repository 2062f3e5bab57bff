/*
 * Three extra-name constants, with ordinals 0 to 2 in declared order.
 */
package com.dalnebex.modules.imagepicker.helper

enum class ExtraName {
    CONFIG,IMAGE_PATH,PICKED_IMAGE
}
