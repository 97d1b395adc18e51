/*
 * Helpers for NTP packet bytes: reading a big-endian unsigned 32-bit field at any offset, and
 * writing the transmit timestamp into offsets 40 to 47 from a Unix time in milliseconds.
 */
package com.tv.cast.screen.mirroring.remote.control.ui.view;

public final class NtpTimestamps {
    public static long readUnsignedInt(byte[] bArr, int i) {
        // Each byte is widened to 0..255 before shifting, e.g. bytes 0x80 0x00 0x00 0x01 give
        // 2147483649, which fits a long without going negative.
        int i2 = bArr[i];
        if ((i2 & 128) == 128) {
            i2 = (i2 & Byte.MAX_VALUE) + 128;
        }
        long j = ((long) i2 << 24) + 0;
        int i3 = bArr[i + 1];
        if ((i3 & 128) == 128) {
            i3 = (i3 & Byte.MAX_VALUE) + 128;
        }
        long j2 = j + (i3 << 16);
        int i4 = bArr[i + 2];
        if ((i4 & 128) == 128) {
            i4 = (i4 & Byte.MAX_VALUE) + 128;
        }
        long j3 = j2 + (i4 << 8);
        int i5 = bArr[i + 3];
        if ((i5 & 128) == 128) {
            return j3 + ((i5 & Byte.MAX_VALUE) + 128);
        }
        return j3 + i5;
    }

    public static void writeNtpTimestamp(byte[] bArr, long j) {
        long j2 = j / 1000;
        // seconds between 1900-01-01 and 1970-01-01
        long j3 = 2208988800L + j2;
        bArr[40] = (byte) (j3 >> 24);
        bArr[41] = (byte) (j3 >> 16);
        bArr[42] = (byte) (j3 >> 8);
        bArr[43] = (byte) (j3 >> 0);
        // The millisecond remainder is scaled to a 32-bit binary fraction: j = 1500 gives seconds
        // 2208988801 and fraction (500 * 4294967296) / 1000 = 0x80000000, so bytes 44 to 46 become
        // 0x80, 0x00, 0x00.
        long j4 = ((j - (j2 * 1000)) * 4294967296L) / 1000;
        bArr[44] = (byte) (j4 >> 24);
        bArr[45] = (byte) (j4 >> 16);
        bArr[46] = (byte) (j4 >> 8);
        // The lowest fraction byte is not taken from the time; it gets a random value from 0 to
        // 254.
        bArr[47] = (byte) (255.0d * Math.random());
    }
}
