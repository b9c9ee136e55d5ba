package com.app.vpnapplication.activities;

import abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v.ar2;
import abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v.dr2;
import abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v.p0;
import abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v.q0;
import abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v.qr2;
import abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v.rn2;
import abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v.ts2;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertController;

import com.app.vpnapplication.helpers.NotificationHelper;
import com.app.vpnapplication.helpers.PrefManager;
import com.vpn.proxy.secure.server.ipchanger.appz.R;

@rn2(
   d1 = "\0 \n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000b\n\0\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\u0012\u0010\u0003\u001a\u00020\u00042\b\u0010\u0005\u001a\u0004\u0018\u00010\u0006H\u0014\u00a8\u0006\u0007\u00b2\u0006\n\u0010\b\u001a\u00020\tX\u008a\u008e\u0002\u00b2\u0006\n\u0010\n\u001a\u00020\tX\u008a\u008e\u0002",
   d2 = {"Lcom/app/vpnapplication/activities/ShowCancelDialogActivity;", "Landroidx/appcompat/app/AppCompatActivity;", "()V", "onCreate", "", "savedInstanceState", "Landroid/os/Bundle;", "app_release", "notiToolbox", "", "notiIsShowing"},
   mv = {1, 1, 15}
)
public final class ShowCancelDialogActivity extends q0 {
   public static final ts2[] $$delegatedProperties;

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      p0.a builder = new p0.a(this);
      AlertController.AlertParams titleParams = builder.a;
      titleParams.mTitle = titleParams.mContext.getText(R.string.turn_off_notif_title);
      AlertController.AlertParams messageParams = builder.a;
      messageParams.mMessage = messageParams.mContext.getText(R.string.turn_off_notif_subtitle);
      DialogInterface.OnClickListener turnOffListener = new DialogInterface.OnClickListener() {
         @Override
         public final void onClick(DialogInterface dialog, int which) {
            if (dialog == null) {
                ar2.a("dialog");
                throw null;
            }
            (new NotificationHelper()).cancelNotification(ShowCancelDialogActivity.this);
            PrefManager notiToolbox = new PrefManager("notification_toolbox", true);
            ts2 notiToolboxProperty = ShowCancelDialogActivity.$$delegatedProperties[0];
            PrefManager notiIsShowing = new PrefManager("noti_toolbox_showing", true);
            ts2 notiIsShowingProperty = ShowCancelDialogActivity.$$delegatedProperties[1];
            notiToolbox.setValue(null, notiToolboxProperty, false);
            notiIsShowing.setValue(null, notiIsShowingProperty, false);
            dialog.cancel();
            ShowCancelDialogActivity.this.finish();
         }
      };
      AlertController.AlertParams positiveParams = builder.a;
      positiveParams.mPositiveButtonText = "Turn Off";
      positiveParams.mPositiveButtonListener = turnOffListener;
      DialogInterface.OnClickListener notNowListener = new DialogInterface.OnClickListener() {
         @Override
         public final void onClick(DialogInterface dialog, int which) {
            if (dialog == null) {
                ar2.a("dialog");
                throw null;
            }
            dialog.cancel();
            ShowCancelDialogActivity.this.finish();
         }
      };
      AlertController.AlertParams negativeParams = builder.a;
      negativeParams.mNegativeButtonText = "Not Now";
      negativeParams.mNegativeButtonListener = notNowListener;
      builder.a().show();
   }

   static {
      ts2[] properties = new ts2[]{ qr2.a(new dr2(qr2.a(ShowCancelDialogActivity.class), "notiToolbox", "<v#0>")), qr2.a(new dr2(qr2.a(ShowCancelDialogActivity.class), "notiIsShowing", "<v#1>")) };
      $$delegatedProperties = properties;
   }
}
