/*
 * Declares four void callbacks; of these only finish carries data, as two strings.
 */
package com.appspot.nagasaki.yuichi.dietviewer.upgrade;

public interface AbstractUpgrade {
    void visible();
    void backVisible();
    void finish(String resultStr, String lastStr);
    void back();
}
