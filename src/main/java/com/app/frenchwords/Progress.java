package com.app.frenchwords;

/**
 * The levels finished so far. Its callers give it no Context, so they are kept for the life of the
 * app's process. A round of level 1 to 6 given through setLevel before load() marks that level
 * finished; level 7, the daily question, marks none.
 */
public class Progress {
	private static final boolean[] finished = new boolean[7];
	private int level;
	private int score;

	public boolean beginnerDone;
	public boolean elementaryDone;
	public boolean preIntermediateDone;
	public boolean intermediateDone;
	public boolean upperDone;
	public boolean advancedDone;

	public Progress() {
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public void setScore(int score) {
		this.score = score;
	}

	public void load() {
		if (level >= 1 && level <= 6) {
			finished[level] = true;
		}
		beginnerDone = finished[1];
		elementaryDone = finished[2];
		preIntermediateDone = finished[3];
		intermediateDone = finished[4];
		upperDone = finished[5];
		advancedDone = finished[6];
	}
}
