/*
 * Keeps the best score reported by the page's script in private preferences, and submitScore
 * stores a new value only when it beats the stored one.
 */
package com.valrario.Mahjong;

import android.content.SharedPreferences;
import android.webkit.JavascriptInterface;

public class ScoreBridge {
	private SharedPreferences prefs = null;

	public ScoreBridge(Main main) {
		this.prefs = main.getSharedPreferences("score", Main.MODE_PRIVATE);
	}

	@JavascriptInterface
	public void submitScore(int score) {
		if (score > getBestScore()) {
			this.prefs.edit().putInt("best", score).apply();
		}
	}

	@JavascriptInterface
	public int getBestScore() {
		// When nothing is stored yet, this reads 0.
		return this.prefs.getInt("best", 0);
	}
}
