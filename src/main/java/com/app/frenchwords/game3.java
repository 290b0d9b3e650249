/*
 * Runs a seven-stage French vocabulary quiz on one screen: questions holds 21 rows, and stage n
 * uses rows 3n to 3n+2 in an order that shuffleStages fixes once per stage in onCreate.
 * computeQuestionIndex turns the current stage and that stage's position counter into a row,
 * loadQuestion copies the row, and shuffleChoices deals its four answers onto the buttons in
 * random order. onCreate attaches listener objects that each receive this activity; nextQuestion
 * scores the round, moves one stage on and shows the next row. When stage reaches stageLimit, the
 * percentage score is written to the shared endgame fields, a spinner is shown and
 * Game3ContinueRunnable is posted to run three seconds later.
 */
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

public class game3 extends Activity{
    
    // Text
        private String question;
        private TextView questionView;
        /**
         * Correct answer of the displayed row before shuffling; it is package-visible, and after
         * shuffleChoices it can sit in any of the four button slots.
         */
        String correctAnswer;
        private String wrongAnswer1;
        private String wrongAnswer2;
        private String wrongAnswer3;
        /**
         * Output of shuffleChoices, one per answer button in order; together they hold the same
         * four strings as correctAnswer and the three wrong answers, permuted.
         */
        private String choiceOne;
        private String choiceTwo;
        private String choiceThree;
        private String choiceFour;
        /**
         * The stage picture; setStageImage and resetGame look the view up again each time before
         * setting its background.
         */
        ImageView stageImage;
        Button answerButton1;
        Button answerButton2;
        Button answerButton3;
        Button answerButton4;

    // Dialog Handler
        private ProgressDialog progressDialog;
        private int unusedCounter = 0;
        private Handler unusedHandler = new Handler();
        // Sound
            private MediaPlayer rightSound;
            private MediaPlayer wrongSound;
            /**
             * Runs the delayed step posted by showLoadingThenEndgame; it is created while the
             * activity object is built, so the posted runnable runs on that thread's looper.
             */
            private Handler dialogHandler = new Handler();
        
    // Click tracking
        private int score = 0;
        /**
         * Set by retryQuestion, then read and cleared by updateScore; while it is true a round
         * earns 1 point instead of 3.
         */
        private boolean answeredWrong = false;
        private int maxScore = 0;
        /**
         * While true, updateScore adds no points for the round but still raises maxScore by 3;
         * updateScore clears it afterwards.
         */
        boolean hintUsed = false;
    
    // Add order ints
        private HashMap indexPool = new HashMap();
        /**
         * Each stageNOrder maps a slot 0..2 to a row offset 0..2 within its stage's group of three
         * rows; shuffleStages makes each map a permutation, drawing from the keys left in
         * indexPool.
         */
        private HashMap stage0Order = new HashMap();
        private HashMap stage1Order = new HashMap();
        private HashMap stage2Order = new HashMap();
        private HashMap stage3Order = new HashMap();
        private HashMap stage4Order = new HashMap();
        private HashMap stage5Order = new HashMap();
        private HashMap stage6Order = new HashMap();
    
    // Stage tracking
        private int stage = 0;
        private int wrongAttempts = 0;
        /**
         * Number of stages; with groupSize 3 it covers the 21 question rows, and stage reaching
         * this value ends the game in advanceStage and nextQuestion.
         */
        private int stageLimit = 7;
        /**
         * Counts advanceStage calls within a stage; the threshold there is 1, so every call moves
         * on at once.
         */
        private int stepCounter = 0;
    
    // Stage order Position
        private int stage0Pos = 0;
        /**
         * Each stageNPos counts the rounds recorded by recordStageProgress in its stage and serves
         * as the slot key into stageNOrder; it must stay below groupSize, since only keys 0..2
         * exist and a missing key makes the int cast in computeQuestionIndex throw
         * NullPointerException.
         */
        private int stage1Pos = 0;
        private int stage2Pos = 0;
        private int stage3Pos = 0;
        private int stage4Pos = 0;
        private int stage5Pos = 0;
        private int stage6Pos = 0;
        
    // perguntas
        private String questionReady;
        
    // Group size
        private int groupSize = 3;
        
    // Returned Rand Int
        private int randomIndex = (int) (Math.ceil(Math.random() * groupSize)-1);
        
    // Context
        private Context context;
        
    // Toast
        private Toast toast;
    
    // Google Ad
        public com.google.android.gms.ads.InterstitialAd interstitialAd;
        
    // Buttons
        private Button cheatButton;
        /**
         * Its icon mirrors the static flag endgame.soundEnabled, which lives on the endgame class
         * and so outlasts this activity.
         */
        private Button soundButton;
        private Button homeButton;
    
    
    // Questions
        private String[][] questions = {
               {
                  "L'Asie, l'Europe et l'Afrique sont toutes des ________.",
                  "continents",
                  "nations",
                  "pays",
                  "intérieurs",
                  "3",
               },
               {
                  "Les Alpes sont une célèbre _______ de montagne en Europe.",
                  "chaîne",
                  "mur",
                  "ligne",
                  "cime",
                  "3",
               },
               {
                  "Cela veut dire que le temps est moite et chaud.",
                  "humide",
                  "pluie",
                  "bouillant",
                  "température",
                  "3",
               },
               {
                  "L'eau est rare dans cet endroit.",
                  "désert",
                  "terrain",
                  "jungle",
                  "volcan",
                  "3",
               },
               {
                  "Cet animal a un long cou.",
                  "girafe",
                  "léopard",
                  "fourmi",
                  "zèbre",
                  "3",
               },
               {
                  "Cette partie du corps se trouve entre la jambe et le pied.",
                  "cheville",
                  "poignet",
                  "orteil",
                  "genou",
                  "3",
               },
               {
                  "C'est un métal.",
                  "fer",
                  "pierre",
                  "céramique",
                  "tissu",
                  "3",
               },
               {
                  "Ce type de personnes dit la vérité.",
                  "honnête",
                  "joyeux",
                  "bosseur",
                  "attentionné",
                  "3",
               },
               {
                  "J'ai ________ en Amérique.",
                  "grandi",
                  "ramené",
                  "vis",
                  "élevé",
                  "3",
               },
               {
                  "C'est là où vous garez votre voiture.",
                  "garage",
                  "barrière",
                  "balcon",
                  "bloc",
                  "3",
               },
               {
                  "C'est là où vous vous lavez la vaisselle.",
                  "évier",
                  "baignoire",
                  "bouilloire",
                  "frigidaire",
                  "3",
               },
               {
                  "J'ai fait tombé l'assiette et elle s'est ________.",
                  "cassée",
                  "renversée",
                  "baissée",
                  "blessée",
                  "3",
               },
               {
                  "Je me suis coupé donc j'ai besoin d'un ________.",
                  "pansement",
                  "drap",
                  "couvercle",
                  "coussin",
                  "3",
               },
               {
                  "La nourriture non cuite est ________.",
                  "crue",
                  "grillée",
                  "rôtie",
                  "frite",
                  "3",
               },
               {
                  "Merci de ne pas marcher sur les voies et d'utiliser le ________.",
                  "trottoir",
                  "chemin",
                  "carrefour",
                  "coin",
                  "3",
               },
               {
                  "Cette personne répare votre voiture",
                  "mécanicien",
                  "plombier",
                  "marin",
                  "charpentier",
                  "3",
               },
               {
                  "Le _________ a applaudi après le concert.",
                  "public",
                  "stadium",
                  "équipe",
                  "chanteurs",
                  "3",
               },
               {
                  "Puis-je ________ une table pour vendredi soir prochain ?",
                  "réserver",
                  "placer",
                  "prendre",
                  "promettre",
                  "3",
               },
               {
                  "Avez-vous entendu la _________ météo pour demain ?",
                  "prévision",
                  "prédiction",
                  "information",
                  "future",
                  "3",
               },
               {
                  "__ _______ préférée de Bob à l'école est les maths.",
                  "La matière",
                  "Le sujet",
                  "Le thème",
                  "Le titre",
                  "3",
               },
               {
                  "Voler de l'argent est un _________.",
                  "crime",
                  "prison",
                  "loi",
                  "punition",
                  "3",
               },   
         };

    /**
     * Shows the picture for a stage: stage+1 selects the drawable, so stage 0 shows sb1, the same
     * picture resetGame shows, and stage 6 shows sb7. Values of stage+1 outside 0..7 match no
     * branch and leave the picture as it is; any exception, including a missing view, is swallowed
     * so the quiz goes on without the change.
     */
    private void setStageImage(int stage) {
        int currentStagePos = stage+1;
        // check char number matches current stage position
        try {
            if (currentStagePos == 0) {
                stageImage = (ImageView) findViewById(R.id.b1);
                Drawable b0 = getResources().getDrawable(R.drawable.sb0);
                stageImage.setBackgroundDrawable(b0);
            } else if (currentStagePos == 1) {
                stageImage = (ImageView) findViewById(R.id.b1);
                Drawable b1 = getResources().getDrawable(R.drawable.sb1);
                stageImage.setBackgroundDrawable(b1);
            } else if (currentStagePos == 2) {
                stageImage = (ImageView) findViewById(R.id.b1);
                Drawable b2 = getResources().getDrawable(R.drawable.sb2);
                stageImage.setBackgroundDrawable(b2);
            } else if (currentStagePos == 3) {
                stageImage = (ImageView) findViewById(R.id.b1);
                Drawable b3 = getResources().getDrawable(R.drawable.sb3);
                stageImage.setBackgroundDrawable(b3);
            } else if (currentStagePos == 4) {
                stageImage = (ImageView) findViewById(R.id.b1);
                Drawable b4 = getResources().getDrawable(R.drawable.sb4);
                stageImage.setBackgroundDrawable(b4);
            } else if (currentStagePos == 5) {
                stageImage = (ImageView) findViewById(R.id.b1);
                Drawable b5 = getResources().getDrawable(R.drawable.sb5);
                stageImage.setBackgroundDrawable(b5);
            } else if (currentStagePos == 6) {
                stageImage = (ImageView) findViewById(R.id.b1);
                Drawable b6 = getResources().getDrawable(R.drawable.sb6);
                stageImage.setBackgroundDrawable(b6);
            } else if (currentStagePos == 7) {
                stageImage = (ImageView) findViewById(R.id.b1);
                Drawable b7 = getResources().getDrawable(R.drawable.sb7);
                stageImage.setBackgroundDrawable(b7);
            }
        } catch (
                NullPointerException e) {        // EXCEPTION
        } catch (
                Exception e) {                        // EXCEPTION
        }
    }
    
    // Show a loading dialog, then go on to the endgame screen
    private void showLoadingThenEndgame(View view) {
       // launch endgame with loading screen
       endgame.level = 3;
       // The percentage is rounded; e.g. 10 points of 21 gives 47.6, shown as 48. maxScore is
       // never zero here, since nextQuestion always calls updateScore first.
       endgame.score = Math.round(score * 100f / maxScore);
        // progressDialog is only assigned here, so openEndgameActivity, which dismisses it, relies
        // on this method having run first; the dialog is built from the button's context, this
        // activity, and is non-cancelable so Back cannot close it during the wait.
        progressDialog = new ProgressDialog(answerButton1.getContext(), R.style.AppCompatAlertDialogStyle);
       progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
       progressDialog.setCancelable(false);
       progressDialog.show();
       try {
          progressDialog.setMessage("S'il vous plaît, attendez");
          } catch (Exception e) {}
       // Game3ContinueRunnable receives this activity and runs about 3000 ms later on
       // dialogHandler's looper, after the spinner is already showing.
       dialogHandler.postDelayed(new Game3ContinueRunnable(this), 3000);
    }
    
    // Randomly re-order choices 
    private void shuffleChoices(String correct,  String wrong1, String wrong2, String wrong3) {
       // Deals the four answers without replacement: each pass takes a uniform random index into
       // the shrinking list, so all 24 orders are equally likely. Example: from [correct, w1, w2,
       // w3], k=2 gives choiceOne=w2 and leaves [correct, w1, w3]; k=0 then gives
       // choiceTwo=correct, and so on.
       Random rand = new Random();
       ArrayList sourceArray = new ArrayList();
       sourceArray.add(correct); 
       sourceArray.add(wrong1);
       sourceArray.add(wrong2);
       sourceArray.add(wrong3);
       // i counts down from 4, so choiceOne is filled first and choiceFour last, when one element
       // remains and nextInt(1) can only return 0.
       int i = 4;
       
          while (i > 0) {

         if (i == 4) {
           int k = rand.nextInt(sourceArray.size());
           choiceOne = (String) sourceArray.get(k);
           sourceArray.remove(k);
          } else if (i == 3) {
           int k = rand.nextInt(sourceArray.size());
           choiceTwo = (String) sourceArray.get(k);
           sourceArray.remove(k);
          } else if (i == 2) {
           int k = rand.nextInt(sourceArray.size());
           choiceThree = (String) sourceArray.get(k);
           sourceArray.remove(k);
          } else if (i == 1) {
           int k = rand.nextInt(sourceArray.size());
           choiceFour = (String) sourceArray.get(k);
           sourceArray.remove(k);
          }
         
          i--;
       }
    }
    
    // Load a question and shuffle the choices
    private void loadQuestion(int questionNum) {
         // whether Question is ready
        if (questionNum < (groupSize*stageLimit)) {
           // Indexes at or past groupSize*stageLimit (21) are ignored entirely. questionReady must
           // be non-null here, which onCreate ensures before any call. A new row is copied only
           // while questionReady equals "3"; every row's sixth column is "3", so each call in
           // practice loads the requested row.
           if (questionReady.equals("3")) {
              question = questions[questionNum][0];
              correctAnswer = questions[questionNum][1];
              wrongAnswer1 = questions[questionNum][2];
              wrongAnswer2 = questions[questionNum][3];
              wrongAnswer3 = questions[questionNum][4];
              questionReady = questions[questionNum][5];
           }
           // Set Question, Shuffle Choices, Set Options
           questionView.setText(question);
           // Shuffling runs on every call, so reloading the same row can show its answers in a new
           // order.
           shuffleChoices(correctAnswer, wrongAnswer1, wrongAnswer2, wrongAnswer3);
           answerButton1.setText(choiceOne);
           answerButton2.setText(choiceTwo);
           answerButton3.setText(choiceThree);
           answerButton4.setText(choiceFour);
        }
    }
    
    // Default button colors
    final void resetButtonBackgrounds() {
       // Puts the plain abox background back on all four answer buttons.
       answerButton1.setBackgroundResource(R.drawable.abox);
       answerButton2.setBackgroundResource(R.drawable.abox);
       answerButton3.setBackgroundResource(R.drawable.abox);
       answerButton4.setBackgroundResource(R.drawable.abox);
    }
    
    // Reset game to default layout and level
    private void resetGame() {
         // Everything sits in one try, so if the view lookup or the drawable fails, the counters
         // below are not reset. score, maxScore and the shuffled stage orders are left alone, so a
         // reset keeps the current order and running score.
         try {
            // Grab Stage Image
            Drawable b1 = getResources().getDrawable(R.drawable.sb1);
            stageImage = (ImageView) findViewById(R.id.b1);
            stageImage.setBackgroundDrawable(b1);
            // Restore Default Variables
            stage = 0;
            wrongAttempts = 0;
            stageLimit = 7;
            stepCounter = 0;
            stage0Pos = 0;
            stage6Pos = 0;
            stage4Pos = 0;
            stage1Pos = 0;
            stage5Pos = 0;
            stage3Pos = 0;
            stage2Pos = 0;
         } catch (
                NullPointerException e) {        // EXCEPTION
         } catch (
                Exception e) {                        // EXCEPTION
         }
    }
    
    // SFX for right answer
    final void onRightAnswer() {
        //Play right answer sound and move on to next pos
        try {
            // The sound plays only when the shared endgame.soundEnabled flag is on; any exception
            // from it is swallowed, and recordStageProgress still runs because it sits after the
            // try.
            if (endgame.soundEnabled) {
                rightSound.start();
            }
        } catch (
                NullPointerException e) {        // EXCEPTION
        } catch (
                Exception e) {                        // EXCEPTION
        }
        recordStageProgress();
    }
    
    // SFX for wrong answer
    final void onWrongAnswer() {
        // Play wrong answer sound and show the toast
        try {
            // The toast is in the same try after the sound, so an exception from
            // wrongSound.start() skips the toast for that click.
            if (endgame.soundEnabled) {
                wrongSound.start();
            }
            toast.show();
        } catch (
                NullPointerException e) {        // EXCEPTION
        } catch (
                Exception e) {                        // EXCEPTION
        }
    }
    
    // Toggle SFX
    final void toggleSound() {
        // Flips the static endgame.soundEnabled, which onRightAnswer and onWrongAnswer read, and
        // shows the icon for the new state.
        if (endgame.soundEnabled) {
            soundButton.setBackgroundResource(R.drawable.off);
            endgame.soundEnabled = false;
        } else {
            soundButton.setBackgroundResource(R.drawable.on);
            endgame.soundEnabled = true;
        }
    }
    
    // Update SFX Button
    private void updateSoundIcon() {
        // Only syncs the icon with the shared flag without changing it, so the button matches
        // whatever state the endgame class holds when this screen opens.
        if (endgame.soundEnabled) {
            soundButton.setBackgroundResource(R.drawable.on);
        } else {
            soundButton.setBackgroundResource(R.drawable.off);
        }
    }
    
    // Set which position in the order they are up to
    private void recordStageProgress() {
        // Moves the current stage's position one slot on, so the next computeQuestionIndex for
        // that stage reads the next slot of its order; a stage of 7 or more matches no branch and
        // changes nothing.
        if (stage == 0) {
            stage0Pos++;
        } else if (stage == 1) {
            stage1Pos++;
        } else if (stage == 2) {
            stage2Pos++;
        } else if (stage == 3) {
            stage3Pos++;
        } else if (stage == 4) {
            stage4Pos++;
        } else if (stage == 5) {
            stage5Pos++;
        } else if (stage == 6) {
            stage6Pos++;
        }
    }
    
     // Increment to next stage
    private void advanceStage() {
        // Once stage has reached stageLimit, only the ending is shown. Otherwise stepCounter
        // reaches the threshold 1 on every call and is zeroed, so each call moves exactly one
        // stage on; e.g. stage 6 becomes 7, equal to stageLimit, and the ending starts in the same
        // call.
        if (stage >= stageLimit) {
            showLoadingThenEndgame(questionView);
        } else {
            stepCounter++;
            if(stepCounter >=1){
                stepCounter = 0;
                if (stage < stageLimit) {
                    stage++;
                    if(stage == stageLimit){
                        // Launch endgame activity with loading screen
                        showLoadingThenEndgame(questionView);
                    }
                } else {
                    stage = stageLimit;
                    // Launch endgame activity with loading screen
                    showLoadingThenEndgame(questionView);
                }
            }
        }
    }
    
    // Returns the stage/position and finds the index
    private int computeQuestionIndex() {
       // The row is stage*groupSize plus the offset stored in that stage's order at its current
       // position. Example: stage 2, stage2Pos 1 and stage2Order {0:1, 1:2, 2:0} give 2 + 2*3 = 8.
       // For stage 7 no branch matches and the result is 0 + 21 = 21, which loadQuestion ignores.
       int stage = this.stage;
       int questionIndex = 0;
       // The (int) cast unboxes the Integer from the raw HashMap; a missing slot yields null and
       // throws NullPointerException, so shuffleStages must already have filled the orders.
       if (stage == 0) {
           questionIndex = (int)stage0Order.get(stage0Pos);
       } else if (stage == 1) {
           questionIndex = (int)stage1Order.get(stage1Pos);
       } else if (stage == 2) {
           questionIndex = (int)stage2Order.get(stage2Pos);
       } else if (stage == 3) {
           questionIndex = (int)stage3Order.get(stage3Pos);
       } else if (stage == 4) {
           questionIndex = (int)stage4Order.get(stage4Pos);
       } else if (stage == 5) {
           questionIndex = (int)stage5Order.get(stage5Pos);
       } else if (stage == 6) {
           questionIndex = (int)stage6Order.get(stage6Pos);
       }
       questionIndex = questionIndex+(stage*groupSize);
       return questionIndex;
    }
    
    // Randomly organizes question order; each slot is filled only once an unused index is drawn
    private void shuffleStages() {
        // Each of the seven blocks builds one stage's order by rejection: fillIndexPool puts keys
        // 0..2 back, and a draw that hits a key already taken is simply repeated, since i only
        // advances on a fresh key. Example: draws 2, 2, 0, 1 give slot 0 = 2, one repeat, slot 1 =
        // 0, slot 2 = 1.
        fillIndexPool();
        for (int i = 0; i < groupSize; ) {
            // Math.random() is in [0,1), so ceil(x*3)-1 is 0, 1 or 2, or -1 when it returns
            // exactly 0.0; -1 is never a pool key and just causes another draw.
            randomIndex = (int) (Math.ceil(Math.random() * groupSize) - 1);
            if (indexPool.containsKey(randomIndex)) {
                int sourceCode = (int) indexPool.get(randomIndex);
                // Removing the key is what prevents a repeat; the pool is empty after three slots,
                // so the next block must refill it first.
                indexPool.remove(randomIndex);
                stage0Order.put(i, sourceCode);
                i++;
            }
        }
        fillIndexPool();
        for (int i = 0; i < groupSize; ) {
            randomIndex = (int) (Math.ceil(Math.random() * groupSize) - 1);
            if (indexPool.containsKey(randomIndex)) {
                int sourceCode = (int) indexPool.get(randomIndex);
                indexPool.remove(randomIndex);
                stage1Order.put(i, sourceCode);
                i++;
            }
        }
        fillIndexPool();
        for (int i = 0; i < groupSize; ) {
            randomIndex = (int) (Math.ceil(Math.random() * groupSize) - 1);
            if (indexPool.containsKey(randomIndex)) {
                int sourceCode = (int) indexPool.get(randomIndex);
                indexPool.remove(randomIndex);
                stage2Order.put(i, sourceCode);
                i++;
            }
        }
        fillIndexPool();
        for (int i = 0; i < groupSize; ) {
            randomIndex = (int) (Math.ceil(Math.random() * groupSize) - 1);
            if (indexPool.containsKey(randomIndex)) {
                int sourceCode = (int) indexPool.get(randomIndex);
                indexPool.remove(randomIndex);
                stage3Order.put(i, sourceCode);
                i++;
            }
        }
        fillIndexPool();
        for (int i = 0; i < groupSize; ) {
            randomIndex = (int) (Math.ceil(Math.random() * groupSize) - 1);
            if (indexPool.containsKey(randomIndex)) {
                int sourceCode = (int) indexPool.get(randomIndex);
                indexPool.remove(randomIndex);
                stage4Order.put(i, sourceCode);
                i++;
            }
        }
        fillIndexPool();
        for (int i = 0; i < groupSize; ) {
            randomIndex = (int) (Math.ceil(Math.random() * groupSize) - 1);
            if (indexPool.containsKey(randomIndex)) {
                int sourceCode = (int) indexPool.get(randomIndex);
                indexPool.remove(randomIndex);
                stage5Order.put(i, sourceCode);
                i++;
            }
        }
        fillIndexPool();
        for (int i = 0; i < groupSize; ) {
            randomIndex = (int) (Math.ceil(Math.random() * groupSize) - 1);
            if (indexPool.containsKey(randomIndex)) {
                int sourceCode = (int) indexPool.get(randomIndex);
                indexPool.remove(randomIndex);
                stage6Order.put(i, sourceCode);
                i++;
            }
        }
    }
    
    // Fill the index pool for question shuffling
    private void fillIndexPool() {
        // Maps each offset 0..groupSize-1 to itself; put overwrites existing keys, so refilling a
        // non-empty pool adds no duplicates.
        for (int i = 0; i < groupSize; i++) {
            indexPool.put(i, i);
        }
    }
    
    /**
     * Scores the finished round first, so maxScore has grown before any ending is computed. If
     * stages remain, advanceStage moves on one stage and the new stage's picture and row are
     * shown; if advanceStage reached stageLimit it has already started the ending and nothing more
     * is loaded.
     */
    final void nextQuestion() {
        // Load next question
        updateScore();
        // Launch endgame activity with loading screen
        if (stage >= stageLimit) {
            showLoadingThenEndgame(questionView);
        } else {
            advanceStage();
            if(stage < stageLimit) {
                setStageImage(stage);
                loadQuestion(computeQuestionIndex());
            }
        }
    }
    
    // Load another question in the current stage
    final void retryQuestion() {
        // Stays in the current stage: answeredWrong is set and updateScore runs at once, so this
        // round counts 1 point (0 with hintUsed) against 3 more in maxScore, and the flag is
        // cleared again. The row at the stage's current position is reloaded with reshuffled
        // answers.
        answeredWrong = true;
        updateScore();
        setStageImage(stage);
        loadQuestion(computeQuestionIndex());
    }
    
    // Logic for how the score is calculated
    private void updateScore() {
        // Each call closes one round: 3 points for a plain answer, 1 after answeredWrong, none
        // when hintUsed, while maxScore always grows by 3. Example: a retry round (1 of 3) then a
        // plain round (3 of 3) leave score 4 and maxScore 6, which the ending shows as 67.
        if (!hintUsed) {
            if (answeredWrong) {
                score = score + 1;
            } else {
                score = score + 3;
            }
        }
        maxScore = maxScore + 3;
        // Both flags are cleared here, so each applies to a single round.
        hintUsed = false;
        answeredWrong = false;
    }
    
    /**
     * Shows the interstitial only if it has finished loading; otherwise it goes straight to
     * openEndgameActivity, which needs progressDialog from showLoadingThenEndgame.
     */
    final void showAdThenEnd() {
        // Launch Google Ad if available, else open the endgame screen
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            openEndgameActivity();
        }
    }
    
    // Loads an ad if none is loaded yet
    public void loadAd() {
        // Builds a request only when no ad is loaded, so repeated calls do not replace an ad that
        // is ready.
        if (!interstitialAd.isLoaded()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
        }
    }

    // Open the endgame screen
    public void openEndgameActivity() {
        // progressDialog is only assigned in showLoadingThenEndgame, so this must follow it;
        // finish() removes the quiz, so Back from the endgame screen does not return here.
        progressDialog.dismiss();
        Intent i = new Intent(this, endgame.class);
        startActivityForResult(i, 0);
        finish();
    }    
    
    // Override the return button to go back to the main screen
    @Override
    public void onBackPressed() {
        // Back opens MainActivity and closes the quiz instead of the default behaviour; the Intent
        // uses the application context stored in onCreate, and if starting fails the exception is
        // swallowed and the quiz stays open.
        try {
            Intent intent = new Intent(context, MainActivity.class);
            startActivityForResult(intent, 0);
            finish();
        } catch (Exception e) {}
    }
    
    /**
     * Only forwards to the superclass; no view or question state is rebuilt here.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set view screen
        setContentView(R.layout.game1);
        // Zeroing the shared score at start means the endgame class holds no leftover score until
        // showLoadingThenEndgame writes a new one.
        endgame.score = 0;
    
        // Google ads
        interstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        interstitialAd.setAdListener(new Game3AdListener(this));
        
        // The ad load is wrapped so that a failure there does not stop the quiz from starting.
        try {
            loadAd();
        } catch (Exception e) {
        }
    
    
        // Context
        context = getApplicationContext();
        // One Toast is built here and reused by onWrongAnswer for every wrong answer.
        toast = Toast.makeText(this, R.string.wrong, Toast.LENGTH_SHORT);
        // Assign cheat button
        cheatButton = (Button) findViewById(R.id.cheat);
    
        // Attach QUIZ TEXT VIEW
        questionView = (TextView) findViewById(R.id.question);
    
        // Attach choice buttons
        answerButton1 = (Button) findViewById(R.id.widget2);
        answerButton2 = (Button) findViewById(R.id.widget3);
        answerButton3 = (Button) findViewById(R.id.widget4);
        answerButton4 = (Button) findViewById(R.id.widget5);
    
        // Order matters: shuffleStages fills the stage orders and resetGame zeroes the positions
        // before computeQuestionIndex reads them; otherwise the order lookup yields null and the
        // int cast throws.
        shuffleStages();
        // Shows the first stage image and resets the stage counters.
        resetGame();
        // The first question is loaded directly rather than through loadQuestion, and this is
        // where questionReady first gets a value, which loadQuestion calls equals on.
        int questionNum = computeQuestionIndex();
        question = questions[questionNum][0];
        correctAnswer = questions[questionNum][1];
        wrongAnswer1 = questions[questionNum][2];
        wrongAnswer2 = questions[questionNum][3];
        wrongAnswer3 = questions[questionNum][4];
        questionReady = questions[questionNum][5];
    
        // Set Question, Shuffle Choices, Set Options
        questionView.setText(question);
        shuffleChoices(correctAnswer, wrongAnswer1, wrongAnswer2, wrongAnswer3);
        answerButton1.setText(choiceOne);
        answerButton2.setText(choiceTwo);
        answerButton3.setText(choiceThree);
        answerButton4.setText(choiceFour);
    
        // Attach character
        stageImage = (ImageView) findViewById(R.id.b1);
    
        // Attach home button
        homeButton = (Button) findViewById(R.id.midhome);
    
        // Attach Sound Button
        soundButton = (Button) findViewById(R.id.sound);
        // Each listener object receives this activity so it can reach the activity's methods and
        // fields.
        soundButton.setOnClickListener(new Game3SoundListener(this));
        updateSoundIcon();
    
        homeButton.setOnClickListener(new Game3ExitListener(this));
    
        answerButton1.setOnClickListener(new Game3Option1Listener(this));
        answerButton2.setOnClickListener(new Game3Option2Listener(this));
        answerButton3.setOnClickListener(new Game3Option3Listener(this));
        answerButton4.setOnClickListener(new Game3Option4Listener(this));
        cheatButton.setOnClickListener(new Game3CheatListener(this));
    
    
        // SFX
        rightSound = MediaPlayer.create(this, R.raw.right);
        // The players made here are released and recreated by onStart and onResume, which follow
        // onCreate.
        wrongSound = MediaPlayer.create(this, R.raw.wrong);
    }
    
    /**
     * Only NullPointerException is caught; a null rightSound also skips releasing wrongSound,
     * while super.onDestroy() still runs.
     */
    @Override
    protected void onDestroy() {
        try {
            rightSound.release();
            wrongSound.release();
        } catch (NullPointerException e) {
        }
        super.onDestroy();
    }
    
    /**
     * Players are released when the screen pauses; onResume creates fresh ones, so sound works
     * again on return.
     */
    @Override
    protected void onPause() {
        try {
            rightSound.release();
            wrongSound.release();
        } catch (NullPointerException e) {
        }
        super.onPause();
    }
    
    /**
     * onRestart is followed by onStart and onResume, which release these players and create new
     * ones once more.
     */
    @Override
    protected void onRestart() {
        try {
            rightSound = MediaPlayer.create(this, R.raw.right);
            wrongSound = MediaPlayer.create(this, R.raw.wrong);
        } catch (NullPointerException e) {
        }
        super.onRestart();
    }
    
    /**
     * Releases any existing players before creating new ones, so each resume starts with fresh
     * players for onRightAnswer and onWrongAnswer.
     */
    @Override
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
    
    /**
     * Same release-then-create step as onResume; since onResume follows, the players made here are
     * replaced right away.
     */
    @Override
    protected void onStart() {
        // Load SFX
        try {
            if (rightSound != null) rightSound.release();
            if (wrongSound != null) wrongSound.release();
            rightSound = MediaPlayer.create(this, R.raw.right);
            wrongSound = MediaPlayer.create(this, R.raw.wrong);
        } catch (NullPointerException e) {
        }
        super.onStart();
    }
    
    /**
     * Releases the players after onPause has already done so; if the activity comes back,
     * onRestart, onStart and onResume create new ones.
     */
    @Override
    protected void onStop() {
        try {
            rightSound.release();
            wrongSound.release();
        } catch (
                NullPointerException e) {        // EXCEPTION
        }
        super.onStop();
    }
    
}
