/*
 * Word-aware truncation and substring position search for CharSequence.
 */
package com.dalnebex.utils

fun CharSequence.truncateByWordBoundary(maximumLength: Int): CharSequence {
    if (isEmpty()) return this
    if (maximumLength <= 0) return ""
    var length = 0
    // Each word that fits adds its length plus one separator: "hello big world" at 10 reaches 6,
    // then 10, stops at "world" and returns "hello big".
    split("\\s".toRegex()).asSequence()
            .takeWhile { it.length + length <= maximumLength }
            .forEach { length += it.length + 1 }
    if (length > this.length) return this
    return this.subSequence(0, length).trimEnd()
}

fun CharSequence.indicesOf(string: String): List<Int> {
    val split = this.split(string)
    if (split.size == 0 || split.size == 1) return emptyList()
    // Running sum over the parts: "a,b,c" searched for "," gives 1, then 3.
    return split.dropLast(1).fold(emptyList()) { acc, part ->
        acc + ((acc.lastOrNull() ?: -string.length) + string.length + part.length)
    }
}
