/*
 * Serves as one ComponentFactory for several Firebase registrar factory methods, picking one by
 * the index fixed at construction. Indexes 0 to 3 and 8 call public static methods on the
 * registrar classes directly, while 4 to 7 and any other index go through
 * PrivateLambdas.callStatic, which receives the class, the name of a lambda method, and the
 * container.
 */
package registrars;

import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.platforminfo.DefaultUserAgentPublisher;

public final class RegistrarFactory implements ComponentFactory {
    public final int registrarIndex;

    public RegistrarFactory(int registrarIndex) {
        this.registrarIndex = registrarIndex;
    }

    @Override
    public final Object create(ComponentContainer container) {
        // Any index outside 0 to 8, negatives included, falls to the default branch on
        // DefaultUserAgentPublisher.
        switch (registrarIndex) {
            case 0: return AbtRegistrar.a(container);
            case 1: return TransportRegistrar.c(container);
            case 2: return TransportRegistrar.b(container);
            case 3: return TransportRegistrar.a(container);
            // The method names are passed as strings, so the compiler does not check them against
            // ExecutorsRegistrar.
            case 4: return app.dispatch.PrivateLambdas.callStatic(ExecutorsRegistrar.class, "lambda$getComponents$4", container);
            case 5: return app.dispatch.PrivateLambdas.callStatic(ExecutorsRegistrar.class, "lambda$getComponents$5", container);
            case 6: return app.dispatch.PrivateLambdas.callStatic(ExecutorsRegistrar.class, "lambda$getComponents$6", container);
            case 7: return app.dispatch.PrivateLambdas.callStatic(ExecutorsRegistrar.class, "lambda$getComponents$7", container);
            case 8: return FirebaseInstallationsRegistrar.a(container);
            default: return app.dispatch.PrivateLambdas.callStatic(DefaultUserAgentPublisher.class, "lambda$component$0", container);
        }
    }
}
