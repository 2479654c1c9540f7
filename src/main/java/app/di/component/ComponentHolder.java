/*
 * Provider of an Object component that also exposes a second provider through getComponentManager.
 */
package app.di.component;

public interface ComponentHolder extends ComponentProvider<Object> {
    ComponentProvider<?> getComponentManager();
}
