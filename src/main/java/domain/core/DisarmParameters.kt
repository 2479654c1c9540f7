/*
 * Holds the panel id and code length that GetDisarmParametersUseCase produces.
 */
package domain.core

data class DisarmParameters(val panelId: String, val panelCodeLength: Int)
