/*
 * Counts calls and returns true only on the fourth increment since creation or the last reset.
 */
package com.pelvazo.launcher.ui.home

class ClickCounter {

    private var count: Int = 0

    fun increment(): Boolean {
        count++

        if (count == 4) {
            return true
        }

        return false
    }

    fun reset(){
        count = 0
    }
}
