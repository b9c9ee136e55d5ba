/*
 * Static helpers that throw the exceptions Kotlin raises for failed null checks. A null value or
 * an unset lateinit property gives IllegalStateException, a null non-null parameter gives
 * IllegalArgumentException, and throwNullPointer gives a bare NullPointerException.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

/**
 * Kotlin-style null checks for the Java classes of this app.
 */
public final class NullChecks {

    private NullChecks() {
    }

    /**
     * Returns normally for any non-null value; the message starts with the caller's expression
     * text.
     */
    public static void checkNotNullValue(Object value, String expression) {
        if (value == null) {
            throw new IllegalStateException(expression + " must not be null");
        }
    }

    public static void throwNullPointer() {
        throw new NullPointerException();
    }

    public static void throwUninitialized(String propertyName) {
        throw new IllegalStateException("lateinit property " + propertyName + " has not been initialized");
    }

    public static void throwParameterNull(String parameterName) {
        throw new IllegalArgumentException("Parameter specified as non-null is null: " + parameterName);
    }
}
