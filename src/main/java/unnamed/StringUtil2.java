package unnamed;

public class StringUtil2 {
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }

    public static String format(String format, Object[] args) {
        return String.format(format, args);
    }
}
