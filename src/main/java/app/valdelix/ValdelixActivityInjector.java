package app.valdelix;

import com.selvozo.tc.ui.home.ValdelixActivity;

/**
 * HiltValdelixActivityBase casts its component to this for injection.
 */
public interface ValdelixActivityInjector {
    void injectValdelixActivity(ValdelixActivity activity);
}
