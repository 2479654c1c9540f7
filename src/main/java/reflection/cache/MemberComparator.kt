/*
 * Compares two Je.n_2 values with Je.m_2.b, treating a null result as 0.
 */
package reflection.cache

val MemberComparator: (Je.n_2, Je.n_2) -> Int = { first, second -> Je.m_2.b(first, second) ?: 0 }
