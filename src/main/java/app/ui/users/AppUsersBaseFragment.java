package app.ui.users;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.inject.BaseFlowFragment;

import com.selvozo.tc.ui.settings.users.AppUsersFragment;

public abstract class AppUsersBaseFragment extends BaseFlowFragment {
    public ce.g_2.a_2 componentManager7;

    public boolean disableGetContextFix;

    public AppUsersBaseFragment() {}

    @Override
    public final Context A() {
        // With no host context and the flag off, this returns null rather than wrapping nothing.
        if (super.A() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentManager7;
    }

    public final void initializeComponentContext() {
        // The wrapper is built once; later calls keep the first one.
        if (componentManager7 == null) {
            componentManager7 =
                    new ce.g_2.a_2(
                            super.A(),
                            /* fragment= */ this);
            disableGetContextFix = Yd.a_2.a(super.A());
        }
    }

    @Override
    public final void P(Activity activity) {
        // The base attach runs first, so its setup happens before the context check and injection.
        super.P(activity);
        ce.g_2.a_2 contextWrapper = componentManager7;
        // This passes on first attach or when the same activity attaches again; a different
        // activity fails it.
        I.n_2.e(
                contextWrapper == null || ce.e_2.d(/* context= */ contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initializeComponentContext();
        injectOnce();
    }

    @Override
    public final void Q(Context context) {
        super.Q(context);
        initializeComponentContext();
        injectOnce();
    }

    @Override
    public final LayoutInflater X(Bundle savedInstanceState) {
        LayoutInflater inflater = super.X(savedInstanceState);
        return inflater.cloneInContext(
                new ce.g_2.a_2(
                        /* base= */ inflater, /* fragment= */ this));
    }

    @Override
    public final void injectOnce() {
        // Both attach overloads call this, so the flag keeps injection to one call.
        if (!injected16) {
            injected16 = true;
            ((AppUsersInjector) b())
                .injectAppUsers((AppUsersFragment) (Object) this);
        }
    }

    public boolean injected16 = false;

    public AppUsersBaseFragment(int layoutId) {
        super(layoutId);
    }
}
