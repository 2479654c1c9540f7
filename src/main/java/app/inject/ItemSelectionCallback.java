package app.inject;

/**
 * Callback that receives a {@link BaseAccountActivity}.
 */
public interface ItemSelectionCallback {

  /**
   * @param activity the activity handed to the callback
   */
  void run(BaseAccountActivity activity);
}
