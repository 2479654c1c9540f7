package app.phone.input;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

/**
 * The back button of a title bar on a fragment of the navigation graph (kind 3: the security
 * question screen): goes up from the fragment.
 */
public final class BackClickListener implements View.OnClickListener {
    public final int kind;
    public final Fragment target;

    public BackClickListener(Fragment target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        NavHostFragment.findNavController(target).navigateUp();
    }
}
