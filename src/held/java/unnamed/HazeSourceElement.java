/*
 * Modifier element that carries a HazeState and keeps a FragmentHost node in step with it: create
 * builds the host from the state, and update moves the host's HazeArea from the old state's area
 * set to the new one. Equality and hashing depend only on the state, so a new element holding the
 * same state object counts as equal.
 */
package unnamed;

public final class HazeSourceElement extends ModifierNodeElement {

    public final HazeState state;

    public HazeSourceElement(HazeState state) {
        this.state = state;
    }

    @Override
    public final ModifierNode2 create() {
        return new FragmentHost(this.state);
    }

    @Override
    public final void update(ModifierNode2 moduleNode) {
        boolean contains;
        FragmentHost fragmentHost = (FragmentHost) moduleNode;
        fragmentHost.getClass();
        HazeArea hazeArea = fragmentHost.area;
        HazeState oldState = fragmentHost.state;
        HazeState newState = this.state;
        // contains is read before the removal, so the area is added to the new state only if it
        // was registered with the old one; an unregistered area stays unregistered.
        if (newState != oldState) {
            contains = ((AreaSet) oldState.areas).contains(hazeArea);
            if (contains) {
                HazeState currentState = fragmentHost.state;
                currentState.getClass();
                hazeArea.getClass();
                ((AreaSet) currentState.areas).remove(hazeArea);
            }
            fragmentHost.state = newState;
            if (contains) {
                hazeArea.getClass();
                ((AreaSet) newState.areas).add(hazeArea);
            }
            // The host is notified and invalidated only while attached.
            if (fragmentHost.attached) {
                fragmentHost.onStateChanged();
                ObjectUtils2.invalidateDraw(fragmentHost);
                ObjectUtils2.requireLayoutNode(fragmentHost).requestRemeasure(false);
            }
        }
        // zIndex and key are reset on every update, even when the state is unchanged, which
        // matches the fixed values toString prints.
        hazeArea.zIndex.setFloatValue(0.0f);
        hazeArea.key.setValue(null);
    }

    @Override
    public final boolean equals(Object obj) {
        // States are compared by reference, not with equals.
        if (this != obj) {
            if (!(obj instanceof HazeSourceElement)) {
                return false;
            }
            if (this.state != ((HazeSourceElement) obj).state) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.state.hashCode() * 961;
    }

    @Override
    public final String toString() {
        return "HazeSourceElement(state=" + this.state + ", zIndex=0.0, key=null)";
    }
}
