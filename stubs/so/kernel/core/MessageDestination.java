// Stand-in for the document kernel (see README): not the real kernel, only what the T1 code calls.
package so.kernel.core;

/**
 * Where a rule's message goes: a field, or a list of fields (Rule.getList).
 */
public interface MessageDestination {
}
