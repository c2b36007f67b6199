/*
 * Starts voice input for a meal food name and checks that a speech recognition intent is launched
 * for a result. It then hands back a recognizer result holding rice.
 */
package com.appspot.nagasaki.yuichi.dietviewer.voice;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.speech.RecognizerIntent;

import com.appspot.nagasaki.yuichi.dietviewer.DietViewer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VoiceCtrlTest {

	@Test
	public void executeStartsTheRecognizerAndAMealResultIsTaken() {
		DietViewer dietViewer = Robolectric.buildActivity(DietViewer.class).setup().get();
		shadowOf(dietViewer).getNextStartedActivity();
		VoiceCtrl voiceCtrl = new VoiceCtrl(dietViewer);

		voiceCtrl.execute(VoiceCtrl.MealFoodName);
		ShadowActivity.IntentForResult started = shadowOf(dietViewer).getNextStartedActivityForResult();
		assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, started.intent.getAction());

		// Nothing is asserted after this call; the test passes as long as setData accepts the
		// result list.
		voiceCtrl.setData(new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(List.of("rice"))));
	}
}
