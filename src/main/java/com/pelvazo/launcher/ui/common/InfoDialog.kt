/*
 * Wraps a Material alert dialog builder: callers chain optional buttons, then call show with the
 * message, which builds the dialog from whatever buttons were set before it.
 */
package com.pelvazo.launcher.ui.common

import android.content.Context
import android.content.DialogInterface

import com.google.android.material.dialog.MaterialAlertDialogBuilder

class InfoDialog(context: Context){

    private val builder = MaterialAlertDialogBuilder(context)

    fun displayNegativeButton(title: String = "Cancel"): InfoDialog {
        builder.setNegativeButton(title) { dialog, _ ->
            dialog.dismiss()
        }

        return this
    }

    /**
     * A null listener adds no handler of its own, so a click just closes the dialog.
     */
    fun displayPositiveButton(title: String = "OK", listener: DialogInterface.OnClickListener? = null): InfoDialog{
        builder.setPositiveButton(title, listener)
        return this
    }

    fun show(message: String){
        builder.setMessage(message).show()
    }

}
