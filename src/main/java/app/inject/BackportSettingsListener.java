package app.inject;

import com.selvozo.tc.ui.BackportSettingsActivity;

/**
 * Listener that receives a {@link com.selvozo.tc.ui.BackportSettingsActivity}.
 */
public interface BackportSettingsListener {

  /**
   * @param activity the activity handed to the listener
   */
  void run(BackportSettingsActivity activity);
}
