/*
 * Completion listener for a chime MediaPlayer that cleans up once playback ends: it releases the
 * player, then resets the stream volume through the AudioManager.
 */
package app.ui2;

import android.media.AudioManager;
import android.media.MediaPlayer;

import kotlin.jvm.internal.Intrinsics;

public final class ChimePlayerListener implements MediaPlayer.OnCompletionListener {
    public final MediaPlayer player;
    public final AudioManager audioManager;
    public final int volume;

    public ChimePlayerListener(MediaPlayer mediaPlayer, AudioManager audioManager, int i) {
        this.player = mediaPlayer;
        this.audioManager = audioManager;
        this.volume = i;
    }

    @Override
    public final void onCompletion(MediaPlayer it) {
        AudioManager audioManager = this.audioManager;
        Intrinsics.checkNotNullParameter(audioManager, "$audioManager");
        // Releasing frees the player's resources, so the player must not be used after this
        // callback.
        this.player.release();
        // puts the music stream back to the volume handed in at construction
        audioManager.setStreamVolume(3, this.volume, 0);
    }
}
