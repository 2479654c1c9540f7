/*
 * Base activity that injects its dependencies into itself as a ValdelixActivity, at most once,
 * through its generated component. The constructor registers an IndexedActivityListener for when a
 * context becomes available.
 */
package app.valdelix;

import app.inject.BaseAccountActivity;
import app.inject.IndexedActivityListener;

import com.selvozo.tc.ui.home.ValdelixActivity;

public abstract class HiltValdelixActivityBase extends BaseAccountActivity {
   public boolean injected = false;

   public HiltValdelixActivityBase() {
      this.addOnContextAvailableListener(new IndexedActivityListener(this, 1));
   }

   @Override
   public final void injectOnce() {
      // The flag turns repeat calls into no-ops, and the cast needs this instance to actually be a
      // ValdelixActivity.
      if (!this.injected) {
         this.injected = true;
         ((ValdelixActivityInjector)this.generatedComponent()).injectValdelixActivity((ValdelixActivity)this);
      }

   }
}
