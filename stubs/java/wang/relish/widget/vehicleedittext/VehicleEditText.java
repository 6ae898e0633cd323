// Stand-in for wang.relish.widget.vehicleedittext.VehicleEditText of the VehicleEditText library,
// which no registry serves: an EditText for licence plates, usable from XML, bound through
// VehicleKeyboardHelper (system keyboard, upper-case input).
package wang.relish.widget.vehicleedittext;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class VehicleEditText extends EditText {
    public VehicleEditText(Context context) {
        this(context, null);
    }

    public VehicleEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public VehicleEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        VehicleKeyboardHelper.bind(this);
    }
}
