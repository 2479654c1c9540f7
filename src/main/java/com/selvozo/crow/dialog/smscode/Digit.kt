package com.selvozo.crow.dialog.smscode

/**
 * One cell of the SMS code: a digit, or EMPTY for a cell not filled in yet. toString gives the
 * text the cell shows.
 */
enum class Digit(private val text: String) {
    ZERO("0"),
    ONE("1"),
    TWO("2"),
    THREE("3"),
    FOUR("4"),
    FIVE("5"),
    SIX("6"),
    SEVEN("7"),
    EIGHT("8"),
    NINE("9"),
    EMPTY("");

    override fun toString(): String = text
}
