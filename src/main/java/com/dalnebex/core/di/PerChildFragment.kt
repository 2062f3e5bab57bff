/*
 * Custom injection scope; bindings marked with it are cached per component.
 */
package com.dalnebex.core.di

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class PerChildFragment
