/*
 * Empty final class with no fields or methods; it exists only as a named type.
 */
package com.pelvazo.launcher;

public final class PelvazoLauncherApplication_ComponentTreeDeps {
}
