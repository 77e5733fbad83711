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

    static final Scheduler SINGLE;
    static {
        SINGLE = RxJavaPlugins.initSingleScheduler(new Callable<Scheduler>() {
            @Override
            public Scheduler call() throws Exception {
                return SingleHolder.DEFAULT;
            }
        });
    }

    static final Scheduler COMPUTATION;
    static {
        COMPUTATION = RxJavaPlugins.initComputationScheduler(new Callable<Scheduler>() {
            @Override
            public Scheduler call() throws Exception {
                return ComputationHolder.DEFAULT;
            }
        });
    }

    static final Scheduler IO;
    static {
        IO = RxJavaPlugins.initIoScheduler(new Callable<Scheduler>() {
            @Override
            public Scheduler call() throws Exception {
                return IoHolder.DEFAULT;
            }
        });
    }

    static final Scheduler TRAMPOLINE;
    static {
        TRAMPOLINE = TrampolineScheduler.instance();
    }

    static final Scheduler NEW_THREAD;
    static {
        NEW_THREAD = RxJavaPlugins.initNewThreadScheduler(new Callable<Scheduler>() {
            @Override
            public Scheduler call() throws Exception {
                return NewThreadHolder.DEFAULT;
            }
        });
    }

    /**
     * The instance from IO goes through RxJavaPlugins again on every call, so the result may
     * differ between calls.
     */
    public static Scheduler io() {
        return RxJavaPlugins.onIoScheduler(IO);
    }

    /**
     * TRAMPOLINE is returned as it stands, with no pass through RxJavaPlugins.
     */
    public static Scheduler trampoline() {
        return TRAMPOLINE;
    }

    /**
     * Like io(), this routes NEW_THREAD through RxJavaPlugins on each call.
     */
    public static Scheduler newThread() {
        return RxJavaPlugins.onNewThreadScheduler(NEW_THREAD);
    }

    // Holders create the default instances on first access.
    static final class NewThreadHolder {
        static final Scheduler DEFAULT = new io.reactivex.internal.schedulers.NewThreadScheduler();
    }

    static final class IoHolder {
        static final Scheduler DEFAULT = new io.reactivex.internal.schedulers.IoScheduler();
    }

    static final class ComputationHolder {
        static final Scheduler DEFAULT = new io.reactivex.internal.schedulers.ComputationScheduler();
    }

    static final class SingleHolder {
        static final Scheduler DEFAULT = new SingleScheduler();
    }
}
