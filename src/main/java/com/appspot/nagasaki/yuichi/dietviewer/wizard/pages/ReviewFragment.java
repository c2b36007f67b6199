/*
 * Lists every review item of the wizard's current pages as "title: value" rows and sends a tapped
 * row back to the page that owns it. It listens to the wizard model from view creation until view
 * destruction and rebuilds both the item list and the adapter on each data or page-tree change.
 */
package com.appspot.nagasaki.yuichi.dietviewer.wizard.pages;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.appspot.nagasaki.yuichi.dietviewer.R;
import com.tech.freak.wizardpager.model.AbstractWizardModel;
import com.tech.freak.wizardpager.model.ModelCallbacks;
import com.tech.freak.wizardpager.model.Page;
import com.tech.freak.wizardpager.model.ReviewItem;

import java.util.ArrayList;

/**
 * 入力内容の確認画面です。項目を押すとそのページに戻ります。
 */
public class ReviewFragment extends Fragment implements ModelCallbacks {
    /** WizardActivity が実装するライブラリ側のコールバック */
    private com.tech.freak.wizardpager.ui.ReviewFragment.Callbacks callbacks;
    private AbstractWizardModel wizardModel;
    /**
     * Kept in the same order as the adapter's rows, so a row position also indexes its item.
     */
    private ArrayList<ReviewItem> reviewItems = new ArrayList<ReviewItem>();
    private ArrayAdapter<String> adapter;

    public ReviewFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Looked up here, not in onAttach: a restored fragment is attached before the activity
        // has made its wizard model.
        callbacks = (com.tech.freak.wizardpager.ui.ReviewFragment.Callbacks) getActivity();
        wizardModel = callbacks.onGetModel();
        adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1);
        // Filled once before listening starts so the first view already shows the current data.
        update();
        // Registered, so edits made while this page is kept off screen still show here.
        wizardModel.registerListener(this);

        ListView list = (ListView) inflater.inflate(R.layout.wizard_review, container, false);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Uses the item's page key, so tapping the height or weight row returns to the
                // first page.
                callbacks.onEditScreenAfterReview(reviewItems.get(position).getPageKey());
            }
        });
        return list;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with registerListener in onCreateView, so a recreated view does not leave an extra
        // listener on the model.
        wizardModel.unregisterListener(this);
    }

    @Override
    public void onPageDataChanged(Page page) {
        update();
    }

    @Override
    public void onPageTreeChanged() {
        update();
    }

    /**
     * 全ページの確認項目を並べ直します。
     */
    private void update() {
        // Each page appends its own items in page-sequence order; FirstPage adds five rows and
        // SecondPage two.
        reviewItems.clear();
        for (Page page : wizardModel.getCurrentPageSequence()) {
            page.getReviewItems(reviewItems);
        }
        adapter.clear();
        for (ReviewItem item : reviewItems) {
            adapter.add(item.getTitle() + ": " + item.getDisplayValue());
        }
    }
}
