/*
 * Keeps the card's icon slot as one stored composable lambda, so every card gets the same
 * instance.
 */
package app.allefen

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme2.JupiterDimens

object HumidityComposables {
	/**
	 * A null content description gives accessibility services no label for this icon.
	 */
	val humidityIconSlot: @Composable () -> Unit = {
		Icon(
			painterResource(2131165560),
			null,
			Modifier.padding(top = 6.dp).size(JupiterDimens.medium)
		)
	}
}
