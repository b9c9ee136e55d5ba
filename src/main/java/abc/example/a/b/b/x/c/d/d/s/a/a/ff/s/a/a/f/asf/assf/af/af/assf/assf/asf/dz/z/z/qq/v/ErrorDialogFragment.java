package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.vpn.proxy.secure.server.ipchanger.appz.R;

import java.util.HashMap;

@KotlinMetadata(d1 = {"\0@\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\0\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\b\u0010\t\u001a\u00020\nH\u0002J\u0012\u0010\u000b\u001a\u00020\n2\b\u0010\f\u001a\u0004\u0018\u00010\rH\u0016J\u0012\u0010\u000e\u001a\u00020\u000f2\b\u0010\f\u001a\u0004\u0018\u00010\rH\u0016J\u001a\u0010\u0010\u001a\u00020\n2\u0006\u0010\u0011\u001a\u00020\u00122\b\u0010\u0013\u001a\u0004\u0018\u00010\u0014H\u0016R\u000e\u0010\u0003\u001a\u00020\u0004X\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0006X\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010\u0007\u001a\u00020\bX\u0082.\u00a2\u0006\u0002\n\0\u00a8\u0006\u0015"}, d2 = {"Lcom/app/vpnapplication/dialogs/ErrorDialog;", "Landroidx/fragment/app/DialogFragment;", "()V", "btnCancel", "Landroid/widget/Button;", "errorView", "Landroid/view/View;", "lblErrorMessage", "Landroid/widget/TextView;", "initControls", "", "onActivityCreated", "savedInstanceState", "Landroid/os/Bundle;", "onCreateDialog", "Landroid/app/Dialog;", "show", "manager", "Landroidx/fragment/app/FragmentManager;", "tag", "", "app_release"}, mv = {1, 1, 15})
public final class ErrorDialogFragment extends DialogFragment {
    public View errorView;
    public TextView messageView;
    public Button cancelButton;
    public HashMap cachedViews;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            View inflate = LayoutInflater.from(activity).inflate(R.layout.dialog_error, null);
            NullChecks.checkNotNullValue(inflate, "LayoutInflater.from(acti\u2026layout.dialog_error,null)");
            this.errorView = inflate;
            FragmentActivity builderActivity = getActivity();
            if (builderActivity != null) {
                AlertDialog.Builder builder = new AlertDialog.Builder(builderActivity);
                View view = this.errorView;
                if (view != null) {
                    builder.setView(view);
                    View view2 = this.errorView;
                    if (view2 != null) {
                        View findViewById = view2.findViewById(R.id.lbl_error_message);
                        NullChecks.checkNotNullValue(findViewById, "errorView.findViewById(R.id.lbl_error_message)");
                        this.messageView = (TextView) findViewById;
                        View view3 = this.errorView;
                        if (view3 != null) {
                            View findViewById2 = view3.findViewById(R.id.btn_cancel);
                            NullChecks.checkNotNullValue(findViewById2, "errorView.findViewById(R.id.btn_cancel)");
                            this.cancelButton = (Button) findViewById2;
                            Bundle arguments = getArguments();
                            String errorMessage;
                            if (arguments == null || (errorMessage = arguments.getString("error_message")) == null) {
                                errorMessage = "Could not perform action.";
                            }
                            NullChecks.checkNotNullValue(errorMessage, "arguments?.getString(Key\u2026ould not perform action.\"");
                            TextView textView = this.messageView;
                            if (textView != null) {
                                textView.setText(errorMessage);
                                Button button = this.cancelButton;
                                if (button != null) {
                                    button.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public final void onClick(View clicked) {
                                            Dialog shown = ErrorDialogFragment.this.getDialog();
                                            if (shown != null) {
                                                shown.cancel();
                                            }
                                        }
                                    });
                                    Dialog dialog = builder.create();
                                    Window window = dialog.getWindow();
                                    if (window != null) {
                                        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                        NullChecks.checkNotNullValue(dialog, "builder.create().apply {\u2026r.TRANSPARENT))\n        }");
                                        return dialog;
                                    }
                                    NullChecks.throwNullPointer();
                                    throw null;
                                }
                                NullChecks.throwUninitialized("btnCancel");
                                throw null;
                            }
                            NullChecks.throwUninitialized("lblErrorMessage");
                            throw null;
                        }
                        NullChecks.throwUninitialized("errorView");
                        throw null;
                    }
                    NullChecks.throwUninitialized("errorView");
                    throw null;
                }
                NullChecks.throwUninitialized("errorView");
                throw null;
            }
            NullChecks.throwNullPointer();
            throw null;
        }
        NullChecks.throwNullPointer();
        throw null;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    window.setStatusBarColor(ContextCompat.getColor(activity, R.color.colorPrimaryDark));
                } else {
                    NullChecks.throwNullPointer();
                    throw null;
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap hashMap = this.cachedViews;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        if (manager == null) {
            NullChecks.throwParameterNull("manager");
            throw null;
        }
        try {
            FragmentTransaction transaction = manager.beginTransaction();
            NullChecks.checkNotNullValue(transaction, "manager.beginTransaction()");
            transaction.add(this, tag);
            transaction.commit();
        } catch (Exception e) {
            System.out.println(e.getMessage());
        }
    }
}
