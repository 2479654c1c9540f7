/*
 * Declares hooks for registering Configuration change listeners and for binding a LayoutBinding.
 */
package app.callbacks3

import android.content.res.Configuration
import app.ui.LayoutBinding
import app.util.ConfigurationListener

interface ConfigurationCallbacks {
    fun addConfigurationListener(listener: ConfigurationListener<Configuration>)
    fun bindLayout(layout: LayoutBinding)
}
