package app.di;

/**
 * Declares no members; it only combines three interfaces, including fe.a_2.
 */
public abstract class BaseFragment implements
    ce.a_2.a_3,
    ce.c_2.c_3,
    fe.a_2 { }
