/*
 * Runs one multiple-choice French vocabulary round as an Android activity. onCreate shuffles a
 * question order inside each stage's block of questionData, shows the first row, and wires the
 * four answer buttons and the sound, home and cheat buttons to listener objects that call back
 * into the package-private methods. nextQuestion scores the current question, raises currentStage
 * by one and loads that stage's next question. retryQuestion scores it at the reduced value and
 * reloads within the same stage. Stage state lives in the per-stage order maps and counters,
 * scoring in score and totalAnswers, and the sound setting in the shared endgame.soundEnabled
 * flag.
 */
package com.app.frenchwords;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

/**
 * Quiz over questionData split into seven stages of groupSize rows each. The image follows currentStage,
 * and reaching stage 7 ends the round by writing a percentage into endgame.score.
 */
public class game5 extends Activity{

	private String currentQuestion;
	String correctAnswer;
	private String wrongAnswer1;
	private String wrongAnswer2;
	private String wrongAnswer3;
	/**
	 * Column 5 of the last loaded row, read by loadQuestion as a gate; a null here would throw
	 * there.
	 */
	private String questionMarker;
	
	private ProgressDialog progressDialog;
	private Toast toast;
	private Context appContext;
	
	private Button cheatButton;
	private Button soundButton;
	private Button homeButton;

	private TextView questionText;
	private MediaPlayer rightSound;
	private MediaPlayer wrongSound;
	
	Button option1Button;
	Button option2Button;
	Button option3Button;
	Button option4Button;
	
	private String choice1;
	private String choice2;
	private String choice3;
	private String choice4;
	
	/**
	 * Carries the delayed continuation posted by showResults.
	 */
	private Handler uiHandler=new Handler();
	private int pendingCount=0;
	private Handler pendingHandler=new Handler();

	private int score=0;
	/**
	 * Set by retryQuestion and cleared by updateScore, so it lowers the points of a single scoring
	 * only.
	 */
	private boolean answeredWrong=false;
	/**
	 * Grows by 3 per scoring whatever the outcome, and is the denominator of the final percentage.
	 */
	private int totalAnswers=0;
	
	/**
	 * When true at scoring time the question earns nothing; updateScore clears it afterwards.
	 */
	boolean hintUsed = false;
	/**
	 * Scratch map of the offsets 0..groupSize-1 not yet drawn while shuffleStageOrders builds one
	 * stage's order; each stage's loop empties it.
	 */
	private HashMap indexPool=new HashMap();
	/**
	 * Each stageNOrder maps a position 0..groupSize-1 to a shuffled offset 0..groupSize-1 inside
	 * that stage's block, and the matching stageNCount is the position read next.
	 */
	private HashMap stage0Order=new HashMap();
	private HashMap stage1Order=new HashMap();
	private HashMap stage2Order=new HashMap();
	private HashMap stage3Order=new HashMap();
	private HashMap stage4Order=new HashMap();
	private HashMap stage5Order=new HashMap();
	private HashMap stage6Order=new HashMap();
	/**
	 * Runs from 0 to maxStage; values 0..6 select a question block and 7 ends the round.
	 */
	private int currentStage=0;
	private int streak=0;
	private int maxStage=7;
	/**
	 * Becomes 1 on each advanceStage call and is reset at once, so every call moves exactly one
	 * stage.
	 */
	private int stepCounter=0;
	
	/**
	 * Positions into the stage order maps, raised only by recordStageResult and zeroed by
	 * resetGameState.
	 */
	private int stage0Count=0;
	private int stage1Count=0;
	private int stage2Count=0;
	private int stage3Count=0;
	private int stage4Count=0;
	private int stage5Count=0;
	private int stage6Count=0;
	
	ImageView hangmanImage;
	
	public com.google.android.gms.ads.InterstitialAd interstitialAd;
	
	/**
	 * Questions per stage. questionData must hold groupSize*maxStage rows (21 here), since getQuestionIndex
	 * offsets by currentStage*groupSize.
	 */
	private int groupSize=3;
	/**
	 * Math.random is in [0,1), so this lies in -1..groupSize-1, with -1 only when random returns
	 * exactly 0; shuffleStageOrders reassigns it before each use.
	 */
	private int randomIndex=(int)Math.ceil(Math.random()*groupSize)-1;

	// question, correct answer, three wrong answers, marker
	private String questionData[][]={

	{"Les langues ont souvent des ________ locaux avec un vocabulaire et une grammaire uniques.", "dialectes", "types", "langues", "essais", "5"},
	{"Quand la neige fond, elle devient de la ___________.", "n\u00e9vasse", "gr\u00e9sil", "gr\u00eale", "bruine", "5"},
	{"Les petits points brun\u00e2tres sur le visage s'appellent _____.", "tache de rousseur", "ride", "verrue", "tache", "5"},
	{"Se dit d'une personne qui est raisonnable.", "pragmatique", "jaloux", "fiable", "envieux", "5"},
	{"Sally est tr\u00e8s prudente avec son argent. Elle est tr\u00e8s _____.", "\u00e9conome", "innocente", "extravagante", "courtoise", "5"},
	{"Cette partie du corps relie la cuisse au mollet.", "genou", "cheville", "orteil", "poignet", "5"},
	{"Tom \u00e9tait vraiment triste apr\u00e8s que sa petite amie a _______ avec lui.", "rompu", "divis\u00e9", "coup\u00e9", "s\u00e9par\u00e9", "5"},
	{"C'est une grande pi\u00e8ce pour stocker de la nourriture.", "cellier", "placard", "patio", "grenier", "5"},
	{"Les inondations ont caus\u00e9 d'immenses ___________.", "souffrances", "\u00e9nervements", "blessures", "douloureuses", "5"},
	{"Le _________ de la rivi\u00e8re est tr\u00e8s forte, donc faites attention.", "courant", "geyser", "golfe", "r\u00e9cif", "5"},
	{"Les camions sont sales et causent la _________ de l'air.", "pollution", "cession", "gaspillage", "d\u00e9g\u00e2t", "5"},
	{"Cela veut dire que votre vie est tr\u00e8s occup\u00e9e.", "charg\u00e9", "triste", "anim\u00e9", "d\u00e9go\u00fbtant", "5"},
	{"Les _______ des fleurs sont rouges clair.", "p\u00e9tales", "bourgeons", "\u00e9pines", "tiges", "5"},
	{"J'ai mal \u00e0 l'estomac. Je crois que le repas m'a donn\u00e9 une _____.", "indigestion", "ampoules", "cancer", "bleus", "5"},
	{"Cette partie de l'a\u00e9roport g\u00e8re le trafic a\u00e9rien.", "tour de contr\u00f4le", "tour de commande", "tour de guide", "tour de direction", "5"},
	{"Cette forme ressemble \u00e0 une boite.", "cube", "sph\u00e8re", "ovale", "spirale", "5"},
	{"Un journal __________ diffuse des ragots.", "tablo\u00efde", "rumeur", "sensation", "\u00e0 la une", "5"},
	{"Pendant l'_______ de glace, le monde \u00e9tait tr\u00e8s froid.", "\u00e2ge", "\u00e8re", "si\u00e8cle", "temps", "5"},
	{"Un ________ est le diplomate de plus haut niveau repr\u00e9sentant son pays.", "ambassadeur", "ministre", "politicien", "candidat", "5"},
	{"Voler d'un magasin s'appelle __________.", "vol \u00e0 l'\u00e9talage", "prise de l'\u00e9talage", "garde de l'\u00e9talage", "chargement de l'\u00e9talage", "5"},
	{"Papier de verre est ___________.", "abrasif", "poilu", "lisse", "tordu", "5"},
	
	};
	
	private void showHangmanImage(int stage) {
		// Shifted by one, so currentStage 0 shows sb1 and currentStage 6 shows sb7; a value
		// outside the handled range leaves the image as it was.
		stage=stage+1;
		try {
			if (stage==0){
				hangmanImage = (ImageView) findViewById(R.id.b1);
				Resources imageResources = getResources();
				Drawable imageDrawable = imageResources.getDrawable(R.drawable.sb0);
				hangmanImage.setBackgroundDrawable(imageDrawable);
			}
			else if (stage==1){
				hangmanImage = (ImageView) findViewById(R.id.b1);
				Resources imageResources = getResources();
				Drawable imageDrawable = imageResources.getDrawable(R.drawable.sb1);
				hangmanImage.setBackgroundDrawable(imageDrawable);
			}
			else if (stage==2) {
				hangmanImage = (ImageView) findViewById(R.id.b1);
				Resources imageResources = getResources();
				Drawable imageDrawable = imageResources.getDrawable(R.drawable.sb2);
				hangmanImage.setBackgroundDrawable(imageDrawable);
			}
			else if (stage==3) {
				hangmanImage = (ImageView) findViewById(R.id.b1);
				Resources imageResources = getResources();
				Drawable imageDrawable = imageResources.getDrawable(R.drawable.sb3);
				hangmanImage.setBackgroundDrawable(imageDrawable);
			}
			else if (stage==4) {
				hangmanImage = (ImageView) findViewById(R.id.b1);
				Resources imageResources = getResources();
				Drawable imageDrawable = imageResources.getDrawable(R.drawable.sb4);
				hangmanImage.setBackgroundDrawable(imageDrawable);
			}
			else if (stage==5) {
				hangmanImage = (ImageView) findViewById(R.id.b1);
				Resources imageResources = getResources();
				Drawable imageDrawable = imageResources.getDrawable(R.drawable.sb5);
				hangmanImage.setBackgroundDrawable(imageDrawable);
			}
			else if (stage==6) {
				hangmanImage = (ImageView) findViewById(R.id.b1);
				Resources imageResources = getResources();
				Drawable imageDrawable = imageResources.getDrawable(R.drawable.sb6);
				hangmanImage.setBackgroundDrawable(imageDrawable);
			}
			else if (stage==7) {
				hangmanImage = (ImageView) findViewById(R.id.b1);
				Resources imageResources = getResources();
				Drawable imageDrawable = imageResources.getDrawable(R.drawable.sb7);
				hangmanImage.setBackgroundDrawable(imageDrawable);
			}
		}catch (NullPointerException e){}
		catch (Exception e){}
	}
	
	/**
	 * Records level 5 and the rounded percentage in endgame's shared fields, then shows a spinner
	 * and hands off after a delay.
	 */
	private void showResults(View view){
		endgame.level=5;
		// Rounded to a whole percent, so score 15 over totalAnswers 21 gives 71. totalAnswers is
		// never zero here, because every path to this method runs updateScore first, and that
		// adds 3.
		endgame.score=Math.round((score*100f)/totalAnswers);
		// openEndgame dismisses this same instance, so showResults must run before openEndgame.
		progressDialog=new ProgressDialog(option1Button.getContext(), R.style.AppCompatAlertDialogStyle);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		// Not cancelable, so the spinner stays until openEndgame dismisses it.
		progressDialog.setCancelable(false);
		progressDialog.show();
		try {
			progressDialog.setMessage("S'il vous pla\u00eet, attendez");
		}
		catch(Exception e) {}
		// After 3000 ms Game5ContinueRunnable runs with this activity.
		uiHandler.postDelayed(new Game5ContinueRunnable(this), 3000);
	}
	
	/**
	 * Draws without replacement: each pass takes a random element of the shrinking list and
	 * removes it, so the four slots receive the four answers in random order. The list sizes go 4,
	 * 3, 2, 1, so the last draw always takes the one answer left.
	 */
	private void shuffleChoices(String answer1, String answer2, String answer3, String answer4){
		Random myRandom=new Random();
		ArrayList inputArray=new ArrayList();
		inputArray.add(answer1);
		inputArray.add(answer2);
		inputArray.add(answer3);
		inputArray.add(answer4);
		int choiceNum=4;
		
		while (choiceNum>0) {
			if (choiceNum==4){
				int randomIndex=myRandom.nextInt(inputArray.size());
				choice1=(String) inputArray.get(randomIndex);
				inputArray.remove(randomIndex);
			}
			else if (choiceNum==3){
				int randomIndex=myRandom.nextInt(inputArray.size());
				choice2=(String) inputArray.get(randomIndex);
				inputArray.remove(randomIndex);
			}
			else if (choiceNum==2) {
				int randomIndex=myRandom.nextInt(inputArray.size());
				choice3=(String) inputArray.get(randomIndex);
				inputArray.remove(randomIndex);
			}
			else if (choiceNum==1) {
				int randomIndex=myRandom.nextInt(inputArray.size());
				choice4=(String) inputArray.get(randomIndex);
				inputArray.remove(randomIndex);
			}
			choiceNum--;
		}

		
	}
	
	/**
	 * Indexes of groupSize*maxStage or more are ignored, which covers the 21 that getQuestionIndex
	 * returns at stage 7. The fields are refreshed only while the previous row's marker is "5".
	 * Every row in questionData carries "5", and onCreate sets the first marker before any call here.
	 */
	private void loadQuestion(int num){
		if (num<groupSize*maxStage){
			if (questionMarker.equals("5")){
				currentQuestion=questionData[num][0];
				correctAnswer=questionData[num][1];
				wrongAnswer1=questionData[num][2];
				wrongAnswer2=questionData[num][3];
				wrongAnswer3=questionData[num][4];
				questionMarker=questionData[num][5];
			}
			questionText.setText(currentQuestion);
			// Runs even when the row fields were not replaced, so the same answers are dealt again
			// in a new order.
			shuffleChoices(correctAnswer, wrongAnswer1, wrongAnswer2, wrongAnswer3);
			option1Button.setText(choice1);
			option2Button.setText(choice2);
			option3Button.setText(choice3);
			option4Button.setText(choice4);

		}
	}

    final void resetOptionBackgrounds() {
		option1Button.setBackgroundResource(R.drawable.abox);
		option2Button.setBackgroundResource(R.drawable.abox);
		option3Button.setBackgroundResource(R.drawable.abox);
		option4Button.setBackgroundResource(R.drawable.abox);
	}
	
	/**
	 * Puts the image to sb1, the same one showHangmanImage(0) gives, and zeroes the stage and
	 * position counters; score, totalAnswers and the scoring flags are left as they are.
	 */
	private void resetGameState() {
		try {
			// All resets share one try block, so an exception from the image update skips every
			// one of them.
			Resources imageResources = getResources();
			Drawable imageDrawable = imageResources.getDrawable(R.drawable.sb1);
			hangmanImage = (ImageView) findViewById(R.id.b1);
			hangmanImage.setBackgroundDrawable(imageDrawable);
			currentStage=0;
			streak=0;
			maxStage=7;
			stepCounter=0;
			stage0Count=0;
			stage6Count=0;
			stage4Count=0;
			stage1Count=0;
			stage5Count=0;
			stage3Count=0;
			stage2Count=0;
		}
		catch (NullPointerException e){}
		catch (Exception e){}
	}

	/**
	 * recordStageResult sits outside the try, so the stage position advances even if the sound
	 * fails.
	 */
	final void playRightFeedback() {
		try {
			if (endgame.soundEnabled) rightSound.start();
		}
		catch (NullPointerException e) { }
		catch (Exception e) { }
		recordStageResult();
	}

	/**
	 * No counter changes here. toast.show shares the try with the sound, so an exception from
	 * start also skips the toast.
	 */
	final void playWrongFeedback() {
		try {
			if (endgame.soundEnabled) wrongSound.start();
			toast.show();
		}
		catch (NullPointerException e) { }
		catch (Exception e) { }
	}

	/**
	 * Flips the shared endgame.soundEnabled flag and sets the icon to match it.
	 */
	final void toggleSound() {
		if (endgame.soundEnabled) {
			soundButton.setBackgroundResource(R.drawable.off);
			endgame.soundEnabled = false;
		}
		else {
			soundButton.setBackgroundResource(R.drawable.on);
			endgame.soundEnabled = true;
		}
	}

	/**
	 * Brings the icon in line with the shared flag without changing the flag.
	 */
	private void updateSoundButton() {
		if (endgame.soundEnabled) {
			soundButton.setBackgroundResource(R.drawable.on);
		}
		else {
			soundButton.setBackgroundResource(R.drawable.off);
		}
	}
	
	/**
	 * Moves the current stage to its next position in its order map, so the next getQuestionIndex
	 * at the same stage returns a different row. A stage of 7 or above changes nothing.
	 */
	private void recordStageResult() {
		if (currentStage==0){
			stage0Count=stage0Count+1;
		}
		else if (currentStage==1){
			stage1Count=stage1Count+1;
		}
		else if (currentStage==2) {
			stage2Count=stage2Count+1;
		}
		else if (currentStage==3) {
			stage3Count=stage3Count+1;
		}
		else if (currentStage==4) {
			stage4Count=stage4Count+1;
		}
		else if (currentStage==5) {
			stage5Count=stage5Count+1;
		}
		else if (currentStage==6) {
			stage6Count=stage6Count+1;
		}
	}
	
	/**
	 * stepCounter is 0 on entry and becomes 1, so each call raises currentStage by one. Trace: at
	 * stage 6 the call sets 7, which equals maxStage and calls showResults; at stage 7 or more
	 * showResults is called at once.
	 */
	private void advanceStage(){
		if (currentStage>=maxStage){
			showResults(questionText);
		}
		else {
			stepCounter=stepCounter+1;
			if (stepCounter>=1){
				stepCounter=0;
				if (currentStage<maxStage){
					currentStage=currentStage+1;
					if (currentStage==maxStage){
						showResults(questionText);
					}
				}
				else{
					currentStage=maxStage;
					showResults(questionText);
				}
			}
		}
	}
	
	// Each stage owns a block of groupSize questions in questionData
	private int getQuestionIndex(){
		int index=0;
		if (currentStage==0){
			index=(Integer) stage0Order.get(stage0Count);
			}
		else if (currentStage==1){
			index=(Integer) stage1Order.get(stage1Count);
			}
		else if (currentStage==2){
			index=(Integer) stage2Order.get(stage2Count);
			}
		else if (currentStage==3){
			index=(Integer) stage3Order.get(stage3Count);
			}
		else if (currentStage==4){
			index=(Integer) stage4Order.get(stage4Count);
			}
		else if (currentStage==5){
			index=(Integer) stage5Order.get(stage5Count);
			}
		else if (currentStage==6){
			index=(Integer) stage6Order.get(stage6Count);
			}
		index=index+(currentStage*groupSize);
		
		return index;
	}
	
	// Builds a random question order within each of the seven stages
	private void shuffleStageOrders(){
		int counter=0;
		// Each stage's loop empties the pool, so it is refilled before every stage.
		fillIndexPool();
		while (counter<groupSize){
			// Example: a random of 0.5 gives ceil(1.5)-1 = 1. A -1 or an offset already drawn is
			// not in the pool and simply loops again, so each loop ends after groupSize distinct
			// offsets.
			randomIndex=(int)Math.ceil(Math.random()*groupSize)-1;
			if (indexPool.containsKey(randomIndex)){
				Integer nextIndex=(Integer) indexPool.get(randomIndex);
				indexPool.remove(randomIndex);
				stage0Order.put(counter, nextIndex);
				counter=counter+1;
			}
		}
		counter=0;
		fillIndexPool();
		while (counter<groupSize){
			randomIndex=(int)Math.ceil(Math.random()*groupSize)-1;
			if (indexPool.containsKey(randomIndex)){
				Integer nextIndex=(Integer) indexPool.get(randomIndex);
				indexPool.remove(randomIndex);
				stage1Order.put(counter, nextIndex);
				counter=counter+1;
			}
		}
		counter=0;
		fillIndexPool();
		while (counter<groupSize){
			randomIndex=(int)Math.ceil(Math.random()*groupSize)-1;
			if (indexPool.containsKey(randomIndex)){
				Integer nextIndex=(Integer) indexPool.get(randomIndex);
				indexPool.remove(randomIndex);
				stage2Order.put(counter, nextIndex);
				counter=counter+1;
			}
		}
		counter=0;
		fillIndexPool();
		while (counter<groupSize){
			randomIndex=(int)Math.ceil(Math.random()*groupSize)-1;
			if (indexPool.containsKey(randomIndex)){
				Integer nextIndex=(Integer) indexPool.get(randomIndex);
				indexPool.remove(randomIndex);
				stage3Order.put(counter, nextIndex);
				counter=counter+1;
			}
		}
		counter=0;
		fillIndexPool();
		while (counter<groupSize){
			randomIndex=(int)Math.ceil(Math.random()*groupSize)-1;
			if (indexPool.containsKey(randomIndex)){
				Integer nextIndex=(Integer) indexPool.get(randomIndex);
				indexPool.remove(randomIndex);
				stage4Order.put(counter, nextIndex);
				counter=counter+1;
			}
		}
		counter=0;
		fillIndexPool();
		while (counter<groupSize){
			randomIndex=(int)Math.ceil(Math.random()*groupSize)-1;
			if (indexPool.containsKey(randomIndex)){
				Integer nextIndex=(Integer) indexPool.get(randomIndex);
				indexPool.remove(randomIndex);
				stage5Order.put(counter, nextIndex);
				counter=counter+1;
			}
		}
		counter=0;
		fillIndexPool();
		while (counter<groupSize){
			randomIndex=(int)Math.ceil(Math.random()*groupSize)-1;
			if (indexPool.containsKey(randomIndex)){
				Integer nextIndex=(Integer) indexPool.get(randomIndex);
				indexPool.remove(randomIndex);
				stage6Order.put(counter, nextIndex);
				counter=counter+1;
			}
		}
		
	}
	
	/**
	 * Maps each offset to itself; put overwrites, so refilling a pool that still holds keys leaves
	 * no duplicates.
	 */
	private void fillIndexPool(){
		int counter=0;
		while (counter<groupSize){
			indexPool.put(counter,counter);
			counter=counter+1;
		}
	}

	/**
	 * updateScore runs before any showResults, which keeps totalAnswers above zero. When
	 * advanceStage reaches maxStage it shows the results itself and no question is loaded.
	 */
	final void nextQuestion() {
		updateScore();
		if (currentStage>=maxStage)
			showResults(questionText);
		else {
			advanceStage();
			if (currentStage<maxStage) {
				showHangmanImage(currentStage);
				loadQuestion(getQuestionIndex());
			}
		}
	}

	/**
	 * Scores the current question as wrong, 1 point or 0 with hintUsed, then reloads at the same
	 * stage; the same row comes back unless recordStageResult moved that stage's position.
	 */
	final void retryQuestion() {
		answeredWrong=true;
		updateScore();
		showHangmanImage(currentStage);
		loadQuestion(getQuestionIndex());
	}

	// Each question is worth 3 points; 1 point when answeredWrong is set, none when hintUsed is set
	private void updateScore() {
		if (!hintUsed) {
			if (answeredWrong)
				score=score+1;
			else
				score=score+3;
		}
		// Example: a question retried once and then answered scores 1 here and 3 on the next call,
		// so 4 points over 6.
		totalAnswers=totalAnswers+3;
		hintUsed=false;
		answeredWrong=false;
	}

	/**
	 * With no loaded interstitial this goes straight to openEndgame; otherwise the ad is shown and
	 * what follows depends on Game5AdListener.
	 */
	final void showAdOrEnd() {
		if (interstitialAd.isLoaded()) {
			interstitialAd.show();
		}
		else {
			openEndgame();
		}
	}

	/**
	 * Requests an ad only when none is loaded, so repeated calls don't replace a ready one.
	 */
	public void loadInterstitial(){
		if(!interstitialAd.isLoaded()){
			AdRequest adRequest=new AdRequest.Builder()
			.build();

			interstitialAd.loadAd(adRequest);
		}
	}

	/**
	 * Needs the progressDialog created by showResults. finish removes this screen from the back
	 * stack once endgame is started.
	 */
	public void openEndgame() {
		progressDialog.dismiss();
		Intent intent=new Intent(this, endgame.class);
        startActivityForResult(intent, 0);
		finish();
	}

	@Override
	public void onBackPressed() {
		// If starting MainActivity throws, finish is skipped and the exception is swallowed, so
		// back leaves this screen as it is.
		try {
			Intent intent = new Intent(appContext, MainActivity.class);
			startActivityForResult(intent, 0);
			finish();
		} catch (Exception e) {}
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
	    super.onConfigurationChanged(newConfig);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.game1);
		// Cleared at the start of each round so an earlier round's percentage is not left in the
		// shared field.
		endgame.score=0;
		
		interstitialAd=new com.google.android.gms.ads.InterstitialAd(this);
		interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

		interstitialAd.setAdListener(new Game5AdListener(this));
		try {
			// Ad loading failures are ignored so the quiz still starts.
			loadInterstitial();
		}
		catch(Exception e) {}

		appContext=getApplicationContext();
		toast=Toast.makeText(this, R.string.wrong, Toast.LENGTH_SHORT);
		cheatButton=(Button) findViewById(R.id.cheat);
		questionText=(TextView) findViewById(R.id.question);
		option1Button=(Button) findViewById(R.id.widget2);
		option2Button=(Button) findViewById(R.id.widget3);
		option3Button=(Button) findViewById(R.id.widget4);
		option4Button=(Button) findViewById(R.id.widget5);
		
		// Order matters: the orders must exist and the counters be zero before getQuestionIndex
		// picks the first row. The first row is set up inline rather than through loadQuestion,
		// which needs questionMarker already set.
		shuffleStageOrders();
		resetGameState();
		int index=getQuestionIndex();
		currentQuestion=questionData[index][0];
		correctAnswer=questionData[index][1];
		wrongAnswer1=questionData[index][2];
		wrongAnswer2=questionData[index][3];
		wrongAnswer3=questionData[index][4];
		questionMarker=questionData[index][5];
		questionText.setText(currentQuestion);
		
		shuffleChoices(correctAnswer, wrongAnswer1, wrongAnswer2, wrongAnswer3);
		option1Button.setText(choice1);
		option2Button.setText(choice2);
		option3Button.setText(choice3);
		option4Button.setText(choice4);
		hangmanImage = (ImageView) findViewById(R.id.b1);
		
		homeButton=(Button) findViewById(R.id.midhome);
		soundButton=(Button) findViewById(R.id.sound);
        soundButton.setOnClickListener(new Game5SoundListener(this));
		updateSoundButton();

		homeButton.setOnClickListener(new Game5ExitListener(this));
        option1Button.setOnClickListener(new Game5Option1Listener(this));
		option2Button.setOnClickListener(new Game5Option2Listener(this));
		option3Button.setOnClickListener(new Game5Option3Listener(this));
		option4Button.setOnClickListener(new Game5Option4Listener(this));
		cheatButton.setOnClickListener(new Game5CheatListener(this));

		// onStart and onResume, which follow onCreate, release these players and create new ones.
		rightSound=MediaPlayer.create(this, R.raw.right);
		wrongSound=MediaPlayer.create(this, R.raw.wrong);
	}

	@Override
	protected void onDestroy() {
		try {
			// A null player throws on release and ends the try, so the second player is not
			// released in that case.
			rightSound.release();
			wrongSound.release();
		}
		catch (NullPointerException e){}
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		try {
			// onPause and onStop release both players; onStart and onResume create fresh ones when
			// the screen comes back.
			rightSound.release();
			wrongSound.release();
		}
		catch (NullPointerException e){}
		super.onPause();
	}

	@Override
	protected void onRestart() {
		try {
			// Created without releasing the current pair; onStart, which follows, releases these
			// and creates another pair.
			rightSound=MediaPlayer.create(this, R.raw.right);
			wrongSound=MediaPlayer.create(this, R.raw.wrong);
		}
		catch (NullPointerException e){ }
		super.onRestart();
	}

	@Override
	protected void onResume() {
		try {
			// The null checks let this run before any player exists; each create is preceded by a
			// release of the player it replaces.
			if (rightSound != null) rightSound.release();
			if (wrongSound != null) wrongSound.release();
			rightSound=MediaPlayer.create(this, R.raw.right);
			wrongSound=MediaPlayer.create(this, R.raw.wrong);
		}
		catch (NullPointerException e){}
		super.onResume();
	}

	@Override
	protected void onStart() {
		try {
			if (rightSound != null) rightSound.release();
			if (wrongSound != null) wrongSound.release();
			rightSound=MediaPlayer.create(this, R.raw.right);
			wrongSound=MediaPlayer.create(this, R.raw.wrong);
		}
		catch (NullPointerException e){}
		super.onStart();
	}

	@Override
	protected void onStop() {
		try {
			rightSound.release();
			wrongSound.release();
		}
		catch (NullPointerException e){}
		super.onStop();
	}
}
