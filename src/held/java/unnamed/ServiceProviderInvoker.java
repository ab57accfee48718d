/*
 * A deferred lookup used as a Function0. Each instance holds a module, a services registry and an
 * index byte. invoke passes the module and registry to one of the static methods on
 * ServiceProvider, chosen by that index. Indices 0 to 20 each select their own method, and every
 * other byte value, negatives included, falls to the default branch.
 */
package unnamed;

import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;
import com.unity3d.services.core.di.UnityAdsModule;

public final class ServiceProviderInvoker implements Function0 {

    public final byte index;
    public final UnityAdsModule module;
    public final ServicesRegistry registry;

    /**
     * The index byte comes last in the parameters but drives the switch; the module and registry
     * are passed unchanged on every call.
     */
    public ServiceProviderInvoker(UnityAdsModule module, ServicesRegistry registry, byte b) {
        this.index = b;
        this.module = module;
        this.registry = registry;
    }

    @Override
    public final Object invoke() {
        // Nothing is cached here, so each invoke call runs the selected method again with the same
        // module and registry.
        byte b = this.index;
        ServicesRegistry servicesRegistry = this.registry;
        UnityAdsModule unityAdsModule = this.module;
        switch (b) {
            case 0:
                return ServiceProvider.j3(unityAdsModule, servicesRegistry);
            case 1:
                return ServiceProvider.Q2(unityAdsModule, servicesRegistry);
            case 2:
                return ServiceProvider.S1(unityAdsModule, servicesRegistry);
            case 3:
                return ServiceProvider.j1(unityAdsModule, servicesRegistry);
            case 4:
                return ServiceProvider.A1(unityAdsModule, servicesRegistry);
            case 5:
                return ServiceProvider.F(unityAdsModule, servicesRegistry);
            case 6:
                return ServiceProvider.a0(unityAdsModule, servicesRegistry);
            case 7:
                return ServiceProvider.f(unityAdsModule, servicesRegistry);
            case 8:
                return ServiceProvider.K0(unityAdsModule, servicesRegistry);
            case 9:
                return ServiceProvider.r0(unityAdsModule, servicesRegistry);
            case 10:
                return ServiceProvider.r(unityAdsModule, servicesRegistry);
            case 11:
                return ServiceProvider.N2(unityAdsModule, servicesRegistry);
            case 12:
                return ServiceProvider.A3(unityAdsModule, servicesRegistry);
            case 13:
                return ServiceProvider.Q(unityAdsModule, servicesRegistry);
            case 14:
                return ServiceProvider.c0(unityAdsModule, servicesRegistry);
            case 15:
                return ServiceProvider.C3(unityAdsModule, servicesRegistry);
            case 16:
                return ServiceProvider.A2(unityAdsModule, servicesRegistry);
            case 17:
                return ServiceProvider.n0(unityAdsModule, servicesRegistry);
            case 18:
                return ServiceProvider.b2(unityAdsModule, servicesRegistry);
            case 19:
                return ServiceProvider.m1(unityAdsModule, servicesRegistry);
            case 20:
                return ServiceProvider.J2(unityAdsModule, servicesRegistry);
            // Any index outside 0 to 20, such as 21 or -1, reaches this branch.
            default:
                return ServiceProvider.L1(unityAdsModule, servicesRegistry);
        }
    }
}
