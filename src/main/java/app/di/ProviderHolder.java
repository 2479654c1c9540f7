package app.di;

import android.content.Context;

import app.demo.services.DemoTakePictureService;
import app.di.module.ServiceProviderModule;
import app.misc.CommonUtils;
import app.syvavan.SyvaVan;
import app.repository.UserRepository;
import app.settings.SettingsRepository;
import auth.TokenProvider;
import app.repository.CachedPanelRepository;
import coroutines.ContactDataSource;
import demo.DemoModeStore;
import events.WidgetEventListener;
import syvavan.PanelRepository;
import syvavan.SharedSyvaVan;

import com.selvozo.models.Login;

import kotlin.jvm.internal.Intrinsics;

import sector.api.NetworkService;
import sector.api.PhotoService;
import sector.api.StoredService;

/**
 * Hands out repositories through provider fields. Assign these before the accessors or a
 * SwitchingProvider use them, because nothing here checks for null.
 */
public final class ProviderHolder extends BaseDialog {
   public dagger.internal.Provider<SharedSyvaVan> repositoryProvider;
   public dagger.internal.Provider<UserRepository> sessionProvider;
   public dagger.internal.Provider<SettingsRepository> tokenProvider;

   @Override
   public final UserRepository userRepository() {
      return sessionProvider.get();
   }

   @Override
   public final SettingsRepository settingsRepository() {
      return tokenProvider.get();
   }

   /**
    * Builds one dependency chosen by switchId. Each get() call constructs a new object, and this
    * class caches nothing.
    */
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
         switch (switchId) {
            case 0: {
               NetworkService networkService = this.component.createPanelNetworkRepository();
               CachedPanelRepository cachedPanelRepository = new CachedPanelRepository();
               ContactDataSource contactDataSource = ServiceProviderModule.provideDependency(component.dispatcherModule);
               return (T) new SharedSyvaVan(networkService, cachedPanelRepository, contactDataSource);
            }
            case 1: {
               final NetworkService ns = this.component.createPanelNetworkRepository();
               final StoredService ss = this.component.createEvdaVoRepository();
                // Reads the parent's repositoryProvider, so that field must already be set when
                // this case runs. Otherwise it throws a NullPointerException.
                final PanelRepository pr = this.parent.repositoryProvider.get();
                final WidgetEventListener eventListener = this.component.widgetEventListenerProvider.get();
                final Login dto = this.component.createLoginSession();
               final SyvaVan vm = this.component.panelStoredServiceProvider.get();
               final TokenProvider tp = this.component.createTokenProvider();
                return (T) new UserRepository(ns,
                        ss,
                        pr,
                        eventListener,
                        dto,
                        vm,
                        tp);
            }
            case 2: {
                final Context ctx = (Context) component.contextHolder.delegate;
                CommonUtils.checkNotNullReturn(ctx);
                DemoModeStore dm = component.createDemoModeStore();
                PhotoService ds = component.takePictureDataSourceProvider.get();
                // getClass() on a null reference throws, so this fails fast when sourceModule is
                // missing.
                component.sourceModule.getClass();
                Intrinsics.checkNotNullParameter(ds, "takePictureNetworkDataSource");
                // In demo mode pictures come from the local demo service instead of the network
                PhotoService photoService = dm.isDemoMode() ? new DemoTakePictureService(ctx) : ds;
                // The demo-mode choice is made once, at construction. Switching demo mode later
                // does not change a SettingsRepository that is already built.
                return (T) new SettingsRepository(photoService);
            }
            default:
               // Only ids 0, 1 and 2 are handled. Any other id is a wiring error and surfaces as
               // an AssertionError carrying the id.
               throw new AssertionError(this.switchId);
         }
      }
   }

}
