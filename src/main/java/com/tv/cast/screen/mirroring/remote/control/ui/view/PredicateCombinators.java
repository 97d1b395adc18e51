/*
 * Builds new androidx Predicates from existing ones; each returned lambda tests its inputs only
 * when it is itself tested.
 */
package com.tv.cast.screen.mirroring.remote.control.ui.view;

import androidx.core.util.Predicate;

/**
 * Combines androidx Predicates (core 1.6 has no and/or/negate of its own).
 */
public final class PredicateCombinators {
    public static Predicate and(Predicate first, Predicate second) {
        // Short-circuits: second is tested only when first passes, and or() tests second only when
        // first fails.
        return t -> first.test(t) && second.test(t);
    }

    public static Predicate negate(Predicate predicate) {
        return t -> !predicate.test(t);
    }

    public static Predicate or(Predicate first, Predicate second) {
        return t -> first.test(t) || second.test(t);
    }
}
