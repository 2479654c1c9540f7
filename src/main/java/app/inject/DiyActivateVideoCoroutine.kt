/*
 * Asks the panel service to activate video for the logged-in panel while a loader shows in
 * DiyInfoActivity's views. On success the flow continues, and on failure the error is shown. In
 * both cases the store button comes back and the loader hides.
 */
package app.inject

import result.ApiResult
import app.views.ViewUtils
import com.selvozo.data.dto.ActivateVideoDto
import com.selvozo.tc.ui.DiyInfoActivity

internal suspend fun DiyInfoActivity.Views.diyActivateVideoCoroutine(context: DiyInfoActivity) {
    ViewUtils.hide(playStore)
    ViewUtils.show(diyLoader)

    val dto = ActivateVideoDto(context.login.panelId)

    when(val result = context.panelService.activateVideo(dto)) {
        is ApiResult.Success -> {
            context.continueFlow()
        }
        is ApiResult.Failure -> with(result) {
            context.showApiError(value)
        }
    }

    ViewUtils.show(playStore)
    ViewUtils.hide(diyLoader)
}
