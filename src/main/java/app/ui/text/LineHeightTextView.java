/*
 * A text view that, whenever a text appearance is applied, also takes the line height from that
 * appearance style, if a theme boolean allows it.
 */
package app.ui.text;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.R;
import com.google.android.material.resources.MaterialAttributes;
import com.google.android.material.resources.MaterialResources;

public final class LineHeightTextView extends AppCompatTextView {
	public LineHeightTextView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	public final void setTextAppearance(Context context, int resId) {
		super.setTextAppearance(context, resId);
		// Resolved from the passed context's theme; an unset attribute counts as true.
		boolean shouldApplyLineSpacingToTextStyle = MaterialAttributes
			.resolveBoolean(context, 2130904233, true);
		if (shouldApplyLineSpacingToTextStyle) {
			TypedArray typedArray = context.getTheme()
				.obtainStyledAttributes(resId, R.styleable.MaterialTextAppearance);

			// -1 means "not found". If neither attribute yields a size, the view's current line
			// height is left unchanged.
			int lineHeight = -1;
			int[] indices = {R.styleable.MaterialTextAppearance_android_lineHeight, R.styleable.MaterialTextAppearance_lineHeight};
			Context context2 = getContext();

			// the first index that resolves to a non-negative size wins
			for (int i = 0; i < 2 && lineHeight < 0; ++i) {
				lineHeight = MaterialResources
					.getDimensionPixelSize(context2, typedArray, indices[i], -1);
			}

			// Recycled before the result is applied, since the size has already been copied into a
			// local.
			typedArray.recycle();
			if (lineHeight >= 0) {
				setLineHeight(lineHeight);
			}

		}
	}
}
