/*
 * FlowEvent with no fields, used as a marker and wrapped by SourceHolderE.
 */
package app.flow;

public final class EmptyState implements FlowEvent {}
