/*
 * Holds the resident, neighbour and emergency counts that validateAll returns when every type is
 * within range. The fields are private, so the counts are visible only through value equality,
 * hashing and toString.
 */
package com.selvozo.crow.home.people.models

class ContactsCount(
    private val residents: Int,
    private val neighbours: Int,
    private val emergency: Int
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as ContactsCount

    if (residents != other.residents) return false
    if (neighbours != other.neighbours) return false
    if (emergency != other.emergency) return false

    return true
  }

  override fun hashCode(): Int {
    var result = residents
    result = 31 * result + neighbours
    result = 31 * result + emergency
    return result
  }

  override fun toString(): String {
    return "ContactsCount(residents=$residents, neighbours=$neighbours, emergency=$emergency)"
  }
}
