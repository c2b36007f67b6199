/*
 * Feeds a ViewPager with one fragment per wizard page plus a final review fragment, capped by a
 * cut-off page. setCurrentPageSequence must be called before getItem runs. getCount also handles a
 * null sequence.
 */
package com.appspot.nagasaki.yuichi.dietviewer.wizard;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.appspot.nagasaki.yuichi.dietviewer.wizard.pages.ReviewFragment;
import com.tech.freak.wizardpager.model.Page;

import java.util.List;

public class WizardPagerAdapter extends FragmentStatePagerAdapter {

	private Fragment mPrimaryItem;
    private List<Page> currentPageSequence;
    private int mCutOffPage;

    public WizardPagerAdapter(FragmentManager fm) {
        super(fm);
    }
    
    @Override
    public Fragment getItem(int i) {
        // Any index past the pages gets the review fragment, e.g. with 4 pages index 4 is the
        // review.
        if (i >= currentPageSequence.size()) {
            return new ReviewFragment();
        }
        
        return this.currentPageSequence.get(i).createFragment();
    }

    @Override
    public int getItemPosition(Object object) {
        if (object == mPrimaryItem) {
            // Re-use the current fragment (its position never changes)
            return POSITION_UNCHANGED;
        }
        
        // Every fragment except the one on screen is reported as gone, so the pager rebuilds them
        // after a data change.
        return POSITION_NONE;
        
    }
    
    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
    	super.setPrimaryItem(container, position, object);
        mPrimaryItem = (Fragment) object;
    }
    
    @Override
    public int getCount() {
        // The +1 counts the review page: 4 pages with cut-off 2 give min(3, 5) = 3 visible items,
        // and a null sequence gives at most 1.
        return Math.min(mCutOffPage + 1, currentPageSequence == null ? 1 : 1+currentPageSequence.size());
    }

    public void setCutOffPage(int cutOffPage) {
        if (cutOffPage < 0) {
            cutOffPage = Integer.MAX_VALUE;
        }
        mCutOffPage = cutOffPage;
    }

    public int getCutOffPage() {
        return mCutOffPage;
    }

	public void setCurrentPageSequence(List<Page> currentPageSequence) {
		this.currentPageSequence = currentPageSequence;
	}

}
