package app.di;

import app.di.component.PanelSource;
import app.widgets.WidgetInjector;

import com.selvozo.widgets.PlugsWidgetService;

public final class WidgetServiceInjector implements WidgetInjector, PanelSource {
   public final AppComponent component;

   public WidgetServiceInjector(AppComponent component) {
      this.component = component;
   }

   /**
    * Fills the service's four fields from the component. Call this before the service uses any of
    * them.
    */
   @Override
   public final void inject(PlugsWidgetService service) {
      AppComponent component = this.component;
      service.translationsRepository = component.createTranslationsRepository();
      service.widgetService = component.widgetStateServiceProvider.get();
      service.login = component.createLoginSession();
      service.languageUtil = component.languageUtilProvider.get();
   }
}
