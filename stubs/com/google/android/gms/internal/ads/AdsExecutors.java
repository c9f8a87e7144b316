package com.google.android.gms.internal.ads;

import android.os.AsyncTask;

import java.util.concurrent.Executor;

/**
 * Stand-in for the ad SDK (not rebuilt: there is no ad server here). Its thread pools.
 */
public final class AdsExecutors {
    public static final Executor THREAD_POOL = AsyncTask.THREAD_POOL_EXECUTOR;
    public static final Executor SERIAL = AsyncTask.SERIAL_EXECUTOR;
}
