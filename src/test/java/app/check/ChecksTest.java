/*
 * Unit tests for Checks: they cover the exception type and message of each null check, that the
 * argument and parameter checks name the calling method and hide their own stack frames, and that
 * areEqual handles null and compares with equals.
 */
package app.check;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ChecksTest {

    @Test
    public void nullChecksThrowTheirOwnTypeAndMessage() {
        assertEquals("x must not be null",
                assertThrows(NullPointerException.class, () -> Checks.checkNotNull(null, "x")).getMessage());
        assertEquals("x must not be null",
                assertThrows(IllegalStateException.class, () -> Checks.checkStateNotNull(null, "x")).getMessage());
        // A non-null value, even an empty string, passes all four checks without throwing.
        Checks.checkNotNull("", "x");
        Checks.checkStateNotNull("", "x");
        Checks.checkArgumentNotNull("", "x");
        Checks.checkParameterNotNull("", "x");
    }

    @Test
    public void parameterChecksNameCallerAndDropTheirFrames() {
        // The messages must name this test method, since it is the caller of the checks.
        String method = "method " + ChecksTest.class.getName() + ".parameterChecksNameCallerAndDropTheirFrames";
        IllegalArgumentException arg = null;
        NullPointerException param = null;
        try {
            Checks.checkArgumentNotNull(null, "a");
        } catch (IllegalArgumentException e) {
            arg = e;
        }
        try {
            Checks.checkParameterNotNull(null, "p");
        } catch (NullPointerException e) {
            param = e;
        }
        assertEquals("Parameter specified as non-null is null: " + method + ", parameter a", arg.getMessage());
        assertEquals("Parameter specified as non-null is null: " + method + ", parameter p", param.getMessage());
        // The top frame must be this test class, not Checks, so the stack trace starts at the
        // caller.
        assertEquals(ChecksTest.class.getName(), arg.getStackTrace()[0].getClassName());
        assertEquals(ChecksTest.class.getName(), param.getStackTrace()[0].getClassName());
    }

    @Test
    public void areEqualHandlesNull() {
        assertTrue(Checks.areEqual(null, null));
        assertFalse(Checks.areEqual(null, "a"));
        assertFalse(Checks.areEqual("a", null));
        // A separate String instance with the same text counts as equal, so areEqual compares by
        // equals, not by identity.
        assertTrue(Checks.areEqual("a", new String("a")));
        assertFalse(Checks.areEqual("a", "b"));
    }
}
