package app.history.ui

import androidx.compose.runtime.Composable
import app.datetime.PanelStatus2
import app.datetime.PanelTime
import app.history.event.PanelTimeHeader
import java.time.LocalDateTime

/** The header for today, shown first when the newest event is older. */
@Composable
fun StickyDateHeader(
    index: Int
) {
    PanelTimeHeader(panelTime = PanelTime(LocalDateTime.now(), PanelStatus2.Default), index = index)
}
