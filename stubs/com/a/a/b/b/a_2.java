// Stand-in for the APK expansion zip library, under the name the app's build gave it: finds the
// main expansion file.
package com.a.a.b.b;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public final class a_2 {

    /** The main expansion file's path, whether or not it exists yet; no patch file is looked for. */
    public static String[] a(final Context context, final int mainVersion, final int patchVersion) {
        final String packageName = context.getPackageName();
        final File folder = new File(Environment.getExternalStorageDirectory(), "Android/obb/" + packageName);
        return new String[] { new File(folder, "main." + mainVersion + "." + packageName + ".obb").getPath() };
    }

    /** The main expansion file opened, or null when it is missing. */
    public static b_2 b(final Context context, final int mainVersion, final int patchVersion) {
        final File file = new File(a(context, mainVersion, patchVersion)[0]);
        return file.isFile() ? new b_2(file) : null;
    }

}
