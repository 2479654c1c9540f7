/*
 * Base binding for a six-digit PIN entry screen: ten digit keys, a clear icon, six digit text
 * views, status and info texts, several layouts and three loaders, plus the views of the step that
 * follows code entry. The constructor copies its 33 view arguments into final fields in argument
 * order, so a subclass must pass them positionally exactly as declared. A view in the wrong
 * position silently lands in the wrong field, and a type mismatch shows up only as a
 * ClassCastException in the subclass's cast. The binding tracks no observable fields.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.selvozo.commons.views.Loader;

public abstract class AbstractPinCodeBinding extends ViewDataBinding {

	public AbstractPinCodeBinding(
            DataBindingComponent component,
            View root_,
             Button arg0
            ,  Button arg1
            ,  Button arg2
            ,  Button arg3
            ,  Button arg4
            ,  Button arg5
            ,  Button arg6
            ,  Button arg7
            ,  Button arg8
            ,  Button arg9
             ,  ImageView arg10
            , TextView arg11
            , TextView arg12
            , TextView arg13
            , TextView arg14
            , TextView arg15
            , TextView arg16
            , LinearLayout arg17
            , RelativeLayout arg18
            , TextView arg19
            , LinearLayout arg20
            , LinearLayout arg21
        , Loader arg22
            , LinearLayout arg23
            , TextView arg24
        , Loader arg25
            , TextView arg26
            , TextView arg27
            , LinearLayout arg28
            , LinearLayout arg29
            , LinearLayout arg30
            , Button arg31
            , Loader arg32
			) {
		// The count 0 means the base class registers no observable fields for change callbacks.
		super(component, root_, 0);
		// key1Button to key0Button take arg0 to arg9 in keypad order, with zero last. A subclass
		// must keep this order in its arguments.
		this.key1Button = arg0;
        this.key2Button = arg1;
        this.key3Button = arg2;
        this.key4Button = arg3;
        this.key5Button = arg4;
        this.key6Button = arg5;
        this.key7Button = arg6;
        this.key8Button = arg7;
        this.key9Button = arg8;
        this.key0Button = arg9;
        this.clearIcon = arg10;
        // digit1Text through digit6Text hold the six positions of the entered code, taken from
        // arg11 to arg16 in the order of their numbers.
        this.digit1Text = arg11;
        this.digit2Text = arg12;
        this.digit3Text = arg13;
        this.digit4Text = arg14;
        this.digit5Text = arg15;
        this.digit6Text = arg16;
        this.pinRow = arg17;
        this.rootLayout = arg18;
        this.statusText = arg19;
        this.resendLayout = arg20;
        this.submitLayout = arg21;
        // The three loaders are separate views: validatingLoader is arg22, sendingLoader is arg25
        // and nextLoader is arg32. Because all three share one type, swapping two of them in a
        // subclass call would not be caught by the type checks.
        this.validatingLoader = arg22;
        this.sentLayout = arg23;
        this.requestCodeText = arg24;
        this.sendingLoader = arg25;
        this.sentToText = arg26;
        this.infoText = arg27;
        // arg28 to arg32 are what the next step swaps: the panel of where the code goes with its next
        // button and that button's Loader (a third one), the code part and the key pad.
        this.infoLayout = arg28;
        this.codeLayout = arg29;
        this.keyPad = arg30;
        this.nextButton = arg31;
        this.nextLoader = arg32;
	}
    public final Button key1Button;
    public final Button key2Button;
    public final Button key3Button;
    public final Button key4Button;
    public final Button key5Button;
    public final Button key6Button;
    public final Button key7Button;
    public final Button key8Button;
    public final Button key9Button;
    public final Button key0Button;
    public final ImageView clearIcon;
    public final TextView digit1Text;
    public final TextView digit2Text;
    public final TextView digit3Text;
    public final TextView digit4Text;
    public final TextView digit5Text;
    public final TextView digit6Text;
    public final LinearLayout pinRow;
    public final RelativeLayout rootLayout;
    public final TextView statusText;
    public final LinearLayout resendLayout;
    public final LinearLayout submitLayout;
    public final Loader validatingLoader;
    public final LinearLayout sentLayout;
    public final TextView requestCodeText;
    public final Loader sendingLoader;
    public final TextView sentToText;
    public final TextView infoText;
    public final LinearLayout infoLayout;
    public final LinearLayout codeLayout;
    public final LinearLayout keyPad;
    public final Button nextButton;
    public final Loader nextLoader;
	public static final int EMPTY_ID = 0;
}
