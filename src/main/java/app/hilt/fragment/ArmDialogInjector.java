/*
 * Injection entry point that receives an ArmDialogFragment to populate with dependencies.
 */
package app.hilt.fragment;

public interface ArmDialogInjector {
    void injectArmDialog(ArmDialogFragment armDialogFragment);
}
