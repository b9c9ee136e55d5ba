package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

public class IconError extends CodedException {

    /**
     * Passes errorCode and message unchanged to the CodedException constructor.
     */
    public IconError(int errorCode, String message) {
        super(errorCode, message);
    }

}
