// Stand-in for the WizardPager library, written from this project's calls.
package com.tech.freak.wizardpager.model;

/**
 * One line of the review page: a title, the value shown for it and the key of the page it came
 * from.
 */
public class ReviewItem {
    private String mTitle;
    private String mDisplayValue;
    private String mPageKey;

    public ReviewItem(String title, String displayValue, String pageKey) {
        mTitle = title;
        mDisplayValue = displayValue;
        mPageKey = pageKey;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getDisplayValue() {
        return mDisplayValue;
    }

    public String getPageKey() {
        return mPageKey;
    }
}
