package com.selvozo.ui.keytags.screens.startpairing

/**
 * Which keypad picture the pairing animation shows: all keys lit, all dark, or one row dark.
 */
enum class KeyPadStatus {
    AllRowsOn,
    AllRowsOff,
    FirstRowOff,
    SecondRowOff,
    ThirdRowOff,
    FourthRowOff
}
