/*
 * Fragment counterpart of the account base activity: it holds the injected services and starts
 * VerifyPin flows through its host activity. Each launcher reads activity first and returns
 * without doing anything if the fragment is not attached, so calls made after detach are silently
 * dropped. The injected fields are valid only once injection has run.
 */
package app.inject

import android.content.Intent
import android.os.Bundle
import app.dashboard.TrackingCallback
import app.datetime.DateFormatter
import app.login.hooks.LoginHooks
import app.prefs.Preferences
import app.session.RealTranslationService
import com.selvozo.models.Login
import com.selvozo.models.error.ApiError
import com.selvozo.tc.ui.VerifyPin
import errors.mapping.showApiError
import javax.inject.Inject

abstract class BaseFlowFragment : HiltComponentFragment {

    constructor() : super()

    constructor(layoutId: Int) : super(layoutId)

    @Inject
    lateinit var translationService: RealTranslationService

    @Inject
    lateinit var trackingUtil: TrackingCallback

    @Inject
    lateinit var backportInterface: BackportSupport

    @Inject
    lateinit var legacyFeature: LoginHooks

    @Inject
    lateinit var preferences: Preferences

    @Inject
    lateinit var login : Login

    /**
     * Reads the injected flag on every access instead of caching it.
     */
    val isBackportEnabled
        get() = backportInterface.isBackportEnabled

    fun translate(id: Int) = translationService.resolveString(id)

    fun startPinValidation(forIntent: Intent) {
        val host = activity ?: return

        val intent = Intent(host, VerifyPin::class.java).apply {
            putExtra("extra_next_intent", forIntent)
        }

        host.startActivityForResult(intent, 1)
        host.overridePendingTransition(0, 0)
    }

    /**
     * putExtras runs after putExtra, so the bundle's extra_next_fragment value, set from
     * fragmentType.simpleName, is the one the intent carries; any other entries in the bundle
     * travel with it.
     */
    fun startVerifyPinForFragment(bundle: Bundle, fragmentType: Class<*>) {
        val host = activity ?: return

        bundle.putString(
            "extra_next_fragment",
            fragmentType.simpleName
        )
        startActivityForResult(
            Intent(host, VerifyPin::class.java)
                .putExtra("extra_next_fragment", fragmentType.javaClass.simpleName)
                .putExtras(bundle),
            1
        )
        host.overridePendingTransition(0, 0)
    }

    /**
     * Uses requireActivity, so unlike the launchers it throws if the fragment has no host.
     */
    fun showApiError(error: ApiError) {
        requireActivity().showApiError(error, translationService)
    }

    fun startPinRevalidation() {
        val host = activity ?: return

        login.pinCode = ""
        val intent = Intent(host, VerifyPin::class.java).run {
            putExtra("extra_re_validation", true)
        }

        startActivity(intent)
        host.overridePendingTransition(0, 0)
    }

    companion object {

        /**
         * Starts the fragment flow with an empty bundle, so only the next-fragment name is passed
         * on.
         */
        fun startWithFragment(fragment: BaseFlowFragment, fragmentType: Class<*>) {
            fragment.startVerifyPinForFragment(Bundle(), fragmentType)
        }

    }

    val lazyHelper: DateFormatter by lazy {
        DateFormatter()
    }
}
