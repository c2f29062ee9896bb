// Stand-in for the Ximalaya ad SDK's TaskManager: runs a task on a thread of its own at the highest priority.
package com.ximalaya.ting.android.adsdk.bridge.task;

public class TaskManager {

    private static final TaskManager INSTANCE = new TaskManager();

    public static TaskManager getInstance() {
        return INSTANCE;
    }

    public void runMaxPriority(Runnable task) {
        Thread thread = new Thread(task);
        thread.setPriority(Thread.MAX_PRIORITY);
        thread.start();
    }
}
