// Stand-in for the Kotlin 1.4 standard library's kotlin.KotlinNothingValueException: OkHttp 4.9 is
// built with Kotlin 1.4 and names it (DiskLruCache.edit, on every cached GET), while the build's
// stdlib is Kotlin 1.3.72's, which lacks it. Only the constructor OkHttp's bytecode calls.
package kotlin;

public class KotlinNothingValueException extends RuntimeException {
    public KotlinNothingValueException() {
    }
}
