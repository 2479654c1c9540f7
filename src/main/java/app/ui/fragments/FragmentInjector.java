/*
 * Cast target for InjectableBaseFragment's b(); receives the IconBadgeKt to inject.
 */
package app.ui.fragments;

public interface FragmentInjector {
    void inject(IconBadgeKt iconBadge);
}
