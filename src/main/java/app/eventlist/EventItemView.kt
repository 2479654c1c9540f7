/*
 * Builds one row of the event list by inflating an event layout into itself and filling it from a
 * single Event. The event type picks both the icon and the main text, falling back to an unknown
 * icon and to the raw type string. The channel and user fields build an optional subtitle, and the
 * clock time comes from DateFormatter.formatTime. The notFirst and notLast flags come from the
 * adapter and reflect the item's position within its day group.
 */
package app.eventlist

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.datetime.DateFormatter
import app.text.StringFormatter
import app.text.StringCapitalizer
import app.ui4.BaseItemView
import app.views.ViewUtils
import com.selvozo.models.Event
import java.util.Locale

/**
 * Single event item displayed for an event record.
 */
class EventItemView(
    context: Context,
    e: Event,
    notFirst: Boolean,
    notLast: Boolean
) : BaseItemView(context) {

    /**
     * Keys are lowercased channel values. A channel missing from the map gives an empty
     * description, which drops the channel part from the subtitle. "App/Web" is a literal label
     * rather than a string resource.
     */
    private val channelNames: Map<String, String> =
        mapOf(
            "app" to getString(R.string.string_app),
            "app/web" to "App/Web",
            "auto" to getString(R.string.string_auto),
            "code" to getString(R.string.string_code),
            "keypad" to getString(R.string.string_keypad),
            "kpd_user_channel" to getString(R.string.string_keypad_user),
            "local" to getString(R.string.string_local),
            "unknown" to getString(R.string.string_unknown),
            "unknown_user_channel" to getString(R.string.string_unknown_user),
            "web" to getString(R.string.string_web)
        )

    init {
        // The layout is inflated with attachToRoot false and then added by hand, so it becomes a
        // child of this item view.
        val view = LayoutInflater.from(context).inflate(R.layout.view_system_event, this, false)
        addView(view)

        // Looks up a required child view and fails with its resource name if it is missing
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(id)
                )

        // Each lookup throws NullPointerException naming the resource if the layout lacks that id.
        val systemIcon = requireChild<ImageView>(R.id.system_icon)
        val line = requireChild<ImageView>(R.id.line)
        val mainText = requireChild<TextView>(R.id.main_text)
        val subText = requireChild<TextView>(R.id.sub_text)
        val time = requireChild<TextView>(R.id.time)
        val dateDivider = requireChild<ImageView>(R.id.date_divider)

        val icon = when (e.eventType) {
            "armed", "armedannex" -> R.drawable.ic_event_armed
            "disarmed", "disarmedannex" -> R.drawable.ic_event_disarmed
            "partialarmed" -> R.drawable.ic_event_partial_armed
            "mains_restored", "internet_restored", "mainsrestore" -> R.drawable.ic_event_mains_restored
            "battery_restored" -> R.drawable.ic_event_battery_restored
            "internet_lost", "mains" -> R.drawable.ic_event_mains_lost
            "battery_low" -> R.drawable.ic_event_battery_low
            "unlock" -> R.drawable.ic_event_lock_unlocked
            "lock" -> R.drawable.ic_event_lock_locked
            "lock_failed" -> R.drawable.ic_event_lock_failed
            else -> R.drawable.ic_event_unknown
        }

        systemIcon.setImageResource(icon)
        // The divider gets true only on the first item of a group, and the line gets true only on
        // the last. For three events, index 0 passes (divider true, line false) and index 2 passes
        // (divider false, line true).
        ViewUtils.setVisible(dateDivider, !notFirst)
        ViewUtils.setVisible(line, !notLast)

        // Lock events append the lock name after a single space. Any type not listed is shown as
        // its raw eventType string.
        val main = when (e.eventType) {
            "armed" -> getString(R.string.string_armed)
            "armedannex" -> getString(R.string.string_armed_annex)
            "disarmed" -> getString(R.string.string_disarmed)
            "disarmedannex" -> getString(R.string.string_disarmed_annex)
            "partialarmed" -> getString(R.string.string_partial_away_armed)
            "mains_restored", "mainsrestore" -> getString(R.string.string_mainrestored)
            "internet_restored" -> getString(R.string.string_internet_restored)
            "battery_restored" -> getString(R.string.string_batteryrestored)
            "internet_lost" -> getString(R.string.string_internet_lost)
            "mains" -> getString(R.string.string_genericpanelmainalarm)
            "battery_low" -> getString(R.string.string_genericpanelbatterydown)
            "unlock" -> {
                StringFormatter.join(
                    getString(R.string.string_unlock),
                    " ",
                    e.lockName
                )
            }

            "lock" -> {
                StringFormatter.join(
                    getString(R.string.string_lock),
                    " ",
                    e.lockName
                )
            }

            "lock_failed" -> {
                StringFormatter.join(
                    getString(R.string.string_lockfailed),
                    " ",
                    e.lockName
                )
            }

            "output_activated" -> getString(R.string.string_output_activated)
            "output_deactivated" -> getString(R.string.string_output_deactivated)

            else -> e.eventType
        }

        mainText.text = main

        // These mains-power types never get a subtitle, whatever channel or user the event
        // carries.
        val whitelistedEventTypes = listOf(
            "mains",
            "mainsrestore",
            "mains_restored"
        )

        if (!whitelistedEventTypes.contains(e.eventType)) {
            // The "using" connective is used only when the channel is non-blank. It is trimmed and
            // lowercased so it can sit mid-sentence, and it is capitalized again when no user name
            // precedes it.
            val eventTypeText = if (e.channel.isBlank()) {
                ""
            } else {
                getString(R.string.string_using).trim()
                    .lowercase(Locale.ROOT)
            }
            val channelDesc = (channelNames[e.channel.lowercase(Locale.ROOT)]
                ?: "")
            // When a translation key is present, the user label comes from translationService,
            // which is asserted non-null. Otherwise the raw user field is used.
            val userTranslatedKeyText =
                if (e.userTranslationKey == null || e.userTranslationKey.isNullOrEmpty()) e.user else translationService!!.get(
                    e.userTranslationKey
                )

            // There are four cases. With a user and a channel the result is "user using channel",
            // or "user channel" if there is no connective. With only a channel it is "Using
            // channel", with only a user it is the user alone, and with neither it is empty. For
            // example, user "U1" on channel "KEYPAD" yields "U1 using " plus the keypad label.
            subText.text =
                if (!userTranslatedKeyText.isBlank() && !channelDesc.isBlank()
                ) {
                    if (eventTypeText.isBlank()
                    ) StringFormatter.join(
                        userTranslatedKeyText,
                        " ",
                        channelDesc
                    ) else userTranslatedKeyText + " " + eventTypeText + " " + channelDesc
                } else if (userTranslatedKeyText.isBlank() && !channelDesc.isBlank()
                ) {
                    if (eventTypeText.isBlank()
                    ) channelDesc else StringFormatter.join(
                        StringCapitalizer.capitalize(eventTypeText),
                        " ",
                        channelDesc
                    )
                } else if (channelDesc.isBlank() && !userTranslatedKeyText.isBlank()
                ) {
                    userTranslatedKeyText
                } else {
                    ""
                }
        } else {
            subText.text = ""
        }

        // An empty subtitle is hidden so it takes no space in the row.
        if (subText.text.isEmpty()) {
            ViewUtils.hide(subText)
        }

        // formatTime goes through DateParser.parseTimestamp, so a null or unparsable time shows
        // the current clock time instead of failing.
        time.setText(DateFormatter.formatTime(e.time))
    }

}
