/*
 * Object-typed component provider with an extra accessor, getComponentObject.
 */
package app.di.component;

public interface ObjectComponentProvider extends ComponentProvider<Object> {
    Object getComponentObject();
}
