/*
 * Holds a Login together with a SharedPreferences instance and has no behaviour of its own.
 */
package app.login

import android.content.SharedPreferences
import com.selvozo.models.Login

class LoginPreferences(val login: Login, val preferences: SharedPreferences)
