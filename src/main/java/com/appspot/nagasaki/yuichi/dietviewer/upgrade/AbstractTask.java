/*
 * Callback through which WeightAvgProcess reports each step as an integer progress value.
 */
package com.appspot.nagasaki.yuichi.dietviewer.upgrade;

public interface AbstractTask {
    void localPublishProgress(int progress);
}
