package com.dalnebex.modules.mentions_tag

import android.text.Spannable
import android.text.Spanned

/**
 * A query is the word the cursor is in when that word starts with character, at the start of the
 * text or after whitespace. The query is the part after character up to the cursor ("hi @jo|"
 * gives "jo"); it is marked in the text with a span so getQueryRange can find it later.
 */
open class CharPolicy(private val character: Char) : AutocompletePolicy {

    override fun shouldShowPopup(text: Spannable, cursorPos: Int): Boolean {
        clearQuery(text)
        val start = triggerIndex(text, cursorPos)
        if (start < 0) return false
        // INCLUSIVE_INCLUSIVE may be empty (right after the character) and grows with typing.
        text.setSpan(QuerySpan(), start + 1, cursorPos, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        return true
    }

    override fun getQuery(text: Spannable): CharSequence {
        val range = getQueryRange(text) ?: return ""
        return text.subSequence(range[0], range[1]).toString()
    }

    override fun onDismiss(text: Spannable) {
        clearQuery(text)
    }

    /**
     * Index of the trigger character of the word ending at cursorPos, or -1.
     */
    private fun triggerIndex(text: CharSequence, cursorPos: Int): Int {
        if (cursorPos < 1 || cursorPos > text.length) return -1
        var i = cursorPos - 1
        while (i >= 0) {
            val c = text[i]
            if (c == character) {
                return if (i == 0 || Character.isWhitespace(text[i - 1])) i else -1
            }
            if (Character.isWhitespace(c)) return -1
            i--
        }
        return -1
    }

    private fun clearQuery(text: Spannable) {
        for (span in text.getSpans(0, text.length, QuerySpan::class.java)) {
            text.removeSpan(span)
        }
    }

    private class QuerySpan

    companion object {
        /**
         * [start, end) of the query being typed (without the trigger character), or null when no
         * query is active.
         */
        @JvmStatic
        fun getQueryRange(text: Spannable): IntArray? {
            val spans = text.getSpans(0, text.length, QuerySpan::class.java)
            if (spans.isEmpty()) return null
            val start = text.getSpanStart(spans[0])
            val end = text.getSpanEnd(spans[0])
            if (start < 0 || end < start) return null
            return intArrayOf(start, end)
        }
    }
}
