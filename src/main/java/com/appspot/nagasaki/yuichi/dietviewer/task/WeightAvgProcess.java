/*
 * Rebuilds stored averages from the weight records by walking them in the order getList returns.
 * Wherever two consecutive records differ in year or month, it asks Calculation to recompute the
 * period just left, and after the loop it does the same for the last period. Each recompute step
 * reports a running number to the AbstractTask, and doAction returns the number after its last
 * step, so several processes can share one progress counter. getCount follows the same boundary
 * rules without calculating, which gives a caller the number of steps doAction will report.
 */
package com.appspot.nagasaki.yuichi.dietviewer.task;

import com.appspot.nagasaki.yuichi.dietviewer.DietViewer;
import com.appspot.nagasaki.yuichi.dietviewer.calc.Calculation;
import com.appspot.nagasaki.yuichi.dietviewer.data.WeightData;
import com.appspot.nagasaki.yuichi.dietviewer.db.WeightMng;
import com.appspot.nagasaki.yuichi.dietviewer.upgrade.AbstractTask;

import java.util.List;

public class WeightAvgProcess {

    private DietViewer dietViewer = null;
    private AbstractTask task = null;

    public WeightAvgProcess(DietViewer dietViewer, AbstractTask task) {
        this.dietViewer = dietViewer;
        this.task = task;
    }

    /**
     * count is the first progress value. Each step publishes the current value and then adds one.
     * Starting at 10 with four steps, the task sees 10, 11, 12 and 13, and 14 is returned. An
     * empty list runs no step and returns count unchanged.
     */
    public int doAction(int count) {
        WeightMng mng = new WeightMng(dietViewer);
        Calculation calculation = new Calculation(dietViewer);
        // -1 means no record has been read yet, so the first record never closes a period.
        int preYear = -1;
        int preMonth = -1;
        YearMonth yearMonth = new YearMonth();
        List<WeightData> list = mng.getList();
        for (WeightData weightData : list) {
            yearMonth.set(weightData.getDate());

            // 月平均
            if (preYear != -1 && preMonth != -1) {
                // When the year changes, the steps for the year just left run in this order:
                // quarter averages, then the month, then the year.
                if (preYear != yearMonth.year) {
                    calculation.updateQuarterAverage(preYear);
                    task.localPublishProgress(count++);
                }
                // A change of month inside the same year, or any change of year, closes the
                // previous month.
                if (preYear != yearMonth.year || preMonth != yearMonth.month) {
                    calculation.updateMonth(preYear, preMonth);
                    task.localPublishProgress(count++);
                }
            }

            // 年平均
            if (preYear != -1 && preYear != yearMonth.year) {
                // This check needs only preYear, so it stands outside the month block, though both
                // blocks start work only from the second record on.
                calculation.updateYear(preYear);
                task.localPublishProgress(count++);
            }
            preYear = yearMonth.year;
            preMonth = yearMonth.month;
        }
        // マイナス1が渡される場合があるので、その場合は必ず処理しないようにする。
        if (preYear != -1 && preMonth != -1) {
            // After the loop the last period is closed in the order month, year, quarter. The loop
            // uses a different order at a year change.
            calculation.updateMonth(preYear, preMonth);
            task.localPublishProgress(count++);
        }
        if (preYear != -1) {
            calculation.updateYear(preYear);
            task.localPublishProgress(count++);
            calculation.updateQuarterAverage(preYear);
            task.localPublishProgress(count++);
        }

        return count;
    }

    /**
     * Counts the same month, year and quarter steps as doAction without running them. Example:
     * records in two months of one year give 1 in the loop plus 3 at the end, 4 in all; an empty
     * list gives 0.
     */
    public int getCount() {
        WeightMng mng = new WeightMng(dietViewer);
        int preYear = -1;
        int preMonth = -1;
        YearMonth yearMonth = new YearMonth();

        List<WeightData> list = mng.getList();
        int count = 0;
        for (WeightData weightData : list) {

            yearMonth.set(weightData.getDate());

            // Example: records dated December of one year and then January of the next. The second
            // record adds 3 here (quarter, month, year), and the end adds 3 more, for 6.
            if (preYear != -1 && preMonth != -1) {
                if (preYear != yearMonth.year) count++;
                if (preYear != yearMonth.year || preMonth != yearMonth.month) count++;
            }
            if (preYear != -1 && preYear != yearMonth.year) count++;
            preYear = yearMonth.year;
            preMonth = yearMonth.month;
        }
        if (preYear != -1 && preMonth != -1) count++;
        if (preYear != -1) count += 2;
        return count;
    }

    /**
     * One instance is reused for every record. set overwrites both fields before they are compared
     * with the previous values.
     */
    private class YearMonth {
        private int year = 0;
        private int month = 0;

        private void set(String date) {
            // The date text must start with a four-digit year and a two-digit month, or parseInt
            // or substring throws. "20210315" gives year 2021 and month 2.
            this.year = Integer.parseInt(date.substring(0, 4));
            this.month = Integer.parseInt(date.substring(4, 6)) - 1; // カレンダーに合わせて-1
        }
    }
}
