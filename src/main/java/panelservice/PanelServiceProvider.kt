package panelservice

import app.repository.PanelService

/**
 * Hands the panel service to view models that change the panel (setting its status once a step
 * of the set-up is done).
 */
class PanelServiceProvider(val service: PanelService)
