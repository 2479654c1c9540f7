package com.selvozo.domain.keytags.model

/**
 * Outcome of waiting for a key tag to be paired: paired is true once the panel reports its colour.
 */
data class PairStatusModel(val paired: Boolean)
