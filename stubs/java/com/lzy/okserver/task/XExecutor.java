// Stand-in for the OkServer download manager (not served here): listener types of its executor.
package com.lzy.okserver.task;

public final class XExecutor {
    private XExecutor() {
    }

    /** Told when no download task is left running or waiting. */
    public interface OnAllTaskEndListener {
        void onAllTaskEnd();
    }
}
