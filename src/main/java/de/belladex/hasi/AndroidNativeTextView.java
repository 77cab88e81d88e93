/*
 * Android text view shown over the game; every view change is posted to the UI thread as a
 * runnable. toHTML prepares list text for display. showText queues a text update and then a show,
 * which run on the UI thread in that order.
 */
package de.belladex.hasi;

import android.app.Activity;
import android.os.Build;
import android.widget.ScrollView;
import android.widget.TextView;

import com.badlogic.gdx.math.Rectangle;

import java.util.regex.Pattern;

import de.belladex.hasi.sandsimulation.FontSizeRunnable;

public class AndroidNativeTextView implements NativeTextView{

	public final Activity activity;
	public TextView textView;

	@Override
	public String toHTML(String text){
		// Below Android N the text comes back unchanged, with no line-break conversion.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
			return text;
		}

		final String color = SingletonAbstract.gameVersion== SingletonAbstract.GameVersions.MINDSENSUS ? "000000" : "FFD700";
		text = text.replace("\n", "<br>");
		// Matches a line such as "12. Player (340)" followed by <br>: a rank of 1 to 5 digits, a
		// dot, a space, the name, a space and a bracketed part. The name is quoted so its regex
		// characters match literally, and a last line with no trailing newline is not highlighted.
		if (!PrefsAbstract.playerName.equals("")) {
			// highlight the list entry of the current player
			text = text.replaceAll("([0-9]{1,5}\\. "+ Pattern.quote(PrefsAbstract.playerName) +" \\(.*?\\))<br>","<font color=#"+color+"><b>$1</b></font>"+"<br>");
		}
		return text;
	}

	@Override
	public void init(){
		activity.runOnUiThread(new NativeTextViewRunnable(this, NativeTextViewRunnable.CREATE));
	}

	public ScrollView scrollView;
	@Override
	public void setBounds(Rectangle bounds) {
		activity.runOnUiThread(new MultiActionRunnable(MultiActionRunnable.ANDROID_NATIVETEXTVIEW_SETBOUNDS,this,bounds));
	}

	@Override
	public void setText(String text) {
        activity.runOnUiThread(new MultiActionRunnable(MultiActionRunnable.ANDROID_NATIVETEXTVIEW_SETTEXT,this,text));
	}

	@Override
	public void showText(String text) {
		setText(text);
		show();
	}

	@Override
	public void resetFontsize(){
		// Base size is 1.6 times the global font scale, so a scale of 1.0 gives 1.6.
		setFontsize(SingletonAbstract.fontScale* 1.6f);
	}

	@Override
	public void setFontsize(float fontSize){
		activity.runOnUiThread(new FontSizeRunnable(this, fontSize));
	}

	@Override
	public void fadeOut(){
		activity.runOnUiThread(new NativeTextViewRunnable(this, NativeTextViewRunnable.FADE_OUT));
	}

	@Override
	public void show(){
		activity.runOnUiThread(new NativeTextViewRunnable(this, NativeTextViewRunnable.SHOW));
	}

	@Override
	public void hide(){
		activity.runOnUiThread(new NativeTextViewRunnable(this, NativeTextViewRunnable.HIDE));
	}

	public AndroidNativeTextView(Activity activity){
		this.activity=activity;
	}
}
