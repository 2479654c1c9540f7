/*
 * Shows a photo that arrives as a Base64 string in the intent extras, together with its label. The
 * photo is decoded again on every resume, and the load time is recorded then, so the file name
 * used when saving the photo comes from the latest resume. Touches on the screen go to a scale
 * detector, whose listener resizes the second image view. The screen reports one of two result
 * codes to its caller. Back and a missing image send DEFAULT_VALUE. Tapping the image sends 61053
 * instead, so the caller can tell the two apart.
 */
package com.selvozo.tc.ui.photo

import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Base64
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.core.view.drawToBitmap
import app.binding.AbstractSaveFormBinding
import app.inject.BaseAccountActivity
import extensions.hide
import extensions.show
import photo.PhotoSaver
import java.util.Date

class ShowPhotoActivity : BaseAccountActivity() {

    private lateinit var binding: AbstractSaveFormBinding

    private lateinit var gestureDetector: ScaleGestureDetector

    private var loadedAt: Date = Date()

    override fun onBackPressed() {
        setResult(DEFAULT_VALUE)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AbstractSaveFormBinding.inflate(layoutInflater, null, false)

        setContentView(binding.root)

        binding.imageView.setOnClickListener {
            // 61053 is not DEFAULT_VALUE, so TakePhotoActivity stays open when this result comes
            // back.
            setResult(61053)
            finish()
        }
        binding.button.setOnClickListener { savePhoto() }

        gestureDetector = ScaleGestureDetector(this, ScaleListener())
    }

    override fun onResume() {
        val binding = binding
        super.onResume()

        val label = intent.getStringExtra("com.selvozo.intent.extra.label")
        val b64Image = intent.getStringExtra("com.selvozo.intent.extra.base64image")

        // A missing or empty extra closes the screen at once with the same code as back, before
        // any decoding happens.
        if (b64Image == null || b64Image.isEmpty()) {
            setResult(DEFAULT_VALUE)
            finish()
            return
        }

        val imageBytes = Base64.decode(b64Image, Base64.DEFAULT)
        val decodedByte = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)

        binding.button.show()
        binding.secondImageView.setImageBitmap(decodedByte)
        binding.label.text = label

        // This is reset on each resume, so two saves made after separate resumes get different
        // names.
        loadedAt = Date()
    }

    /** Saves the photo as shown, named by its label and the time it was loaded; once saved, the button goes. */
    private fun savePhoto() {
        val name = "${binding.label.text}_${loadedAt.time}"
        PhotoSaver.save(this, name, binding.secondImageView.drawToBitmap()) { saved -> if (saved) binding.button.hide() }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        gestureDetector.onTouchEvent(event)
        // Returning true consumes every touch on the screen, even when the detector did nothing
        // with it.
        return true
    }

    companion object {
        // Result code on which the calling screen closes as well.
        const val DEFAULT_VALUE = 0xee7d
    }

    inner class ScaleListener : ScaleGestureDetector.SimpleOnScaleGestureListener() {

        private var scale = 1.0f

        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // The scale builds up across gestures and is then clamped. For example, a scale of 8
            // pinched by a factor of 2 gives 16, which is clamped to 10.
            scale *= detector.scaleFactor
            scale = scale.coerceIn(0.1f, 10.0f)
            binding.secondImageView.apply {
                scaleX = scale
                scaleY = scale
            }
            return true
        }
    }
}
