package app.di;

import app.dialog.DialogInjector;

/**
 * Declares no members; it only combines DialogInjector with GeneratedComponent.
 */
public abstract class BaseDialog implements
    DialogInjector,
    dagger.hilt.internal.GeneratedComponent { }
