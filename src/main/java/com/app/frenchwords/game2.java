package com.app.frenchwords;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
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

public class game2 extends Activity {
	
	private TextView questionView;
	
	Button choice1Button, choice2Button, choice3Button, choice4Button;
	private String choice1, choice2, choice3, choice4;
	
	private Context appContext;
	
	private Handler uiHandler = new Handler();
	
	private int delayCounter = 0;
	
	private Handler timerHandler = new Handler();
	private int score = 0;
	private boolean answeredWrong = false;
	private int attempts = 0;
	boolean hintUsed = false;
	
	private MediaPlayer rightSound, wrongSound;
			
	private ProgressDialog loadingDialog;
	
	public com.google.android.gms.ads.InterstitialAd interstitialAd;
	
    // avoid showing random duplicate questions in n buckets
	//
	// initial pool filled with numbers 0 to n-1
	private HashMap indexPool = new HashMap();
	
	// bucket for selected question indexes
	private HashMap bucket0 = new HashMap();
	private HashMap bucket1 = new HashMap();
	private HashMap bucket2 = new HashMap();
	private HashMap bucket3 = new HashMap();
	private HashMap bucket4 = new HashMap();
	private HashMap bucket5 = new HashMap();
	private HashMap bucket6 = new HashMap();
	
	private int category = 0; // 0-6 while playing, 7 once all categories are done
	private int repeatCount = 0;
	private int maxCategory = 7;
	private int stepCounter = 0;
	
	private int count0 = 0;
	private int count1 = 0;
	private int count2 = 0;
	private int count3 = 0;
	private int count4 = 0;
	private int count5 = 0;
	private int count6 = 0;
	
	// amount of questions per bucket
	private int questionsPerBucket = 3;
	
	String correctAnswer;
	private String option2, option3, option4;
	
	private String questionText, questionState;
	
	ImageView backgroundView;
	
	private Button cheatButton;
	private Button homeButton;
	private Button soundButton;
	
	/**
	 * Gives 0 to 2: 0.5*3 = 1.5, ceil 2, minus 1 = 1. A draw of exactly 0 gives -1, which is never
	 * in the pool and is drawn again in initBuckets.
	 */
	private int randomIndex = (int) (Math.ceil (Math.random() * (questionsPerBucket)) - 1); // initial random number
	
	/**
	 * Each row is question, correct answer, three wrong answers, and a state that must be "2".
	 * Rows are grouped by category in blocks of questionsPerBucket, so there must be 7*3 = 21
	 * rows.
	 */
	private String [][] questions = {{"Je me ______ généralement à 7 heures du matin.", "réveille", "vais", "viens", "prends", "2"},{"S'il vous plaît, _______ le sel.", "passez", "main", "donnez", "prenez", "2"},{"Il y a 60 _________ dans une minute.", "secondes", "heures", "temps", "années", "2"},{"A _______, je voudrais voyager.", "l'avenir", "présent", "passé", "plus tard", "2"},{"Mettez-le _______ de la boite.", "au fond", "en dessous", "bas", "ci-dessous", "2"},{"Je suis désolé, mais c'est une _________ réponse.", "mauvaise", "faute", "bonne", "incorrecte", "2"},{"La ________ est toujours mauvaise aux alentours de 18 heures.", "circulation", "promenade", "voitures", "circulations", "2"},{"Cela veut dire horrible.", "terrible", "excellent", "magnifique", "superbe", "2"},{"Ce canapé est très _____.", "confortable", "intéressant", "pratique", "poli", "2"},{"Est-ce que je peux _______ ton dictionnaire ?", "emprunter", "posséder", "prêter", "toucher", "2"},{"Après s'être _______, Bill et Sally sont partis en lune de miel", "mariés", "divorcés", "parents", "enterrés", "2"},{"Le fils de votre sœur est votre ________.", "neveu", "oncle", "cousin", "nièce", "2"},{"Vous le prenez quand il pleut.", "parapluie", "ceinture", "sac à main", "valise", "2"},{"Elle n’est ni petite ni grande. Elle est de taille _________.", "moyenne", "milieu", "centre", "à moitié", "2"},{"Il a des poils sur le visage. Il a une __________.", "barbe", "sourcils", "chauve", "menton", "2"},{"Je me sens chaud. Je pense que j'ai de la _______.", "fièvre", "froid", "vomi", "aspirine", "2"},{"Cela veut dire énervé.", "fâché", "assoiffée", "surpris", "fatigué", "2"},{"La Chine est un ______.", "pays", "campagne", "langue", "capitale", "2"},{"Ce temps est bruyant.", "tonnerre", "éclair", "brouillard", "saison", "2"},{"La _______ a perdu plusieurs de ses oeuvres d'art.", "musée", "banque", "bibliothèque", "station", "2"},{"Aujourd'hui, je vais étudier parce que demain j'ai un _______.", "examen", "plan", "diplôme", "passe", "2"}};

	private Toast toast;
	
	private void showBackgroundImage (int i) {
		
		// Shifts by one so category 0 shows sb1 and category 6 shows sb7, matching the sb1 set in
		// resetProgress.
		i = i + 1;
    	
    	 try {
        	 
        	 if (i==0) {
        		 backgroundView = (ImageView) findViewById(R.id.b1);
        		 Drawable myDrawable = getResources().getDrawable(R.drawable.sb0);
        		 backgroundView.setBackgroundDrawable(myDrawable);
        	 } else if (i==1) {
        		 backgroundView = (ImageView) findViewById(R.id.b1);
        		 Drawable myDrawable = getResources().getDrawable(R.drawable.sb1);
        		 backgroundView.setBackgroundDrawable(myDrawable);
        	 } else if (i==2) {
        		 backgroundView = (ImageView) findViewById(R.id.b1);
        		 Drawable myDrawable = getResources().getDrawable(R.drawable.sb2);
        		 backgroundView.setBackgroundDrawable(myDrawable);
        	 } else if (i==3) {
        		 backgroundView = (ImageView) findViewById(R.id.b1);
        		 Drawable myDrawable = getResources().getDrawable(R.drawable.sb3);
        		 backgroundView.setBackgroundDrawable(myDrawable);
        	 } else if (i==4) {
        		 backgroundView = (ImageView) findViewById(R.id.b1);
        		 Drawable myDrawable = getResources().getDrawable(R.drawable.sb4);
        		 backgroundView.setBackgroundDrawable(myDrawable);
        	 } else if (i==5) {
        		 backgroundView = (ImageView) findViewById(R.id.b1);
        		 Drawable myDrawable = getResources().getDrawable(R.drawable.sb5);
        		 backgroundView.setBackgroundDrawable(myDrawable);
        	 } else if (i==6) {
        		 backgroundView = (ImageView) findViewById(R.id.b1);
        		 Drawable myDrawable = getResources().getDrawable(R.drawable.sb6);
        		 backgroundView.setBackgroundDrawable(myDrawable);
        	 } else if (i==7) {
        		 backgroundView = (ImageView) findViewById(R.id.b1);
        		 Drawable myDrawable = getResources().getDrawable(R.drawable.sb7);
        		 backgroundView.setBackgroundDrawable(myDrawable);
        	 }
      
    	 } catch (NullPointerException e) {	 
    	         // Do nothing	
    	 } catch (Exception e1) {
    	
    	        // Do nothing
    	
    	 }

		
	}
		
	// shows a waiting dialog, then continues after three seconds
	private void showEndGameDialog (View v) {
		
		// Determine the next level
		endgame.level = 2;
        
		// Determine the relative score
		endgame.score = (Math.round (score * 100f/ attempts));
		
		loadingDialog = new ProgressDialog(choice1Button.getContext(), R.style.AppCompatAlertDialogStyle);	    	
    	loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
    	
    	// Not cancelable, so the back key cannot dismiss the dialog while the delayed step is
    	// pending.
    	loadingDialog.setCancelable(false);
    	
    	
    	loadingDialog.show();
    	
    	try {
    		
    		loadingDialog.setMessage("S'il vous plaît, attendez");
    		
    	} catch (Exception e) {
    		
    		
    	}
    	
        uiHandler.postDelayed(new Game2ContinueRunnable(this), 3000);
           
	}
	
	// randomize the choices
	// needs four string arguments
	//
	// the correct answer is passed as the first argument option1 
	private void shuffleChoices (String option1, String option2,String option3,String option4) {
		
		Random generator = new Random();
		
		// put the four Strings into a list
		ArrayList<String> stringArray = new ArrayList<String>();
		
		stringArray.add(option1);
		stringArray.add(option2);
		stringArray.add(option3);
		stringArray.add(option4);
		
		// Each pass takes a uniformly random remaining entry, giving a uniform order of the four
		// answers. The slot the correct answer lands in is not stored; correctAnswer keeps only
		// its text.
		for (int i=4; i>0; i--) {
        	
			if (i==4) {
				
				int randomIndex = generator.nextInt(stringArray.size());
	        	choice1 = stringArray.get(randomIndex);
	        	stringArray.remove(randomIndex);
	        	
			} else if (i==3) {
				
				int randomIndex = generator.nextInt(stringArray.size());
				choice2 = stringArray.get(randomIndex);
				stringArray.remove(randomIndex);
				
			} else if (i==2) {
				
				int randomIndex = generator.nextInt(stringArray.size());
				choice3 = stringArray.get(randomIndex);
				stringArray.remove(randomIndex);				
			
			} else if (i==1) {
				
				int randomIndex = generator.nextInt(stringArray.size());
				choice4 = stringArray.get(randomIndex);
				stringArray.remove(randomIndex);	 	
				 		
			}                    		
        	
        }	
		
	}
	
	private void showQuestion (int index) {
		
		// Indexes of 21 and above come from category 7 and are ignored here.
		if (index < (questionsPerBucket*7)) {
			
			// questionState comes from the previously loaded row. A row whose sixth column is not
			// "2" keeps later calls from loading new rows, repeating the previous text with
			// reshuffled choices.
			if (questionState.equals("2")) {

		    	questionText = questions[index][0];
		    	correctAnswer = questions[index][1];
		    	option2 = questions[index][2];
		    	option3 = questions[index][3];
		    	option4 = questions[index][4];
		    	questionState = questions[index][5];
			
			}

			questionView.setText(questionText);
			shuffleChoices(correctAnswer, option2 ,option3 , option4);
			choice1Button.setText(choice1);
			choice2Button.setText(choice2);
			choice3Button.setText(choice3);
			choice4Button.setText(choice4);	
			
		}

	}
	
	
	final void resetChoiceBackgrounds() {
		
		choice1Button.setBackgroundResource(R.drawable.abox);
		choice2Button.setBackgroundResource(R.drawable.abox);
		choice3Button.setBackgroundResource(R.drawable.abox);
		choice4Button.setBackgroundResource(R.drawable.abox);

		
	}
	
	private void resetProgress() {
		
		try {
   		 
   		 	// The counters below are reset only if this drawable call completes without throwing.
   		 	Drawable myDrawable = getResources().getDrawable(R.drawable.sb1);
   		 	backgroundView = (ImageView) findViewById(R.id.b1);
   		 	backgroundView.setBackgroundDrawable(myDrawable);
			
			category = 0;
			repeatCount = 0;
			maxCategory = 7;
			stepCounter = 0;
			
			count0 = 0;
			count6 = 0;
			count3 = 0;
			count5 = 0;
			count1 = 0;
			count4 = 0;
			count2 = 0;		

		} catch (NullPointerException e1) {
			// Do nothing	
			
		} catch (Exception e) {			
			// Do nothing
		}
		
	}
	
	final void onRightAnswer () {
	    	
		try {
		    if (endgame.soundEnabled) {
				rightSound.start();
			}
			
		} catch (NullPointerException e1) {
			// Do nothing	
			
		} catch (Exception e) {			
			// Do nothing
		}
	        
	    // The count raised here picks the next bucket slot for this category.
	    countCategoryAnswer();
		
	}
	
	/**
	 * Unlike onRightAnswer, this does not raise the category count. An exception from the sound
	 * skips the toast.
	 */
	final void onWrongAnswer () {
	    	
		try {
		    if (endgame.soundEnabled) {
				wrongSound.start();
			}
		    
		    toast.show();
	        		
		} catch (NullPointerException e1) {
			// Do nothing	
			
		} catch (Exception e) {			
			// Do nothing
		}
		
	}
	
	final void toggleSound () {

		// endgame.soundEnabled is a static flag on endgame, so the setting is shared with that
		// screen.
		if (endgame.soundEnabled) {
			
			soundButton.setBackgroundResource(R.drawable.off);
			endgame.soundEnabled = false;
			
		} else {
			
			soundButton.setBackgroundResource(R.drawable.on);
			endgame.soundEnabled = true;
			
		}
		
	}
	
	private void updateSoundButton () {

		if (endgame.soundEnabled) {

			soundButton.setBackgroundResource(R.drawable.on);

		} else {

			soundButton.setBackgroundResource(R.drawable.off);

		}

	}
	
	private void countCategoryAnswer() {		
		
		if (category == 0) {
			
			count0++;
			
		} else if (category == 1) {	    				
				
			count1++;
			 
		} else if (category == 2) {
				
			count2++;
	
		} else if (category == 3) {
			
			count3++;
	        
		} else if (category == 4) {
			
			count4++;
			
		} else if (category == 5) {
			
			count5++;
					
		} else if (category == 6) {
		
			count6++;
			 
		} 
		
	}
	
	private void advanceCategory () {
		
		// Category 7 or above already means the game is over, so only the dialog is shown again.
		if (category >= 7) {
			
            showEndGameDialog(questionView);
			
		} else {
			
			// stepCounter is 1 after every increment, so each call moves one category and resets
			// it to 0.
			stepCounter = stepCounter + 1;
			
			if (stepCounter >= 1) {
				
				stepCounter = 0;
				
				if (category < maxCategory) {

					category = category + 1;
					
					// Reaching maxCategory (7) means all seven categories are done.
					if (category == maxCategory) {
						
			            showEndGameDialog(questionView);
						
					}

			    	
				} else {
					
					category = maxCategory;
		            showEndGameDialog(questionView);
					
				}
				
			}
			
		}
		
		
	}
	
	
	private int nextQuestionIndex () {
		
		// declare questionIndex
		int questionIndex = 0;
		
		// The category's count picks the bucket slot, so it must stay below questionsPerBucket for
		// the key to exist. Only onRightAnswer raises these counts.
		if (category == 0) {
    		
			questionIndex = (Integer) bucket0.get(count0);
			
		} else if (category == 1) {
			
			questionIndex = (Integer) bucket1.get(count1);
			
		} else if (category == 2) {
			
			questionIndex = (Integer) bucket2.get(count2);
			
		} else if (category == 3) {
			
			questionIndex = (Integer) bucket3.get(count3);
			
		} else if (category == 4) {
			
			questionIndex = (Integer) bucket4.get(count4);
			
		} else if (category == 5) {
			
			questionIndex = (Integer) bucket5.get(count5);
			
		} else if (category == 6) {
			
			questionIndex = (Integer) bucket6.get(count6);
			
		} 
		
		// Turns the bucket offset into a row of questions: category 2 with offset 1 gives row
		// 2*3+1 = 7. With category 7 no bucket matches, the offset stays 0 and the result is 21,
		// which showQuestion ignores.
		questionIndex = questionIndex + category * questionsPerBucket;		
		
		// return questionIndex
		return questionIndex;
		
	}

	/**
	 * Fills each of the seven buckets with a random order of 0 to questionsPerBucket-1, so a
	 * category's questions come out without repeats. A drawn number no longer in the pool is
	 * simply drawn again, so the last slot of each bucket can take several tries.
	 */
	private void initBuckets () {
		
		// fill bucket with non-duplicate Index
		// start with a pool of number consisting of 0 to n-1
		// random pick an Index from the pool
		// then remove it from the pool and put into the bucket
		
		fillIndexPool();
		
		// bucket 0
		int i = 0;

		// loop

		while (i < questionsPerBucket) {
			
			// random generated number

			randomIndex = (int) (Math.ceil (Math.random() * (questionsPerBucket)) - 1);
			
			// if this number exists in the pool
			// add it to the bucket
			// and remove it from the pool
			
			if (indexPool.containsKey(randomIndex)) {
			
				Integer q = (Integer) indexPool.get(randomIndex);
				
				indexPool.remove(randomIndex);
				
				bucket0.put(i, q);
			
				// increment counter i
				i = i + 1;

			}		
		
		}
		
		// The previous loop emptied the pool, so it is refilled before each bucket.
		fillIndexPool();
		
		// bucket 1
		i = 0;

		// loop

		while (i < questionsPerBucket) {
							
			// random generated number
			randomIndex = (int) (Math.ceil (Math.random() * (questionsPerBucket)) - 1);
			
			// if this number exists in the pool
			// add it to the bucket
			// and remove it from the pool						
			if (indexPool.containsKey(randomIndex)) {
			
				Integer q = (Integer) indexPool.get(randomIndex);
				
				indexPool.remove(randomIndex);
				
				bucket1.put(i, q);
			
				// increment counter i
				i = i + 1;	

			}		
		
		}
		
		// refill pool
		fillIndexPool();
		
		// bucket 2
		i = 0;

		// loop

		while (i < questionsPerBucket) {
			
			// random generated number

			randomIndex = (int) (Math.ceil (Math.random() * (questionsPerBucket)) - 1);
			
			// if this number exists in the pool
			// add it to the bucket
			// and remove it from the pool	
			
			if (indexPool.containsKey(randomIndex)) {
			
				Integer q = (Integer) indexPool.get(randomIndex);
				
				indexPool.remove(randomIndex);
				
				bucket2.put(i, q);
			
				// increment counter i
				i = i + 1;	

			}		
		
		}
		
		// refill pool
		fillIndexPool();		
				
		// bucket 3
		i = 0;

		// loop

		while (i < questionsPerBucket) {
			
			// random generated number

			randomIndex = (int) (Math.ceil (Math.random() * (questionsPerBucket)) - 1);
			
			// if this number exists in the pool
			// add it to the bucket
			// and remove it from the pool	
			
			if (indexPool.containsKey(randomIndex)) {
			
				Integer q = (Integer) indexPool.get(randomIndex);
				
				indexPool.remove(randomIndex);
				
				bucket3.put(i, q);
			
				// increment counter i
				i = i + 1;

			}		
		
		}	

		
		// refill pool
		fillIndexPool();		
				
		// bucket 4
		i = 0;

		// loop

		while (i < questionsPerBucket) {
			
			// random generated number

			randomIndex = (int) (Math.ceil (Math.random() * (questionsPerBucket)) - 1);
			
			// if this number exists in the pool
			// add it to the bucket
			// and remove it from the pool	
			
			if (indexPool.containsKey(randomIndex)) {
			
				Integer q = (Integer) indexPool.get(randomIndex);
				
				indexPool.remove(randomIndex);
				
				bucket4.put(i, q);
			
				// increment counter i
				i = i + 1;	
				
			}		
		
		}		
		
		// refill pool
		fillIndexPool();		
				
		// bucket 5
		i = 0;

		// loop

		while (i < questionsPerBucket) {
			
			// random generated number

			randomIndex = (int) (Math.ceil (Math.random() * (questionsPerBucket)) - 1);
			
			// if this number exists in the pool
			// add it to the bucket
			// and remove it from the pool	
			
			if (indexPool.containsKey(randomIndex)) {
			
				Integer q = (Integer) indexPool.get(randomIndex);
				
				indexPool.remove(randomIndex);
				
				bucket5.put(i, q);
			
				// increment counter i
				i = i + 1;	
				
			}		
		
		}	
		
		// refill pool
		fillIndexPool();		
						
		// bucket 6
		i = 0;

		// loop

		while (i < questionsPerBucket) {
			
			// random generated number

			randomIndex = (int) (Math.ceil (Math.random() * (questionsPerBucket)) - 1);
			
			// if this number exists in the pool
			// add it to the bucket
			// and remove it from the pool	
			
			if (indexPool.containsKey(randomIndex)) {
			
				Integer q = (Integer) indexPool.get(randomIndex);
				
				indexPool.remove(randomIndex);
				
				bucket6.put(i, q);
			
				// increment counter i
				i = i + 1;
				
			}		
		
		}	
			
	}

	/**
	 * Keys and values are both 0 to questionsPerBucket-1. Putting an existing key again just
	 * overwrites it.
	 */
	private void fillIndexPool () {
		
		for (int j = 0; j < questionsPerBucket; j++) {
			indexPool.put(j, j);
		}
		
	}

    final void nextQuestion() {

        updateScore();

        if (category >= 7) {

            showEndGameDialog(questionView);

        } else {

            // Moves exactly one category forward. On reaching 7 the end dialog is shown and no
            // further question is loaded.
            advanceCategory();

            if (category < 7) {

                showBackgroundImage(category);

                showQuestion(nextQuestionIndex());

            }

        }

    }

    final void retryQuestion() {

        // Setting answeredWrong first caps this question at one point. This path stays in the
        // current category, and the next row comes from that category's current count.
        answeredWrong = true;

        updateScore();

        showBackgroundImage(category);

        showQuestion(nextQuestionIndex());

    }

    /**
     * Scores the question just finished: nothing if hintUsed is set, 1 point if answeredWrong,
     * otherwise 3. Both flags are then cleared for the next question.
     */
    private void updateScore() {

        if (!hintUsed) {

            if (answeredWrong) {

                score = score + 1;

            } else {

                score = score + 3;

            }

        }

        // Every question adds 3 to the maximum, so score*100/attempts in showEndGameDialog is a
        // percentage. One clean answer (3) and one hinted (1) give 400/6 = 66.7, rounded to 67.
        attempts = attempts + 3;

        hintUsed = false;
        answeredWrong = false;

    }

    final void showAdOrEndGame() {

        if (interstitialAd.isLoaded()) {

            interstitialAd.show();

        } else {

            startEndGame();

        }


    }

    @Override
    public void onBackPressed() {

        try {

            // Opens MainActivity and finishes this one, so back does not return to the game.
            Intent intentMainActivity = new Intent (appContext, MainActivity.class);
            startActivityForResult(intentMainActivity, 0);

            finish();

        } catch (Exception e) {

            // Do nothing

        }

    }
	
	@Override
	public void onConfigurationChanged (Configuration myConfig) {
		
		super.onConfigurationChanged(myConfig);
	}
	
	public void requestNewInterstitial () {
	    
		if (!interstitialAd.isLoaded()) {
			
	        AdRequest interstitialRequest = new AdRequest.Builder().build();
	        
	        interstitialAd.loadAd(interstitialRequest);
		}

	}
	
	public void startEndGame() {
		
		loadingDialog.dismiss();
		Intent intentEndgame = new Intent (this, endgame.class);
		startActivityForResult(intentEndgame, 0);
		
		finish();
		
	}    
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.game1);
		
       // Set default score
        endgame.score = 0;

		interstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
		interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
		
		interstitialAd.setAdListener(new Game2AdListener(this));
		
		try {
			
		    requestNewInterstitial();
			
	    } catch (Exception e) {
	    	
	    	// Do Nothing
	    	
	    }

		appContext = getApplicationContext();
		toast = Toast.makeText(this, R.string.wrong, Toast.LENGTH_SHORT);
		
		 // Set the View for button
        cheatButton  = (Button) this.findViewById(R.id.cheat);
		
		// Set the View for question
        questionView = (TextView)findViewById(R.id.question);
        choice1Button = (Button) findViewById(R.id.widget2);
        choice2Button = (Button) findViewById(R.id.widget3);
        choice3Button = (Button) findViewById(R.id.widget4);
        choice4Button = (Button) findViewById(R.id.widget5);
        
		initBuckets();
		// Runs after initBuckets and resets only category and counters, not the buckets.
		this.resetProgress();
		
		// category is 0 here, so the first question comes from bucket 0.
		int startIndex = nextQuestionIndex ();			
		
    	questionText = questions[startIndex][0];
    	correctAnswer = questions[startIndex][1];
    	option2 = questions[startIndex][2];
    	option3 = questions[startIndex][3];
    	option4 = questions[startIndex][4];
    	questionState = questions[startIndex][5];		
		
		// Set the text of the question
		questionView.setText(questionText);
		// set choices (using radomize Method)
		shuffleChoices(correctAnswer, option2,option3,option4);

		choice1Button.setText(choice1);
		choice2Button.setText(choice2);
		choice3Button.setText(choice3);
		choice4Button.setText(choice4);
		
		backgroundView = (ImageView) findViewById(R.id.b1);
        homeButton = (Button) this.findViewById(R.id.midhome);
        soundButton = (Button) findViewById(R.id.sound);

        soundButton.setOnClickListener (new Game2SoundListener(this));
        
        this.updateSoundButton();
        
        homeButton.setOnClickListener(new Game2ExitListener(this));
        choice1Button.setOnClickListener(new Game2Option1Listener(this));
        choice2Button.setOnClickListener(new Game2Option2Listener(this));
        choice3Button.setOnClickListener(new Game2Option3Listener(this));
        choice4Button.setOnClickListener(new Game2Option4Listener(this));
        
        // Register the onClick listener
		cheatButton.setOnClickListener(new Game2CheatListener(this));
		
		// MediaPlayer.create is static, so calling it through the still-null field is allowed.
		rightSound = rightSound.create(this, R.raw.right);
		wrongSound = wrongSound.create(this, R.raw.wrong);

	}
	
	// end of oncreate

	@Override
	protected void onDestroy() {
		
		try {
		
			rightSound.release();
			wrongSound.release();	
		} catch (NullPointerException e) {
			
			// Do nothing
			
		}
		
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		
		try {		

				// Releases the players; onResume creates new ones before the screen is used again.
				rightSound.release();
				wrongSound.release();
						
		} catch (NullPointerException e) {
			
			// Do nothing
			
		}
		
		super.onPause();
	}

	@Override
	protected void onRestart() {
		
		try {			

			rightSound = rightSound.create(this, R.raw.right);
			wrongSound = wrongSound.create(this, R.raw.wrong);
			
		} catch (NullPointerException e) {
			// Do nothing	
		}
		
		super.onRestart();
	}

	@Override
	protected void onResume() {
		
		try {			
			if (rightSound != null) rightSound.release();
			if (wrongSound != null) wrongSound.release();
			rightSound = rightSound.create(this, R.raw.right);
			wrongSound = wrongSound.create(this, R.raw.wrong);
		
		} catch (NullPointerException e) {
			
			// Do nothing
		}
		
		super.onResume();
	}

	@Override
	protected void onStart() {
		try {
			if (rightSound != null) rightSound.release();
			if (wrongSound != null) wrongSound.release();
			rightSound = rightSound.create(this, R.raw.right);
			wrongSound = wrongSound.create(this, R.raw.wrong);
		} catch (NullPointerException e) {
			
			// Do nothing
		}
	
		super.onStart();
	}

	@Override
	protected void onStop() {
		try {
				rightSound.release();
				wrongSound.release();
			
		} catch (NullPointerException e) {
			
			// Do nothing
		}
	
		super.onStop();
	}
	
}
