package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import android.app.Activity;

/**
 * Back handling of the screens that hand their back presses here.
 */
public final class BackPressHandler {

    private BackPressHandler() {
    }

    // Closes the screen.
    public static void onBackPressed(Activity activity) {
        activity.finish();
    }
}
