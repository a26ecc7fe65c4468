/*
 * Holds the app's custom C2D_MESSAGE permission name as a constant.
 */
package com.weldevia.bloodyshooter;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE=
                "com.weldevia.bloodyshooter.permission.C2D_MESSAGE";
    }
}
