package com.selvozo.crow.devices

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.repository.PanelService
import com.selvozo.crow.home.HomeSteps.tagged
import com.selvozo.models.Panel
import homescreen.HomeViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import result.ApiResult

/** What the device job tests add to HomeSteps: the switch in a row, the stand-in's panel as the home's panel service reads it. */
object DeviceSteps {

    /** The switch inside the tagged row: its state, and a tap on it. */
    fun switchIn(home: FragmentActivity, tag: String): SemanticsNode? {
        fun find(node: SemanticsNode): SemanticsNode? =
            if (node.config.getOrNull(SemanticsProperties.ToggleableState) != null) node else node.children.firstNotNullOfOrNull { find(it) }
        return tagged(home, tag)?.let { find(it) }
    }

    fun toggle(home: FragmentActivity, tag: String) {
        switchIn(home, tag)!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** The panel service the home's view models share (the graph's), to read back what the stand-in holds. */
    fun panelService(home: FragmentActivity): PanelService = ViewModelProvider(home)[HomeViewModel::class.java].panelRepository

    /** What the stand-in holds for the signed-in user's panel, read anew. */
    fun storedPanel(panels: PanelService): Panel = runBlocking(Dispatchers.IO) {
        (panels.dataSource.loadPanel(panels.login.panelId, true) as ApiResult.Success).value
    }
}
