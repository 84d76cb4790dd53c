// Stand-in for the maker's common task library (com.tencent.common.task.Job): a plain Runnable.
package com.tencent.common.task;

public abstract class Job implements Runnable {
}
