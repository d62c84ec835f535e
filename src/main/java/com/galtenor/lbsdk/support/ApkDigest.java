/*
 * Computes a SHA-1 hex string over only the APK's ZIP central directory. readEndOfCentralDirectory
 * scans backward for the end record to learn the directory's size and offset. computeDigest hashes
 * exactly that byte range, and toHex formats the result as upper-case hex. computeSha1 runs these
 * steps in order and returns an empty string when any of them fails.
 */
package com.galtenor.lbsdk.support;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.security.MessageDigest;
import java.util.zip.ZipException;

/**
 * 计算apk中央目录的SHA-1摘要
 */
public class ApkDigest {

    protected static final char[] HEX_DIGITS =
            "0123456789ABCDEF".toCharArray();


    static class CentralDirectoryInfo {

        long centralDirOffset;
        long centralDirSize;
    }


    static CentralDirectoryInfo readEndOfCentralDirectory(RandomAccessFile apk) throws IOException {
        // end of central directory record is 22-65557 bytes long. Try to read 64k.
        long fileLength = apk.length();
        long startIndexOfEndOfCentralDir = fileLength - 22; // 22 - size of CDR with zero-length comment
        if (startIndexOfEndOfCentralDir < 0) {
            throw new ZipException("File too short to be a zip file: " + apk.length());
        }
        // For a 100-byte file the start index is 78 and the window is clamped to 0, so positions
        // 78 down to 0 are tried.
        long minimumCentralDirStartIndex = startIndexOfEndOfCentralDir - (1 << 16); // maximum .ZIP comment length
        if (minimumCentralDirStartIndex < 0) {
            minimumCentralDirStartIndex = 0;
        }
        // readInt is big-endian, so the little-endian signature is byte-reversed once here and
        // compared directly with raw reads.
        int endOfCentralDir = Integer.reverseBytes(0x06054b50);

        // scanning from the end, looking for CDR signature.
        long centralDirStartIndex = startIndexOfEndOfCentralDir;
        for (; centralDirStartIndex >= minimumCentralDirStartIndex; centralDirStartIndex--) {
            apk.seek(centralDirStartIndex);
            if (apk.readInt() == endOfCentralDir) {
                // found
                break;
            }
        }

        // The index drops below the minimum only when no position matched.
        if (centralDirStartIndex < minimumCentralDirStartIndex) {
            throw new ZipException("End Of Central Directory signature not found");
        }

        // After the signature read the pointer is 4 bytes into the record; skipping these 8 bytes
        // lands on the size field, which is followed by the offset.
        apk.skipBytes(2); // number of this disk
        apk.skipBytes(2); // number of the disk with the start of the central directory
        apk.skipBytes(2); // total number of entries in the central directory on this disk
        apk.skipBytes(2); // total number of entries in the central directory

        // readInt ordered changed to ByteOrder.LITTLE_ENDIAN
        CentralDirectoryInfo info = new CentralDirectoryInfo();
        // Masking with 0xFFFFFFFFL keeps the field as unsigned 32 bits, so values above 2^31 stay
        // positive.
        info.centralDirSize = Integer.reverseBytes(apk.readInt()) & 0xFFFFFFFFL;
        info.centralDirOffset = Integer.reverseBytes(apk.readInt()) & 0xFFFFFFFFL;
        return info;
    }


    /**
     * Exceptions thrown while parsing or hashing are swallowed and give ""; only opening or
     * closing the file throws IOException out.
     */
    public static String computeSha1(final File apk) throws IOException {
        RandomAccessFile apkInput = new RandomAccessFile(apk, "r");
        String hexedDigest = "";
        try {
            CentralDirectoryInfo info = readEndOfCentralDirectory(apkInput);
            hexedDigest = toHex(computeDigest(apkInput, info));
        } catch (Exception e) {
        } finally {
            apkInput.close();
        }
        return hexedDigest;
    }

    public static String toHex(byte[] digest) {
        if (digest == null) {
            return "";
        }

        // Each byte becomes two characters, high nibble first; for example, 0x3A gives '3' then
        // 'A'.
        char[] result = new char[digest.length * 2];
        for (int i = 0; i < digest.length; i++) {
            int c = digest[i] & 0xFF;
            result[i * 2] = HEX_DIGITS[c >>> 4];
            result[i * 2 + 1] = HEX_DIGITS[c & 0xf];
        }
        return new String(result);
    }


    static byte[] computeDigest(RandomAccessFile apk, CentralDirectoryInfo info)
            throws IOException {
        MessageDigest digest = null;
        try {
            digest = MessageDigest.getInstance("SHA-1");
        } catch (Exception ex) {
            // A null digest here becomes "" through toHex.
            return null;
        }

        long bytesRemaining = info.centralDirSize;
        apk.seek(info.centralDirOffset);
        byte[] buffer = new byte[16384];
        // Each read takes at most 16384 bytes, and the last read shrinks to the bytes remaining,
        // so hashing ends exactly at the directory's end; a zero size reads nothing and breaks at
        // once.
        int bytesSize = (int) Math.min(buffer.length, bytesRemaining);
        while (true) {
            int bytesRead = apk.read(buffer, 0, bytesSize);
            if (bytesRead == -1) {
                // Reaching end of file before the declared size returns the digest of the bytes
                // read so far.
                return digest.digest();
            }
            digest.update(buffer, 0, bytesRead);
            bytesRemaining -= bytesRead;
            if (bytesRemaining == 0) break;
            bytesSize = (int) Math.min(buffer.length, bytesRemaining);
        }
        return digest.digest();
    }
}
