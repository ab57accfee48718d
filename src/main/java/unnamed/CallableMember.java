/*
 * Restates the KCallable members: calling by position or by a parameter map, reading the
 * signature, and querying visibility and modifiers.
 */
package unnamed;

import java.util.List;
import kotlin.reflect.KCallable;
import kotlin.reflect.KType;
import kotlin.reflect.KVisibility;
import java.util.Map;

public interface CallableMember extends KCallable {
    Object call(Object... args);

    Object callBy(Map arguments);

    List getParameters();

    KType getReturnType();

    List getTypeParameters();

    KVisibility getVisibility();

    boolean isAbstract();

    boolean isFinal();

    boolean isOpen();

    boolean isSuspend();
}
