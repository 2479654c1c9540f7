/*
 * Loads the current panel's locks and orders them by a saved lock order. A panel failure is
 * wrapped as LocksStatusResult.ApiFailure. Otherwise the saved order is read from shared
 * preferences and the statuses are fetched by panel id. A status failure is returned unchanged,
 * and a success is sorted by each serial's position in the saved list.
 */
package app.locks

import flowawait.awaitResult
import interactor.GetOrderedLocksUseCase
import app.repository.LocksRepository
import app.repository.LocksStatusResult
import com.selvozo.models.Lock
import result.ApiResult

class OrderedLocksInvoke(private val dependencies: GetOrderedLocksUseCase) {
    suspend operator fun invoke(): ApiResult<*, *> {
        val panelResult = dependencies.panelRepository.dataSource.flow.awaitResult()
        if (panelResult is ApiResult.Failure) {
            return ApiResult.Failure(LocksStatusResult.ApiFailure(panelResult.error))
        }
        val panel = (panelResult as ApiResult.Success).value
        with(dependencies.userRepository as LocksRepository) {
            // A missing key or a null parse leaves lockOrder null, so no sorting is done.
            val lockOrder = storage.sharedPreferences().getString("LOCK_ORDER_DATA", null)
                ?.let { lockOrderingAdapter.fromJson(it)?.lockList }
            val locks = getLocksStatuses(panel.panelId)
            return when (locks) {
                is ApiResult.Failure -> locks
                is ApiResult.Success<*> -> {
                    val lockList = locks.value as List<Lock>
                    ApiResult.Success(
                        if (lockOrder != null) {
                            // sortedWith is stable, so locks sharing an index, such as all unsaved
                            // ones, keep their fetched order.
                            lockList.sortedWith(LockOrderComparator(lockOrder))
                        } else {
                            lockList
                        }
                    )
                }
            }
        }
    }

    // Locks missing from the saved order get index -1 and therefore sort first.
    private class LockOrderComparator(private val lockList: List<Lock>) : Comparator<Lock> {
        override fun compare(o1: Lock, o2: Lock): Int {
            val indexOfDesired = lockList.indexOfFirst { it.serial == o1.serial }
            val indexOfCurrent = lockList.indexOfFirst { it.serial == o2.serial }
            // Example: a saved order of [B, A] gives B index 0 and A index 1, so B sorts before A.
            return indexOfDesired.compareTo(indexOfCurrent)
        }
    }
}
