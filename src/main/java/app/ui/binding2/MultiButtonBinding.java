/*
 * Abstract base binding that stores ten buttons, a root RelativeLayout and six text views passed
 * in by a subclass. Each field is final and assigned once, in parameter order. The nth Button
 * parameter becomes the nth named button field, and textView1 to textView6 become label1 to
 * label6. The binding component and root view go to ViewDataBinding with 0 observable local
 * fields.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class MultiButtonBinding extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT_FLAGS = 0;
    public final Button eighthButton;
    public final Button fifthButton;
    public final Button firstButton;
    public final Button fourthButton;
    public final TextView label1;
    public final TextView label2;
    public final TextView label3;
    public final TextView label4;
    public final TextView label5;
    public final TextView label6;
    public final Button ninthButton;
    public final RelativeLayout rootLayout;
    public final Button secondButton;
    public final Button seventhButton;
    public final Button sixthButton;
    public final Button tenthButton;
    public final Button thirdButton;

    /**
     * Subclasses choose which view slot fills each parameter. EnterCodeBinding, for example,
     * passes slot 20 as the first button, not slot 11.
     */
    public MultiButtonBinding(Object bindingComponent, View view, Button button, Button button2, Button button3, Button button4, Button button5, Button button6, Button button7, Button button8, Button button9, Button button10, RelativeLayout relativeLayout, TextView textView1, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6) {
        super(bindingComponent, view, 0);
        this.firstButton = button;
        this.secondButton = button2;
        this.thirdButton = button3;
        this.fourthButton = button4;
        this.fifthButton = button5;
        this.sixthButton = button6;
        this.seventhButton = button7;
        this.eighthButton = button8;
        this.ninthButton = button9;
        this.tenthButton = button10;
        this.rootLayout = relativeLayout;
        this.label1 = textView1;
        this.label2 = textView2;
        this.label3 = textView3;
        this.label4 = textView4;
        this.label5 = textView5;
        this.label6 = textView6;
    }
}
