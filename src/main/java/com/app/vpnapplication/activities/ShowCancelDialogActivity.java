package com.app.vpnapplication.activities;

import abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v.NullChecks;
import abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v.KotlinMetadata;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.app.vpnapplication.helpers.NotificationHelper;
import com.app.vpnapplication.helpers.PrefManager;
import com.vpn.proxy.secure.server.ipchanger.appz.R;

import kotlin.jvm.internal.MutablePropertyReference0Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

@KotlinMetadata(
   d1 = "\0 \n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000b\n\0\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\u0012\u0010\u0003\u001a\u00020\u00042\b\u0010\u0005\u001a\u0004\u0018\u00010\u0006H\u0014\u00a8\u0006\u0007\u00b2\u0006\n\u0010\b\u001a\u00020\tX\u008a\u008e\u0002\u00b2\u0006\n\u0010\n\u001a\u00020\tX\u008a\u008e\u0002",
   d2 = {"Lcom/app/vpnapplication/activities/ShowCancelDialogActivity;", "Landroidx/appcompat/app/AppCompatActivity;", "()V", "onCreate", "", "savedInstanceState", "Landroid/os/Bundle;", "app_release", "notiToolbox", "", "notiIsShowing"},
   mv = {1, 1, 15}
)
public final class ShowCancelDialogActivity extends AppCompatActivity {
   public static final KProperty[] delegatedProperties;

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      AlertDialog.Builder builder = new AlertDialog.Builder(this);
      builder.setTitle(R.string.turn_off_notif_title);
      builder.setMessage(R.string.turn_off_notif_subtitle);
      DialogInterface.OnClickListener turnOffListener = new DialogInterface.OnClickListener() {
         @Override
         public final void onClick(DialogInterface dialog, int which) {
            if (dialog == null) {
                NullChecks.throwParameterNull("dialog");
                throw null;
            }
            (new NotificationHelper()).cancelNotification(ShowCancelDialogActivity.this);
            PrefManager notiToolbox = new PrefManager("notification_toolbox", true);
            KProperty notiToolboxProperty = ShowCancelDialogActivity.delegatedProperties[0];
            PrefManager notiIsShowing = new PrefManager("noti_toolbox_showing", true);
            KProperty notiIsShowingProperty = ShowCancelDialogActivity.delegatedProperties[1];
            notiToolbox.setValue(null, notiToolboxProperty, false);
            notiIsShowing.setValue(null, notiIsShowingProperty, false);
            dialog.cancel();
            ShowCancelDialogActivity.this.finish();
         }
      };
      builder.setPositiveButton("Turn Off", turnOffListener);
      DialogInterface.OnClickListener notNowListener = new DialogInterface.OnClickListener() {
         @Override
         public final void onClick(DialogInterface dialog, int which) {
            if (dialog == null) {
                NullChecks.throwParameterNull("dialog");
                throw null;
            }
            dialog.cancel();
            ShowCancelDialogActivity.this.finish();
         }
      };
      builder.setNegativeButton("Not Now", notNowListener);
      builder.create().show();
   }

   static {
      delegatedProperties = new KProperty[]{ Reflection.mutableProperty0(new MutablePropertyReference0Impl(Reflection.getOrCreateKotlinClass(ShowCancelDialogActivity.class), "notiToolbox", "<v#0>")), Reflection.mutableProperty0(new MutablePropertyReference0Impl(Reflection.getOrCreateKotlinClass(ShowCancelDialogActivity.class), "notiIsShowing", "<v#1>")) };
   }
}
