package featuremodules;

/**
 * Module of the media storage. Its providers are written out in AppComponent.
 */
public final class MediaModule {
}
