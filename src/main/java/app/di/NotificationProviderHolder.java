package app.di;

import app.repository.PanelService;
import app.repository.PeopleRepository;
import auth.TokenProvider;
import galretra.GalreTraUpdater;

public final class NotificationProviderHolder extends BaseWorker {
   /**
    * Must be assigned before fetchSource() is called.
    */
   public dagger.internal.Provider<GalreTraUpdater> syncProvider;

   @Override
   public final GalreTraUpdater fetchSource() {
      return syncProvider.get();
   }

   /**
    * Has a single case: every get() builds a fresh GalreTraUpdater from the component's panel
    * service, people repository and token provider.
    */
   public static final class SwitchingProvider<T> implements dagger.internal.Provider<T> {
      public final AppComponent component;

       public SwitchingProvider(AppComponent component) {
         this.component = component;
      }

      @Override
      public final T get() {
          final PanelService panelService = this.component.createPanelService();
          final PeopleRepository people = AppComponent.createEmailVerificationRepository(this.component);
          final TokenProvider token = this.component.createTokenProvider();
          return (T) new GalreTraUpdater(
                  panelService,
                  people,
                  token
          );
   }
}
}
