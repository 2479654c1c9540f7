package app.ui.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.FilledIconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.theme2.AppTheme

/** A title over a subtitle, in the theme's heading and body styles unless given. */
@Composable
fun TitleSubtitle(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    subtitleStyle: TextStyle = AppTheme.typography.bodyNormal,
    subtitleColor: Color = AppTheme.colors.foreground.secondary,
) {
    Column(modifier) {
        Text(text = title, style = AppTheme.typography.heading5, color = AppTheme.colors.foreground.primary)
        Text(text = subtitle, style = subtitleStyle, color = subtitleColor)
    }
}

/** Body text in the theme's normal body style and primary colour. */
@Composable
fun BodyText(text: String, modifier: Modifier = Modifier) {
    Text(text = text, modifier = modifier, style = AppTheme.typography.bodyNormal, color = AppTheme.colors.foreground.primary)
}

/** A round icon button on the theme's primary background. */
@Composable
fun CircleIconButton(onClick: () -> Unit, modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    FilledIconButton(
        onClick = onClick,
        modifier = modifier,
        shape = CircleShape,
        colors = IconButtonDefaults.filledIconButtonColors(
            containerColor = AppTheme.colors.background.primary,
            contentColor = AppTheme.colors.foreground.primary,
        ),
        content = content,
    )
}

/** The outlined button of a secondary action. */
@Composable
fun SecondaryButton(onClick: () -> Unit, modifier: Modifier = Modifier, content: @Composable RowScope.() -> Unit) {
    OutlinedButton(onClick = onClick, modifier = modifier, content = content)
}
