/*
 * Provides two composable entry points. Each wraps its content in the JupiterContext slot and
 * forwards its parameters without changing them. ShowVerificationWordsContent passes an SMS error
 * and a save state on to IconBadgeKt. ChangeVerificationWordsScreen passes optional primary and
 * secondary messages to VerificationWordsScreenContent, which shows them in a snackbar.
 */
package app.daltatia.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.persistent.ImmutableList
import app.security.SecurityQuestionError2
import app.theme2.ContentSlot as JupiterContext
import com.selvozo.crow.home.settings.questions.AnswerHandler
import com.selvozo.crow.home.settings.questions.QuestionsState
import com.selvozo.crow.home.settings.questions.ResendHandler
import com.selvozo.crow.home.settings.questions.VerificationWordHandler
import com.selvozo.models.error.SmsCodeError

@Composable
internal fun ShowVerificationWordsContent(
    answer: String,
    verificationWordValidation: ImmutableList<SecurityQuestionError2>,
    question: VerificationWordHandler,
    answerHint: String?,
    answerValidation: ImmutableList<SecurityQuestionError2>,
    answerState: AnswerHandler,
    validation: ImmutableList<SecurityQuestionError2>,
    brand: String,
    isSaved: Boolean,
    smsError: SmsCodeError,
    saveState: QuestionsState,
    editState: ResendHandler,
    modifier: Modifier = Modifier,
    callbacks: ChimePageContent
    ) = JupiterContext {
    // The arguments are positional and in a different order from the parameters above, so any
    // reordering must match the callee's signature.
    IconBadgeKt(smsError, saveState, answer, verificationWordValidation, question, answerHint, answerValidation, answerState, validation, brand, isSaved, editState, modifier, callbacks)
}

@Composable
fun ChangeVerificationWordsScreen(
    answer: String,
    verificationWordValidation: ImmutableList<SecurityQuestionError2>,
    question: VerificationWordHandler,
    answerHint: String?,
    answerValidation: ImmutableList<SecurityQuestionError2>,
    answerState: AnswerHandler,
    validation: ImmutableList<SecurityQuestionError2>,
    brand: String,
    isSaved: Boolean,
    primaryText: String?,
    secondaryText: String?,
    editState: ResendHandler,
    modifier: Modifier,
    callbacks: ChimePageContent
){
   // VerificationWordsScreenContent is an AppTheme extension, so it is called here through the
   // slot lambda's receiver.
   JupiterContext {
        VerificationWordsScreenContent(primaryText, secondaryText, modifier, brand, isSaved, verificationWordValidation, validation, answer, question, answerValidation, callbacks, answerHint, answerState, editState)
    }
}
