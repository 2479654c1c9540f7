/*
 * Shows one stored camera picture full screen on black, with zoom and a rotate button. The
 * injected assisted factory builds the view model from the "id" navigation argument, and the view
 * model supplies the source bitmap. The composition keeps a rotation angle. Each change of that
 * angle or of the source bitmap restarts a producer that passes both to RotatedBitmapCollector and
 * shows what it returns.
 */
package com.selvozo.crow.home.products.cameras.fullscreenimage

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Rotate90DegreesCw
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.chime.content.HiltFullScreenImageFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.ui.fullscreenimage.RotatedBitmapCollector
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import net.engawapg.lib.zoomable.rememberZoomState
import net.engawapg.lib.zoomable.zoomable

/**
 * A camera snapshot on the whole screen: the picture the snapshot screen opened (navigation
 * argument "id", the camera id the photo repository keeps it under), zoomable, turned a quarter
 * at each tap of the rotate button.
 */
@AndroidEntryPoint
class FullScreenImageFragment : HiltFullScreenImageFragment() {

    @Inject lateinit var viewModelFactory: FullScreenImageViewModel.Factory

    /**
     * A custom ViewModelProvider.Factory is needed because the view model takes the id as an
     * assisted parameter. The arguments are read only when the view model is first created, and a
     * missing "id" is passed on as an empty string.
     */
    private val viewModel: FullScreenImageViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                viewModelFactory.create(requireArguments().getString("id").orEmpty()) as T
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // The composition is disposed with the fragment's view rather than with the fragment,
            // so a fragment kept on the back stack without a view holds no composition.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // The angle in degrees. remember keeps it only for this composition, so a
                // recreated view starts again at 0.
                var rotation by remember { mutableFloatStateOf(0f) }
                // The source bitmap is turned off the main thread each time the rotation changes.
                val bitmap by produceState<Bitmap?>(viewModel.sourceBitmap, rotation) {
                    value = RotatedBitmapCollector(viewModel).collect(rotation)
                }
                Box(Modifier.fillMaxSize().background(Color.Black)) {
                    // The bitmap is null until the producer sets a value, so at first only the
                    // black box and the rotate button appear.
                    bitmap?.let {
                        Image(
                            bitmap = it.asImageBitmap(),
                            contentDescription = null,
                            contentScale = ContentScale.Fit,
                            modifier = Modifier
                                .fillMaxSize()
                                .zoomable(rememberZoomState())
                                .testTag("Cameras.Snapshot.Fullscreen.Image")
                        )
                    }
                    // The modulo keeps the angle at 0, 90, 180 or 270: from 270, a tap gives 360 %
                    // 360 = 0.
                    IconButton(
                        onClick = { rotation = (rotation + 90f) % 360f },
                        modifier = Modifier
                            .align(Alignment.BottomEnd)
                            .padding(16.dp)
                            .testTag("Cameras.Snapshot.Fullscreen.Rotate")
                    ) {
                        Icon(Icons.Filled.Rotate90DegreesCw, contentDescription = null, tint = Color.White)
                    }
                }
            }
        }
}
