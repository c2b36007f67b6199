/*
 * Defines the setup wizard as two required pages in a fixed order, the body-data page and then the
 * goal page. Each page gets the model as its callbacks and a title from string resources.
 */
package com.appspot.nagasaki.yuichi.dietviewer.wizard;

import android.content.Context;

import com.appspot.nagasaki.yuichi.dietviewer.R;
import com.appspot.nagasaki.yuichi.dietviewer.wizard.pages.FirstPage;
import com.appspot.nagasaki.yuichi.dietviewer.wizard.pages.SecondPage;
import com.tech.freak.wizardpager.model.AbstractWizardModel;
import com.tech.freak.wizardpager.model.PageList;

/**
 * 初期設定ウィザードのページ構成です。
 */
public class WizardModel extends AbstractWizardModel {

    /**
     * The context passed up supplies mContext, which is used below for the page titles and handed
     * to each page.
     */
    public WizardModel(Context context) {
        super(context);
    }

    /**
     * 身体情報のページと目標のページを、この順で返します。
     */
    @Override
    protected PageList onNewRootPageList() {
        // WizardActivity casts index 0 to FirstPage and index 1 to SecondPage.
        return new PageList(
                new FirstPage(this, mContext.getString(R.string.wizard_first_title), mContext).setRequired(true),
                new SecondPage(this, mContext.getString(R.string.wizard_second_title), mContext).setRequired(true));
    }
}
