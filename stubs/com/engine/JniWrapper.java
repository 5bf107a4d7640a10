// Stand-in for the native game engine's Java layer: the engine's settings are read from the JVM's
// system properties (mvn test -DFYBER=YES and the like).
package com.engine;

public final class JniWrapper {

    public static String nativeGetParam(final String name) {
        return System.getProperty(name);
    }

}
