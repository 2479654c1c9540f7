package app.ui.toolbar;

import androidx.appcompat.widget.Toolbar;

import kotlin.jvm.functions.Function0;

/**
 * One Runnable for two actions, chosen by kind when it is constructed.
 */
public final class ToolbarAction implements Runnable {
    // 0 runs the wrapped function; any other value shows the wrapped toolbar's overflow menu.
    public final int kind;
    public final Object target;

    public ToolbarAction(Toolbar toolbar) {
        kind = 1;
        this.target = toolbar;
    }

    @Override
    public final void run() {
        // kind is final and set only by the constructors. Default is reached only from the toolbar
        // constructor, so the cast holds.
        switch (kind) {
            case 0:
                {
                    ((Function0<?>) target).invoke();
                    return;
                }
            default:
                ((Toolbar) target).showOverflowMenu();
                return;
        }
    }

    public ToolbarAction(Function0<?> action) {
        kind = 0;
        // run() casts it back to Function0 for kind 0.
        target = action;
    }
}
