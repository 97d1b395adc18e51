package com.tv.cast.screen.mirroring.remote.control.ui.view;

/**
 * The known visibilities.
 */
public final class DescriptorVisibilities {
    /** A visibility that compares with none. */
    public static final class IncomparableVisibility {
        public static TypeSpec INSTANCE;
    }

    /** Protected visibility. */
    public static final class ProtectedVisibility {
        public static TypeSpec INSTANCE;
    }

    /** The order of visibilities. */
    public static final class Ranking {
        /** Whether the visibility ranks below protected-and-package. */
        public static boolean isLower(TypeSpec visibility) {
            return false;
        }
    }
}
