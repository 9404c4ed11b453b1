/*
 * An immutable three-part version whose parts must each lie between 0 and 255. The parts are
 * packed into one int code, and ordering, equality and hashing all use that code. For example,
 * 1.4.10 packs to 65536 + 1024 + 10 = 66570.
 */
package app.version;

import app.check.Checks;

final public class Version implements Comparable {

    public final int code;
    public final int major;
    public final int minor;
    public final int patch;

    public Version(int major, int minor, int patch) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;

        boolean inRange;
        // Any part below 0 or above 255 is rejected, which keeps the packed parts from
        // overlapping.
        if (major < 0 || 255 < major || minor < 0 || 255 < minor || patch < 0 || 255 < patch) {
            inRange = false;
        } else {
            inRange = true;
        }

        if (!inRange) {
            throw new IllegalArgumentException("Version components are out of range: " + major + "." + minor + "." + patch);
        } else {
            // Major takes bits 16 to 23, minor bits 8 to 15 and patch bits 0 to 7.
            this.code = (major << 16) + (minor << 8) + patch;
        }
    }

    public String toString() {
        return major + "." + minor + "." + patch;
    }

    public int compareTo(Object obj) {
        // An argument that is not a Version throws ClassCastException. A null argument passes the
        // cast and is then rejected by the check, whose message names compareTo.
        Version other = (Version) obj;
        Checks.checkParameterNotNull(other, "other");
        // Codes lie between 0 and 16777215, so the subtraction cannot overflow. For example,
        // 1.4.10 against 1.5.0 gives 66570 - 66816 = -246, so 1.4.10 sorts first.
        return code - other.code;
    }


    public boolean equals(Object obj) {
        boolean equal = true;
        if (this == obj) {
            return true;
        } else {
            Version other = (obj instanceof Version) ? (Version) obj : null;

            if (other != null) {
                // Only code is compared, which keeps equals consistent with hashCode and
                // compareTo.
                if (code != other.code) {
                    equal = false;
                }
                return equal;
            } else {
                return false;
            }
        }
    }

    public int hashCode() {
        return code;
    }

    public static final Version CURRENT = new Version(1, 4, 10);
}
