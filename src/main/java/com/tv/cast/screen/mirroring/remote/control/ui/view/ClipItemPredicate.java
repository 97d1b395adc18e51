/*
 * Adapts a java.util.function.Predicate to the androidx Predicate interface by casting each tested
 * object to ClipData.Item before delegating; and, or and negate are built through
 * PredicateCombinators.
 */
package com.tv.cast.screen.mirroring.remote.control.ui.view;

import android.content.ClipData;

import androidx.core.util.Predicate;

public final class ClipItemPredicate implements Predicate {
    public final java.util.function.Predicate delegate;

    public ClipItemPredicate(java.util.function.Predicate predicate) {
        this.delegate = predicate;
    }

    public Predicate and(Predicate other) {
        return PredicateCombinators.and(this, other);
    }

    public Predicate negate() {
        return PredicateCombinators.negate(this);
    }

    public Predicate or(Predicate other) {
        return PredicateCombinators.or(this, other);
    }

    @Override
    public final boolean test(Object obj) {
        // An argument that is not a ClipData.Item fails with ClassCastException.
        return this.delegate.test((ClipData.Item) obj);
    }
}
