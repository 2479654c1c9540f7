/*
 * Runs a timed capture sequence. On resume it takes the first panel emission and requests a
 * picture for the device id. On success it steps through animated checks (keypad, motion, mobile,
 * camera) and then opens ShowPhotoActivity with the image. A separate 7-second timer switches to a
 * failure state, blinks the colours and still reaches the camera step. The field image is the
 * shared state: it is cleared on resume, set from the result and read by the failure timer and by
 * showPhoto. Steps are chained by fixed delays, so their order depends on timing.
 */
package com.selvozo.tc.ui.photo

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import app.binding.AbstractIconGridBinding
import app.photo.ui.EmptyAction
import app.photo.ui.PhotoPreviewTint
import app.photo.ui.TakePhotoBaseActivity
import app.repository.PanelService
import result.ApiResult
import app.util.after
import extensions.hide
import extensions.show
import com.selvozo.models.PhotographDto
import com.selvozo.models.error.ApiError
import com.selvozo.tc.R
import databinding.TakePhotoBinding
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import photo.InMemoryPhotoRepository

class TakePhotoActivity : TakePhotoBaseActivity() {

    @Inject
    lateinit var photoRepository: InMemoryPhotoRepository

    @Inject
    lateinit var panelRepository: PanelService

    lateinit var binding: TakePhotoBinding

    private lateinit var zoomIn: Animation
    private lateinit var zoomOut: Animation

    private var label: String? = null
    private var image: String? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // ShowPhotoActivity sends this code on back or when it has no image, so this screen closes
        // along with it.
        if (resultCode == ShowPhotoActivity.DEFAULT_VALUE) {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TakePhotoBinding.inflate(layoutInflater, null, false)

        setContentView(binding.root)

        binding.icon6.setOnClickListener { finish() }

        binding.icon1.startAnimation(
            AnimationUtils.loadAnimation(this, R.anim.scale)
        )

        zoomIn = AnimationUtils.loadAnimation(this, R.anim.zoom_in)
        zoomOut = AnimationUtils.loadAnimation(this, R.anim.zoom_out)
    }

    override fun onResume() {
        super.onResume()

        val deviceId = intent.getStringExtra("extra.device.id")
        if (deviceId == null || deviceId.isBlank()) {
            finish()
            return
        }

        image = null
        lifecycleScope.launch {
            // If the first emission is null, the block is skipped, and only the 7-second failure
            // path carries on.
            panelRepository.dataSource.panelsFlow.first()?.run {
                when (val photoResult = photoRepository.takePicture(this, deviceId)) {
                    is ApiResult.Success -> {
                        val photographDto = photoResult.value

                        image = photographDto?.image
                        label = photographDto?.label

                        // A successful call with no image, or an empty one, ends the screen
                        // instead of showing the sequence.
                        if (image == null || image!!.isEmpty()) {
                            finish()
                            return@launch
                        }

                        binding.label1.text = translate(R.string.captured_photo)
                        binding.label2.text = ""

                        binding.icon9.run {
                            setImageResource(R.drawable.bg_circle)
                            show()
                        }

                        // The message text is set only once the keypad check has zoomed out and
                        // hidden, about 1.1 seconds later.
                        animateZoomIn(binding.checkKeypad) { binding.messageText.text = translate(2131953244) }

                        binding.loader3.hide()
                        // The motion step starts one second after success, while the keypad check
                        // is still on screen.
                        1000L after ::showMotionImage
                    }
                    is ApiResult.Failure -> {
                        photoResult.value.let(::showApiError)
                        finish()
                    }
                }
            }
        }

        // Switches to the failure state after a fixed delay.
        7000L after {
            // The failure path runs only if no image was set within 7 seconds. A result that
            // arrives later does not stop it.
            if (image != null) return@after
            binding.icon7.run {
                setImageResource(R.drawable.bg_circle_error)
                show()
            }

            animateZoomIn(binding.loader1Check, EmptyAction)

            binding.label1.text = translate(R.string.capture_failed)

            animateColor(binding, Color.BLACK, Color.RED)

            // The first tint lasts 900 ms, so blinkFailure starts just as it ends.
            900L after ::blinkFailure
        }
    }

    // Shows the view, zooms it in and out again, then hides it and runs the callback.
    fun animateZoomIn(imageView: ImageView, onComplete: () -> Unit) {
        imageView.show()
        imageView.startAnimation(zoomIn)
        // The view is held zoomed in for 1000 ms, then zooms out, and after 100 ms more it is
        // hidden and onComplete runs. Each callback therefore fires about 1.1 seconds after the
        // call.
        1000.toLong() after {
            imageView.startAnimation(zoomOut)
            100.toLong() after HideViewAction(imageView, onComplete)
        }
    }
    /** The motion image was taken: its mark is shown, then the mobile step is checked and the camera's. */
    fun showMotionImage() {
        binding.label1.text = translate(R.string.motion_image_mentioned)
        binding.icon10.apply {
            setImageResource(R.drawable.ic_motion_hit)
            show()
        }
        // The camera step follows the mobile check by about 1.1 seconds.
        animateZoomIn(binding.checkMobile, ::connectToCamera)
    }

    /** Red and black twice over 2.7 seconds, then the camera step. */
    private fun blinkFailure() {
        // Each tint takes 900 ms, which matches the delays here. This puts the camera step 2.7
        // seconds into blinkFailure, about 10.6 seconds after resume on the failure path.
        animateColor(binding, Color.RED, Color.BLACK)
        900L after {
            animateColor(binding, Color.BLACK, Color.RED)
            900L after {
                animateColor(binding, Color.RED, Color.BLACK)
                900L after ::connectToCamera
            }
        }
    }

    /** The camera step: its check and loader, and after ten seconds the error text, which gives way to the add photo text after seven more. */
    fun connectToCamera() {
        binding.statusText.text = translate(2131953059)
        animateZoomIn(binding.checkCam, EmptyAction)
        binding.loader2.show()
        // The photo opens 2 seconds into this step. The error text appears at 10 seconds and the
        // add photo text at 17 seconds, whether or not the photo screen is open.
        2000L after ::showPhoto
        10000L after {
            binding.label2.text = translate(R.string.bioError)
            7000L after { binding.label2.text = translate(R.string.add_photo) }
        }
    }

    /** Two seconds into the camera step the photo taken is shown (ShowPhotoActivity, with its label), while this screen is in front; its close comes back here. */
    private fun showPhoto() {
        // On the failure path image is still null, so no photo screen opens.
        val photo = image ?: return
        // This skips the launch if the user has left the screen or another activity is in front
        // during the delay.
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) return
        startActivityForResult(
            Intent(this, ShowPhotoActivity::class.java)
                .putExtra("com.selvozo.intent.extra.label", label)
                .putExtra("com.selvozo.intent.extra.base64image", photo),
            1
        )
    }

    companion object {
        /**
         * Fades the binding's colour from one ARGB value to the other over 900 ms, passing each
         * interpolated value to PhotoPreviewTint.
         */
        fun animateColor(binding: AbstractIconGridBinding, from: Int, to: Int) {
            ValueAnimator().run {
                setIntValues(from, to)
                setEvaluator(ArgbEvaluator())
                addUpdateListener(PhotoPreviewTint(binding))
                duration = 900
                start()
            }
        }
    }
}
