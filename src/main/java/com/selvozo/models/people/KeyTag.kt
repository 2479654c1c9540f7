package com.selvozo.models.people

/**
 * A key tag paired to a person; [color] is a colour name ("Blue") or a hex code ("#0000ff").
 */
data class KeyTag(val color: String)
