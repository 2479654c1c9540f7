/*
 * Holds a FeedbackService, a Session and an AccountService together as one immutable group of
 * values.
 */
package app.session3

import sector.api.AccountService
import feedback2.FeedbackService
import feedback2.Session

class SessionBundle(
    val account: FeedbackService,
    val settings: Session,
    val credentials: AccountService,
)
