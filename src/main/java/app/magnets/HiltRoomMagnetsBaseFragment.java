package app.magnets;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.q0_2;

import com.selvozo.crow.home.products.doorswindows.RoomMagnetsFragment;

/**
 * Same context wrapping as HiltBaseFragment, plus a lazily created, thread-safe component manager.
 */
public abstract class HiltRoomMagnetsBaseFragment extends androidx.fragment.app.c_2 implements fe.c_2 {
    public ce.g_2.a_2 componentContext;
    public boolean contextReady;
    /**
     * Volatile, so the unlocked first check in q() never sees a half-built manager.
     */
    public volatile ce.e_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltRoomMagnetsBaseFragment() {
    }

    public HiltRoomMagnetsBaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * Builds the wrapper only once. contextReady keeps the result of Yd.a_2.a for the base context
     * at that moment.
     */
    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = new ce.g_2.a_2(super.A(), this);
            this.contextReady = Yd.a_2.a(super.A());
        }
    }

    @Override
    public final Context A() {
        // Returns null only when there is no base context and the wrapper was never marked ready.
        if (super.A() == null && !this.contextReady) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    @Override
    public final q0_2.b_2 f() {
        return be.a_2.b(this, super.f());
    }

    @Override
    public final Object b() {
        return q().b();
    }

    @Override
    public final ce.e_2 q() {
        // Double-checked locking: the lock is taken only while the manager is still null.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ce.e_2(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final void P(Activity activity) {
        this.Y = true;
        ce.g_2.a_2 componentContextWrapper = this.componentContext;
        // Passes only when no wrapper exists yet or when the existing one resolves to this same
        // activity.
        I.n_2.e(componentContextWrapper == null || ce.e_2.d(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        // The flag is set before injecting, so a second attach skips injection.
        if (!this.injected) {
            this.injected = true;
            ((RoomMagnetsFragmentInjector) b()).inject((RoomMagnetsFragment) this);
        }
    }

    @Override
    public final void Q(Context context) {
        super.Q(context);
        ensureComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((RoomMagnetsFragmentInjector) b()).inject((RoomMagnetsFragment) this);
        }
    }

    @Override
    public final LayoutInflater X(Bundle bundle) {
        LayoutInflater layoutInflater = super.X(bundle);
        // Inflated views receive a wrapper around the inflater rather than the bare context.
        return layoutInflater.cloneInContext(new ce.g_2.a_2(layoutInflater, this));
    }
}
