package devicemodules;

/**
 * Module of the device bindings (device, live app). Its providers are written out in AppComponent.
 */
public final class DeviceModule {
}
