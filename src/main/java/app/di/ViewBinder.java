/*
 * Injects view-level dependencies. Each method takes a view and assigns its public fields from the
 * AppComponent given at construction. Most methods only set translationService, calling
 * createTranslationsRepository anew for each view. bindProductLists also wires login, two panel
 * repositories and two freshly built use cases.
 */
package app.di;

import app.phone.input.PhoneNumberInputCallback;
import app.di.module.ServiceProviderModule;
import app.ui4.BaseItemView;
import app.ui4.SliderInjector;
import app.ui4.TitleBarInjector;
import app.ui4.ViewInjector;
import app.panel3.ProductPanelInjector;
import domain.core.GetLocksStatusUseCase;
import domain.core.GetPanelModelUseCase;
import ui.products.ProductListsInjector;
import ui.products.SmartplugItem;
import ui.products.SmartplugItemInjector;
import com.selvozo.tc.ui.controls.Slider;
import com.selvozo.tc.ui.controls.TitleBar;
import com.selvozo.tc.ui.panel.ProductLists;
import com.selvozo.tc.ui.panel.products.ProductPanel;
import com.selvozo.view.PhoneNumberInputView;

/**
 * View dependency bindings.
 */
public final class ViewBinder implements
    ViewInjector,
    SliderInjector,
    TitleBarInjector,
    ProductPanelInjector,
    SmartplugItemInjector,
    ProductListsInjector,
    PhoneNumberInputCallback,
    dagger.hilt.android.components.ViewComponent,
    dagger.hilt.internal.GeneratedComponent {

    public final AppComponent component;

    /**
     * The component is not checked for null, so a null one only fails, with a
     * NullPointerException, when an inject or bind method runs.
     */
    public ViewBinder(AppComponent component) { this.component = component; }

    /**
     * trackingUtil is read through the component's provider on each call, while the two other
     * fields come from component factory methods.
     */
    @Override
    public final void injectSmartplugItem(SmartplugItem v) {
        v.translationService = component.createTranslationsRepository();
        v.panelRepository = component.panelRepository();
        v.trackingUtil = component.trackingUtilProvider.get();
    }

    /**
     * Each call builds a new GetLocksStatusUseCase and GetPanelModelUseCase for this view, so
     * separate ProductLists instances never share them.
     */
    @Override
    public final void bindProductLists(ProductLists v) {
        v.login = component.login();
        v.legacyPanelRepository = component.panelStatusRepository();
        v.panelRepository = component.panelRepository();
        // Both use cases run on the dispatcher module's dispatcher.
        // createPanelService() is called separately for panelRepository and for each use case.
        v.locksStatusUseCase = new GetLocksStatusUseCase(component.panelRepository(),
            AppComponent.createLoginRepository(component),
            ServiceProviderModule.provideDependency(component.dispatcherModule));
        v.panelModelUseCase = new GetPanelModelUseCase(component.panelRepository(),
            ServiceProviderModule.provideDependency(component.dispatcherModule));
        v.translationService = component.createTranslationsRepository();
    }

    @Override
    public final void bindProductPanel(ProductPanel v) {
        v.translationService = component.createTranslationsRepository();
    }

    @Override
    public final void injectSlider(Slider v) {
        v.translationService = component.createTranslationsRepository();
    }

    @Override
    public final void onPhoneNumberInput(PhoneNumberInputView v) {
        v.translationService = component.createTranslationsRepository();
    }

    @Override
    public final void injectTitleBar(TitleBar v) {
        v.translationService = component.createTranslationsRepository();
    }

    /**
     * This one method covers every BaseItemView subclass, and it only sets translationService.
     */
    @Override
    public final void injectView(BaseItemView v) {
        v.translationService = component.createTranslationsRepository();
    }
}
