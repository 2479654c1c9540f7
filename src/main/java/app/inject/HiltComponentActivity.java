package app.inject;

import android.os.Bundle;

import androidx.lifecycle.q0_2;

public abstract class HiltComponentActivity extends j.e_2 implements fe.c_2 {
    public final Object componentLock;
    public volatile ce.a_2 componentManager;
    public Df.d_2 injector;
    public boolean injected = false;

    public HiltComponentActivity() {
        super();
        this.componentLock = new Object();
        z(new HiltActivityListener(this));
    }

    @Override
    public final Object b() {
        return q().b();
    }

    @Override
    public final q0_2.b_2 f() {
        return be.a_2.a(this, super.f());
    }

    public void injectOnce() {
        // The flag is set before injecting, so repeated or re-entrant calls do nothing. This cast
        // requires a BaseAccountActivity.
        if (!this.injected) {
            this.injected = true;
            ((BaseAccountActivity_GeneratedInjector) b()).injectBaseAccountActivity((BaseAccountActivity) this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getApplication() instanceof fe.b_2) {
            Df.d_2 holder = q().d();
            this.injector = holder;
            // Runs only when the Application implements fe.b_2, otherwise injector stays null. s
            // is filled only if empty and is cleared again in onDestroy.
            if ((i2.c_2) holder.s == null) {
                holder.s = (i2.c_2) g();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Df.d_2 holder = this.injector;
        if (holder != null) {
            holder.s = null;
        }
    }

    @Override
    public final ce.a_2 q() {
        // Double-checked locking: the volatile field makes the unlocked read see a fully built
        // manager, and the lock allows only one to be created.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ce.a_2(this);
                }
            }
        }
        return this.componentManager;
    }
}
