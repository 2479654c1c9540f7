/*
 * Single-method source of a component, typed by T.
 */
package app.di.component;

public interface ComponentProvider<T> {
    T getComponent();
}
