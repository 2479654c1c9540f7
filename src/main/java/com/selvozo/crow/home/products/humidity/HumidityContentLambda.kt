/*
 * Draws the humidity screen body for one HumidityUiState inside a column built from the given
 * modifier and padding. invoke first gets a coroutine scope held by the composer and sets up the
 * column node. It then wraps HeaderContent once and reuses it: Error shows that header and starts
 * ShowSnackbarEffect with a loaded message, Success turns the property data into header and card
 * items for ComplicationVariant, and Loading shows only the header. The scope feeds only the
 * snackbar effect, and onPlaceClick goes only to HumidityCardContent.
 */
package com.selvozo.crow.home.products.humidity

import androidx.compose.ui.Modifier
import badges.mapToBadge
import lanredex.sensorcard.SensorCardData
import com.selvozo.models.lanredex.ComponentType
import com.selvozo.models.lanredex.PlaceKey
import app.humidity.HeaderContent
import app.humidity.HumidityCardContent
import com.selvozo.models.lanredex.HumidityDeviceDTO
import app.humidity.HumidityHeaderItem
import com.selvozo.models.lanredex.PlaceHumidityDTO
import com.selvozo.models.lanredex.SectionHumidityDTO
import app.humidity.ShowSnackbarEffect
import jupiter.ComplicationVariant
import app.ui.compose.ScreenItem
import app.theme2.AppTheme
import windowsize.isCompact
import kotlin.Unit

internal class HumidityContentLambda(
    private val modifier: Modifier,
    private val paddingValues: F.S_2,
    private val uiState: HumidityUiState,
    private val snackbarHostState: androidx.compose.material3.a3_2,
    private val onPlaceClick: (PlaceHumidityDTO) -> Unit
) : Function3<AppTheme, X.l_2, Int, Unit> {

    override fun invoke(theme: AppTheme, composer: X.l_2, changed: Int): Unit {
        var dirty = changed
        // The theme's 0xe bits are set from composer.I(theme) only when the caller left them zero,
        // giving 4 or 2.
        if ((dirty and 0xe) == 0) {
            dirty = dirty or if (composer.I(theme)) 4 else 2
        }
        // Same 0x5b test as snackbarContent: dirty 18 matches and may lead to composer.v() instead
        // of building anything.
        if ((dirty and 0x5b) == 18 && composer.t()) {
            composer.v()
        } else {
            // composer.g() is read once here; the result is either the marker X.l_2.a_2.a or an
            // X.E_2 whose s field supplies the scope.
            val rememberedValue = composer.g()
            // The composition-scoped coroutine scope is created when nothing is remembered yet
            val coroutineScope = ((if (rememberedValue === X.l_2.a_2.a) {
                H.b_2.c(X.V_2.g(composer), composer)
            } else {
                rememberedValue
            }) as X.E_2).s

            // Column node that hosts the screen content
            val columnModifier = androidx.compose.foundation.layout.f_2.e(
                androidx.compose.foundation.layout.g_2.c(modifier, 1.0f),
                paddingValues
            )
            // measurePolicy, compositeKeyHash, localMap and materializedModifier are all read
            // before composer.s(), and they are handed over only after the node branch below.
            val measurePolicy = F.q_2.a(F.d_2.c, k0.b_2.a_2.m, composer, 0)
            val compositeKeyHash = composer.D()
            val localMap = composer.z()
            val materializedModifier = androidx.compose.ui.c_2.c(composer, columnModifier)
            val nodeFactory = androidx.compose.ui.node.g_2.a_2.b_4
            if (composer.u() == null) {
                A.w_2.C()
            }
            composer.s()
            // composer.n() picks between composer.f(nodeFactory) and composer.A(); the X.t1_2.a
            // calls below must follow this branch, since they pass the values read above to the
            // composer.
            if (composer.n()) {
                composer.f(nodeFactory)
            } else {
                composer.A()
            }
            X.t1_2.a(composer, measurePolicy, androidx.compose.ui.node.g_2.a_2.e)
            X.t1_2.a(composer, localMap, androidx.compose.ui.node.g_2.a_2.d_4)
            val setCompositeKeyHash = androidx.compose.ui.node.g_2.a_2.f
            // The key hash is passed on when composer.n() is true or when composer.g() returns
            // something other than compositeKeyHash; otherwise this step is skipped.
            if (composer.n() || composer.g() != compositeKeyHash) {
                n4.a_2.b(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            X.t1_2.a(composer, materializedModifier, androidx.compose.ui.node.g_2.a_2.c_4)

            val uiState = this.uiState
            // headerContent is built once from theme and uiState and then used by the Error,
            // Success and Loading branches.
            val headerContent = f0.b_2.c(-2135776099, composer, HeaderContent(theme, uiState))
            when {
                uiState is HumidityUiState.Error -> {
                    composer.J(855109410)
                    headerContent.invoke(composer, 6)
                    // (dirty shl 3) and 0x70 moves the theme bits up three places: dirty 4 gives
                    // 32, and dirty 2 gives 16.
                    val message = AppTheme.stringResource(2131952905, composer, (dirty shl 3) and 0x70)
                    // ShowSnackbarEffect gets the scope obtained above, snackbarHostState and the
                    // loaded message, and uiState is passed with it.
                    X.V_2.d(
                        composer,
                        uiState,
                        ShowSnackbarEffect(coroutineScope, snackbarHostState, message, null)
                    )
                    composer.B()
                }
                uiState is HumidityUiState.Success -> {
                    composer.J(855645245)
                    // Every section, place and device is copied. Each place receives its section's
                    // key in the slot after its components, and each device's type string goes
                    // through ComponentType.byApiValue, with null replaced by an empty string
                    // first.
                    val sections = uiState.data.sections.map { section ->
                        SectionHumidityDTO(
                            section.name,
                            section.key,
                            section.places.map { place ->
                                PlaceHumidityDTO(
                                    place.name,
                                    place.key,
                                    place.index,
                                    place.components.map { device ->
                                        HumidityDeviceDTO(
                                            device.id,
                                            device.label,
                                            device.serialNo,
                                            device.humidity,
                                            device.deviceId,
                                            device.lowBattery,
                                            ComponentType.byApiValue(device.type ?: "")
                                        )
                                    },
                                    section.key,
                                    place.averageHumidity
                                )
                            },
                            section.averageHumidity
                        )
                    }

                    // One header per section followed by a card per place
                    val cards = sections.flatMap { section ->
                        listOf(ScreenItem.Header(section.key ?: PlaceKey.UNKNOWN)) +
                            section.places.map { place ->
                                val badges = place.components.map { device -> mapToBadge(device) }
                                // Each place becomes one card holding its key, badges, the place
                                // itself and its index, and a section without a key gets a
                                // PlaceKey.UNKNOWN header. Two sections with two and one places
                                // give header, card, card, header, card.
                                ScreenItem.Content(
                                    SensorCardData(place.key, badges, place, place.index)
                                )
                            }
                    }

                    // compact is computed once and passed both to HumidityCardContent and directly
                    // to ComplicationVariant.
                    val compact = isCompact(AppTheme.windowSize(composer))
                    // The flat card list goes through Cf.a_2.b before it reaches
                    // ComplicationVariant.
                    val items = Cf.a_2.b(cards)
                    val headerItem = f0.b_2.c(293377057, composer, HumidityHeaderItem(theme))
                    ComplicationVariant(
                        items,
                        headerItem,
                        f0.b_2.c(-1735889012, composer, HumidityCardContent(onPlaceClick, compact)),
                        null,
                        compact,
                        headerContent,
                        composer,
                        197048,
                        8
                    )
                    composer.B()
                }
                // Loading is a data object, so equality is enough; this branch shows only the
                // header.
                uiState == HumidityUiState.Loading -> {
                    composer.J(857688052)
                    headerContent.invoke(composer, 6)
                    composer.B()
                }
                else -> {
                    // Reached only by a state that matches none of the three branches above; it
                    // draws nothing between composer.J and composer.B.
                    composer.J(857742178)
                    composer.B()
                }
            }
            // composer.H() runs after whichever branch was taken and closes out the setup begun at
            // composer.s().
            composer.H()
        }
        return Unit
    }

}
