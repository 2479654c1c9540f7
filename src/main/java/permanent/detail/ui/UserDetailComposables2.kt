/*
 * Holds small composable pieces of the permanent-user detail screen: a pill title, three white
 * avatar badges, and intro title and subtitle texts. Each piece is an object with a composable
 * invoke, and a matching lambda property forwards to it, so callers can hand the lambdas straight
 * to slot parameters. None keep state; they only read strings, drawables and text styles.
 */
package permanent.detail.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme2.AppTheme
import app.ui.compose.IconBadgeFromResource
import app.ui.compose.showPill
import com.selvozo.jupiter.component.JupiterIconBadgeStyle

internal object UserDetailComposables2 {

    /**
     * Kotlin's uppercase() uses the invariant locale, so the pill text is upper-cased the same way
     * whatever the device language.
     */
    object UpperCaseTitleContent {
        @Composable operator fun invoke(theme: AppTheme) {
            showPill(
                title = theme.stringResource(R.string.permanent_user_new).uppercase(),
                modifier = Modifier.padding(top = 8.dp)
            )
        }
    }

    /**
     * The three badge objects differ only in the drawable they show.
     */
    object BadgeIconWhiteOne {
        @Composable operator fun invoke() {
            IconBadgeFromResource(resourceId = R.drawable.icon_avatar1,
                style = JupiterIconBadgeStyle.White)
        }
    }

    object BadgeIconWhiteTwo {
        @Composable operator fun invoke() {
            IconBadgeFromResource(resourceId = R.drawable.icon_avatar5,
                style = JupiterIconBadgeStyle.White)
        }
    }

    object BadgeIconWhiteThree {
        @Composable operator fun invoke() {
            IconBadgeFromResource(resourceId = R.drawable.icon_user_permanent_pin,
                style = JupiterIconBadgeStyle.White)
        }
    }

    object TitleTextContent {
        @Composable operator fun invoke() {
            // Unlike the pill, these texts read strings and styles from AppTheme directly rather
            // than from a passed-in theme.
            Text(
                text = AppTheme.stringResource(R.string.permanent_user_intro_title),
                style = AppTheme.textStyles.primary
            )
        }
    }

    object SubtitleTextContent {
        @Composable operator fun invoke() {
            Text(
                text = AppTheme.stringResource(R.string.permanent_user_intro),
                style = AppTheme.textStyles.secondary
            )
        }
    }

    /**
     * Takes the theme as its one argument, so whoever invokes the lambda must supply it.
     */
    val upperCaseTitle: @Composable (AppTheme) -> Unit = { theme ->
        UpperCaseTitleContent(theme)
    }

    val badgeIconOne: @Composable () -> Unit = {
        BadgeIconWhiteOne()
    }

    val badgeIconTwo: @Composable () -> Unit = {
        BadgeIconWhiteTwo()
    }

    val badgeIconThree: @Composable () -> Unit = {
        BadgeIconWhiteThree()
    }

    val titleText: @Composable () -> Unit = {
        TitleTextContent()
    }

    val subtitleText: @Composable () -> Unit = {
        SubtitleTextContent()
    }

}
