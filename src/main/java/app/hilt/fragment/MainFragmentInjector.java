/*
 * Injection entry point that receives a PinEntryFragment to populate with dependencies.
 */
package app.hilt.fragment;

public interface MainFragmentInjector {
    void injectMainFragment(PinEntryFragment pinEntryFragment);
}
