package com.dalnebex.modules.dashboard

import com.dalnebex.models.entities.Brag

internal class ExpandCollapseListener(
    private val expandedCaptionBragIds: MutableSet<String>?,
    private val brag: Brag
) : ReadMoreTextView.ExpandCollapseChangeListener {
    public override fun onChanged(expanded: Boolean) {
        // Skips tracking when there is no set or no brag id; removing an id that is absent is
        // harmless.
        if (expandedCaptionBragIds != null && brag.brag_id != null) {
            if (expanded) {
                expandedCaptionBragIds.add(brag.brag_id!!)
            } else {
                expandedCaptionBragIds.remove(brag.brag_id)
            }
        }
    }
}
