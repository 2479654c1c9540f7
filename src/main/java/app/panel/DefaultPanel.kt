package app.panel

import config.DemoConstants

/** The demo's default panel, as the panel list marks it; setDefaultPanel changes it. */
object DefaultPanel {
    var panelId: String = DemoConstants.panelId
}
