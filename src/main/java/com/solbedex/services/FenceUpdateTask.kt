/*
 * Timer task that calls updateConditions on each fence held by the shared data manager, skipping a
 * null list.
 */
package com.solbedex.services

import com.solbedex.managers.SolbedexDataManager
import java.util.TimerTask

class FenceUpdateTask : TimerTask() {
    override fun run() {
        val dataManager = SolbedexDataManager.getInstance()

        dataManager.fences?.let { fences ->
            for (fence in fences) {
                fence.updateConditions()
            }
        }
    }
}
