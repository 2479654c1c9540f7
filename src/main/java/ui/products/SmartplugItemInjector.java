package ui.products;

/**
 * BaseSwitchItem casts the view component to this to inject a SmartplugItem.
 */
public interface SmartplugItemInjector {
    void injectSmartplugItem(SmartplugItem smartplugItem);
}
