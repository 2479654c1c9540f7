package app.panel

import Hf.A_2
import com.google.android.gms.internal.measurement.K1_2
import com.google.android.gms.internal.measurement.N_2
import com.google.android.gms.internal.measurement.r_2
import kotlinx.coroutines.withContext
import app.repository.PanelService
import tasks.DispatchedPanelTask

/**
 * Both fields are untyped, and their contents depend on the constructor used. Each method casts
 * them, so the instance must match the method called.
 */
class PanelRepositoryAdapter : N_2 {

    val repository: Any?
    val dispatcher: Any?

    constructor(
        repository: Any?,
        dispatcher: Any?,
    ) {
        this.repository = repository
        this.dispatcher = dispatcher
    }

    constructor(
        panelRepository: PanelService,
        dispatcher: A_2,
    ) {
        this.repository = panelRepository
        this.dispatcher = dispatcher
    }

    /**
     * Requires repository to be a K1_2 and dispatcher to be a String or null.
     */
    override fun a(r: r_2): K1_2 {
        val member = (repository as K1_2).d()
        member.e(dispatcher as String?, r)
        return member
    }

    /**
     * Requires dispatcher to be an A_2, as set by the second constructor.
     */
    suspend fun runOnDispatcher(): Any? =
        withContext(dispatcher as A_2, DispatchedPanelTask(this, null))
}
