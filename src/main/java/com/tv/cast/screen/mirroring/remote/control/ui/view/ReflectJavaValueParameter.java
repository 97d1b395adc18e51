/*
 * Represents a method parameter obtained through Java reflection for Kotlin's reflection layer. It
 * holds the parameter's type, its runtime annotations, an optional raw name and a vararg flag.
 * Annotation lookups go to ReflectJavaAnnotationOwner over the stored array. The name becomes a
 * Kotlin Name only when requested, and the parameter always reports itself as not deprecated.
 */
package com.tv.cast.screen.mirroring.remote.control.ui.view;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.name.Name;

import java.lang.annotation.Annotation;
import java.util.Collection;

public final class ReflectJavaValueParameter extends ReflectJavaElement implements JavaValueParameter {
    public final ReflectJavaType type;
	public final Annotation[] reflectAnnotations;
    /**
     * May be null when the parameter's name is unknown; getName then returns null and toString
     * prints null in its place.
     */
    public final String rawName;
    public final boolean vararg;

	public ReflectJavaValueParameter(ReflectJavaType type, Annotation[] reflectAnnotations, String rawName, boolean vararg) {
		// Only the type and the annotations are checked for null; rawName may be null.
		Intrinsics.checkNotNull(type, "type");
		Intrinsics.checkNotNull(reflectAnnotations, "reflectAnnotations");
		this.type = type;
		this.reflectAnnotations = reflectAnnotations;
		this.rawName = rawName;
		this.vararg = vararg;
	}

	@Override
	public boolean isVararg() {
		return this.vararg;
	}

    @Override
    public JavaAnnotation findAnnotation(FqName fqName) {
        Intrinsics.checkNotNull(fqName, "fqName");
        return ReflectJavaAnnotationOwner.findAnnotation(this.reflectAnnotations, fqName);
    }

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder(ReflectJavaValueParameter.class.getName());
		builder.append(": ");
		builder.append(this.vararg ? "vararg " : "");
		String name = this.rawName;
		builder.append(name == null ? null : Name.identifier(name));
		builder.append(": ");
		builder.append(this.type);
		return builder.toString();
	}

	@Override
	public Name getName() {
		String name = this.rawName;
		if (name == null) {
			return null;
		}
		return Name.identifier(name);
	}

	@Override
	public JavaType getType() {
		return this.type;
	}

	@Override
	public Collection<JavaAnnotation> getAnnotations() {
		return ReflectJavaAnnotationOwner.getAnnotations(this.reflectAnnotations);
	}

    @Override
    public boolean isDeprecated() {
        return false;
    }
}
