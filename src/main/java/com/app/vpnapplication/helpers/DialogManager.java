/*
 * Shows an ErrorDialogFragment for a given activity, passing the message in the dialog's arguments
 * bundle and attaching it to that activity's support fragment manager.
 */
package com.app.vpnapplication.helpers;

import abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v.ErrorDialogFragment;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

public final class DialogManager {
    
    public DialogManager() {
        super();
    }
    
    public final void showErrorDialog(@org.jetbrains.annotations.NotNull()
    androidx.appcompat.app.AppCompatActivity context, @org.jetbrains.annotations.NotNull()
    java.lang.String message) {
        ErrorDialogFragment dialog = new ErrorDialogFragment();
        Bundle bundle = new Bundle();
        // The message travels only under the "error_message" key.
        bundle.putString("error_message", message);
        dialog.setArguments(bundle);
        FragmentManager supportFragmentManager = context.getSupportFragmentManager();
        // The dialog's simple class name is used as the fragment tag.
        dialog.show(supportFragmentManager, ErrorDialogFragment.class.getSimpleName());
    }
}
