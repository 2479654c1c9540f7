package app.di;

import app.repository.PanelService;
import app.repository.PeopleRepository;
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
    * service, people repository and the app's coroutine scope.
    */
   public static final class SwitchingProvider<T> implements dagger.internal.Provider<T> {
      public final AppComponent component;

       public SwitchingProvider(AppComponent component) {
         this.component = component;
      }

      @Override
      public final T get() {
          final PanelService panelService = this.component.panelRepository();
          final PeopleRepository people = AppComponent.createEmailVerificationRepository(this.component);
          return (T) new GalreTraUpdater(
                  panelService,
                  people,
                  this.component.appScope()
          );
   }
}
}
