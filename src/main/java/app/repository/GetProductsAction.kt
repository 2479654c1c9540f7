/*
 * Builds the list of product entries for one panel from a single panel load. GetProductsAction
 * keeps the repository and panel id, and each invocation loads the panel, appends entry types in a
 * fixed order based on its sensors, capabilities and access flags, then wraps each one in a
 * Product. A failed load returns an empty list instead of an error.
 */
package app.repository

import result.ApiResult
import app.repository.PanelService as PanelRepository
import com.selvozo.models.PanelCapability
import com.selvozo.models.VideoStatus
import com.selvozo.models.product.AppType
import com.selvozo.models.product.Product
import com.selvozo.models.product.ProductType

class GetProductsAction(
    private val repository: PanelRepository,
    private val panelId: String,
) {

    suspend operator fun invoke(): List<Product> {
        // The panel is requested without forcing a refresh.
        return when (val result = repository.dataSource.loadPanel(panelId, forceRefresh = false)) {
            is ApiResult.Success -> {
                val panel = result.value
                val products = mutableListOf<ProductType>()

                if (panel.hasTemps()) {
                    products.add(ProductType.Temperature)
                }
                if (panel.hasHumidity()) {
                    products.add(ProductType.Humidity)
                }

                // Magnets, People, History and Settings are added on every successful load, so
                // success always gives at least four entries.
                products.add(ProductType.Magnets)
                panel.withLocks { locks -> products.add(ProductType.Lock(locks, panel.hasAccessTo.lockSettings)) }
                products.add(AppType.People)

                // Photo needs all three: photos present, hasPhotos true and photo access granted.
                if (panel.photos != null && panel.hasPhotos()) {
                    if (panel.hasAccessTo.photos) {
                        products.add(ProductType.Photo)
                    }
                }
                if (panel.video != VideoStatus.None) {
                    if (panel.hasAccessTo.cameras) {
                        products.add(ProductType.Video)
                    }
                }
                // takeIf gives null when the list is empty or access is denied, so the let block
                // and SmartPlug are skipped.
                panel.evdavo?.takeIf { it.any() && panel.hasAccessTo.evdavo }?.let {
                    products.add(ProductType.SmartPlug(it))
                }
                products.add(ProductType.History)
                products.add(AppType.Settings)

                // Automations — visible only when panel supports scheduled arming/evdavo
                // AND user has the corresponding automation feature
                val hasAutomation =
                    (panel.hasCapability(PanelCapability.ScheduledArming) && repository.login.hasArmingAutomationFeature()) ||
                    (panel.hasCapability(PanelCapability.ScheduledEvdaVo) && repository.login.hasEvdaVoAutomationFeature())
                if (hasAutomation) {
                    products.add(ProductType.Automations)
                }

                // The result keeps the order of the add calls above, one Product for each entry.
                products.map { Product(it) }
            }
            is ApiResult.Failure -> {
                emptyList()
            }
        }
    }
}
