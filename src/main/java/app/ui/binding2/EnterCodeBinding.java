/*
 * Binding for a code-entry layout. It reads 22 view slots and hands ten buttons, a RelativeLayout
 * and six text views to MultiButtonBinding. It keeps one prompt text view of its own, which it
 * fills with a translated string. Dirty tracking works like AlarmModeBinding: q sets bit 1 and
 * calls w, o reports pending flags, and l clears them and translates when bit 1 was set. No data
 * variables exist, so u returns false.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class EnterCodeBinding extends MultiButtonBinding {
    public static final SparseIntArray VIEW_ID_MAP;
    public long dirtyFlags;
    public final TextView enterCodeText;

    static {
        // Layout view ids mapped to their slot in the bindings array
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_ID_MAP = sparseIntArray;
        // Registered ids map to slots 2 through 21. Slots 0 and 1, the root and the prompt text,
        // are read in the constructor without an entry here.
        sparseIntArray.put(2131296559, 2);
        VIEW_ID_MAP.put(2131297202, 3);
        VIEW_ID_MAP.put(2131296924, 4);
        VIEW_ID_MAP.put(2131296925, 5);
        VIEW_ID_MAP.put(2131296926, 6);
        VIEW_ID_MAP.put(2131296927, 7);
        VIEW_ID_MAP.put(2131296928, 8);
        VIEW_ID_MAP.put(2131296929, 9);
        VIEW_ID_MAP.put(2131296906, 10);
        VIEW_ID_MAP.put(2131296483, 11);
        VIEW_ID_MAP.put(2131296484, 12);
        VIEW_ID_MAP.put(2131296485, 13);
        VIEW_ID_MAP.put(2131296486, 14);
        VIEW_ID_MAP.put(2131296487, 15);
        VIEW_ID_MAP.put(2131296488, 16);
        VIEW_ID_MAP.put(2131296489, 17);
        VIEW_ID_MAP.put(2131296490, 18);
        VIEW_ID_MAP.put(2131296491, 19);
        VIEW_ID_MAP.put(2131296482, 20);
        VIEW_ID_MAP.put(2131296748, 21);
    }

    public EnterCodeBinding(M1.c_2 bindingComponent, View view) {
        // 22 is the slot count; the private constructor reads indices 0 through 21.
        this(bindingComponent, view, M1.f_2.s(bindingComponent, view, 22, null, VIEW_ID_MAP));
    }

    @Override
    public final void l() {
        long j;
        // Reading and clearing under the lock keeps a concurrent q from being lost.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        if ((j & 1) != 0) {
            TranslationHelper.getInstance().translate(this.enterCodeText, "enter_panel_code");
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

    private EnterCodeBinding(M1.c_2 bindingComponent, View view, Object[] objArr) {
        // The order is not sequential: slot 20 fills firstButton and slots 11 to 19 fill
        // secondButton to tenthButton. Slot 21 becomes rootLayout, and slots 4 to 9 become label1
        // to label6.
        super(bindingComponent, view, (Button) objArr[20], (Button) objArr[11], (Button) objArr[12], (Button) objArr[13], (Button) objArr[14], (Button) objArr[15], (Button) objArr[16], (Button) objArr[17], (Button) objArr[18], (Button) objArr[19], (RelativeLayout) objArr[21], (TextView) objArr[4], (TextView) objArr[5], (TextView) objArr[6], (TextView) objArr[7], (TextView) objArr[8], (TextView) objArr[9]);
        ImageView imageView = (ImageView) objArr[2];
        LinearLayout keypadLayout = (LinearLayout) objArr[10];
        LinearLayout codeLayout = (LinearLayout) objArr[3];
        // -1 marks every bit dirty, so the first l pass translates even if it runs before q.
        this.dirtyFlags = -1L;
        k();
        ((RelativeLayout) objArr[0]).setTag(null);
        TextView textView = (TextView) objArr[1];
        this.enterCodeText = textView;
        textView.setTag(null);
        z(view);
        // Called last, after enterCodeText is assigned, so the translation in l never sees a null
        // view.
        q();
    }
}
