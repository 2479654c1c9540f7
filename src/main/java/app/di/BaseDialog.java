package app.di;

import app.dialog.DialogInjector;

/**
 * Declares no members; it only combines DialogInjector with fe.a_2.
 */
public abstract class BaseDialog implements
    DialogInjector,
    fe.a_2 { }
