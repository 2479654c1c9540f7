/*
 * Holds in-memory notification data for the panel: users, per-channel event switches and contacts.
 * Everything is set when the object is first used and lasts for the process. Callers can replace
 * the var properties or change the contacts list, and nothing here saves those changes.
 */
package app.panel4

import com.selvozo.data.settings.model.ChannelSettingDto
import com.selvozo.data.settings.model.EventSettingDto
import com.selvozo.models.Contact
import com.selvozo.models.PanelUser
import config.DemoConstants

object NotificationDefaults {
    
    /**
     * A val holding emptyList(), so it stays empty.
     */
    val defaultValues: List<Any> = emptyList()

    /**
     * The code length of the demo panel's users, the brand's pick of the two (the demo settings
     * choose between this one and the other holder's).
     */
    val maxEvents: Int = DemoConstants.panelCodeLength

    /**
     * The users of this demo panel, as the panel's user list shows them.
     */
    var panelUsers: List<PanelUser> = listOf(
        PanelUser(isActive = true, hasCode = true, hasTag = true, index = 1, name = "John Doe"),
        PanelUser(isActive = true, hasCode = true, hasTag = false, index = 2, name = "Jill Robbins")
    )
    
    /**
     * Both channels list the same three event types with the same switches: the first two are on
     * and the third is off. Each channel has its own list, so changing one channel leaves the
     * other as it is.
     */
    var channelSettings: List<ChannelSettingDto> = listOf<ChannelSettingDto>(
        ChannelSettingDto(
            "push",
            "notification_push_header",
            listOf<EventSettingDto>(
                EventSettingDto("home.event.type.local", "notification_event_arm_disarm", true),
                EventSettingDto("home.event.type.mains", "notification_event_power", true),
                EventSettingDto("home.event.type.ddl", "notification_event_lock", false)
            )
        ),
        ChannelSettingDto(
            "email",
            "notification_email_header",
            listOf<EventSettingDto>(
                EventSettingDto("home.event.type.local", "notification_event_arm_disarm", true),
                EventSettingDto("home.event.type.mains", "notification_event_power", true),
                EventSettingDto("home.event.type.ddl", "notification_event_lock", false)
            )
        )
    )

    /**
     * Declared without a value; the init block below assigns it before the object can be used.
     */
    var contacts: ArrayList<Contact>

    init {
        contacts = ArrayList<Contact>()

        // Each run block scopes its own contact val, so one name serves all four. Types are 0, 0,
        // 1 and 2, in insertion order.
        run {
            val contact = Contact()
            contact.firstName = "John"
            contact.lastName = "Doe"
            contact.type = 0
            contacts.add(contact)
        }
        run {
            val contact = Contact()
            contact.firstName = "John"
            contact.lastName = "Jr. Doe"
            contact.type = 0
            contacts.add(contact)
        }
        run {
            val contact = Contact()
            contact.firstName = "Jill"
            contact.lastName = "Robbins"
            contact.type = 1
            contacts.add(contact)
        }
        run {
            val contact = Contact()
            contact.firstName = "Fay"
            contact.lastName = "Carpenter"
            contact.type = 2
            contacts.add(contact)
        }
    }
}
