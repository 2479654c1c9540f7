package app.di;

/**
 * Declares no members; it only combines be.b_2.d_2 with fe.a_2.
 */
public abstract class BaseReceiver implements
    be.b_2.d_2,
    fe.a_2 { }
