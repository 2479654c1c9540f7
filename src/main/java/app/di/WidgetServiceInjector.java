/*
 * Fills the four injectable fields of a PlugsWidgetService from the shared app component; inject
 * must run before the service reads any of them.
 */
package app.di;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;
import app.widgets.WidgetInjector;

import com.selvozo.widgets.PlugsWidgetService;

public final class WidgetServiceInjector implements WidgetInjector, ServiceComponent, GeneratedComponent {
   public final AppComponent component;

   public WidgetServiceInjector(AppComponent component) {
      this.component = component;
   }

   @Override
   public final void inject(PlugsWidgetService service) {
      AppComponent component = this.component;
      service.translationService = component.createTranslationsRepository();
      service.widgetStateService = component.widgetStateServiceProvider.get();
      service.login = component.login();
      service.languageUtil = component.languageUtilProvider.get();
   }
}
