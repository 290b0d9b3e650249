/*
 * Runs a seven-stage French vocabulary quiz with four choices per question inside one Android
 * activity. At start, shuffleAllMaps gives each stage a random order of its three questionData
 * rows. getQuestionIndex then turns the current stage and its correct-answer counter into a row,
 * and showQuestion shows that row's prompt with its choices reordered by shuffleChoices. Separate
 * listener objects built in onCreate receive this activity, so only the non-private methods such
 * as nextQuestion, retryQuestion and onRightAnswer are reachable from them. score and attemptCount
 * become a percentage written, with level 4, into static fields of endgame; a spinner then runs
 * for three seconds before a posted runnable continues, and openEndgame relies on that spinner
 * already existing.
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
import java.util.List;
import java.util.Random;

public class game4 extends Activity {

    /**
     * answerIndex holds the sixth column of the current row, and showQuestion loads a fresh row
     * only while it equals "4".
     */
    private String questionText, choiceText2, choiceText3, choiceText4, answerIndex;
    /**
     * The first choice column of the current row, before shuffling; unlike the other three choice
     * texts it is package-visible.
     */
    String choiceText1;
    private Handler delayHandler = new Handler();
    private int delayCounter = 0;
    private Handler timerHandler = new Handler();
    /**
     * Each scored attempt adds 3 to attemptCount and 0, 1 or 3 to score, so score / attemptCount
     * is the share of the maximum that endgame receives.
     */
    private int score = 0, attemptCount = 0;
    /**
     * Read and then cleared by updateScore; retryQuestion sets it just before scoring.
     */
    private boolean answeredWrong = false;
    private String shuffledChoice1, shuffledChoice2, shuffledChoice3, shuffledChoice4;
    /**
     * Package-visible; updateScore gives 0 points while it is set and then clears it.
     */
    boolean hintUsed = false;
    /**
     * Working pool of unused offsets: fillIndexMap refills it, and each draw loop in
     * shuffleAllMaps empties it again.
     */
    private HashMap indexMapOne = new HashMap();
    /**
     * These seven maps hold one per stage, in order; the key is the number of correct answers
     * recorded at that stage and the value is an offset 0 to 2 within that stage's three rows.
     */
    private HashMap shuffleMapOne = new HashMap();
    private HashMap shuffleMapTwo = new HashMap();
    private HashMap shuffleMapThree = new HashMap();
    private HashMap shuffleMapFour = new HashMap();
    private HashMap shuffleMapFive = new HashMap();
    private HashMap shuffleMapSix = new HashMap();
    private HashMap shuffleMapSeven = new HashMap();
    private Button cheatButton, soundButton, homeButton;
    ImageView stageImage;
    /**
     * stageLimit 7 times questionsPerStage 3 gives 21, the number of rows in questionData; stage
     * counts up from 0, and reaching stageLimit ends the game.
     */
    private int stage = 0, unusedCounter = 0, stageLimit = 7, stageTick = 0;
    /**
     * One counter per stage, raised by recordStageAnswer and used as the map key by
     * getQuestionIndex.
     */
    private int stageCorrect0 = 0, stageCorrect1 = 0, stageCorrect2 = 0,
            stageCorrect3 = 0, stageCorrect4 = 0, stageCorrect5 = 0, stageCorrect6 = 0;
    Button option1Button, option2Button, option3Button, option4Button;
    private MediaPlayer rightPlayer, wrongPlayer;
    private TextView questionView;
    private Context appContext;
    public InterstitialAd interstitialAd;
    private ProgressDialog progressDialog;
    private int questionsPerStage = 3,
            randomIndex = (int) Math.ceil((Math.random()) * questionsPerStage) - 1;
    private Toast toast;
    /**
     * Each row holds a prompt, four choices and a final "4"; rows 3s to 3s + 2 belong to stage s.
     */
    private String[][] questionData = {
            {"Cela veut dire qu'il n'y a pas assez d'eau.", "sécheresse", "agriculture", "ouragan",
                    "tempête de neige", "4"},
            {"Les plantes poussent dans la _______.", "terre", "branches", "racines", "moisson", "4"},
            {"Un vent doux s'appelle ________.", "une brise", "un typhon", "une tornade", "un courant", "4"},
            {"Cet insecte aime le sang.", "moustique", "papillon", "abeille", "araignée", "4"},
            {"Parfois les gens _______ quand ils ont sommeil.", "bâillent", "rient", "rotent", "toussent", "4"},
            {"Tom aime acheter des cadeaux pour ses amis. Il est très ______.", "généreux", "sensible", "misérable", "têtu", "4"},
            {"Ce type de personnes arrive toujours à l'heure.", "ponctuel", "facile à vivre", "sincère", "optimiste", "4"},
            {"Cela veut dire parler doucement.", "chuchoter", "hurler", "crier", "tousser", "4"},
            {"Cela veut dire qu'une femme attend un bébé.", "enceinte", "adolescence", "tout-petit", "veuve", "4"},
            {"Vous payez un loyer à cette personne.", "propriétaire", "prêt immobilier", "secrétaire", "cadre", "4"},
            {"J'ai renversé du vin sur ma chemise. Cela fait une _______.", "tache", "tatouage", "marque", "brulure", "4"},
            {"Il me _______ du sucre donc je ne peux pas faire de gâteau.", "manque", "gaspille", "utilise", "va", "4"},
            {"Le médecin m'a prescrit une _________  pour des médicaments.", "ordonnance", "souscription", "promesse", "rendez-vous", "4"},
            {"Quand vous conduisez, faites attention aux __________.", "piétons", "patients", "clients", "participants", "4"},
            {"Je gagne plus en faisant des__________.", "heures supplémentaires", "heures supérieures", "temps supplémentaire", "temps de passage", "4"},
            {"Cela veut dire quitter un travail.", "démissionner", "employer", "virer", "embaucher", "4"},
            {"Il dirige l'orchestre.", "chef d'orchestre", "directeur", "commandant", "manageur", "4"},
            {"Une personne qui écrit des histoires est un _________.", "romancier", "poète", "peintre", "sculpteur", "4"},
            {"Il y a des écoles privées et _______.", "publiques", "privée", "élèves", "académique", "4"},
            {"Il a ________ un crime donc il ira en prison.", "commis", "fait payer", "enquêté", "reconnu coupable", "4"},
            {"Les Etats-Unis sont considérés comme une ________.", "démocratie", "monarchie", "dictature", "sociologie", "4"},};

    /**
     * j is i + 1, so stage 0 shows sb1 (the same image resetState sets) and stage 6 shows sb7; the
     * j == 0 branch applies only to i = -1. Any exception is swallowed, which leaves the previous
     * image in place.
     */
    private void showStageImage(int i) {
        final int j = i + 1;
        Drawable img;
        try {
            if (j == 0) {
                stageImage = (ImageView) findViewById(R.id.b1);
                img = getResources().getDrawable(R.drawable.sb0);
                stageImage.setBackgroundDrawable(img);

            } else if (j == 1) {
                stageImage = (ImageView) findViewById(R.id.b1);
                img = getResources().getDrawable(R.drawable.sb1);
                stageImage.setBackgroundDrawable(img);

            } else if (j == 2) {
                stageImage = (ImageView) findViewById(R.id.b1);
                img = getResources().getDrawable(R.drawable.sb2);
                stageImage.setBackgroundDrawable(img);

            } else if (j == 3) {
                stageImage = (ImageView) findViewById(R.id.b1);
                img = getResources().getDrawable(R.drawable.sb3);
                stageImage.setBackgroundDrawable(img);

            } else if (j == 4) {
                stageImage = (ImageView) findViewById(R.id.b1);
                img = getResources().getDrawable(R.drawable.sb4);
                stageImage.setBackgroundDrawable(img);

            } else if (j == 5) {
                stageImage = (ImageView) findViewById(R.id.b1);
                img = getResources().getDrawable(R.drawable.sb5);
                stageImage.setBackgroundDrawable(img);

            } else if (j == 6) {
                stageImage = (ImageView) findViewById(R.id.b1);
                img = getResources().getDrawable(R.drawable.sb6);
                stageImage.setBackgroundDrawable(img);

            } else if (j == 7) {
                stageImage = (ImageView) findViewById(R.id.b1);
                img = getResources().getDrawable(R.drawable.sb7);
                stageImage.setBackgroundDrawable(img);

            }
        } catch (NullPointerException npe_title) {
        } catch (Exception titleEx) {
        }

    }

    private void showProgressAndFinish(View v) {
        endgame.level = 4;
        // The percentage is rounded: score 15 of 21 attempts gives 71.4, shown as 71. attemptCount
        // must be non-zero here; callers reach this only after updateScore has added 3 to it.
        endgame.score = Math.round((score * 100f) / attemptCount);

        // The dialog is not cancelable, so the user cannot dismiss it during the three-second wait
        // before the posted runnable runs.
        progressDialog = new ProgressDialog(option1Button.getContext(),
                R.style.AppCompatAlertDialogStyle);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();

        try {
            progressDialog.setMessage("S'il vous plaît, attendez");
        } catch (Exception ex) {
        }
        // Continue after a three second delay
        delayHandler.postDelayed(new Game4ContinueRunnable(this), 3000);
    }

    /**
     * Shuffles and assigns random positions (1-4) to the given choices.
     */
    private void shuffleChoices(String choiceOne, String choiceTwo, String choiceThree, String choiceFour) {
        List<String> choicesList;

        int barrier = 4, position;
        Random randomGenerator = new Random();


        choicesList = new ArrayList();

        choicesList.add(choiceOne);
        choicesList.add(choiceTwo);
        choicesList.add(choiceThree);
        choicesList.add(choiceFour);

        // Each pass draws from the choices still left, with bounds 4, 3, 2 and 1, so all 24 orders
        // are equally likely; for example, drawing 2 from [a, b, c, d] gives c, after which 0 is
        // drawn from [a, b, d].
        while (barrier > 0) {

            if (barrier == 4) {
                position = randomGenerator.nextInt(choicesList.size());
                shuffledChoice1 = choicesList.get(position);
                choicesList.remove(position);
            } else if (barrier == 3) {
                position = randomGenerator.nextInt(choicesList.size());
                shuffledChoice2 = choicesList.get(position);
                choicesList.remove(position);
            } else if (barrier == 2) {
                position = randomGenerator.nextInt(choicesList.size());
                shuffledChoice3 = choicesList.get(position);
                choicesList.remove(position);
            } else if (barrier == 1) {
                position = randomGenerator.nextInt(choicesList.size());
                shuffledChoice4 = choicesList.get(position);
                choicesList.remove(position);
            }
            barrier--;
        }
    }

    /**
     * Shows the question with given index.
     */
    private void showQuestion(int j) {

        // The guard is 21 here, so a larger index leaves the screen unchanged rather than reading
        // past the array.
        if (j < (questionsPerStage * stageLimit)) { // Questions left?
            // Every row ends in "4" and answerIndex is always copied from a row, so this branch
            // runs on every call; answerIndex must be non-null first, which onCreate ensures.
            if (answerIndex.equals("4")) {
                questionText = questionData[j][0]; // Reading next question
                choiceText1 = questionData[j][1];  // ...and its choices
                choiceText2 = questionData[j][2];
                choiceText3 = questionData[j][3];
                choiceText4 = questionData[j][4];
                answerIndex = questionData[j][5];
            }
            questionView.setText(questionText);

            // The choices are reshuffled on each call, so a retried row appears with its choices
            // in a new order.
            shuffleChoices(choiceText1, choiceText2, choiceText3, choiceText4);
            option1Button.setText(shuffledChoice1);
            option2Button.setText(shuffledChoice2);
            option3Button.setText(shuffledChoice3);
            option4Button.setText(shuffledChoice4);
        }
    }

    /**
     * Resets buttons backgrounds to normal (not pressed) state
     */
    final void resetAnswerBackgrounds() {
        // Puts all four answer buttons back on the same abox background.
        option1Button.setBackgroundResource(R.drawable.abox);
        option2Button.setBackgroundResource(R.drawable.abox);
        option3Button.setBackgroundResource(R.drawable.abox);
        option4Button.setBackgroundResource(R.drawable.abox);
    }

    /**
     * Resets counters, stage and question settings.
     */
    private void resetState() {
        // Runs after shuffleAllMaps and before the first getQuestionIndex in onCreate; score and
        // attemptCount are not touched here.
        try { // Set first stage image
            Drawable img = getResources().getDrawable(R.drawable.sb1);
            stageImage = (ImageView) findViewById(R.id.b1);
            stageImage.setBackgroundDrawable(img);

            stage = 0;
            unusedCounter = 0;
            stageLimit = 7;
            stageTick = 0;
            stageCorrect0 = 0;
            stageCorrect6 = 0;
            stageCorrect4 = 0;
            stageCorrect1 = 0;
            stageCorrect5 = 0;
            stageCorrect3 = 0;
            stageCorrect2 = 0;

        } catch (NullPointerException npe_title) {
        } catch (Exception titleEx) {
        }
    }

    /**
     * The sound plays only when the shared flag is on, and player errors are ignored. The count
     * goes to whichever stage is current at the time of the call.
     */
    final void onRightAnswer() {
        try {
            if (endgame.soundEnabled) {
                rightPlayer.start();
            }
        } catch (NullPointerException npe_title) {
        } catch (Exception titleEx) {
        }
        recordStageAnswer();
    }

    /**
     * No counter changes here, so getQuestionIndex keeps returning the same row and a retry shows
     * the same question again.
     */
    final void onWrongAnswer() {
        try {
            if (endgame.soundEnabled) {
                wrongPlayer.start();
            }
            toast.show();
        } catch (NullPointerException npe_title) {
        } catch (Exception titleEx) {
        }
    }

    /**
     * endgame.soundEnabled is static, so the choice made here also holds in endgame and in later
     * quiz screens within the same process.
     */
    final void toggleSound() {
        if (endgame.soundEnabled) {
            soundButton.setBackgroundResource(R.drawable.off);
            endgame.soundEnabled = false;
        } else {
            soundButton.setBackgroundResource(R.drawable.on);
            endgame.soundEnabled = true;
        }
    }

    /**
     * Called once from onCreate so the icon matches the flag carried over from earlier screens.
     */
    private void updateSoundIcon() {
        if (endgame.soundEnabled)
            soundButton.setBackgroundResource(R.drawable.on);
        else
            soundButton.setBackgroundResource(R.drawable.off);
    }

    /**
     * A stage outside 0 to 6 changes no counter.
     */
    private void recordStageAnswer() {
        if (stage == 0) stageCorrect0++;
        else if (stage == 1) stageCorrect1++;
        else if (stage == 2) stageCorrect2++;
        else if (stage == 3) stageCorrect3++;
        else if (stage == 4) stageCorrect4++;
        else if (stage == 5) stageCorrect5++;
        else if (stage == 6) stageCorrect6++;
    }

    /**
     * Ends the game once the last stage has been reached, otherwise moves up one stage.
     */
    private void advanceStage() {
        // The outer test rarely passes when called from nextQuestion, because nextQuestion already
        // finishes the game when stage >= stageLimit.
        if (stage >= stageLimit) { // Last stage reached?
            showProgressAndFinish(questionView);
        } else {
            // stageTick is 1 after this increment, so the test always passes: each call moves up
            // exactly one stage and sets stageTick back to 0.
            stageTick++;
            if (stageTick >= 1) { // Ready to move up stages?
                stageTick = 0;
                if (stage < stageLimit) {
                    stage++;
                    // Moving from stage 6 to 7 starts the finish here; the else branch below
                    // applies only if stage was already at or past the limit.
                    if (stage == stageLimit) {
                        showProgressAndFinish(questionView);
                    }
                } else {
                    stage = stageLimit; // No more stages
                    showProgressAndFinish(questionView);
                }
            }
        }
    }


    /**
     * @return Index/position of the next question to-be displayed.
     */
    private int getQuestionIndex() {
        // The current stage's counter must be a key 0 to 2 in its map; a missing key yields null,
        // and unboxing that null throws a NullPointerException.
        int arrIndex = 0;
        if (stage == 0) {
            arrIndex = (Integer) shuffleMapOne.get(stageCorrect0);
        } else if (stage == 1) {
            arrIndex = (Integer) shuffleMapTwo.get(stageCorrect1);
        } else if (stage == 2) {
            arrIndex = (Integer) shuffleMapThree.get(stageCorrect2);
        } else if (stage == 3) {
            arrIndex = (Integer) shuffleMapFour.get(stageCorrect3);
        } else if (stage == 4) {
            arrIndex = (Integer) shuffleMapFive.get(stageCorrect4);
        } else if (stage == 5) {
            arrIndex = (Integer) shuffleMapSix.get(stageCorrect5);
        } else if (stage == 6) {
            arrIndex = (Integer) shuffleMapSeven.get(stageCorrect6);
        }

        // The offset is shifted into the stage's block of rows: at stage 2 with shuffleMapThree {0
        // → 1}, the result is 1 + 2 × 3 = 7.
        return (arrIndex + (stage * questionsPerStage));
    }

    /**
     * Fills each stage's map with a random order of the question offsets
     * 0 to questionsPerStage - 1.
     */
    private void shuffleAllMaps() {
        // Each block uses rejection sampling: it draws an offset, keeps it only if it is still in
        // the pool, removes it and stores it under the next key. For example, draws 2, 2, 0, 1
        // give {0 → 2, 1 → 0, 2 → 1}.
        fillIndexMap();
        int barrier = 0;
        while (barrier < questionsPerStage) {
            // A draw of -1, or of an offset already taken, fails the containsKey test, and the
            // loop draws again until all three offsets are placed.
            randomIndex = (int)
                    Math.ceil((Math.random()) * questionsPerStage) - 1;
            if (indexMapOne.containsKey(randomIndex)) {
                int value = (Integer) indexMapOne.get(randomIndex);
                indexMapOne.remove(randomIndex);
                shuffleMapOne.put(barrier, value);
                barrier++;
            }
        }

        fillIndexMap();
        barrier = 0;
        while (barrier < questionsPerStage) {
            randomIndex = (int)
                    Math.ceil((Math.random()) * questionsPerStage) - 1;
            if (indexMapOne.containsKey(randomIndex)) {
                int value = (Integer) indexMapOne.get(randomIndex);
                indexMapOne.remove(randomIndex);
                shuffleMapTwo.put(barrier, value);
                barrier++;
            }
        }

        fillIndexMap();
        barrier = 0;
        while (barrier < questionsPerStage) {
            randomIndex = (int)
                    Math.ceil((Math.random()) * questionsPerStage) - 1;
            if (indexMapOne.containsKey(randomIndex)) {
                int value = (Integer) indexMapOne.get(randomIndex);
                indexMapOne.remove(randomIndex);
                shuffleMapThree.put(barrier, value);
                barrier++;
            }
        }

        fillIndexMap();
        barrier = 0;
        while (barrier < questionsPerStage) {
            randomIndex = (int)
                    Math.ceil((Math.random()) * questionsPerStage) - 1;
            if (indexMapOne.containsKey(randomIndex)) {
                int value = (Integer) indexMapOne.get(randomIndex);
                indexMapOne.remove(randomIndex);
                shuffleMapFour.put(barrier, value);
                barrier++;
            }
        }

        fillIndexMap();
        barrier = 0;
        while (barrier < questionsPerStage) {
            randomIndex = (int)
                    Math.ceil((Math.random()) * questionsPerStage) - 1;
            if (indexMapOne.containsKey(randomIndex)) {
                int value = (Integer) indexMapOne.get(randomIndex);
                indexMapOne.remove(randomIndex);
                shuffleMapFive.put(barrier, value);
                barrier++;
            }
        }

        fillIndexMap();
        barrier = 0;
        while (barrier < questionsPerStage) {
            randomIndex = (int)
                    Math.ceil((Math.random()) * questionsPerStage) - 1;
            if (indexMapOne.containsKey(randomIndex)) {
                int value = (Integer) indexMapOne.get(randomIndex);
                indexMapOne.remove(randomIndex);
                shuffleMapSix.put(barrier, value);
                barrier++;
            }
        }

        fillIndexMap();
        barrier = 0;
        while (barrier < questionsPerStage) {
            randomIndex = (int)
                    Math.ceil((Math.random()) * questionsPerStage) - 1;
            if (indexMapOne.containsKey(randomIndex)) {
                int value = (Integer) indexMapOne.get(randomIndex);
                indexMapOne.remove(randomIndex);
                shuffleMapSeven.put(barrier, value);
                barrier++;
            }
        }
    }

    /**
     * Fills the index map with the indices 0 to questionsPerStage - 1.
     */
    private void fillIndexMap() {
        // Keys and values are both the offsets, so shuffleAllMaps can read the value it has just
        // checked for.
        for (int i = 0; i < (questionsPerStage); i++) {
            indexMapOne.put(i, i);
        }
    }

    final void nextQuestion() {
        // Scoring runs first, so attemptCount is at least 3 before any finish. Seven stages with
        // one wrong try give score 22 of 24 attempts, which is 91.7 and is shown as 92.
        updateScore();

        if (stage >= stageLimit) {
            showProgressAndFinish(questionView);
        } else {
            // If this move reaches stageLimit, the finish has already started, so the test below
            // skips showing a question.
            advanceStage();
            if (stage < stageLimit) { // Not beyond the last stage
                // Shows the image for the new stage before its question appears.
                showStageImage(stage);
                showQuestion(getQuestionIndex());
            }
        }
    }

    final void retryQuestion() {
        // updateScore reads this flag as a 1-point attempt and clears it at once, so the later
        // right answer to the same row still earns 3 unless hintUsed is set.
        answeredWrong = true;

        updateScore();

        showStageImage(stage);

        // The counters are unchanged, so this is the same row as before, with its choices
        // reshuffled.
        showQuestion(getQuestionIndex());
    }


    private void updateScore() {
        // Points per question: 3 when neither flag is set, 1 when answeredWrong is set, 0 when
        // hintUsed is set. attemptCount always grows by 3, so score / attemptCount is the share of
        // the maximum. For example, one 3-point, one 1-point and one hinted question give 4 of 9,
        // or 44.
        if (!hintUsed) {
            if (answeredWrong) {
                score = score + 1;
            } else {
                score = score + 3;
            }
        }
        attemptCount = attemptCount + 3;

        hintUsed = false;
        answeredWrong = false;
    }

    final void showAdThenFinish() {
        // When no ad has loaded yet, the game goes straight to endgame; the shown ad's own
        // listener handles what comes after it.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            openEndgame();
        }
    }

    public void loadInterstitial() {
        // Requests an ad only when none has loaded, so repeated calls do not replace an ad that is
        // ready.
        if (!interstitialAd.isLoaded()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
        }
    }

    public void openEndgame() {
        // progressDialog is set only in showProgressAndFinish, so this must run after it.
        progressDialog.dismiss();
        Intent intent = new Intent(this, endgame.class);
        startActivityForResult(intent, 0);
        // Finishing this activity drops the quiz state, so leaving endgame does not come back to
        // the same game.
        finish();
    }

    @Override
    public void onBackPressed() {
        // Returns to MainActivity and closes the quiz, ignoring any failure.
        try {
            Intent intent = new Intent(appContext, MainActivity.class);
            startActivityForResult(intent, 0);
            finish();
        } catch (Exception e) {
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.game1);

        // Clears any score left in endgame's static field before the new game starts.
        endgame.score = 0;

        // The ad load is requested at once, so the ad may be ready by the time showAdThenFinish
        // runs.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        interstitialAd.setAdListener(new Game4AdListener(this));

        try {
            loadInterstitial();
        } catch (Exception e) {
        }

        // Kept for onBackPressed, which builds its intent from this context.
        appContext = getApplicationContext();
        // The toast is built once and reused by every onWrongAnswer call.
        toast = Toast.makeText(this, R.string.wrong, Toast.LENGTH_SHORT);


        cheatButton = (Button) findViewById(R.id.cheat);

        questionView = (TextView) findViewById(R.id.question);
        option1Button = (Button) findViewById(R.id.widget2);
        option2Button = (Button) findViewById(R.id.widget3);
        option3Button = (Button) findViewById(R.id.widget4);
        option4Button = (Button) findViewById(R.id.widget5);


        // Must come before getQuestionIndex, which reads these maps and fails on an empty one.
        shuffleAllMaps();

        resetState();
        // With stage 0 and stageCorrect0 at 0, the first question is shuffleMapOne's entry 0.
        int index = getQuestionIndex();
        questionText = questionData[index][0]; // Reading next question
        choiceText1 = questionData[index][1];  // ...and its choices
        choiceText2 = questionData[index][2];
        choiceText3 = questionData[index][3];
        choiceText4 = questionData[index][4];
        // Setting answerIndex here gives showQuestion a non-null value to test later.
        answerIndex = questionData[index][5];
        questionView.setText(questionText);
        shuffleChoices(choiceText1, choiceText2, choiceText3, choiceText4);
        option1Button.setText(shuffledChoice1);
        option2Button.setText(shuffledChoice2);
        option3Button.setText(shuffledChoice3);
        option4Button.setText(shuffledChoice4);

        stageImage = (ImageView) findViewById(R.id.b1);

        homeButton = (Button) findViewById(R.id.midhome);
        soundButton = (Button) findViewById(R.id.sound);

        // Each listener receives this activity and so reaches its non-private methods.
        soundButton.setOnClickListener(new Game4SoundListener(this));

        updateSoundIcon();

        homeButton.setOnClickListener(new Game4ExitListener(this));

        option1Button.setOnClickListener(new Game4Option1Listener(this));

        option2Button.setOnClickListener(new Game4Option2Listener(this));

        option3Button.setOnClickListener(new Game4Option3Listener(this));

        option4Button.setOnClickListener(new Game4Option4Listener(this));

        cheatButton.setOnClickListener(new Game4CheatListener(this));


        // In the Android lifecycle onStart and onResume follow onCreate, and both release and
        // replace these players, so the pair created last is the one used.
        rightPlayer = MediaPlayer.create(this, R.raw.right);
        wrongPlayer = MediaPlayer.create(this, R.raw.wrong);
    }

    @Override
    protected void onDestroy() {
        try {
            // Releases both players; a null player skips the second release.
            rightPlayer.release();
            wrongPlayer.release();
        } catch (NullPointerException npe) {
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        try {
            // The released players stay in their fields until onRestart, onStart or onResume
            // replaces them.
            rightPlayer.release();
            wrongPlayer.release();
        } catch (NullPointerException npe) {
        }
        super.onPause();
    }

    @Override
    protected void onRestart() {
        try {
            // onStart always follows onRestart, so these players are released and replaced almost
            // at once.
            rightPlayer = MediaPlayer.create(this, R.raw.right);
            wrongPlayer = MediaPlayer.create(this, R.raw.wrong);
        } catch (NullPointerException npe) {
        }
        super.onRestart();
    }

    @Override
    protected void onResume() {
        try {
            // Releases any existing players before making new ones, so each resume ends with a
            // fresh pair.
            if (rightPlayer != null) rightPlayer.release();
            if (wrongPlayer != null) wrongPlayer.release();
            rightPlayer = MediaPlayer.create(this, R.raw.right);
            wrongPlayer = MediaPlayer.create(this, R.raw.wrong);
        } catch (NullPointerException npe) {
        }
        super.onResume();
    }

    @Override
    protected void onStart() {
        try {
            // Releases any existing players before making new ones, including those just made in
            // onCreate or onRestart.
            if (rightPlayer != null) rightPlayer.release();
            if (wrongPlayer != null) wrongPlayer.release();
            rightPlayer = MediaPlayer.create(this, R.raw.right);
            wrongPlayer = MediaPlayer.create(this, R.raw.wrong);
        } catch (NullPointerException npe) {
        }
        super.onStart();
    }

    @Override
    protected void onStop() {
        try {
            // These players may already have been released in onPause.
            rightPlayer.release();
            wrongPlayer.release();
        } catch (NullPointerException npe) {
        }
        super.onStop();
    }
}
