package kotlin;

/**
 * Stand-in for the Kotlin 1.4 standard library's KotlinNothingValueException. OkHttp 4.9.0 is built
 * with Kotlin 1.4 and names it (DiskLruCache.edit, used when a GET response is cached), while the
 * app compiles against the 1.3.72 library, which lacks it; without it the cached call dies.
 */
public class KotlinNothingValueException extends RuntimeException {
}
