package androidx.activity;

/**
 * The project's own shrunk string helper: the tail of a data class's toString.
 */
public final class f_2 {
    /** Appends the value and the closing text, then returns the whole string. */
    public static String q(StringBuilder sb, String value, String end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }
}
