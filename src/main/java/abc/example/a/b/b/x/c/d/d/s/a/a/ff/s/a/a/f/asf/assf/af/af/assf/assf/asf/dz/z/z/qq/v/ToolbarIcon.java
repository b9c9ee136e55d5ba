/*
 * Holds a fixed set of images as Base64 text and turns each into an Android Bitmap or Drawable on
 * demand. toDrawable calls loadBitmap, which decodes the text once and keeps the result in the
 * public bitmap field for reuse. Each enum constant is a single shared instance, so every caller
 * of a constant shares its cached bitmap.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Base64;
import android.util.TypedValue;

public enum ToolbarIcon {
    /**
     * Each constant's argument is Base64 text that is kept as given and only decoded by loadBitmap
     * when first needed.
     */
    LEFT_ARROW ("iVBORw0KGgoAAAANSUhEUgAAACAAAAAgCAYAAABzenr0AAAA40lEQVRYR+2WSQ7CQAwEO79mDTvku/AC1BIjWb7Em5jL+JJLoi5XPMuEzjV1zscAGAaqDbwAfADwaapKAIZufql7AE8LQRUAw7Yi8A7g+C+AB4BdJJzfZA2wU+puRZiDpfP2TgbgpsLc4RkDOpwzIE2YJUQMXNWAhcMjBi4AZtEel54cQHPnkRk4AziJhEUtPXe410B3AALrX5C2UDGEKYgIAE3oZRiGiAKUQWQACKG3YreJLAAh9GHkgqgAIIQ+js0QVQCEkBcS3g0IsVqVAA3ibQ337oSr3UReqDbgZhgAw8AXom4oITXLC+wAAAAASUVORK5CYII="),
    RIGHT_ARROW ("iVBORw0KGgoAAAANSUhEUgAAACAAAAAgCAYAAABzenr0AAAA80lEQVRYR+2WyQoCMRBEnyf9X3dx35ePVgqmIQSV6UycQUguc8lQr6srnfToePU61qcAFAe8DqyAPqDvM0eAPQAS3VeiR2CdA8IDcAIWQdVZIDwA2iuIeQBxADZNnPAASFf7z8AsF4QXwCAuwDQHRAqAQVyBSQChgG697UgFMIgbMI4glInaqwmAQdyBUaC4q5yoBdEUwCAewDAF4u8BVEBy9WZfrV692STxuP86Ca2E8JN4K8dQ4vHxSx7J3hBmFfdmQOLx9Euu3DLlcUC2h6O39etYbwFdx1pZxL0t0P4lMOjqSZY6L77+58lAASgO/MSBF+cNNCGT/MHkAAAAAElFTkSuQmCC"),
    REFRESH ("iVBORw0KGgoAAAANSUhEUgAAABgAAAAYCAYAAADgdz34AAACEUlEQVRIS7XVycuOURgG8N9nWGFF5ikKRaY/QCKxthAWpg0rshGyk6kkSxYyJJFkjWTD0pSkFDKPO30bFN065+18T8/zvo+vz6m3t6dzn+u6x+vu859PXwv8YVicfhMR35/wAA/xO2HMxVpcw/OM241gDHZhO6Y2OPIep3ESTzENrzGzF8EKXMCUFhGGSRCVth3H6yLYiPMYUYB/xW28SimZjZUY1+BAI0F4fqMA/4w9uIRfFbCR2IRjGFu5qyWInD8rQn2M1QiS6omC3ko5rwuiluAADibrAF3UAB4m+3C4IT0RaUT392SmaL2ofu6WzanITTWeg5uYUTEI8OPJgQEES3E/GUdBJ9fkvGVDDTTLEWzDmXR1GRsGhVbzKBPsx6F0fwTxPSRnqAnmpXmJWqwKyahL0RWsH6T7J7A7vY1OO5oJliTxirvBFnk4XmJ6IliHq5kg/qNNQ6zibMW5f4xiC86mN98xCf2lFpWF/pLk+WNLkpifR4VkdBqlJBidpCIP2xOswYceJDEzMXTzk90bLEBE0ZnkjLE8GedRj0j24iJ+Vogi56G8Mbnj090PhGDey7Z1ch0dFLugoyf4hjt4keR6FsKZCQVpgMfb66UjTRttWfI6F71XKd6maO5WDbutzFHYiR1F61Xfv8OptDL767xos/TDZiFiVqL1YsmHnEfXxC8v/doo2xD0Sk/X+z9t3GQZG2gFTAAAAABJRU5ErkJggg=="),
    CLOSE ("iVBORw0KGgoAAAANSUhEUgAAABgAAAAYCAYAAADgdz34AAABLUlEQVRIS82VO4oCQRCGPyMTN/FxjPWBRiay6A0ETyKYKGhu4EEMPICKibDZrgdxIwXDpaBH2rYfFag40TDV9X9VPX9X53jyk3uyPi8HjIAZ8A30gaOywwqwAprAGJhneW4HFyBvggegq4CI+Ab4NHlnoBAC7ICOVXUKUga2lrikCqwXApTMgpoC4hP/MeJ/IYB810BEXCqtWoXciUss5KIYRHJU4jFArBOJ2VvorTy2RbYzfZ3Y8ah4qoNMKARJir8FwOeWh21RyIoCaKTsmfrJMZ9L7loL8Z0Dd7aIoPtDi+Ys1K1Ofs0pvhmQLkAjnmmqIC5gD7S1+xsYKzIwvzTjWuVzD+QEfIQAQ2BqLpwBcJ2Ktjc973IYl0ALmACLlIsSevrwy+9kfWnKlf/xaFQZzPEFIwAAAABJRU5ErkJggg==");

    public final String base64Data;

    /**
     * Cache for the decoded image: it is null until loadBitmap first succeeds, and because it is
     * public, any code can replace or clear it, which makes the next loadBitmap call decode again.
     */
    public Bitmap bitmap;

    ToolbarIcon(String base64Data) {
        this.base64Data = base64Data;
    }

    public Bitmap loadBitmap() {
        if (bitmap == null) {
            byte[] imageBytes = Base64.decode(base64Data, Base64.DEFAULT);
            // If BitmapFactory cannot decode the bytes it returns null, so the field stays null
            // and each later call repeats the decode.
            bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
        }
        return bitmap;
    }

    public Drawable toDrawable(Context context) {
        Bitmap bitmap = loadBitmap();
        BitmapDrawable drawable = new BitmapDrawable(context.getResources(), bitmap);
        // Treats the screen's horizontal dpi as a dip value, which multiplies it by the display
        // density, then adds 0.5 before the int cast to round it; for example, xdpi 403.4 at
        // density 2.625 gives 1058.925, which rounds to 1059.
        int densityDpi = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                context.getResources().getDisplayMetrics().xdpi, context.getResources().getDisplayMetrics()) + 0.5f);
        // The drawable's intrinsic size is scaled from the bitmap's density to this target, so a
        // larger value gives a larger reported size.
        drawable.setTargetDensity(densityDpi);
        return drawable;
    }
}
