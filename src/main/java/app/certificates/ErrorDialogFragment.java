/*
 * DialogFragment that shows a prebuilt Dialog and reports cancellation to an optional listener.
 * create strips the dialog's own cancel and dismiss listeners and stores it, and onCreateDialog
 * hands it back. If no dialog is set, onCreateDialog instead turns off dialog display and returns
 * a lazily built empty AlertDialog.
 */
package app.certificates;

import androidx.annotation.Nullable;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;

public class ErrorDialogFragment extends DialogFragment {
    public Dialog dialog;
    public DialogInterface.OnCancelListener cancelListener;
    @Nullable
    public Dialog fallbackDialog;

    @NonNull
    public static ErrorDialogFragment newInstance(@NonNull Dialog dialog) {
        return create(dialog, null);
    }

    @NonNull
    public static ErrorDialogFragment create(@NonNull Dialog dialog, @Nullable DialogInterface.OnCancelListener onCancelListener) {
        ErrorDialogFragment errorDialogFragment = new ErrorDialogFragment();
        Dialog dialog2 = com.google.android.gms.common.internal.Preconditions.checkNotNull(dialog, "Cannot display null dialog");
        // Clears listeners already set on the dialog so cancellation reaches the caller only
        // through onCancel.
        dialog2.setOnCancelListener(null);
        dialog2.setOnDismissListener(null);
        errorDialogFragment.dialog = dialog2;
        // With a null listener the field stays null and onCancel does nothing.
        if (onCancelListener != null) {
            errorDialogFragment.cancelListener = onCancelListener;
        }
        return errorDialogFragment;
    }

    @Override // android.app.DialogFragment
    public void onCancel(@NonNull DialogInterface dialogInterface) {
        DialogInterface.OnCancelListener onCancelListener = this.cancelListener;
        if (onCancelListener != null) {
            onCancelListener.onCancel(dialogInterface);
        }
    }

    @Override // android.app.DialogFragment
    @NonNull
    public Dialog onCreateDialog(@Nullable Bundle bundle) {
        Dialog dialog = this.dialog;
        if (dialog != null) {
            return dialog;
        }
        // Reached when the fragment has no dialog, for example after the system recreates it with
        // the no-argument constructor, because the dialog field is never saved.
        setShowsDialog(false);
        // The fallback is built once and reused on later calls.
        if (this.fallbackDialog == null) {
            // Needs an attached activity; checkNotNull throws if getActivity returns null.
            this.fallbackDialog = new AlertDialog.Builder(com.google.android.gms.common.internal.Preconditions.checkNotNull(getActivity())).create();
        }
        return this.fallbackDialog;
    }

    @Override // android.app.DialogFragment
    public void show(@NonNull FragmentManager fragmentManager, @Nullable String str) {
        super.show(fragmentManager, str);
    }
}
