/*
 * Collector adapter that turns each Panel into a PanelIdentity holding only its installationStatus
 * and panelId, emitting exactly one identity per panel.
 */
package home.viewmodel

import com.selvozo.models.Panel
import kotlinx.coroutines.flow.FlowCollector

class PanelIdentityMapCollector(
        private val collector: FlowCollector<PanelIdentity>
) : FlowCollector<Panel> {

    override suspend fun emit(value: Panel) {

        collector.emit(
                PanelIdentity(
                        installationStatus = value.installationStatus,
                        panelId = value.panelId
                )
        )

    }

}
