/*
 * Function0 whose invoke passes the stored ServicesRegistry to one of thirty static
 * ServiceProvider methods. The selector byte, fixed at construction, decides which method is
 * called, so a single class stands in for many separate provider lambdas.
 */
package unnamed;

import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

public final class ServiceProviderInvoker2 implements Function0 {
    /**
     * Chooses the switch branch in invoke; it is never changed after construction.
     */
    public final byte selector;
    public final ServicesRegistry registry;

    public ServiceProviderInvoker2(ServicesRegistry registry, byte selector) {
        this.selector = selector;
        this.registry = registry;
    }

    /**
     * Nothing is cached here; each call runs the selected provider method again with the same
     * registry.
     */
    @Override
    public final Object invoke() {
        switch(this.selector) {
            case 0:
                // Cases 0 through 28 each map to one distinct method, so adding or renumbering a
                // case changes what every existing selector value returns.
                return ServiceProvider.s(this.registry);
            case 1:
                return ServiceProvider.L3(this.registry);
            case 2:
                return ServiceProvider.F1(this.registry);
            case 3:
                return ServiceProvider.H1(this.registry);
            case 4:
                return ServiceProvider.d2(this.registry);
            case 5:
                return ServiceProvider.k3(this.registry);
            case 6:
                return ServiceProvider.D3(this.registry);
            case 7:
                return ServiceProvider.d(this.registry);
            case 8:
                return ServiceProvider.W1(this.registry);
            case 9:
                return ServiceProvider.k0(this.registry);
            case 10:
                return ServiceProvider.l3(this.registry);
            case 11:
                return ServiceProvider.S0(this.registry);
            case 12:
                return ServiceProvider.m2(this.registry);
            case 13:
                return ServiceProvider.c2(this.registry);
            case 14:
                return ServiceProvider.e1(this.registry);
            case 15:
                return ServiceProvider.R2(this.registry);
            case 16:
                return ServiceProvider.T1(this.registry);
            case 17:
                return ServiceProvider.b(this.registry);
            case 18:
                return ServiceProvider.W0(this.registry);
            case 19:
                return ServiceProvider.L0(this.registry);
            case 20:
                return ServiceProvider.f3(this.registry);
            case 21:
                return ServiceProvider.i1(this.registry);
            case 22:
                return ServiceProvider.L(this.registry);
            case 23:
                return ServiceProvider.f2(this.registry);
            case 24:
                return ServiceProvider.F2(this.registry);
            case 25:
                return ServiceProvider.o(this.registry);
            case 26:
                return ServiceProvider.h1(this.registry);
            case 27:
                return ServiceProvider.F0(this.registry);
            case 28:
                return ServiceProvider.K1(this.registry);
            // Covers every selector outside 0 to 28, including 29 and any negative byte value.
            default:
                return ServiceProvider.E1(this.registry);
        }
    }
}
