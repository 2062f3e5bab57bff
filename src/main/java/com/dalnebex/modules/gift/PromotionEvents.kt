/*
 * Sealed root for promotion events, which limits its direct subclasses to this package and module.
 */
package com.dalnebex.modules.gift

sealed class PromotionEvents
