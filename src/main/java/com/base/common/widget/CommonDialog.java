/*
 * Builds the dialog's layout in code: a vertical column with the message above a row that holds
 * cancel, then confirm. The click handlers read the listener fields when a button is clicked, so
 * the setters may be called after construction. A button with no listener does nothing, and that
 * includes not dismissing the dialog.
 */
package com.base.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Confirm dialog: a message with a cancel and a confirm button. Each button only calls its
 * listener; the listener decides whether to dismiss.
 */
public class CommonDialog extends Dialog {
    /**
     * Null until set. Neither button dismisses the dialog by itself, so a listener that should
     * close it must call dismiss.
     */
    private OnPosClick mOnPosClick;
    private OnNegClick mOnNegClick;

    public CommonDialog(Context context, String message) {
        super(context);
        // 16 dp converted to pixels, used for the outer padding and for the gap under the message.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        TextView tvMessage = new TextView(context);
        tvMessage.setText(message);
        tvMessage.setPadding(0, 0, 0, pad);
        root.addView(tvMessage);
        LinearLayout buttons = new LinearLayout(context);
        // END gravity aligns the buttons to the end edge, which follows the layout direction.
        buttons.setGravity(Gravity.END);
        Button neg = new Button(context);
        neg.setText("取消");
        neg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnNegClick != null) {
                    mOnNegClick.onClick();
                }
            }
        });
        Button pos = new Button(context);
        pos.setText("确定");
        pos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnPosClick != null) {
                    mOnPosClick.onClick();
                }
            }
        });
        // The order of addView sets the on-screen order, with cancel before confirm.
        buttons.addView(neg);
        buttons.addView(pos);
        root.addView(buttons);
        setContentView(root);
    }

    public void setOnPosClick(OnPosClick onPosClick) {
        mOnPosClick = onPosClick;
    }

    public void setOnNegClick(OnNegClick onNegClick) {
        mOnNegClick = onNegClick;
    }

    public interface OnPosClick {
        void onClick();
    }

    public interface OnNegClick {
        void onClick();
    }
}
