/*
 * Holds either a people or a panel repository behind an untyped field, picked by which public
 * constructor is called, plus a dispatcher.
 */
package app.account.interactor

import app.repository.PanelService as PanelRepository
import kotlinx.coroutines.CoroutineDispatcher
import app.repository.PeopleRepository

/**
 * Being private, this constructor limits the stored repository to the two kinds the public
 * constructors accept.
 */
class DeleteMyAccountUseCase private constructor(val repository: Any,
                                                 val dispatcher: CoroutineDispatcher) {

    constructor(repository: PeopleRepository, dispatcher: CoroutineDispatcher) : this(repository as Any, dispatcher)

    constructor(panelRepository: PanelRepository, dispatcher: CoroutineDispatcher) : this(panelRepository as Any, dispatcher)
}
