/*
 * Shows the end-of-game screen: the static score appears as a percentage, a game-over sound plays
 * once when soundEnabled is true, and a Progress built from the static level and score decides
 * which level button gets the play background. Each of the six level buttons writes a level string
 * into MainActivity.level, opens levels and finishes this screen; two more buttons share a text or
 * open siteUrl. The lifecycle methods repeatedly create and release mediaPlayer, swallowing every
 * exception they raise.
 */
package com.app.frenchwords;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;

public class endgame extends Activity {

	private Context context;
	/**
	 * Static, so it must hold the value before onCreate runs; it feeds both Progress.setScore and
	 * the SCORE label.
	 */
	public static int score;
	public static int level;
	public Button scoreButton;
	private Progress results;
    private boolean started=false;
    private boolean finished=false;
	private int attempts = 0;
    private int wrongCount = 0;
	
	String shareText = "\n\nhttp://www.publisher.example";
	String siteUrl="http://www.publisher.example";
    private Button begButton;
    private Button eleButton;
    private Button preButton;
    private Button interButton;
    private Button upperButton;
    private Button advButton;
    private int selectedIndex =-1;
    private Button friendButton;
    private Button infoButton;
    /**
     * Static, so the setting is shared by every instance; when false the sound is still created
     * but never started.
     */
    public static boolean soundEnabled=true;
    private MediaPlayer mediaPlayer;  
    /**
     * Still false on the first check in onCreate, so there the sound starts whenever soundEnabled
     * is true.
     */
    private boolean musicStarted=false;

	@Override
	public void onBackPressed() {
		// Back goes to MainActivity instead of the default; if starting it throws, finish is
		// skipped and the screen stays open.
		try {
			startActivityForResult(new Intent(context, MainActivity.class), 0);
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
		setContentView(R.layout.endgame);
		context=getApplicationContext();
		try{
		// Any exception from Progress is swallowed; if the constructor throws, results stays null
		// and the highlight block below fails inside its own try.
		results=new Progress();
        results.setLevel(level);
        results.setScore(score);
        results.load();}
        catch(Exception e){}

		
	    // MediaPlayer.create returns null when the resource cannot be prepared, which the
	    // NullPointerException catch below absorbs. On first launch onStart and onResume each
	    // replace this field, so a player started here is left referenced only by its completion
	    // listener.
	    mediaPlayer = MediaPlayer.create(endgame.this, R.raw.gameover );  
	        
            try{
	        // The playing sound is released when it ends, since onStart replaces this field.
	        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
	        	@Override
	        	public void onCompletion(MediaPlayer player) { player.release(); }
	        });
	        if(!musicStarted){
	         if(soundEnabled)	mediaPlayer.start(); 
	         musicStarted=true;
           }}
            catch(NullPointerException e){}
            catch(Exception e){}
         
        begButton=(Button)findViewById(R.id.beg);
        eleButton=(Button)findViewById(R.id.ele);
        preButton=(Button)findViewById(R.id.pre);
        interButton=(Button)findViewById(R.id.inter);
        upperButton=(Button)findViewById(R.id.upper);
        advButton=(Button)findViewById(R.id.adv);
        
        try{
        	
        	// Only the first set flag, checked from beginner to advanced, is highlighted; for
        	// example, with elementaryDone and upperDone both true, only eleButton changes.
        	if(results.beginnerDone==true)begButton.setBackgroundResource(R.drawable.play);
        	else if(results.elementaryDone==true)eleButton.setBackgroundResource(R.drawable.play);
        	else  if(results.preIntermediateDone==true)preButton.setBackgroundResource(R.drawable.play);
        	else if(results.intermediateDone==true)interButton.setBackgroundResource(R.drawable.play);
        	else if(results.upperDone==true)upperButton.setBackgroundResource(R.drawable.play);
        	else if(results.advancedDone==true)advButton.setBackgroundResource(R.drawable.play);
                }
        catch(Exception e){}
        
    	// The six level handlers differ only in the string resource stored in MainActivity.level
    	// before levels opens.
    	begButton.setOnClickListener(new OnClickListener() {

		    @Override
		    public void onClick(View view) {

		    	MainActivity.level=getString(R.string.beg);
		    	startActivityForResult(new Intent(view.getContext(), levels.class), 0);
		    	finish();
		    }
		});
    	

        eleButton.setOnClickListener(new OnClickListener() {

     		    @Override
     		    public void onClick(View view) {
     		    	MainActivity.level=getString(R.string.ele);
     		    	startActivityForResult(new Intent(view.getContext(), levels.class), 0);
     		    	finish();
     		    }
     		});
        preButton.setOnClickListener(new OnClickListener() {

 		    @Override
 		    public void onClick(View view) {

 		    	MainActivity.level=getString(R.string.pre);
 		    	startActivityForResult(new Intent(view.getContext(), levels.class), 0);
 		    	finish();
 		    }
 		});
    	

        interButton.setOnClickListener(new OnClickListener() {

     		    @Override
     		    public void onClick(View view) {
     		    	MainActivity.level=getString(R.string.inter);
     		    	startActivityForResult(new Intent(view.getContext(), levels.class), 0);
     		    	finish();
     		    }
     		});
        upperButton.setOnClickListener(new OnClickListener() {

     		    @Override
     		    public void onClick(View view) {

     		    	MainActivity.level=getString(R.string.upper);
     		    	startActivityForResult(new Intent(view.getContext(), levels.class), 0);
     		    	finish();
     		    }
     		});
    	

        advButton.setOnClickListener(new OnClickListener() {

     		    @Override
     		    public void onClick(View view) {

     		    	MainActivity.level=getString(R.string.adv);
     		    	startActivityForResult(new Intent(view.getContext(), levels.class), 0);
     		    	finish();
     		    }
     		});
        
    
        
        scoreButton = (Button) findViewById(R.id.premium);
        // For example, a score of 85 gives SCORE: 85%; setTextSize(37) below is in scaled pixels.
        scoreButton.setText("SCORE: "+Integer.toString(score)+"%");
        scoreButton.setTextColor(Color.YELLOW);
        scoreButton.setTextSize(37);       
      
        friendButton = (Button)findViewById(R.id.friend);
        infoButton = (Button)findViewById(R.id.info);
        
    	friendButton.setOnClickListener(new OnClickListener() {

		    @Override
		    public void onClick(View view) {

		    	  	
		    	Intent sendIntent = new Intent();
		    	sendIntent.setAction(Intent.ACTION_SEND);
		    	// The shared text is endtitle1, a space, title, then shareText with its two
		    	// leading newlines.
		    	sendIntent.putExtra(Intent.EXTRA_TEXT, getText(R.string.endtitle1)+" "+getText(R.string.title)+shareText);
		    	sendIntent.setType("text/plain");
		    	startActivityForResult(Intent.createChooser(sendIntent, getText(R.string.chooser)),0);
		    	  	
		    }
		});
    	
    	infoButton.setOnClickListener(new OnClickListener() {

		    @Override
		    public void onClick(View view) {
		    	// If no app handles the VIEW intent, startActivity throws
		    	// ActivityNotFoundException, which is swallowed.
		    	try {
		    		Intent i = new Intent(Intent.ACTION_VIEW);
		    		i.setData(Uri.parse(siteUrl));
		    		startActivity(i);
		    	} catch (Exception e) {
		    	}
		    }
		});
	}

	@Override
    protected void onDestroy() {       
        // A null player throws NullPointerException here, which the catch absorbs.
        try{ mediaPlayer.release(); }catch(Exception e){}
        super.onDestroy();       
    }

	@Override
	protected void onPause() {		
		// Releasing stops any sound still playing, so it ends as soon as the screen loses focus.
		try{ mediaPlayer.release(); }catch(Exception e){}        
        super.onPause();
	}
	  
	@Override
    protected void onRestart() {
        // onStart runs right after this, releasing this player unless it is playing and creating
        // another.
        try{ mediaPlayer = MediaPlayer.create(endgame.this, R.raw.gameover ); }catch(Exception e){}
        super.onRestart();
    }   
       
    @Override
    protected void onResume() {       
        // The player is recreated after onPause released it. It is not started, so the sound is
        // not heard again. The one onStart made is released first.
        try{ if(!mediaPlayer.isPlaying()) mediaPlayer.release(); }catch(Exception e){}
        try{ mediaPlayer = MediaPlayer.create(endgame.this, R.raw.gameover ); }catch(Exception e){}
        super.onResume();
    }

	@Override
	protected void onStart() {
		// Creates yet another player after onCreate's or onRestart's one, which is released first
		// unless it is still playing. It is never started here.
		try{ if(!mediaPlayer.isPlaying()) mediaPlayer.release(); }catch(Exception e){}
		try{ mediaPlayer = MediaPlayer.create(endgame.this, R.raw.gameover ); }catch(Exception e){}		
        super.onStart();
	}
	
	@Override
	protected void onStop() {		
		// On the usual path this releases the same player onPause already released; any exception
		// is swallowed.
		try{ mediaPlayer.release(); }catch(Exception e){}        
        super.onStop();
	}   
}
