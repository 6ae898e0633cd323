// Stand-in for wang.relish.widget.vehicleedittext.VehicleKeyboardHelper of the VehicleEditText
// library, which no registry serves. Instead of a licence-plate keyboard, the field keeps the
// system keyboard and turns every letter typed or set into upper case, as plates are written.
package wang.relish.widget.vehicleedittext;

import android.text.InputFilter;
import android.widget.EditText;

public class VehicleKeyboardHelper {
    public static void bind(EditText editText) {
        InputFilter[] filters = editText.getFilters();
        for (InputFilter filter : filters) {
            if (filter instanceof InputFilter.AllCaps) {
                return;
            }
        }
        InputFilter[] withCaps = new InputFilter[filters.length + 1];
        System.arraycopy(filters, 0, withCaps, 0, filters.length);
        withCaps[filters.length] = new InputFilter.AllCaps();
        editText.setFilters(withCaps);
    }
}
