/*
 * A dotted version number such as "2.0.30", compared part by part as numbers, so "2.0.30" is
 * newer than "2.0.4". A missing part counts as 0.
 */
package co.ixnotor.base.util;

public class Version implements Comparable<Version> {
    private final String version;

    public Version(String version) {
        // Only digits joined by single dots pass, so "", "1.", ".1", "1..2" and "v1" are rejected.
        if (version == null || !version.matches("[0-9]+(\\.[0-9]+)*")) {
            throw new IllegalArgumentException("Invalid version format: " + version);
        }
        this.version = version;
    }

    @Override
    public int compareTo(Version that) {
        // Any version ranks above null.
        if (that == null) {
            return 1;
        }
        String[] thisParts = this.version.split("\\.");
        String[] thatParts = that.version.split("\\.");
        int length = Math.max(thisParts.length, thatParts.length);
        for (int i = 0; i < length; i++) {
            int thisPart = i < thisParts.length ? Integer.parseInt(thisParts[i]) : 0;
            int thatPart = i < thatParts.length ? Integer.parseInt(thatParts[i]) : 0;
            if (thisPart < thatPart) {
                return -1;
            }
            if (thisPart > thatPart) {
                return 1;
            }
        }
        // Equal values compare as the same version even with different text, so "1.0" equals "1"
        // and "01" equals "1".
        return 0;
    }
}
