/*
 * Tests Version: each of the three components must lie in 0 to 255, and the code packs them into
 * one int that orders versions. It also checks equals, hashCode, toString, and compareTo with
 * null.
 */
package app.version;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class VersionTest {

    @Test
    public void refusesComponentsOutside0To255() {
        int[][] bad = {{-1, 0, 0}, {256, 0, 0}, {0, -1, 0}, {0, 256, 0}, {0, 0, -1}, {0, 0, 256}};
        for (int[] c : bad) {
            assertThrows(IllegalArgumentException.class, () -> new Version(c[0], c[1], c[2]));
        }
        // The largest version packs to 255*65536 + 255*256 + 255 = 16777215.
        assertEquals((255 << 16) + (255 << 8) + 255, new Version(255, 255, 255).code);
    }

    @Test
    public void codeOrdersAndIdentifiesVersions() {
        Version v = new Version(1, 4, 10);
        // 1.4.10 packs to 65536 + 1024 + 10 = 66570.
        assertEquals((1 << 16) + (4 << 8) + 10, v.code);
        assertTrue(v.compareTo(new Version(1, 5, 0)) < 0);
        assertTrue(v.compareTo(new Version(1, 4, 9)) > 0);
        // 2.0.0 packs to 131072 and 1.255.255 to 131071; the 0 to 255 limit keeps a minor or patch
        // value from spilling into the next component.
        assertTrue(new Version(2, 0, 0).compareTo(new Version(1, 255, 255)) > 0);
        assertEquals(0, v.compareTo(new Version(1, 4, 10)));
        assertEquals(new Version(1, 4, 10), v);
        assertEquals(new Version(1, 4, 10).hashCode(), v.hashCode());
        assertNotEquals(new Version(1, 4, 11), v);
        assertNotEquals("1.4.10", v);
        assertEquals("1.4.10", v.toString());
    }

    @Test
    public void compareToNullNamesItsParameter() {
        NullPointerException e = assertThrows(NullPointerException.class, () -> Version.CURRENT.compareTo(null));
        assertEquals("Parameter specified as non-null is null: method app.version.Version.compareTo, parameter other",
                e.getMessage());
        assertEquals(Version.class.getName(), e.getStackTrace()[0].getClassName());
    }
}
