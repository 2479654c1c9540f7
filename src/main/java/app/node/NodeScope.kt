package app.node

import androidx.databinding.DataBindingComponent

/**
 * Declares no members of its own; it only gives the data binding component a name here.
 */
public interface NodeScope : DataBindingComponent
