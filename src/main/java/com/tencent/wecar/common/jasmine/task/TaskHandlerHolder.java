/*
 * Holds the singleton, created when getInstance first initializes this class.
 */
package com.tencent.wecar.common.jasmine.task;

class TaskHandlerHolder {
    static TaskHandler taskHandler = new TaskHandler();
}
