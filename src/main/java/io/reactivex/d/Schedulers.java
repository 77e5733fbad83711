package io.reactivex.d;

import io.reactivex.Scheduler;
import io.reactivex.internal.schedulers.SingleScheduler;
import io.reactivex.internal.schedulers.TrampolineScheduler;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.Callable;

/**
 * Each default instance is built in a holder class and passed through RxJavaPlugins once,
 * during this class's static initialisation.
 */
public final class Schedulers {

    static final Scheduler a;
    static {
        a = RxJavaPlugins.initSingleScheduler(new Callable<Scheduler>() {
            @Override
            public Scheduler call() throws Exception {
                return d.a;
            }
        });
    }

    static final Scheduler b_3;
    static {
        b_3 = RxJavaPlugins.initComputationScheduler(new Callable<Scheduler>() {
            @Override
            public Scheduler call() throws Exception {
                return a_3.a;
            }
        });
    }

    static final Scheduler c_3;
    static {
        c_3 = RxJavaPlugins.initIoScheduler(new Callable<Scheduler>() {
            @Override
            public Scheduler call() throws Exception {
                return b.a;
            }
        });
    }

    static final Scheduler d_3;
    static {
        d_3 = TrampolineScheduler.instance();
    }

    static final Scheduler e;
    static {
        e = RxJavaPlugins.initNewThreadScheduler(new Callable<Scheduler>() {
            @Override
            public Scheduler call() throws Exception {
                return c.a;
            }
        });
    }

    /**
     * The instance from c_3 goes through RxJavaPlugins again on every call, so the result may
     * differ between calls.
     */
    public static Scheduler a() {
        return RxJavaPlugins.onIoScheduler(c_3);
    }

    /**
     * d_3 is returned as it stands, with no pass through RxJavaPlugins.
     */
    public static Scheduler b() {
        return d_3;
    }

    /**
     * Like a(), this routes e through RxJavaPlugins on each call.
     */
    public static Scheduler c() {
        return RxJavaPlugins.onNewThreadScheduler(e);
    }

    // Holders create the default instances on first access.
    static final class c {
        static final Scheduler a = new io.reactivex.internal.schedulers.NewThreadScheduler();
    }

    static final class b {
        static final Scheduler a = new io.reactivex.internal.schedulers.IoScheduler();
    }

    static final class a_3 {
        static final Scheduler a = new io.reactivex.internal.schedulers.ComputationScheduler();
    }

    static final class d {
        static final Scheduler a = new SingleScheduler();
    }
}
