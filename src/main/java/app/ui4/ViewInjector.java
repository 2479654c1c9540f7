/*
 * Injection entry point for BaseItemView, reached by casting a view's generated component.
 */
package app.ui4;

public interface ViewInjector {
    void injectView(BaseItemView view);
}
