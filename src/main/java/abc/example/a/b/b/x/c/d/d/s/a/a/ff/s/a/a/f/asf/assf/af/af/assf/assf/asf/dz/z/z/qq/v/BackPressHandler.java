package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import android.app.Activity;

/**
 * Back handling of the screens that hand their back presses here.
 */
public final class l {

    private l() {
    }

    // Closes the screen.
    public static void b(Activity activity) {
        activity.finish();
    }
}
