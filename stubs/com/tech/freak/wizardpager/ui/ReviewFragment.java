// Stand-in for the WizardPager library, written from this project's calls.
package com.tech.freak.wizardpager.ui;

import com.tech.freak.wizardpager.model.AbstractWizardModel;

/**
 * Only the callbacks interface; the review page itself is the app's wizard.pages.ReviewFragment.
 */
public class ReviewFragment {

    public interface Callbacks {
        AbstractWizardModel onGetModel();

        void onEditScreenAfterReview(String pageKey);
    }
}
