// Stand-in for the APK expansion zip library: finds the main expansion file.
package com.android.vending.expansion.zipfile;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public final class APKExpansionSupport {

    /** The main expansion file's path, whether or not it exists yet; no patch file is looked for. */
    public static String[] getAPKExpansionFiles(final Context context, final int mainVersion, final int patchVersion) {
        final String packageName = context.getPackageName();
        final File folder = new File(Environment.getExternalStorageDirectory(), "Android/obb/" + packageName);
        // The library returns only existing files; this always returns the main path.
        return new String[] { new File(folder, "main." + mainVersion + "." + packageName + ".obb").getPath() };
    }

    /** The main expansion file opened, or null when it is missing. */
    public static ZipResourceFile getAPKExpansionZipFile(final Context context, final int mainVersion, final int patchVersion) {
        final File file = new File(getAPKExpansionFiles(context, mainVersion, patchVersion)[0]);
        return file.isFile() ? new ZipResourceFile(file) : null;
    }

}
