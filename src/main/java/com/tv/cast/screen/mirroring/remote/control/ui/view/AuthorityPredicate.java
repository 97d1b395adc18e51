/*
 * Predicate matching a Uri whose authority equals the stored string, with and, negate and or built
 * by PredicateCombinators around this instance.
 */
package com.tv.cast.screen.mirroring.remote.control.ui.view;

import android.net.Uri;

import androidx.core.util.Predicate;

public final class AuthorityPredicate implements Predicate {
    public final String authority;

    @Override // androidx.core.util.Predicate
    public final boolean test(Object obj) {
        // Any argument that is not a Uri fails this cast; a Uri without an authority yields false,
        // while a null stored authority throws here.
        return this.authority.equals(((Uri) obj).getAuthority());
    }

    public AuthorityPredicate(String str) {
        this.authority = str;
    }

    public Predicate and(Predicate predicate) {
        return PredicateCombinators.and(this, predicate);
    }

    public Predicate negate() {
        return PredicateCombinators.negate(this);
    }

    public Predicate or(Predicate predicate) {
        return PredicateCombinators.or(this, predicate);
    }
}
