package io.reactivex.d;

import io.reactivex.h;
import io.reactivex.internal.schedulers.f;
import io.reactivex.internal.schedulers.g;

import java.util.concurrent.Callable;

/**
 * Each default instance is built in a holder class and passed through io.reactivex.c.a_2 once,
 * during this class's static initialisation.
 */
public final class a_2 {

    static final h a;
    static {
        a = io.reactivex.c.a_2.d(new Callable<h>() {
            @Override
            public h call() throws Exception {
                return d.a;
            }
        });
    }

    static final h b_3;
    static {
        b_3 = io.reactivex.c.a_2.a(new Callable<h>() {
            @Override
            public h call() throws Exception {
                return a_3.a;
            }
        });
    }

    static final h c_3;
    static {
        c_3 = io.reactivex.c.a_2.b(new Callable<h>() {
            @Override
            public h call() throws Exception {
                return b.a;
            }
        });
    }

    static final h d_3;
    static {
        d_3 = g.c();
    }

    static final h e;
    static {
        e = io.reactivex.c.a_2.c(new Callable<h>() {
            @Override
            public h call() throws Exception {
                return c.a;
            }
        });
    }

    /**
     * The instance from c_3 goes through io.reactivex.c.a_2 again on every call, so the result may
     * differ between calls.
     */
    public static h a() {
        return io.reactivex.c.a_2.a(c_3);
    }

    /**
     * d_3 is returned as it stands, with no pass through io.reactivex.c.a_2.
     */
    public static h b() {
        return d_3;
    }

    /**
     * Like a(), this routes e through io.reactivex.c.a_2 on each call.
     */
    public static h c() {
        return io.reactivex.c.a_2.b(e);
    }

    // Holders create the default instances on first access.
    static final class c {
        static final h a = new io.reactivex.internal.schedulers.c();
    }

    static final class b {
        static final h a = new io.reactivex.internal.schedulers.b();
    }

    static final class a_3 {
        static final h a = new io.reactivex.internal.schedulers.a_2();
    }

    static final class d {
        static final h a = new f();
    }
}
