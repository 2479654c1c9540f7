package app.zalvivio;

/**
 * The fragment's generated component is cast to this to inject a PinCodeDialogFragment.
 */
public interface ZalviVioInjector {
  void injectPinCodeDialog(PinCodeDialogFragment pinCodeDialogFragment);
}
