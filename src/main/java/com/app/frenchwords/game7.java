/*
 * Runs one multiple-choice quiz screen. onCreate loads row MyReceiver.questions[levelIndex],
 * shuffles its first four choices onto four buttons and attaches click listeners built with this
 * activity. A right answer plays a sound and counts a hit for currentSlot; a wrong one plays a
 * sound and shows a toast. nextQuestion scores the question, then shows a spinner for three
 * seconds before posting a GameRunnable; score, level and the sound flag travel through static
 * endgame fields. The class also schedules the daily notification alarm, manages an interstitial
 * ad, and recreates or releases two MediaPlayers across the lifecycle callbacks.
 */
package com.app.frenchwords;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Random;

public class game7 extends Activity {
	
	/**
	 * Created while the activity is constructed on the main thread, so the delayed GameRunnable
	 * runs on that thread.
	 */
	private Handler handler = new Handler();
	
	private ProgressDialog progressDialog;
	
	private MediaPlayer rightSound, wrongSound;
	
	private int streak = 0;
	private Handler toastHandler = new Handler();
	Toast messageToast;
	
	private int score = 0;
	private boolean answeredWrong = false;
	private int totalPoints = 0;
	boolean hintUsed = false;
	
	public final Context context = this;
	/**
	 * fillPool refills this map with i to i for 0..poolSize-1, and each fillSlots pass drains it
	 * completely.
	 */
	private HashMap indexPool = new HashMap(); //Pool of indices to draw from
	/**
	 * Each slot map holds a random ordering of 0..poolSize-1, keyed by draw position
	 * 0..poolSize-1. fillSlots writes these maps, and getSlotValue reads the entry at that slot's
	 * hit count.
	 */
	private HashMap slot1 = new HashMap();
	private HashMap slot2 = new HashMap();
	private HashMap slot3 = new HashMap();
	private HashMap slot4 = new HashMap();
	private HashMap slot5 = new HashMap();
	private HashMap slot6 = new HashMap();
	private HashMap slot7 = new HashMap();
	

	private int currentSlot = 0; // Current slot index from 0 to maxSlots
	private int attempts = 0;
	private int maxSlots = 7;
	private int retries = 0; 
	/**
	 * Correct answers counted per slot by recordSlotHit. hitsN is the key getSlotValue looks up in
	 * slotN, so it has to stay below poolSize.
	 */
	private int hits1 = 0;
	private int hits2 = 0;
	private int hits3 = 0;
	private int hits4 = 0;
	private int hits5 = 0;
	private int hits6 = 0;
	private int hits7 = 0;
	/**
	 * Length of each slot's ordering, and the stride between slots in getSlotValue. With 3, the
	 * values run from 0 to 20 across the seven slots.
	 */
	private int poolSize = 3; 
	/**
	 * For r in [0,1), ceil(r*3)-1 gives 0, 1 or 2, and gives -1 only when r is exactly 0.
	 */
	private int randomIndex = (int) Math.ceil(Math.random() * poolSize) - 1; //Get a random index 
	private ImageView stageImage;

	
	private String question; 
	private String answerOne;
	private String answerTwo;
	private String answerThree;
	private String answerFour;
	String choice1;
	private String choice2;
	private String choice3;
	private String choice4;
	private String choice5;
	
	private Button cheatButton, settingsButton, soundButton;
	private TextView questionView;
	Button answerButton1;
	Button answerButton2;
	Button answerButton3;
	Button answerButton4;
	
	private NotificationManager notificationManager;
	
	private Toast feedbackToast;
	
	// Row of MyReceiver.questions shown by this activity
	public static int levelIndex = 0;
	Alarm alarmHelper;
	SharedPreferences prefs;
	


	/**
	 * Writes level 7 and the percentage into endgame's static fields. It then keeps the spinner in
	 * a field so openEndgame can dismiss it, and posts a GameRunnable on the main handler after
	 * 3000 ms.
	 */
	private void showLoadingThenNext(View view) {
		
		endgame.level = 7;
		// The percentage is rounded: 5 of 9 points gives 55.6, shown as 56. totalPoints must be
		// non-zero; nextQuestion calls updateScore first, which adds 3.
		endgame.score = java.lang.Math.round((score * 100f) / totalPoints);
		
		
		progressDialog = new ProgressDialog(answerButton1.getContext(), R.style.AppCompatAlertDialogStyle);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);		
		// Not cancelable, so the back key cannot close the spinner during the three-second wait.
		progressDialog.setCancelable(false);
		
		
		progressDialog.show(); 
		try { 
			progressDialog.setMessage("S'il vous plaît, attendez");
		} catch (Exception e) {}
		
		
		handler.postDelayed(new GameRunnable(this), 3000L);
		
	}
	
	
	
	/**
	 * Shows drawable sb(stage+1) on view b1, so currentSlot 0 shows sb1 and 6 shows sb7. A stage
	 * outside -1..6 leaves the image unchanged, and any exception such as a missing view is
	 * swallowed.
	 */
	private void showStage(int stage) {
		int myStage = stage + 1;
		
		try {
		
		if(myStage == 0) {
			
			stageImage = (ImageView)findViewById(R.id.b1);
			Drawable image = getResources().getDrawable(R.drawable.sb0);
			stageImage.setBackgroundDrawable(image);
			
			
		}
		
		else if(myStage == 1) {
			
			stageImage = (ImageView)findViewById(R.id.b1);
			Drawable image = getResources().getDrawable(R.drawable.sb1);
			stageImage.setBackgroundDrawable(image);
			
			
			
		}
		
		else if(myStage == 2) 
		{
			stageImage = (ImageView)findViewById(R.id.b1);
			Drawable image = getResources().getDrawable(R.drawable.sb2);
			stageImage.setBackgroundDrawable(image);
			
			
			
		}
		
		else if(myStage == 3) {
			
			stageImage = (ImageView)findViewById(R.id.b1);
			Drawable image = getResources().getDrawable(R.drawable.sb3);
			stageImage.setBackgroundDrawable(image);
			
			
			
		}
		
		
		else if(myStage == 4) {
			stageImage = (ImageView)findViewById(R.id.b1);
			Drawable image = getResources().getDrawable(R.drawable.sb4);
			stageImage.setBackgroundDrawable(image);
			
			
		}
		
		else if(myStage == 5) {
			stageImage = (ImageView)findViewById(R.id.b1);
			Drawable image = getResources().getDrawable(R.drawable.sb5);
			stageImage.setBackgroundDrawable(image);
			
			
		}
		
		else if(myStage == 6) {
			stageImage = (ImageView)findViewById(R.id.b1);
			Drawable image = getResources().getDrawable(R.drawable.sb6);
			stageImage.setBackgroundDrawable(image);
			
			
			
		}
		
		else if(myStage == 7) {
			
			stageImage = (ImageView)findViewById(R.id.b1);
			Drawable image = getResources().getDrawable(R.drawable.sb7);
			stageImage.setBackgroundDrawable(image);
			
			
		}
		
		} catch(NullPointerException e) {
			
			
		} catch (Exception e) {
			
		}
	}
	
	/**
	 * Picks without replacement from a four-item list, one pick per loop pass, so answerOne to
	 * answerFour get a random permutation. For example, picks 2, 0, 1, 0 from [a,b,c,d] give c, a,
	 * d, b.
	 */
	private void shuffleAnswers(String answer1, String answer2, String answer3, String answer4) {
		int i;
		Random random = new Random();
		ArrayList answers = new ArrayList();
		answers.add(answer1); answers.add(answer2); answers.add(answer3); answers.add(answer4);
		
		
		for(i=4; i>0; i--)
		{
			if(i == 4)
			{
		
			    // This local shadows the field of the same name, so the field keeps its value.
			    int randomIndex = random.nextInt(answers.size());
			    answerOne = (String) answers.get(randomIndex);
			    answers.remove(randomIndex); //Remove from list, store in buttons
			} else if (i == 3) {
			    int randomIndex = random.nextInt(answers.size());
				
			    answerTwo = (String) answers.get(randomIndex);
			    answers.remove(randomIndex);
			} else if (i == 2) {
			    int randomIndex = random.nextInt(answers.size());
				
			    answerThree = (String) answers.get(randomIndex);
			    answers.remove(randomIndex);
			} else if (i == 1) {
			    int randomIndex = random.nextInt(answers.size());
				
			    answerFour = (String) answers.get(randomIndex);
			    answers.remove(randomIndex);
			}
			
		}
	}
	
	private void onSlotChanged(int value) {
		
		
		
	}
	
	final void resetButtonBackgrounds() {
		
		answerButton1.setBackgroundResource(R.drawable.abox);
		answerButton2.setBackgroundResource(R.drawable.abox);
		answerButton3.setBackgroundResource(R.drawable.abox);
		answerButton4.setBackgroundResource(R.drawable.abox);
		

	}
	
	// Resets the stage image and all counters
	private void resetGame() {
		try {
		// The counters are reset only after this image step. An exception here skips all of them.
		Drawable image = getResources().getDrawable(R.drawable.sb1);
		stageImage = (ImageView) findViewById(R.id.b1);
		stageImage.setBackgroundDrawable(image);
		
		currentSlot = 0;
		attempts = 0;
		maxSlots = 7;
		retries = 0;
		hits1 = 0;
		hits7 = 0;
		hits5 = 0;
		hits2 = 0;
		hits6 = 0;
		hits4 = 0;
		hits3 = 0;
		
		
		} catch (NullPointerException e) {
			
		} catch (Exception e) {
			
		}
		
		
	}
	
	final void onCorrectAnswer() {
		
		try  {
		if(endgame.soundEnabled == true) {
			rightSound.start();
		}
		} catch (NullPointerException e) {
			
		} catch (Exception e) {
			
		}

		// Sits outside the try, so the hit is counted even when playing the sound throws.
		recordSlotHit();	

	}
	
	final void onWrongAnswer() {
	
		// Sound and toast share one try: if starting wrongSound throws, the toast is skipped.
		try {
		if(endgame.soundEnabled == true) {
		wrongSound.start();
		}
		
		feedbackToast.show();
		
		} catch (NullPointerException e) {
			
		} catch (Exception e) {
			
		}
	}
	
	/**
	 * endgame.soundEnabled is static, so the flip carries over to any screen that reads it. The
	 * icon shows the new state.
	 */
	final void toggleSound() {
		
		if (endgame.soundEnabled == true) {
			soundButton.setBackgroundResource(R.drawable.off);
			endgame.soundEnabled = false;
		} else {
			soundButton.setBackgroundResource(R.drawable.on);
			endgame.soundEnabled = true;
		}
	}
	
	/**
	 * Matches the icon to the static flag without changing the flag. soundButton has to be found
	 * first, which onCreate does just before calling this.
	 */
	private void updateSoundIcon() {
		
		if(endgame.soundEnabled == true) {
			soundButton.setBackgroundResource(R.drawable.on);
		} else {
			soundButton.setBackgroundResource(R.drawable.off);
		}
		
	}
	
	/**
	 * A currentSlot outside 0..6 counts nothing.
	 */
	private void recordSlotHit() {
		if(currentSlot == 0) {hits1 += 1;}
		else if(currentSlot == 1) {hits2 += 1;}
		else if(currentSlot == 2) {hits3 += 1;}
		else if(currentSlot == 3) {hits4 += 1;}
		else if(currentSlot == 4) {hits5 += 1;}
		else if(currentSlot == 5) {hits6 += 1;}
		else if(currentSlot == 6) {hits7 += 1;}
	}
	
	/**
	 * Looks up slotN at key hitsN and adds currentSlot*poolSize, so each slot gets its own range.
	 * For example, currentSlot 2 with hits3 = 1 and slot3 = {0:2, 1:0, 2:1} gives 0 + 2*3 = 6. If
	 * hitsN reaches poolSize, the lookup returns null and unboxing it throws NullPointerException.
	 */
	private int getSlotValue() {
		
		int value = 0;
		if(currentSlot == 0) { value = (Integer) slot1.get(hits1);}
		else if(currentSlot == 1) { value = (Integer) slot2.get(hits2);}
		else if(currentSlot == 2) { value = (Integer) slot3.get(hits3);}
		else if(currentSlot == 3) { value = (Integer) slot4.get(hits4);}
		else if(currentSlot == 4) { value = (Integer) slot5.get(hits5);}
		else if(currentSlot == 5) { value = (Integer) slot6.get(hits6);}
		else if(currentSlot == 6) { value = (Integer) slot7.get(hits7);}
		
		return (value + (currentSlot * poolSize));

	}
	
	//Randomly fill slots from the pool
	private void fillSlots() {
		// Each of the seven passes refills indexPool and drains it by drawing until a drawn index
		// is still present. The keys written are 0..poolSize-1, and the values are a random
		// ordering of 0..poolSize-1.
		int count = 0;
		
		fillPool();
		while(count < poolSize) { 

			// A -1 draw, or an index already taken, is not in indexPool, so the loop just draws
			// again until all poolSize indices are used.
			randomIndex = (int) Math.ceil(Math.random() * poolSize) - 1;
			if(indexPool.containsKey(randomIndex)){
				int value = (Integer)indexPool.get(randomIndex);
				
				// Removing the drawn index keeps any value from appearing twice within one slot.
				indexPool.remove(randomIndex);
				slot1.put(count, value);
				count++;
			} 

		} 
		
		count = 0;
		// Needed before every pass, because the previous pass removed every entry.
		fillPool();
		while(count < poolSize) { 

			randomIndex = (int) Math.ceil(Math.random() * poolSize) - 1;
			if(indexPool.containsKey(randomIndex)){
				int value = (Integer)indexPool.get(randomIndex);
				
				indexPool.remove(randomIndex);
				slot2.put(count, value);
				count++;
			} 

		}

		
		count = 0;
		fillPool();
		while(count < poolSize) { 
			randomIndex = (int) Math.ceil(Math.random() * poolSize) - 1;
			if(indexPool.containsKey(randomIndex)){
				int value = (Integer)indexPool.get(randomIndex);
				
				indexPool.remove(randomIndex);
				slot3.put(count, value);
				count++;
			} 

		}
		
		count = 0;
		fillPool();
		while(count < poolSize) { 

			randomIndex = (int) Math.ceil(Math.random() * poolSize) - 1;
			if(indexPool.containsKey(randomIndex)){
				int value = (Integer)indexPool.get(randomIndex);
				
				indexPool.remove(randomIndex);
				slot4.put(count, value);
				count++;
			} 

		}

		
		count = 0;
		fillPool();
		while(count < poolSize) { 
			randomIndex = (int) Math.ceil(Math.random() * poolSize) - 1;
			if(indexPool.containsKey(randomIndex)){
				int value = (Integer)indexPool.get(randomIndex);
				
				indexPool.remove(randomIndex);
				slot5.put(count, value);
				count++;
			} 

		}
		
		count = 0;
		fillPool();
		while(count < poolSize) { 
			randomIndex = (int) Math.ceil(Math.random() * poolSize) - 1;
			if(indexPool.containsKey(randomIndex)){
				int value = (Integer)indexPool.get(randomIndex);
				
				indexPool.remove(randomIndex);
				slot6.put(count, value);
				count++;
			} 

		}
		
		count = 0;
		fillPool();
		while(count < poolSize) { 
			randomIndex = (int) Math.ceil(Math.random() * poolSize) - 1;
			if(indexPool.containsKey(randomIndex)){
				int value = (Integer)indexPool.get(randomIndex);
				
				indexPool.remove(randomIndex);
				slot7.put(count, value);
				count++;
			} 

		}
		
	}
	
	/**
	 * Maps each i in 0..poolSize-1 to itself. Existing keys are overwritten, so calling this on a
	 * partly drained pool also restores it.
	 */
	private void fillPool() {
		for(int i = 0; i < poolSize; i++) {	
			indexPool.put(i, i);
		}
	}
	
	/**
	 * Scores the question just answered before the handoff; in the other order, the last question
	 * would be missing from endgame.score.
	 */
	final void nextQuestion() {
		
		updateScore();
		showLoadingThenNext(questionView);
		
	}
	
	/**
	 * Setting answeredWrong before updateScore makes this question worth 1 point (0 if hintUsed). The
	 * stage image and slot callback are then refreshed.
	 */
	final void retryQuestion() {
		
		answeredWrong = true;
		updateScore();
		showStage(currentSlot);
		onSlotChanged(getSlotValue());
		
	}

	
	/**
	 * Every call adds 3 to totalPoints, and score gains 0 if hintUsed, 1 if answeredWrong,
	 * otherwise 3. One clean answer plus one wrong answer gives 4 of 6. Both flags are cleared for
	 * the next question.
	 */
	private void updateScore() {
		
		if(!hintUsed) {
			if(answeredWrong == true) { score += 1; }
			else { score += 3;}
		}
		totalPoints += 3;
		hintUsed = false;
		answeredWrong = false;
		
	}
	
	@Override //Go back to the menu upon back press
	public void onBackPressed() {
		try {
		Intent intent=new Intent(context,MainActivity.class);
		startActivityForResult(intent, 0);
		// Finishing removes the quiz from the back stack, so returning to it starts a new one.
		finish();
		} catch (Exception e) {
			
		}
    }
	
	//Asks whether to show a daily question notification
	final void showDailyDialog() {
		final Dialog dialog = new Dialog(context);
		
		dialog.setContentView(R.layout.custom);
		dialog.setTitle("Daily Question Notification");
		
		RadioButton daily = (RadioButton)dialog.findViewById(R.id.daily);
		RadioButton never = (RadioButton)dialog.findViewById(R.id.never);
		
		// Both radio listeners receive this activity and the dialog.
		daily.setOnClickListener(new SetOnceADayListener(this, dialog));
		never.setOnClickListener(new CancelAlarmClickListener(this, dialog));
		
		dialog.show();
	}
	
	public com.google.android.gms.ads.InterstitialAd interstitialAd;
	
	final void goToEndgame() {
		
		if(interstitialAd.isLoaded()) {
			openEndgame();
		} else {
		openEndgame();
		}
		
	}
	
	@SuppressLint("NewApi")
	public void scheduleDailyAlarm() {
			
		// The first trigger is now, then it repeats every INTERVAL_DAY, and RTC_WAKEUP wakes the
		// device. The intent, PendingIntent and manager are stored on the shared Alarm instance,
		// so alarmHelper has to be set in onCreate first. A PendingIntent equal to an existing one
		// (same MyReceiver target, request code 0) replaces that alarm instead of adding another.
		// Failures are dropped silently.
		Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());	
        try {
        // set intent pass Notification_ID and Alarm_ID
        alarmHelper.intent = new Intent(alarmHelper.context, MyReceiver.class);
        alarmHelper.intent.putExtra("NOTIFICATION_ID", MyReceiver.notificationId);
        alarmHelper.intent.putExtra("ALARM_ID", MyReceiver.alarmId);
         
        // schedule alarm
        alarmHelper.pendingIntent = PendingIntent.getBroadcast(alarmHelper.context, 0,
                alarmHelper.intent, 0);
        alarmHelper.alarmManager = (AlarmManager) alarmHelper.context.getSystemService(Context.ALARM_SERVICE);
         
        // set repeat alarm
        alarmHelper.alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,
                calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, alarmHelper.pendingIntent);
        
        } catch (Exception e ) {
        	
        }
		
	}
	
	//Only load the interstitial if it isn't loaded yet
	public void loadInterstitial() {
    	if(!interstitialAd.isLoaded()) {
    	
          AdRequest adRequest = new AdRequest.Builder().build();
          interstitialAd.loadAd(adRequest);
    	}
    }
	
	
	/**
	 * Needs progressDialog created by showLoadingThenNext; finishing removes the quiz from the
	 * back stack.
	 */
	public void openEndgame() {
		progressDialog.dismiss();
		Intent intent=new Intent(this,endgame.class);
		startActivityForResult(intent, 0);
		finish();
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
	     super.onConfigurationChanged(newConfig); 

	    
	}
	
	/**
	 * Order matters here: the views are found before text is set, and fillSlots runs before
	 * getSlotValue so that slot1 already has key 0.
	 */
	protected void onCreate(Bundle savedInstanceState) {		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.game1);	
		

		
		// Cleared on entry so a previous round's percentage does not carry into this one.
		endgame.score = 0;	
		
		//Create the interstitial and set its ad unit ID
		interstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
	    interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
		interstitialAd.setAdListener(new InterstitialListener(this));
	    
	   try {
		   loadInterstitial();
	    } catch (Exception e ) {
	    	
	    }
	    
		alarmHelper = Alarm.getInstance(context);
		feedbackToast = Toast.makeText(this, R.string.wrong, Toast.LENGTH_SHORT);
		// Mode 0 is MODE_PRIVATE; the boot receiver reads rebootLoad from this same MyPrefsFile.
		prefs = getSharedPreferences("MyPrefsFile", 0);	
			
		notificationManager =
			    (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
		// Clears every notification this app currently has posted when the quiz opens.
		notificationManager.cancelAll();
		
		cheatButton = (Button)findViewById(R.id.cheat);
		
		
		questionView = (TextView)findViewById(R.id.question);
		answerButton1 = (Button)findViewById(R.id.widget2);
		answerButton2 = (Button)findViewById(R.id.widget3);
		answerButton3 = (Button)findViewById(R.id.widget4);
		answerButton4 = (Button)findViewById(R.id.widget5);
		
		fillSlots();
		resetGame();
		getSlotValue();
		
		// Column 0 holds the question and columns 1 to 5 the choices, so each row needs at least
		// six entries; only columns 1 to 4 reach the buttons.
		question = MyReceiver.questions[levelIndex][0];
		choice1 = MyReceiver.questions[levelIndex][1];
		choice2 = MyReceiver.questions[levelIndex][2];
		choice3 = MyReceiver.questions[levelIndex][3];
		choice4 = MyReceiver.questions[levelIndex][4];
		choice5 = MyReceiver.questions[levelIndex][5];
		
		questionView.setText(question);
		shuffleAnswers(choice1, choice2, choice3, choice4);
		answerButton1.setText(answerOne);
		answerButton2.setText(answerTwo);
		answerButton3.setText(answerThree);
		answerButton4.setText(answerFour);
		
		stageImage = (ImageView) findViewById(R.id.b1);
		
		settingsButton = (Button)findViewById(R.id.midhome);
		settingsButton.setBackgroundResource(R.drawable.settings);
		soundButton = (Button)findViewById(R.id.sound);
		soundButton.setOnClickListener(new SoundClickListener(this));
		updateSoundIcon();
		
		
		settingsButton.setOnClickListener(new SettingsClickListener(this));
		answerButton1.setOnClickListener(new AnswerFirstClickListener(this));
		answerButton2.setOnClickListener(new AnswerSecondClickListener(this));
		answerButton3.setOnClickListener(new AnswerThirdClickListener(this));
		answerButton4.setOnClickListener(new AnswerFourthClickListener(this));
		
		cheatButton.setOnClickListener(new CheatClickListener(this));
		
		// MediaPlayer.create returns null if the resource cannot be prepared; the sound methods
		// catch the resulting NullPointerException.
		rightSound = MediaPlayer.create(this, R.raw.right);
		wrongSound = MediaPlayer.create(this, R.raw.wrong);
	}

	protected void onDestroy() {
		try { 
			rightSound.release();
			wrongSound.release();
		} catch (NullPointerException e) {
			
		}
		super.onDestroy();
	}
	
	/**
	 * The players released here are replaced in onResume when the activity comes back to the
	 * foreground.
	 */
	protected void onPause() { 
		try {
			rightSound.release();
			wrongSound.release();
		} catch (NullPointerException e) {
			
		}
		super.onPause();
	}
	
	/**
	 * onStart follows onRestart and releases this pair before creating its own.
	 */
	protected void onRestart() {
		try {
		rightSound = MediaPlayer.create(this, R.raw.right);
		wrongSound = MediaPlayer.create(this, R.raw.wrong);
		} catch (NullPointerException e) {
			
		}
		super.onRestart();
	}
	
	/**
	 * Releases whichever players exist before creating new ones. On first launch, onCreate,
	 * onStart and onResume each create a pair, and this leaves only the newest pair in use.
	 */
	protected void onResume() {
		try {
		if (rightSound != null) rightSound.release();
		if (wrongSound != null) wrongSound.release();
		rightSound = MediaPlayer.create(this, R.raw.right);
		wrongSound = MediaPlayer.create(this, R.raw.wrong);
		} catch (NullPointerException e) {
			
		}
		super.onResume();
	}
	
	protected void onStart() {
		try {
		if (rightSound != null) rightSound.release();
		if (wrongSound != null) wrongSound.release();
		rightSound = MediaPlayer.create(this, R.raw.right);
		wrongSound = MediaPlayer.create(this, R.raw.wrong);
		} catch (NullPointerException e) {
			
		}
		super.onStart();
	}
	
	protected void onStop() {
		try {
		rightSound.release();
		wrongSound.release();
		} catch (NullPointerException e) {
			
		}
		super.onStop();
	}
}
