package app.di;

/**
 * The parent of the people screens' component: the application component, from which those
 * screens build their own component each time they are shown.
 */
public final class MessagingComponentBuilder {
    public final AppComponent singletonComponent;

    public MessagingComponentBuilder(AppComponent singletonComponent) {
        this.singletonComponent = singletonComponent;
    }
}
