/*
 * Drives WizardActivity through its pages by typing into its fields and clicking Next. It checks
 * when Next is enabled and what the finished wizard leaves in the database. Every field change is
 * followed by idling the main looper, so the activity's input checks run before Next is read.
 */
package com.appspot.nagasaki.yuichi.dietviewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;

import com.appspot.nagasaki.yuichi.dietviewer.data.BaseData;
import com.appspot.nagasaki.yuichi.dietviewer.data.WeightData;
import com.appspot.nagasaki.yuichi.dietviewer.db.BaseMng;
import com.appspot.nagasaki.yuichi.dietviewer.db.FoodCategoryMng;
import com.appspot.nagasaki.yuichi.dietviewer.db.FoodMng;
import com.appspot.nagasaki.yuichi.dietviewer.db.WeightMng;
import com.appspot.nagasaki.yuichi.dietviewer.util.DateUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WizardActivityTest {

	@Test
	public void finishingTheWizardStoresTheEntriesAndTheFoodList() {
		// With an empty database the main activity starts the wizard; that intent is taken and
		// used to build the wizard, as Android would.
		DietViewer first = Robolectric.buildActivity(DietViewer.class).setup().get();
		Intent wizardIntent = shadowOf(first).getNextStartedActivity();
		WizardActivity wizard = Robolectric.buildActivity(WizardActivity.class, wizardIntent).setup().get();
		Button next = wizard.findViewById(R.id.next_button);

		type(wizard, R.id.height_edit, "170");
		type(wizard, R.id.now_weight_edit, "65");
		type(wizard, R.id.birth_date_edit, "19800101");
		assertFalse("Next stays disabled while the sex is not chosen", next.isEnabled());
		wizard.findViewById(R.id.sex_male).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(next.isEnabled());
		// First page complete: height, weight, birth date and sex.
		next.performClick();
		shadowOf(Looper.getMainLooper()).idle();

		type(wizard, R.id.diet_period_edit, "90");
		assertFalse("Next stays disabled while the target weight is empty", next.isEnabled());
		type(wizard, R.id.target_weight_edit, "60");
		next.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// A further Next on the last page, with nothing typed there, finishes the activity.
		next.performClick();
		assertTrue(wizard.isFinishing());

		BaseData base = new BaseMng(wizard).getBaseData();
		assertEquals(170, base.getHeight(), 0);
		assertEquals(60, base.getTargetWeight(), 0);
		assertEquals(90, base.getDietPeriod());
		assertEquals("SEX_Male", base.getSex());
		WeightData weight = new WeightMng(wizard).getLastData();
		assertEquals(DateUtils.getInstance().dbDate(), weight.getDate());
		assertEquals(65, weight.getWeight(), 0);
		// BMI = 65 / 1.70² = 65 / 2.89 ≈ 22.491, which the zero tolerance shows is stored rounded
		// to 22.49.
		assertEquals(22.49, weight.getBmi(), 0);
		// Finishing also seeds the food list: 21 categories and more foods than categories.
		assertEquals(21, new FoodCategoryMng(wizard).getList().size());
		assertTrue(new FoodMng(wizard).getList().size() > 21);

	}

	@Test
	public void anImpossibleBirthDateKeepsNextDisabled() {
		// Built directly, with no intent from the main activity.
		WizardActivity wizard = Robolectric.buildActivity(WizardActivity.class).setup().get();
		type(wizard, R.id.height_edit, "170");
		type(wizard, R.id.now_weight_edit, "65");
		wizard.findViewById(R.id.sex_female).performClick();
		// Month 13 is no date, so Next stays off although every other field is valid; the 31st of
		// December then enables it.
		type(wizard, R.id.birth_date_edit, "19801301");
		assertFalse(((Button) wizard.findViewById(R.id.next_button)).isEnabled());
		type(wizard, R.id.birth_date_edit, "19801231");
		assertTrue(((Button) wizard.findViewById(R.id.next_button)).isEnabled());
	}

	/**
	 * Sets the text and idles the main looper, so text listeners and posted checks run before the
	 * next assertion.
	 */
	private static void type(WizardActivity wizard, int id, String text) {
		((EditText) wizard.findViewById(id)).setText(text);
		shadowOf(Looper.getMainLooper()).idle();
	}
}
