package app.account.interactor

import data.PanelRepository
import app.repository.PeopleRepository

/**
 * The repository is kept as Any, so deleteMyAccount needs the PeopleRepository constructor.
 */
class DeleteMyAccountUseCase private constructor(val repository: Any,
                                                 val dispatcher: Hf.A_2) {

    constructor(repository: PeopleRepository, dispatcher: Hf.A_2) : this(repository as Any, dispatcher)

    constructor(panelRepository: PanelRepository, dispatcher: Hf.A_2) : this(panelRepository as Any, dispatcher)
}
