/*
 * Receives the outcome of an asynchronous request: onLoaded gets its result and onFailed gets its
 * error or failing answer.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

public interface AdCallback {

    void onLoaded(Object result);

    void onFailed(Object error);
}
