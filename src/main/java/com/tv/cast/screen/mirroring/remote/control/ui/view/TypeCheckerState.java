/*
 * Base state for a subtype check. Subclasses supply the type system, the bounds of flexible types,
 * and the TypeCheckAction to use for a given type. This class holds a queue and a set of
 * SimpleTypeMarkers that initialize creates and clear empties. initialize must run before clear,
 * because clear requires both collections to exist. After clear resets the initialized flag, the
 * same state can be initialized and used again. Each TypeCheckAction decides how a type becomes a
 * SimpleTypeMarker: through its lower bound, through its upper bound, or not at all.
 */
package com.tv.cast.screen.mirroring.remote.control.ui.view;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.types.model.KotlinTypeMarker;
import kotlin.reflect.jvm.internal.impl.types.model.SimpleTypeMarker;
import kotlin.reflect.jvm.internal.impl.types.model.TypeSystemContext;
import kotlin.reflect.jvm.internal.impl.utils.SmartSet;

import java.util.ArrayDeque;
import java.util.Set;

public abstract class TypeCheckerState {
    public int depth;
    public boolean initialized;
    /**
     * Created on the first initialize with an initial capacity of 4 and then reused; clear empties
     * it rather than discarding it.
     */
    public ArrayDeque<SimpleTypeMarker> supertypeQueue;
    public Set<SimpleTypeMarker> supertypeSet;

    public abstract TypeCheckerState.TypeCheckAction getSubtypeAction(SimpleTypeMarker type);

    public abstract KotlinTypeMarker lowerBound(KotlinTypeMarker type);

    public abstract KotlinTypeMarker upperBound(KotlinTypeMarker type);

    public abstract boolean allowsStubTypes();

    public abstract boolean isErrorTypeEqualToAnything();

    public abstract TypeSystemContext getTypeSystem();

    /**
     * Throws if initialize has never run, because Intrinsics.checkNotNull rejects the still-null
     * queue or set.
     */
    public final void clear() {
        ArrayDeque<SimpleTypeMarker> queue = this.supertypeQueue;
        Intrinsics.checkNotNull(queue);
        queue.clear();
        Set<SimpleTypeMarker> set = this.supertypeSet;
        Intrinsics.checkNotNull(set);
        set.clear();
        this.initialized = false;
    }

    /**
     * Calling this again keeps the existing collections and their contents; only the first call
     * allocates them.
     */
    public final void initialize() {
        this.initialized = true;
        if (this.supertypeQueue == null) {
            this.supertypeQueue = new ArrayDeque<>(4);
        }

        if (this.supertypeSet == null) {
            this.supertypeSet = ((SmartSet.Companion) null).create();
        }

    }

    /**
     * Returns null for every pair once both arguments pass the null checks. It is not final, so
     * subclasses may override it.
     */
    public Boolean checkSubtype(KotlinTypeMarker subType, KotlinTypeMarker superType) {
        Intrinsics.checkNotNullParameter(subType, "subType");
        Intrinsics.checkNotNullParameter(superType, "superType");
        return null;
    }

    public abstract static class TypeCheckAction {

        /**
         * The ConstructorMarker argument is ignored, and every subclass shown passes null.
         */
        public TypeCheckAction(ConstructorMarker constructorMarker) {
        }

        public abstract SimpleTypeMarker transform(TypeCheckerState context, KotlinTypeMarker type);

        /**
         * For a type that must never be transformed: transform checks its arguments and then
         * always throws UnsupportedOperationException.
         */
        public static final class UnsupportedAction extends TypeCheckerState.TypeCheckAction {
            public static final TypeCheckerState.TypeCheckAction.UnsupportedAction INSTANCE = new TypeCheckerState.TypeCheckAction.UnsupportedAction();

            public UnsupportedAction() {
                super(null);
            }

            @Override
            public SimpleTypeMarker transform(TypeCheckerState context, KotlinTypeMarker type) {
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(type, "type");
                throw new UnsupportedOperationException("Should not be called");
            }
        }

        /**
         * Delegates to the context type system's lowerBoundIfFlexible. Each action is a shared,
         * stateless INSTANCE, so one object serves every check.
         */
        public static final class LowerBoundAction extends TypeCheckerState.TypeCheckAction {
            public static final TypeCheckerState.TypeCheckAction.LowerBoundAction INSTANCE = new TypeCheckerState.TypeCheckAction.LowerBoundAction();

            public LowerBoundAction() {
                super(null);
            }

            @Override
            public SimpleTypeMarker transform(TypeCheckerState context, KotlinTypeMarker type) {
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(type, "type");
                return context.getTypeSystem().lowerBoundIfFlexible(type);
            }
        }

        /**
         * Works like LowerBoundAction but goes through upperBoundIfFlexible.
         */
        public static final class UpperBoundAction extends TypeCheckerState.TypeCheckAction {
            public static final TypeCheckerState.TypeCheckAction.UpperBoundAction INSTANCE = new TypeCheckerState.TypeCheckAction.UpperBoundAction();

            public UpperBoundAction() {
                super(null);
            }

            @Override
            public SimpleTypeMarker transform(TypeCheckerState context, KotlinTypeMarker type) {
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(type, "type");
                return context.getTypeSystem().upperBoundIfFlexible(type);
            }
        }

        /**
         * Adds only a no-argument constructor; transform stays abstract, so each concrete subclass
         * must implement it.
         */
        public abstract static class SimpleAction extends TypeCheckerState.TypeCheckAction {
            public SimpleAction() {
                super(null);
            }
        }
    }
}
