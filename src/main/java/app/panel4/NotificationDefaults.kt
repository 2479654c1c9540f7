package app.panel4

import com.selvozo.data.settings.model.ChannelSettingDto
import com.selvozo.data.settings.model.EventSettingDto
import com.selvozo.models.Contact

object NotificationDefaults {
    
    /**
     * Empty and typed as Any.
     */
    val defaultValues: List<Any> = emptyList()
    
    /**
     * Push and email list the same three event types. Lock events start disabled on both, while
     * arm/disarm and power start enabled.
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
     * Object initialisation runs in written order, so channelSettings is set before this init
     * block runs.
     */
    var contacts: ArrayList<Contact>

    init {
        // The list must exist before the run blocks below add to it.
        contacts = ArrayList<Contact>()

        // Each run block scopes its own contact value, so the name can repeat. Insertion order is
        // list order: two of type 0, then types 1 and 2.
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
