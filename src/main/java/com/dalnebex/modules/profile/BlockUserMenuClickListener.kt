/*
 * Closes the bottom sheet menu on a click, then asks GiftProfileFragment to submit the block of
 * the user, in that order.
 */
package com.dalnebex.modules.profile

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

class BlockUserMenuClickListener(
        private val bottomSheetDialog: BottomSheetDialog,
        private val fragment: GiftProfileFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        bottomSheetDialog.dismiss()
        fragment.submitBlockUser()
    }
}
