package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

/**
 * An error that keeps its code beside its message.
 */
public class CodedException extends Exception {
    public final int errorCode;

    public CodedException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }
}
