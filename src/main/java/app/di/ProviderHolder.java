/*
 * Builds three repository objects for the app's dependency graph. SwitchingProvider picks what to
 * build from switchId: 0 gives a SharedSyvaVan on the IO dispatcher, 1 a CachedPanelRepository and
 * 2 an InMemoryPhotoRepository. Any other id throws an AssertionError carrying that id.
 * userRepository and settingsRepository only delegate to the sessionProvider and tokenProvider
 * fields, so those fields must be set before either is called.
 */
package app.di;

import android.content.Context;

import app.demo.services.DemoTakePictureService;
import app.syvavan.SyvaVan;
import app.repository.CachedPanelRepository;
import app.widget.PanelEventListener;
import config.RepositoryConfig;
import photo.InMemoryPhotoRepository;
import preferences.DemoPreferences;
import syvavan.PanelRepository;
import syvavan.SharedSyvaVan;

import com.selvozo.models.Login;

import dagger.internal.Preconditions;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import sector.api.PanelService;
import sector.api.PhotoService;
import sector.api.SmartplugService;

public final class ProviderHolder extends BaseDialog {
   public dagger.internal.Provider<PanelRepository> repositoryProvider;
   public dagger.internal.Provider<CachedPanelRepository> sessionProvider;
   public dagger.internal.Provider<InMemoryPhotoRepository> tokenProvider;

   @Override
   public final CachedPanelRepository userRepository() {
      return sessionProvider.get();
   }

   @Override
   public final InMemoryPhotoRepository settingsRepository() {
      return tokenProvider.get();
   }

   public static final class SwitchingProvider<T> implements dagger.internal.Provider<T> {
      public final AppComponent component;
      public final ProviderHolder parent;
      public final int switchId;

      public SwitchingProvider(AppComponent component, ProviderHolder parent, int switchId) {
         this.component = component;
         this.parent = parent;
         this.switchId = switchId;
      }

      @Override
      public final T get() {
         // Every call builds a new object; nothing is cached in this method.
         switch (switchId) {
            case 0: {
               PanelService networkService = this.component.panelDataSource();
               RepositoryConfig repositoryConfig = new RepositoryConfig();
               // A new RepositoryConfig is created for each SharedSyvaVan instead of being taken
               // from the component.
               return (T) new SharedSyvaVan(networkService, repositoryConfig, Dispatchers.getIO());
            }
            case 1: {
               final PanelService ns = this.component.panelDataSource();
               final SmartplugService ss = this.component.evdaVoDataSource();
                // This case reads the parent's repositoryProvider, so parent must be non-null and
                // that field set before id 1 is requested.
                final PanelRepository pr = this.parent.repositoryProvider.get();
                final PanelEventListener eventListener = this.component.widgetEventListenerProvider.get();
                final Login dto = this.component.login();
               final SyvaVan vm = this.component.panelIdCacheServiceProvider.get();
               final CoroutineScope tp = this.component.appScope();
                return (T) new CachedPanelRepository(ns,
                        ss,
                        pr,
                        eventListener,
                        dto,
                        vm,
                        tp);
            }
            case 2: {
                final Context ctx = component.contextModule.applicationContext;
                // Throws if the application context is null, before the demo-mode check runs.
                Preconditions.checkNotNullFromProvides(ctx);
                DemoPreferences dm = component.demoPreferences();
                PhotoService ds = component.takePictureDataSourceProvider.get();
                // The network source is fetched and null-checked even in demo mode, where it is
                // then not used.
                Intrinsics.checkNotNullParameter(ds, "takePictureNetworkDataSource");
                // In demo mode pictures come from the local demo service instead of the network
                PhotoService photoService = dm.isDemoMode() ? new DemoTakePictureService(ctx) : ds;
                // The demo-mode choice is made once, at construction. Switching demo mode later
                // does not change an InMemoryPhotoRepository that is already built.
                return (T) new InMemoryPhotoRepository(photoService);
            }
            default:
               throw new AssertionError(this.switchId);
         }
      }
   }

}
