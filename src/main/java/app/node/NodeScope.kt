package app.node

/**
 * Declares no members of its own; it only gives DataBindingComponent a name here.
 */
public interface NodeScope : DataBindingComponent
