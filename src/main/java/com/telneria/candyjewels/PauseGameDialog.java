package com.telneria.candyjewels;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

/**
 * The dialog of the back key during play. The game is paused while it shows; "Resume" (or
 * cancelling it) plays on, "Menu" leaves through Jewelry's save-or-clear sequence.
 */
public class PauseGameDialog extends Dialog {

	private Jewelry jewelry;

	public PauseGameDialog(Jewelry context, int theme) {
		super(context, theme);
		jewelry = context;
		setOnCancelListener(new DialogInterface.OnCancelListener() {
			public void onCancel(DialogInterface dialog) {
				playOn();
			}
		});
	}

	/**
	 * Jewelry inflates the content once, and onCreateDialog can build a second PauseGameDialog
	 * over the same view. A view has one parent, so the dialog being shown takes it over.
	 */
	@Override
	public void show() {
		View view = jewelry.getView();
		if (view.getRootView() != getWindow().getDecorView()) {
			if (view.getParent() != null) {
				((ViewGroup) view.getParent()).removeView(view);
			}
			setContentView(view);
			view.findViewById(R.id.pause_resume).setOnClickListener(
					new View.OnClickListener() {
						public void onClick(View v) {
							dismiss();
							playOn();
						}
					});
			view.findViewById(R.id.pause_menu).setOnClickListener(
					new View.OnClickListener() {
						public void onClick(View v) {
							dismiss();
							// The sequence waits for a full board, so the game runs again first.
							playOn();
							jewelry.exitPlaying();
						}
					});
		}
		super.show();
	}

	@Override
	protected void onStart() {
		super.onStart();
		GameView.paused = true;
		GameView.pauseGame();
	}

	private void playOn() {
		GameView.paused = false;
		GameView.resumeGame();
	}
}
