/*
 * Turns each Panel into a SettingsModel, combining it with the owner's Login and whether that
 * login has the appearance settings feature.
 */
package app.panel

import com.selvozo.crow.settings.model.SettingsModel
import com.selvozo.models.Login
import com.selvozo.models.Panel

class BuildSettingsLambda(private val owner: LayoutNodeSet) {

    suspend fun invokeSuspend(panel: Panel): SettingsModel =
        SettingsModel.from(
            panel,
            owner.secondary as Login,
            (owner.secondary as Login).hasAppearanceSettingsFeature(),
        )
}
