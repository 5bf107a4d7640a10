// Stand-in for the APK expansion zip library: an opened expansion zip, whose entries are stored
// uncompressed.
package com.android.vending.expansion.zipfile;

import android.content.res.AssetFileDescriptor;
import android.os.ParcelFileDescriptor;

import org.apache.commons.compress.archivers.zip.ZipArchiveEntry;
import org.apache.commons.compress.archivers.zip.ZipFile;

import java.io.File;
import java.io.IOException;

public final class ZipResourceFile {

    private final File file;

    ZipResourceFile(final File file) {
        this.file = file;
    }

    /** A descriptor over the entry's bytes inside the file, or null when there is no such entry. */
    public AssetFileDescriptor getAssetFileDescriptor(final String entryName) throws IOException {
        try (ZipFile zip = ZipFile.builder().setFile(file).get()) {
            final ZipArchiveEntry entry = zip.getEntry(entryName);
            if (entry == null) {
                return null;
            }
            // The library gives null for compressed entries; this stub doesn't check.
            return new AssetFileDescriptor(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY),
                    entry.getDataOffset(), entry.getCompressedSize());
        }
    }

}
