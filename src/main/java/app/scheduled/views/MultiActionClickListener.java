/*
 * Shared click handler whose action code picks one of three behaviours on the object in target. 0
 * finishes a ScheduledChangeContact, and 1 navigates up from a LocksSettingsFragment. Any other
 * value submits a security question from a WizardQuestion2Activity. The submit path shows the
 * loader and hides the next button. It then reads the challenge and answer extras from the
 * activity's intent and passes them, with the binding, to a coroutine on the activity's lifecycle
 * scope. target must be the type its action expects, or the cast throws.
 */
package app.scheduled.views;

import app.binding.WizardQuestion2Binding;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.navigation.fragment.NavHostFragment;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import android.view.View;

import com.selvozo.commons.views.Loader;
import com.selvozo.tc.ui.scheduled.ScheduledChangeContact;
import com.selvozo.tc.ui.settings.locks.LocksSettingsFragment;
import com.selvozo.tc.ui.wizard.WizardQuestion2Activity;
import com.selvozo.ui.widget.CustomArcButton;

import app.views.ViewUtils;

import app.wizard.SecurityQuestionContinuationKt;

public final class MultiActionClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    /**
     * Arguments arrive as target first and action code second; onClick casts target according to
     * that code.
     */
    public MultiActionClickListener(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        Object obj = this.target;
        switch (this.action) {
            case 0:
                ScheduledChangeContact scheduledChangeContact = (ScheduledChangeContact) obj;
                Intrinsics.checkNotNullParameter(scheduledChangeContact, "this$0");
                scheduledChangeContact.finish();
                return;
            case 1:
                LocksSettingsFragment locksSettingsFragment = (LocksSettingsFragment) obj;
                Intrinsics.checkNotNullParameter(locksSettingsFragment, "this$0");
                // findNavController throws IllegalStateException if the fragment is not hosted
                // inside a NavHostFragment.
                NavHostFragment.findNavController(locksSettingsFragment).navigateUp();
                return;
            default:
                WizardQuestion2Activity wizardQuestion2Activity = (WizardQuestion2Activity) obj;
                Intrinsics.checkNotNullParameter(wizardQuestion2Activity, "this$0");
                WizardQuestion2Binding wizardQuestion2Binding = wizardQuestion2Activity.getBinding();
                Loader loader = wizardQuestion2Binding.securityQuestionLoader;
                Intrinsics.checkNotNullExpressionValue(loader, "securityQuestionLoader");
                // The loader is shown and the next button hidden before the coroutine starts, so
                // the button cannot be pressed again while that work is under way.
                ViewUtils.show(loader);
                CustomArcButton customArcButton = wizardQuestion2Binding.nextButton;
                Intrinsics.checkNotNullExpressionValue(customArcButton, "nextButton");
                ViewUtils.hide(customArcButton);
                String stringExtra = wizardQuestion2Activity.getIntent().getStringExtra("com.selvozo.intent.extra.challenge");
                // Missing extras become empty strings, so the coroutine always receives a non-null
                // challenge and answer.
                if (stringExtra == null) {
                    stringExtra = "";
                }
                String stringExtra2 = wizardQuestion2Activity.getIntent().getStringExtra("com.selvozo.intent.extra.answer");
                if (stringExtra2 == null) {
                    stringExtra2 = "";
                }
                // Copied into final locals so the lambda can capture them, since stringExtra and
                // stringExtra2 are reassigned above.
                final String challenge = stringExtra;
                final String answer = stringExtra2;
                // CoroutineStart.DEFAULT schedules the coroutine at once. Because it runs in
                // lifecycleScope, it is cancelled when the activity is destroyed.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(wizardQuestion2Activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> SecurityQuestionContinuationKt.securityQuestionContinuation(wizardQuestion2Binding, wizardQuestion2Activity, challenge, answer, continuation));
                return;
        }
    }
}
