package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Keeps the Kotlin metadata of a class that now stands in Java. It is not kotlin.Metadata, so the
 * Kotlin compiler still reads these classes as Java ones.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface KotlinMetadata {
    String[] d1() default {};

    String[] d2() default {};

    int[] mv() default {};
}
