package org.galvevex;

/**
 * Something with a lifecycle; LifecycleRegistry is the one kind, which ReportFragment drives.
 */
public abstract class Lifecycle {
}
