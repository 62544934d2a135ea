// Stand-in for a kotlin-reflect internal type (obfuscated name), only the members that app/media2/EventDispatcher.kt calls.
package nf;

import java.util.List;

/** A copy builder: each setter returns the builder, build() yields the descriptor. */
public interface t_2 {
    t_2 a(List<?> parameters);

    t_2 b();

    u_2 build();

    t_2 c();

    t_2 d(o_2 visibility);

    t_2 e(lg.f name);

    t_2 f();

    t_2 g(types.support.w_2 receiver);

    t_2 h();

    t_2 i(f owner);

    t_2 j(ch.a0_2 type);

    t_2 k();

    t_2 l(le.a0_2 parameters);

    t_2 m(z_2 modality);

    t_2 o(of.h_2 additionalAnnotations);

    t_2 p(c_2 kind);

    t_2 q();
}
