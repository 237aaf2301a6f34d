/* Stand-in for the hash step that androidx.collection's obfuscated a_2.d names (not a public member
   of the served library): SearchEngineModel.hashCode folds each field in with it. */
package androidx.collection;

public final class a_2 {
    /** The hash so far plus the string's, times the factor. */
    public static int d(int hash, int factor, String value) {
        return (hash + value.hashCode()) * factor;
    }
}
