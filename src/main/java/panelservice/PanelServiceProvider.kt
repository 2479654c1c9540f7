package panelservice

import app.repository.PanelService

/**
 * Hands one panel service to the view models that reload the panel through it (the graph's
 * PanelServiceProvider; also read as VideoRepository, services./app.session./panel./provider./
 * app.provider.PanelServiceProvider); callers read it as [service] or through [get].
 */
class PanelServiceProvider(val service: PanelService) {
    fun get(): PanelService = service
}
