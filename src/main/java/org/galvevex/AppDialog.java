package org.galvevex;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bcorn.cermera.bctor.R;

/**
 * A message with confirm and cancel; the dialog closes and tells the builder's listener which.
 */
public class AppDialog extends BaseDialog implements View.OnClickListener {

    public AppDialog(Context context, DialogBuilder builder) {
        super(context, R.style.AppDialogStyle, builder);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_dialog);
        ((TextView) findViewById(R.id.dialog_message)).setText(message);
        findViewById(R.id.dialog_confirm).setOnClickListener(this);
        findViewById(R.id.dialog_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        dismiss();
        if (view.getId() == R.id.dialog_confirm) {
            listener.onConfirm();
        } else {
            listener.onCancel();
        }
    }
}
