/*
 * Checks reading from the main expansion file and whether the alarm starts the download. A zip is
 * written at the path the game reports, and an entry is read back through the game's
 * openFileDescriptor. A missing entry and a missing file must each fail with their own message.
 * The alarm must start PlayDownloaderService only while the file is absent.
 */
package com.elrovan.lm;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class ExpansionTest {

    /**
     * The level's content: "level one" is 9 bytes in UTF-8, the length the descriptor must then
     * report.
     */
    private static final byte[] LEVEL = "level one".getBytes(StandardCharsets.UTF_8);

    /** Writes the main expansion file as the store delivers it: entries stored uncompressed. */
    private static void writeExpansionFile(final GameActivity game) throws IOException {
        final File file = new File(game.getDataFileName());
        // The obb folder under external storage does not exist yet, and FileOutputStream would
        // fail without it.
        file.getParentFile().mkdirs();
        final ZipEntry entry = new ZipEntry("levels/1.dat");
        final CRC32 crc = new CRC32();
        crc.update(LEVEL);
        // A STORED entry's bytes sit in the zip unchanged, so a descriptor over its data offset
        // and size reads the plain level. ZipOutputStream needs size and CRC set before
        // putNextEntry for such an entry, or it throws ZipException.
        entry.setMethod(ZipEntry.STORED);
        entry.setSize(LEVEL.length);
        entry.setCrc(crc.getValue());
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(file))) {
            // The readme goes first and is deflated by default, so the level's data starts well
            // into the file and the read also checks the descriptor's offset.
            zip.putNextEntry(new ZipEntry("readme.txt"));
            zip.write("first entry".getBytes(StandardCharsets.UTF_8));
            zip.putNextEntry(entry);
            zip.write(LEVEL);
        }
    }

    @Test
    public void readsAnEntryOfTheMainExpansionFileAndFailsOnAMissingOne() throws IOException {
        final GameActivity game = (GameActivity) Launch.launch().get();
        // The 1 in the name is the main version asked for, the same one the missing-file message
        // names.
        assertTrue(game.getDataFileName().endsWith("/Android/obb/com.elrovan.lm/main.1.com.elrovan.lm.obb"));
        writeExpansionFile(game);

        final AssetFileDescriptor descriptor = game.openFileDescriptor("levels/1.dat");
        try (InputStream in = descriptor.createInputStream()) {
            // The descriptor's length is the entry's size, so reading that many bytes gives
            // exactly the 9 level bytes.
            assertArrayEquals(LEVEL, in.readNBytes((int) descriptor.getLength()));
        }
        // An entry absent from an existing file fails with a message naming that entry.
        assertEquals("getAssetFileDescriptor failed: levels/2.dat",
                assertThrows(IOException.class, () -> game.openFileDescriptor("levels/2.dat")).getMessage());
    }

    @Test
    public void failsWithoutTheExpansionFile() {
        final GameActivity game = (GameActivity) Launch.launch().get();
        // With no file written, opening fails before any entry is looked up, and the message names
        // the version.
        assertEquals("getAPKExpansionZipFile failed, version: 1",
                assertThrows(IOException.class, () -> game.openFileDescriptor("levels/1.dat")).getMessage());
    }

    @Test
    public void alarmStartsTheDownloadOnlyWhileTheMainFileIsMissing() throws IOException {
        final Application app = RuntimeEnvironment.getApplication();
        new PlayAlarmReceiver().onReceive(app, new Intent());
        // With no file, the alarm starts PlayDownloaderService. getNextStartedService also takes
        // it off the queue, so the null check below sees only what the second alarm starts.
        assertEquals(PlayDownloaderService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        // The game is launched here only to learn the file's path.
        writeExpansionFile((GameActivity) Launch.launch().get());
        new PlayAlarmReceiver().onReceive(app, new Intent());
        assertNull(shadowOf(app).getNextStartedService());
    }

}
