package modules

import services.AppService

/** The graph's app service. */
class DefaultAppService : AppService
