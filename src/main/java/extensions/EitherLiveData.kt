package extensions

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import arrow.core.Either
import arrow.core.NonEmptyList
import eitherflow.validationErrors
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The valid value of each validated field state, or null while it is invalid. */
fun <E, T> Flow<Either<NonEmptyList<E>, T>>.valueLiveData(): LiveData<T?> = map { it.getOrNull() }.asLiveData()

/** The errors of each validated field state (none while it is valid). */
fun <E, T> Flow<Either<NonEmptyList<E>, T>>.validationLiveData(): LiveData<List<E>> = validationErrors().asLiveData()
