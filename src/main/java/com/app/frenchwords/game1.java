/*
 * Runs a seven-level French multiple-choice quiz in an Android activity, showing one question per
 * level from a 21-row table that holds three rows per level. onCreate builds a random question
 * order for each level with shuffleRounds, shows the first row, and wires the answer, sound, home
 * and cheat buttons to listener objects built with this activity. nextQuestion scores an answer
 * and moves up one level, while retryQuestion scores a miss and reloads the current level; both go
 * through updateScore, which keeps the running score and the maximum possible score. Moving past
 * the last level calls finishGame, which publishes a percentage to endgame's static fields and
 * posts a delayed continuation. showAdThenEnd and openEndGame then show an interstitial ad or open
 * the results screen.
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
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

/**
 * Multiple-choice French vocabulary quiz.
 * Presents a series of questions organized by difficulty level (0-6),
 * with category picture shown alongside each question. Correct answers
 * are tracked per category to use a randomized question order.
 * After completing all levels, results are shown in endgame.
 */
public class game1 extends Activity {

    // UI widgets
    /** Answer buttons arranged in two rows of two */
    Button choiceButton1, choiceButton2, choiceButton3, choiceButton4;
    /** Navigation and action buttons */
    private Button midHomeButton, cheatButton, soundButton;
    /** Displays the question prompt */
    private TextView questionView;
    /** Category illustration shown beside the question */
    ImageView pictureView;

    // Resources
    private Toast feedbackToast;
    /**
     * Created in onCreate, onStart, onResume and onRestart, and released in onPause, onStop and
     * onDestroy. MediaPlayer.create returns null when it cannot load the clip, and every use sits
     * in a try that swallows NullPointerException, so a null player just means no sound.
     */
    private MediaPlayer rightSoundPlayer, wrongSoundPlayer;

    // Timing
    private Handler idleHandler = new Handler();
    /**
     * Posts the Game1ContinueRunnable three seconds after finishGame shows its spinner.
     */
    private Handler delayHandler = new Handler();

    // Context
    private Context appContext;
    /**
     * Created only in finishGame and dismissed in openEndGame, so openEndGame must not run before
     * finishGame has shown it.
     */
    private ProgressDialog progressDialog;

    // Ads
    public InterstitialAd interstitialAd;

    // Data
    /** Maps draw position to shuffled question offset within the level (one map per level) */
    private HashMap orderMap0 = new HashMap();
    /**
     * Each of orderMap0 to orderMap6 maps keys 0 to 2 (the level's correct-answer count) to a
     * permutation of offsets 0 to 2, and is filled once by shuffleRounds. A level's row is the
     * offset plus the level times three.
     */
    private HashMap orderMap1 = new HashMap();
    private HashMap orderMap2 = new HashMap();
    private HashMap orderMap3 = new HashMap();
    private HashMap orderMap4 = new HashMap();
    private HashMap orderMap5 = new HashMap();
    private HashMap orderMap6 = new HashMap();
    /** Tracks which question indices are still available for shuffling */
    private HashMap unusedIndexes = new HashMap();

    /** Counts correct answers per level (determines which question is shown next) */
    private int correctCount0 = 0, correctCount1 = 0, correctCount2 = 0, correctCount3 = 0;
    /**
     * currentQuestionIndex uses the current level's count as the key into that level's order map,
     * so a count is only meaningful from 0 to 2, the keys shuffleRounds puts in.
     */
    private int correctCount4 = 0, correctCount5 = 0, correctCount6 = 0;
    /** Number of question variants stored per category */
    private int roundCount = 3;

    // Current state
    /** Running raw score (+1 after retryQuestion(), +3 otherwise) */
    private int score = 0;
    /** Total raw score for endgame percentage (each question counts as 3 points) */
    private int attemptCount = 0;
    /** Current difficulty level being played (0-6) */
    private int currentCategory = 0;
    /** Counter for level advancement (advances on every step) */
    private int stepCounter = 0;
    /** Maximum level for game1 */
    private int maxLevel = 7;
    private int lastQuestionSetIndex = 0;

    /**
     * Question database: [question, correct, wrong1, wrong2, wrong3, status]
     * status "1" lets the next question be loaded from this table.
     */
    private String[][] questionData = {
        // lvl 0
        { "C'est une couleur.", "rouge", "voiture", "maison", "soleil", "1" },
        { "C'est un fruit.", "pomme", "chapeau", "stylo", "rivière", "1" },
        { "C'est un sport.", "tennis", "parc", "chaussure", "musique", "1" },
        // lvl 1
        { "C'est un animal.", "cheval", "plante", "veste", "radio", "1" },
        { "C'est un commerce.", "boulangerie", "école", "métro", "bibliothèque", "1" },
        { "C'est une pièce dans une maison.", "cuisine", "fenêtre", "lit", "porte", "1" },
        // lvl 2
        { "Je ______ pour aller à l'école tous les jours.", "marche", "lave", "joue", "danse", "1" },
        { "C'est une nourriture.", "pain", "horloge", "pot", "jardin", "1" },
        { "C'est une profession.", "médecin", "hôpital", "route", "horloge", "1" },
        // lvl 3
        { "C'est un jour de la semaine.", "Samedi", "weekend", "Novembre", "l'après-midi", "1" },
        { "_______- vous l'anglais ?", "Etudiez", "Mangez", "Bougez", "Dormez", "1" },
        { "Il y a 365 _____ dans l'année.", "jours", "semaines", "mois", "minutes", "1" },
        // lvl 4
        { "Pas vite.", "lent", "chaud", "malin", "jeune", "1" },
        { "Pas joli.", "laid", "gros", "riche", "triste", "1" },
        { "La mère de votre mère est votre __________.", "grand-mère", "grand-père", "tante", "sœur", "1" },
        // lvl 5
        { "Vous le/la portez (sur vous).", "chemise", "nuage", "assiette", "calendrier", "1" },
        { "C'est sur votre tête.", "cheveux", "jambe", "cou", "mains", "1" },
        { "Vous prenez le petit déjeuner _________.", "le matin", "l'après-midi", "le soir", "la nuit", "1" },
        // lvl 6
        { "Cela concerne le temps.", "la neige", "le lac", "la forêt", "l'aéroport", "1" },
        { "Vous ______ le train.", "prenez", "garez", "ouvrez", "allez", "1" },
        { "C'est très haut.", "montagne", "ferme", "ville", "forêt", "1" },
    };

    /**
     * Text of the questionData row now on screen, set first in onCreate and then by
     * loadNextQuestion.
     */
    private String currentQuestionText;
    /**
     * Package-private, so other classes in this package can read which choice is right.
     */
    String currentCorrectAnswer;
    private String currentWrong1, currentWrong2, currentWrong3;
    /**
     * The four choices in button order, as shuffleChoices left them; buttons 1 to 4 take these
     * texts in that order.
     */
    private String currentShuffled1, currentShuffled2, currentShuffled3, currentShuffled4;
    /**
     * Status column of the last row loaded. loadNextQuestion copies a new row only while this
     * equals "1", so it must be set before the first loadNextQuestion call, as onCreate does.
     */
    private String currentStatus;

    /** Last random draw used by shuffleRounds() */
    private int randomIndex = (int) Math.ceil(Math.random() * roundCount) - 1;

    // Flags
    private boolean answeredWrong = false;
    /** When set, the next score update adds nothing to the score */
    boolean scoreLocked = false;

    // Show picture
    /** Loads the category illustration for the given level (0-6) */
    private void showPicture(int level) {
        // The image shown is one ahead of the argument: showPicture(0) sets sb1 and showPicture(6)
        // sets sb7, so the sb0 branch is reached only for an argument of -1.
        int level0 = level;
        level = level0 + 1;
        // Any exception, such as a null view, is swallowed and leaves the previous background in
        // place.
        try {
          if (level == 0) {
                pictureView = findViewById(R.id.b1);
                Drawable img = getResources().getDrawable(R.drawable.sb0);
                pictureView.setBackgroundDrawable(img);
          } else if (level == 1) {
                pictureView = findViewById(R.id.b1);
                Drawable img = getResources().getDrawable(R.drawable.sb1);
                pictureView.setBackgroundDrawable(img);
          } else if (level == 2) {
                pictureView = findViewById(R.id.b1);
                Drawable img = getResources().getDrawable(R.drawable.sb2);
                pictureView.setBackgroundDrawable(img);
          } else if (level == 3) {
                pictureView = findViewById(R.id.b1);
                Drawable img = getResources().getDrawable(R.drawable.sb3);
                pictureView.setBackgroundDrawable(img);
          } else if (level == 4) {
                pictureView = findViewById(R.id.b1);
                Drawable img = getResources().getDrawable(R.drawable.sb4);
                pictureView.setBackgroundDrawable(img);
          } else if (level == 5) {
                pictureView = findViewById(R.id.b1);
                Drawable img = getResources().getDrawable(R.drawable.sb5);
                pictureView.setBackgroundDrawable(img);
          } else if (level == 6) {
                pictureView = findViewById(R.id.b1);
                Drawable img = getResources().getDrawable(R.drawable.sb6);
                pictureView.setBackgroundDrawable(img);
          } else if (level == 7) {
                pictureView = findViewById(R.id.b1);
                Drawable img = getResources().getDrawable(R.drawable.sb7);
                pictureView.setBackgroundDrawable(img);
            }

        } catch (NullPointerException nullPointer) {

        } catch (Exception generalException) {

        }
    }

    // Finish game

    private void finishGame(View view) {


            // Results reach endgame through its static fields, not through the Intent.
            endgame.level = 1;
            // Rounded to the nearest whole percent: score 10 over attemptCount 21 gives 47.6, shown
            // as 48. Every call comes after updateScore, so attemptCount is at least 3, and score
            // never grows faster than attemptCount, so the result stays within 0 to 100.
            endgame.score = Math.round((score * 100f) / attemptCount);
            // Not cancelable, so the spinner stays up until openEndGame dismisses it.
            progressDialog = new ProgressDialog(choiceButton1.getContext(), R.style.AppCompatAlertDialogStyle);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCancelable(false);
            progressDialog.show();
            try {
                // The message is set after show(), and a failure here only leaves the spinner
                // without text.
                progressDialog.setMessage("S'il vous plaît, attendez");
            } catch (Exception exception) {

            }
            // The continuation runs on the main thread three seconds later, and nothing in this
            // class cancels it.
            delayHandler.postDelayed(new Game1ContinueRunnable(this), 3000);

    }

    // Next question
    /** Loads the next question variant from the question table */
    private void loadNextQuestion(int questionIndex) {
        // roundCount * 7 is 21, the number of rows in questionData. Indexes 0 to 20 load a
        // question, and any larger index leaves the screen unchanged.
        if (questionIndex < roundCount * 7) {

            // Every row carries status "1", so each call copies the new row. A row with any other
            // status would fix the texts at that row, and later calls would only reshuffle its
            // choices.
            if (currentStatus.equals("1")) {
                currentQuestionText = questionData[questionIndex][0];
                currentCorrectAnswer = questionData[questionIndex][1];
                currentWrong1 = questionData[questionIndex][2];
                currentWrong2 = questionData[questionIndex][3];
                currentWrong3 = questionData[questionIndex][4];
                currentStatus = questionData[questionIndex][5];
            }

            // The choices are reshuffled on every call, so reloading the same row can put the
            // correct answer on a different button.
            questionView.setText(currentQuestionText);
            shuffleChoices(currentCorrectAnswer, currentWrong1, currentWrong2, currentWrong3);
            choiceButton1.setText(currentShuffled1);
            choiceButton2.setText(currentShuffled2);
            choiceButton3.setText(currentShuffled3);
            choiceButton4.setText(currentShuffled4);
        }
    }

    /**
     * Randomizes the correct answer and three wrongs into four slots.
     * Each slot is drawn without replacement by removing the selected item
     * from the list and re-drawing.
     */
    private void shuffleChoices(String correct, String wrong1, String wrong2, String wrong3) {
        // Drawing from 4, then 3, 2 and 1 items gives each of the 24 orders of the four choices
        // the same chance; the last draw is nextInt(1), which is always 0.
        Random rand = new Random();
        ArrayList<String> pool = new ArrayList<String>();
        pool.add(correct);
        pool.add(wrong1);
        pool.add(wrong2);
        pool.add(wrong3);

        // position counts the slots still to fill, so the loop makes exactly four passes, taking
        // one branch each time.
        int position = 4;
        do {
            if (position == 4) {
                int pick = rand.nextInt(pool.size());
                currentShuffled1 = pool.get(pick);
                pool.remove(pick);
                position--;
            } else if (position == 3) {
                int pick = rand.nextInt(pool.size());
                currentShuffled2 = pool.get(pick);
                pool.remove(pick);
                position--;
            } else if (position == 2) {
                int pick = rand.nextInt(pool.size());
                currentShuffled3 = pool.get(pick);
                pool.remove(pick);
                position--;
            } else if (position == 1) {
                int pick = rand.nextInt(pool.size());
                currentShuffled4 = pool.get(pick);
                pool.remove(pick);
                position--;
            }
        } while (position > 0);
    }

    /** Resets all four answer buttons to their default (unselected) background */
    final void resetChoiceBackgrounds() {
        choiceButton1.setBackgroundResource(R.drawable.abox);
        choiceButton2.setBackgroundResource(R.drawable.abox);
        choiceButton3.setBackgroundResource(R.drawable.abox);
        choiceButton4.setBackgroundResource(R.drawable.abox);
    }

    /** Plays the correct-answer sound effect if sound is enabled */
    final void onCorrectSound() {
        try {
            // endgame.soundEnabled is a static flag, so the setting is shared with endgame and
            // carries over between runs.
            if (endgame.soundEnabled)
                rightSoundPlayer.start();
        } catch (NullPointerException nullPointer) {

        } catch (Exception generalException) {

        }
        // Counted outside the try, so a correct answer raises the level's count even when the
        // sound cannot play. The next currentQuestionIndex for this level then takes the following
        // entry of its order map.
        countCorrectForCategory();
    }

    /** Plays the wrong-answer sound effect and shows a feedback toast */
    final void onWrongSound() {
        try {
            if (endgame.soundEnabled)
                wrongSoundPlayer.start();
            // The toast was built once in onCreate and is reused for every wrong answer; it shows
            // even when sound is off.
            feedbackToast.show();
        } catch (NullPointerException nullPointer) {

        } catch (Exception generalException) {

        }
    }

    /** Toggles sound on/off and updates the speaker icon */
    final void toggleSound() {
        // Flips the flag shared through endgame and sets the icon to match the new state.
        if (endgame.soundEnabled) {
            soundButton.setBackgroundResource(R.drawable.off);
            endgame.soundEnabled = false;
        } else {
            soundButton.setBackgroundResource(R.drawable.on);
            endgame.soundEnabled = true;
        }
    }

    /**
     * Only syncs the icon with the stored flag and leaves the flag unchanged; onCreate calls it so
     * the icon reflects a setting chosen earlier.
     */
    private void updateSoundIcon() {
        if (endgame.soundEnabled) {
            soundButton.setBackgroundResource(R.drawable.on);
        } else {
            soundButton.setBackgroundResource(R.drawable.off);
        }
    }

    /** Increments the correct-answer counter for the current category */
    private void countCorrectForCategory() {
        // A category outside 0 to 6, such as 7 after the last level, changes no counter.
        if (currentCategory == 0) {
            correctCount0++;
        } else if (currentCategory == 1) {
            correctCount1++;
        } else if (currentCategory == 2) {
            correctCount2++;
        } else if (currentCategory == 3) {
            correctCount3++;
        } else if (currentCategory == 4) {
            correctCount4++;
        } else if (currentCategory == 5) {
            correctCount5++;
        } else if (currentCategory == 6) {
            correctCount6++;
        }
    }

    /**
     * Moves to the next level on every call. After completing the last level,
     * the game ends and shows results.
     */
    private void advanceLevel() {
        // At level 7 or beyond the game is already over, so a further call runs finishGame again.
        if (currentCategory >= maxLevel) {
            finishGame(questionView);

        } else {
            // stepCounter reaches 1 on every pass and is reset at once, so every call that gets
            // here moves up exactly one level.
            stepCounter++;
            if (stepCounter >= 1) {
                stepCounter = 0;
                if (currentCategory < maxLevel) {
                    currentCategory++;
                    // Stepping from level 6 to 7 ends the game, so the seventh advance after
                    // onCreate finishes it.
                    if (currentCategory == maxLevel) {
                        finishGame(questionView);
                    }
                } else {
                    currentCategory = maxLevel;
                    finishGame(questionView);
                }
            }
        }
    }

    /** Returns the question index for the current level and correct-answer count */
    private int currentQuestionIndex() {
        // Example: at level 2, with correctCount2 at 1 and orderMap2 holding {0=2, 1=0, 2=1},
        // offset is 0 and the row is 0 + 2 * 3 = 6. The map value is unboxed, so the key must
        // already exist. At level 7 no branch matches and the result is 21, one past the table.
        int offset = 0;
        if (currentCategory == 0)
            offset = (int) orderMap0.get(correctCount0);
        else if (currentCategory == 1)
            offset = (int) orderMap1.get(correctCount1);
        else if (currentCategory == 2)
            offset = (int) orderMap2.get(correctCount2);
        else if (currentCategory == 3)
            offset = (int) orderMap3.get(correctCount3);
        else if (currentCategory == 4)
            offset = (int) orderMap4.get(correctCount4);
        else if (currentCategory == 5)
            offset = (int) orderMap5.get(correctCount5);
        else if (currentCategory == 6)
            offset = (int) orderMap6.get(correctCount6);

        return offset + currentCategory * roundCount;
    }

    /** Draws questions without replacement for each level using unused-index maps */
    private void shuffleRounds() {
        // Each level repeats the same draw: fill unusedIndexes with 0 to 2, then keep drawing
        // until every index has been taken once. This leaves the level's map as a random
        // permutation keyed by position.
        fillUnusedIndexes();
        for (int pos = 0; pos < roundCount; ) {
            // Math.random() * 3 lies in [0, 3), so the ceiling minus one is 0, 1 or 2, or -1 only
            // when the random value is exactly 0. A draw of -1, or of an index already taken,
            // matches no key and is simply repeated.
            randomIndex = (int) Math.ceil(Math.random() * roundCount) - 1;
            if (unusedIndexes.containsKey(randomIndex)) {
                Integer val = (Integer) unusedIndexes.get(randomIndex);
                // Removing the key makes later draws skip it; after three hits the map is empty
                // again, ready for the next fill.
                unusedIndexes.remove(randomIndex);
                orderMap0.put(pos, val);
                pos++;
            }
        }
        fillUnusedIndexes();
        for (int pos = 0; pos < roundCount; ) {
            randomIndex = (int) Math.ceil(Math.random() * roundCount) - 1;
            if (unusedIndexes.containsKey(randomIndex)) {
                Integer val = (Integer) unusedIndexes.get(randomIndex);
                unusedIndexes.remove(randomIndex);
                orderMap1.put(pos, val);
                pos++;
            }
        }
        fillUnusedIndexes();
        for (int pos = 0; pos < roundCount; ) {
            randomIndex = (int) Math.ceil(Math.random() * roundCount) - 1;
            if (unusedIndexes.containsKey(randomIndex)) {
                Integer val = (Integer) unusedIndexes.get(randomIndex);
                unusedIndexes.remove(randomIndex);
                orderMap2.put(pos, val);
                pos++;
            }
        }
        fillUnusedIndexes();
        for (int pos = 0; pos < roundCount; ) {
            randomIndex = (int) Math.ceil(Math.random() * roundCount) - 1;
            if (unusedIndexes.containsKey(randomIndex)) {
                Integer val = (Integer) unusedIndexes.get(randomIndex);
                unusedIndexes.remove(randomIndex);
                orderMap3.put(pos, val);
                pos++;
            }
        }
        fillUnusedIndexes();
        for (int pos = 0; pos < roundCount; ) {
            randomIndex = (int) Math.ceil(Math.random() * roundCount) - 1;
            if (unusedIndexes.containsKey(randomIndex)) {
                Integer val = (Integer) unusedIndexes.get(randomIndex);
                unusedIndexes.remove(randomIndex);
                orderMap4.put(pos, val);
                pos++;
            }
        }
        fillUnusedIndexes();
        for (int pos = 0; pos < roundCount; ) {
            randomIndex = (int) Math.ceil(Math.random() * roundCount) - 1;
            if (unusedIndexes.containsKey(randomIndex)) {
                Integer val = (Integer) unusedIndexes.get(randomIndex);
                unusedIndexes.remove(randomIndex);
                orderMap5.put(pos, val);
                pos++;
            }
        }
        fillUnusedIndexes();
        for (int pos = 0; pos < roundCount; ) {
            randomIndex = (int) Math.ceil(Math.random() * roundCount) - 1;
            if (unusedIndexes.containsKey(randomIndex)) {
                Integer val = (Integer) unusedIndexes.get(randomIndex);
                unusedIndexes.remove(randomIndex);
                orderMap6.put(pos, val);
                pos++;
            }
        }
    }

    /**
     * Maps each index to itself, so the value read back in shuffleRounds equals the key drawn.
     */
    private void fillUnusedIndexes() {
        for (int i = 0; i < roundCount; i++)
            unusedIndexes.put(i, i);
    }

    // Result
    /** Updates the score, advances level, then loads the next question or ends the game */
    final void nextQuestion() {

        // Runs before advancing, while answeredWrong is still false, so this answer adds 3.
        updateScore();
        // A call after the game has ended goes straight to finishGame without advancing further;
        // updateScore has still added its points.
        if (currentCategory >= maxLevel) {
            finishGame(questionView);
        } else {
            advanceLevel();
            // Only a level still in range gets a picture and a question; after level 6,
            // finishGame's spinner stays on screen.
            if (currentCategory < maxLevel) {
                showPicture(currentCategory);
                // Each level is entered with its count still 0, since counts only rise for the
                // current level, so the row shown is the first entry of that level's order map.
                loadNextQuestion(currentQuestionIndex());

            }
        }
    }

    /** Updates the score and loads the next question of the current level */
    final void retryQuestion() {

        // Setting answeredWrong before updateScore makes this miss worth 1 point of the 3 added to
        // attemptCount.
        answeredWrong = true;
        updateScore();
        // The level is unchanged, so the row is the same one unless onCorrectSound has raised this
        // level's count since it loaded; otherwise only the button order changes.
        showPicture(currentCategory);
        loadNextQuestion(currentQuestionIndex());
    }


    /**
     * Updates score: +1 after retryQuestion(), +3 otherwise, nothing while scoreLocked is set.
     * Increments attemptCount by 3 on every call. Resets flags.
     */
    private void updateScore() {

        // Worked example: seven correct answers and two retries give a score of 7 * 3 + 2 * 1 = 23
        // and an attemptCount of 9 * 3 = 27, so finishGame reports 85.
        if (!scoreLocked) {
            if (answeredWrong)
                score++;
            else
                score += 3;
        }
        // attemptCount grows by 3 even when scoreLocked blocks the points, so a locked answer
        // lowers the final percentage.
        attemptCount += 3;
        // Both flags are cleared on every call, so scoreLocked and answeredWrong each affect only
        // the next update.
        scoreLocked = false;
        answeredWrong = false;

    }

    // Wait for end game
    /** Shows an interstitial ad if ready, otherwise navigates to endgame */
    final void showAdThenEnd() {
        // When the ad is loaded it is shown and openEndGame is not called here; otherwise the
        // results open at once.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            openEndGame();
        }
    }

    /** Requests an interstitial ad if not already loaded */
    public void loadAd() {
        // Skips a new request while an ad is already loaded.
        if (!interstitialAd.isLoaded()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
        }
    }

    /** Navigates to the endgame results screen */
    public void openEndGame() {
        progressDialog.dismiss();
        // finish() right after starting endgame takes this quiz off the back stack, so going back
        // from the results does not return here.
        Intent intent = new Intent(this, endgame.class);
        startActivityForResult(intent, 0);
        finish();
    }

    @Override
    public void onBackPressed() {
        try {
            // Back always leaves the quiz for MainActivity and finishes this activity, so the
            // running score is lost. A failure to start MainActivity is swallowed and leaves the
            // quiz on screen.
            Intent intent = new Intent(appContext, MainActivity.class);
            startActivityForResult(intent, 0);
            finish();

        } catch (Exception generalException) {

        }

    }



    // For screen transition
    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        // Only runs the default handling; the quiz state lives in this instance's fields, and no
        // part of this class saves or restores it.
        super.onConfigurationChanged(newConfig);
    }

    // For app beginning
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.game1);

        // Clears the static result left by an earlier run before this one starts.
        endgame.score = 0;
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        interstitialAd.setAdListener(new
                AdCallback(this));
        // A failed ad request is swallowed, so the quiz still starts.
        try {
            loadAd();
        } catch (Exception generalException) {

        }
        appContext = getApplicationContext();
        feedbackToast = Toast.makeText(this, R.string.wrong, Toast.LENGTH_SHORT);
        cheatButton = findViewById(R.id.cheat);
        questionView = findViewById(R.id.question);
        choiceButton1 = (Button) findViewById(R.id.widget2);
        choiceButton2 = (Button) findViewById(R.id.widget3);
        choiceButton3 = (Button) findViewById(R.id.widget4);
        choiceButton4 = (Button) findViewById(R.id.widget5);
        // Must run before currentQuestionIndex: with empty order maps the lookup finds no key, and
        // unboxing the null value throws.
        shuffleRounds();
        // At level 0 with correctCount0 at 0, this is orderMap0's first entry, a row from 0 to 2.
        // The row is copied directly rather than through loadNextQuestion, which calls equals on
        // currentStatus, and currentStatus is null until it is set here.
        int firstIndex = currentQuestionIndex();
        currentQuestionText = questionData[firstIndex][0];
        currentCorrectAnswer = questionData[firstIndex][1];
        currentWrong1 = questionData[firstIndex][2];
        currentWrong2 = questionData[firstIndex][3];
        currentWrong3 = questionData[firstIndex][4];
        currentStatus = questionData[firstIndex][5];
        questionView.setText(currentQuestionText);
        shuffleChoices(currentCorrectAnswer, currentWrong1, currentWrong2, currentWrong3);
        choiceButton1.setText(currentShuffled1);
        choiceButton2.setText(currentShuffled2);
        choiceButton3.setText(currentShuffled3);
        choiceButton4.setText(currentShuffled4);
        showPicture(0);
        pictureView = findViewById(R.id.b1);
        midHomeButton = (Button) findViewById(R.id.midhome);
        soundButton = (Button) findViewById(R.id.sound);
        soundButton.setOnClickListener(new SoundToggleListener(this));
        updateSoundIcon();
        midHomeButton.setOnClickListener(new HomeClickListener(this));
        // Each answer button gets its own listener class built with this activity, so those
        // listeners can reach the package-private buttons and fields above.
        choiceButton1.setOnClickListener(new Game1Option1Listener(this));
        choiceButton2.setOnClickListener(new Game1Option2Listener(this));
        choiceButton3.setOnClickListener(new Game1Option3Listener(this));
        choiceButton4.setOnClickListener(new Game1Option4Listener(this));
        cheatButton.setOnClickListener(new Game1CheatListener(this));

        // Created last; onStart and onResume follow onCreate, and each releases these players and
        // creates fresh ones.
        rightSoundPlayer = MediaPlayer.create(this, R.raw.right);
        wrongSoundPlayer = MediaPlayer.create(this, R.raw.wrong);

    }

    @Override
    protected void onDestroy() {
        try {
            rightSoundPlayer.release();
            wrongSoundPlayer.release();
        } catch (NullPointerException nullPointer) {

        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        try {
            // The fields keep their released players, and onResume replaces them before any tap
            // can play a sound.
            rightSoundPlayer.release();
            wrongSoundPlayer.release();
        } catch (NullPointerException nullPointer) {

        }
        super.onPause();
    }

    @Override
    protected void onRestart() {
        try {
            // onStart follows onRestart and replaces these players straight away.
            rightSoundPlayer = MediaPlayer.create(this, R.raw.right);
            wrongSoundPlayer = MediaPlayer.create(this, R.raw.wrong);
        } catch (NullPointerException nullPointer) {

        }
        super.onRestart();
    }

    @Override
    protected void onResume() {
        try {
            // Releasing before creating keeps just one pair of players alive at a time.
            if (rightSoundPlayer != null) rightSoundPlayer.release();
            if (wrongSoundPlayer != null) wrongSoundPlayer.release();
            rightSoundPlayer = MediaPlayer.create(this, R.raw.right);
            wrongSoundPlayer = MediaPlayer.create(this, R.raw.wrong);
        } catch (NullPointerException nullPointer) {

        }
        super.onResume();
    }

    @Override
    protected void onStart() {
        try {
            // A restart passes through onRestart, this method and onResume, so players are created
            // three times before the first sound.
            if (rightSoundPlayer != null) rightSoundPlayer.release();
            if (wrongSoundPlayer != null) wrongSoundPlayer.release();
            rightSoundPlayer = MediaPlayer.create(this, R.raw.right);
            wrongSoundPlayer = MediaPlayer.create(this, R.raw.wrong);
        } catch (NullPointerException nullPointer) {

        }
        super.onStart();
    }

    @Override
    protected void onStop() {
        try {
            rightSoundPlayer.release();
            wrongSoundPlayer.release();
        } catch (NullPointerException nullPointer) {

        }
        super.onStop();
    }


}
