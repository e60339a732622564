/*
 * Declares an empty final class with no fields, methods or behavior.
 */
package com.evnobex;

public final class EvnobexApplication_ComponentTreeDeps {
}
