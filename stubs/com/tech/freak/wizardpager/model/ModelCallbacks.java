// Stand-in for the WizardPager library, written from this project's calls.
package com.tech.freak.wizardpager.model;

/**
 * Receives page data and page tree changes from a wizard model.
 */
public interface ModelCallbacks {
    void onPageDataChanged(Page page);

    void onPageTreeChanged();
}
