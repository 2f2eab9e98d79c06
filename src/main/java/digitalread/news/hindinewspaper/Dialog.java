/*
 * Builds a two-button alert from four strings in the fragment's arguments and passes each button
 * press to the activity hosting the fragment. The host is captured in onAttach, which the fragment
 * lifecycle runs before onCreateDialog, so both click handlers have a listener to call. The
 * fragment hands itself to the callback.
 */
package digitalread.news.hindinewspaper;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

/**
 * Shows an AlertDialog whose title, message and button labels come from the arguments "header",
 * "body", "positive" and "negative". The buttons call back the activity it is attached to.
 */
public class Dialog extends DialogFragment {

    /**
     * Implemented by the hosting activity; each callback receives the fragment whose button was
     * pressed.
     */
    public interface NoticeDialogListener {
        void onDialogPositiveClick(DialogFragment dialog);

        void onDialogNegativeClick(DialogFragment dialog);
    }

    /**
     * Set in onAttach from the host context and read only by the two click handlers.
     */
    NoticeDialogListener listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must implement NoticeDialogListener, or this cast throws
        // ClassCastException and attaching fails.
        listener = (NoticeDialogListener) context;
    }

    @Override
    public android.app.Dialog onCreateDialog(Bundle savedInstanceState) {
        // Arguments must be set before the dialog is created: a null bundle makes the first
        // getString throw, and a missing key passes null to the builder.
        Bundle bundle = getArguments();
        return new AlertDialog.Builder(getActivity())
                .setTitle(bundle.getString("header"))
                .setMessage(bundle.getString("body"))
                .setPositiveButton(bundle.getString("positive"), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        // Passing the outer fragment rather than the DialogInterface lets the host
                        // call DialogFragment methods on it.
                        listener.onDialogPositiveClick(Dialog.this);
                    }
                })
                .setNegativeButton(bundle.getString("negative"), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        listener.onDialogNegativeClick(Dialog.this);
                    }
                })
                .create();
    }
}
