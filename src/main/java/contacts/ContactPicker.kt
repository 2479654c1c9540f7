package contacts

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.provider.ContactsContract
import androidx.fragment.app.Fragment

/** A phone contact picked on the device: its name split at the first space, and its number. */
data class ContactPickerResult(val firstName: String, val lastName: String, val phone: String)

/**
 * The device's contact picker for the older forms: [launch] opens it for a phone number (request
 * code 1, answered to the fragment when one is given, else to the activity), [parseResult] reads
 * the picked contact back.
 */
object ContactPicker {

    const val REQUEST_CODE = 1

    @JvmStatic
    fun launch(activity: Activity, fragment: Fragment?) {
        val intent = Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI)
        if (fragment != null) {
            fragment.startActivityForResult(intent, REQUEST_CODE)
        } else {
            activity.startActivityForResult(intent, REQUEST_CODE)
        }
    }

    @JvmStatic
    fun parseResult(context: Context, data: Intent): ContactPickerResult {
        val uri = data.data ?: return ContactPickerResult("", "", "")
        val columns = arrayOf(
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
            ContactsContract.CommonDataKinds.Phone.NUMBER
        )
        context.contentResolver.query(uri, columns, null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                val name = cursor.getString(0).orEmpty().trim()
                val phone = cursor.getString(1).orEmpty()
                val space = name.indexOf(' ')
                return if (space < 0) {
                    ContactPickerResult(name, "", phone)
                } else {
                    ContactPickerResult(name.substring(0, space), name.substring(space + 1).trim(), phone)
                }
            }
        }
        return ContactPickerResult("", "", "")
    }
}
