/*
 * Immutable holder for five values read from a parcel: a version, a binder, a Google Play services
 * ConnectionResult and two flags. The constructor stores each argument as given, with no checks.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import android.os.IBinder;

import com.google.android.gms.common.ConnectionResult;

/**
 * The values that ResponseParcelCreator reads from a parcel.
 */
public final class ParcelableResponse {
    public final int version;
    public final IBinder iBinder;
    public final ConnectionResult status;
    public final boolean firstFlag;
    public final boolean secondFlag;

    public ParcelableResponse(int version, IBinder iBinder, ConnectionResult status, boolean firstFlag,
                              boolean secondFlag) {
        this.version = version;
        this.iBinder = iBinder;
        this.status = status;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
    }
}
