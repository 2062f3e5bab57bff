/*
 * Single-callback contract for handling an arbitrary Throwable.
 */
package com.dalnebex.core.resolver

interface GenericResolution {
    fun onGenericException(throwable: Throwable)
}
