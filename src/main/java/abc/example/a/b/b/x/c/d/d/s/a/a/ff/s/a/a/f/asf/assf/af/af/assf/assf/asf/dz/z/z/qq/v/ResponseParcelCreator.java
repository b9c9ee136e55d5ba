package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a ParcelableResponse from a field-tagged parcel, and the fields may arrive in any
 * order.
 */
public final class ResponseParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readObjectHeader(parcel);
        IBinder iBinder = null;
        ResponseStatus status = null;
        int version = 0;
        boolean firstFlag = false;
        boolean secondFlag = false;
        // Reads tagged fields until the position reaches the object end. Absent fields keep their
        // defaults of 0, null or false, and a repeated id keeps its last value.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of the header hold the field id.
            int fieldId = 0xffff & header;
            if (fieldId == 1) {
                version = ParcelReader.readInt(parcel, header);
            } else if (fieldId != 2) {
                if (fieldId == 3) {
                    status = ParcelReader.readParcelable(parcel, header, ResponseStatus.CREATOR);
                } else if (fieldId != 4) {
                    // Unknown ids are skipped rather than failing, so extra fields do not break
                    // reading.
                    if (fieldId != 5) {
                        ParcelReader.skipField(parcel, header);
                    } else {
                        secondFlag = ParcelReader.readBoolean(parcel, header);
                    }
                } else {
                    firstFlag = ParcelReader.readBoolean(parcel, header);
                }
            } else {
                iBinder = ParcelReader.readBinder(parcel, header);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new ParcelableResponse(version, iBinder, status, firstFlag, secondFlag);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ParcelableResponse[i];
    }
}
