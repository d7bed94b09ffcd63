/*
 * Abstract base class with no members; HomeState extends it.
 */
package app.launch;

public abstract class HomeStateBase {
}
