// Stand-in for Anko's sdk27-coroutines listeners (not served): CompoundButton.onCheckedChange with a suspending handler.
package org.jetbrains.anko.sdk27.coroutines

import android.widget.CompoundButton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * Installs an OnCheckedChangeListener that runs [handler] in a coroutine on [context] (the main
 * thread by default) each time the checked state changes.
 */
fun CompoundButton.onCheckedChange(
    context: CoroutineContext = Dispatchers.Main,
    handler: suspend CoroutineScope.(buttonView: CompoundButton?, isChecked: Boolean) -> Unit
) {
    setOnCheckedChangeListener { buttonView, isChecked ->
        CoroutineScope(context).launch(start = CoroutineStart.DEFAULT) {
            handler(buttonView, isChecked)
        }
    }
}
