/*
 * Callable that also holds an array of parameters for its call.
 */
package com.tencent.wecarnavi.navisdk.utils.task;

import java.util.concurrent.Callable;

abstract class TaskCallable<Params,Result> implements Callable<Result> {
    Params[] params;
}
