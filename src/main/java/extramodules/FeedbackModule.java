package extramodules;

/**
 * Module of the feedback and app rating sources. Its providers are written out in AppComponent.
 */
public final class FeedbackModule {
}
