// Stand-in for the WizardPager library, written from this project's calls.
package com.tech.freak.wizardpager.model;

import java.util.ArrayList;

/**
 * The pages of a wizard, in order.
 */
public class PageList extends ArrayList<Page> {

    public PageList(Page... pages) {
        for (Page page : pages) {
            add(page);
        }
    }
}
