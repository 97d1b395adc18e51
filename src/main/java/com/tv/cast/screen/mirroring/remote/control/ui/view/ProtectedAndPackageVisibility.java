/*
 * Singleton visibility named protected_and_package that can be compared with other visibilities
 * and normalizes to the plain protected visibility.
 */
package com.tv.cast.screen.mirroring.remote.control.ui.view;

import kotlin.jvm.internal.Intrinsics;

public final class ProtectedAndPackageVisibility extends TypeSpec {

    public static final ProtectedAndPackageVisibility INSTANCE = new ProtectedAndPackageVisibility();

    public ProtectedAndPackageVisibility() {
        super("protected_and_package", true);
    }

    @Override // com.tv.cast.screen.mirroring.remote.control.ui.view.TypeSpec
    public Integer compareVisibility(TypeSpec visibility) {
        boolean z = true;
        Intrinsics.checkNotNullParameter(visibility, "visibility");
        if (Intrinsics.areEqual(this, visibility)) {
            return 0;
        }
        if (visibility == DescriptorVisibilities.IncomparableVisibility.INSTANCE) {
            z = false;
        }
        if (!z) {
            return null;
        }
        return DescriptorVisibilities.Ranking.isLower(visibility) ? 1 : -1;
    }

    @Override // com.tv.cast.screen.mirroring.remote.control.ui.view.TypeSpec
    public TypeSpec normalize() {
        // Normalization maps to the shared protected instance.
        return DescriptorVisibilities.ProtectedVisibility.INSTANCE;
    }

    @Override // com.tv.cast.screen.mirroring.remote.control.ui.view.TypeSpec
    public String getDisplayName() {
        // The display name reads as protected, with the wider scope noted inside a block comment.
        return "protected/*protected and package*/";
    }
}
