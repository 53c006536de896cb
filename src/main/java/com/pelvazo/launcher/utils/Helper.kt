/*
 * Converts app icons between Drawable and PNG bytes and shows short toasts. drawableToByteArray
 * writes the bytes that byteArrayToDrawable reads back.
 */
package com.pelvazo.launcher.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.widget.Toast
import java.io.ByteArrayOutputStream

object Helper {

    /**
     * Decodes an icon stored by drawableToByteArray.
     */
    fun byteArrayToDrawable(context: Context, bytes: ByteArray): Drawable =
        BitmapDrawable(context.resources, BitmapFactory.decodeByteArray(bytes, 0, bytes.size))

    /**
     * Draws the drawable at its own size (1 px where it has none) and stores it as PNG bytes.
     */
    fun drawableToByteArray(drawable: Drawable): ByteArray {
        // createBitmap rejects sizes of zero or less, so a drawable with an intrinsic size of -1
        // becomes a 1×1 bitmap.
        val bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth.coerceAtLeast(1),
            drawable.intrinsicHeight.coerceAtLeast(1),
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        // Draw uses the bounds, so they are set to the full bitmap; otherwise the drawable would
        // be painted at whatever bounds it already had.
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        val stream = ByteArrayOutputStream()
        // PNG is lossless, so the quality value of 100 has no effect for this format.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
        return stream.toByteArray()
    }

    fun displayMessage(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
