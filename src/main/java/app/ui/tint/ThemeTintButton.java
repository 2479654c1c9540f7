package app.ui.tint;

import androidx.core.widget.CompoundButtonCompat;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;
import com.google.android.material.color.MaterialColors;

/**
 * Checkbox-style button that can tint itself from three theme colors.
 */
public final class ThemeTintButton extends AppCompatRadioButton {
    /**
     * The four sets are disjoint, so every enabled/checked combination matches exactly one entry.
     */
    public static final int[][] enabledCheckedStates = {new int[]{android.R.attr.state_enabled, android.R.attr.state_checked}, new int[]{android.R.attr.state_enabled, -android.R.attr.state_checked}, new int[]{-android.R.attr.state_enabled, android.R.attr.state_checked}, new int[]{-android.R.attr.state_enabled, -android.R.attr.state_checked}};
    /**
     * Stays null until the first call to getMaterialThemeColorsTintList, and is then reused.
     */
    public ColorStateList tintList;
    public boolean useMaterialThemeColors;

    /**
     * Built once and cached, so later theme changes do not rebuild it. The weights passed to
     * MaterialColors.layer are 1.0 for enabled+checked, 0.54 for enabled+unchecked and 0.38 for
     * both disabled states.
     */
    private ColorStateList getMaterialThemeColorsTintList() {
        if (this.tintList == null) {
            int checkedColor = MaterialColors.getColor(this, 2130903305);
            int uncheckedColor = MaterialColors.getColor(this, 2130903324);
            int baseColor = MaterialColors.getColor(this, 2130903347);
            // One color per entry of enabledCheckedStates, in the same order
            this.tintList = new ColorStateList(enabledCheckedStates, new int[]{MaterialColors.layer(baseColor, checkedColor, 1.0f), MaterialColors.layer(baseColor, uncheckedColor, 0.54f), MaterialColors.layer(baseColor, uncheckedColor, 0.38f), MaterialColors.layer(baseColor, uncheckedColor, 0.38f)});
        }
        return this.tintList;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Reapplies the tint on attach when the flag is on but the button has no tint list.
        if (this.useMaterialThemeColors && CompoundButtonCompat.getButtonTintList(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    /**
     * Passing false clears the button tint list. Passing true reuses the cached list.
     */
    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        if (useMaterialThemeColors) {
            CompoundButtonCompat.setButtonTintList(this, getMaterialThemeColorsTintList());
        } else {
            CompoundButtonCompat.setButtonTintList(this, null);
        }
    }

    public ThemeTintButton(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
