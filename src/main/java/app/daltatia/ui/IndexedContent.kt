package app.daltatia.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.theme2.JupiterDimens
import app.theme2.JupiterThemeWithDefaults
import com.selvozo.crow.dialog.smscode.SmsCodeResult
import com.selvozo.crow.dialog.smscode.setResultListener
import com.selvozo.crow.home.settings.questions.AnswerHandler
import com.selvozo.crow.home.settings.questions.QuestionsState
import com.selvozo.crow.home.settings.questions.SmsCodeCancelHandler
import com.selvozo.crow.home.settings.questions.SmsCodeHandler
import com.selvozo.crow.home.settings.questions.SecurityQuestionsSettingsFragment
import com.selvozo.crow.home.settings.questions.VerificationWordHandler

/**
 * The security question page of the settings: the question and the answer, each with the errors the
 * view model found for it, and the errors of the pair below them; a validated Save asks for the SMS code.
 */
@Composable
fun IndexedContent(fragment: SecurityQuestionsSettingsFragment) =
    JupiterThemeWithDefaults(resourceProvider = fragment.translationService, branding = fragment.helper) {
        val uiState by fragment.viewModel.uiState.collectAsStateWithLifecycle()
        val errorText = ErrorMessageMapper(resources)
        // The menu's Save only validates (Ready); Ready asks for the SMS code, whose code saves (SmsCodeHandler: Save),
        // while a wrong code or a cancel sends the form back (SmsCodeCancelHandler: Cancelled).
        LaunchedEffect(uiState.saveState) {
            if (uiState.saveState == QuestionsState.Ready) {
                val cancel = SmsCodeCancelHandler(fragment)
                fragment.setResultListener(SmsCodeHandler(fragment), cancel, { cancel(SmsCodeResult.Failure) })
            }
        }
        Column(Modifier.padding(JupiterDimens.screenPadding)) {
            OutlinedTextField(
                value = uiState.verificationWord,
                onValueChange = VerificationWordHandler(fragment),
                label = { Text(stringResource(R.string.securityQuestionChallengeLabel)) },
                isError = uiState.validation.verificationWordErrors.isNotEmpty(),
                supportingText = uiState.validation.verificationWordErrors.firstOrNull()?.let { { Text(errorText(it)) } },
                modifier = Modifier.fillMaxWidth().testTag("verification_word")
            )
            OutlinedTextField(
                value = uiState.answer,
                onValueChange = AnswerHandler(fragment),
                label = { Text(stringResource(R.string.securityQuestionAnswerLabel)) },
                isError = uiState.validation.answerErrors.isNotEmpty(),
                supportingText = uiState.validation.answerErrors.firstOrNull()?.let { { Text(errorText(it)) } },
                modifier = Modifier.fillMaxWidth().testTag("answer")
            )
            uiState.validation.errors.forEach { Text(errorText(it), color = colors.red.primary) }
        }
    }
