/*
 * Marker view and presenter contracts; a presenter exposes its possibly-null view.
 */
package com.dalnebex.modules.imagepicker.ui

class BaseContract {
    interface Presenter<V : View> {
        val view: V?
    }

    interface View
}
