package obnobex.trabalenguas;

/** Automatically generated file. DO NOT MODIFY */
public final class Manifest {
    public static final class permission {
        /**
         * Permission name string, namespaced under the app's package name.
         */
        public static final String C2D_MESSAGE="obnobex.trabalenguas.permission.C2D_MESSAGE";
    }
}
