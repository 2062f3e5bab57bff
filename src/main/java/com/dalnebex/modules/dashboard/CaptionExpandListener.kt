/*
 * Keeps a shared set of expanded caption ids in step with one post's caption. Expanding adds the
 * brag's id and collapsing removes it. Nothing happens when either the set or the id is null.
 */
package com.dalnebex.modules.dashboard

import com.dalnebex.models.entities.Brag

internal class CaptionExpandListener(
    private val expandedCaptionBragIds: MutableSet<String>?,
    private val brag: Brag) : ReadMoreTextView.ExpandCollapseChangeListener {

    override fun onChanged(isExpanded: Boolean) {
        expandedCaptionBragIds?.let { set ->
            brag.brag_id?.let { id ->
                if (isExpanded) {
                    set.add(id)
                } else {
                    set.remove(id)
                }
            }
        }
    }

}
