/*
 * Runs a seven-level French vocabulary quiz in which each level owns a block of three rows in
 * questionBank, and one row per level is shown with its four answers in random order. onCreate
 * shuffles a separate question order for each level, loads the level 0 question and hands this
 * activity to listener objects for each button. nextQuestion scores the current question, raises
 * level by one and loads that level's question, while retryQuestion scores a reduced point and
 * reloads from the same level. Once level reaches 7, showEndDialog writes the level and a
 * percentage score into endgame's static fields and shows a spinner before a delayed runnable
 * continues. The sound on/off flag is the static endgame.soundEnabled, so it is shared with that
 * class.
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

/**
 * Quiz screen for level 6 of the app, built on the game1 layout; its package-visible methods and
 * fields are what the Game6 listener and runnable objects receive through the activity reference
 * passed to them.
 */
public class game6 extends Activity {

    /**
     * Built once in onCreate and shown again on every wrong answer.
     */
    private Toast feedbackToast;
    /**
     * Recreated in onStart, onRestart and onResume and released in onPause, onStop and onDestroy,
     * so they are only playable while the activity is in the foreground.
     */
    private MediaPlayer rightSound;
    private MediaPlayer wrongSound;
    private Button soundButton;
    private Button cheatButton;
    private Button homeButton;
    private TextView questionView;
    Button choice1Button;
    Button choice2Button;
    Button choice3Button;
    Button choice4Button;
    /**
     * Column 1 of the current row; once shuffleChoices has mixed it among the buttons, this field
     * is the only record of which button text is right.
     */
    String correctAnswer;
    private String questionText;
    private String choice1Text;
    private String choice2Text;
    private String choice3Text;
    private String choice4Text;
    private String wrongAnswer1;
    private String wrongAnswer2;
    private String wrongAnswer3;
    ImageView pictureView;
    private ProgressDialog progressDialog;
    /**
     * Posts the 3000 ms continuation that showEndDialog schedules.
     */
    private Handler delayHandler = new Handler();
    private int delayCounter = 0;
    private Handler handler = new Handler();
    /**
     * Column 5 of the current row. loadQuestion refreshes the question fields only while it equals
     * "6", and it must already be set before loadQuestion runs because equals is called on it;
     * onCreate gives it its first value.
     */
    private String questionStatus;

    //SCORE CALCULATION VARIABLES
    private int score =  0;
    private boolean answeredWrong = false;
    /**
     * Maximum points so far, 3 for each call to updateScore; showEndDialog divides by it.
     */
    private int totalAttempts = 0;

    /**
     * When true, the next updateScore adds no points but still raises totalAttempts by 3.
     */
    boolean scoreLocked = false;

    /**
     * Scratch set of positions not yet drawn, refilled with 0..slotCount-1 before each level's
     * shuffle.
     */
    private HashMap positionPool = new HashMap();
    /**
     * Per-level permutations: the key is how many right answers have been counted on that level
     * and the value is an offset 0..2 inside that level's block of rows. For example, slot1Order
     * {0=2, 1=0, 2=1} serves row 2 first, then row 0, then row 1.
     */
    private HashMap slot1Order = new HashMap();
    private HashMap slot2Order = new HashMap();
    private HashMap slot3Order = new HashMap();
    private HashMap slot4Order = new HashMap();
    private HashMap slot5Order = new HashMap();
    private HashMap slot6Order = new HashMap();
    private HashMap slot7Order = new HashMap();


    /**
     * Current level 0..7, where 7 means the quiz is over; it picks the row block, the picture and
     * the hit counter.
     */
    private int level = 0;
    private int stepCounter = 0;
    private int levelLimit = 7;
    /**
     * advanceLevel sets this to 1 and then back to 0 on every call, so each call advances one
     * level.
     */
    private int frameCounter = 0;
    /**
     * Right answers counted on each level by countAnswer; each counter is the key into that
     * level's order map, so it has to stay below slotCount for getQuestionIndex to find an entry.
     */
    private int level0Hits = 0;
    private int level1Hits = 0;
    private int level2Hits = 0;
    private int level3Hits = 0;
    private int level4Hits = 0;
    private int level5Hits = 0;
    private int level6Hits = 0;
    /**
     * Rows per level; 7 * slotCount must equal the number of rows in questionBank (21).
     */
    private int slotCount = 3;
    /**
     * ceil(random * 3) - 1 gives 0, 1 or 2, and -1 only when Math.random returns exactly 0;
     * shuffleSlots overwrites it before reading it, and it rejects -1 because -1 is never a pool
     * key.
     */
    private int randomIndex = (int) Math.ceil(Math.random() * slotCount) - 1;

    /**
     * Each row holds the question, the correct answer, three wrong answers and a status of "6".
     * Rows are grouped by level in blocks of slotCount, so rows 0-2 belong to level 0 and rows
     * 18-20 to level 6.
     */
    private String[][] questionBank = new String[][] {{"Dans la plupart des grandes villes, il y a de différents restaurants _________ .",
            "ethniques","minorités","races","indigènes","6"},
            {"L'ouragan a ramené des pluies _______.","torrentielles","bestiales","rapides","raclée","6"},
            {"Son front paraît large parce que ses cheveux __________.","se dégarnissent","se déclinent","se retirent","se contractent","6"},
            {"Pas arrogant.","humble","sociable","étrange","direct","6"},
            {"Cela veut dire têtu.","obstiné","extroverti","brusque","ambitieux","6"},
            {"Sam trompe sa femme, mais sa femme ne sait pas qu'il a ________.","une liaison","un secret","une fiancée","une connaissance","6"},
            {"Mon fils ______ beaucoup à son père.","tient","adore","admire","voit","6"},
            {"Le restaurant italien a une jolie ______ extérieure pour les dîners estivaux.","terrasse","palier","cave","isolé","6"},
            {"En raison de _________ de grippe, les écoles sont fermées.","l'épidémie","l'asile","la famine","l'explosion","6"},
            {"La nouvelle comédie musicale a reçu des critiques __________.","flatteuses","sublimes","folles","furieuses","6"},

            {"C'est un canal étroit en mer.","détroit","delta","cap","estuaire","6"},
            {"Le vol était très _________, donc plusieurs passagers ont été malades.","turbulent","débridé","agité","perturbateur","6"},
            {"Les ______ sont des endroits où vivent les pauvres.","bidonvilles","banlieues","vandalisme","association","6"},
            {"L'extérieur d'un arbre est couvert d'une __________ .","écorce","peau","branche","pollen","6"},
            {"Cette maladie est l'infection bactérienne des poumons.","pneumonie","oreillons","ulcère","constipation","6"},
            {"L'avant du bateau s'appelle la ________ .","proue","ancre","tête","poupe","6"},
            {"Cette forme a 8 côtés.","octogone","pentagone","hexagone","ovale","6"},
            {"Comme les images étaient très violentes, elles ont été _____ du journal télévisé du soir.","censurées","retirées","disparues","déduites","6"},
            {"Mettre le feu exprès est un crime. Cela s'appelle _____.","incendie criminel","chantage","extorsion","trafic","6"},
            {"Les jurés ont rendu leur ______ rapidement et déclaré l'homme coupable.","verdict","acquitter","piste","accusation","6"},
            {"L'équipe de baseball était _____ après avoir gagné le championnat.","folle de joie","inquiète","furieuse","affectueuse","6"}};



    /**
     * Shows drawable sb(level + 1) in view b1, so level 0 gives sb1 and level 6 gives sb7. The inc
     * == 0 branch is reached only for level -1, and any level above 6 leaves the picture
     * unchanged. Exceptions are swallowed, so a missing view or drawable also leaves the picture
     * as it was.
     */
    private void showPicture(int level) {

        int inc = level + 1;
        try
        {
            if (inc == 0) {
                pictureView = (ImageView) findViewById(R.id.b1);
                Drawable img = getResources().getDrawable(R.drawable.sb0);
                pictureView.setBackgroundDrawable(img);
            }
            else if (inc == 1) {
                pictureView = (ImageView) findViewById(R.id.b1);
                Drawable img = getResources().getDrawable(R.drawable.sb1);
                pictureView.setBackgroundDrawable(img);
            }
            else if (inc == 2) {
                pictureView = (ImageView) findViewById(R.id.b1);
                Drawable img = getResources().getDrawable(R.drawable.sb2);
                pictureView.setBackgroundDrawable(img);
            }
            else if (inc == 3) {
                pictureView = (ImageView) findViewById(R.id.b1);
                Drawable img = getResources().getDrawable(R.drawable.sb3);
                pictureView.setBackgroundDrawable(img);
            }
            else if (inc == 4) {
                pictureView = (ImageView) findViewById(R.id.b1);
                Drawable img = getResources().getDrawable(R.drawable.sb4);
                pictureView.setBackgroundDrawable(img);
            }
            else if (inc == 5) {
                pictureView = (ImageView) findViewById(R.id.b1);
                Drawable img = getResources().getDrawable(R.drawable.sb5);
                pictureView.setBackgroundDrawable(img);
            }
            else if (inc == 6) {
                pictureView = (ImageView) findViewById(R.id.b1);
                Drawable img = getResources().getDrawable(R.drawable.sb6);
                pictureView.setBackgroundDrawable(img);
            }
            else if (inc == 7) {
                pictureView = (ImageView) findViewById(R.id.b1);
                Drawable img = getResources().getDrawable(R.drawable.sb7);
                pictureView.setBackgroundDrawable(img);
            }

        }
        catch (NullPointerException e) { }
        catch (Exception e) { }

    }

    /**
     * Writes the result into endgame's static fields first, so they are already set when the
     * runnable posted here runs 3000 ms later.
     */
    private void showEndDialog(View view) {

        //PASS LEVEL AND SCORE TO THE ENDGAME CLASS

        endgame.level = 6;
        // The percentage is rounded: 19 points out of 21 gives 90.48, shown as 90. Every path here
        // runs after updateScore, so totalAttempts is at least 3 and the divisor is never zero.
        endgame.score = Math.round((score*100f)/totalAttempts);

        // The dialog takes the choice button's context, and because it cannot be cancelled the
        // player cannot close it; openEndgame later dismisses it.
        progressDialog = new ProgressDialog(choice1Button.getContext(),R.style.AppCompatAlertDialogStyle);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

        progressDialog.setCancelable(false);
        progressDialog.show();
        try {
            // The message is set after show inside its own try, so a failure here still leaves the
            // spinner up and the delayed step scheduled.
            progressDialog.setMessage("S'il vous plaît, attendez");
        }
        catch (Exception e) { }

        delayHandler.postDelayed(new Game6ContinueRunnable(this), 3000);



    }


    /**
     * Fills choice1Text..choice4Text with a random permutation of the four arguments. Each pass
     * draws a random remaining entry and removes it, so no text repeats. Trace: [a,b,c,d] with
     * index 2 gives choice1 = c, then [a,b,d] with index 0 gives choice2 = a, and so on.
     */
    private void shuffleChoices(String tmpOne, String tmpTwo, String tmpThree, String tmpFour) {

        Random rgenerator = new Random();
        ArrayList<String> arraylist = new ArrayList<String>();
        arraylist.add(tmpOne);
        arraylist.add(tmpTwo);
        arraylist.add(tmpThree);
        arraylist.add(tmpFour);

        // Exactly one branch runs per pass, and the nextInt bound follows the shrinking list size
        // of 4, 3, 2 and then 1.
        for (int i = 4; i > 0; i--)
        {
            if (i == 4)
            {
                int index = rgenerator.nextInt(arraylist.size());
                choice1Text = arraylist.get(index);
                arraylist.remove(index);
            }
            else if (i == 3)
            {
                int index = rgenerator.nextInt(arraylist.size());
                choice2Text = arraylist.get(index);
                arraylist.remove(index);
            }
            else if (i == 2)
            {
                int index = rgenerator.nextInt(arraylist.size());
                choice3Text = arraylist.get(index);
                arraylist.remove(index);
            }
            else if (i == 1)
            {
                int index = rgenerator.nextInt(arraylist.size());
                choice4Text = arraylist.get(index);
                arraylist.remove(index);
            }
        }



    }

    /**
     * Any index at or above 7 * slotCount (21) is ignored, which leaves the screen as it was.
     * Otherwise the row's text goes to the question view, and the answers are reshuffled on every
     * call, so reloading the same row shows its answers in a new order.
     */
    private void loadQuestion(int index) {

        if (index < (7*slotCount))
        {
            if (questionStatus.equals("6"))  //only load a new question while the current status is "6"
            {
                questionText = questionBank[index][0];
                correctAnswer = questionBank[index][1];
                wrongAnswer1 = questionBank[index][2];
                wrongAnswer2 = questionBank[index][3];
                wrongAnswer3 = questionBank[index][4];
                questionStatus = questionBank[index][5];
            }

            questionView.setText(questionText);

            shuffleChoices(correctAnswer, wrongAnswer1, wrongAnswer2, wrongAnswer3);  //We put answer choices in the four slots, but in a random order.

            //We need to set the button text now, using the randomized values put in the slots
            choice1Button.setText(choice1Text);
            choice2Button.setText(choice2Text);
            choice3Button.setText(choice3Text);
            choice4Button.setText(choice4Text);
        }

    }

    /**
     * Restores the default abox background on all four answer buttons.
     */
    final void resetChoiceBackgrounds() {
        choice1Button.setBackgroundResource(R.drawable.abox);
        choice2Button.setBackgroundResource(R.drawable.abox);
        choice3Button.setBackgroundResource(R.drawable.abox);
        choice4Button.setBackgroundResource(R.drawable.abox);
    }

    /**
     * Returns to the level 0 state by showing sb1, the same picture showPicture uses for level 0,
     * and zeroing the level and hit counters. score and totalAttempts are left as they are. An
     * exception at the view lookup skips the counter resets as well.
     */
    private void resetGame() {

        try
        {
            Drawable img = getResources().getDrawable(R.drawable.sb1);
            pictureView = (ImageView) findViewById(R.id.b1);
            pictureView.setBackgroundDrawable(img);

            level = 0;
            stepCounter = 0;
            levelLimit = 7;
            frameCounter = 0;
            level0Hits = 0;
            level6Hits = 0;
            level3Hits = 0;
            level5Hits = 0;
            level4Hits = 0;
            level2Hits = 0;
            level1Hits = 0;
        }
        catch (NullPointerException e) { }
        catch (Exception e) { }


    }

    /**
     * Plays the right sound only when the shared flag is on and then counts the hit. It neither
     * scores nor advances; points are added only by updateScore.
     */
    final void onRightAnswer() {

        try
        {
            if (endgame.soundEnabled)
            {
                rightSound.start();
            }

        }
        catch (NullPointerException e) { }
        catch (Exception e) { }

        // Moves the current level's order one step on, so the next getQuestionIndex for this level
        // returns a different row.
        countAnswer();


    }

    /**
     * Gives feedback only; no score, flag or counter changes here. The toast sits in the same try
     * as the sound, so an exception from the player also skips the toast.
     */
    final void onWrongAnswer() {

        try
        {
            if (endgame.soundEnabled)
            {
                wrongSound.start();
            }

            feedbackToast.show();

        }
        catch (NullPointerException e) { }
        catch (Exception e) { }

    }

    /**
     * Flips the shared flag and sets the button image to the new state, so "off" is shown right
     * after sound is turned off.
     */
    final void toggleSound() {

        if (endgame.soundEnabled)
        {
            soundButton.setBackgroundResource(R.drawable.off);
            endgame.soundEnabled = false;
        }
        else
        {
            soundButton.setBackgroundResource(R.drawable.on);
            endgame.soundEnabled = true;
        }

    }

    /**
     * Mirrors the flag without changing it, so the button matches a setting made earlier or on
     * another screen.
     */
    private void updateSoundButton() {
        if (endgame.soundEnabled)
        {
            soundButton.setBackgroundResource(R.drawable.on);
        }
        else
        {
            soundButton.setBackgroundResource(R.drawable.off);
        }
    }

    /**
     * Adds one to the current level's hit counter. Level 7 matches no branch, so nothing is
     * counted after the end.
     */
    private void countAnswer() {

        if (level == 0)
        {
            level0Hits++;
        }
        else if (level == 1)
        {
            level1Hits++;
        }
        else if (level == 2)
        {
            level2Hits++;
        }
        else if (level == 3)
        {
            level3Hits++;
        }
        else if (level == 4)
        {
            level4Hits++;
        }
        else if (level == 5)
        {
            level5Hits++;
        }
        else if (level == 6)
        {
            level6Hits++;
        }


    }

    /**
     * Each call raises level by exactly one. Trace: level 6 becomes 7, which equals levelLimit and
     * opens the end dialog. The else branch clamps level to levelLimit and ends when level is not
     * below the limit.
     */
    private void advanceLevel() {

        if (level >= 7)
        {
            showEndDialog(questionView);
        }
        else
        {
            frameCounter++;  //increase frame counter

            if (frameCounter >= 1)
            {
                frameCounter = 0;

                if (level < levelLimit)
                {
                    level++;

                    //Check for ending condition
                    if (level == levelLimit)
                    {
                        showEndDialog(questionView);
                    }

                }
                else
                {
                    level = levelLimit; //make sure we don't exceed the limit...

                    showEndDialog(questionView);
                }
            }
        }

    }

    /**
     * Returns offset + level * slotCount, where the offset comes from the current level's order at
     * the current hit count. Example: level 2 with level2Hits 1 and slot3Order.get(1) = 0 gives 0
     * + 2 * 3 = 6. For a level outside 0..6 the offset stays 0, so level 7 gives 21, which
     * loadQuestion ignores. A hit count with no key makes get return null, and unboxing that null
     * throws NullPointerException.
     */
    private int getQuestionIndex() {

        int mPtr = 0;
        int slot = level;

        if (slot == 0)
        {
            int mTmp = (Integer)slot1Order.get(level0Hits);  //level0Hits = 0 initially
            mPtr = mTmp;
        }
        else if (slot == 1)
        {
            int mTmp = (Integer)slot2Order.get(level1Hits);
            mPtr = mTmp;
        }
        else if (slot == 2)
        {
            int mTmp = (Integer)slot3Order.get(level2Hits);
            mPtr = mTmp;
        }
        else if (slot == 3)
        {
            int mTmp = (Integer)slot4Order.get(level3Hits);
            mPtr = mTmp;
        }
        else if (slot == 4)
        {
            int mTmp = (Integer)slot5Order.get(level4Hits);
            mPtr = mTmp;
        }
        else if (slot == 5)
        {
            int mTmp = (Integer)slot6Order.get(level5Hits);
            mPtr = mTmp;
        }
        else if (slot == 6)
        {
            int mTmp = (Integer)slot7Order.get(level6Hits);
            mPtr = mTmp;
        }

        return (mPtr + (slot * slotCount));

    }

    /**
     * Builds an independent permutation of 0..slotCount-1 for each of the seven levels. It uses
     * rejection sampling: random positions are drawn and kept only if still in the pool, until
     * slotCount have been taken. Each loop ends because every remaining key has a chance of being
     * drawn on each try.
     */
    private void shuffleSlots() {

        //We need to shuffle position values of each level independently so they don't correlate
        int level1count = 0;
        int level2count = 0;
        int level3count = 0;
        int level4count = 0;
        int level5count = 0;
        int level6count = 0;
        int level7count = 0;

        // The pool has to be full before each loop because the previous loop emptied it.
        fillPositionPool();

        while (level1count < slotCount)
        {
            randomIndex = (int) Math.ceil(Math.random() * slotCount) - 1;

            if (positionPool.containsKey(randomIndex))
            {
                Integer tempInteger = (Integer)positionPool.get(randomIndex);
                positionPool.remove(randomIndex);
                slot1Order.put(level1count, tempInteger);
                level1count++;
            }
        }

        fillPositionPool();  //we need to reload the values into the pool for the other level sets

        while (level2count < slotCount)
        {
            randomIndex = (int) Math.ceil(Math.random() * slotCount) - 1;

            if (positionPool.containsKey(randomIndex))
            {
                Integer tempInteger = (Integer)positionPool.get(randomIndex);
                positionPool.remove(randomIndex);
                slot2Order.put(level2count, tempInteger);
                level2count++;
            }
        }

        fillPositionPool();

        while (level3count < slotCount)
        {
            randomIndex = (int) Math.ceil(Math.random() * slotCount) - 1;

            if (positionPool.containsKey(randomIndex))
            {
                Integer tempInteger = (Integer)positionPool.get(randomIndex);
                positionPool.remove(randomIndex);
                slot3Order.put(level3count, tempInteger);
                level3count++;
            }
        }

        fillPositionPool();

        while (level4count < slotCount)
        {
            randomIndex = (int) Math.ceil(Math.random() * slotCount) - 1;

            if (positionPool.containsKey(randomIndex))
            {
                Integer tempInteger = (Integer)positionPool.get(randomIndex);
                positionPool.remove(randomIndex);
                slot4Order.put(level4count, tempInteger);
                level4count++;
            }
        }

        fillPositionPool();

        while (level5count < slotCount)
        {
            randomIndex = (int) Math.ceil(Math.random() * slotCount) - 1;

            if (positionPool.containsKey(randomIndex))
            {
                Integer tempInteger = (Integer)positionPool.get(randomIndex);
                positionPool.remove(randomIndex);
                slot5Order.put(level5count, tempInteger);
                level5count++;
            }
        }

        fillPositionPool();

        while (level6count < slotCount)
        {
            randomIndex = (int) Math.ceil(Math.random() * slotCount) - 1;

            if (positionPool.containsKey(randomIndex))
            {
                Integer tempInteger = (Integer)positionPool.get(randomIndex);
                positionPool.remove(randomIndex);
                slot6Order.put(level6count, tempInteger);
                level6count++;
            }
        }

        fillPositionPool();

        while (level7count < slotCount)
        {
            randomIndex = (int) Math.ceil(Math.random() * slotCount) - 1;

            if (positionPool.containsKey(randomIndex))
            {
                Integer tempInteger = (Integer)positionPool.get(randomIndex);
                positionPool.remove(randomIndex);
                slot7Order.put(level7count, tempInteger);
                level7count++;
            }
        }

    }

    /**
     * Maps each position 0..slotCount-1 to itself; calling it again overwrites existing keys
     * rather than adding duplicates.
     */
    private void fillPositionPool() {
        for (int i = 0; i < slotCount; i++)
        {
            positionPool.put(i, i);
        }
    }

    /**
     * Scores first, so the finished question's flags are applied and cleared, then advances. A
     * question loads only while level is still below 7, because reaching 7 has already opened the
     * end dialog. Trace: starting at level 0, the seventh call takes level to 7 and ends, having
     * scored seven questions for a maximum of 21.
     */
    final void nextQuestion() {

        updateScore();

        if (level >= 7)
        {
            showEndDialog(questionView);
        }
        else
        {
            advanceLevel();

            if (level < 7)
            {
                showPicture(level);

                loadQuestion(getQuestionIndex());
            }
        }

    }

    //scores the current question as a one-point answer and loads a question from the same level
    final void retryQuestion() {

        answeredWrong = true;
        updateScore();

        // Level is unchanged, and getQuestionIndex uses the current hit count, so the same row
        // comes back unless countAnswer has run since the last load. Each retry also adds 3 to the
        // maximum.
        showPicture(level);

        loadQuestion(getQuestionIndex());

    }

    /**
     * A question normally adds 3 points. It adds only 1 when answeredWrong is set, and nothing when
     * scoreLocked is set. The maximum grows by 3 either way, so the final percentage measures
     * points against 3 per question. Both flags are cleared here, so each applies to one question
     * only.
     */
    private void updateScore() {

        if (!scoreLocked)
        {
            if (answeredWrong)
                score++;
            else
                score = score + 3;
        }

        totalAttempts = totalAttempts + 3;
        // Clearing both flags here means a retry followed by nextQuestion scores 1 and then 3,
        // that is 4 points out of 6.
        scoreLocked = false;
        answeredWrong = false;  //reset the answeredWrong variable

    }

    /**
     * Shows the interstitial only if it has finished loading; otherwise it opens the end screen at
     * once.
     */
    final void showAdThenEnd () {

        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            openEndgame(); //The advertisement hasn't loaded yet, go straight to the end screen
        }

    }

    /**
     * Created in onCreate; loadAd and showAdThenEnd both need it set first.
     */
    public com.google.android.gms.ads.InterstitialAd interstitialAd;
    /**
     * Sends a new request only when no ad is loaded yet, so a ready ad is not replaced.
     */
    public void loadAd() {

        if (!interstitialAd.isLoaded()) {
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            interstitialAd.loadAd(adRequest);
        }
    }

    /**
     * Dismisses the dialog that showEndDialog creates, so it must run after showEndDialog.
     * Finishing this activity removes the quiz from the back stack once endgame has started.
     */
    public void openEndgame() {
        progressDialog.dismiss();
        Intent myIntent = new Intent(this, endgame.class);
        startActivityForResult(myIntent, 0);
        this.finish();
    }

    /**
     * Set in onCreate; onBackPressed builds its intent from it.
     */
    private Context appContext;
    @Override
    public void onBackPressed() {

        try
        {
            Intent myIntent = new Intent(appContext, MainActivity.class);
            startActivityForResult(myIntent, 0);
            this.finish();
        }
        catch (Exception e) { }


    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.game1);  //game6 reuses the game1 layout

        //RESET THE SCORE ON THE ENDGAME PAGE
        endgame.score = 0;

        //SETUP AND LOAD THE ADVERTISEMENT
        interstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // The listener receives this activity, so it can reach the methods that end the quiz.
        interstitialAd.setAdListener(new Game6AdListener(this));
        // An exception from the ad request is swallowed so the rest of setup still runs.
        try {
            loadAd();
        } catch (Exception e) {
        }

        appContext = getApplicationContext();
        feedbackToast = Toast.makeText(this, R.string.wrong, Toast.LENGTH_SHORT);

        //For each level, the questions get a shuffled order in that level's slot

        cheatButton = (Button) findViewById(R.id.cheat);
        questionView = (TextView)findViewById(R.id.question);
        choice1Button = (Button)findViewById(R.id.widget2);
        choice2Button = (Button)findViewById(R.id.widget3);
        choice3Button = (Button)findViewById(R.id.widget4);
        choice4Button = (Button)findViewById(R.id.widget5);

        // Must run before getQuestionIndex, because the order maps are empty until it fills them.
        shuffleSlots();

        // Zeroes the hit counters that getQuestionIndex uses as keys and shows the level 0
        // picture.
        resetGame();

        int questionIndex = getQuestionIndex();  //draw from the slot where level = 0

        // Repeats loadQuestion's field loads directly; this is the assignment that gives
        // questionStatus its first value, which loadQuestion needs later.
        questionText = questionBank[questionIndex][0];
        correctAnswer = questionBank[questionIndex][1];
        wrongAnswer1 = questionBank[questionIndex][2];
        wrongAnswer2 = questionBank[questionIndex][3];
        wrongAnswer3 = questionBank[questionIndex][4];
        questionStatus = questionBank[questionIndex][5];

        questionView.setText(questionText);

        shuffleChoices(correctAnswer, wrongAnswer1, wrongAnswer2, wrongAnswer3);  //We put answer choices in the four slots, but in a random order.

        //We need to set the button text now, using the randomized values put in the slots
        choice1Button.setText(choice1Text);
        choice2Button.setText(choice2Text);
        choice3Button.setText(choice3Text);
        choice4Button.setText(choice4Text);

        pictureView = (ImageView)findViewById(R.id.b1);
        homeButton = (Button)findViewById(R.id.midhome);

        soundButton = (Button) findViewById(R.id.sound);
        soundButton.setOnClickListener(new Game6SoundListener(this));
        // Runs after soundButton is found, so the button shows the shared flag's current state
        // from the first frame.
        updateSoundButton();

        homeButton.setOnClickListener(new Game6ExitListener(this));

        choice1Button.setOnClickListener(new Game6Option1Listener(this));
        choice2Button.setOnClickListener(new Game6Option2Listener(this));
        choice3Button.setOnClickListener(new Game6Option3Listener(this));
        choice4Button.setOnClickListener(new Game6Option4Listener(this));

        cheatButton.setOnClickListener(new Game6CheatListener(this));

        //Set up the sounds
        rightSound = MediaPlayer.create(game6.this, R.raw.right);
        // onStart and onResume run after onCreate and release and replace this pair, so these
        // first players are short-lived.
        wrongSound = MediaPlayer.create(game6.this, R.raw.wrong);
    }

    @Override
    protected void onDestroy() {
        try
        {
            // A NullPointerException from a player that was never created is caught so
            // super.onDestroy still runs.
            rightSound.release();
            wrongSound.release();
        }
        catch (NullPointerException e) { }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        try
        {
            // The released players are replaced in onResume when the activity returns to the
            // foreground.
            rightSound.release();
            wrongSound.release();
        }
        catch (NullPointerException e) { }
        super.onPause();
    }

    @Override
    protected void onRestart() {
        try
        {
            // onStart follows onRestart and replaces this pair again after releasing it.
            rightSound = MediaPlayer.create(game6.this, R.raw.right);
            wrongSound = MediaPlayer.create(game6.this, R.raw.wrong);
        }
        catch (NullPointerException e) { }
        super.onRestart();
    }

    @Override
    protected void onResume() {
        try
        {
            // Releases the previous pair before creating a new one, so only one pair is held at a
            // time.
            if (rightSound != null) rightSound.release();
            if (wrongSound != null) wrongSound.release();
            rightSound = MediaPlayer.create(game6.this, R.raw.right);
            wrongSound = MediaPlayer.create(game6.this, R.raw.wrong);
        }
        catch (NullPointerException e) { }
        super.onResume();
    }

    @Override
    protected void onStart() {
        try
        {
            // The same release-then-create step as in onResume, so the players exist before the
            // activity becomes visible.
            if (rightSound != null) rightSound.release();
            if (wrongSound != null) wrongSound.release();
            rightSound = MediaPlayer.create(game6.this, R.raw.right);
            wrongSound = MediaPlayer.create(game6.this, R.raw.wrong);
        }
        catch (NullPointerException e) { }
        super.onStart();
    }

    @Override
    protected void onStop() {
        try
        {
            // Releases the players as the activity leaves the screen; onStart or onRestart creates
            // new ones if it comes back.
            rightSound.release();
            wrongSound.release();
        }
        catch (NullPointerException e) { }
        super.onStop();
    }
}
