package app.inject;

import android.view.View;

import com.selvozo.tc.ui.VerifyPin;

/**
 * Digit click-listener for {@link com.selvozo.tc.ui.VerifyPin} — the PIN
 * entry digit pad.
 */
public final class DigitClickListener implements View.OnClickListener {
  /** Closure holding {@code this$0}. */
  public final VerifyPin target;

  /**
   * Creates a new DigitClickListener instance.
   *
   * @param target the enclosing owner instance
   */
  public DigitClickListener(VerifyPin target) {
    this.target = target;
  }

  /** {@inheritDoc} */
  @Override
  public void onClick(View v) {
    VerifyPin target = this.target;
    // Unlike the shared listeners this one has no kind switch and always enters the digit 2.
    target.addDigit("2");
  }
}
