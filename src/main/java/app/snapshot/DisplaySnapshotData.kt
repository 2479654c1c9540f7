/*
 * Holds a snapshot's label, optional timestamp text and image for display.
 */
package app.snapshot

import android.graphics.Bitmap

data class DisplaySnapshotData(
    val label: String,
    val timestamp: String?,
    val image: Bitmap,
)
