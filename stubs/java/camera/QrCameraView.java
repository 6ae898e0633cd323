// Stands in for the phone camera that reads a parking device's QR code (a device, not code of this
// project): the code is typed into it, and "识别" hands that code to the scan screen.
package camera;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Camera preview stand-in: a text field takes the code the camera would read, and the button
 * reports it to the listener as a scan result. An empty field reads nothing.
 */
public class QrCameraView extends LinearLayout {

    /** Receives each code read. */
    public interface OnScanListener {
        void onScan(String code);
    }

    private final EditText codeInput;
    private OnScanListener listener;

    public QrCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        codeInput = new EditText(context);
        codeInput.setHint("二维码内容");
        codeInput.setSingleLine(true);
        addView(codeInput, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        Button read = new Button(context);
        read.setText("识别");
        addView(read, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        read.setOnClickListener(v -> {
            String code = codeInput.getText().toString().trim();
            if (!code.isEmpty() && listener != null) {
                listener.onScan(code);
            }
        });
    }

    public void setOnScanListener(OnScanListener listener) {
        this.listener = listener;
    }
}
