/*
 * Declares one method that injects a PasswordAccountDialog instance.
 */
package app.inject;

public interface PasswordDialogInjector {
    void injectPasswordAccountDialog(PasswordAccountDialog passwordAccountDialog);
}
