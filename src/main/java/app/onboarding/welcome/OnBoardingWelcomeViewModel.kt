/*
 * Exposes the signed-in user's full name from Login as LiveData. The value is set once, in a
 * coroutine started in viewModelScope when the view model is created.
 */
package app.onboarding.welcome

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selvozo.models.Login
import kotlinx.coroutines.launch

class OnBoardingWelcomeViewModel(
    private val login: Login
) : ViewModel() {

    val userName = MutableLiveData<String>()

    init {
        viewModelScope.launch {
            userName.value = login.fullName
        }
    }
}
