/*
 * Hosts the chime settings screen in a ComposeView and acts on one-off effects from ChimeViewModel
 * while the view is started: it either plays a chime at full music volume or shows a translated
 * error snackbar. A menu provider tied to the view enables the save item from the view model's
 * saving flow, and saves the chime for the device's serial when tapped. Selections in the Compose
 * content go back to the view model through a ChimeSoundKeyHandler.
 */
package com.selvozo.crow.home.products.doorswindows.chime

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.MenuProvider
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.session.RealTranslationService
import app.theme2.JupiterThemeWithDefaults
import app.ui.compose.JupiterPage
import app.ui.compose.showSurface
import app.ui2.ChimePlayerListener
import app.ui2.ChimeSoundKeyHandler
import app.ui2.HiltChimeFragment
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import ui.snackbar.SnackbarStyler

@AndroidEntryPoint
class ChimeFragment : HiltChimeFragment() {

  @Inject
  lateinit var translationService: RealTranslationService
  private val viewModel by viewModels<ChimeViewModel>()

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // Collection ends with the view, and receiveAsFlow hands each effect to a single collector
    // once.
    viewLifecycleOwner.lifecycleScope.launch {
      viewModel.effects.receiveAsFlow().flowWithLifecycle(
        lifecycle, Lifecycle.State.STARTED
      ).collect { e ->
        when (e) {
          is ChimeEffect.PlayChime -> {
            // Only CHIME_SOUND_KEY_1 has a bundled sound; any other key maps to 0 and plays
            // nothing.
            val resId = when (e.soundKey) {
              "CHIME_SOUND_KEY_1" -> R.raw.chime_beep
              else -> 0 //none
            }

            // No sound for this key: create() throws for the id 0 rather than returning null.
            if (resId == 0) return@collect
            // create() returns null if the player can't be prepared, and the effect is then
            // dropped.
            val mediaPlayer = MediaPlayer.create(requireContext(), resId) ?: return@collect

            val audioManager =
              requireContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager
            mediaPlayer.setAudioAttributes(
              AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .setUsage(AudioAttributes.USAGE_MEDIA).build()
            )

            // Play at the music stream's max volume; the previous volume goes to the completion listener.
            val curVol = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
            val maxVol = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
            // Flag 0 sets the volume without showing the system volume UI; with 4 of 15, for
            // example, the stream goes to 15 and 4 is kept.
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, maxVol, 0)

            mediaPlayer.start()
            // Registered after start(); it is given the player, the audio manager and the saved
            // volume for when playback completes.
            mediaPlayer.setOnCompletionListener(
              ChimePlayerListener(
                mediaPlayer, audioManager, curVol
              )
            )
          }
          is ChimeEffect.ShowError -> {
            // The message text is resolved through the translation service.
            val snackbar = Snackbar.make(
              requireView(),
              translationService.resolveString(e.errorMessageId),
              Snackbar.LENGTH_SHORT
            )
            SnackbarStyler.applyStyle(snackbar)
            snackbar.show()
          }
        }
      }
    }

    // Bound to viewLifecycleOwner, so the provider is removed when the view is destroyed and each
    // new view adds it again.
    requireActivity().addMenuProvider(
      menuProvider,
      viewLifecycleOwner
    )

    return ComposeView(requireContext()).apply {
      // The composition is disposed with the fragment's view, not with the fragment.
      setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
      setContent {
        JupiterThemeWithDefaults(resourceProvider = translationService) {
          showSurface {
            JupiterPage {
              ChimeContent(viewModel)
            }
          }
        }
      }
    }
  }

  @Composable
  private fun ChimeContent(viewModel: ChimeViewModel) {
    // Shows Loading until uiState emits its first value.
    val uiState by viewModel.uiState.collectAsState(initial = ChimeState.Loading)
    ChimeScreen(
      uiState = uiState,
      modifier = Modifier.fillMaxSize(),
      onChimeSelected = ChimeSoundKeyHandler(viewModel)
    )
  }

  private val menuProvider = object : MenuProvider {
    private var isSavingJob: Job? = null

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
      menuInflater.inflate(R.menu.nav_menu_done, menu)
      val menuItem = menu.findItem(R.id.nav_save)
      // onCreateMenu can run again when the menu is rebuilt; cancelling the old job first leaves
      // one collector, bound to the newest item.
      isSavingJob?.cancel()
      isSavingJob = viewLifecycleOwner.lifecycleScope.launch {
        viewModel.isSaving.collect { isSaving ->
          menuItem.isEnabled = isSaving
        }
      }
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
      if (menuItem.itemId == R.id.nav_save) {
        // Save runs only when both the device and its serial are known; the tap counts as handled
        // either way.
        val device = viewModel.device
        val serial = device?.serial
        if (device != null && serial != null) {
          viewModel.viewModelScope.launch {
            viewModel.saveChime(serial)
          }
        }
        return true
      }
      return false
    }

  }
}
