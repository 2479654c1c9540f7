/*
 * Exposes a Hilt generated component through getNode to anything holding this interface.
 */
package app.node

import dagger.hilt.internal.GeneratedComponent

public interface NodeProvider {
    public fun getNode(): GeneratedComponent
}
