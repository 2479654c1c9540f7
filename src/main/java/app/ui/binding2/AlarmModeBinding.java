/*
 * Data binding for the alarm-mode layout. It holds the two arc buttons inherited from
 * DualButtonBinding plus three text views, and fills all five with translated strings. Dirty
 * tracking uses a single bit. q sets it and then calls w, and o reports whether any flag is
 * pending. l clears the flags and translates only when bit 1 was set. No data variables are bound,
 * so u always returns false.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvozo.ui.widget.CustomArcButton;

public final class AlarmModeBinding extends DualButtonBinding {
    public static final SparseIntArray VIEW_ID_MAP;
    public long dirtyFlags;
    public final TextView chooseAlarmModeText;
    public final TextView fullyArmedText;
    public final TextView homeModeText;

    static {
        // Layout view ids mapped to their slot in the bindings array
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_ID_MAP = sparseIntArray;
        sparseIntArray.put(2131296559, 6);
    }

    public AlarmModeBinding(M1.c_2 bindingComponent, View view) {
        // Passes 7 as the slot count together with VIEW_ID_MAP to s. The private constructor then
        // reads the returned array at indices 0 to 6.
        this(bindingComponent, view, M1.f_2.s(bindingComponent, view, 7, null, VIEW_ID_MAP));
    }

    @Override
    public final void l() {
        long j;
        // Flags are read and cleared under the lock, so a q call that races with this one sets the
        // bit again and is not lost. Translation runs outside the lock.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Bit 1 is the only flag used here; both q and the initial value of -1 set it.
        if ((j & 1) != 0) {
            TranslationHelper.getInstance().translate(this.fullyArmedButton, "fully_armed");
            TranslationHelper.getInstance().translate(this.chooseAlarmModeText, "chose_alarm_mode");
            TranslationHelper.getInstance().translate(this.fullyArmedText, "fully_armed_text");
            TranslationHelper.getInstance().translate(this.homeModeText, "home_mode_text");
            TranslationHelper.getInstance().translate(this.homeModeButton, "home_mode");
        }
    }

    @Override
    public final boolean o() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void q() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        w();
    }

    @Override
    public final boolean u(int i, int i2, Object obj) {
        return false;
    }

    private AlarmModeBinding(M1.c_2 bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, (CustomArcButton) objArr[2], (CustomArcButton) objArr[4]);
        // Slot 6 is the view registered in VIEW_ID_MAP; slots 0 to 5 are read below.
        ImageView imageView = (ImageView) objArr[6];
        // -1 sets every bit, so an l pass sees bit 1 even before q runs.
        this.dirtyFlags = -1L;
        k();
        this.fullyArmedButton.setTag(null);
        ((RelativeLayout) objArr[0]).setTag(null);
        TextView textView = (TextView) objArr[1];
        this.chooseAlarmModeText = textView;
        textView.setTag(null);
        TextView textView2 = (TextView) objArr[3];
        this.fullyArmedText = textView2;
        textView2.setTag(null);
        TextView textView3 = (TextView) objArr[5];
        this.homeModeText = textView3;
        textView3.setTag(null);
        this.homeModeButton.setTag(null);
        z(view);
        // Runs only after every field is assigned, so the first l pass finds all five views ready
        // to translate.
        q();
    }
}
