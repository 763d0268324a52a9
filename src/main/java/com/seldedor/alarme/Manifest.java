/*
 * Holds one constant: a permission name string under this package.
 */
package com.seldedor.alarme;

public final class Manifest {
    public static final class permission {
        public static final java.lang.String C2D_MESSAGE="com.seldedor.alarme.permission.C2D_MESSAGE";
    }
}
