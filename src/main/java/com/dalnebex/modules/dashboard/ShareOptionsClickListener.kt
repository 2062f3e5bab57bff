/*
 * Shows a list dialog of the R.array.opt_followers items on tap, passing itself to
 * ShareOptionsCallback, which reads this listener's ui and brag when an item is chosen.
 */
package com.dalnebex.modules.dashboard

import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.dalnebex.R
import com.dalnebex.models.entities.Brag

class ShareOptionsClickListener(var ui: FeedAdapter.UpdateViewPostUI?, var brag: Brag?) : View.OnClickListener {
    override fun onClick(view: View) {
        MaterialDialog.Builder(ui!!.context!!)
                .items(R.array.opt_followers)
                .itemsCallback(ShareOptionsCallback(this))
                .show()
    }

}
