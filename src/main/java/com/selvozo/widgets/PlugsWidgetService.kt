/*
 * Supplies the plug widget's list adapter. The plug provider points its collection view at this
 * service, and every bind creates a new PlugWidgetRemoteViewsFactory from the injected translation
 * service, widget state store and current locale.
 */
package com.selvozo.widgets

import app.widget.BaseWidgetService
import app.widget.PlugWidgetRemoteViewsFactory
import app.session.RealTranslationService
import app.widget.update.WidgetStateStore
import android.content.Intent
import android.widget.RemoteViewsService
import com.selvozo.models.Login
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import language.LanguageUtil

@AndroidEntryPoint
class PlugsWidgetService : BaseWidgetService() {

   @Inject
   lateinit var translationService: RealTranslationService

   @Inject
   lateinit var widgetStateService: WidgetStateStore

   @Inject
   lateinit var login: Login

   @Inject
   lateinit var languageUtil: LanguageUtil

   /**
    * The intent is not consulted, and the locale is read at each bind, so a language change
    * applies to the next factory created.
    */
   override fun onGetViewFactory(intent: Intent): RemoteViewsService.RemoteViewsFactory =
        PlugWidgetRemoteViewsFactory(
            applicationContext,
            translationService,
            widgetStateService,
            languageUtil.locale
        )
}
