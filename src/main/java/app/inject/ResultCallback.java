package app.inject;

/**
 * Callback that receives a {@link BaseFlowFragment}.
 */
public interface ResultCallback {

  /**
   * @param target the instance handed to the callback
   */
  void injectBaseFlow(BaseFlowFragment target);
}
