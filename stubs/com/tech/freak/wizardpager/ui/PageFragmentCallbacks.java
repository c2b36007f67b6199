// Stand-in for the WizardPager library, written from this project's calls.
package com.tech.freak.wizardpager.ui;

import com.tech.freak.wizardpager.model.Page;

/**
 * Implemented by the activity, so a page fragment can find its page by key.
 */
public interface PageFragmentCallbacks {
    Page onGetPage(String key);
}
