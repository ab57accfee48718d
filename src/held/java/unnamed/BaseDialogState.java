/*
 * Abstract DialogState subtype that declares no members of its own.
 */
package unnamed;

public abstract class BaseDialogState extends DialogState {
}
