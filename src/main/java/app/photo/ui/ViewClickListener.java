/*
 * Second shared click listener whose action code selects the target type and the behavior:
 * finishing a photo screen with a result code, entering a PIN digit, opening the add-admin screen,
 * choosing which contact phone row to fill, or returning the work phone type to a selector. The
 * target is cast on every click, so the action and the target must agree.
 */
package app.photo.ui;

import app.binding.ContactFormBindingBase;

import app.hilt.fragment.PinEntryFragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.selvozo.crow.home.people.contacts.contact.utils.PhoneTypeJupiterSelector;
import com.selvozo.crow.home.people.models.PhoneType;
import com.selvozo.tc.ui.photo.ShowPhotoActivity;
import com.selvozo.tc.ui.scheduled.ScheduledAddAdmin;
import com.selvozo.tc.ui.wizard.WizardEditContactActivity;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import app.views.ViewUtils;

public final class ViewClickListener implements View.OnClickListener {
    public final Object target;
    public final int action;

    public ViewClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // This local shadows the field; the default branch reads the field directly, which holds
        // the same object.
        Object target = this.target;
        switch (this.action) {
            case 0:
                ShowPhotoActivity showPhotoActivity = (ShowPhotoActivity) target;
                Intrinsics.checkNotNullParameter(showPhotoActivity, "this$0");
                // The result code is set before finish() so the calling activity receives it.
                showPhotoActivity.setResult(61053);
                showPhotoActivity.finish();
                break;
            case 1:
                PinEntryFragment pinEntryFragment = (PinEntryFragment) target;
                Intrinsics.checkNotNullParameter(pinEntryFragment, "this$0");
                // With action 1 this listener always appends the fixed digit "8".
                pinEntryFragment.appendDigit("8");
                break;
            case 2:
                // Here the target can be any Context, and the intent names the add-admin screen
                // class directly.
                Context context = (Context) target;
                Intrinsics.checkNotNullParameter(context, "$context");
                Intent intent = new Intent(context, ScheduledAddAdmin.class);
                context.startActivity(intent);
                break;
            case 3:
                WizardEditContactActivity wizardEditContactActivity = (WizardEditContactActivity) target;
                Intrinsics.checkNotNullParameter(wizardEditContactActivity, "this$0");
                ContactFormBindingBase binding = wizardEditContactActivity.getBinding();
                ArrayList<String> labelList = wizardEditContactActivity.phoneRowLabels;
                // The list lives on the activity and is reused, so clearing it first keeps labels
                // from earlier clicks out.
                labelList.clear();
                // Collect a label for each visible phone row.
                LinearLayout homeRow = binding.homeRow;
                Intrinsics.checkNotNullExpressionValue(homeRow, "homeRow");
                if (ViewUtils.isVisible(homeRow)) {
                    labelList.add(wizardEditContactActivity.translate(2131952380));
                }
                LinearLayout mobileRow = binding.mobileRow;
                Intrinsics.checkNotNullExpressionValue(mobileRow, "mobileRow");
                if (ViewUtils.isVisible(mobileRow)) {
                    labelList.add(wizardEditContactActivity.translate(2131952686));
                }
                LinearLayout workRow = binding.workRow;
                Intrinsics.checkNotNullExpressionValue(workRow, "workRow");
                if (ViewUtils.isVisible(workRow)) {
                    labelList.add(wizardEditContactActivity.translate(2131953586));
                }
                // Labels are added in home, mobile, work order. Example: home and work visible
                // gives two labels and a dialog; only mobile visible skips the dialog.
                if (labelList.size() > 1) {
                    // Passing -1 leaves no item preselected; the activity's PhoneRowDialogListener
                    // handles the pick.
                    AlertDialog dialog = new AlertDialog.Builder(wizardEditContactActivity).setSingleChoiceItems(labelList.toArray(new String[0]), -1, wizardEditContactActivity.new PhoneRowDialogListener()).show();
                    return;
                } else {
                    // With one visible row that row is focused directly and the add button is
                    // hidden; ScreenClickListener's default action shows a
                    // ContactFormBindingBase's add button again.
                    wizardEditContactActivity.focusRow(labelList.get(0));
                    LinearLayout addButton = binding.addButton;
                    Intrinsics.checkNotNullExpressionValue(addButton, "addButton");
                    ViewUtils.hide(addButton);
                    return;
                }

            default:
                // Any action code other than 0 to 3 lands here and always reports PhoneType.WORK.
                PhoneTypeJupiterSelector selector = (PhoneTypeJupiterSelector) this.target;
                Intrinsics.checkNotNullParameter(selector, "this$0");
                selector.returnSelectedType(PhoneType.WORK);
                break;
        }
    }
}
