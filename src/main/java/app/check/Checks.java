/*
 * Static precondition helpers that throw a NullPointerException, IllegalStateException or
 * IllegalArgumentException when a value is null. Before throwing, each check passes its exception
 * through trimStackTrace, so the reported trace starts at the code that called the check rather
 * than inside this class. The two parameter checks build their message with
 * createParameterNullMessage, which reads the calling method's name from the current thread's
 * stack.
 */
package app.check;

import java.util.Arrays;

public class Checks {


    /**
     * The message is the given name with a suffix, so "config" becomes "config must not be null".
     */
    public static void checkNotNull(Object obj, String msg) {
        if (obj == null) {
            RuntimeException e = new NullPointerException(msg + " must not be null");
            throw trimStackTrace(e);
        }
    }

    public static void checkStateNotNull(Object value, String lazyMessage) {
        if (value == null) {
            RuntimeException e = new IllegalStateException(lazyMessage+" must not be null");
            throw trimStackTrace(e);

        }
    }

    /**
     * Null counts as equal only to null; otherwise the result comes from first.equals, so a custom
     * equals on first decides.
     */
    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    /**
     * Throws an {@link IllegalArgumentException} naming the calling method and
     * parameter if {@code obj} is {@code null}.
     */
    public static void checkArgumentNotNull(Object obj, String name) {
        if (obj == null) {
            RuntimeException e = new IllegalArgumentException(createParameterNullMessage(name));
            throw trimStackTrace(e);
        }
    }

    /**
     * Gives the same caller-naming message as checkArgumentNotNull, but throws a
     * NullPointerException instead.
     */
    public static void checkParameterNotNull(Object value, String parameterName) {

        if (value == null) {
            RuntimeException e = new NullPointerException(createParameterNullMessage(parameterName));
            throw trimStackTrace(e);
        }
    }

    // Drops the stack frames up to and including the last one of this class.
    public static <T extends Throwable> T trimStackTrace(T e) {
        String name = Checks.class.getName();
        StackTraceElement[] stackTrace = e.getStackTrace();
        // A value of -1 means no frame of this class was found, and copyOfRange from index 0 then
        // keeps the whole trace.
        int i = -1;
        int size = stackTrace.length;
        for (int index = 0; index < size; index++) {
            if (name.equals(stackTrace[index].getClassName())) {
                // The loop keeps the last matching index, so nested helper frames are all dropped.
                // A trace of [Checks.checkNotNull, Caller.run, ...] gives i = 0, and the new trace
                // starts at Caller.run.
                i = index;
            }
        }
        e.setStackTrace(Arrays.copyOfRange(stackTrace, i + 1, size));
        return e;
    }

    public static String createParameterNullMessage(String parameterName) {
        // The fixed index depends on call depth. It names the right frame only when this is called
        // directly from a check method, so that element 3 is that check's caller.
        StackTraceElement stackTraceElement = Thread.currentThread().getStackTrace()[3];
        return "Parameter specified as non-null is null: method " + stackTraceElement.getClassName() + '.' + stackTraceElement.getMethodName() + ", parameter " + parameterName;
    }

}
