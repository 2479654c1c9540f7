package app.node

/**
 * Declares no members of its own; it only gives M1.c_2 a name here.
 */
public interface NodeScope : M1.c_2
