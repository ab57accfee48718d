/*
 * Holds two functions and forwards to them: f passes its argument to the mapper, and l passes a
 * scope and an argument to the block.
 */
package unnamed;

public final class ComposeMapping implements md6 {
    public final jy2 block;
    public final vx2 mapper;

    public ComposeMapping(jy2 function2, vx2 suspendFunction1) {
        this.block = function2;
        this.mapper = suspendFunction1;
    }

    @Override
    public final Object f(Object obj) {
        return this.mapper.invoke(obj);
    }

    @Override
    public final Object l(kc6 scope, Object obj) {
        return this.block.invoke(scope, obj);
    }
}
