/*
 * Launches free-form speech recognition for a caller-chosen input kind and routes what comes back
 * to one handler. execute stores the kind and starts the recognizer. When the activity passes the
 * returned Intent to setData, a single match goes straight to result. Several matches are kept in
 * res and offered in a list dialog, whose click handler sends the chosen entry to the same
 * handler. The kind field is shared state, so execute must run before setData or a click.
 */
package com.appspot.nagasaki.yuichi.dietviewer.voice;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.appspot.nagasaki.yuichi.dietviewer.DietViewer;
import com.appspot.nagasaki.yuichi.dietviewer.R;
import com.appspot.nagasaki.yuichi.dietviewer.dialog.DialogBuilder;

import java.util.ArrayList;

public class VoiceCtrl implements AdapterView.OnItemClickListener {
	public final static String FoodSearchName="FoodSearchName";
	public final static String FoodEditFoodName="FoodEditFoodName";
	public final static String FoodCategoryEditFoodName="FoodCategoryEditFoodName";
	public final static String FoodCategoryNewFoodName="FoodCategoryNewFoodName";
	public final static String NewFoodFoodName="NewFoodFoodName";
	public final static String ExerciseExercieName="ExerciseExercieName";
	public final static String ExerciseEditExercieName="ExerciseEditExercieName";
	public final static String NewExerciseExercieName="NewExerciseExercieName";
	public final static String CommentsCommentName="CommentsCommentName";
	public final static String CommentEditCommentName="CommentEditCommentName";
	public final static String InputCommentTop="InputCommentTop";
	public final static String InputCommentBottom="InputCommentBottom";
	public final static String MealFoodName="MealFoodName";
	/** 音声認識のリクエストコード */
	public final static int REQUEST_VOICE=4;
	
	
	private DietViewer dietViewer=null;
	private DialogBuilder dialogBuilder=null;
	private String kind=null;
	private String[] res=null;
	
	public VoiceCtrl(DietViewer dietViewer) {
		this.dietViewer = dietViewer;
		this.dialogBuilder=new DialogBuilder(this.dietViewer);
	}

	public void execute(String kind) {
		// Stored before launching because the reply arrives later in a separate call, and result
		// needs it then.
		this.kind=kind;
		try {
			Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).
		    putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
			this.dietViewer.startActivityForResult(intent, REQUEST_VOICE);
		} catch (ActivityNotFoundException e) {
			// Shown when no activity on the device handles the speech-recognition action.
			Toast.makeText(this.dietViewer, this.dietViewer.getResources().getText(R.string.error_voice), Toast.LENGTH_LONG).show();
		}
	}
	
	public void setData(Intent data) {
        final ArrayList<String> matches =
        		data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
        // An empty result list ends the call with nothing handled and no dialog shown.
        if(matches.isEmpty()==true){
        	return;
        }
        
        if(matches.size()==1){
        	result(matches.get(0));
        }else{
        	// Copied into a field because onItemClick gets only a position and looks the text up
        	// here once the user picks.
        	this.res=new String[matches.size()];
        	for(int i=0;i<matches.size();i++){
        		res[i]=matches.get(i);
        	}
        	// This object is the list's click listener, so a tap reaches onItemClick.
        	this.dialogBuilder.showList(-1, res,this);
        }
	}

	/**
	 * Matches the kind saved by execute against the constants above; any kind outside them throws
	 * RuntimeException with the kind as its message.
	 */
	private void result(String voice){
		if(this.kind.equals(InputCommentTop)==true){
		}else if(this.kind.equals(InputCommentBottom)==true){
		}else if(this.kind.equals(CommentEditCommentName)==true){
		}else if(this.kind.equals(CommentsCommentName)==true){
		}else if(this.kind.equals(FoodSearchName) || this.kind.equals(FoodEditFoodName)
				|| this.kind.equals(FoodCategoryEditFoodName) || this.kind.equals(FoodCategoryNewFoodName)
				|| this.kind.equals(NewFoodFoodName) || this.kind.equals(ExerciseExercieName)
				|| this.kind.equals(ExerciseEditExercieName) || this.kind.equals(NewExerciseExercieName)
				|| this.kind.equals(MealFoodName)){
		}else{
			// Only a kind not declared above ends here.
			throw new RuntimeException(this.kind);
		}
	}
	
	public String getKind() {
		return this.kind;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		// res is set only by setData's several-match path, so a click before any such result does
		// nothing.
		if(this.res==null){	return;	}
		result(this.res[position]);
		// Dismissed after the choice is handled.
		this.dialogBuilder.dismiss();
	}
}
