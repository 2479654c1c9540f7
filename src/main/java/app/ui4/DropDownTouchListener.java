/*
 * Clears the drop-down's skip-callback flag on each touch-down, then returns false so the touch
 * still reaches the view's normal handling.
 */
package app.ui4;

import android.view.MotionEvent;
import android.view.View;

import com.selvozo.tc.ui.controls.DropDownList;

public final class DropDownTouchListener implements View.OnTouchListener {
    public final DropDownList dropDownList;

    public DropDownTouchListener(DropDownList dropDownList) {
        this.dropDownList = dropDownList;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            dropDownList.getItemSelectedListener().setSkipCallback(false);
        }
        return false;
    }
}
