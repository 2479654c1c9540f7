package eitherflow

import arrow.core.Either
import arrow.core.NonEmptyList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The validation errors of each value: the errors of a Left, none for a Right.
 */
fun <E, T> Flow<Either<NonEmptyList<E>, T>>.validationErrors(): Flow<List<E>> =
    map { it.fold({ errors -> errors.toList() }, { emptyList() }) }
